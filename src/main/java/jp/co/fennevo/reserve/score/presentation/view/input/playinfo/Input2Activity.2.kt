package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewTreeObserver
import android.widget.DatePicker
import androidx.lifecycle.MutableLiveData
import java.util.Date
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMembers
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel

/**
 * Play-info input screen. It serves as the listener for its own dialogs, its spinners, the date
 * picker and course map downloads.
 */
class Input2Activity : BaseActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener,
    VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener,
    CourseMapDownload {

    /**
     * Index in memberGroups of the slot to clear once confirmation dialog 4 is answered Yes.
     */
    private var deleteMemberIndex: Int? = null

    private var sDialogLogin: DialogSocialLogin? = null

    /**
     * Members most recently returned from member selection (request code 102).
     */
    private var selectedScoreMembers: List<RoundMember?>? = null

    private val useCourseMapController: UseCourseMapController<Input2Activity> = UseCourseMapController(this)

    override fun onSaveInstanceState(outState: Bundle) {
        // This entry is written before super.onSaveInstanceState, so the saved state always holds
        // at least one key.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")

        super.onSaveInstanceState(outState)
        viewModel.apply {
            outState.apply {
                putParcelable("COMPE_DETAIL_INFO_EXTRA", this@Input2Activity.viewModel.activeCompeDetail)
                putInt("SCORE_BANK_GC_ID_EXTRA", mGcId)
                putInt("SCORE_BANK_GC_IDX_EXTRA", mIdx)
                putInt("SCORE_BANK_INPUT_MODE_EXTRA", mInputMode)
                putLong("SCORE_BANK_ROUND_DATE_EXTRA", mRoundDate)
                putString("SCORE_BANK_USER_NAME_EXTRA", mUserName)
                putLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", mRoundDateMaster)
                putString("EXTRAS_GOLF_COURSE_NAME", mGcName)
                putString("ROUND_PLUS_EVENT_ID", mEventId)
                putString("ROUND_PLUS_GDO_USER_ID", mGdoUserId)
                putBoolean("SCORE_BANK_HISTORY", mIsHistory)
                putBoolean("EXTRAS_ROLLBACK", mIsRollBack)
                putBoolean("SCORE_BANK_ROUNND_COMPLETE", mIsRoundComplete)

                // Names of the first three member slots are saved. A missing slot or name is
                // stored as null.
                putString("EXTRAS_MEMBER1", memberGroups.value?.getOrNull(0)?.name)
                putString("EXTRAS_MEMBER2", memberGroups.value?.getOrNull(1)?.name)
                putString("EXTRAS_MEMBER3", memberGroups.value?.getOrNull(2)?.name)

                putParcelable(
                    "currentCompeDetail",

                    this@Input2Activity.currentCompeDetail
                )
                putSerializable(
                    "compeMemberHdcpData",

                    this@Input2Activity.compeMemberHdcpData
                )

                // Called before the handicap fields below are read into RoundInfo.
                setHdcp()

                val roundMembers = this@Input2Activity.viewModel.memberGroups.value.orEmpty()
                // A fellow's handicap is kept only while a member with that order number is set
                val roundInfo = Input2ViewModel.RoundInfo(
                    mRoundDate,
                    binding.radioGroupWeather.checkedRadioButtonId,
                    binding.buttonInput2WindChange.selectedItemPosition,
                    binding.button9HoleFrontChange.selectedItemPosition,
                    binding.button9HoleBackChange.selectedItemPosition,
                    binding.button9HoleAdded.selectedItemPosition,
                    binding.buttonInput2TeeChange.selectedItemPosition,
                    binding.buttonInput2GreenChange.selectedItemPosition,
                    binding.personalSetting.checkBoxDataPatting.isChecked,
                    binding.personalSetting.checkBoxUseMap.isChecked,
                    binding.includeMemberLayout.editTextMember0.text.toString(),
                    roundMembers,
                    this@Input2Activity.viewModel.mUserHDCP,
                    if (roundMembers.any { it?.orderNo == 1 }) this@Input2Activity.viewModel.mMember1Hdcp else 0,
                    if (roundMembers.any { it?.orderNo == 2 }) this@Input2Activity.viewModel.mMember2Hdcp else 0,
                    if (roundMembers.any { it?.orderNo == 3 }) this@Input2Activity.viewModel.mMember3Hdcp else 0,
                    binding.editTextComment.text.toString()
                )
                putSerializable("PARAM_ROUND_INFO", roundInfo)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // Result code 9999 is handled like RESULT_OK, and the same code is passed on to this
            // screen's caller. Any other result keeps this screen open.
            val isUnknownSucceed = resultCode == RESULT_OK || resultCode == 9999

            if (isUnknownSucceed) {
                setResult(resultCode)
                finish()
            }
        } else if (data != null && requestCode == 102 && resultCode == RESULT_OK) {
            // メンバー選択からもどってきた場合
            // 選択されたスコア登録メンバー
            (data.extras?.get("SELECT_MEMBERS") as? RoundMembers)?.run {
                // The selected members replace memberGroups only when it is a MutableLiveData.
                // Otherwise the assignment is skipped.
                this@Input2Activity.selectedScoreMembers = members
                (this@Input2Activity.viewModel.memberGroups as? MutableLiveData)?.value = members
            }

            // アイコンを x に切り替える
            resetIconX()
        } else if (data != null && resultCode == RESULT_OK && (requestCode == 103 || requestCode == 105)) {
            (data.getSerializableExtra("compeMemberHdcpData") as? CompeMemberData)?.run {
                this@Input2Activity.compeMemberHdcpData = this
            }
            (data.getParcelableExtra<Parcelable>("currentCompeDetail") as? CompeDetailInfo)?.run {
                this@Input2Activity.currentCompeDetail = this
            }
            if (data.getBooleanExtra(
                    "IS_UPDATE_LOGIN_BY_SELECT_COMPE_MEMBER",
                    false
                )
            ) {
                // The user name is refreshed from the login session only when the member screen
                // reports that the login changed.
                this@Input2Activity.viewModel.mUserName = LoginSession.getInstance().userName
            }
            // 選択されたスコア登録メンバー
            updateFellowAndHdcpView()
            // アイコンを x に切り替える
            resetIconX()
        } else if (data != null && requestCode == 106 && resultCode == RESULT_OK) {
            resetIconX()
        } else if (requestCode == 109 && resultCode == RESULT_OK) {
            viewModel.mBall = BallModel.getSettingBall()
            setBallView(viewModel.mBall)
        }
        // The handicap check runs after every result, whatever the request code, but only when
        // there is no compe code.
        if (viewModel.mCompeCode == null) {
            checkShowHdcp()
        }
    }

    override fun onGlobalLayout() {
        val r = Rect()

        //r will be populated with the coordinates of your view that area still visible.
        binding.activityRoot.getWindowVisibleDisplayFrame(r)
    }

    override fun onClickNegativeButton(
        resultCode: Int,
        showOption: Boolean,
        dismiss: () -> Unit
    ) {
        // Answers from the course-change notice arrive here and in onClickPositiveButton below,
        // through the show-option dialog listener.
        afterConfirmChangeCourseLayout(false)
        dismiss()
    }

    override fun onClickPositiveButton(
        resultCode: Int,
        showOption: Boolean,
        dismiss: () -> Unit
    ) {
        afterConfirmChangeCourseLayout(true)
        // The show-option choice is saved only when Yes is pressed. Pressing No leaves the stored
        // flag as it was.
        AppSharedPreferences()
            .PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE = showOption
        dismiss()
    }

    private fun showNoticeChangeCourseDialog() {
        val fragment = YesNoShowOptionDialogFragment
            .newInstance(
                requestCode = 0,
                title = R.string.common_confirmation,
                content = R.string.change_course_content,
                negativeContent = R.string.common_no_jp,
                positiveContent = R.string.common_yes_jp
            )
        // The dialog uses request code 0, and its answer comes back through the three-argument
        // button callbacks.
        fragment.show(supportFragmentManager, "score_reset_dialog")
    }

    override fun onSpinnerOpened() {
        // Each 9-hole spinner is checked on its own. The course-change notice is shown only for a
        // spinner that has been opened before, while mIsClickOk is false, and only if canShowAlert
        // allows that spinner's index.
        if (canShowAlert(0) && binding.button9HoleFrontChange.hasBeenOpened() && !viewModel.mIsClickOk) {
            binding.button9HoleFrontChange.setIsCanShow(false)
            showNoticeChangeCourseDialog()
        } else {
            binding.button9HoleFrontChange.setIsCanShow(true)
        }

        if (canShowAlert(1) && binding.button9HoleBackChange.hasBeenOpened() && !viewModel.mIsClickOk) {
            binding.button9HoleBackChange.setIsCanShow(false)
            showNoticeChangeCourseDialog()
        } else {
            binding.button9HoleBackChange.setIsCanShow(true)
        }

        if (canShowAlert(2) && binding.button9HoleAdded.hasBeenOpened() && !viewModel.mIsClickOk) {
            binding.button9HoleAdded.setIsCanShow(false)
            showNoticeChangeCourseDialog()
        } else {
            binding.button9HoleAdded.setIsCanShow(true)
        }
    }

    override fun onSpinnerClosed() {
        binding.button9HoleFrontChange.isEnabled = true
        // The back-nine spinner is enabled only when the front selection is not the prompt text,
        // compared ignoring case. If the position has no entry in the list, the back spinner keeps
        // its state.
        val select = viewModel.mList9HoleFront
            .getOrNull(binding.button9HoleFrontChange.selectedItemPosition)

        if (select != null) {
            viewModel.run {
                val isEnabled = !select.equals(
                    resources.getString(R.string.sc_input_2_select_promt),
                    true
                )
                binding.button9HoleBackChange.isEnabled = isEnabled
            }
        }
    }

    /**
     * [VerticalButtonDialogFragment]の結果コールバック
     *
     * @param resultCode
     */
    override fun onResultVerticalButtonDialog(
        resultCode: Int,
        dismiss: () -> Unit
    ) {
        dismiss()
        // Result code 0 closes the screen. Every other code is handled by the course map
        // controller.
        when (resultCode) {
            0 -> {
                finish()
            }
            else -> {
                useCourseMapController.onClickVerticalButtonDialog(resultCode)
            }
        }
    }

    /**
     * [YesNoDialogFragment]からの通知
     *
     * @param resultCode
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // The same Yes/No event is passed to both the login dialog and the course map controller,
        // with its result code.
        sDialogLogin?.onClickNegativeButton(resultCode, dismiss)
        useCourseMapController.onClickYesNoDialogButton(
            viewModel.mGcId,
            resultCode, false
        )
    }

    /**
     * [YesNoDialogFragment]からの通知
     *
     * @param resultCode
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sDialogLogin?.onClickPositiveButton(resultCode, dismiss)
        useCourseMapController.onClickYesNoDialogButton(
            viewModel.mGcId,
            resultCode, true
        )
        // Result code 4 confirms removing a member. That slot is set to null rather than dropped,
        // so the other members keep their positions. If deleteMemberIndex is null, no index
        // matches and the list is reassigned unchanged.
        if(resultCode == 4){
            (viewModel.memberGroups as? MutableLiveData)?.value = viewModel.memberGroups.value?.mapIndexed { index, member ->
                if(index == deleteMemberIndex) null else member
            }

            // Cleared so a later confirmation with code 4 cannot remove the same slot again.
            deleteMemberIndex = null
        }
    }

    /**
     * コースマップダウンロード中のキャンセルコールバック
     */
    override fun abortDownload() {
        useCourseMapController.cancelDownload()
    }

    /**
     * 日付選択 OK
     *
     * @param view
     * @param year
     * @param month
     * @param dayOfMonth
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The selected date must lie between the calendar start date and the last date of next
        // year.
        var upperLimitDate = DeviceTimeZoneDateTimeUtils.lastDateOfNextYear()
        val lowerLimitDate = DateTimeUtils.calendarStartDate()
        // Keep the upper limit from falling before the start date
        if (upperLimitDate.before(lowerLimitDate)) {
            upperLimitDate = DateTimeUtils.calendarStartDate2()
        }

        val tmpDate = Date(DateTimeUtils.epochMs(year, month, dayOfMonth))
        // Both limits are inclusive. An out-of-range date leaves mRoundDate unchanged and shows an
        // error that quotes the upper limit.
        if (tmpDate >= lowerLimitDate &&
            tmpDate <= upperLimitDate) {
            this@Input2Activity.viewModel.mRoundDate = tmpDate.time
            binding.buttonInput2PlayedDateChange.text = DateTimeUtils.formatYYYYMDE(this@Input2Activity.viewModel.mRoundDate)
        } else {
            VerticalButtonDialogFragment.newInstance(
                title = getString(R.string.common_notice),
                message = String.format(
                    this@Input2Activity.resources.getString(R.string.sc_input_2_error_round_date),
                    DateTimeUtils.formatYYYYMD(upperLimitDate)
                ),
                buttons = arrayOf(
                    VerticalButtonDialogItem.IdButton(R.string.common_ok,
                        1)
                )
            ).run {
                show(supportFragmentManager, "error_round_date_dialog")
            }
        }

    }


}
