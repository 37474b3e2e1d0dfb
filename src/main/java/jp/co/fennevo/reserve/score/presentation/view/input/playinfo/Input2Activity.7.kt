package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.view.ViewTreeObserver
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.utils.Utilities

class Input2Activity : BaseActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener,
    VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener, DatePickerDialog.OnDateSetListener, CourseMapDownload {

    // region define function
    private suspend fun createScore(isCourseMapDownloadSuccess: Boolean?) {
        showProgressDialog()
        // Trims spaces and control characters from both ends, not just blanks.
        viewModel.mUserName = binding.includeMemberLayout.editTextMember0.text.toString().trim { it <= ' ' }
        Utilities.getInstance().myName = viewModel.mUserName
        // Runs before buildRoundScoreData so the handicap fields hold this screen's values when
        // the round is built.
        setHdcp()

        val spinnerFIndex: Int = binding.button9HoleFrontChange.selectedItemPosition
        val spinnerBIndex: Int = binding.button9HoleBackChange.selectedItemPosition
        val spinnerAIndex: Int = binding.button9HoleAdded.selectedItemPosition

        var course_id_no_6 = 0
        var inout_type_6: String? = null
        var course_id_no_7 = 0
        var inout_type_7: String? = null
        // The back nine is kept only if its spinner value passes checkSpinner9HoleBackValidate.
        // The added nine needs that, mIsAdded9MoreHole and its own check. Otherwise the ids stay 0
        // and the types stay null.
        if (viewModel.checkSpinner9HoleBackValidate(viewModel.mList9HoleBack[binding.button9HoleBackChange.selectedItemPosition] as String)) {
            // Spinner positions index mList9HoleGC directly, so its entries must line up with the
            // spinner lists and be GolfCourseInout, or the cast throws.
            course_id_no_6 = (viewModel.mList9HoleGC[spinnerBIndex] as GolfCourseInout).course_id_no
            inout_type_6 = (viewModel.mList9HoleGC[spinnerBIndex] as GolfCourseInout).inout_type
            if (viewModel.mIsAdded9MoreHole && viewModel.checkSpinner9HoleBackValidate(viewModel.mList9HoleSub[binding.button9HoleAdded.selectedItemPosition] as String)) {
                course_id_no_7 = (viewModel.mList9HoleGC[spinnerAIndex] as GolfCourseInout).course_id_no
                inout_type_7 = (viewModel.mList9HoleGC[spinnerAIndex] as GolfCourseInout).inout_type
            }
        }

        val pair = viewModel.buildRoundScoreData(
            Utilities.getInstance().getCurrentWeather(binding.radioGroupWeather),
            Utilities.getInstance().getWindByPosition(binding.buttonInput2WindChange.selectedItemPosition),
            viewModel.mListGreenNo[binding.buttonInput2GreenChange.selectedItemPosition] as Int,
            viewModel.teeInfoList.value!![binding.buttonInput2TeeChange.selectedItemPosition].tee_no,
            if (binding.personalSetting.checkBoxDataPatting.isChecked) 1 else 0,
            binding.editTextComment.text.toString().trim { it <= ' ' },
            (viewModel.mList9HoleGC[spinnerFIndex] as GolfCourseInout).course_id_no,
            (viewModel.mList9HoleGC[spinnerFIndex] as GolfCourseInout).inout_type,
            course_id_no_6,
            inout_type_6,
            course_id_no_7,
            inout_type_7
        )

        // The first value is the save state and the second the local id of the saved score.
        val saveState = pair.first
        val localId = pair.second

        postCreateScoreProcess(saveState, localId, isCourseMapDownloadSuccess)

    }

    /**
     * 登録　：　ハンディ設定
     */
    private fun setHdcp() {
        // スコア（＝コンペでないコンペもどき）の場合
        if (viewModel.mCompeCode == null) {
            // 入力フォーム: ハンディによる制御あり　(false)　=> ハンディ強制入力　(true)
            if (binding.includeMemberLayout.spinnerUserHdcpSelector.isEnabled) {
                // ハンディ選択状態による制御（--：０）
                viewModel.mUserHDCP = if ( binding.includeMemberLayout.spinnerUserHdcpSelector.getSelectedItemPosition() == 0 ) 0 else binding.includeMemberLayout.spinnerUserHdcpSelector.getSelectedItemPosition() - 1
                // A member spinner adds its handicap only when it is enabled and not at position
                // 0. Position n stores n - 1, so position 1 gives 0 and position 19 gives 18.
                viewModel.mMember1Hdcp = if ( binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled && binding.includeMemberLayout.spinnerMember1HdcpSelector.getSelectedItemPosition() != 0 ) binding.includeMemberLayout.spinnerMember1HdcpSelector.getSelectedItemPosition()-1 else 0
                viewModel.mMember2Hdcp = if ( binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled && binding.includeMemberLayout.spinnerMember2HdcpSelector.getSelectedItemPosition() != 0 ) binding.includeMemberLayout.spinnerMember2HdcpSelector.getSelectedItemPosition()-1 else 0
                viewModel.mMember3Hdcp = if ( binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled && binding.includeMemberLayout.spinnerMember3HdcpSelector.getSelectedItemPosition() != 0 ) binding.includeMemberLayout.spinnerMember3HdcpSelector.getSelectedItemPosition()-1 else 0
            } else {
                // ハンディ０
                viewModel.mUserHDCP = 0
                // With the user's handicap spinner disabled, every player's handicap is 0,
                // whatever the member spinners show.
                viewModel.mMember1Hdcp = 0
                viewModel.mMember2Hdcp = 0
                viewModel.mMember3Hdcp = 0
            }
        } else {
            // コンペの場合
            //ハンディ手動入力区分
            viewModel.mUserHDCP = if ( binding.includeMemberLayout.txtCompeUserHdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeUserHdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeUserHdcp.getText().toString().toInt()
            // Competition handicaps come from text: empty or "--" gives 0, and any other text must
            // parse as an Int, or toInt() throws NumberFormatException.
            viewModel.mMember1Hdcp = if ( binding.includeMemberLayout.txtCompeMember1Hdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeMember1Hdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeMember1Hdcp.getText().toString().toInt()
            viewModel.mMember2Hdcp = if ( binding.includeMemberLayout.txtCompeMember2Hdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeMember2Hdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeMember2Hdcp.getText().toString().toInt()
            viewModel.mMember3Hdcp = if ( binding.includeMemberLayout.txtCompeMember3Hdcp.getText().length == 0 || "--" == binding.includeMemberLayout.txtCompeMember3Hdcp.getText() ) 0 else binding.includeMemberLayout.txtCompeMember3Hdcp.getText().toString().toInt()
        }
    }

}
