package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Intent
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import java.util.Date
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel

class Input2Activity : BaseActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener,
    VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener,
    CourseMapDownload {

    private var roundInfo: Input2ViewModel.RoundInfo? = null
    private var selectedScoreMembers: List<RoundMember>? = null

    private suspend fun moveToNextActivity(localId: String?, isCourseMapDownloadSuccess: Boolean?) {
        // 次の画面に渡すデータをViewModel に更新
        viewModel.selectedCourseMapEnableUpdate(binding.personalSetting.checkBoxUseMap.isChecked)

        // The location-mode dialog is recorded as shown only for new entries.
        if (viewModel.mInputMode == 0) {
            // 新規登録モードだった場合、SharedPreferencesにマップ使用時、位置情報変化ダイアログ表示した事を記録する
            AppSharedPreferences().setIS_SHOW_LOCATION_MODE_CHANGE_DIALOG(true)
        }

        val editTextMember = binding.includeMemberLayout.editTextMember0
        // Like Java trim, this strips every character up to and including the space, so control
        // characters go too.
        viewModel.mUserName = editTextMember.text.toString().trim { it <= ' ' }

        val isSubscribedPremiumPlan = premiumPlanViewModel.isSubScribedPremiumPlan()

        // 次に進む遷移先Activity
        val nextActivity: Class<*>? = when {
            // This is checked again below to pick the extras, so both checks must give the same
            // result.
            viewModel.shouldGoHonorSetting() -> Input2Select1stPlayerActivity::class.java
            else -> {
                // 新規登録モードの場合、スコア入力画面の制限ダイアログ状態を更新
                if (viewModel.mInputMode == 0) {
                    if (viewModel.isFromCourseMapUnusedInputScore()) {
                        viewModel.handOverRestrictDialogStatus()
                    } else {
                        viewModel.restrictDialogForInputScoreStateUpdate()
                    }
                }
                // 入力ネクスト画面
                Input3Activity::class.java
            }
        }

        val intent = Intent(this, nextActivity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (binding.personalSetting.checkBoxUseMap.isChecked) {
            intent.putExtra("PARAM_DIRECT_DISP_COURSE_MAP", true)
        }
        if (viewModel.shouldGoHonorSetting()) {
            // ユーザ名の空白除去
            viewModel.mUserName = ValidationUtils.standardizedMemberName(viewModel.mUserName)
            intent.putExtra("NEXT_ACTIVITY_NAME", Input2Select1stPlayerActivity::class.java.name)
            intent.putExtra("SCORE_BANK_USER_NAME_EXTRA", viewModel.mUserName)
            val member1 = viewModel.memberGroups.value?.getOrNull(0)?.name
            intent.putExtra("EXTRAS_MEMBER1", member1)
            val member2 = viewModel.memberGroups.value?.getOrNull(1)?.name
            intent.putExtra("EXTRAS_MEMBER2", member2)
            val member3 = viewModel.memberGroups.value?.getOrNull(2)?.name
            intent.putExtra("EXTRAS_MEMBER3", member3)
            intent.putExtra("EXTRAS_ROLLBACK", viewModel.mIsRollBack)
            intent.putExtra(SerializerKey.scoreRoundDataKey, viewModel.scoreRoundData as Serializable)
            intent.putExtra(SerializerKey.added9MoreHoleKey, viewModel.mIsAdded9MoreHole)
        } else {
            intent.putExtra("NEXT_ACTIVITY_NAME", Input3Activity::class.java.name)
        }
        intent.putExtra("DB_TYPE", viewModel.mDbType)
        // This throws if teeInfoList is null or the tee spinner position is outside the list, so
        // the tee list must be loaded before leaving this screen.
        intent.putExtra("TEE_NO", viewModel.teeInfoList.value!![binding.buttonInput2TeeChange.selectedItemPosition].tee_no)
        intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
        intent.putExtra("SCORE_BANK_TYPE", 1)
        intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
        intent.putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
        intent.putExtra("ROUND_PLUS_EVENT_ID", viewModel.mEventId)
        intent.putExtra("ROUND_PLUS_GDO_USER_ID", viewModel.mGdoUserId)
        intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", 0)
        intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
        intent.putExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", viewModel.mRoundDateMaster)
        intent.putExtra("SCORE_BANK_HISTORY", viewModel.mIsHistory)

        // CourseMap download
        val isCourseMapUseMode = binding.personalSetting.checkBoxUseMap.isChecked &&
            (!isSubscribedPremiumPlan || isSubscribedPremiumPlan && isCourseMapDownloadSuccess == true)
        intent.putExtra("PARAM_USE_COURSE_MAP", isCourseMapUseMode)
        // This replaces the value put when the checkbox is checked, so a failed premium download
        // ends up false here.
        intent.putExtra("PARAM_DIRECT_DISP_COURSE_MAP", isCourseMapUseMode)
        // Post Course Map Service Params
        intent.putExtra(SerializerKey.localIdKey, localId)
        val isChangeCourse = viewModel.isChangedCourse(
            binding.button9HoleFrontChange.selectedItemPosition,
            binding.button9HoleBackChange.selectedItemPosition,
            binding.button9HoleAdded.selectedItemPosition,
        )
        // The carry and pin positions are kept only when coming from score input without the map
        // and the nines stay the same.
        val isKeepCarryAndPosition = viewModel.isFromCourseMapUnusedInputScore() && !isChangeCourse
        if (isKeepCarryAndPosition) {
            intent.putExtra("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION", true)
        }
        // Starting from Input3 always resets partially, with the changed-course variant when the
        // front, back or added nine changed. Any other start that is not from unused-map score
        // input resets everything. Otherwise no pattern extra is sent.
        val pattern = when {
            viewModel.mStartFromInput3 -> {
                if (isChangeCourse) {
                    ResetMapResumeInfo.ResetPattern.OperationPartialByChangedCourse
                } else {
                    ResetMapResumeInfo.ResetPattern.OperationPartial
                }
            }
            !viewModel.isFromCourseMapUnusedInputScore() -> ResetMapResumeInfo.ResetPattern.All
            else -> null
        }
        // The cast makes the Serializable overload of putExtra carry the enum.
        if (pattern != null) intent.putExtra("PARAM_RESET_RESUME_INFO_PATTERN", pattern as Serializable)

        // Request code 100 identifies this result in onActivityResult.
        startActivityForResult(intent, 100)
    }

    private fun setScoreDataView() {
        // -1 means no round date yet. It defaults to today, but never earlier than the calendar's
        // start date.
        if (viewModel.mRoundDate == -1L) {
            viewModel.mRoundDate = DeviceTimeZoneDateTimeUtils.epochMsToday()
            val dateTime = Date(viewModel.mRoundDate)

            val startDate = DateTimeUtils.calendarStartDate()
            if (dateTime.before(startDate)) {
                viewModel.mRoundDate = startDate.time
            }
        }
        binding.buttonInput2PlayedDateChange.text = DateTimeUtils.formatYYYYMDE(viewModel.mRoundDate)

        val scoreBankTemp = viewModel.currentScoreBankTemp
        setBallView(viewModel.mBall)

        initialSpinnerData()

        when {
            // A missing temporary score bank means a new entry (mode 0). Otherwise this is an
            // update (mode 1), and its ids and modify time are copied over.
            scoreBankTemp == null -> // 新規
                viewModel.mInputMode = 0
            else -> { // 更新
                viewModel.mEventId = scoreBankTemp.event_id
                viewModel.mGdoUserId = scoreBankTemp.gdo_user_id
                viewModel.mRoundDateMaster = scoreBankTemp.round_date_master
                viewModel.mInputMode = 1

                setScoreInformation(scoreBankTemp)

                // 変更した時間を保存しておく
                viewModel.mLocalModifyDate = scoreBankTemp.modify_datetime_client
            }
        }

        // フリー入力メンバーの入力欄を設定
        viewModel.memberGroups.value?.forEachIndexed { index, roundMember ->
            if (roundMember is FreeInputMember) {
                when (index) {
                    0 -> binding.includeMemberLayout.editTextMember1
                    1 -> binding.includeMemberLayout.editTextMember2
                    2 -> binding.includeMemberLayout.editTextMember3
                    else -> null
                }?.apply {
                    // Free-input companions can be edited only in new mode. Indexes 0 to 2 map to
                    // member fields 1 to 3, because field 0 is the user.
                    this.isEnabled = viewModel.mInputMode == 0
                    this.setBackgroundResource(R.drawable.bg_e8e8e8_frame_editor)
                }
            }
        }
        updateFellowAndHdcpView()

        // This runs after the score bank values are applied, so saved screen state overrides them,
        // including the round date.
        roundInfo?.also {
            viewModel.mRoundDate = it.date
            binding.buttonInput2PlayedDateChange.text = DateTimeUtils.formatYYYYMDE(viewModel.mRoundDate)
            binding.radioGroupWeather.check(it.weatherType)
            binding.buttonInput2WindChange.setSelection(it.windType)
            (binding.buttonInput2WindChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.windType)
            binding.button9HoleFrontChange.setSelection(it.frontSelectedIndex)
            (binding.button9HoleFrontChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.frontSelectedIndex)
            binding.button9HoleBackChange.setSelection(it.backSelectedIndex)
            (binding.button9HoleBackChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.backSelectedIndex)
            binding.button9HoleAdded.setSelection(it.extraSelectedIndex)
            (binding.button9HoleAdded.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.extraSelectedIndex)
            binding.buttonInput2GreenChange.setSelection(it.greenNo)
            (binding.buttonInput2GreenChange.adapter as CustomSpinnerAdapter).notifySelectionPosition(it.greenNo)
            binding.personalSetting.checkBoxDataPatting.isChecked = it.putt
            // Members are replaced only for rounds without a competition code. Freshly selected
            // members win over the saved ones.
            if (viewModel.mCompeCode.isNullOrEmpty()) {
                (viewModel.memberGroups as MutableLiveData<List<RoundMember?>>).value = selectedScoreMembers ?: it.members
            }
            viewModel.mUserHDCP = it.userHdcp
            viewModel.mMember1Hdcp = it.member1Hdcp
            viewModel.mMember2Hdcp = it.member2Hdcp
            viewModel.mMember3Hdcp = it.member3Hdcp
            binding.editTextComment.setText(it.memo)
        }

        // Normal Round always allow hdcp change
        if (viewModel.mCompeCode.isNullOrEmpty()) {
            updateNormalScoreHdcpSpinner()
        }
    }

    /**
     * スコア情報の設定を行う
     */
    private fun setScoreInformation(scoreBankTemp: AbstractScoreBank) {
        // A server modify time of 0 means the round has never been synced.
        viewModel.mNotSynced = scoreBankTemp.modify_datetime == 0L

        setScoreGeneralInformation(scoreBankTemp)

        // ホール情報をスコアバンクテンポから設定
        setScoreHoleInformation(scoreBankTemp)
    }

}
