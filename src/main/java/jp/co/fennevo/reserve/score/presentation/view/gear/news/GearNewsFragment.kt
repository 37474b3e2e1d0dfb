/*
 * Shows the gear news list inside a fragment. After the view is created it shows a loading dialog
 * and asks the view model to load news. The LiveData observer registered in onCreate hides the
 * dialog, then fills the adapter or shows a no-info message. Row clicks are routed by the scheme
 * of the link: a ranking screen, an internal screen, or an external URL opened through a network
 * check. Opened items are marked read in place, both on screen and through GearNewsModel. A scroll
 * listener shows a scroll-to-top button once the list end is reached while scrolling down.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.news

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentGearNewsBinding
import jp.co.fennevo.reserve.score.databinding.ItemGearNewsBinding
import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.repository.GearNewsModel
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.gear.news.GearNewsViewModel

class GearNewsFragment : BaseFragment(), VerticalButtonDialogClickListener {

    companion object {
        fun newInstance(): GearNewsFragment = GearNewsFragment()
        private const val URL_VIEW_MORE = "https://news.example/news/gear/?car=scoreapp"
    }

    private val viewModel: GearNewsViewModel by lazy {
        ViewModelProvider(this).get(GearNewsViewModel::class.java)
    }
    private var _binding: FragmentGearNewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding: FragmentGearNewsBinding get() = _binding!!

    private val mLoading by lazy { LoadingDialogFragment.newInstance() }
    /**
     * Arms the scroll-to-top button: while true, reaching the list end shows the button; it is
     * re-armed whenever a scroll event is not downward.
     */
    private var loading = true
    /**
     * Starts empty; the observer swaps in the loaded list. The footer callback opens the wrapped
     * "more" URL and goes through openUrl's network check.
     */
    private var adapter = GearNewsAdapter(
        emptyList(),
        { itemGearNews, gearNews ->
            newsClickEvent(itemGearNews, gearNews)
        },
        {
            val url = Utilities.wrapUrl(URL_VIEW_MORE)
            openUrl(url)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObserve()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGearNewsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The adapter must be attached by initView before loadNews, and the dialog is shown before
     * loading so the observer's dismiss has something to close.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        viewModel.loadNews()
    }

    /**
     * The only button offered carries id 0, so the dialog is just closed whatever the code.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Must be called only while the view exists, since binding is read first; a list without a
     * layout manager is left as is.
     */
    fun scrollToTop() {
        if (binding.recyclerViewGearNews.layoutManager != null) {
            val linearLayoutManager = (binding.recyclerViewGearNews.layoutManager as LinearLayoutManager?)!!
            linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun initView() {
        binding.recyclerViewGearNews.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewGearNews.adapter = adapter
        binding.recyclerViewGearNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // With 10 rows, 4 attached children and first visible position 6, 4 + 6 >= 10 means
            // the last row is on screen, so the button appears. A dy of 0, which RecyclerView also
            // reports after a layout pass, falls into the else branch and hides the button.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val totalItemCount = (binding.recyclerViewGearNews.layoutManager as LinearLayoutManager?)!!.childCount
                    val totalItem = (binding.recyclerViewGearNews.layoutManager as LinearLayoutManager?)!!.itemCount
                    val currentFirst = (binding.recyclerViewGearNews.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    // Clearing the flag stops the button from being set again on every further
                    // downward scroll.
                    if (loading) if (totalItemCount + currentFirst >= totalItem) {
                        loading = false
                        binding.buttonScrollToTop.visibility = View.VISIBLE
                    }
                } else {
                    loading = true
                    binding.buttonScrollToTop.visibility = View.GONE
                }
            }
        })
        binding.buttonScrollToTop.setOnClickListener {
            val linearLayoutManager = (binding.recyclerViewGearNews.layoutManager as LinearLayoutManager?)!!
            linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun showLoading() {
        // showNow commits at once, and the isFinishing check skips the dialog when the activity is
        // being closed.
        if (!requireActivity().isFinishing) {
            mLoading.showNow(childFragmentManager, LoadingDialogFragment.tag)
        }
    }

    private fun dismissProgressDialog() {
        if (!requireActivity().isFinishing) {
            mLoading.dismiss()
        }
    }

    private fun setUpObserve() {
        // Each emission dismisses the dialog first; a null or empty list shows the no-info
        // message, otherwise the whole list is replaced and fully redrawn.
        viewModel.newsData.observe(this, {
            dismissProgressDialog()
            if (it.isNullOrEmpty()) {
                binding.mainContents.visibility = View.GONE
                binding.noInfoMessage.visibility = View.VISIBLE
            } else {
                binding.mainContents.visibility = View.VISIBLE
                binding.noInfoMessage.visibility = View.GONE
                adapter.dataList = it
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Does nothing when linkUrl is null. The ranking branch does not mark the item read, the
     * internal branch marks it before launching, and the external branch marks it only when the
     * network check passes.
     */
    private fun newsClickEvent(itemGearNews: ItemGearNewsBinding, gearNews: GearNews) {
        gearNews.linkUrl?.also { link ->
            val scheme = URLScheme.getScheme(link)
            when {
                // getScheme can return null; this equality test tolerates that, and the next
                // branch checks for null explicitly.
                scheme == URLScheme.Scheme.GEAR_RANKING -> {
                    val intent = Intent(activity, scheme.target)
                    intent.flags = FLAG_ACTIVITY_CLEAR_TOP
                    scheme.setSharedPreferences()
                    startActivity(intent)
                }
                scheme != null && scheme.isScoreUp() -> {
                    // ScoreUp内部に遷移する場合
                    updateIsRead(itemGearNews, gearNews)

                    val intent = Intent(activity, scheme.target)
                    intent.flags = FLAG_ACTIVITY_CLEAR_TOP
                    scheme.setIntent(intent)
                    startActivity(intent)
                }
                else -> {
                    openUrl(link) {
                        updateIsRead(itemGearNews, gearNews)
                    }
                }
            }
        }
    }

    /**
     * Changes the same GearNews object held in the adapter's list and restyles the clicked row's
     * views directly, so no adapter refresh is needed. GearNewsModel then saves the change.
     */
    private fun updateIsRead(
        itemGearNews: ItemGearNewsBinding,
        gearNews: GearNews
    ) {
        gearNews.isRead = 0
        gearNews.isNew = 0
        itemGearNews.txvParams.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray
            )
        )
        itemGearNews.txvDate.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray
            )
        )
        itemGearNews.txvNew.visibility = View.GONE
        itemGearNews.imgArrow.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icn_arrow_r_grey
        )
        GearNewsModel().updateNotification(context, gearNews)
    }

    /**
     * Offline, preProcess is skipped and only the error dialog appears, so read marking happens
     * only when the URL is actually opened.
     */
    private fun openUrl(url: String, preProcess: () -> Unit = {}) {
        if (Utilities.isNetworkAvailable()) {
            preProcess()
            Utilities.openURL(context, url)
        } else {
            showNetworkErrorDialog()
        }
    }

    private fun showNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    0
                )
            )
        ).show(childFragmentManager, "network_error_dialog")
    }
}
