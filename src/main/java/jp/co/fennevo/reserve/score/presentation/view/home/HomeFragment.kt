/*
 * Drives the home screen: a score graph that switches between a bar view and a line view, menu and
 * banner actions, present coupons, score input shortcuts, and a flow that syncs unsynced scores
 * before opening the golf friend page. One lazily built HomeViewModel holds the state, and its
 * child view models call back into this fragment through method references for every tap. Graph
 * data reaches the views through the showGraphDataList observer, while a shared slider, pinch
 * detector and touch forwarding keep both graph views, the slider and the years label aligned.
 * Dialog answers come back through the listener interfaces and are routed by the integer result
 * codes in the companion object. Lifecycle order matters: onActivityCreated sets mIsLoaded,
 * onResume registers receivers and onPause unregisters them, and binding only exists between
 * onCreateView and onDestroyView.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.FragmentHomeBinding
import jp.co.fennevo.reserve.score.entity.Input4SummaryActivityParams
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.SyncResultInfo
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.home.BarProgressDialog
import jp.co.fennevo.reserve.score.presentation.service.GdoLoginHandler
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.NewAnalysisActivity
import jp.co.fennevo.reserve.score.presentation.view.booking.GolfBookingActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeLoginActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect.CourseSelectActivity
import jp.co.fennevo.reserve.score.presentation.view.gear.GearTabActivity
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.menu.GraphBaseLineActivity
import jp.co.fennevo.reserve.score.presentation.view.menu.MenuListActivity
import jp.co.fennevo.reserve.score.presentation.view.notification.NotificationActivity
import jp.co.fennevo.reserve.score.presentation.view.present.PresentActivity
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.presentation.view.shop.GolfShopActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.observeOnChanged
import jp.co.fennevo.reserve.score.utils.tracking.ReproUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.BarGraphViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.YearsViewModel
import jp.co.fennevo.reserve.score.viewmodel.home.refreshBadgesAndCoupon
import jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel
import kotlinx.coroutines.Job
import java.net.URISyntaxException
import java.util.GregorianCalendar

/**
 * [BaseFragment]のサブクラス.
 * ホーム画面.
 */
