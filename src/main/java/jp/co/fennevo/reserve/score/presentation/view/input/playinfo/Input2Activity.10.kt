package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.SelectCompeMember
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo
import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel

// This file shows part 10 of 12 of the Input2Activity class. This part fills the
// compe member and handicap views, handles the handicap and ball setting clicks,
// shows the progress dialog and shows the save result dialogs. It uses these
// members declared in other parts:
//   val compeMemberHdcpData: CompeMemberData?
//   val loadingDialog: LoadingDialogFragment
//   private val viewModel: Input2ViewModel
//   val binding: ActivityInput2Binding
//   private fun clearMemberTextFocus()
//   private suspend fun moveToNextActivity(localId: String?, isCourseMapDownloadSuccess: Boolean?)
//   private fun showNoLoginMode()
//   private fun updateFellowAndHdcpView()
//   private fun showLogoutErrorDialog()
class Input2Activity : BaseActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener,
    VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener,
    CourseMapDownload {
    private var sDialogLogin: DialogSocialLogin? = null

    companion object {
        private const val REQUEST_CODE_INPUT_BALL = 109
    }

    /**
     * Puts the member area into competition mode: the player name and the three fellow slots come
     * from the competition data and are locked against editing. The played date cannot be changed
     * and holes cannot be added.
     */
    private fun updateCompeScoreFellowView() {
        binding.buttonInput2PlayedDateChange.isClickable = false
        binding.input2HoleAddLayout.visibility = View.GONE
        binding.includeMemberLayout.editTextMember1.visibility = View.VISIBLE
        binding.includeMemberLayout.editTextMember2.visibility = View.VISIBLE
        binding.includeMemberLayout.editTextMember3.visibility = View.VISIBLE
        binding.includeMemberLayout.editTextMember0.isEnabled = false
        binding.includeMemberLayout.editTextMember1.isEnabled = false
        binding.includeMemberLayout.editTextMember2.isEnabled = false
        binding.includeMemberLayout.editTextMember3.isEnabled = false
        binding.includeMemberLayout.spinnerUserHdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.spinnerMember1HdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.spinnerMember2HdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.spinnerMember3HdcpSelector.visibility = View.GONE
        binding.includeMemberLayout.editTextMember0.setText(viewModel.mUserName)
        binding.includeMemberLayout.friendListInput2Button.text =
            getString(R.string.sc_input_2_compe_friend_select_button)

        // ぺリア方式でない場合はハンディキャップ欄を表示する
        if (viewModel.activeCompeDetail?.peoria_rule == 0) {
            binding.tvTitleHdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeUserHdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeMember1Hdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeMember2Hdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.txtCompeMember3Hdcp.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp0.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp1.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp2.visibility = View.VISIBLE
            binding.includeMemberLayout.llHdcp3.visibility = View.VISIBLE
        } else {
            // A null activeCompeDetail also lands here, because null == 0 is false, so the
            // handicap column stays hidden when the competition detail is missing.
            binding.tvTitleHdcp.visibility = View.GONE
            binding.linearBtnHandicap.visibility = View.GONE
            binding.includeMemberLayout.txtCompeUserHdcp.visibility = View.GONE
            binding.includeMemberLayout.txtCompeMember1Hdcp.visibility = View.GONE
            binding.includeMemberLayout.txtCompeMember2Hdcp.visibility = View.GONE
            binding.includeMemberLayout.txtCompeMember3Hdcp.visibility = View.GONE
            binding.includeMemberLayout.llHdcp0.visibility = View.GONE
            binding.includeMemberLayout.llHdcp1.visibility = View.GONE
            binding.includeMemberLayout.llHdcp2.visibility = View.GONE
            binding.includeMemberLayout.llHdcp3.visibility = View.GONE
        }

        // A null or empty user handicap both show the "none" label.
        binding.includeMemberLayout.txtCompeUserHdcp.text =
            if (!compeMemberHdcpData?.userHdcp.isNullOrEmpty()) {
                compeMemberHdcpData?.userHdcp
            } else {
                getString(R.string.common_none_double)
            }

        // Only an empty string shows the "none" label. A missing member or a null handicap takes
        // the else branch and sets the text to null.
        binding.includeMemberLayout.txtCompeMember1Hdcp.text =
            if (compeMemberHdcpData?.memberFirst?.memberHdcp?.isEmpty() == true) {
                getString(R.string.common_none_double)
            } else {
                compeMemberHdcpData?.memberFirst?.memberHdcp
            }
        // A fellow without a memberId is sent as "-1". The last argument is the slot number,
        // matching the text view filled above.
        val firstMember = compeMemberHdcpData?.memberFirst?.let {
            SelectCompeMember(null, it.memberId ?: "-1", it.memberName, 1)
        }

        binding.includeMemberLayout.txtCompeMember2Hdcp.text =
            if (compeMemberHdcpData?.memberSecond?.memberHdcp?.isEmpty() == true) {
                getString(R.string.common_none_double)
            } else {
                compeMemberHdcpData?.memberSecond?.memberHdcp
            }
        val secondMember = compeMemberHdcpData?.memberSecond?.let {
            SelectCompeMember(null, it.memberId ?: "-1", it.memberName, 2)
        }

        binding.includeMemberLayout.txtCompeMember3Hdcp.text =
            if (compeMemberHdcpData?.memberThird?.memberHdcp?.isEmpty() == true) {
                getString(R.string.common_none_double)
            } else {
                compeMemberHdcpData?.memberThird?.memberHdcp
            }
        val thirdMember = compeMemberHdcpData?.memberThird?.let {
            SelectCompeMember(null, it.memberId ?: "-1", it.memberName, 3)
        }

        // Always posts exactly three entries in slot order 1 to 3, with null for an absent fellow.
        // If memberGroups is not a MutableLiveData, the safe cast yields null and nothing is
        // posted.
        @Suppress("UNCHECKED_CAST")
        (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value =
            listOf(firstMember, secondMember, thirdMember)
        clearMemberTextFocus()
    }

    private fun onHdcpButtonClick() {
        if (Utilities.isLogin()) {
            showNoLoginMode()
        } else if (Utilities.isNetworkAvailable()) {
            if (sDialogLogin != null) {
                sDialogLogin = null
            }
            // Replaces any earlier login helper. The callback clears the field again so the helper
            // is not kept after the dialog closes.
            sDialogLogin = DialogSocialLogin(this)
            val dialog = sDialogLogin!!.createLoginDialog {
                // The login dialog can close without a successful login, so the views are
                // refreshed only when a login took effect.
                if (Utilities.isLogin()) {
                    updateFellowAndHdcpView()
                }
                sDialogLogin = null
            }
            // If createLoginDialog returns null, nothing is shown and sDialogLogin keeps the
            // helper.
            if (dialog != null) {
                dialog.show()
            }
        } else {
            // Without network the login dialog cannot work, so the error dialog is shown instead.
            showLogoutErrorDialog()
        }
    }

    private fun showProgressDialog() {
        // No dialog is attached to a finishing activity. showNow commits at once, so the dialog is
        // present before this returns.
        if (!isFinishing) {
            loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }
    }

    /**
     * Listeners are re-registered on every call. The delete handler calls this method again to
     * redraw, so each call must leave the views consistent with the ball passed in.
     */
    private fun setBallView(ball: Ball?) {
        binding.personalSetting.input2SetBallDelete.setOnClickListener {
            // 登録済だった場合に表示される、「×」ボタン（設定の削除）
            viewModel.mBall = Ball()
            BallModel.updateSettingBall(viewModel.mBall!!)
            setBallView(viewModel.mBall)
        }

        binding.personalSetting.input2SetBallLink.setOnClickListener {
            // Clicks do nothing once a ball is set; the delete button must be used first. Throws
            // if mBall is still null.
            if (!viewModel.mBall!!.isSetting) {
                if (Utilities.isLogin()) {
                    BallModel.setFrom(1)
                    val intent = Intent(this, BallHistoryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(BallHistoryActivity::fromActivity, "Input2Activity")
                    // The ball history result is matched by REQUEST_CODE_INPUT_BALL.
                    this.startActivityForResult(intent, REQUEST_CODE_INPUT_BALL)
                } else if (Utilities.isNetworkAvailable()) {
                    sDialogLogin = DialogSocialLogin(this)
                    val dialog = sDialogLogin!!.createLoginDialog { dialogInterface ->
                        if (Utilities.isLogin()) {
                            BallModel.setFrom(1)
                            // 愛用ボール履歴へ遷移
                            val intent =
                                Intent(this@Input2Activity, BallHistoryActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra(BallHistoryActivity::fromActivity, "Input2Activity")
                            // This path starts ball history after a fresh login without a request
                            // code, so no REQUEST_CODE_INPUT_BALL result comes back from it.
                            startActivity(intent)
                        }
                        sDialogLogin = null
                    }
                    if (dialog != null) {
                        dialog.show()
                    }

                } else {
                    // 未接続の場合
                    showLogoutErrorDialog()
                }
            }
        }


        binding.personalSetting.input2BallHelp.setOnClickListener {
            // ヘルプボタン（設定されていない場合に表示）
            // ダイアログの生成
            val dialogFragment: VerticalButtonDialogFragment =
                VerticalButtonDialogFragment.newInstance(
                    0,
                    R.string.ball_help_msg,
                    VerticalButtonDialogItem.IdButton(R.string.common_close, 1)
                )
            // ダイアログの表示
            dialogFragment.show(supportFragmentManager, "ball_help_dialog")
        }

        // Throws if ball is null. A set ball is shown only while logged in; a logged-out user sees
        // the unregistered state even when a ball is stored.
        if (ball!!.isSetting && Utilities.isLogin()) {
            binding.personalSetting.input2SetBallMaker.text = ball.makerName
            binding.personalSetting.input2SetBallNameLayer.visibility = View.VISIBLE
            binding.personalSetting.input2SetBallName.text = ball.ballName
            binding.personalSetting.input2SetBallArrow.visibility = View.GONE
            binding.personalSetting.input2SetBallDelete.visibility = View.VISIBLE
            binding.personalSetting.input2BallHelp.visibility = View.GONE
        } else {
            binding.personalSetting.input2SetBallMaker.text = "未登録"
            binding.personalSetting.input2SetBallNameLayer.visibility = View.GONE
            binding.personalSetting.input2SetBallArrow.visibility = View.VISIBLE
            binding.personalSetting.input2SetBallDelete.visibility = View.GONE
            binding.personalSetting.input2BallHelp.visibility = View.VISIBLE
        }
    }

    private suspend fun postCreateScoreProcess(
        saveState: Input2ViewModel.SaveDataStatus,
        localId: String?,
        isCourseMapDownloadSuccess: Boolean?
    ) {
        // The loading dialog is dismissed for every outcome before any result dialog is shown.
        loadingDialog.dismiss()
        when (saveState) {
            Input2ViewModel.SaveDataStatus.Error -> {
                // On this status the screen closes instead of showing a dialog.
                finish()
            }
            // These statuses keep the user on the screen with a generic error dialog so the save
            // can be retried.
            Input2ViewModel.SaveDataStatus.JoinMultiError,
            Input2ViewModel.SaveDataStatus.PostCompeScoreError,
            Input2ViewModel.SaveDataStatus.OtherError -> {
                (VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.common_occurrence_error,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
                )).show(
                    supportFragmentManager,
                    "error_dialog"
                )
            }
            Input2ViewModel.SaveDataStatus.NetworkError -> {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_network_off_dialog_title,
                    R.string.sc_input_2_fellow_network_error_dialog_body,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
                ).show(supportFragmentManager, "networl_error_dialog")
            }

            // A duplicate score only shows a notice and does not move on.
            Input2ViewModel.SaveDataStatus.Existed -> {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.sc_input_2_create_duplicate_score,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 1)
                ).show(supportFragmentManager, "create_duplicate_score_dialog")
            }

            else -> {
                // Every remaining status counts as a successful save. The stored map resume info
                // is reset before leaving so the next screen does not resume stale map state.
                ResetMapResumeInfo.run(
                    1,
                    ResetMapResumeInfo.ResetPattern.All
                )
                moveToNextActivity(localId, isCourseMapDownloadSuccess)
            }
        }
        // Re-enabled after every outcome, including after navigation returns, so a failed save can
        // be started again.
        binding.buttonInput2RoundStart.isEnabled = true
    }

}
