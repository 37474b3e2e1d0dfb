/*
 * Lets the user choose a score from score history, lay it over a photo in one of three frames, and
 * save or share the composed image. onCreate wires the view model, frame and rotation events,
 * observers and buttons, shows the photo-selection fragment, and then either opens score selection
 * or loads the score already known. The view model holds the chosen score, the selected photo URI,
 * the frame type and display flags, and the fragments swapped into the operation area use the same
 * state. isLayoutMode records which fragment is shown and picks the tracking events. Save and
 * share each go through a yes/no dialog whose resultCode picks the action, and both capture the
 * share layout as a bitmap.
 */
package jp.co.fennevo.reserve.score.presentation.view.photo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import java.io.File
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityScorePhotoBinding
import jp.co.fennevo.reserve.score.extension.capture
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity
import jp.co.fennevo.reserve.score.repository.BitmapUtils
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.history.ScoreHistoryViewModel
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel

/**
 * スコアフォト画面。写真選択モード（ScorePhotoThumbnailFragment）とレイアウトモード
 * （ScorePhotoLayoutModeFragment）を切り替え、スコアカードを重ねた画像を保存・シェアする
 */
class ScorePhotoActivity : BaseActivity(), YesNoDialogFragment.YesNoDialogClickListener {

    private val binding: ActivityScorePhotoBinding by lazy { ActivityScorePhotoBinding.inflate(layoutInflater) }

    /**
     * The fragments get the same instance through ViewModelProvider(requireActivity()).
     */
    private val viewModel: ScorePhotoViewModel by lazy {
        GeneralAndroidViewModelFactory({ ScorePhotoViewModel() }, ScorePhotoViewModel::class).provide(this)
    }

    /**
     * Also chooses between the layout and select screen-tracking data.
     */
    private var isLayoutMode = false

    override val csScreenName: String = CSAnalytics.Screen.ScorePhoto.japanese

    override val screenTrackingData: Tracking
        get() = if (isLayoutMode) Tracking.ScorePhotoLayout else Tracking.ScorePhotoSelect

    /**
     * The score is replaced and reloaded only for RESULT_OK with a readable RequiredScoreInfo.
     * Otherwise the current score stays; if there is none yet, as when the first selection is
     * canceled, the screen closes.
     */
    private val selectScoreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val scoreInfo = result.data?.getSerializableExtra("REQUIRED_SCORE_INFO") as? ScorePhotoViewModel.RequiredScoreInfo
        if (result.resultCode == RESULT_OK && scoreInfo != null) {
            viewModel.scoreInfo = scoreInfo
            loadScoreData()
        } else if (viewModel.scoreInfo == null) {
            // スコアが選ばれなければ表示できない
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        binding.viewModel = viewModel
        // Extras reach the view model before the scoreInfo check below, which decides whether
        // score selection opens.
        intent.extras?.let { viewModel.setInfo(it) }

        // The title is the one in the layout.
        binding.headerView.setVisibleButton(true, false)
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)
        // The back button sends a different event in each mode before closing.
        binding.headerView.setLeftButtonOnClick {
            (if (isLayoutMode) Tracking.ScorePhotolayoutBack else Tracking.ScorePhotoSelectBack).send()
            finish()
        }

        setUpFrameEvents()
        setUpObserver()
        setUpButtons()
        // The screen always starts in photo-selection mode.
        showOperation(isLayout = false)

