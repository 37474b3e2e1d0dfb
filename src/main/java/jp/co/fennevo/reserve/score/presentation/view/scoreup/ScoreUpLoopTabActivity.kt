/*
 * Shows the score-up pages from ScoreUpViewModel in a looping pager linked to a tab strip.
 * onCreate reads an optional tab name from the intent extras, sets up the header, registers the
 * observers and then starts the load. When the data arrives, the loading dialog is closed and the
 * pager is built, opening at the tab that matches the requested name. Error dialogs report back
 * through onResultVerticalButtonDialog, which clears the view model flags so those dialogs can be
 * shown again.
 */
package jp.co.fennevo.reserve.score.presentation.view.scoreup

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityScoreUpLayout2Binding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.ScoreUpLoopPagerAdapter
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.scoreup.ScoreUpViewModel

class ScoreUpLoopTabActivity : BaseActivity(), VerticalButtonDialogClickListener {
    companion object {
        /**
         * Result codes that link each dialog's OK button to a branch in
         * onResultVerticalButtonDialog. NETWORK_ERROR_DIALOG has no branch there, so its button
         * only dismisses the dialog.
         */
        const val NETWORK_ERROR_DIALOG = 0
        const val LOAD_ERROR_DIALOG = 1
        const val WEB_VIEW_NETWORK_ERROR_DIALOG = 2

        /**
         * Intent extra key for the tab to open on. If the extra is absent, mTabName stays null and
         * null is passed to getTabPosition.
         */
        const val SCORE_UP_TAB_NAME = "SCORE_UP_TAB_NAME"
    }

    override val csScreenName =
        CSAnalytics.Screen.ScoreUpScreen.japanese
    override val screenTrackingData = Tracking.ScoreUpRecommendScreen

    private val mLoading by lazy { LoadingDialogFragment.newInstance() }
    private val viewModel by lazy { ViewModelProvider(this).get(ScoreUpViewModel::class.java) }
    private var mTabName: String? = null

    private val binding: ActivityScoreUpLayout2Binding by lazy {
        ActivityScoreUpLayout2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        val b = intent.extras
        if (b != null) mTabName =
            b.getString(
                SCORE_UP_TAB_NAME
            )

        initHeader(
            resources.getString(R.string.common_score_up),
            true,
            true
        )
        binding.headerView.setLeftButtonOnClick { v -> finish() }

        //Observer Result
        setUpObserver()

        //Get Data
        onGetData()
    }

    /**
     * Every result dismisses the dialog first. It then resets the view model flag for that dialog
     * kind so the same dialog can appear again later.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: (() -> Unit)) {
        dismiss.invoke()
        when (resultCode) {
            LOAD_ERROR_DIALOG -> {
                viewModel.loadError = false
            }
            WEB_VIEW_NETWORK_ERROR_DIALOG -> {
                // Clearing this flag lets showNetworkErrorDialog show its dialog again on a later
                // call.
                viewModel.isShowNetworkErrorDialog = false
            }
        }
    }

    /**
     * Api Get Data
     */
    private fun onGetData() {
        // Without a connection, no request is made and no loading dialog appears. Only the notice
        // dialog is shown, and nothing here retries the load.
        if (Utilities.isNetworkAvailable(this)) {
            // showNow commits the fragment at once instead of queuing it.
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            viewModel.getData()
        } else {
            val dialogNetworkError = VerticalButtonDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection),
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        NETWORK_ERROR_DIALOG
                    )
                )
            )
            dialogNetworkError.show(supportFragmentManager, "network_error")
        }
    }

    /**
     * Function View Pager Fragment
     */
    private fun setPageAdapter(data: ArrayList<ScoreUpViewModel.ScoreUpInfo>, position: Int) {
        //Slider Adapter
        binding.viewPager.adapter =
            ScoreUpLoopPagerAdapter(
                this, supportFragmentManager
            ).apply {
                addAll(data)
            }

        binding.recyclerTabLayout.setUpWithViewPager(binding.viewPager)
        // getCenterPosition maps a data index to a page position in the looping adapter. The tab
        // strip starts on the page for the chosen tab rather than on raw index position.
        binding.recyclerTabLayout.setCurrentItem(
            (binding.viewPager.adapter as ScoreUpLoopPagerAdapter)
            .getCenterPosition(position), true
        )
        //Page Listener
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val pageIndicatorView = data.size
                // Folds a pager position back to a data index. For example, with 3 items, position
                // 7 gives 7 % 3 = 1.
                val realPosition = (position % pageIndicatorView)
                val pagerAdapter =
                    binding.viewPager.adapter as ScoreUpLoopPagerAdapter

                val leftLimit = pagerAdapter.getCenterPosition(0)
                val rightLimit = pagerAdapter.getCenterPosition(data.size - 1)
                // Pages from getCenterPosition(0) through getCenterPosition(size - 1) form the
                // centre block. A selection outside that block jumps to the page for the same data
                // index inside it, which keeps the current page within the centre block.
                if (position < leftLimit || position > rightLimit) {
                    binding.viewPager.setCurrentItem(pagerAdapter.getCenterPosition(realPosition), true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Observer Result
     */
    private fun setUpObserver() {
        // The loading dialog is dismissed on every emission, including a null one.
        viewModel.data.observe(this) { t ->
            mLoading.dismiss()
            t?.let {
                // An empty list leaves the pager without an adapter. This also keeps data.size in
                // onPageSelected from being zero when it is used in the modulo.
                if (t.isNotEmpty()) {
                    setPageAdapter(t, viewModel.getTabPosition(t, mTabName))
                }
            }
        }

        //Load Error Message
        viewModel.loadErrorMessage.observe(this) { t ->
            VerticalButtonDialogFragment.newInstance(
                getString(R.string.common_error),
                t,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        LOAD_ERROR_DIALOG
                    )
                )
            ).show(supportFragmentManager, "load_error")
        }
    }

    fun showNetworkErrorDialog() {
        // The flag stops repeated calls from stacking dialogs while one is still unanswered. It is
        // set after show and cleared by the dialog's result.
        if (!viewModel.isShowNetworkErrorDialog) {
            VerticalButtonDialogFragment.newInstance(
                R.string.common_network_off_dialog_title,
                R.string.common_network_off_dialog_body,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        WEB_VIEW_NETWORK_ERROR_DIALOG
                    )
                )
            ).show(supportFragmentManager, "network_error_dialog")
            viewModel.isShowNetworkErrorDialog = true
        }
    }
}
