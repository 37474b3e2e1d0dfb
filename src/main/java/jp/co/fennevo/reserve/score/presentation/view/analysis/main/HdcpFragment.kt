/*
 * Drives the handicap tab of an analysis screen. After the view is inflated, initHdcpScreen picks
 * a logged-out, offline or logged-in display, animates the handicap value, and wires buttons to
 * web pages, paging and a login flow. Its own HdcpViewModel supplies the round count, last round
 * date and a news banner through LiveData observed from onCreate. The activity-scoped
 * NewAnalysisViewModel provides the average list and receives paging and loading-dialog requests.
 * Links sent through openUrl, and the help icon, first check the network and show an error dialog
 * when offline.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import java.math.BigDecimal
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.DialogConfirmYesNoCheckboxBinding
import jp.co.fennevo.reserve.score.databinding.FragmentHdcpBinding
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.GalleryView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.HdcpViewModel
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel

class HdcpFragment : BaseFragment(), VerticalButtonDialogClickListener {

    /*region Properties*/
    private var _binding: FragmentHdcpBinding? = null
    /**
     * Throws when read outside the span between onCreateView and onDestroyView, so every method
     * that touches views needs the view to exist.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance;
     * reading it before the fragment is attached fails with an error.
     */
    private val viewModel: NewAnalysisViewModel by lazy {
        ViewModelProvider(
            activity ?: error("activityがnull"),
        )[NewAnalysisViewModel::class.java]
    }
    /**
     * Scoped to this fragment, so its data lives as long as the fragment rather than the activity.
     */
    private val hdcpViewModel: HdcpViewModel by lazy {
        ViewModelProvider(this)[HdcpViewModel::class.java]
    }
    /*endregion*/

    /*region Lifecycle*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached here with the fragment as owner, once per fragment instance
        // rather than once per view.
        setUpObserve()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHdcpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the update listener in showCountUp detect a destroyed view and
        // stop writing text.
        _binding = null
    }
    /*endregion*/

    /*region Event Handling*/
    fun initHdcpScreen() {
        // Needs the view to exist, since each step reads binding. The handicap value starts hidden
        // and the placeholder shown; setHDCPStatus may then swap them.
        setGalleryView()
        binding.analysisHdcpTextview.isVisible = false

        binding.analysisHdcpNoneTextview.isVisible = true
        setHDCPStatus()

        binding.analysisHdcpAmaBtn.setOnClickListener { openUrl("https://events.example/sp/event/") }

        val htmlString = getString(R.string.hdcp_text_question)
        // The underline covers the whole string, from index 0 to its length.
        binding.textViewHDCPHelp.text = SpannableString(htmlString).apply {
            setSpan(UnderlineSpan(), 0, htmlString.length, 0)
        }
        // Unlike the help icon below, this link opens the guide without a network check.
        binding.textViewHDCPHelp.setOnClickListener { openHdcpGuide() }

        binding.analysisHdcpLoginBtn.setOnClickListener {
            // The page is recorded before either path, so the shared view model knows which tab
            // requested loading.
            viewModel.currentPage = NewAnalysisViewModel.Tab.HDCP
            // Once the user has ticked the checkbox, the confirmation dialog is skipped and
            // loading is requested at once.
            if (AppSharedPreferences().ANALYSIS_HDCP_LOGIN_CHECKED) {
                viewModel.showLoadingDialog.value = true
            } else {
                val dialogBinding = DialogConfirmYesNoCheckboxBinding.inflate(layoutInflater)
                val dialog = Dialog(requireContext()).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(dialogBinding.root)
                    // Touching outside cannot close it, so only the two buttons end the dialog.
                    setCanceledOnTouchOutside(false)
                }

                dialogBinding.run {
                    dialogCheckboxTitle.text = getString(R.string.common_confirmation)
                    dialogCheckboxContent.text = getString(R.string.ana_login_text)
                    dialogCheckboxName.text = getString(R.string.common_not_display_next_time)
                    dialogCheckboxOkBtn.setOnClickListener {
                        dialog.dismiss()
                        // The preference is set only when the box is ticked. Cancel leaves it
                        // unset and requests no loading.
                        if (dialogCheckbox.isChecked) {
                            AppSharedPreferences().ANALYSIS_HDCP_LOGIN_CHECKED = true
                        }
                        viewModel.showLoadingDialog.value = true
                    }
                    dialogCheckboxCancelBtn.setOnClickListener { dialog.dismiss() }
                }

                dialog.show()
            }
        }

        // Paging is requested through the shared view model rather than handled here.
        binding.imvLeft.setOnClickListener { viewModel.previousPage.value = true }
        binding.imvRight.setOnClickListener { viewModel.nextPage.value = true }

        // Logged-out users get placeholders; otherwise the counts are fetched and arrive through
        // the observers set up in onCreate.
        onLoadCount()
        hdcpViewModel.getNotificationBanner()

        // Returns the scroll position to the top each time the screen is initialised.
        binding.scrollViewHDCP.smoothScrollTo(0, 0)

        binding.imageViewHelp.setOnClickListener {
            if (Utilities.isNetworkAvailable()) {
                openHdcpGuide()
            } else {
                showNetworkErrorDialog()
            }
        }
    }

    /**
     * HDCPガイド画面に遷移する
     */
    private fun openHdcpGuide() {
        startActivity(
            Intent(activity, GDOWebViewActivity::class.java).apply {
                putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.Present)
                putExtra(GDOWebViewActivity::webViewUrl, "https://guide.example/scoreapp/sp/handicap_note.asp?car=scoreapp")
                putExtra(GDOWebViewActivity::webViewTitle, getString(R.string.hdcp_help_title))
            },
        )
    }
    /*endregion*/

    /*region Method*/
    private fun setHDCPStatus() {
        // Three states are checked in order: no access token, then no network, then logged in. A
        // logged-in user who is offline therefore falls into the second branch.
        if (LoginSession.getInstance().accessToken == null) {
            // ログインしていない場合
            binding.analysisHdcpLoginBtn.isVisible = true
            binding.layoutAmaBelow.isVisible = false
            binding.linearScoreBestWorst.isVisible = false

            setValueWhenNotLoginOrNoInternet()
        } else if (!Utilities.isNetworkAvailable(activity)) {
            // ネットワークがにつながっていない場合
            binding.analysisHdcpLoginBtn.visibility = View.INVISIBLE
            // The INVISIBLE above keeps the login button's space in the layout, unlike the GONE
            // set by isVisible = false.
            binding.layoutAmaBelow.isVisible = true
            binding.linearScoreBestWorst.isVisible = true

            setValueWhenNotLoginOrNoInternet()
        } else {
            // ログイン状態の場合
            binding.analysisHdcpLoginBtn.isVisible = false
            binding.layoutAmaBelow.isVisible = true
            binding.textViewHDCPHelp.isVisible = true
            binding.linearScoreBestWorst.isVisible = true
            // The number uses 108 dp, while both placeholder states use 50 dp.
            binding.analysisHdcpTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 108.0f)
            // The animation starts here, before the text view is made visible below; both happen
            // in the same pass.
            showCountUp()

            binding.analysisHdcpTextview.isVisible = true
            binding.analysisHdcpNoneTextview.isVisible = false
        }
    }

    private fun setValueWhenNotLoginOrNoInternet() {
        binding.analysisHdcpTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50.0f)
        binding.analysisHdcpTextview.text = getString(R.string.common_none_double)
        binding.hdcpTotalScore.text = getString(R.string.common_none_single)
        binding.hdcpLastRoundDate.text = getString(R.string.common_none_single)
    }

    private fun getTextWithType(avg: Float): String {
        // A negative average shows the double placeholder instead of a number. For example, -1.0
        // shows the placeholder and 12.5 shows "12.5".
        return if (avg < 0f) {
            getString(R.string.common_none_double)
        } else {
            "$avg"
        }
    }

    private fun setGalleryView() {
        // Both gallery layouts are set up with the same display argument of 4.
        GalleryView(binding.gallerySlideLayout1).setDisplay(4)
        GalleryView(binding.gallerySlideLayout2).setDisplay(4)
    }

    private fun onLoadCount() {
        if (LoginSession.getInstance().accessToken == null) {
            binding.hdcpTotalScore.text = getString(R.string.common_none_single)
            binding.hdcpLastRoundDate.text = getString(R.string.common_none_single)
        } else {
            hdcpViewModel.getScoreCount()
        }
    }

    /**
     * Observe LiveData
     */
    private fun setUpObserve() {
        hdcpViewModel.aScoreCount.observe(this) {
            binding.hdcpTotalScore.text = getString(R.string.number_round_hdcp, it)
        }
        hdcpViewModel.lastDate.observe(this) {
            // A null date falls back to the single placeholder.
            binding.hdcpLastRoundDate.text = it ?: getString(R.string.common_none_single)
        }
        hdcpViewModel.aNewsList.observe(this) { newsList ->
            if (newsList == null || newsList.isEmpty()) {
                // Clearing the listener keeps a hidden banner from opening a link from an earlier
                // list.
                binding.notificationBanner.isVisible = false
                binding.notificationBanner.setOnClickListener(null)
            } else {
                binding.notificationBanner.isVisible = true
                // Only the first news item is used, for both the link and the image.
                binding.notificationBanner.setOnClickListener { openUrl(newsList[0].url) }
                Glide.with(requireActivity()).load(newsList[0].img).into(binding.notificationBanner)
            }
        }
    }

    private fun showCountUp() {
        val avgList = viewModel.getAverageList()
        // The handicap sits at index 3 of the average list. With fewer than four entries, the
        // animation targets 0.
        val scoreVal: Float = if (avgList.size < 4) {
            0f
        } else {
            avgList[3] // HDCP
        }

        val anm = ValueAnimator()
        anm.setObjectValues(0f, scoreVal)

        // Clamps each frame so the value shown never goes above the target.
        anm.addUpdateListener { value ->
            val v: Float =
                if ((value.animatedValue as Float) < scoreVal) {
                    value.animatedValue as Float
                } else {
                    scoreVal
                }
            // Returns without writing once the view is destroyed, since the animation can outlive
            // onDestroyView.
            val b = _binding ?: return@addUpdateListener
            b.analysisHdcpTextview.text = getTextWithType(v)
        }
        anm.setEvaluator(
            TypeEvaluator<Float> { fraction, startValue, endValue ->
                val z = BigDecimal(((endValue - startValue) * fraction).toString())
                // Because the animation starts at 0f, the frame value equals end * fraction,
                // rounded half up to one decimal. With a target of 12.4 and fraction 0.5, the
                // frame shows 6.2. Building the BigDecimal from the float's string form avoids
                // carrying binary float digits into the rounding.
                z.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            },
        )
        // The count-up runs for 1.5 seconds.
        anm.duration = 1500
        anm.start()
    }

    private fun showNetworkErrorDialog() {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0),
            ),
        )
        // Shown through the child fragment manager, which ties the dialog to this fragment.
        dialog.show(childFragmentManager, "network_error_dialog")
    }
    /*endregion*/

    /*region Interface*/
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Every result code, including the OK button's id 0, only closes the dialog.
        dismiss.invoke()
    }
    /*endregion*/

    /**
     * 通信状況の確認を行った上でURLを開く
     */
    private fun openUrl(url: String) {
        // When offline, the URL is not opened and the network error dialog appears instead.
        if (Utilities.isNetworkAvailable()) {
            Utilities.openURL(
                context,
                url,
            )
        } else {
            showNetworkErrorDialog()
        }
    }

    companion object {
        fun newInstance(): HdcpFragment {
            // Takes no arguments; the fragment reads its state from the view models and the login
            // session.
            return HdcpFragment()
        }
    }
}
