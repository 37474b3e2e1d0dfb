/*
 * Shows a zoomable golf-style scorecard whose data comes from ScoreCardViewModel, and offers pinch
 * zoom, a cycle of fixed display patterns, an analysis-pattern toggle, saving a captured image and
 * moving to Input3Activity. Every scaling path (changeScaleScoreCard, changeDisplayData,
 * scaleChange) first computes a scale. It then calls resizeScoreCardLayouts so that scroll
 * containers and spacer views match the visual size, and then calls fetchSizeAndDataChange, which
 * applies scaleX/scaleY, sets scroll ranges and may persist the setting. The shared field
 * defaultHeight is captured lazily from the first measured card height, and each calculation
 * depends on it. The title row and hole area keep their horizontal scroll in step through two
 * cross-wired listeners, which are detached whenever the card fits the screen width.
 */
package jp.co.fennevo.reserve.score.presentation.view.scorecard

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityScoreCardBinding
import jp.co.fennevo.reserve.score.databinding.LayoutCaptureScoreCardBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.capture
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.scorecard.PinchGestureView
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.scorecard.InputScoreCardSetting
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel

class ScoreCardActivity : BaseActivity(), YesNoDialogFragment.YesNoDialogClickListener, VerticalButtonDialogClickListener, PinchGestureView.ScaleChangeListener {
    /**
     * Ordinals double as dialog result codes (Denied=0, StrongDenied=1, SaveConfirmDialog=2), and
     * onClickPositiveButton maps a code back with values()[resultCode], so reordering these
     * constants changes which branch a dialog button reaches.
     */
    enum class StoragePermissionAndConfirmResult {
        Denied, StrongDenied, SaveConfirmDialog
    }
    override val screenTrackingData: Tracking
        get() = Tracking.ScoreCardScreen

    companion object {
        /**
         * The key strings are identical to the names of the Extra-delegated properties declared
         * below.
         */
        const val PARAMS_DB_INDEX = "dbIndex"
        const val PARAMS_SCORE_BANK_TYPE = "scoreBankType"

        const val PARAMS_COMPE_CODE = "compeCode"
        const val PARAMS_COMPE_OWNER = "compeOwner"

        const val PARAMS_IS_FROM_COMPE_DETAIL = "isFromCompeDetail"

        /**
         * Button ids for the save-result dialogs; onResultVerticalButtonDialog acts only on
         * INFO_DIALOG_CONFIRM, so these ids just dismiss their dialog.
         */
        private const val SAVED_SCORE_CARD_CAPTURE_SUCCESS = 2000
        private const val SAVED_SCORE_CARD_CAPTURE_FAILURE = 2001
        private const val INFO_DIALOG_CONFIRM = 1000

        /**
         * Fixed zoom factors used by the Magnification125 and Magnification150 display patterns in
         * changeScaleScoreCard.
         */
        private const val MAGNIFICATION_125 = 1.25f
        private const val MAGNIFICATION_150 = 1.50f
    }

    /**
     * Lazy, so the first read (in fetchScoreData) also builds viewModel; it is null when
     * editingStatus is Other, which makes fetchScoreData skip restoring a saved zoom.
     */
    private val keepScoreCardSetting: InputScoreCardSetting? by lazy {
        if (editingStatus != ScoreCardViewModel.EditStatus.Other) {
            viewModel.getKeepScoreCardSetting
        } else {
            null
        }
    }

    /**
     * Read from the launching intent; localIdOrScoreNo must be present because the viewModel
     * factory applies !! to it when the view model is first built.
     */
    val localIdOrScoreNo: String? by Extra()
    val dbIndex: Int by Extra()
    val scoreBankType: Int by Extra()
    val compeCode: String? by Extra()
    val compeOwner: String? by Extra()
    /**
     * The argument given to Extra is the value used when the intent lacks that extra.
     */
    val editingStatus: ScoreCardViewModel.EditStatus by Extra(ScoreCardViewModel.EditStatus.Other)
    val isFromCompeDetail: Boolean by Extra(false)
    val transitionSourceClassName: String? by Extra<String?>(null)

    private val binding: ActivityScoreCardBinding by lazy {
        ActivityScoreCardBinding.inflate(layoutInflater)
    }
    /**
     * Holds the off-screen capture layout while a save is pending; captureAndSaveScoreCard sets it
     * back to null once the bitmap is taken.
     */
    private var layoutCaptureScoreCardBinding: LayoutCaptureScoreCardBinding? = null

