/*
 * Screen that collects up to three new member names for a competition and submits them. onCreate
 * requires a competition code extra, and text watchers on the three name fields keep the OK button
 * enabled only while at least one field holds non-blank text. OK opens a yes/no confirmation.
 * Choosing yes gathers the trimmed names with their field positions 1–3, checks the network, and
 * calls the view model while a loading dialog is shown. On the result, fields for accepted members
 * are cleared; the screen then returns RESULT_OK, or warns about duplicate names and focuses the
 * first rejected field.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityAddNewMembersBinding
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.create.AddNewCompeMemberViewModel

class AddNewCompeMemberActivity : BaseActivity() {

    companion object {
        /**
         * Result Intent key under which viewModel.updateCompeDetail is returned; the calling
         * screen must read the same key.
         */
        private const val CompeDetailInfoExtrasKey = "updateCompeDetail"
    }

    private val binding by lazy { ActivityAddNewMembersBinding.inflate(layoutInflater) }

    /**
     * Created on first use, which happens in postJoinMember; joinedMemberProcess later reads
     * updateCompeDetail from the same instance.
     */
    private val viewModel by lazy {
        GeneralAndroidViewModelFactory({
            AddNewCompeMemberViewModel()
        }, AddNewCompeMemberViewModel::class).provide(this)
    }

    /**
     * One loading dialog reused for every submission, shown in postJoinMember and dismissed in
     * joinedMemberProcess on both the success and failure paths.
     */
    private val mLoading by lazy { LoadingDialogFragment.newInstance() }

    /**
     * Assigned only in onCreate, before any method that reads it can run.
     */
    private lateinit var competitionCode: String // 必須引数
    override val csScreenName: String =
        CSAnalytics.Screen.CompeRoundInfoCompeMemberListAddMemberScreen.japanese
    /**
     * Held so that a second tap on OK while the confirmation is visible does not stack another
     * dialog.
     */
    private var mDialogAddCompeMember: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        // Missing extras or a missing code string both throw here, so the screen cannot open
        // without a competition code.
        intent.extras?.let {
            competitionCode = requireNotNull(it.getString("SCORE_BANK_COMPE_CODE")) {
                "必須パラメータ設定漏れ: SCORE_BANK_COMPE_CODE"
            }
        } ?: throw IllegalArgumentException("必須パラメータ設定漏れ: SCORE_BANK_COMPE_CODE")

        initView()
    }

    private fun initView() {
        initHeader(
            getString(R.string.add_new_member_text_header),
            true,
            false
        )?.let {
            it.setLeftButtonOnClick {
                finish()
            }
            it.setLeftBackGround(R.drawable.button_back_selector)
        }

        with(binding) {
            // Starts disabled because all three fields are empty at creation.
            addMemberBtOk.isEnabled = false

            addMemberBtOk.setOnClickListener {
                showConfirmAddCompeMember()
            }

            val addMemberEtList = listOf(
                addNewEtMember1,
                addNewEtMember2,
                addNewEtMember3
            )

            addMemberEtList.forEach { actTextView ->
                actTextView.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Each edit in any field re-evaluates all three fields, not only the one
                        // being edited.
                        enableSubmitButton()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }

            CSAnalytics.mask(*addMemberEtList.toTypedArray())
        }
    }

    private fun enableSubmitButton() {
        // trim { it <= ' ' } strips spaces and control characters from both ends, so whitespace
        // alone does not count. For example, "  " trims to "" and leaves the button disabled,
        // while " Ann " enables it.
        binding.addMemberBtOk.isEnabled =
            binding.addNewEtMember1.text.trim { it <= ' ' }.isNotEmpty() || binding.addNewEtMember2.text.trim { it <= ' ' }.isNotEmpty() || binding.addNewEtMember3.text.trim { it <= ' ' }.isNotEmpty()
    }

    private fun showConfirmAddCompeMember() {
        // A new dialog is built only when none exists or the previous one is no longer showing; a
        // tap while it is visible is ignored.
        if (mDialogAddCompeMember == null || mDialogAddCompeMember?.isShowing == false) {
            mDialogAddCompeMember = Dialog(this)
            mDialogAddCompeMember?.let {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(R.layout.dialog_ok_cancel)
                // Taps outside the dialog do not dismiss it, so the user has to answer yes or no.
                it.setCanceledOnTouchOutside(false)
                (it.findViewById<View>(R.id.dl_ok_cancel_title) as? TextView)?.text =
                    getString(R.string.common_confirmation)
                (it.findViewById<View>(R.id.dl_ok_cancel_content) as? TextView)?.text =
                    getString(R.string.add_new_member_text_content_dialog)
                val btnCancel = it.findViewById<Button>(R.id.dl_ok_cancel_cancel_btn)
                btnCancel.text = getString(R.string.common_no_jp)
                btnCancel.setOnClickListener {
                    mDialogAddCompeMember?.dismiss()
                }
                val btnOk = it.findViewById<Button>(R.id.dl_ok_cancel_ok_btn)
                btnOk.text = getString(R.string.common_yes_jp)
                btnOk.setOnClickListener {
                    // Dismissed before submitting so the confirmation is gone when the loading
                    // dialog appears.
                    mDialogAddCompeMember?.dismiss()
                    addNewCompeMembers()
                }
                it.show()
            }
        }
    }

    /**
     * Builds the list in field order, and each entry carries its field number as memberIndex so
     * response entries can be mapped back to fields. For example, fields "A", "  ", " C" give
     * [("A",1), ("C",3)].
     */
    private fun addNewCompeMembers() {
        val compeMembers = mutableListOf<CompeMember>()

        binding.addNewEtMember1.text.trim { it <= ' ' }.let {
            if (it.isNotEmpty()) {
                compeMembers.add(
                    CompeMember(
                        it.toString(),
                        1
                    )
                )
            }
        }

        binding.addNewEtMember2.text.trim { it <= ' ' }.let {
            if (it.isNotEmpty()) {
                compeMembers.add(
                    CompeMember(
                        it.toString(),
                        2
                    )
                )
            }
        }

        binding.addNewEtMember3.text.trim { it <= ' ' }.let {
            if (it.isNotEmpty()) {
                compeMembers.add(
                    CompeMember(
                        it.toString(),
                        3
                    )
                )
            }
        }

        // Nothing is sent when every field is blank after trimming.
        if (compeMembers.isNotEmpty()) {
            if (!Utilities.isNetworkAvailable(this)) {
                val title = getString(R.string.common_notice)
                val msg = getString(R.string.cm_no_internet_connection)
                val dialogFragment = ErrorDialogFragment.newInstance(title, msg)
                // The tag suffix keeps this notice distinct from the other error dialogs this
                // activity shows.
                dialogFragment.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
            } else {
                postJoinMember(compeMembers)
            }
        }
    }

    private fun postJoinMember(compeMembers: List<CompeMember>) {
        // The second lambda receives any thrown exception. It records the exception to Crashlytics
        // and passes null to joinedMemberProcess, so the loading dialog still closes and a generic
        // error appears.
        launch({
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            val compeMemberData = viewModel.joinCompeNewMember(competitionCode, compeMembers)
            joinedMemberProcess(compeMemberData = compeMemberData)
        }, {
            FirebaseCrashlytics.getInstance().recordException(it)
            joinedMemberProcess(compeMemberData = null)
        })
    }

    /**
     * A null argument means the request failed; otherwise the data splits submitted members into
     * joinedMembers and existJoinedMembers.
     */
    private fun joinedMemberProcess(compeMemberData: AddNewCompeMemberViewModel.JoinCompeMemberData?) {
        mLoading.dismiss()
        if (compeMemberData == null) {
            val title = getString(R.string.common_error)
            val msg = getString(R.string.common_occurrence_error)
            val dialogFragment = ErrorDialogFragment.newInstance(title, msg)
            dialogFragment.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_DATA_NULL")
        } else {
            // Clears the fields of accepted members so only rejected names remain for editing
            // before a retry.
            resetMemberInfo(compeMemberData.joinedMembers)

            // The screen closes with a result only when no submitted name was reported as already
            // joined.
            if (compeMemberData.existJoinedMembers.isEmpty()) {
                val intent = Intent().apply {
                    putExtra(CompeDetailInfoExtrasKey, viewModel.updateCompeDetail)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val title = getString(R.string.common_notice)
                val msg = getString(R.string.compe_join_duplicate_name_error_text)
                val dialogFragment = ErrorDialogFragment.newInstance(title, msg)
                dialogFragment.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
                // Called only in the branch where existJoinedMembers was checked to be non-empty.
                focusMemberError(compeMemberData.existJoinedMembers)
            }
        }
    }

    private fun resetMemberInfo(list: List<CompeMember>) {
        list.forEach {
            // Any memberIndex outside 1–3 is ignored.
            when (it.memberIndex) {
                1 -> binding.addNewEtMember1.setText("")
                2 -> binding.addNewEtMember2.setText("")
                3 -> binding.addNewEtMember3.setText("")
                else -> Unit
            }
        }
    }

    private fun focusMemberError(list: List<CompeMember>) {
        // Only the first reported member gets focus, even if several fields were rejected.
        list.first().let {
            when (it.memberIndex) {
                1 -> binding.addNewEtMember1.requestFocus()
                2 -> binding.addNewEtMember2.requestFocus()
                3 -> binding.addNewEtMember3.requestFocus()
            }
        }
    }
}
