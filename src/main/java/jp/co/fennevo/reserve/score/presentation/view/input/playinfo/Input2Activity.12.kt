package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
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

    var compeMemberHdcpData: CompeMemberData? = null
    private var roundType: RoundType? = null
    private var roundInfo: Input2ViewModel.RoundInfo? = null
    private var sDialogLogin: DialogSocialLogin? = null

    /**
     * Called when download map successfully
     * */
    override fun onCourseMapDownloadSuccess() {
        // Marks map use as on before the score is created with the map.
        binding.personalSetting.checkBoxUseMap.isChecked = true
        launch(success = {
            createScore(true)
        }, error = {

        })
    }

    /**
     * Called when download map fail
     * */
    override fun onCourseMapDownloadFailure() {
        // Unchecks map use and re-enables the start button, then creates the score without the
        // map.
        binding.personalSetting.checkBoxUseMap.isChecked = false
        binding.buttonInput2RoundStart.isEnabled = true
        launch(success = {
            createScore(false)
        }, error = {

        })
    }

    enum class DialogResultType(val resultCode: Int) {
        SetFriendLimit(2001),
        NetworkOff(2002)
    }

    enum class RoundType {
        Normal,
        Compe,
        CompeNewPeoria
    }

    override fun dialogSocialLogin(): DialogSocialLogin = DialogSocialLogin(this).also { sDialogLogin = it }

    /**
     * The dialog tag is this function's name.
     */
    internal fun showGetCompeInfoFailureDialog(): Unit = VerticalButtonDialogFragment.newInstance(
        R.string.compe_member_fetch_failure_dialog_title,
        R.string.compe_member_fetch_failure_dialog_message,
        arrayOf(
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 3)
        )
    ).showNow(supportFragmentManager, ::showGetCompeInfoFailureDialog.name)

    private suspend fun onLoadScoreData() {
        // Only success is handled, so a failed competition fetch does not stop the score from
        // loading.
        if (!viewModel.mCompeCode.isNullOrEmpty()) {
            getCompeDetail(::compeDetailSuccess)
        }

        viewModel.loadScoreAndCourseInfo()

        // Without any member yet, fill the members with golf friends and fellows
        if (viewModel.memberGroups.value?.any { member -> member != null } != true) {
            (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value = viewModel.getGolfFriendAndFellow()
        }

        // Runs after members are filled, so the view shows the defaults.
        setScoreDataView()
    }

    /**
     * A null networkError or error handler means that result is ignored.
     */
    private suspend fun getCompeDetail(success: suspend () -> Unit, networkError: (() -> Unit)? = null, error: (() -> Unit)? = null) {
        when (viewModel.getCompeDetail()) {
            Input2ViewModel.ApiResultStatus.Success -> success.invoke()
            Input2ViewModel.ApiResultStatus.NetworkError -> networkError?.invoke()
            else -> error?.invoke()
        }
    }

    internal suspend fun getCompeMember() {
        val (status, list) = viewModel.getCompeMember()
        // The round type is set before the status check, so it is set even when the member fetch
        // fails.
        roundType = when {
            viewModel.mCompeCode.isNullOrEmpty() -> {
                // Normal
                RoundType.Normal
            }
            // Any other peoria_rule, and also a missing activeCompeDetail, gives CompeNewPeoria.
            viewModel.activeCompeDetail?.peoria_rule == 0 -> {
                // Old peoria type
                RoundType.Compe
            }
            else -> {
                // New peoria type
                RoundType.CompeNewPeoria
            }
        }

        if (status == Input2ViewModel.ApiResultStatus.Success) {
            val userId = LoginSession.getInstance().userId
            // Skipped when started from Input3.
            if (!viewModel.mStartFromInput3) {
                // The handicap is taken from the first non-null of: the handicap already held, the
                // round info's handicap, then the competition's own value. A new holder is created
                // only when none exists yet. This runs only when the user is in the member list.
                list.find { member: CompeMember -> member.id == userId }?.let { member ->
                    compeMemberHdcpData?.let { compeMemberData ->
                        compeMemberData.userHdcp = compeMemberData.userHdcp ?: roundInfo?.let { it.userHdcp.toString() } ?: member.handicap
                    } ?: run { compeMemberHdcpData = CompeMemberData(member.handicap, null, null, null) }
                }
            }
        }
    }

    companion object
}