class HomeFragment : BaseFragment(),
    RoundFilterDialogFragment.RoundFilterDialogClickListener,
    VerticalButtonDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    BarProgressDialog.AbortListener {

    /**
     * Result codes double as dialog identifiers: each dialog is shown with one of these values and
     * returns it to onClickPositiveButton, onClickNegativeButton or onResultVerticalButtonDialog,
     * whose when blocks pick the follow-up action from it.
     */
    companion object {

        /** ネットワークエラーのダイアログならReturn Code. */
        const val SYNC_NETWORK_ERROR_DIALOG = 1

        /** スコア同期のダイアログの時ならReturn Code. */
        const val SYNC_DIALOG = 2

        /** スコア同期の際に各種エラーがあった時ならReturn Code. */
        const val NOT_SYNC_ALERT_DIALOG = 3

        /** 同期スコアが全て同期できた時ならReturn Code. */
        const val SYNC_COMPLETE_DIALOG = 4

        /** ユーザー中断の時ならReturn Code. */
        const val SYNC_USER_ABORT_DIALOG = 5

        /** アプリが同期が中断の時ならReturn Code. */
        const val SYNC_ABORT_DIALOG = 6

        /** 一部同期の時ならReturn Code. */
        const val SYNC_COMPLETE_PARTIAL_ERROR_DIALOG = 7

        /** ログイン時のダイアログならReturn Code. */
        const val DIALOG_NOT_LOGGED_IN = 10

        /**
         * Returned by the resume-input dialog; a positive answer leads to transitionScoreInput so
         * the user can continue the score in progress.
         */
        const val RESUME_INPUT_DIALOG = 9

        /** プレミアムプラン必須ダイアログのReturn Code. */
        const val NEED_PREMIUM_PLAN_DIALOG = 11

        /** 商品取得・支払い機能失敗時 */
        const val PRODUCT_NOT_FOUND_DIALOG = 12

        /** HomeFragmentのインスタンスを生成するFactoryMethod. */
        fun newInstance(): HomeFragment = HomeFragment()

        /** The Constant LOGIN_LOGOUT_CHANGE_ACTION. */

        const val LOGIN_LOGOUT_CHANGE_ACTION = "LOGIN_LOGOUT_CHANGE_ACTION"

        /** グラフ再読み込み用リザルトコード. */
        const val RESULT_GRAPH_RELOAD = 1_001

        /** Bar Graph更新通知. */
        const val HOME_BAR_GRAPH_UPDATE = "HOME_BAR_GRAPH_UPDATE"

        /** Bar Scale更新通知. */
        const val HOME_BAR_SCALE_UPDATE = "HOME_BAR_SCALE_UPDATE"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are destroyed.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws a NullPointerException if read outside the view lifecycle, for example from a
     * callback that fires after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Kept so that yes/no dialog callbacks, which all arrive at this fragment, can be forwarded to
     * the login dialog that is currently open.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * Held so a new sync or the progress dialog's abort can cancel a sync that is still running.
     */
    private var syncScoreJob: Job? = null

    /** ViewModel. */
    internal val viewModel by lazy {
        // Built on first access, which is onCreate. Every child view model is created through
        // GeneralAndroidViewModelFactory.provide(this) and receives fragment methods as click
        // callbacks, so taps in the bound layout land in the transition methods below. Calling
        // transitionGearItem, transitionScoreUp and transitionPresent with true comes from the
        // "more" links; false comes from the menu.
        GeneralAndroidViewModelFactory({
            HomeViewModel(
                GeneralAndroidViewModelFactory({ BarGraphViewModel() }, BarGraphViewModel::class).provide(this),
                GeneralAndroidViewModelFactory(
                    { LineGraphViewModel(this::scorePanelClickEvent) },
                    LineGraphViewModel::class
                ).provide(this),
                GeneralAndroidViewModelFactory({ YearsViewModel() }, YearsViewModel::class).provide(this),
                GeneralAndroidViewModelFactory({
                    HomeMenuViewModel(
                        clickCompetition = this::validateCompeStatus,
                        clickScoreHistory = this::transitionScoreHistory,
                        clickAnalysis = this::transitionAnalysis,
                        clickScorePhoto = this::transitionScorePhoto,
                        clickGearItem = { transitionGearItem(false) },
                        clickScoreUp = { transitionScoreUp(false) },
                        clickPresent = { transitionPresent(false) },
                        clickNotice = this::transitionNotice,
                        clickNewsApp = this::transitionNewsApp,
                        clickShopApp = this::transitionShopApp,
                        clickReserveApp = this::transitionReserveApp,
                        clickMYGDO = this::transitionMyGDO,
                        clickGraphBottomBanner = this::transitionBannerLink
                    )
                }, HomeMenuViewModel::class).provide(this),
                clickToolbarMenu = this::transitionMenu,
                clickToolbarLogin = this::transitionLogin,
                homePresentViewModel = GeneralAndroidViewModelFactory({
                    HomePresentViewModel(
                        { transitionPresent(true) },
                        this::transitionPresentWebView
                    )
                }, HomePresentViewModel::class).provide(this),
                gearItemViewModel = GeneralAndroidViewModelFactory({
                    HomeGearItemViewModel(
                        { transitionGearItem(true) },
                        this::transitionGearItemWebView
                    )
                }, HomeGearItemViewModel::class).provide(this),
                scoreUpViewModel = GeneralAndroidViewModelFactory({
                    HomeScoreUpViewModel(
                        { transitionScoreUp(true) },
                        this::transitionScoreUpItemWebView
                    )
                }, HomeScoreUpViewModel::class).provide(this),
                clickFooterBanner = this::transitionBannerLink,
                clickScoreFilter = this::showScoreFilterDialog,
                clickSetting = this::transitionGraphBaseLine,
                clickHelp = { homeDialogHelper.showHelpDialog(childFragmentManager) },
                clickScoreInput = this::transitionScoreInput,
                clickCourseMap = this::validateShowCourseMapInfoDialog,
                clickGolfFriend = this::clickGolfFriend
            )
        }, HomeViewModel::class).provide(this)
    }
    /**
     * ログインログアウトの通知を受け取る。
     */
    private val mLoginBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        /**
         * ログインログアウトの受け取り.
         */
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // The intent filter already limits this receiver to the login action; the check also
            // guards against any other action arriving.
            if (LOGIN_LOGOUT_CHANGE_ACTION == intent.action) {
                viewModel.fetchBadgeAndSubContents()
                reloadPresentCouponToAdjustScroll()
            }
        }
    }

    /**
     * ネットワークの状態通知を受け取る。
     */
    private val mNetworkReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        /**
         * ネットワークの状態受け取り.
         */
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Used as a retry: after a connection comes back, badges, banners and coupons are
            // fetched again, but only if notifications are still empty and a footer banner exists.
            val extras = intent.extras
            if (extras != null) {
                // The network info extra is read with an unchecked cast, so this relies on the
                // connectivity broadcast always carrying it.
                val networkInfo = extras.get(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo
                // Each condition must hold; a disconnect or a screen that already has
                // notifications causes no fetch.
                if (networkInfo.state == NetworkInfo.State.CONNECTED &&
                    viewModel.notificationList.isNullOrEmpty() &&
                    viewModel.footerBanner.value != null
                ) {
                    viewModel.fetchBadgeAndSubContents()
                    reloadPresentCouponToAdjustScroll()
                }
            }
        }
    }

    /**
     * Used for screens whose result can ask for a graph reload; resultGraphReload only reacts to
     * RESULT_GRAPH_RELOAD.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        resultGraphReload(result)
    }

    /**
     * Same as startForResult, but the review dialog check runs first, each time the analysis
     * screen returns.
     */
    private val startForResultAnalytics =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // レビューダイアログ表示
            showReviewDialog()
            resultGraphReload(result)
        }

    /**
     * AndroidViewModelFactory.create builds the instance directly instead of through a
     * ViewModelProvider, so the lazy delegate keeps one per fragment object.
     */
    private val premiumPlanViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(
            requireActivity().application
        ).create(PremiumPlanViewModel::class.java)
    }

    /**
     * One loading dialog instance is reused; every showNow in this class is paired with a dismiss
     * on the same object.
     */
    private val mLoading by lazy {
        LoadingDialogFragment.newInstance(true)
    }

    /**
     * Shows every dialog in this class except the recovery failure dialogs built in
     * validAndUpdateNormalScoreData.
     */
    private val homeDialogHelper = HomeFragmentDialogHelper()

    /**
     * Graph data is requested before the view exists; the observer registered in setUpObserve
     * draws it only once the fragment is started, after onCreateView has set binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchScoreGraphData()
        setUpObserve()
    }

    /**
     * The first resume after onActivityCreated finds mIsLoaded true and skips the refresh already
     * done there; later resumes, after onPause reset the flag, refresh again.
     */
    override fun onResume() {
        super.onResume()

        if (!viewModel.mIsLoaded) {
            // スコア入力中チェック
            validDuringInputScore()
            // 通知、バナー
            viewModel.fetchBadgeAndSubContents()
            // プレゼントクーポン
            reloadPresentCouponToAdjustScroll()
        }

        // Both receivers are registered on each resume and unregistered in onPause; registering
        // without the matching unregister, or the reverse, breaks that pairing and unregistering a
        // receiver that is not registered throws.
        onRegisterLoginReceiver()
        onRegisterNetworkReceiver()
        viewModel.resetSkipCourseMapUpdateFlag()

        // Failures from clearAllCheckCache are dropped by the empty exception handler.
        launch(
            process = {
                clearAllCheckCache()
            },
            exception = {}
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets the layout's data bindings follow LiveData in the view
        // model; the binding reads the same instance as the fragment.
        _binding = FragmentHomeBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@HomeFragment.viewModel
        }
        return binding.root
    }

    /**
     * Insets are hooked up before anything else; scale is reset after the background load and
     * before initView so the slider and graphs start from the default scale.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offsetStatusBarAndSystemBarHeight()

        // 背景画像を読み込む
        viewModel.loadBackgroundImage()
        // スケールの初期値を適用する
        viewModel.resetScale()

        initView()

        ReproUtils.updateUserProfileLogin()

        // Product info emitted after validateShowCourseMapInfoDialog calls fetchProductInfo
        // arrives here and is handed to HomeFragmentProductInfoCollector for the rest of that
        // work.
        launch(
            process = {
                premiumPlanViewModel.productInfoFlow.collect(HomeFragmentProductInfoCollector(this@HomeFragment))
            },
            exception = {}
        )
    }

    /**
     * Clearing mIsLoaded makes the next onResume refresh badges, input status and coupons.
     */
    override fun onPause() {
        super.onPause()
        viewModel.mIsLoaded = false
        requireActivity().unregisterReceiver(mLoginBroadcastReceiver)
        requireActivity().unregisterReceiver(mNetworkReceiver)
    }

    /**
     * Runs once the activity exists, before the first onResume, so mIsLoaded here is what lets
     * that onResume skip its duplicate work.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.mIsLoaded = true
        validDuringInputScore()
        // 通知、バナー、プレゼントクーポン (the first onResume skips them)
        viewModel.refreshBadgesAndCoupon()
    }

    /**
     * After a new filter, the slider is moved to ratio 1F so the view starts from the same slider
     * position as after a fresh load.
     */
    override fun selectRoundFilterCondition(filter: RoundFilterCondition.FilterData) {
        viewModel.updateShowScoreList(filter)
        binding.viewGraphScrollSlider.updateSliderPosition(1F)
    }

    /**
     * Dialogs closed with any other result code, such as the recovery dialogs whose button id is
     * result.code, are only dismissed.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        when (resultCode) {
            SYNC_COMPLETE_DIALOG -> openBrowser()
            NEED_PREMIUM_PLAN_DIALOG -> transitionCourseMap()
        }
    }

    /**
     * Observers are removed before binding is cleared because they write to views through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
        _binding = null
    }

    /**
     * スコア入力中チェック
     */
    private fun validDuringInputScore() {
        // Resets the static edit flag on Input4SummaryActivity before the badge showing an
        // unfinished score is recalculated.
        Input4SummaryActivity.edit = false
        viewModel.updateDuringInputScoreBadge()
    }

    private fun showReviewDialog() {
        // The review dialog needs the note flag plus at least three scores. When
        // GOOGLE_PLAY_DIALOG_KEEP is 0 it adds ScoreListModel counts from both score tables;
        // otherwise it adds countAfterRegistScoreNum over the normal and free lists. For example 2
        // normal and 1 free give 3, which shows the dialog; 2 and 0 do not.
        val isShowReview =
            AppSharedPreferences().GOOGLE_PLAY_DIALOG_NOTE &&
                if (AppSharedPreferences().GOOGLE_PLAY_DIALOG_KEEP == 0L) {
                    ScoreListModel.getInstance().getCountScoreBank(
                        activity,
                        ScoreBank.TABLE_NAME,
                        0,
                        0
                    ) + ScoreListModel.getInstance().getCountScoreBank(
                        activity,
                        ScoreBankFree.TABLE_NAME,
                        0,
                        4
                    ) >= 3
                } else {
                    viewModel.countAfterRegistScoreNum(
                        AbstractScoreBankModel.getScoreBankList(activity, 0)
                    ) + viewModel.countAfterRegistScoreNum(
                        ScoreBankFreeModel.getScoreBankFreeList(activity, 4)
                    ) >= 3
                }

        if (isShowReview) {
            homeDialogHelper.showReviewDialog(childFragmentManager)
        }
    }

    /**
     * Observes with the fragment as owner, not viewLifecycleOwner, so removeObservers in
     * onDestroyView is what stops these callbacks from touching a cleared binding.
     */
    private fun setUpObserve() {
        // Each new list starts in bar mode and resets bar range, line data and base line flag
        // before the empty and non-empty cases split. The list is forced non-null, so a null
        // emission throws.
        viewModel.showGraphDataList.observe(this) { graphDataList ->
            viewModel.barGraphVisibility.value = true
            viewModel.barGraphViewModel.initializeRange()
            viewModel.barGraphViewModel.showGraphDataList = graphDataList
            viewModel.lineGraphViewModel.update(
                graphDataList!!,
                binding.rootView.width
            )
            // This value is replaced below when the list is empty, where the base line only stays
            // for the target type.
            viewModel.isShowBaseLine.value =
                AppSharedPreferences().SHOULD_SHOW_GRAPH_BASE_LINE

            viewModel.initializeAnimation = true
            viewModel.totalRoundGetTask(graphDataList)

            viewModel.graphVisibility.value = graphDataList.isNotEmpty()
            binding.lineGraphArea.layoutScoreLineGraphBinding.lineGraph.invalidate()

            // With no scores the scroll bar is hidden and scale reset, and the years view and bar
            // layout are left unchanged.
            if (graphDataList.isEmpty()) {
                viewModel.scrollBarVisibility.value = false
                // スケールの初期値を適用する
                viewModel.resetScale()
                // スコアがない場合は目標ラインの時のみ基準線を表示する
                viewModel.isShowBaseLine.value =
                    AppSharedPreferences().SHOULD_SHOW_GRAPH_BASE_LINE &&
                        AppSharedPreferences().DISPLAY_GRAPH_BASE_LINE_TYPE == GraphBaseLineViewModel.BaseLineType.Target.ordinal
            } else {
                viewModel.yearsViewModel.updateYearDataList(graphDataList)
                layoutBarGraphAndYear(graphDataList)
            }
            // Runs for both empty and non-empty lists, so every reload leaves the slider at ratio
            // 1F.
            binding.viewGraphScrollSlider.updateSliderPosition(1F)
        }

        // Switches between the two graph views: the incoming one is made visible and shown, while
        // the outgoing one is hidden and only set INVISIBLE in its hide callback.
        viewModel.barGraphVisibility.observeOnChanged(this) { isVisible ->
            if (isVisible) {
                binding.barGraphLayout.visibility = View.VISIBLE
                binding.barGraphLayout.show()
                // The hide callback can run after the fragment has been detached or lost its
                // activity, so the visibility change is skipped in that case.
                binding.lineGraphArea.hide {
                    if (!isDetached && activity != null) {
                        binding.lineGraphArea.visibility = View.INVISIBLE
                    }
                }
            } else {
                binding.barGraphLayout.hide {
                    if (!isDetached && activity != null) {
                        binding.barGraphLayout.visibility = View.INVISIBLE
                    }
                }
                binding.lineGraphArea.visibility = View.VISIBLE
                binding.lineGraphArea.show()
            }
        }
    }

    /**
     * Must match the two observe calls in setUpObserve; a LiveData observed there and missing here
     * would keep calling into cleared views.
     */
    private fun removeObservers() {
        viewModel.showGraphDataList.removeObservers(this)
        viewModel.barGraphVisibility.removeObservers(this)
    }

    /**
     * The bar layout gets the data, the bar tap handler and a sliderUpdate callback that
     * configures the slider once it has been laid out.
     */
    private fun layoutBarGraphAndYear(graphDataList: List<HomeViewModel.GraphData>) {
        binding.barGraphLayout.layoutBarGraphAndYear(
            graphDataList,
            this::tapBarGraph,
            sliderUpdate = {
                binding.viewGraphScrollSlider.doOnLayout {
                    // Deferred with doOnLayout because the thumb width and the initial ratio need
                    // the slider's measured width.
                    binding.viewGraphScrollSlider.setSliderMoveListener(this::scrollBarGraph)
                    viewModel.updateScrollSliderThumbWidth(
                        binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.width,
                        binding.viewGraphScrollSlider.width
                    )
                    // Thumb width as a fraction of the slider; a 120 px thumb on a 600 px slider
                    // gives 0.2, and a null thumb width gives 0.
                    viewModel.lineGraphViewModel.initialSliderRatio =
                        (viewModel.sliderThumbWidth.value ?: 0F) /
                            binding.viewGraphScrollSlider.width
                }
            }
        )
    }

    /**
     * Converts a slider ratio into an absolute bar graph scroll position and scrolls by the
     * difference from the current offset.
     */
    internal fun scrollBarGraph(ratio: Float) {
        val scrollRange = binding.barGraphLayout.scrollRange()
        // For example a scroll range of 2000 and ratio 0.5 target offset 1000.
        val scrollValue = ratio * scrollRange
        // scrollBy moves by a delta, so the current offset is subtracted; at offset 400 this
        // scrolls by 600. The delta is truncated by toInt.
        binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.scrollBy(
            (
                scrollValue -
                    binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph
                        .computeHorizontalScrollOffset()
                ).toInt(),
            0
        )
    }

    /**
     * Handles a present coupon tap by URL scheme: gear ranking and score-up schemes open screens
     * inside the app with no network check, and any other URL opens in the web view only while
     * online.
     */
    internal fun transitionPresentWebView(item: News) {
        val scheme = URLScheme.getScheme(item.url)
        // Each branch that opens a screen first marks the coupon as already presented; the offline
        // branch shows the error and leaves it unmarked.
        if (scheme == URLScheme.Scheme.GEAR_RANKING) {
            viewModel.updateAlreadyPresent(requireContext(), item)
            startActivity(
                Intent(activity, scheme.target).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    scheme.setSharedPreferences()
                }
            )
        } else if (scheme?.isScoreUp() == true) {
            viewModel.updateAlreadyPresent(requireContext(), item)
            startActivity(
                Intent(activity, scheme.target).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    scheme.setIntent(this)
                }
            )
        } else {
            // Only the web page branch depends on the network; without it the user just gets the
            // network error dialog.
            if (Utilities.isNetworkAvailable()) {
                viewModel.updateAlreadyPresent(requireContext(), item)
                val intent =
                    Intent(requireActivity(), GDOWebViewActivity::class.java).apply {
                        putExtra(
                            GDOWebViewActivity::webViewType,
                            GDOWebViewActivity.WebViewType.Present
                        )
                        putExtra(
                            GDOWebViewActivity::webViewTitle,
                            resources.getString(
                                R.string.common_present_coupon
                            )
                        )
                        putExtra(
                            GDOWebViewActivity::webViewUrl,
                            Utilities.wrapUrl(item.url)
                        )
                    }
                startActivity(intent)
            } else {
                homeDialogHelper.showErrorNetwork(childFragmentManager)
            }
        }
        // Written on every tap, including the offline case where nothing opened.
        AppSharedPreferences().PRESENT_COUPON_LAST_TOUCH_DATE_TIME = GregorianCalendar().timeInMillis
    }

    /**
     * Listens for the connectivity broadcast; RECEIVER_NOT_EXPORTED keeps the receiver for
     * broadcasts from this app.
     */
    private fun onRegisterNetworkReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Registered on the activity context, so onPause must unregister through requireActivity()
        // as well.
        ContextCompat.registerReceiver(
            requireActivity(),
            mNetworkReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun onRegisterLoginReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(LOGIN_LOGOUT_CHANGE_ACTION)
        }
        ContextCompat.registerReceiver(
            requireActivity(),
            mLoginBroadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Runs on each onViewCreated; sets up the graphs, the empty-graph button, coupon spacing and
     * footer hiding on scroll.
     */
    private fun initView() {
        initGraph()
        initNoGraph()
        // The count check keeps the decoration from being added a second time to the same
        // RecyclerView, which would double the spacing.
        if (binding.presentCouponArea.recyclerPresentCoupon.itemDecorationCount == 0) {
            binding.presentCouponArea.recyclerPresentCoupon.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Every coupon gets the small common margin on its left;
                        // reloadPresentCouponToAdjustScroll subtracts the same margin when it
                        // saves the scroll offset.
                        outRect.left = resources.getDimensionPixelSize(
                            R.dimen
                                .common_margin_small
                        )
                    }
                }
            )
        }
        // The footer slides out while the menu scrolls and slides back when scrolling stops.
        binding.scrollHomeMenu.setScrollEventListener(
            onScroll = {
                // スクロール中はフッターを隠す
                if (binding.layoutFooter.translationY == 0F) {
                    // Only starts from a translation of 0, so repeated scroll events during one
                    // scroll do not restart the animation.
                    startFooterTranslateOut(binding.layoutFooter)
                }
            },
            onStop = { finishScrolling ->
                // OutからInに戻すイベント
                if (binding.layoutFooter.translationY ==
                    PointConverter.dp2Px(binding.layoutFooter.height.toFloat())
                        .toFloat() ||
                    finishScrolling
                ) {
                    // Runs when the footer already sits at the out position used by
                    // startFooterTranslateOut, or when the stop event reports the scroll has
                    // finished.
                    startFooterTranslateIn(binding.layoutFooter)
                }
            }
        )
    }

    /**
     * Links the shared slider to whichever graph is visible, wires line graph scrolling back to
     * the slider, and routes the pinch area's touches into pinch, bar or line handling.
     */
    private fun initGraph() {
        binding.barGraphLayout.init(HomeFragmentInitGraphSliderListener(this))
        // When the slider changes, bar mode scrolls the bar graph and updates the years label from
        // its new offset, while line mode recomputes the line width percentage and scrolls the
        // line graph. Both modes then update the years width and scale.
        binding.viewGraphScrollSlider.setSliderWidthChangeListener { sliderWidth, ratio ->
            if (viewModel.barGraphVisibility.value == true) {
                scrollBarGraph(ratio)
                binding.barGraphLayout.layoutScoreBarGraphBinding.years.doOnLayout {
                    binding.barGraphLayout.layoutScoreBarGraphBinding.years.update(
                        binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.computeHorizontalScrollOffset()
                    )
                }
            } else {
                viewModel.lineGraphViewModel.updateWidthPercentage(
                    sliderWidth, binding.lineGraphArea.layoutScoreLineGraphBinding.lineGraph.width
                )
                binding.lineGraphArea.sliderScrolled(ratio, true)
            }
            // Stored for both modes so the years view follows the slider width whichever graph is
            // showing.
            viewModel.yearsViewModel.graphWidthPercentage = sliderWidth
            viewModel.updateScale()
        }

        // The scroll listener is attached after layout; line graph scrolls then call
        // updateSliderPosition.
        binding.lineGraphArea.doOnLayout {
            binding.lineGraphArea.setGraphScrollListener(this::updateSliderPosition)
        }

        // Shared between the pinch listener and the touch listener so single-finger events are not
        // forwarded to a graph while a pinch is in progress.
        var scaleState = false
        val pinchListener = object : ScaleGestureDetector.OnScaleGestureListener {

            // Grip positions taken at pinch start; every onScale applies the scale factor to these
            // starting values.
            private var leftGripX: Float = 1F
            private var rightGripX: Float = 1F

            // Returning false tells ScaleGestureDetector the event was not handled, so the scale
            // factor keeps growing from the gesture start and matches the stored grip positions.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                binding.viewGraphScrollSlider.onScale(detector.scaleFactor, leftGripX, rightGripX)
                return false
            }

            // Captures the current grip translations and sets scaleState so touch forwarding stops
            // until onScaleEnd.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                leftGripX = binding.viewGraphScrollSlider.viewGraphScrollSliderBinding.leftGrip.translationX
                rightGripX = binding.viewGraphScrollSlider.viewGraphScrollSliderBinding.rightGrip.translationX
                scaleState = true
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                scaleState = false
            }
        }
        val scaleGestureDetector = ScaleGestureDetector(requireContext(), pinchListener)

        // Every touch stops the parent from intercepting, so the scrolling container cannot take
        // over drags on the graph, and the listener returns true so the pinch area consumes every
        // event.
        binding.pinchArea.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Two or more pointers go to the pinch detector, and only while the scroll bar is
            // visible; with no scores the pinch does nothing.
            if (event.pointerCount > 1) {
                if (viewModel.scrollBarVisibility.value == true) {
                    scaleGestureDetector.onTouchEvent(event)
                }
            } else {
                // Single-finger events are copied into a new MotionEvent in the target graph's
                // coordinates and dispatched to the visible graph.
                if (!scaleState) {
                    if (viewModel.barGraphVisibility.value == true) {
                        // X is shifted by the bar graph's left edge and Y by the bar layout's
                        // offset from the pinch area; with pinch area y 100 and bar layout y 160,
                        // a touch at y 200 arrives at y 140.
                        val barEvent = MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            event.action,
                            event.x -
                                binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.left,
                            event.y -
                                (binding.barGraphLayout.y - binding.pinchArea.y),
                            event.metaState
                        )
                        binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.dispatchTouchEvent(barEvent)
                        barEvent.recycle()
                    } else {
                        // Adds the height difference so the bottoms line up; a 500 px line area
                        // under a 300 px pinch area moves a touch at y 50 to y 250.
                        val lineEvent = MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            event.action,
                            event.x,
                            event.y +
                                binding.lineGraphArea.height - binding.pinchArea.height,
                            event.metaState
                        )
                        binding.lineGraphArea.dispatchTouchEvent(lineEvent)
                        lineEvent.recycle()
                    }
                }
            }
            // Each obtained copy is recycled after dispatch, while the original event is consumed
            // here.
            true
        }
    }

    /**
     * The empty-graph button sends its own tracking event before opening the same score input flow
     * as the menu.
     */
    private fun initNoGraph() {
        binding.noGraph.inputScoreButton.setOnClickListener {
            Tracking.TopScoreInputFirst.send()
            transitionScoreInput()
        }
    }

    /**
     * Goes straight to the course map when showNeedPremiumPlan is true or the premium plan is
     * subscribed; otherwise asks for product info, whose result arrives through productInfoFlow
     * collected in onViewCreated.
     */
    internal fun validateShowCourseMapInfoDialog() {
        if (viewModel.showNeedPremiumPlan) {
            Log.d(
                "課金_コースマップDL",
                "[コースマップ機能のご利用について]ダイアログ表示 不要"
            )
            transitionCourseMap()
        } else {
            // Failures in the subscription check are dropped by the empty exception handler, so
            // the tap then does nothing.
            launch(
                process = {
                    if (premiumPlanViewModel.isSubScribedPremiumPlan()) {
                        Log.d(
                            "課金_コースマップDL",
                            "[コースマップ機能のご利用について]ダイアログ表示 不要"
                        )
                        transitionCourseMap()
                    } else {
                        Log.d(
                            "課金_コースマップDL",
                            "[コースマップ機能のご利用について]ダイアログ表示 必要"
                        )
                        premiumPlanViewModel.fetchProductInfo()
                    }
                },
                exception = {}
            )
        }
    }

    /**
     * 画面遷移メニューをクリックした時処理.
     */
    internal fun transitionMenu() {
        // The slide animation override runs after launching the menu so the menu screen opens with
        // these transitions.
        Tracking.TopDrawerMenu.send()
        startForResult.launch(Intent(activity, MenuListActivity::class.java))
        requireActivity().overridePendingTransition(
            R.anim.menu_left_in,
            R.anim.menu_left_out
        )
    }

    /**
     * ログインダイアログを表示する処理.
     */
    internal fun transitionLogin() {
        // The handler receives the dialog and an empty completion callback; the dialog is kept so
        // later yes/no answers reach it.
        Tracking.TopLogin.send()
        val login = DialogSocialLogin(context, childFragmentManager)
        GdoLoginHandler(requireActivity()).login(login) {}
        dialogSocialLogin = login
    }

    /**
     * スコア履歴の処理.
     */
    internal fun transitionScoreHistory() {
        // Passes 0 for fromMenu and a from-home flag; CLEAR_TOP with SINGLE_TOP reuses an existing
        // history screen instead of stacking another.
        Tracking.TopMenuScoreHistory.send()
        startForResult.launch(
            Intent(activity, ScoreHistoryActivity::class.java).apply {
                putExtra(ScoreHistoryActivity::fromMenu, 0)
                putExtra("PARAM_FROM_HOME", true)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        )
    }

    /**
     * アナリティクスの処理.
     */
    internal fun transitionAnalysis() {
        Tracking.TopMenuAnalys.send()
        // Analysis settings on the application object are reset to fixed values before the screen
        // opens; when getInstance returns null nothing is reset.
        ScoreApplication.getInstance()?.let {
            it.analysisDuration = 10
            it.golfCourseIDSelected = 0
        }

        // Goes through the analytics launcher, so returning from analysis may show the review
        // dialog before the graph reload check.
        startForResultAnalytics.launch(
            Intent(activity, NewAnalysisActivity::class.java).apply {
                putExtra("PARAM_FROM_HOME", true)
            }
        )
    }

    /**
     * スコア写真の処理.
     */
    internal fun transitionScorePhoto() {
        // The call is skipped when the fragment has no activity.
        Tracking.TopMenuScorePhoto.send()
        (activity as MainActivity?)?.openScorePhoto()
    }

    /**
     * ギア情報画面への遷移
     * @param isMore trueはもっと見る,falseはその他メニュー
     */
    private fun transitionGearItem(isMore: Boolean) {
        // Only the tracking event differs between the "more" link and the menu entry.
        if (isMore) {
            Tracking.TopGearItemMore.send()
        } else {
            Tracking.TopMenuGearItem.send()
        }
        // 最終閲覧日を現在日付で上書き
        AppSharedPreferences().GEAR_UPDATE =
            DateTimeUtils.formatYYYYMMDD(DateTimeUtils.epochMsNow())
        startActivity(
            Intent(activity, GearTabActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    /**
     * スコアアップへの遷移
     * @param isMore trueはもっと見る,falseはその他メニュー
     */
    private fun transitionScoreUp(isMore: Boolean) {
        // Without network nothing is tracked and the score-up flags stay unchanged; only the error
        // dialog appears.
        if (Utilities.isNetworkAvailable()) {
            if (isMore) {
                Tracking.TopScoreUpMore.send()
            } else {
                Tracking.TopMenuScoreUp.send()
            }

            // These preferences are written only on the online path, just before the score-up
            // screen starts.
            AppSharedPreferences().SCORE_UP_FIRST_START = false
            AppSharedPreferences().SCORE_UP_CURRENT_DATE = DateTimeUtils.epochMsNow()

            startActivity(
                Intent(activity, ScoreUpLoopTabActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
        } else {
            homeDialogHelper.showErrorNetwork(childFragmentManager)
        }
    }

    /**
     * プレゼントクーポン画面への遷移
     * @param isMore trueはもっと見る,falseはその他メニュー
     */
    private fun transitionPresent(isMore: Boolean) {
        // The "more" link and the menu entry both open the same present screen; only the tracking
        // event differs.
        if (isMore) {
            Tracking.TopPresentCouponMore.send()
        } else {
            Tracking.TopMenuPresent.send()
        }

        startActivity(Intent(activity, PresentActivity::class.java))
    }

    /** お知らせボタン押下時処理. */
    internal fun transitionNotice() {
        // Opens the notification screen with no network check.
        Tracking.TopNotice.send()
        startActivity(Intent(activity, NotificationActivity::class.java))
    }

    /** マイページをWebViewで表示する. */
    internal fun transitionMyGDO() {
        // Opens the web view with the MyGdo type only while online.
        if (Utilities.isNetworkAvailable()) {
            val intent = Intent(requireActivity(), GDOWebViewActivity::class.java).apply {
                putExtra(
                    GDOWebViewActivity::webViewType,
                    GDOWebViewActivity.WebViewType.MyGdo
                )
            }
            startActivity(intent)
        } else {
            homeDialogHelper.showErrorNetwork(childFragmentManager)
        }
    }

    /** ニュースアプリを起動する。もしくはWebSiteに遷移する。 */
    internal fun transitionNewsApp() {
        // Tracking is sent before the network check, so it counts taps that then fail offline.
        Tracking.TopMenuNews.send()
        if (Utilities.isNetworkAvailable()) {
            launchAppInstallOrWeb()
        } else {
            homeDialogHelper.showErrorNetwork(childFragmentManager)
        }
    }

    /** ゴルフ用品ショップアプリを起動する。もしくはwebSiteに遷移する。 */
    internal fun transitionShopApp() {
        // The shop app's launch intent is only used to check whether the app is installed; when it
        // is missing the in-app shop screen opens.
        Tracking.TopMenuShop.send()
        val intent =
            requireActivity().packageManager.getLaunchIntentForPackage("com.example.shopapp")
        // With the app present, launchShopApp starts it.
        if (intent != null) {
            launchShopApp()
        } else {
            startActivity(Intent(activity, GolfShopActivity::class.java))
        }
    }

    /** ゴルフ場予約アプリを起動する。もしくはWebSiteに遷移する。 */
    internal fun transitionReserveApp() {
        // Same choice as the shop entry: launchYoyakuApp when the booking app's launch intent
        // exists, otherwise the in-app booking screen.
        Tracking.TopMenuYoyaku.send()
        val intent =
            requireActivity().packageManager.getLaunchIntentForPackage("com.example.reserveapp")

        // ActivityNotFoundException from either start is caught and ignored, so the tap then does
        // nothing.
        try {
            if (intent != null) {
                launchYoyakuApp()
            } else {
                startActivity(Intent(activity, GolfBookingActivity::class.java))
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * スコア入力
     */
    internal fun transitionScoreInput() {
        // A score in progress resumes through the temp data and course recovery; otherwise
        // MainActivity opens a new score input, which requires the host activity to be
        // MainActivity.
        Tracking.TopMenuScoreInput.send()
        if (viewModel.isDuringInputScore.value == true) {
            // Exceptions from this block are rethrown by the exception handler instead of being
            // dropped.
            launch(
                process = {
                    val existedTemp = viewModel.getExistedTemp()
                    if (existedTemp == null) {
                        // With no stored temp score, the score input opens directly without
                        // recovery.
                        CompeUtils.getInstance().moveToInput3(activity)
                    } else {
                        // The loading dialog is shown only for the recovery path and dismissed
                        // after every one of the three outcomes.
                        mLoading.showNow(childFragmentManager, LoadingDialogFragment.tag)
                        // Only a successful recovery restores the tee yard and opens the input;
                        // failure and offline outcomes show the matching dialog and stay on home.
                        when (val result = viewModel.validateAndUpdateScoreData(existedTemp.local_id)) {
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success -> {
                                viewModel.recoveryTeeYard(existedTemp.local_id)
                                CompeUtils.getInstance().moveToInput3(activity)
                            }
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Failure ->
                                homeDialogHelper.showFailedGetGolfCourseDataDialog(childFragmentManager, result)
                            ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork ->
                                homeDialogHelper.showNetworkOffGetGolfCourseDataDialog(childFragmentManager, result)
                        }
                        mLoading.dismiss()
                    }
                },
                exception = { throw it }
            )
        } else {
            (requireActivity() as MainActivity).showScoreInput()
        }
    }

    /**
     * コースマップ
     */
    private fun transitionCourseMap() {
        // Sends tracking and opens course selection with CLEAR_TOP; reached after the premium
        // check or from the premium plan dialog.
        Tracking.TopMenuCoursemap.send()
        startActivity(
            Intent(activity, CourseSelectActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    /**
     * ギア情報View遷移（外部WebView）
     */
    internal fun transitionGearItemWebView(item: GearNews) {
        // Routes a gear item link like transitionPresentWebView: gear ranking and score-up schemes
        // open inside the app, and other links open externally only while online.
        val scheme = URLScheme.getScheme(item.linkUrl)
        // Here the scheme's preferences are written before the Intent is built, while
        // transitionPresentWebView writes them inside apply; both run before startActivity.
        if (scheme == URLScheme.Scheme.GEAR_RANKING) {
            scheme.setSharedPreferences()
            startActivity(
                Intent(activity, scheme.target).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
        } else if (scheme?.isScoreUp() == true) {
            startActivity(
                Intent(activity, scheme.target).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    scheme.setIntent(this)
                }
            )
        } else {
            // Offline, the external link is not opened and the error dialog is shown instead.
            if (Utilities.isNetworkAvailable()) {
                Utilities.openURL(activity, item.linkUrl)
            } else {
                homeDialogHelper.showErrorNetwork(childFragmentManager)
            }
        }
    }

    /**
     * スコアアップ
     */
    internal fun transitionScoreUpItemWebView(link: String) {
        // Opens a score-up link externally, or shows the network error dialog when offline.
        if (Utilities.isNetworkAvailable()) {
            Utilities.openURL(activity, link)
        } else {
            homeDialogHelper.showErrorNetwork(childFragmentManager)
        }
    }

    /**
     * 画面下部のバナーをクリックしたときの処理
     * @param link 遷移先のURL
     */
    internal fun transitionBannerLink(link: String) {
        // No network check here, unlike the other link handlers.
        Utilities.openURL(activity, link)
    }

    /**
     * 棒グラフタップ
     */
    internal fun tapBarGraph(scoreBank: AbstractScoreBankParent) {
        // Routes a bar tap like scorePanelClickEvent, and also clears mIsLoaded so the next
        // onResume refreshes badges and coupons. A temp score shows the resume dialog, a normal
        // score is checked and recovered first, and any other score opens the summary. Exceptions
        // are dropped.
        launch(
            process = {
                Tracking.TopBarGraph.send()

                viewModel.mIsLoaded = false

                if (viewModel.hasTempScore(scoreBank)) {
                    homeDialogHelper.showResumeInputDialog(childFragmentManager)
                } else {
                    if (scoreBank is AbstractScoreBank) {
                        validAndUpdateNormalScoreData(scoreBank)
                    } else {
                        transitionInput4Summary(scoreBank)
                    }
                }
            },
            exception = {}
        )
    }

    /**
     * 競技チェック
     */
    internal fun validateCompeStatus() {
        // ネットワークチェック
        if (!Utilities.isNetworkAvailable(requireActivity())) {
            // Returns before the loading dialog appears, so nothing needs dismissing on this path.
            homeDialogHelper.showErrorNetwork(childFragmentManager)
            return
        }
        // Shown outside the coroutine and dismissed in both the success and the exception handler.
        mLoading.showNow(childFragmentManager, LoadingDialogFragment.tag)

        // Any exception maps to the Error status, which shows the error dialog.
        launch(
            process = {
                val status = viewModel.haveCompePlaned()
                mLoading.dismiss()
                transitionCompe(status)
            },
            exception = {
                mLoading.dismiss()
                transitionCompe(CompeModel.CompeAlertStatus.Error)
            }
        )
    }

    /**
     * ラウンドフィルターダイアログの処理.
     * ラウンドフィルターアイコンタップ時ダイアログ遷移を行う
     */
    internal fun showScoreFilterDialog() {
        // The dialog is built from the current filter data; its choice comes back through
        // selectRoundFilterCondition.
        homeDialogHelper.showScoreFilterDialog(childFragmentManager, viewModel.getRoundFilterData())
    }

    /**
     * Saves the coupon list's first visible position and pixel offset, reloads the coupons and
     * then restores that position through the adjustScroll callback, so a reload does not jump the
     * list back to the start.
     */
    private fun reloadPresentCouponToAdjustScroll() {
        // A layout manager other than LinearLayoutManager gives position 0 and no restore.
        val layoutManager = binding.presentCouponArea.recyclerPresentCoupon.layoutManager
        val currentPosition =
            (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // The child's left edge is shifted by the decoration margin so the offset matches the
        // decorated edge used by scrollToPositionWithOffset; a child left of 24 with an 8 px
        // margin gives 16. An empty list gives 0.
        val offset =
            binding.presentCouponArea.recyclerPresentCoupon.getChildAt(0)?.let {
                it.left -
                    resources.getDimensionPixelSize(
                        R.dimen.common_margin_small
                    )
            } ?: 0
        // Called back by the view model after the fetch, with the position and offset captured
        // above.
        viewModel.fetchPresentCoupon(adjustScroll = {
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                currentPosition,
                offset
            )
        })
    }

    /**
     * Slides the footer down by the value PointConverter.dp2Px gives for its height over 300 ms;
     * the scroll listener in initView compares against the same value.
     */
    private fun startFooterTranslateOut(view: View) {
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            PointConverter.dp2Px(binding.layoutFooter.height.toFloat()).toFloat()
        ).also {
            it.duration = 300
        }.start()
    }

    /**
     * Returns the footer to translation 0 over 300 ms, which lets the next scroll slide it out
     * again.
     */
    private fun startFooterTranslateIn(view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0F).also {
            it.duration = 300
        }.start()
    }

    /**
     * Launched for a result so saving the base line settings can reload the graph and scale
     * through resultGraphReload.
     */
    internal fun transitionGraphBaseLine() {
        Tracking.TopGraphGraphSetting.send()
        startForResult.launch(Intent(activity, GraphBaseLineActivity::class.java))
    }

    /**
     * Called by the line graph's scroll listener; it moves the slider and refreshes the years
     * label from the bar graph's current scroll offset.
     */
    internal fun updateSliderPosition(ratio: Float) {
        binding.viewGraphScrollSlider.updateSliderPosition(ratio)
        binding.barGraphLayout.layoutScoreBarGraphBinding.years.update(
            binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.computeHorizontalScrollOffset()
        )
    }

    /**
     * Same routing as tapBarGraph but without tracking or resetting mIsLoaded.
     */
    internal fun scorePanelClickEvent(scoreBank: AbstractScoreBankParent) {
        launch(
            process = {
                if (viewModel.hasTempScore(scoreBank)) {
                    homeDialogHelper.showResumeInputDialog(childFragmentManager)
                } else {
                    if (scoreBank is AbstractScoreBank) {
                        validAndUpdateNormalScoreData(scoreBank)
                    } else {
                        transitionInput4Summary(scoreBank)
                    }
                }
            },
            exception = {}
        )
    }

    /**
     * Checks and recovers a normal score's course data before opening its summary; on failure or
     * offline a single OK dialog uses result.code as the button id and result.name as the tag.
     */
    private fun validAndUpdateNormalScoreData(scoreBank: AbstractScoreBank) {
        // Shown outside the coroutine; dismissed at its end after whichever branch ran.
        mLoading.showNow(childFragmentManager, LoadingDialogFragment.tag)
        launch(
            process = {
                when (val result = viewModel.validateAndUpdateScoreData(scoreBank.local_id)) {
                    // The tee yard is restored only after a successful check, and the summary
                    // opens only after that.
                    ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success -> {
                        viewModel.recoveryTeeYard(scoreBank.local_id)
                        transitionInput4Summary(scoreBank)
                    }
                    ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Failure -> {
                        // The button id is result.code, so onResultVerticalButtonDialog just
                        // dismisses it, because no branch there matches that code.
                        val dialog =
                            VerticalButtonDialogFragment.newInstance(
                                R.string.recovery_3307_dialog_failure_title,
                                R.string.recovery_3307_dialog_failure_message,
                                arrayOf(
                                    VerticalButtonDialogItem.IdButton(
                                        R.string.common_ok,
                                        result.code
                                    )
                                )
                            )

                        // The status name is the dialog tag; a second dialog for the same status
                        // gets the same tag.
                        dialog.show(childFragmentManager, result.name)
                    }
                    ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork -> {
                        val dialog =
                            VerticalButtonDialogFragment.newInstance(
                                R.string.recovery_3307_dialog_network_off_title,
                                R.string.recovery_3307_dialog_network_off_message,
                                arrayOf(
                                    VerticalButtonDialogItem.IdButton(
                                        R.string.common_ok,
                                        result.code
                                    )
                                )
                            )
                        dialog.show(childFragmentManager, result.name)
                    }
                }
                mLoading.dismiss()
            },
            exception = { throw it }
        )
    }

    /**
     * Builds the summary screen parameters. Type 0 is a normal score and uses gc_id and local_id,
     * type 4 is a free score and uses score_no for both, and any other type throws.
     */
    private fun transitionInput4Summary(scoreBank: AbstractScoreBankParent) {
        val scoreType = viewModel.scoreType(scoreBank)

        // For a free score with score_no 57, gcId is 57 and localIdOrScoreNo is "57".
        val (gcId, localIdOrScoreNo) = when (scoreType) {
            0 ->
                (scoreBank as AbstractScoreBank).let { it.gc_id to it.local_id }
            // The cast can only succeed when scoreType matches the object's actual class, so the
            // type from the view model must agree with it.
            4 ->
                (scoreBank as AbstractScoreBankFree).let { it.score_no to it.score_no.toString() }
            else -> throw IllegalArgumentException("scoreBankがAbstractScoreBankFreeでもAbstractScoreBankでもない")
        }

        // Opens the summary for a result so a reload code from it refreshes the graph.
        startForResult.launch(
            Input4SummaryActivity.intentCommon(
                requireActivity(),
                Input4SummaryActivityParams(
                    scoreType,
                    scoreBank.compe_code,
                    scoreBank.compe_owner,
                    gcId,
                    scoreBank.idx,
                    scoreBank.event_id,
                    scoreBank.gdo_user_id,
                    LoginSession.getInstance().userId,
                    scoreBank.round_date,
                    scoreBank.round_date_master,
                    Input4SummaryActivity.LayoutPattern.ShowHomeButtonInMenu,
                    localIdOrScoreNo
                )
            )
        )
    }

    /**
     * Maps the competition status to a screen; only CompeLoginFirst passes the isStartFromTotal
     * flag, and Error shows an error dialog.
     */
    private fun transitionCompe(compeAlertStatus: CompeModel.CompeAlertStatus) {
        when (compeAlertStatus) {
            CompeModel.CompeAlertStatus.CompeLoginFirst -> {
                // Same login screen as CompeLogin, started with an extra flag.
                startActivity(Intent(requireActivity(), CompeLoginActivity::class.java).apply {
                    putExtra(CompeLoginActivity::isStartFromTotal, true)
                })
            }
            CompeModel.CompeAlertStatus.CompeLogin -> {
                startActivity(Intent(requireActivity(), CompeLoginActivity::class.java))
            }
            CompeModel.CompeAlertStatus.CompeList -> {
                startActivity(Intent(requireActivity(), CompeListActivity::class.java))
            }
            CompeModel.CompeAlertStatus.Error -> {
                homeDialogHelper.showErrorDialog(childFragmentManager)
            }
        }
    }

    /**
     * ショップアプリを起動する.
     */
    private fun launchShopApp() {
        // Only ActivityNotFoundException is caught, and it is ignored.
        try {
            var intent =
                requireContext().packageManager.getLaunchIntentForPackage("com.example.shopapp")
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
            } else {
                intent = null
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * 予約アプリを起動する。未インストールならストアを開く。
     */
    private fun launchYoyakuApp() {
        // Returns early when detached, since requireContext would throw.
        if (context == null) {
            return
        }
        try {
            val intent =
                requireContext().packageManager.getLaunchIntentForPackage("com.example.reserveapp")
            // With no launch intent, the store page for the booking app opens instead, in a new
            // task.
            if (intent == null) {
                val storeIntent = Intent(Intent.ACTION_VIEW)
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The market scheme URI goes to an installed store app; if none handles it the
                // exception is caught below.
                storeIntent.data = Uri.parse("market://details?id=com.example.reserveapp")
                startActivity(storeIntent)
                return
            }
            // The app opens through its URI scheme rather than the launch intent; the launch
            // intent only proves it is installed.
            val schemeIntent = Intent.parseUri("reserveapp://reserve.example", Intent.URI_INTENT_SCHEME)
            schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and adding BROWSABLE leaves resolution to the scheme, like a
            // link opened from a browser.
            schemeIntent.component = null
            startActivity(schemeIntent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: URISyntaxException) {
        }
    }

    /**
     * Opens the news app through its URI scheme when installed, otherwise the news web page;
     * returns early when detached.
     */
    private fun launchAppInstallOrWeb() {
        if (context == null) {
            return
        }
        val intent =
            requireContext().packageManager.getLaunchIntentForPackage("com.example.tourapp")
        try {
            // A missing app sends the user to the web page and ends the method.
            if (intent == null) {
                Utilities.openURL(
                    requireContext(),
                    "https://news.example/?car=score_app_top"
                )
                return
            }
            // Same scheme launch as launchYoyakuApp; parse and start failures are both caught and
            // ignored.
            val schemeIntent = Intent.parseUri("tourapp2://", Intent.URI_INTENT_SCHEME)
            schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            schemeIntent.component = null
            startActivity(schemeIntent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: URISyntaxException) {
        }
    }

    /**
     * ［フレンド］クリック時処理.
     */
    internal fun clickGolfFriend() {
        // Needs network and login; a logged-out user gets the not-logged-in dialog, whose positive
        // answer opens login and whose negative answer opens the friend page directly.
        if (Utilities.isNetworkAvailable()) {
            if (Utilities.isLogin()) {
                checkSyncCount()
            } else {
                homeDialogHelper.showNotLoggedInDialog(childFragmentManager)
            }
        } else {
            homeDialogHelper.showErrorNetwork(childFragmentManager)
        }
    }

    /**
     * Counts unsynced scores: zero opens the friend page at once, otherwise the sync dialog offers
     * to upload them first.
     */
    private fun checkSyncCount() {
        launch(
            process = {
                if (!Utilities.isNetworkAvailable()) {
                    // Checked again inside the coroutine; the early return ends only this block.
                    homeDialogHelper.showErrorNetwork(childFragmentManager)
                    return@launch
                }
                viewModel.fetchPostTargetScoreList()
                val totalCount = viewModel.unSyncCount()
                if (totalCount == 0) {
                    // 合計はゼロの場合は、一気に画面遷移
                    openBrowser()
                } else {
                    homeDialogHelper.showSyncDialog(childFragmentManager, totalCount)
                }
            },
            exception = {}
        )
    }

    /**
     * Opens the friend top URL from the view model in whatever app handles ACTION_VIEW; the end
     * point of the sync, abort and skip paths.
     */
    private fun openBrowser() {
        // ゴルフフレンドのトップをブラウザで開く
        val uri = Uri.parse(viewModel.golfFriendTopUrl())
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    // 中止ボタン
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        // Dismisses first, then forwards to the login dialog in case the code belongs to it.
        dismiss()
        // Every negative answer is forwarded, including those for the sync dialogs, since all
        // yes/no dialogs share this callback.
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
        when (resultCode) {
            // Declining the sync or the login still opens the friend page, without syncing or
            // logging in.
            SYNC_DIALOG,
            DIALOG_NOT_LOGGED_IN -> {
                openBrowser()
            }
        }
    }

    /**
     * Dismisses, forwards to the login dialog, then routes this fragment's own codes.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // Forwarded for every code, as with the negative button.
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
        when (resultCode) {
            SYNC_DIALOG -> {
                // スコア同期ロジック
                syncScore()
            }
            // After a finished, partly failed or aborted sync, a positive answer continues to the
            // friend page.
            NOT_SYNC_ALERT_DIALOG,
            SYNC_USER_ABORT_DIALOG,
            SYNC_ABORT_DIALOG,
            SYNC_COMPLETE_PARTIAL_ERROR_DIALOG -> {
                openBrowser()
            }

            RESUME_INPUT_DIALOG -> {
                transitionScoreInput()
            }

            // Opens the login dialog; only when an access token exists after login does it go on
            // to counting unsynced scores.
            DIALOG_NOT_LOGGED_IN -> {
                val login = DialogSocialLogin(context, childFragmentManager)
                // The login dialog is kept in dialogSocialLogin so yes/no callbacks raised while
                // it is open reach it.
                login.createLoginDialog { _ ->
                    if (LoginSession.getInstance().accessToken != null) {
                        checkSyncCount()
                    }
                }.apply {
                    show()
                }
                dialogSocialLogin = login
            }
        }
    }

    /**
     * Uploads normal scores, then free scores, updating a progress dialog; stops early on an
     * Abort-type result, then shows an outcome dialog and refreshes the graph.
     */
    private fun syncScore() {
        // Starts as Success so the checks after the loops treat an empty list as completed.
        var beforeState = SyncResultInfo(SyncScoreModel.SyncResult.Success)
        var successCount = 0
        var errorCount = 0

        // Records the last result and counts it; InvalidToken logs out and shows the login button
        // without counting as success or error.
        fun onResult(result: SyncResultInfo) {
            beforeState = result
            when (result.result) {
                SyncScoreModel.SyncResult.Success -> {
                    successCount++
                }
                // The cast to MutableLiveData requires shouldShowLoginButton to actually be
                // mutable.
                SyncScoreModel.SyncResult.InvalidToken -> {
                    viewModel.logout()
                    (viewModel.shouldShowLoginButton as MutableLiveData<Boolean>).value = true
                }
                else -> {
                    errorCount++
                }
            }
        }

        // Cancels any earlier sync job so two syncs never upload the same lists at once.
        syncScoreJob?.cancel()
        // The job is kept so onProgressAbort can cancel it; exceptions are dropped, so a failure
        // leaves the progress dialog to the abort path.
        syncScoreJob = launch(
            process = {
                val progressDialog =
                    homeDialogHelper.showSyncingDialog(
                        childFragmentManager,
                        viewModel.unSyncCount()
                    )

                progressDialog.setDownloaded(0)

                for (score in viewModel.postScoreBankList) {
                    // Each score is saved with the current login user id, read again for every
                    // score.
                    onResult(viewModel.saveScore(score, LoginSession.getInstance().userId))

                    // An Abort-type result ends the normal list and, through the check after the
                    // loop, skips the free list.
                    if (beforeState.result.resultType == SyncScoreModel.ResultType.Abort) {
                        break
                    }
                    // Progress counts successes plus errors; after 3 successes and 1 non-abort
                    // error it shows 4 of the unsynced total.
                    progressDialog.setDownloaded((successCount + errorCount))
                }

                if (beforeState.result.resultType != SyncScoreModel.ResultType.Abort) {
                    // Free scores are uploaded only when the normal list finished without an
                    // abort.
                    for (scoreFree in viewModel.postScoreBankFreeList) {
                        onResult(
                            viewModel.saveScoreFree(
                                scoreFree,
                                LoginSession.getInstance().userId
                            )
                        )

                        if (beforeState.result.resultType == SyncScoreModel.ResultType.Abort) {
                            break
                        }
                        progressDialog.setDownloaded((successCount + errorCount))
                    }
                }

                progressDialog.dismiss()

                if (beforeState.result.resultType == SyncScoreModel.ResultType.Abort) {
                    // An abort caused by NoNetwork shows the network dialog; any other abort shows
                    // the abort dialog.
                    if (beforeState.result == SyncScoreModel.SyncResult.NoNetwork) {
                        homeDialogHelper.showErrorNetwork(childFragmentManager)
                    } else {
                        homeDialogHelper.showAbortDialog(childFragmentManager)
                    }
                } else {
                    // With 3 successes and 1 non-abort error the partial dialog reports 3 and 1;
                    // no errors shows the complete dialog.
                    if (errorCount == 0) {
                        homeDialogHelper.showSyncCompleteDialog(childFragmentManager)
                    } else {
                        homeDialogHelper.showSyncCompletePartialErrorDialog(
                            childFragmentManager,
                            successCount,
                            errorCount
                        )
                    }
                }

                // グラフを更新する
                updateGraph()
            },
            exception = {}
        )
    }

    /**
     * Called from the progress dialog's abort; cancels the sync job, closes the dialog and tells
     * the user.
     */
    override fun onProgressAbort(dismiss: () -> Unit) {
        // Once cancelled, the job's own result dialog may not appear, so the abort dialog is shown
        // here instead.
        syncScoreJob?.cancel()
        dismiss()
        homeDialogHelper.showSyncUserAbortDialog(childFragmentManager)
        // Refreshes the graph here so scores saved before the abort are shown.
        updateGraph()
    }

    /**
     * 画面リフレッシュ
     *
     * @param result Intent　Result
     */
    private fun resultGraphReload(result: ActivityResult) {
        // Only RESULT_GRAPH_RELOAD (1_001) triggers a refresh; other codes are ignored.
        if (result.resultCode == RESULT_GRAPH_RELOAD) {
            // 画面リフレッシュ
            updateGraph()
            // A missing or false scale extra only reloads the graph; true also reloads the base
            // line type and scale.
            result.data?.getBooleanExtra(HOME_BAR_SCALE_UPDATE, false)?.let { isUpdate ->
                if (isUpdate) {
                    viewModel.updateBaseLineType()
                    // スケールを更新する
                    viewModel.updateScale()
                }
            }
        }
    }

    /**
     * 画面リフレッシュ
     */
    fun updateGraph() {
        // バーグラフのアダプタをリセット
        binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.adapter = null
        // The bar adapter is cleared before the reset and fetch; the showGraphDataList observer
        // redraws when the new list arrives.
        viewModel.resetGraph()
        viewModel.fetchScoreGraphData()
    }

    /**
     * Pads the graph top and the container bottom for system bars and display cutouts.
     */
    private fun offsetStatusBarAndSystemBarHeight() {
        // The listener sits on scoreContainer but also pads graphContainer, so both follow each
        // inset change.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scoreContainer) { _, windowInsets ->
            val insets =
                windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
            binding.graphContainer.updatePadding(top = insets.top)
            binding.scoreContainer.updatePadding(bottom = insets.bottom)
            // Returning CONSUMED keeps the same insets from being applied again by child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}
