/*
 * This screen loads the members of the competition whose code arrives in the launching intent,
 * lets the user tick some of them, and returns the first three ticked members to the caller along
 * with any updated competition detail. onResume checks the network. It then either shows a dialog
 * that closes the screen, or disables OK and starts a fetch through the view model. The view
 * model's members LiveData drives the observer, which dismisses the loading dialog, removes the
 * current user and rebuilds the adapter. The add button opens the add-member screen, and the
 * detail it returns is echoed back in every result.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.selectmember

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySelectCompeMembersBinding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener
import jp.co.fennevo.reserve.score.presentation.view.compe.create.AddNewCompeMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.selectmember.SelectCompeMemberViewModel
import kotlinx.coroutines.Job

/**
 * 同伴メンバー選択画面
 */
class SelectCompeMemberActivity : BaseActivity(), LoadingDialogFragment.CancelListener, VerticalButtonDialogClickListener {
    private val binding: ActivitySelectCompeMembersBinding by lazy {
        ActivitySelectCompeMembersBinding.inflate(layoutInflater)
    }
    private val viewModel: SelectCompeMemberViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { SelectCompeMemberViewModel() },
            SelectCompeMemberViewModel::class
        ).provide(this)
    }
    override val csScreenName: String = CSAnalytics.Screen.CompeRoundInfoCompeMemberListScreen.japanese
    /**
     * The detail sent back in each result intent. It starts as null and is replaced whenever the
     * add-member screen returns a detail.
     */
    private var updateCompeDetail by Extra<CompeDetailInfo?>(null)
    /**
     * Kept so that a new fetch cancels the pending one, and so that cancelling the loading dialog
     * can stop the fetch too.
     */
    private var memberGetJob: Job? = null

    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The add-member screen's updated detail replaces ours when it sends one; otherwise
            // ours is kept. RESULT_OK is set at once, so the caller receives it even if the
            // user later leaves with Back.
            updateCompeDetail = it.data?.getParcelableExtra<CompeDetailInfo>("updateCompeDetail") ?: return@registerForActivityResult
            Intent().also { intent ->
                intent.putExtra(Input2Activity::currentCompeDetail, updateCompeDetail)
                setResult(RESULT_OK, intent)
            }
        }

    /**
     * One lazily created loading dialog is shared by showProgressDialog, the observer and both
     * header buttons, which all dismiss the same instance.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance(true)
    }

    /**
     * The dialog ids travel inside IdButton and come back as resultCode in
     * onResultVerticalButtonDialog.
     */
    companion object {
        // result codes of dialogs
        private const val FETCH_COMPE_MEMBER_FAILURE_DIALOG = 1
        private const val NETWORK_ERROR_DIALOG = 2
        const val CODE_REQUEST_ADD_NEW_COMPEMEBER = 98
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // The compe code is required, so a launch without it throws during creation. The same code
        // is forwarded to the add-member screen.
        viewModel.compeCode = intent.extras?.getString("SCORE_BANK_COMPE_CODE") ?: throw IllegalArgumentException("SCORE_BANK_COMPE_CODEがnull")
        initView()
        setupObserver()
    }

    /**
     * This runs on every return to the screen, including back from the add-member screen, so the
     * member list is fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        /**
         * ネットワーク確認
         */
        if (!Utilities.isNetworkAvailable(this)) {
            VerticalButtonDialogFragment.newInstance(R.string.common_network_off_dialog_title, R.string.common_network_off_dialog_body, arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, NETWORK_ERROR_DIALOG))).showNow(supportFragmentManager, "VerticalButtonDialogFragment")
        } else {
            // OK is disabled before each fetch. The button is then handed to SelectMemberAdapter
            // in setAdapter.
            binding.selectCompeMemberBtOk.isEnabled = false
            getCompeMembers()
        }
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // Because && binds tighter than ||, this reads as failure-dialog OR (network-dialog AND
        // not finishing). Result code 1 therefore calls finish even while finishing.
        if (resultCode == FETCH_COMPE_MEMBER_FAILURE_DIALOG || resultCode == NETWORK_ERROR_DIALOG && !isFinishing) {
            finish()
        }
    }

    private fun initView() {
        initHeader(getString(R.string.text_select_compe_member_title_header), true, true)
        binding.headerView.apply {
            setLeftButtonOnClick {
                mLoading.dismiss()
                finish()
            }
            setLeftBackGround(R.drawable.button_back_selector)
            setRightButtonOnClick {
                mLoading.dismiss()
                // Launched through startForResult so that a detail returned by the add-member
                // screen is stored and passed on.
                startForResult.launch(Intent(this@SelectCompeMemberActivity, AddNewCompeMemberActivity::class.java).apply {
                    putExtra("SCORE_BANK_COMPE_CODE", viewModel.compeCode)
                })
            }
            setRightBackGround(R.drawable.button_add_new_member)
        }
        binding.selectCompeMemberRv.apply {
            layoutManager = LinearLayoutManager(this@SelectCompeMemberActivity)
        }
        // The network is checked before anything is read from the adapter. Without a connection,
        // the error dialog shows and the screen stays open.
        binding.selectCompeMemberBtOk.setOnClickListener {
            if (!Utilities.isNetworkAvailable(this@SelectCompeMemberActivity)) {
                ErrorDialogFragment.newInstance(getString(R.string.common_notice), getString(R.string.cm_no_internet_connection))
                    .showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
                return@setOnClickListener
            }
            (binding.selectCompeMemberRv.adapter as SelectMemberAdapter).getCheckedList().apply {
                // A result is set only for a non-empty selection. finish still runs either way, so
                // an empty selection leaves any result set earlier in place, such as the
                // detail-only RESULT_OK from startForResult.
                if (!isNullOrEmpty()) {
                    setResult(this@apply)
                }
            }
            finish()
        }
    }

    private fun setupObserver() {
        /**
         * Compe support members API in case of returned data
         */
        viewModel.members.observe(this, {
            mLoading.dismiss()
            /**
             * If the members could not be fetched => SHOW ERROR DIALOG
             */
            if (it == null) {
                showGetCompeInfoFailureDialog()
                return@observe
            }
            // 自分自身を除外する: ログイン済みならユーザーID、未ログインならゲストIDで照合
            val userId = if (LoginSession.getInstance().accessToken == null) CompeGuestSession.getInstance().guestId else LoginSession.getInstance().userId
            // Both ids are trimmed and compared ignoring case, so " abc " matches "ABC". The !!
            // requires that a guest id or user id is present.
            val members = it.filter {!it.id.trim().equals(userId!!.trim(), true)  }
            /**
             * If the number of members is equals 0 => SHOW ERROR DIALOG
             */
            if (members.isEmpty()) {
                // The adapter is still set with the empty list below, which clears any list shown
                // before.
                ErrorDialogFragment.newInstance(getString(R.string.common_notice), getString(R.string.text_error_empty_compe_member))
                    .showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
            }
            setAdapter(members)
        })
    }

    private fun getCompeMembers() {
        showProgressDialog()
        // A pending fetch is cancelled before a new job replaces it, because onResume can run
        // again before the previous fetch emits.
        memberGetJob?.cancel()
        memberGetJob = viewModel.getCompeMembers()
    }

    private fun setAdapter(compeMembers: List<CompeMember>) {
        binding.selectCompeMemberRv.apply {
            // A new adapter is built on every emission, so ticks from an earlier list are not
            // carried over. A tap by position is delegated to the adapter's setChecked, and the
            // other two click callbacks do nothing.
            adapter = SelectMemberAdapter(this@SelectCompeMemberActivity, compeMembers, binding.selectCompeMemberBtOk, object : OnItemClickListener {
                override fun onItemClick(time: String, position: Int) {}
                override fun onItemClick(position: Int) {
                    (adapter as SelectMemberAdapter).setChecked(this@SelectCompeMemberActivity, position)
                }

                override fun onItemClick(golfCourse: GolfCourseSorted, position: Int) {}
            })
            adapter?.notifyDataSetChanged()
        }
    }

    private fun showProgressDialog() {
        // showNow attaches the dialog at once, so the dismiss in the observer finds it even if
        // members emit quickly.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
    }

    /**
     * Set member has been selected
     *
     * @param listCompeMember
     */
    private fun setResult(listCompeMember: ArrayList<CompeMember>) {
        val intent = Intent()
        // The first slot is always null, and the next three take the checked members at index 0, 1
        // and 2. getOrNull leaves unused slots null, and any member past the third is dropped. For
        // example, with two checked, the last slot is null.
        val compeMemberHdcpData = CompeMemberData(
            null,
            listCompeMember.getOrNull(0)?.let {
                CompeMemberData.CompeMemberHdcp(
                    it.id,
                    replaceString(it.name),
                    it.handicap
                )
            },
            listCompeMember.getOrNull(1)?.let {
                CompeMemberData.CompeMemberHdcp(
                    it.id,
                    replaceString(it.name),
                    it.handicap
                )
            },
            listCompeMember.getOrNull(2)?.let {
                CompeMemberData.CompeMemberHdcp(
                    it.id,
                    replaceString(it.name),
                    it.handicap
                )
            }
        )
        intent.putExtra(Input2Activity::compeMemberHdcpData, compeMemberHdcpData)
        // The detail is sent with the members so that one updated on the add-member screen is not
        // lost when a selection is returned.
        intent.putExtra(Input2Activity::currentCompeDetail, updateCompeDetail)
        setResult(RESULT_OK, intent)
    }

    // Cuts the name off at the first '(' and trims it
    private fun replaceString(str: String): String {
        // Characters are copied up to the first '(' and then trimmed. "Taro Yamada (12.3)" becomes
        // "Taro Yamada", and a name without '(' is only trimmed.
        val builder = StringBuilder()
        for (element in str) {
            if (element == '(') {
                break
            }
            builder.append(element)
        }
        return builder.toString().trim()
    }

    private fun showGetCompeInfoFailureDialog() {
        // The OK button carries FETCH_COMPE_MEMBER_FAILURE_DIALOG, so pressing it closes the
        // screen through onResultVerticalButtonDialog.
        VerticalButtonDialogFragment.newInstance(R.string.compe_member_fetch_failure_dialog_title, R.string.compe_member_fetch_failure_dialog_message, arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, FETCH_COMPE_MEMBER_FAILURE_DIALOG))).showNow(
            supportFragmentManager,
            "showGetCompeInfoFailureDialog"
        )
    }

    /**
     * Called when the loading dialog is cancelled. The fetch job is cancelled first so that it no
     * longer delivers into a finishing screen.
     */
    override fun onCancelDialog() {
        memberGetJob?.cancel()
        finish()
    }
}
