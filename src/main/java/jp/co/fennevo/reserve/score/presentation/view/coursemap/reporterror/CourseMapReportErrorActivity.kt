/*
 * Shows a screen for reporting a mistake in a golf course map. The user picks the holes the report
 * is about and one or more error kinds, then sends it through the ViewModel and sees a completion
 * dialog. The three companion factories build the launching Intent for the three entry points. A
 * courseIdNo of -1 (extra absent) marks the score-input entry, which shows only the hole grid; the
 * other entries offer a radio choice between the given target hole and the grid. Selection state
 * lives in the ViewModel and the views only mirror it, while three observed values re-evaluate the
 * send button.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.reporterror

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCourseMapReportErrorBinding
import jp.co.fennevo.reserve.score.databinding.LayoutMapReportErrorSelectHoleBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror.CourseMapReportErrorViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror.SelectedCourseData

class CourseMapReportErrorActivity :
    BaseActivity(),
    VerticalButtonDialogClickListener {

    companion object {
        /**
         * Bundle key telling onCreate whether to restore the "select hole" radio choice after the
         * activity is recreated.
         */
        private const val STATE_SELECT_HOLE_MODE = "state_select_hole_mode"

        /**
         * SCORE入力画面からの遷移
         */
        fun intentWithScore(
            context: Context,
            gcId: Int,
            index: Int,
            localIdOrScoreNo: String,
            scoreBankType: Int
        ): Intent =
            Intent(context, CourseMapReportErrorActivity::class.java).apply {
                // No courseIdNo is put here, so the courseIdNo extra falls back to -1 and
                // fromInput4Summary() is true, giving the score-input layout with only the hole
                // grid.
                putExtra(CourseMapReportErrorActivity::gcId, gcId)
                putExtra(CourseMapReportErrorActivity::index, index)
                putExtra(CourseMapReportErrorActivity::localIdOrScoreNo, localIdOrScoreNo)
                putExtra(CourseMapReportErrorActivity::scoreBankType, scoreBankType)
                putExtra(CourseMapReportErrorActivity::fromCourseMap, false)
            }

        /**
         * SCORE入力画面＞コースマップからの遷移
         */
        fun intentWithScoreAndTargetHole(
            context: Context,
            gcId: Int,
            index: Int,
            courseIdNo: Int,
            inoutType: String?,
            holeIdNo: Int,
            localIdOrScoreNo: String,
            scoreBankType: Int,
            fromCourseMap: Boolean
        ): Intent =
            Intent(context, CourseMapReportErrorActivity::class.java).apply {
                putExtra(CourseMapReportErrorActivity::gcId, gcId)
                putExtra(CourseMapReportErrorActivity::index, index)
                putExtra(CourseMapReportErrorActivity::courseIdNo, courseIdNo)
                // inoutType may be null here, unlike intentOnlyCourseMap, and fromCourseMap is
                // passed through rather than fixed.
                putExtra(CourseMapReportErrorActivity::inoutType, inoutType)
                putExtra(CourseMapReportErrorActivity::holeIdNo, holeIdNo)
                putExtra(CourseMapReportErrorActivity::localIdOrScoreNo, localIdOrScoreNo)
                putExtra(CourseMapReportErrorActivity::scoreBankType, scoreBankType)
                putExtra(CourseMapReportErrorActivity::fromCourseMap, fromCourseMap)
            }

        /**
         * コースマップのみからの遷移
         */
        fun intentOnlyCourseMap(
            context: Context,
            gcId: Int,
            index: Int,
            courseIdNo: Int,
            inoutType: String,
            holeIdNo: Int,
            selectedCourseList: Array<SelectedCourseData>
        ): Intent =
            Intent(context, CourseMapReportErrorActivity::class.java).apply {
                putExtra(CourseMapReportErrorActivity::gcId, gcId)
                putExtra(CourseMapReportErrorActivity::index, index)
                putExtra(CourseMapReportErrorActivity::courseIdNo, courseIdNo)
                putExtra(CourseMapReportErrorActivity::inoutType, inoutType)
                putExtra(CourseMapReportErrorActivity::holeIdNo, holeIdNo)
                // The cast makes the array of SelectedCourseData go into the Intent as a
                // Serializable value; localIdOrScoreNo and scoreBankType are not put, so those
                // extras are absent on this entry.
                putExtra(CourseMapReportErrorActivity::selectedCourseList, selectedCourseList as Serializable)
                putExtra(CourseMapReportErrorActivity::fromCourseMap, true)
            }
    }

    /**
     * Guards the send button against repeated taps; set on tap and cleared by the send's second
     * launch block or by updateSendButton.
     */
    private var isSending = false

    private val binding: ActivityCourseMapReportErrorBinding by lazy {
        ActivityCourseMapReportErrorBinding.inflate(layoutInflater)
    }

    /**
     * ゴルフ場SEQ
     */
    val gcId by Extra(-1)

    /**
     * コースマップ呼び出しID
     */
    val index by Extra(-1)

    /**
     * コースマップからの遷移か否か
     */
    val fromCourseMap by Extra(true)

    /**
     * 課題選択元のコースID
     */
    val courseIdNo by Extra(-1)

    /**
     * 課題選択元のアウトorイン
     */
    val inoutType by Extra<String>(null)

    /**
     * 課題選択元のホール番号
     */
    val holeIdNo by Extra(-1)

    /**
     * 選択されたコース情報列
     */
    val selectedCourseList by Extra<Array<SelectedCourseData>>()

    /**
     * Roundあたりのユニークキー
     */
    val localIdOrScoreNo by Extra<String>()

    /**
     * スコアの種類
     */
    val scoreBankType by Extra(-1)

    /**
     * The initial mode matches what initLayout shows. The score-input entry has only the hole
     * grid, so it starts in SelectHole; every other entry starts with the target-hole radio
     * checked, so it starts in TargetHole.
     */
    private val viewModel: CourseMapReportErrorViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { CourseMapReportErrorViewModel(
                gcId, // ゴルフ場seq
                index, // コースマップ呼び出しID
                if (fromInput4Summary()) CourseMapReportErrorViewModel.SelectReportCourseHoleMode.SelectHole
                else CourseMapReportErrorViewModel.SelectReportCourseHoleMode.TargetHole
            ) },
            CourseMapReportErrorViewModel::class
        ).provide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets data-binding expressions in the layout observe LiveData with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        initHeader(getString(R.string.course_map_report_error_title), true, false)
        // initLayout must run before the restore click below, since the selectHoleContainer click
        // listener is only attached there.
        initLayout()
        // Replays the user's earlier radio choice by clicking it. This resets the radio images,
        // container visibility and ViewModel mode together. On the score-input entry the saved
        // flag is always false, so no click happens.
        if (savedInstanceState?.getBoolean(STATE_SELECT_HOLE_MODE) == true) {
            binding.selectHoleContainer.performClick()
        }
        // Observers are attached after layout setup, so the first updateSendButton call sees the
        // mode already set.
        observer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // True only on the target/select entries when the hole grid is showing, which happens only
        // after the "select hole" radio was chosen.
        outState.putBoolean(STATE_SELECT_HOLE_MODE, !fromInput4Summary() && binding.courseContainer.visibility == View.VISIBLE)
    }

    /**
     * The only dialog shown here is the post-send one with a single OK button, so any result just
     * closes it and the screen stays open.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * 送信ボタンの更新
     */
    private fun updateSendButton() {
        // Enabled state and look come only from isActiveSendButton, and this is re-run whenever
        // any of the three observed values changes. A changed selection is a new report, which
        // may be sent.
        isSending = false
        if (viewModel.isActiveSendButton()) {
            binding.sendButton.background = ResourcesCompat.getDrawable(resources, R.drawable.border_8dp_radius_background_0070e0, null)
            binding.sendButton.setTextColor(getColor(R.color.C_FFFFFF))
            binding.sendButton.isEnabled = true
        } else {
            binding.sendButton.background = ResourcesCompat.getDrawable(resources, R.drawable.border_8dp_radius_background_e0e0e0, null)
            binding.sendButton.setTextColor(getColor(R.color.C_B0B0B0))
            binding.sendButton.isEnabled = false
        }
    }

    /**
     * コンテンツの初期化
     */
    private fun initLayout() {
        // 対象コースの指定がない場合は、スコアからの遷移
        if (fromInput4Summary()) {
            // 指定ホール＋選択ホール用のレイアウトを非表示
            binding.selectReportCourseHoleContainer.visibility = View.GONE
            // 選択ホール用のみ表示
            binding.courseContainer.visibility = View.VISIBLE

        } else {
            // 指定ホール＋選択ホール用のレイアウトを表示
            binding.selectReportCourseHoleContainer.visibility = View.VISIBLE
            // The hole grid stays hidden until the "select hole" radio is chosen. Its visibility
            // also serves as the saved radio state in onSaveInstanceState.
            binding.courseContainer.visibility = View.GONE

            binding.targetHoleContainer.setOnClickListener {
                // The two radio images are swapped by hand, so each click handler must set both to
                // keep exactly one checked.
                viewModel.updateSelectReportCourseHole(CourseMapReportErrorViewModel.SelectReportCourseHoleMode.TargetHole)

                binding.targetHole.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.radio_button_checked_24dp_0070e0))
                binding.selectHole.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.radio_button_unchecked_24dp_808080))

                binding.courseContainer.visibility = View.GONE
            }

            binding.selectHoleContainer.setOnClickListener {
                viewModel.updateSelectReportCourseHole(CourseMapReportErrorViewModel.SelectReportCourseHoleMode.SelectHole)

                binding.targetHole.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.radio_button_unchecked_24dp_808080))
                binding.selectHole.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.radio_button_checked_24dp_0070e0))

                binding.courseContainer.visibility = View.VISIBLE

            }
        }

        // Everything below waits for getGolfCourse to return, so until then the send button has no
        // click listener and the grids and error chips are neither filled nor wired. The second
        // block passed to launch is empty here.
        launch({
            // ゴルフ場名・コース一覧を取得する
            val (golfCourseName, holeList) = viewModel.getGolfCourse(localIdOrScoreNo, scoreBankType, selectedCourseList)

            binding.sendButton.setOnClickListener {
                // A tap is ignored while a send is running or after one has completed, until the
                // selection changes. The completion dialog appears only after sendToFirebase returns.
                if (isSending) return@setOnClickListener
                // Set before launching the send, so a second tap arriving before the send finishes
                // is dropped by the check above.
                isSending = true
                launch({
                    // レポートの送信を行う
                    viewModel.sendToFirebase(golfCourseName, courseIdNo, inoutType, holeIdNo, fromCourseMap)

                    // 送信完了モーダルを出す
                    VerticalButtonDialogFragment.newInstance(
                        R.string.course_map_report_post_send_dialog_title,
                        R.string.course_map_report_post_send_dialog_body,
                        arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, 0))
                    ).show(supportFragmentManager, "post_send_dialog")
                }, {
                    // launch's second block clears the flag so the button accepts a new tap.
                    isSending = false
                })
            }

            // 課題選択画面側画面設定 ゴルフ場名を指定
            binding.golfCourseName.text = golfCourseName

            // 対象のコース名とホール番号を表示させる
            binding.targetCourseName.text = "${holeList.firstOrNull { it.courseIdNo == courseIdNo }?.courseName}・${holeIdNo}${getString(R.string.course_map_header_h)}"

            // ホール設定
            holeList.forEach { data ->
                val selectHole = LayoutMapReportErrorSelectHoleBinding.inflate(layoutInflater)
                // Each course in holeList gets its own inflated block holding nine hole cells plus
                // frontAnyHole.
                selectHole.courseName.text = data.courseName

                // Cell order sets hole numbers: position 0 is hole 1 and position 8 is hole 9.
                val holeLayoutList = listOf(
                    selectHole.hole1,
                    selectHole.hole2,
                    selectHole.hole3,
                    selectHole.hole4,
                    selectHole.hole5,
                    selectHole.hole6,
                    selectHole.hole7,
                    selectHole.hole8,
                    selectHole.hole9
                )

                // The first child of each cell is taken as its label TextView, so the cell layout
                // must put the TextView first or the cast fails.
                holeLayoutList.forEachIndexed { index, holeLayout ->
                    val holeText = holeLayout.children.first() as TextView

                    selectHoleEvent(
                        holeLayout,
                        holeText,
                        data.courseIdNo,
                        data.courseName,
                        data.inoutType,
                        index + 1
                    )
                }

                // frontAnyHoleにはホール番号10としてイベントを登録する
                selectHoleEvent(
                    selectHole.frontAnyHole,
                    selectHole.frontAnyHole,
                    data.courseIdNo,
                    data.courseName,
                    data.inoutType,
                    10
                )

                // コースのホール数を超えるホール表示を非表示にする
                ((data.holeList.size) until holeLayoutList.size).forEach {
                    // Hides cells past the course's hole count. For example, a course with 6 holes
                    // hides positions 6 to 8, which are holes 7 to 9. With 9 or more holes the
                    // range is empty and nothing is hidden.
                    holeLayoutList[it].visibility = View.GONE
                }

                // The filled block is appended to courseContainer, so courses appear in holeList
                // order.
                binding.courseContainer.addView(selectHole.root)
            }

            // エラーの種類選択
            val diffList = listOf(
                binding.diffAll,
                binding.diffElseMap,
                binding.diffGreen,
                binding.diffHazard,
                binding.diffHeightDiff,
                binding.diffTee,
                binding.diffTeeNotEnough,
                binding.diffDistance,
                binding.diffGps,
                binding.diffPar,
                binding.diffYard,
                binding.diffUpdatedCourse,
                binding.diffOther,
            )

            // Pairs views with ErrorAttribute by position, so diffList order must follow the
            // enum's declaration order and the enum needs at least 13 entries, or the lookup
            // throws.
            diffList.forEachIndexed { index, view -> selectErrorAttributeEvent(view, CourseMapReportErrorViewModel.ErrorAttribute.entries[index]) }

        }, {
        })
    }

    /**
     * ホール選択時のイベント
     */
    private fun selectHoleEvent(
        holeView: View,
        holeTextView: TextView,
        courseIdNo: Int,
        courseName: String,
        inoutType: String,
        holeNo: Int
    ) {
        // A click toggles the hole in the ViewModel, then reads back existsHole to decide the
        // highlight, so the view shows the stored state rather than its own guess.
        holeView.setOnClickListener {
            viewModel.updateSelectedHoleDataList(courseIdNo, courseName, inoutType, holeNo)
            if (viewModel.existsHole(courseIdNo, inoutType, holeNo)) {
                holeTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.border_16dp_radius_background_0070e0, null)
                holeTextView.setTextColor(getColor(R.color.C_FFFFFF))
            } else {
                holeTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.border_16dp_radius_background_ffffff, null)
                holeTextView.setTextColor(getColor(R.color.C_000000))
            }
        }
        // Initial paint for a hole already selected in the ViewModel, such as after recreation.
        // Unselected cells keep the look they were inflated with.
        if (viewModel.existsHole(courseIdNo, inoutType, holeNo)) {
            holeTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.border_16dp_radius_background_0070e0, null)
            holeTextView.setTextColor(getColor(R.color.C_FFFFFF))
        }
    }

    /**
     * エラー種類選択時のイベント
     */
    private fun selectErrorAttributeEvent(
        errorAttributeTextView: TextView,
        errorAttribute: CourseMapReportErrorViewModel.ErrorAttribute
    ) {
        // Same toggle-then-read-back pattern as selectHoleEvent, applied to an error kind.
        errorAttributeTextView.setOnClickListener {
            viewModel.updateErrorAttribute(errorAttribute)
            if (viewModel.existsErrorAttribute(errorAttribute)) {
                errorAttributeTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.border_16dp_radius_background_0070e0, null)
                errorAttributeTextView.setTextColor(getColor(R.color.C_FFFFFF))
            } else {
                errorAttributeTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.border_16dp_radius_background_ffffff, null)
                errorAttributeTextView.setTextColor(getColor(R.color.C_000000))
            }
        }
        // Restores the highlight of error kinds already chosen when the views are rebuilt.
        if (viewModel.existsErrorAttribute(errorAttribute)) {
            errorAttributeTextView.background = ResourcesCompat.getDrawable(resources, R.drawable.border_16dp_radius_background_0070e0, null)
            errorAttributeTextView.setTextColor(getColor(R.color.C_FFFFFF))
        }
    }

    /**
     * Score実装からの遷移かどうかの判断
     */
    private fun fromInput4Summary() = courseIdNo == -1

    /**
     * イベント受け取り
     */
    private fun observer() {
        // LiveData also delivers the current value once the activity is started, so the button
        // state is set without waiting for a user change.
        viewModel.layoutMode.observe(this) { updateSendButton() }
        viewModel.selectedHoleDataList.observe(this) { updateSendButton() }
        viewModel.selectedErrorAttributeList.observe(this) { updateSendButton() }
    }
}