        // Without a score, the history screen opens, and its result arrives in
        // selectScoreLauncher.
        if (viewModel.scoreInfo == null) {
            transitionSelectScore()
        } else {
            loadScoreData()
        }
    }

    private fun setUpFrameEvents() {
        val canvas = binding.frameCanvas
        // Shows only the matching frame among the three; null hides them all.
        fun showFrame(frame: View?) {
            listOf(canvas.layoutFrameTypeA.root, canvas.layoutFrameTypeB.root, canvas.layoutFrameTypeC.root).forEach {
                it.visibility = if (it == frame) View.VISIBLE else View.GONE
            }
        }
        viewModel.showTypeAEvent = { showFrame(canvas.layoutFrameTypeA.root) }
        viewModel.showTypeBEvent = { showFrame(canvas.layoutFrameTypeB.root) }
        viewModel.showTypeCEvent = { showFrame(canvas.layoutFrameTypeC.root) }
        viewModel.hiddenEvent = { showFrame(null) }
        // Works on the bitmap on screen, so rotations add up: four events return to the first
        // orientation. Nothing happens if no BitmapDrawable is shown.
        viewModel.imageRotationEvent = {
            // The selected photo is turned 90 degrees clockwise.
            (binding.shareImagePhoto.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                binding.shareImagePhoto.setImageBitmap(
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, true)
                )
            }
        }

        // Applies the frame type already stored in the view model once, so it shows at start.
        when (viewModel.frameType) {
            ScorePhotoViewModel.FrameType.TypeA -> viewModel.showTypeAEvent()
            ScorePhotoViewModel.FrameType.TypeB -> viewModel.showTypeBEvent()
            ScorePhotoViewModel.FrameType.TypeC -> viewModel.showTypeCEvent()
            ScorePhotoViewModel.FrameType.Hidden -> viewModel.hiddenEvent()
        }
    }

    private fun setUpObserver() {
        viewModel.selectedPhotoPath.observe(this) { uri ->
            // The photo is decoded at the size of the photo area, corrected by its Exif rotation.
            contentResolver.openFileDescriptor(uri, "r")?.use {
                // Uses the larger side of the photo area, at least 1 so a not-yet-measured 0×0
                // area still gives a valid size; a 1080×720 area gives 1080.
                val size = binding.photoArea.width.coerceAtLeast(binding.photoArea.height).coerceAtLeast(1)
                binding.shareImagePhoto.setImageBitmap(viewModel.createBitmapRotateCorrection(size, it.fileDescriptor))
            }
            // Once a photo is chosen, the select button is hidden and the photo becomes the active
            // image.
            viewModel.shouldShowPhotoSelectedButton.value = false
            viewModel.isActivePhoto.value = true
            viewModel.activeImageButton.value = ScorePhotoViewModel.ImageType.Photo
        }
        viewModel.isActivePhoto.observe(this) { isPhoto ->
            val showPhoto = isPhoto && viewModel.selectedPhotoPath.value != null
            binding.shareImagePhoto.visibility = if (showPhoto) View.VISIBLE else View.INVISIBLE
            binding.imgDefaultPhoto.visibility = if (showPhoto) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setUpButtons() {
        binding.selectScore.setOnClickListener {
            (if (isLayoutMode) Tracking.ScorePhotolayoutScoreList else Tracking.ScorePhotoSelectScore).send()
            transitionSelectScore()
        }
        // The camera button only switches back to photo-selection mode.
        binding.startCamera.setOnClickListener {
            (if (isLayoutMode) Tracking.ScorePhotolayoutCamera else Tracking.ScorePhotoSelectCamera).send()
            showOperation(isLayout = false)
        }
        // Switching to photo mode with this button sends no tracking event.
        binding.imageMode.setOnClickListener { showOperation(isLayout = false) }
        binding.layoutMode.setOnClickListener {
            Tracking.ScorePhotoSelectLayout.send()
            showOperation(isLayout = true)
        }
        binding.btnPhotoSelected.setOnClickListener { showOperation(isLayout = false) }
        // Sends the mode-specific, the general and the CS save events, then asks for confirmation.
        binding.saveImage.setOnClickListener {
            (if (isLayoutMode) Tracking.ScorePhotolayoutDl else Tracking.ScorePhotoSelectDl).send()
            Tracking.ScorePhotoDl.send()
            CSAnalytics.Screen.ScorePhotoDialogCreatedImageSaveConfirm.send()
            showConfirmDialog(SAVE_CONFIRM_DIALOG)
        }
        // Same sequence as save, with share events and the share result code.
        binding.runShare.setOnClickListener {
            (if (isLayoutMode) Tracking.ScorePhotolayoutShare else Tracking.ScorePhotoSelectShare).send()
            Tracking.ScorePhotoShare.send()
            CSAnalytics.Screen.ScorePhotoDialogShareImageSaveConfirm.send()
            showConfirmDialog(SHARE_CONFIRM_DIALOG)
        }
    }

    /**
     * 下部の操作エリアを写真選択 / レイアウトに切り替える
     */
    private fun showOperation(isLayout: Boolean) {
        // Set before tracking is sent below, so screenTrackingData reports the new mode.
        isLayoutMode = isLayout
        val fragment: Fragment = if (isLayout) ScorePhotoLayoutModeFragment.newInstance() else ScorePhotoThumbnailFragment.newInstance()
        // A new fragment replaces the old one on every call, even when the mode does not change.
        supportFragmentManager.beginTransaction().replace(R.id.operationArea, fragment).commit()
        binding.imageMode.isSelected = !isLayout
        binding.layoutMode.isSelected = isLayout
        // On creation the screen is sent by onResume.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) screenTrackingData.send()
    }

    private fun transitionSelectScore() {
        // The history screen is told it was opened from score photo.
        selectScoreLauncher.launch(Intent(this, ScoreHistoryActivity::class.java).also {
            it.putExtra(ScoreHistoryActivity::prevScreenIdx, ScoreHistoryViewModel.SCORE_PHOTO)
        })
    }

    private fun loadScoreData() {
        // Does nothing without a score; free score-bank entries and others load through different
        // view-model calls.
        val scoreInfo = viewModel.scoreInfo ?: return
        launch({
            if (scoreInfo.scoreBankType == Constant.TYPE_SCORE_BANK_FREE) {
                viewModel.loadFreeScoreData()
            } else {
                viewModel.loadNormalScoreData()
            }
        }, {
            // Any load failure shows a generic error dialog.
            ErrorDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.common_occurrence_error))
                .showNow(supportFragmentManager, ErrorDialogFragment.tag)
        })
    }

    private fun showConfirmDialog(resultCode: Int) {
        // Save and share use the same title and message; the tag includes the result code.
        YesNoDialogFragment.newInstance(
            resultCode,
            getString(R.string.scorecard_save_confirm_title),
            getString(R.string.scorecard_save_confirm_message),
            getString(R.string.common_cancel),
            getString(R.string.common_ok)
        ).show(supportFragmentManager, "confirm_dialog_$resultCode")
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // The layout is captured once, after the dialog is dismissed, and is used by both
        // branches.
        val bitmap = binding.shareImageLayout.capture
        when (resultCode) {
            SAVE_CONFIRM_DIALOG -> {
                Tracking.ScorePhotoDlYes.send()
                // Success shows the success dialog; failure shows the failure dialog.
                viewModel.saveCapture(bitmap, contentResolver, {
                    CSAnalytics.Screen.ScorePhotoDialogCreatedImageSaveCompleted.send()
                    showResultDialog(true)
                }, { showResultDialog(false) })
            }
            SHARE_CONFIRM_DIALOG -> {
                Tracking.ScorePhotoShareYes.send()
                // Share first saves the image like save does, then writes it again to a file in
                // shareImage; a failed save stops the share.
                viewModel.saveCapture(bitmap, contentResolver, {
                    CSAnalytics.Screen.ScorePhotoDialogShareImageSaveCompleted.send()
                    shareImage(bitmap)
                }, { showResultDialog(false) })
            }
        }
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        (if (resultCode == SAVE_CONFIRM_DIALOG) Tracking.ScorePhotoDlNo else Tracking.ScorePhotoShareNo).send()
    }

    private fun showResultDialog(isSuccess: Boolean) {
        // ErrorDialogFragment is also used to report success, with the success strings.
        ErrorDialogFragment.newInstance(
            getString(if (isSuccess) R.string.scorecard_saved_success_title else R.string.scorecard_saved_failure_title),
            getString(if (isSuccess) R.string.scorecard_saved_success_message else R.string.scorecard_saved_failure_message)
        ).showNow(supportFragmentManager, ErrorDialogFragment.tag)
    }

    /**
     * アプリ内に書き出した画像を FileProvider 経由でシェアする
     */
    private fun shareImage(bitmap: Bitmap) {
        val file = BitmapUtils.saveFileToSdcard(bitmap, BitmapUtils.STR_SCORECARD_FILE_NAME)
        // A null path means the file could not be written, so sharing stops with an error.
        if (file == null) {
            ErrorDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.mess_share_fail))
                .showNow(supportFragmentManager, ErrorDialogFragment.tag)
            return
        }
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                // Grants the receiving app read access to the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The authority "$packageName.fileprovider" has to match a FileProvider declared
                // by the app, or getUriForFile throws.
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@ScorePhotoActivity, "$packageName.fileprovider", File(file)))
            }
            // The chooser has no title; if no app can receive it, the tap is ignored.
            startActivity(Intent.createChooser(sharingIntent, null))
        } catch (e: ActivityNotFoundException) {
        }
    }

    companion object {
        /**
         * The codes tell the two dialogs apart; the negative callback treats anything but 1 as
         * share.
         */
        private const val SAVE_CONFIRM_DIALOG = 1
        private const val SHARE_CONFIRM_DIALOG = 2
    }
}
