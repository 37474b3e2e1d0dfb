/*
 * Shows sale entries in a sectioned list and reacts to taps on them. In onCreate an observer is
 * registered on the view model's gearSaleInfo, and onViewCreated then shows a loading dialog and
 * asks the view model to load. When a value arrives, the observer dismisses the dialog and either
 * builds a fresh adapter from the grouped list or shows the no-info message. A tap on an entry is
 * routed by its URL scheme, either to an in-app activity or to an external URL, and the entry is
 * marked read. A shared loading flag keeps the scroll-to-top button from being toggled again on
 * every scroll event.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.sale

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentGearSaleBinding
import jp.co.fennevo.reserve.score.databinding.SectionItemBinding
import jp.co.fennevo.reserve.score.entity.dto.GearSale
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.repository.GearSaleModel
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.gear.sale.GearSaleViewModel

class GearSaleFragment : BaseFragment(), VerticalButtonDialogClickListener {

    /**
     * Lazy, so showLoading and dismissProgressDialog act on the same dialog instance.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }
    /**
     * True while the scroll-to-top button is hidden; it is cleared on the first downward scroll
     * that reaches the end and set again by any scroll with dy <= 0.
     */
    private var loading = true
    private val viewModel: GearSaleViewModel by lazy {
        ViewModelProvider(this).get(GearSaleViewModel::class.java)
    }
    /**
     * Lazy, so if the view is recreated, onCreateView hands back the same binding and root.
     */
    private val binding: FragmentGearSaleBinding by lazy {
        FragmentGearSaleBinding.inflate(layoutInflater)
    }

    companion object {
        private const val URL_GEAR_SALE_MORE =
            "https://shop.example/newshop/f/contentsid_special?car=scoreapp"

        fun newInstance(): GearSaleFragment {
            return GearSaleFragment()
        }
    }

    /**
     * The observer is registered once per fragment instance, before the view exists, with the
     * fragment itself as lifecycle owner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObserve()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The scroll listener is attached before loading starts, and the dialog is shown before the
     * load request so the observer has something to dismiss.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        viewModel.loadGearSaleInfo()
    }

    /**
     * The only dialog this fragment opens has a single OK button with id 0, so any result just
     * dismisses it.
     */
    override fun onResultVerticalButtonDialog(
        resultCode: Int,
        dismiss: () -> Unit
    ) {
        dismiss.invoke()
    }

    fun scrollToTop() {
        // The layout manager stays null until the first data arrives; the cast relies on
        // addSectionToRecyclerView installing a LinearLayoutManager.
        if (binding.recyclerViewGearSales.layoutManager != null) {
            (binding.recyclerViewGearSales.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0,
                0
            )
        }
    }

    private fun initView() {
        binding.buttonScrollToTop.setOnClickListener {
            scrollToTop()
        }

        // Shows the scroll-to-top button once the end of the list is reached while scrolling down
        binding.recyclerViewGearSales.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // A positive dy means the list is scrolling down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount =
                        (binding.recyclerViewGearSales.layoutManager as LinearLayoutManager).childCount
                    val totalItemCount =
                        (binding.recyclerViewGearSales.layoutManager as LinearLayoutManager).itemCount
                    val pastVisibleItems =
                        (binding.recyclerViewGearSales.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (loading) {
                        // Example: 5 visible children, first visible position 15, 20 items: 5 + 15
                        // >= 20, so the button appears.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = false
                            binding.buttonScrollToTop.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // This also runs when dy is 0, so the button is hidden and re-armed.
                    loading = true
                    binding.buttonScrollToTop.visibility = View.GONE
                }
            }
        })
    }

    private fun addSectionToRecyclerView(gearSaleList: List<GearSale>) {
        val gearSaleRecyclerView = binding.recyclerViewGearSales
        val layoutManager = LinearLayoutManager(activity)
        // A fresh layout manager is created on every data update, so the list restarts at position
        // 0.
        layoutManager.scrollToPositionWithOffset(0, 0)
        gearSaleRecyclerView.layoutManager = layoutManager
        // The adapter receives the grouped list, the entry click handler and, as the trailing
        // lambda, the footer action that opens the fixed URL.
        val adapter = GearSaleAdapter(
            layoutInflater,
            viewModel.getListSaleWithGroups(gearSaleList),
            this::saleClickEvent
        ) {
            openUrl(URL_GEAR_SALE_MORE)
        }
        binding.recyclerViewGearSales.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun showLoading() {
        if (!requireActivity().isFinishing) {
            // showNow attaches the dialog at once; both show and dismiss are skipped while the
            // activity is finishing.
            mLoading.showNow(
                childFragmentManager, LoadingDialogFragment.tag
            )
        }
    }

    private fun dismissProgressDialog() {
        if (!requireActivity().isFinishing) {
            mLoading.dismiss()
        }
    }

    private fun setUpObserve() {
        viewModel.gearSaleInfo.observe(this@GearSaleFragment) { gearSales ->
            dismissProgressDialog()
            // A null or empty list hides the list and shows the no-info message instead.
            if (!gearSales.isNullOrEmpty()) {
                binding.mainContents.visibility = View.VISIBLE
                binding.noInfoMessage.visibility = View.GONE
                addSectionToRecyclerView(gearSales)
            } else {
                binding.mainContents.visibility = View.GONE
                binding.noInfoMessage.visibility = View.VISIBLE
            }
        }
    }

    private fun saleClickEvent(
        sectionItemBinding: SectionItemBinding,
        gearSale: GearSale
    ) {
        // Taps do nothing while the loaded list is empty or when the entry has no link.
        if (!viewModel.gearSaleInfo.value.isNullOrEmpty()) {
            val url = gearSale.linkUrl ?: return
            val scheme = URLScheme.getScheme(url)
            // Ranking links store state through setSharedPreferences before launching the target;
            // score-up links put their data into the intent instead.
            if (scheme == URLScheme.Scheme.GEAR_RANKING) {
                updateIsRead(sectionItemBinding, gearSale)
                val intent = Intent(activity, scheme.target)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                scheme.setSharedPreferences()
                startActivity(intent)
            } else {
                // Here the scheme may be null; null and non-score-up schemes fall through to an
                // external open.
                if (scheme?.isScoreUp() == true) {
                    updateIsRead(sectionItemBinding, gearSale)
                    val intent = Intent(activity, scheme.target)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    scheme.setIntent(intent)
                    startActivity(intent)
                } else {
                    // The entry is marked read only if the network check passes and the URL is
                    // actually opened.
                    openUrl(url) {
                        updateIsRead(sectionItemBinding, gearSale)
                    }
                }
            }
        }
    }

    private fun openUrl(url: String, preProcess: () -> Unit = {}) {
        // With no network, preProcess is skipped and only the error dialog is shown.
        if (Utilities.isNetworkAvailable()) {
            preProcess.invoke()
            Utilities.openURL(context, url)
        } else {
            showNetworkErrorDialog()
        }
    }

    @Suppress("DEPRECATION")
    private fun updateIsRead(sectionItemBinding: SectionItemBinding, gearSale: GearSale) {
        viewModel.gearSaleInfo.value
            ?.find { gearSale.linkUrl == it.linkUrl }
            ?.apply {
                isRead = 0
                isNew = 0
                GearSaleModel().updateGearSale(activity, this)
                sectionItemBinding.txvParams.setTextColor(resources.getColor(R.color.gray))
                sectionItemBinding.txvDate.setTextColor(resources.getColor(R.color.gray))
                sectionItemBinding.imgArrow.background =
                    resources.getDrawable(R.drawable.icn_arrow_r_grey)
                sectionItemBinding.txvNew.visibility = View.GONE
            }
    }

    private fun showNetworkErrorDialog() {
        // Its single button id 0 is what onResultVerticalButtonDialog receives.
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
        ).show(childFragmentManager, "network_error_dialog")
    }
}
