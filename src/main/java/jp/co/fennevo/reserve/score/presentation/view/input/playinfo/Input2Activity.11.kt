package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.RoundMembers
import jp.co.fennevo.reserve.score.entity.dto.SelectCompeMember
import jp.co.fennevo.reserve.score.extension.DataBindingHandler
import jp.co.fennevo.reserve.score.extension.buildGolfCourseDetailLink
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.UseCourseMapController
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.selectmember.SelectCompeMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity
import jp.co.fennevo.reserve.score.utils.GetInitialTeeIndex
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2ViewModel

class Input2Activity :
    BaseActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    OnSpinnerEventsListener,
    VerticalButtonDialogClickListener,
    Downloading.AbortDownloadListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    DatePickerDialog.OnDateSetListener,
    CourseMapDownload {

    /**
     * Decides whether empty member slots can be typed into and which handicap control is reset.
     */
    enum class RoundType {
        Normal, // 通常運用
        Compe, // 大会運用
        CompeNewPeoria // 大会（新ペリア）運用
    }

    /**
     * The view model is supplied as a lambda so it is read only when the controller uses it, not
     * while the activity is being constructed.
     */
    private val useCourseMapController: UseCourseMapController<Input2Activity> =
        UseCourseMapController { viewModel }

    private var sDialogLogin: DialogSocialLogin? = null

    private lateinit var roundType: RoundType

    private fun setUpObserve(roundInfo: Input2ViewModel.RoundInfo?) {
        viewModel.rollBackFinish.observe(
            this,
            {
                // The loading dialog is dismissed before finishing, so it doesn't outlive the
                // activity's window.
                loadingDialog.dismiss()
                finish()
            }
        )

        viewModel.teeInfoList.observe(
            this,
            Observer { teeList ->
                if (teeList.isNotEmpty()) {
                    // Read before the adapter is replaced, because the new adapter resets the
                    // spinner, and this name is the last fallback for restoring the user's choice.
                    val savedSelectedItem =
                        binding.buttonInput2TeeChange.selectedItem as String
                    val teeNames = ArrayList<String>()
                    for (tee in teeList) {
                        teeNames.add(tee.tee_pos_type)
                    }
                    binding.buttonInput2TeeChange.adapter =
                        CustomSpinnerAdapter(this, teeNames)

                    // Priority order, first match wins: the restored round's tee, then the
                    // PARAM_TEE_NO extra, then the tee of currentScoreBankTemp, then the
                    // previously shown name, then GetInitialTeeIndex. Because roundInfo is
                    // captured once, every later emission of teeInfoList reapplies its teeNo.
                    if (roundInfo != null) {
                        // 設定したティーをセット
                        binding.buttonInput2TeeChange.setSelection(roundInfo.teeNo)
                        (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                            .notifySelectionPosition(roundInfo.teeNo)
                        // roundInfo.teeNo is used directly as a spinner position, not matched
                        // against tee_no as in the lookup below.
                        return@Observer
                    }

                    // 指定されたティーをセット
                    val index = viewModel.getTeeIndex(
                        intent.getIntExtra(
                            "PARAM_TEE_NO",
                            -1
                        ),
                        teeList
                    )
                    // -1 means the extra was absent or matched no tee; the same -1 is passed as
                    // the extra's default.
                    if (index != -1) {
                        binding.buttonInput2TeeChange.setSelection(index)
                        (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                            .notifySelectionPosition(index)
                        return@Observer
                    }

                    // 前回選択したティをセット
                    val currentScoreBankTemp = viewModel.currentScoreBankTemp
                    if (currentScoreBankTemp != null) {
                        val teeNo = currentScoreBankTemp.tee_no
                        for (i in teeList.indices) {
                            // Matched on tee_no rather than position, since the list order may
                            // differ from when the score was saved.
                            if (teeList[i].tee_no == teeNo) {
                                binding.buttonInput2TeeChange.setSelection(i)
                                (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                                    .notifySelectionPosition(i)
                                return@Observer
                            }
                        }
                    }

                    // 選択中のティーを維持
                    for (i in teeNames.indices) {
                        // Matched by display name, because a reloaded list may place the same tee
                        // at another position.
                        if (teeNames[i] == savedSelectedItem) {
                            binding.buttonInput2TeeChange.setSelection(i)
                            (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                                .notifySelectionPosition(i)
                            return@Observer
                        }
                    }

                    // 初期ティーをセット
                    val initialIndex = GetInitialTeeIndex.run(teeList)
                    binding.buttonInput2TeeChange.setSelection(initialIndex)
                    (binding.buttonInput2TeeChange.adapter as CustomSpinnerAdapter)
                        .notifySelectionPosition(initialIndex)
                }
            }
        )

        useCourseMapController.setUpUseCourseMap()

        // Slots 1 to 3 only. A present member is placed by its orderNo, not by its index in
        // groups, while an empty entry clears the slot at its own index. An orderNo or index
        // outside that range is ignored.
        viewModel.memberGroups.observe(
            this,
            { groups ->
                groups.forEachIndexed { index, roundMember ->
                    roundMember?.let { member ->
                        when (member.orderNo) {
                            1 -> Pair(
                                binding.includeMemberLayout.editTextMember1,
                                binding.includeMemberLayout.hdcpIconXMem1
                            )
                            2 -> Pair(
                                binding.includeMemberLayout.editTextMember2,
                                binding.includeMemberLayout.hdcpIconXMem2
                            )
                            3 -> Pair(
                                binding.includeMemberLayout.editTextMember3,
                                binding.includeMemberLayout.hdcpIconXMem3
                            )
                            else -> null
                        }?.let { (editorText, hdcpButton) ->
                            if (editorText.text.toString() != member.name) {
                                editorText.setText(member.name)
                            }
                            when (member) {
                                is GolfFriend -> {
                                    editorText.isEnabled = false
                                    editorText.setBackgroundResource(R.drawable.bg_e8f0f8_frame_editor)
                                    DataBindingHandler.visibleOrGone(hdcpButton, true)
                                }
                                is FellowOrRestoreMember, is SelectCompeMember -> {
                                    editorText.isEnabled = false
                                    DataBindingHandler.visibleOrGone(editorText, true)
                                    editorText.setBackgroundResource(R.drawable.bg_e8e8e8_frame_editor)
                                    DataBindingHandler.visibleOrGone(hdcpButton, true)
                                }
                                is FreeInputMember -> if (editorText.isEnabled) {
                                    editorText.setBackgroundResource(R.drawable.bg_white_frame_border_editor)
                                    DataBindingHandler.visibleOrGone(
                                        hdcpButton,
                                        !editorText.text.isNullOrEmpty()
                                    )
                                }
                            }
                        }
                    } ?: when (index) {
                        // Empty slot: clear it, hide its handicap icon, and reset the per-type
                        // handicap control.
                        0 -> Pair(
                            binding.includeMemberLayout.editTextMember1,
                            binding.includeMemberLayout.hdcpIconXMem1
                        )
                        1 -> Pair(
                            binding.includeMemberLayout.editTextMember2,
                            binding.includeMemberLayout.hdcpIconXMem2
                        )
                        2 -> Pair(
                            binding.includeMemberLayout.editTextMember3,
                            binding.includeMemberLayout.hdcpIconXMem3
                        )
                        else -> null
                    }?.let { (editorText, hdcpButton) ->
                        if (editorText.text.toString().isNotEmpty()) {
                            editorText.setText("")
                        }
                        // Only a normal round lets a name be typed into an empty slot. Both
                        // competition types get a disabled field.
                        editorText.isEnabled = roundType == RoundType.Normal
                        editorText.setBackgroundResource(R.drawable.bg_white_frame_border_editor)
                        // 大会コードがある場合は入力欄を表示しない
                        DataBindingHandler.visibleOrGone(editorText, viewModel.mCompeCode == null)
                        DataBindingHandler.visibleOrGone(hdcpButton, false)
                        when (roundType) {
                            RoundType.Normal ->
                                when (index) {
                                    0 -> binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled =
                                        false
                                    1 -> binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled =
                                        false
                                    2 -> binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled =
                                        false
                                }
                            RoundType.Compe ->
                                when (index) {
                                    0 -> binding.includeMemberLayout.txtCompeMember1Hdcp.text = getString(
                                        R.string.common_none_double
                                    )
                                    1 -> binding.includeMemberLayout.txtCompeMember2Hdcp.text = getString(
                                        R.string.common_none_double
                                    )
                                    2 -> binding.includeMemberLayout.txtCompeMember3Hdcp.text = getString(
                                        R.string.common_none_double
                                    )
                                }
                            // With new Peoria rules the empty field is hidden even when there is
                            // no competition code.
                            RoundType.CompeNewPeoria ->
                                DataBindingHandler.visibleOrGone(editorText, false)
                        }
                        if (viewModel.mCompeCode != null) {
                            (
                                viewModel.memberGroups.value?.get(index) as? SelectCompeMember
                                )?.let {
                                it.compeMemberId?.let { removeCompeMemberId ->
                                    viewModel.removeCompeMemberIds.add(removeCompeMemberId)
                                }
                            }
                        }
                    }
                }
            }
        )

        premiumPlanViewModel.premiumPlan().observe(
            this,
            { plan ->
                if (plan != null) {
                    // The map checkbox is only touched when the plan is available and the course
                    // supports mapping. Otherwise it keeps its current state. Coming back from
                    // Input3 keeps the earlier choice; a fresh entry defaults to checked.
                    if (plan.isAvailable && GCMappingModel(viewModel.mGcId).isAvailableGc()) {
                        binding.personalSetting.buttonInput2PremiumPlan.visibility = View.GONE
                        binding.personalSetting.checkBoxUseMap.isChecked =
                            if (viewModel.mStartFromInput3) {
                                viewModel.isSelectedCourseMapEnableDefault
                            } else {
                                true
                            }
                    }
                }
            }
        )
    }

    /**
     * メンバー選択画面へ遷移
     */
    private fun transitionSelectCompeMemberActivity() {
        // A null competition detail gives a null peoria_rule, which falls to the plain selection
        // screen. The handicap branch takes code and owner from the active detail, while the other
        // branch uses mCompeCode and mCompeOwner.
        if (viewModel.getActiveCompeDetail()?.peoria_rule == 0) {
            val intent = Intent(this, SelectCompeHandicapMemberActivity::class.java)
            intent.putExtra("FROM_SCORE", true)
            intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.getActiveCompeDetail()?.compe_code)
            intent.putExtra(
                "SCORE_BANK_COMPE_OWNER",
                viewModel.getActiveCompeDetail()?.compe_owner
            )

            intent.putExtra(Input2Activity::compeMemberHdcpData, compeMemberHdcpData)
            // If the handicap screen is already in the back stack, the activities above it are
            // cleared instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The request code tells this result apart on return, so it must stay distinct from
            // 102 and 103.
            startActivityForResult(intent, 105)
        } else {
            val intent = Intent(this, SelectCompeMemberActivity::class.java)
            intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
            intent.putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
            startActivityForResult(intent, 103)
        }
    }

    /**
     * メンバー選択画面へ遷移
     */
    private fun transitionSelectMemberActivity() {
        val intent = Intent(this, SelectMemberActivity::class.java)
        // The current members are passed only when memberGroups holds a value. Otherwise the
        // selection screen starts without a member list.
        viewModel.memberGroups.value?.let {
            intent.putExtra(Input2ViewModel::memberGroups, RoundMembers(it))
        }
        startActivityForResult(intent, 102)
    }

    /**
     * ゴルフフレンドリストの呼び出し処理
     *
     */
    private fun startFriendListActivity() {
        // Logged in goes straight to selection. Online but logged out offers a login first.
        // Offline shows the logout error.
        if (Utilities.isLogin()) {
            // 一緒にまわった人選択画面へ遷移
            transitionSelectMemberActivity()
        } else if (Utilities.isNetworkAvailable()) {
            sDialogLogin = DialogSocialLogin(this).apply {
                // Login is checked again in the callback, since the dialog can close without a
                // successful login.
                val dialog = createLoginDialog {
                    // 一緒にまわった人選択画面へ遷移
                    if (Utilities.isLogin()) {
                        transitionSelectMemberActivity()
                    }
                }
                // createLoginDialog may return null, in which case nothing is shown, but the
                // helper is still kept in sDialogLogin.
                dialog?.show()
            }
        } else showLogoutErrorDialog()
    }

    /**
     * ゴルフ場詳細（スコア）画面へ遷移
     */
    private fun openGolfCourseDetailToBrowser() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(viewModel.buildGolfCourseDetailLink(viewModel.mGcId))
        }
        startActivity(intent)
    }

    /**
     * ログアウトエラーダイアログを表示する
     */
    private fun showLogoutErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.logout_error_dialog_title,
            R.string.logout_error_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    2
                )
            )
        ).show(supportFragmentManager, "logout_error_dialog")
    }
}
