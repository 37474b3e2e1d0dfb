package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.app.DatePickerDialog
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.OnSpinnerEventsListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.utils.Utilities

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
     * Remembers which slot the golf-friend delete dialog was opened for, so the slot is still
     * known when the dialog answers.
     */
    private var deleteMemberIndex: Int? = null

    /**
     * Must be assigned before initIconXView runs, because that method attaches it to all four name
     * fields. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mOkListener: View.OnKeyListener

    /**
     * These codes are passed to dialog buttons so a click can be matched to the dialog it came
     * from.
     */
    enum class DialogResultType(val resultCode: Int) {
        SetFriendLimit(2001), NetworkOff(2002);
    }

    private fun initIconXView() {

        //メンバー０
        binding.includeMemberLayout.editTextMember0.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //メンバー１
        binding.includeMemberLayout.editTextMember1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming every char up to ' ' strips spaces and control characters, so a name
                // made only of blanks counts as empty.
                val updateName = binding.includeMemberLayout.editTextMember1.text.toString().trim { it <= ' ' }
                if (updateName.isNotEmpty()) {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled = true
                    binding.includeMemberLayout.hdcpIconXMem1.visibility = View.VISIBLE
                } else {
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.isEnabled = false
                    // Clearing the name also disables the handicap spinner and resets it to its
                    // first entry, so a blank slot keeps no handicap.
                    binding.includeMemberLayout.spinnerMember1HdcpSelector.setSelection(0)
                    binding.includeMemberLayout.hdcpIconXMem1.visibility = View.GONE
                }

                // Edit fields 1 to 3 map to memberGroups indexes 0 to 2. Member 0 is not stored in
                // that list.
                updateMemberGroupsByEditText(updateName, 1)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //メンバー２
        binding.includeMemberLayout.editTextMember2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val updateName = binding.includeMemberLayout.editTextMember2.text.toString().trim { it <= ' ' }
                if (updateName.isNotEmpty()) {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled = true
                    binding.includeMemberLayout.hdcpIconXMem2.visibility = View.VISIBLE
                } else {
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.isEnabled = false
                    binding.includeMemberLayout.spinnerMember2HdcpSelector.setSelection(0)
                    binding.includeMemberLayout.hdcpIconXMem2.visibility = View.GONE
                }
                updateMemberGroupsByEditText(updateName, 2)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //メンバー３
        binding.includeMemberLayout.editTextMember3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val updateName = binding.includeMemberLayout.editTextMember3.text.toString().trim { it <= ' ' }
                if (updateName.isNotEmpty()) {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled = true
                    binding.includeMemberLayout.hdcpIconXMem3.visibility = View.VISIBLE
                } else {
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.isEnabled = false
                    binding.includeMemberLayout.spinnerMember3HdcpSelector.setSelection(0)
                    binding.includeMemberLayout.hdcpIconXMem3.visibility = View.GONE
                }

                updateMemberGroupsByEditText(updateName, 3)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //メンバー名編集事の動作
        binding.includeMemberLayout.editTextMember0.setOnKeyListener(mOkListener)
        // The self label is passed as the hint for editTextMember0, together with the current
        // focus state b.
        binding.includeMemberLayout.editTextMember0.setOnFocusChangeListener { _, b ->
            Utilities.getInstance()
                .setTextHint(
                    this,
                    binding.includeMemberLayout.editTextMember0, b,
                    getString(R.string.common_self)
                )
        }
        binding.includeMemberLayout.editTextMember1.setOnKeyListener(mOkListener)
        binding.includeMemberLayout.editTextMember2.setOnKeyListener(mOkListener)
        binding.includeMemberLayout.editTextMember3.setOnKeyListener(mOkListener)

        //バツボタンをクリックで、該当メンバーのクリア
        binding.includeMemberLayout.hdcpIconXMem1.setOnClickListener {
            // The X buttons use list indexes, so member 1 clears index 0. This matches orderNo - 1
            // in updateMemberGroupsByEditText.
            memberDeleteByMemberGroups(0)

        }
        binding.includeMemberLayout.hdcpIconXMem2.setOnClickListener {
            memberDeleteByMemberGroups(1)

        }
        binding.includeMemberLayout.hdcpIconXMem3.setOnClickListener {

            memberDeleteByMemberGroups(2)

        }

    }

    /**
     * The slot is rewritten only when the trimmed text differs from the stored member's name. For
     * example, if a GolfFriend named "A" sits in slot 1 and the field shows "A", the friend is
     * kept rather than replaced by a FreeInputMember.
     */
    private fun updateMemberGroupsByEditText(updateName: String, orderNo: Int) {

        val currentMember = viewModel.memberGroups.value?.getOrNull(orderNo - 1)
        if (currentMember?.name != updateName) {
            // Nothing is written when memberGroups has no value yet, or when it is not a
            // MutableLiveData.
            viewModel.memberGroups.value?.let { currentMembers ->
                (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value =
                    currentMembers.mapIndexed { index, member ->
                        if (index == orderNo - 1) {
                            // An empty name stores null, which empties the slot.
                            if (updateName.isNotEmpty()) FreeInputMember(
                                updateName,
                                orderNo
                            ) else null
                        } else {
                            member
                        }
                    }
            }
        }

    }

    /**
     * A GolfFriend in a non-zero input mode first gets a confirmation dialog, and the flag is
     * cleared before it is shown. Every other member is cleared at once.
     */
    private fun memberDeleteByMemberGroups(deleteMemberIndex: Int) {
        val backUpMember = viewModel.memberGroups.value?.getOrNull(deleteMemberIndex)

        if (backUpMember is GolfFriend && viewModel.mInputMode != 0 && viewModel.isShouldShowMemberDeleteDialog) {
            this.deleteMemberIndex = deleteMemberIndex
            viewModel.isShouldShowMemberDeleteDialog = false
            val currentScoreBankTemp = viewModel.currentScoreBankTemp

            // The linked wording is used only when the score already has a positive score_id and
            // is a cooperation score.
            if (currentScoreBankTemp != null && currentScoreBankTemp.score_id > 0 && viewModel.isCooperationScore) {
                // Both variants use the same request code and tag, so the result is handled the
                // same way for either wording.
                val yesNoDialogFragment: YesNoDialogFragment = YesNoDialogFragment.newInstance(
                    4,
                    R.string.sc_input_2_remove_friend_group_dialog_title_linked,
                    R.string.sc_input_2_remove_friend_group_dialog_body_linked,
                    R.string.common_cancel, R.string.common_delete
                );

                yesNoDialogFragment.showNow(
                    supportFragmentManager,
                    "GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE"
                );
            } else {
                val yesNoDialogFragment: YesNoDialogFragment = YesNoDialogFragment.newInstance(
                    4,
                    R.string.sc_input_2_remove_friend_group_dialog_title_unlinked,
                    R.string.sc_input_2_remove_friend_group_dialog_body_unlinked,
                    R.string.common_cancel, R.string.common_delete
                );
                yesNoDialogFragment.showNow(
                    supportFragmentManager,
                    "GOLF_FRIEND_DELETE_DIALOG_RESULT_CODE"
                );
            }

        } else {
            var index = 0
            (viewModel.memberGroups as? MutableLiveData<List<RoundMember?>>)?.value =
                viewModel.memberGroups.value?.map {
                    // The post-increment compares each element's position with deleteMemberIndex.
                    // An index outside the list leaves every member in place.
                    if (index++ == deleteMemberIndex) null else it
                }

            // With a non-empty compe code, the matching compe handicap slot is cleared as well. A
            // null compeMemberHdcpData is skipped.
            viewModel.mCompeCode?.let {
                if (it.isNotEmpty()) {

                    when (deleteMemberIndex) {
                        0 -> {
                            //メンバー名１
                            compeMemberHdcpData?.memberFirst = null
                        }
                        1 -> {
                            //メンバー名２
                            compeMemberHdcpData?.memberSecond = null
                        }
                        2 -> {
                            //メンバー名３
                            compeMemberHdcpData?.memberThird = null
                        }
                    }

                }
            }

        }
    }

    private fun onMemberCompeButtonClick() {

        // The keyboard is hidden before either navigation path.
        Utilities.getInstance().hideSoftKeyBoard(this)
        //既に取得済みのデータを渡す。
        if (viewModel.isSucceededGetCompeDetailRequest) {

            // Compe detail that was already fetched is reused instead of being requested again.
            transitionSelectCompeMemberActivity()
        } else {
            showProgressDialog()
            // The loading dialog is dismissed both by getCompeDetail's third callback and by the
            // launch error handler, so a thrown error does not leave it on screen.
            launch({
                getCompeDetail(
                    ::transitionSelectCompeMemberActivity,
                    { showNetworkErrorDialog() },
                    { loadingDialog.dismiss() }
                )
            }, error = {
                loadingDialog.dismiss()
            })
        }
    }

    private fun initialDataError(messageId: Int) {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_notice, messageId,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
            )
        ).show(supportFragmentManager, "initial_error")

        // The round-start button is disabled after an initial-data error, so a round cannot begin
        // without that data.
        binding.buttonInput2RoundStart.isEnabled = false
    }

    internal fun showNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, DialogResultType.NetworkOff.resultCode)
            )
        ).show(supportFragmentManager, "NetworkOff")

    }

}