    /**
     * The factory lambda passes the intent extras into the ScoreCardViewModel constructor, and
     * provide(this) ties the instance to this activity.
     */
    private val viewModel: ScoreCardViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { ScoreCardViewModel(localIdOrScoreNo!!, dbIndex, scoreBankType, compeCode, compeOwner, editingStatus, isFromCompeDetail) },
            ScoreCardViewModel::class
        ).provide(this)
    }
    private val loadingDialog: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    /**
     * Reads the unscaled laid-out width on every access; scaleX does not change it, so it is the
     * base for every fit-to-screen ratio.
     */
    private val scoreCardWidth get() = binding.layoutScoreCardOneRound.width.toFloat()

    /**
     * Unscaled height of layoutScoreCard, captured by whichever scaling path runs first; 0 means
     * it has not been captured yet.
     */
    private var defaultHeight = 0
    /**
     * Fit-to-width scale recorded when the analysis pattern changes; changeDisplayData compares it
     * with the current scaleX to tell whether the user has zoomed.
     */
    private var lastMinimumScale = 1.0f

    /**
     * Attached to the hole-area scroll view (see setClickAction) and makes the title row follow
     * it; the inequality check stops the two listeners from scrolling each other endlessly.
     */
    private val titleAreaScrollChangeListener = View.OnScrollChangeListener { _, scrollX, _, _, _ ->
        if (scrollX != binding.horizontalScrollTitle.scrollX) {
            binding.horizontalScrollTitle.smoothScrollTo(scrollX, 0)
        }
    }
    /**
     * The reverse direction: attached to the title scroll view, it moves the hole area
     * horizontally and keeps that view's current scrollY.
     */
    private val holeAreaScrollChangeListener = View.OnScrollChangeListener { _, scrollX, _, _, _ ->
        if (scrollX != binding.scoreCardHorizontalScrollView.scrollX) {
            binding.scoreCardHorizontalScrollView.smoothScrollTo(
                    scrollX,
                    binding.scoreCardHorizontalScrollView.scrollY
            )
        }
    }

    /**
     * Single lazy instance; its button id routes to onResultVerticalButtonDialog, which clears the
     * preference flag so the dialog is not shown again.
     */
    private val infoDialogFragment by lazy {
        VerticalButtonDialogFragment.newInstance(
            R.string.scorecard_dialog_title,
            R.string.scorecard_dialog_message,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, INFO_DIALOG_CONFIRM)
            )
        )
    }

    override val csScreenName: String = CSAnalytics.Screen.ScoreCard.japanese

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner is set before data is bound so that LiveData expressions in the
        // layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // ステータスバー高さ分のオフセット
        binding.root.offsetStatusBarAndSystemBarHeight()

        binding.vm = viewModel
        binding.rowClickListener = object : ScoreCardRowClickListener {
            override fun onRowClick(roundType: RoundType, holeIndex: Int) {
                // Because && binds tighter than ||, this returns for compe-detail launches or when
                // scoreBankType is neither 1 nor 5; for example type 5, not from compe detail,
                // proceeds to the input screen.
                if (isFromCompeDetail || scoreBankType != 1 && scoreBankType != 5) {
                    return
                }
                // The row's index goes through viewModel.adjustClickHoleIndex before being sent as
                // the hole extra.
                transitionInputScore(viewModel.adjustClickHoleIndex(roundType, holeIndex))
            }
        }
        // Runs on every change of the analysis pattern, including the first value. Example: a
        // screen of 1080 px and a card of 1620 px give a minimum of 0.667, so the user can zoom
        // out until the whole card fits the width.
        viewModel.isAnalysisDisplayPattern.observe(this) {
            lastMinimumScale = Utilities.getInstance().getScreenWidth(this) / scoreCardWidth
            // launch takes the work block and an error handler; errors from this wait are ignored.
            launch({
                // The predicate returns true while the pinch view has no visible rectangle on
                // screen.
                viewModel.awaitVisibleLayout {
                    // スコアカードが表示されるまで待機
                    !binding.pinchGestureView.getGlobalVisibleRect(Rect())
                }
                // 画面幅分にズームアウト可能な最小値を設定する
                binding.pinchGestureView.setMinimumScale(
                        Utilities.getInstance().getScreenWidth(this) / scoreCardWidth
                )
            }, {})
        }
        setClickAction()
        fetchScoreData()

        // ユーザー名・同組者名マスク
        CSAnalytics.mask(
            binding.includeLayoutTitle.userNameTxt,
            binding.includeLayoutTitle.firstFellowNameTxt,
            binding.includeLayoutTitle.secondFellowNameTxt,
            binding.includeLayoutTitle.thirdFellowNameTxt,
        )
    }

    /**
     * Shows the loading dialog with showNow, so the later dismissNow calls find it attached.
     * Restores any kept zoom, then shows the info dialog when the preference flag is still set.
     */
    private fun fetchScoreData() {
        loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        launch({
            viewModel.getAndFetchCourseInfo(keepScoreCardSetting?.isAnalysisPattern)

            keepScoreCardSetting?.let {
                // Applying the saved rate to scaleX before changeDisplayData matters: that method
                // keeps the current scaleX when it exceeds the fit-to-width scale, so a saved zoom
                // survives the recalculation.
                binding.layoutScoreCard.scaleX = it.displayRate
                binding.layoutScoreCard.scaleY = it.displayRate
                binding.layoutTitleArea.scaleX = it.displayRate
                binding.layoutTitleArea.scaleY = it.displayRate

                viewModel.awaitVisibleLayout {
                    // スコアカードが表示されるまで待機
                    !binding.includeLayoutTitle.root.getGlobalVisibleRect(Rect())
                }
                changeDisplayData()
            }
            loadingDialog.dismissNow()

            // The info dialog appears only while the stored flag is true, only outside compe
            // detail, and only for scoreBankType 1 or 5, which are the same types that allow row
            // clicks.
            if (AppSharedPreferences().SCORE_CARD_DIALOG_SHOW && !isFromCompeDetail) {
                if (scoreBankType == 1 ||  scoreBankType == 5) {
                    infoDialogFragment.show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
                }
            }
        }, {
            // On failure the loading dialog is dismissed and the message is only logged; no error
            // dialog is shown.
            loadingDialog.dismissNow()
            it.localizedMessage?.let { localizedMessage ->
                Log.d("SCORE_APP-2331", localizedMessage)
            }
        })
    }

    private fun setClickAction() {
        binding.includeScoreCardHeader.editLabelTxt.setOnClickListener {
            checkForReInputTransition()
        }

        binding.btnTransition.setOnClickListener {
            // Compares against the simple class name passed in the extras; when launched from
            // CourseMapActivity this button opens the input screen, and otherwise it just closes
            // this screen.
            if (transitionSourceClassName == CourseMapActivity::class.simpleName) {
                transitionInputScore()
            } else {
                finish()
            }
        }
        binding.btnSizeChangeDisplay.setOnClickListener {
            // Advances to the next DisplayPattern in declaration order and wraps from
            // Magnification150 back to Normal.
            viewModel.currentDisplayType = if (viewModel.currentDisplayType == ScoreCardViewModel.DisplayPattern.Magnification150) {
                ScoreCardViewModel.DisplayPattern.Normal
            } else {
                ScoreCardViewModel.DisplayPattern.values()[viewModel.currentDisplayType.ordinal + 1]
            }
            changeScaleScoreCard()
        }

        binding.btnPatternChangeDisplay.setOnClickListener {
            // Toggles only when a value exists; the cast is needed because the property is exposed
            // as LiveData, and if it is not mutable nothing changes. Setting the value also fires
            // the observer from onCreate, which recomputes lastMinimumScale.
            viewModel.isAnalysisDisplayPattern.value?.let {
                (viewModel.isAnalysisDisplayPattern as? MutableLiveData)?.value = !it
                launch({
                    viewModel.awaitVisibleLayout {
                        // スコアカードが表示されるまで待機
                        !binding.includeLayoutTitle.root.getGlobalVisibleRect(Rect())
                    }
                    changeDisplayData()
                }, {})
            }
        }

        binding.btnSaveScoreCard.setOnClickListener {
            val confirmSave = {
                val dialog = YesNoDialogFragment.newInstance(
                    StoragePermissionAndConfirmResult.SaveConfirmDialog.ordinal,
                    R.string.scorecard_save_confirm_title,
                    R.string.scorecard_save_confirm_message,
                    R.string.common_no_jp,
                    R.string.common_save
                )
                dialog.showNow(supportFragmentManager, YesNoDialogFragment.tag)
            }
            // From API 33 the save confirmation is shown directly; older versions first request
            // WRITE_EXTERNAL_STORAGE, and the enum ordinals serve as the codes for the denial
            // dialogs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                confirmSave()
            } else {
                checkStoragePermission(StoragePermissionAndConfirmResult.Denied.ordinal, StoragePermissionAndConfirmResult.StrongDenied.ordinal, confirmSave)
            }
        }

        // Cross-wired on purpose: each listener is installed on the view opposite to the one it
        // scrolls.
        binding.scoreCardHorizontalScrollView.setOnScrollChangeListener(titleAreaScrollChangeListener)
        binding.horizontalScrollTitle.setOnScrollChangeListener(holeAreaScrollChangeListener)
        // This activity receives pinch scale changes through scaleChange.
        binding.pinchGestureView.setOnPinchGestureListener(this)
    }

    /**
     * Applies viewModel.currentDisplayType. It first sets the horizontal scroll behaviour, then
     * computes the scale and layout sizes, then applies them along with a vertical offset.
     */
    private fun changeScaleScoreCard() {
        if (defaultHeight == 0) {
            defaultHeight = binding.layoutScoreCard.height
        }
        val defaultTitleAreaHeight = resources.getDimension(R.dimen.score_card_common_row_height)

        when (viewModel.currentDisplayType) {
            // In MatchWidth the card exactly fits the screen, so both views are scrolled to 0,
            // sync is detached, and touch listeners that return true consume touches to block
            // horizontal dragging.
            ScoreCardViewModel.DisplayPattern.MatchWidth -> {
                binding.scoreCardHorizontalScrollView.setOnScrollChangeListener(null)
                binding.horizontalScrollTitle.setOnScrollChangeListener(null)
                binding.scoreCardHorizontalScrollView.scrollTo(0, 0)
                binding.horizontalScrollTitle.scrollTo(0, 0)
                binding.scoreCardHorizontalScrollView.setOnTouchListener { _, _ -> true }
                binding.horizontalScrollTitle.setOnTouchListener { _, _ -> true }
            } else -> {
                binding.scoreCardHorizontalScrollView.setOnScrollChangeListener(titleAreaScrollChangeListener)
                binding.horizontalScrollTitle.setOnScrollChangeListener(holeAreaScrollChangeListener)
                binding.scoreCardHorizontalScrollView.setOnTouchListener(null)
                binding.horizontalScrollTitle.setOnTouchListener(null)
            }
        }

        // Each branch sizes the layouts and yields a pair of (scale, translationY for
        // verticalScrollView).
        val (newScale, verticalTranslationY) =  when(viewModel.currentDisplayType) {
            ScoreCardViewModel.DisplayPattern.Normal -> {
                resizeScoreCardLayouts(
                    horizontalScrollTitleHeight = defaultTitleAreaHeight.toInt(),
                    scoreCardLayoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                    scaleAdjustViewTitleWidth = 0,
                    scaleAdjustViewHoleByHoleWidth = 0,
                    scaleAdjustViewHoleByHoleHeight = 0
                )
                Pair(1.0f, 0f)
            }
            ScoreCardViewModel.DisplayPattern.MatchHeight -> {
                // paddingHeight is how far the title row currently exceeds its base height.
                // Example: a viewport of 1200, padding 0, a card of 700 and floating padding of
                // 100 give 1200/800 = 1.5, and any value above 1.5 is capped to 1.5.
                val paddingHeight = binding.horizontalScrollTitle.height - defaultTitleAreaHeight
                val heightScale = (binding.verticalScrollView.height + paddingHeight) / (binding.layoutScoreCardOneRound.height + binding.floatingPaddingView.height)
                val fixScale = if (heightScale > 1.5f) 1.5f else heightScale
                val fixedTitleHeight = defaultTitleAreaHeight * fixScale
                val expandHeight = defaultHeight * fixScale
                resizeScoreCardLayouts(
                    horizontalScrollTitleHeight = fixedTitleHeight.toInt(),
                    scoreCardLayoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                    scaleAdjustViewTitleWidth = (binding.layoutScoreCardOneRound.width * fixScale).toInt(),
                    scaleAdjustViewHoleByHoleWidth = (binding.layoutScoreCardOneRound.width * fixScale).toInt(),
                    scaleAdjustViewHoleByHoleHeight = (expandHeight - defaultHeight).toInt()
                )
                Pair(fixScale, 0f)
            }
            // The scale makes the scaled card width equal the screen width; only the vertical
            // spacer grows by the extra height.
            ScoreCardViewModel.DisplayPattern.MatchWidth -> {
                val widthScale = Utilities.getInstance().getScreenWidth(this) / scoreCardWidth
                val expandHeight = defaultHeight * widthScale
                resizeScoreCardLayouts(
                    horizontalScrollTitleHeight = defaultTitleAreaHeight.toInt(),
                    scoreCardLayoutHeight = expandHeight.toInt(),
                    scaleAdjustViewTitleWidth = 0,
                    scaleAdjustViewHoleByHoleWidth = 0,
                    scaleAdjustViewHoleByHoleHeight = (expandHeight - defaultHeight).toInt()
                )
                // A negative offset shifts the content up by the amount the title row shrinks; for
                // example a row of 100 at scale 0.8 gives -20.
                Pair(widthScale, defaultTitleAreaHeight * widthScale - defaultTitleAreaHeight)
            }
            ScoreCardViewModel.DisplayPattern.Magnification125 -> {
                // Example: a defaultHeight of 800 becomes 1000, so the hole spacer gets the extra
                // 200 px, and the title spacers take the card width × 1.25 so the scroll range
                // covers the enlarged card.
                val expandHeight = defaultHeight * MAGNIFICATION_125
                val expandExtraTitleHeight = defaultTitleAreaHeight * MAGNIFICATION_125
                resizeScoreCardLayouts(
                    horizontalScrollTitleHeight = expandExtraTitleHeight.toInt(),
                    scoreCardLayoutHeight = expandHeight.toInt(),
                    scaleAdjustViewTitleWidth = (binding.layoutScoreCardOneRound.width * MAGNIFICATION_125).toInt(),
                    scaleAdjustViewHoleByHoleWidth = (binding.layoutScoreCardOneRound.width * MAGNIFICATION_125).toInt(),
                    scaleAdjustViewHoleByHoleHeight = (expandHeight - defaultHeight).toInt()
                )
                Pair(MAGNIFICATION_125, 0f)
            }
            ScoreCardViewModel.DisplayPattern.Magnification150 -> {
                val expandHeight = defaultHeight * MAGNIFICATION_150
                val expandExtraTitleHeight = defaultTitleAreaHeight * MAGNIFICATION_150
                resizeScoreCardLayouts(
                    horizontalScrollTitleHeight = expandExtraTitleHeight.toInt(),
                    scoreCardLayoutHeight = expandHeight.toInt(),
                    scaleAdjustViewTitleWidth = (binding.layoutScoreCardOneRound.width * MAGNIFICATION_150).toInt(),
                    scaleAdjustViewHoleByHoleWidth = (binding.layoutScoreCardOneRound.width * MAGNIFICATION_150).toInt(),
                    scaleAdjustViewHoleByHoleHeight = (expandHeight - defaultHeight).toInt()
                )
                Pair(MAGNIFICATION_150, 0f)
            }
        }
        // Scale is applied after the layouts are resized. Every branch except MatchWidth resets
        // translationY to 0, and the pinch view is told the new scale so the next pinch starts
        // from it.
        fetchSizeAndDataChange(scaleRate = newScale)
        binding.verticalScrollView.translationY = verticalTranslationY
        binding.pinchGestureView.updateCurrentScale(newScale)
    }

    /**
     * Re-fits the card after data or pattern changes: it uses the fit-to-width scale unless the
     * user has zoomed in further.
     */
    private fun changeDisplayData() {
        if (defaultHeight == 0) {
            defaultHeight = binding.layoutScoreCard.height
        }
        var scale = Utilities.getInstance().getScreenWidth(this) / scoreCardWidth
        // 画面幅に合わせた倍率より拡大されている場合は現在の倍率を維持する
        if (lastMinimumScale != binding.layoutScoreCard.scaleX && !(scale >= binding.layoutScoreCard.scaleX)) {
            scale = binding.layoutScoreCard.scaleX
        }
        val fixWidth = binding.layoutScoreCardOneRound.width * scale
        // The title row only grows: the factor is floored at 1, so zooming out leaves its height
        // at the base dimension.
        val titleAreaHeight = (resources.getDimension(R.dimen.score_card_common_row_height) * if (scale > 1f) scale else 1f).toInt()
        resizeScoreCardLayouts(
            horizontalScrollTitleHeight = titleAreaHeight,
            scoreCardLayoutHeight = (defaultHeight * scale).toInt(),
            scaleAdjustViewTitleWidth = fixWidth.toInt(),
            scaleAdjustViewHoleByHoleWidth = fixWidth.toInt(),
            scaleAdjustViewHoleByHoleHeight = (defaultHeight * scale - defaultHeight).toInt()
        )
        // Clamps horizontal scroll to the new overflow; for example a card of 1620 at scale 1.0 on
        // a 1080 screen allows at most 540.
        val maxScrollX = (scoreCardWidth * scale - Utilities.getInstance().getScreenWidth(this)).toInt()
        if (binding.scoreCardHorizontalScrollView.scrollX > maxScrollX) {
            binding.scoreCardHorizontalScrollView.scrollX = maxScrollX
        }
        fetchSizeAndDataChange(scaleRate = scale)
        binding.pinchGestureView.updateCurrentScale(scale)
    }

    /**
     * Applies a scale. Each scroll view receives whether the scaled content exceeds its viewport
     * and the overflow in pixels; then both layouts are scaled, and the result may be saved.
     */
    private fun fetchSizeAndDataChange(scaleRate: Float) {
        binding.horizontalScrollTitle.isScrollEnabled(
            scoreCardWidth * scaleRate > Utilities.getInstance().getScreenWidth(this), // スクロール有効か
            (scoreCardWidth * scaleRate - Utilities.getInstance().getScreenWidth(this)).toInt()
        )
        binding.scoreCardHorizontalScrollView.isScrollEnabled(
            scoreCardWidth * scaleRate > Utilities.getInstance().getScreenWidth(this), // スクロール有効か
            (scoreCardWidth * scaleRate - Utilities.getInstance().getScreenWidth(this)).toInt()
        )
        // Example: a defaultHeight of 800, floating padding of 100 and scale 1.5 give 1350 against
        // a 1200 viewport, so vertical scrolling is enabled with a range of 150.
        binding.verticalScrollView.isScrollEnabled(
            (defaultHeight + binding.floatingPaddingView.height) * scaleRate > binding.verticalScrollView.height, // スクロール有効か
            ((defaultHeight + binding.floatingPaddingView.height) * scaleRate).toInt() - binding.verticalScrollView.height
        )
        binding.layoutScoreCard.scaleX = scaleRate
        binding.layoutScoreCard.scaleY = scaleRate
        binding.layoutTitleArea.scaleX = scaleRate
        binding.layoutTitleArea.scaleY = scaleRate

        if (editingStatus != ScoreCardViewModel.EditStatus.Other && !isFromCompeDetail) {
            // Saves the scale just set and the analysis flag, which keepScoreCardSetting restores
            // on the next visit; compe-detail launches and the Other status never save.
            viewModel.updateKeepScoreCardSetting(InputScoreCardSetting(binding.layoutScoreCard.scaleX, viewModel.isAnalysisDisplayPattern.value ?: false))
        }
    }

    /**
     * scaleX/scaleY do not change a view's measured size, so these layout params resize the scroll
     * containers and spacer views to match the visual size; assigning layoutParams requests a new
     * layout.
     */
    private fun resizeScoreCardLayouts(horizontalScrollTitleHeight: Int, scoreCardLayoutHeight: Int, scaleAdjustViewTitleWidth: Int, scaleAdjustViewHoleByHoleWidth: Int, scaleAdjustViewHoleByHoleHeight: Int) {
        binding.horizontalScrollTitle.apply {
            layoutParams = layoutParams.apply {
                height = horizontalScrollTitleHeight
            }
        }
        binding.scaleAdjustViewTitle.apply {
            layoutParams = layoutParams.apply {
                width = scaleAdjustViewTitleWidth
            }
        }
        binding.scoreCardHorizontalScrollView.apply {
            layoutParams = layoutParams.apply {
                height = scoreCardLayoutHeight
            }
        }
        binding.scaleAdjustViewHoleByHole.apply {
            layoutParams = layoutParams.apply {
                width = scaleAdjustViewHoleByHoleWidth
                height = scaleAdjustViewHoleByHoleHeight
            }
        }
    }

    /**
     * Asks the view model to create a temporary score record; on success it opens the input
     * screen, and when one already exists it shows an error dialog instead.
     */
    private fun checkForReInputTransition() {
        loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        launch({
            when (viewModel.createScoreBankTemp()) {
                ScoreCardViewModel.TransitionCheckResult.CreateScoreTempSuccess -> {
                    loadingDialog.dismiss()
                    transitionInputScore()
                }
                ScoreCardViewModel.TransitionCheckResult.IsExistedTemp -> {
                    loadingDialog.dismiss()
                    val title = getString(R.string.common_notice)
                    val msg = getString(R.string.common_error_registering_msg)
                    val dialog = ErrorDialogFragment.newInstance(title, msg)
                    dialog.showNow(supportFragmentManager, ErrorDialogFragment.tag)
                }
            }
        }, {
            // RuntimeExceptions are rethrown, which leaves the loading dialog showing; other
            // exceptions only dismiss it.
            if (it is RuntimeException) {
                throw it
            } else {
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * holeIndex stays at -1 when the input screen is opened without a tapped row.
     */
    private fun transitionInputScore(holeIndex: Int = -1) {
        val intent = Intent(this, Input3Activity::class.java)
        // With CLEAR_TOP, an Input3Activity already in the task comes to the front with the
        // activities above it removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1)

        // Type 0 or 1 is sent as 1 and every other type as 5.
        intent.putExtra("SCORE_BANK_TYPE", if(scoreBankType == 0 || scoreBankType == 1) {
            1
        } else {
            5
        })

        intent.putExtra("SCORE_BANK_COMPE_CODE", compeCode)
        intent.putExtra("SCORE_BANK_COMPE_OWNER", compeOwner)
        intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", holeIndex)
        intent.putExtra("localIdOrScoreNo", localIdOrScoreNo)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", dbIndex)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.gcId)
        intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.roundDate)
        intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1)

        startActivity(intent)
        // This screen finishes after starting input, so returning from input does not come back
        // here.
        finish()
    }

    /**
     * Builds both denial dialogs up front and hands them to the listener; onAllowed runs only when
     * the permission is granted. The plain-denial dialog reports through
     * onResultVerticalButtonDialog, where it is just dismissed.
     */
    private fun checkStoragePermission(deniedResultCode: Int, strongResultCode: Int, onAllowed: (() -> Unit)) {
        val dialogDenied = VerticalButtonDialogFragment.newInstance(
                R.string.permission_error_title_share_score,
                R.string.permission_error_msg_share_score,
                arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, deniedResultCode))
        )
        val dialogStrongDenied = YesNoDialogFragment.newInstance(
                strongResultCode,
                R.string.permission_error_title_share_score,
                R.string.permission_error_strong_msg_share_score,
                R.string.common_close,
                R.string.permission_error_label_setting_change
        )
        checkPermission(Permissions.WRITE_EXTERNAL_STORAGE, object : FragmentActivityListener<AppCompatActivity>(this, dialogDenied, dialogStrongDenied) {
            override fun allow() = onAllowed()
        })
    }

    /**
     * Every negative button, including "close" on the strong-denial dialog, just dismisses.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * このアプリのシステム設定画面（権限の変更）を開く
     */
    private fun goToPermissionSetting() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        // Every yes/no dialog shown here must use an enum ordinal as its code, because
        // values()[resultCode] throws for any other value.
        val result = StoragePermissionAndConfirmResult.values()[resultCode]

        when(result) {
            StoragePermissionAndConfirmResult.StrongDenied -> {
                goToPermissionSetting()
            }
            StoragePermissionAndConfirmResult.SaveConfirmDialog -> {
                // Inflates a separate capture layout into layoutIncludeCaptureArea, binds the same
                // view model, masks names, and captures it once layout is complete.
                loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)

                launch({
                    val layoutScore = LayoutCaptureScoreCardBinding.inflate(layoutInflater)

                    binding.layoutIncludeCaptureArea.addView(layoutScore.layoutCaptureScoreCard.rootView)
                    layoutScore.vm = viewModel

                    // ユーザー名・同組者名マスク
                    CSAnalytics.mask(
                        layoutScore.layoutCaptureTitle.userNameTxt,
                        layoutScore.layoutCaptureTitle.firstFellowNameTxt,
                        layoutScore.layoutCaptureTitle.secondFellowNameTxt,
                        layoutScore.layoutCaptureTitle.thirdFellowNameTxt,
                    )

                    val target = layoutScore.layoutCaptureScoreCard
                    // レイアウト済みならすぐにキャプチャし、未レイアウトならレイアウト完了後にキャプチャする
                    if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
                        captureAndSaveScoreCard(target)
                    } else {
                        target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // The listener removes itself first, so the capture runs only once
                                // even if layout changes again.
                                v?.removeOnLayoutChangeListener(this)
                                captureAndSaveScoreCard(layoutScore.layoutCaptureScoreCard)
                            }
                        })
                    }
                    // The binding is kept here until captureAndSaveScoreCard removes the view and
                    // clears it.
                    layoutCaptureScoreCardBinding = layoutScore
                }, {
                    dismiss()
                })
            }
            else -> {}
        }
        // The confirm dialog closes right away, and the capture and save continue inside the
        // launched block.
        dismiss()
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Only the info dialog's result clears the flag.
        if (resultCode == INFO_DIALOG_CONFIRM) {
            // With the flag false, fetchScoreData no longer shows the info dialog on later visits.
            AppSharedPreferences().SCORE_CARD_DIALOG_SHOW = false
        }
        dismiss()
    }

    /**
     * Renders the capture view to a bitmap and saves it through the content resolver on API 29+,
     * or through the plain overload otherwise. It then removes the temporary view, dismisses
     * loading and reports the result.
     */
    private fun captureAndSaveScoreCard(captureArea: View) {
        val bitmap = captureArea.capture
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.saveCapture(bitmap, contentResolver)
        } else {
            viewModel.saveCapture(bitmap)
        }
        binding.layoutIncludeCaptureArea.removeAllViews()
        layoutCaptureScoreCardBinding = null
        loadingDialog.dismiss()
        // Both result dialogs use ids that onResultVerticalButtonDialog only dismisses.
        when (result) {
            true -> {
                VerticalButtonDialogFragment.newInstance(
                        R.string.scorecard_saved_success_title,
                        R.string.scorecard_saved_success_message,
                        arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, SAVED_SCORE_CARD_CAPTURE_SUCCESS))
                ).show(supportFragmentManager, "finish_dialog")
            }
            false -> {
                VerticalButtonDialogFragment.newInstance(
                        R.string.scorecard_saved_failure_title,
                        R.string.scorecard_saved_failure_message,
                        arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, SAVED_SCORE_CARD_CAPTURE_FAILURE))
                ).show(supportFragmentManager, "error_dialog")
            }
        }
    }


    /**
     * Bound to the layout as rowClickListener in onCreate, which supplies the implementation.
     */
    interface ScoreCardRowClickListener {
        fun onRowClick(roundType: RoundType, holeIndex: Int)
    }

    /**
     * scaleFactor is an absolute target scale, compared against the current scaleX. Scroll sync is
     * detached while positions are adjusted so the programmatic scrolls do not echo between the
     * views.
     */
    override fun scaleChange(scaleFactor: Float, focusPoint: PointF) {
        if (defaultHeight == 0) {
            defaultHeight = binding.layoutScoreCard.height
        }

        binding.scoreCardHorizontalScrollView.setOnScrollChangeListener(null)
        binding.horizontalScrollTitle.setOnScrollChangeListener(null)

        val fixWidth = binding.layoutScoreCardOneRound.width * scaleFactor
        val screenWidth = Utilities.getInstance().getScreenWidth(this)

        // How far the focus point moves when going from the old scale to the new one. Example:
        // focus x 400, old 1.0, new 1.2 gives 80, so scrollX increases by 80 to keep that point
        // under the fingers.
        val focusPointDiff = PointF(focusPoint.x * scaleFactor - focusPoint.x * binding.layoutScoreCard.scaleX, focusPoint.y * scaleFactor - focusPoint.y * binding.layoutScoreCard.scaleY)
        // Space between the scaled content's right edge and the screen edge. Example: a 1080
        // screen, a 1296 card and scrollX 300 give 1080 - 996 = 84, so the branch below subtracts
        // max(diff, 84).
        val horizontalLimit = screenWidth - (fixWidth - binding.scoreCardHorizontalScrollView.scrollX).toInt()
        // The same measure vertically, using the scaled card plus floating padding against the
        // viewport height.
        val verticalLimit = (binding.verticalScrollView.height - (defaultHeight * scaleFactor + binding.floatingPaddingView.height - binding.verticalScrollView.scrollY)).toInt()

        if (binding.scoreCardHorizontalScrollView.scrollX > 0 && horizontalLimit >= 0) {
            binding.scoreCardHorizontalScrollView.scrollX -= maxOf(focusPointDiff.x.toInt(), horizontalLimit)
        } else {
            binding.scoreCardHorizontalScrollView.scrollX += focusPointDiff.x.toInt()
        }

        if (binding.horizontalScrollTitle.scrollX > 0 && horizontalLimit >= 0) {
            binding.horizontalScrollTitle.scrollX -= maxOf(focusPointDiff.x.toInt(), horizontalLimit)
        } else {
            binding.horizontalScrollTitle.scrollX += focusPointDiff.x.toInt()
        }

        if (binding.verticalScrollView.scrollY > 0 && verticalLimit >= 0) {
            binding.verticalScrollView.scrollY -= maxOf(focusPointDiff.y.toInt(), verticalLimit)
        } else {
            binding.verticalScrollView.scrollY += focusPointDiff.y.toInt()
        }

        // As in changeDisplayData, the title height grows with zoom but is never reduced below its
        // base dimension.
        val titleAreaHeight = (resources.getDimension(R.dimen.score_card_common_row_height) * if (scaleFactor > 1f) scaleFactor else 1f ).toInt()
        resizeScoreCardLayouts(
            horizontalScrollTitleHeight = titleAreaHeight,
            scoreCardLayoutHeight = (defaultHeight * scaleFactor).toInt(),
            scaleAdjustViewTitleWidth = fixWidth.toInt(),
            scaleAdjustViewHoleByHoleWidth = fixWidth.toInt(),
            scaleAdjustViewHoleByHoleHeight = (defaultHeight * scaleFactor - defaultHeight).toInt()
        )

        this.fetchSizeAndDataChange(scaleRate = scaleFactor)

        // Horizontal sync and dragging are re-enabled only when the scaled card is wider than the
        // screen; otherwise touches are consumed to block horizontal scrolling.
        if (fixWidth > screenWidth) {
            binding.scoreCardHorizontalScrollView.setOnScrollChangeListener(titleAreaScrollChangeListener)
            binding.horizontalScrollTitle.setOnScrollChangeListener(holeAreaScrollChangeListener)
            binding.horizontalScrollTitle.setOnTouchListener(null)
            binding.scoreCardHorizontalScrollView.setOnTouchListener(null)
        } else {
            binding.scoreCardHorizontalScrollView.setOnScrollChangeListener(null)
            binding.horizontalScrollTitle.setOnScrollChangeListener(null)
            binding.scoreCardHorizontalScrollView.setOnTouchListener { _, _ -> true }
            binding.horizontalScrollTitle.setOnTouchListener { _, _ -> true }
        }
        // 縮小時はタイトル行が縮んだ分だけ上にずらす
        val disableHeight = resources.getDimension(R.dimen.score_card_common_row_height) * scaleFactor - resources.getDimension(R.dimen.score_card_common_row_height)
        // Example: a row of 100 at scale 0.8 gives -20 and shifts the content up; at 1.3 the
        // difference is positive, so no offset is applied.
        binding.verticalScrollView.translationY = if (disableHeight > 0) 0f else disableHeight
    }
}
