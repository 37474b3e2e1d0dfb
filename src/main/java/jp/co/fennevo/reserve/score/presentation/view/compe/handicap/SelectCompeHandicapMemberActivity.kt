/*
 * Shows a competition's member list and lets the user switch between viewing, deleting members,
 * editing handicaps and picking up to three members for score input, reporting choices back to the
 * caller through activity results. onCreate passes the competition code and owner from the intent
 * to the view model. onResume, when online, calls onGetData, which shows the loading dialog,
 * cancels any running fetch and asks the view model for details. The compeMembers observer then
 * works out the user id and owner status, rebuilds the adapter in its base mode and applies the
 * lock state. The mode held by the adapter decides which buttons are visible and what back does,
 * and the handicap lock flag lives in the view model and reaches the server only through the owner
 * path.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.handicap

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCompeHandicapMembersBinding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted
import jp.co.fennevo.reserve.score.entity.transitionparams.CompeMemberData
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.compe.UpdateCompeMembersTask
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.listeners.OnItemClickListener
import jp.co.fennevo.reserve.score.presentation.view.compe.create.AddNewCompeMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.handicap.SelectCompeHandicapMemberViewModel

/**
 * Implements the loading-dialog cancel, vertical-button and yes/no dialog callbacks. Yes/no clicks
 * are forwarded to the social login dialog, and vertical-button results finish the screen.
 */
class SelectCompeHandicapMemberActivity :
    BaseActivity(),
    LoadingDialogFragment.CancelListener,
    VerticalButtonDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener {

    private val binding: ActivityCompeHandicapMembersBinding by lazy {
        ActivityCompeHandicapMembersBinding.inflate(layoutInflater)
    }
    /**
     * Created on first access. Holds the competition code, owner, lock flag and running fetch job
     * that the rest of this class reads and writes.
     */
    private val viewModel: SelectCompeHandicapMemberViewModel by lazy {
        GeneralAndroidViewModelFactory({ SelectCompeHandicapMemberViewModel() }, SelectCompeHandicapMemberViewModel::class)
            .provide(this)
    }
    /**
     * Set in initView from EXTRA_FROM_SCORE. It picks the base mode (MODE_SELECT when true,
     * MODE_VIEW otherwise) and decides whether leaving delete or handicap mode finishes the screen
     * or returns to MODE_VIEW.
     */
    private var mIsFromScore = false
    /**
     * Lets at most one update task run at a time: the save handler starts a new one only when this
     * is null or FINISHED.
     */
    private var mUpdateCompeMembersTask: UpdateCompeMembersTask? = null
    /**
     * Assigned in setListAdapter once members arrive. onBack, getCompeMembers and showHdcpMenu
     * read it, so they need a completed load first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: SelectHandicapMemberAdapter
    /**
     * Remembers the last delete dialog so a second tap on the delete button does not open another
     * one while the first is showing.
     */
    private var mDialogDeleteCompeMember: Dialog? = null
    /**
     * Kept so the yes/no dialog callbacks below can be forwarded to it; it stays null until the
     * login flow is started.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null
    /**
     * Becomes true after a login through the dialog succeeds, and is sent back in results so the
     * caller can tell that the login state changed.
     */
    private var isLoginChanged = false
    /**
     * Handles the return from the add-member screen. When the result carries updateCompeDetail, it
     * is stored and set at once as this screen's result under currentCompeDetail; with no data or
     * no extra the callback returns and leaves the result unchanged.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            updateCompeDetail = result.data?.getParcelableExtra<CompeDetailInfo>("updateCompeDetail") ?: return@registerForActivityResult
            val intent = Intent()
            intent.putExtra(Input2Activity::currentCompeDetail, updateCompeDetail)
            setResult(Activity.RESULT_OK, intent)
        }
    /**
     * True when the user or guest id matches the owner ignoring case; computed in the compeMembers
     * observer and used to gate the lock button, deletion limits and lock saving.
     */
    private var isHdcpCompeOwner: Boolean = false
    /**
     * Holds the detail from the add-member screen. setResultBySelect also sends it, so it may be
     * null there.
     */
    private var updateCompeDetail: CompeDetailInfo? by Extra(null)
    private var mDialogView: View? = null
    val currentCompeMemberData: CompeMemberData? by Extra<CompeMemberData?>(null)
    /**
     * Holds the logged-in user id, replaced by the guest id when there is no access token. Rows
     * with this id cannot be toggled.
     */
    private var userId: String? = null

    /**
     * One dialog instance, shown and dismissed again for every fetch, delete and lock request.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance(true)
    }

    fun getLoginUserId(): String? {
        return userId
    }

    /**
     * Returns the adapter's live list, so callers that change isSelected on its items change what
     * the adapter shows.
     */
    fun getCompeMembers(): ArrayList<CompeMember> {
        return mAdapter.getCompeMembers()
    }

    private fun isHdcpLocked(): Boolean {
        return viewModel.isHdcpLocked
    }
    /**
     * Writes the flag to the view model and mirrors it into the detail and the header. For locked
     * = true, handicap_lock becomes HANDICAP_LOCK_ON (1), the button gets btn_hdcp_unlock and the
     * icon icn_lock; false gives 0, btn_hdcp_lock and icn_unlock.
     */
    private fun setHdcpLocked(locked: Boolean) {
        viewModel.isHdcpLocked = locked
        // When no detail is loaded, only the flag and the icon change, and the button background
        // keeps its previous drawable.
        viewModel.getCompeDetailInfo()?.apply {
            handicap_lock = if (locked) {
                HANDICAP_LOCK_ON
            } else {
                HANDICAP_LOCK_OFF
            }
            binding.compeHdcpLockButton.setBackgroundResource(
                if (locked) {
                    R.drawable.btn_hdcp_unlock
                } else {
                    R.drawable.btn_hdcp_lock
                }
            )
        }
        binding.compeHdcpLockIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (locked) {
                    R.drawable.icn_lock
                } else {
                    R.drawable.icn_unlock
                }
            )
        )
    }

    /**
     * Order matters: code and owner must reach the view model before any fetch, and initView must
     * set mIsFromScore before the observers build the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        // Without extras, code and owner are never set in the view model.
        if (intent.extras != null) {
            viewModel.setCompeCode(intent.getStringExtra("SCORE_BANK_COMPE_CODE"))
            viewModel.setCompeOwner(intent.getStringExtra("SCORE_BANK_COMPE_OWNER"))
        }
        initView()

        // Receives the outcome of deleteCompeMenber. On failure it shows an error. On success it
        // hides the delete button and refetches, which rebuilds the adapter through the
        // compeMembers observer. The loading dialog is dismissed in both cases.
        viewModel.isSuccessCompeMenber.observe(this) { isSuccess ->
            if (!isSuccess) {
                val title = getString(R.string.common_error)
                val message = getString(R.string.common_occurrence_error)
                ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
            } else {
                binding.memberDelete.visibility = View.GONE
                onGetData()
            }
            mLoading.dismiss()
        }

        // A null list means the fetch failed: the dialog shown here finishes the screen when its
        // OK is pressed. An empty list only adds a notice; the adapter is still built with a total
        // of 0.
        viewModel.compeMembers.observe(this) { compeMembers ->
            if (compeMembers == null) {
                showGetCompeInfoFailureDialog()
                return@observe
            }
            userId = LoginSession.getInstance().userId
            if (LoginSession.getInstance().accessToken == null) {
                userId = CompeGuestSession.getInstance().getGuestId()
            }
            if (compeMembers.isEmpty()) {
                val title = getString(R.string.common_notice)
                val message = getString(R.string.text_error_empty_compe_member)
                ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
            }
            binding.pickPlayerTvTotal.text = compeMembers.size.toString()
            // Compared ignoring case; a null userId makes the user a non-owner.
            isHdcpCompeOwner = userId?.equals(viewModel.getCompeOwner(), true) == true
            setListAdapter(compeMembers)
            // This must run after setListAdapter, because setMode sets the lock button for modes 0
            // and 3, and this call then sets it again for the owner only.
            onCreateHdcpCompe()
            mLoading.dismiss()
        }
        // Routes system back through onBack so that each mode gets its own exit handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }
    /**
     * Refetches on every resume, so coming back from another screen reloads the list. When offline
     * it shows a dialog whose OK finishes the screen through NETWORK_ERROR_DIALOG.
     */
    override fun onResume() {
        super.onResume()
        if (!Utilities.isNetworkAvailable(this)) {
            VerticalButtonDialogFragment.newInstance(
                R.string.common_network_off_dialog_title,
                R.string.common_network_off_dialog_body,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, NETWORK_ERROR_DIALOG)
                )
            ).showNow(supportFragmentManager, "VerticalButtonDialogFragment")
        } else {
            onGetData()
        }
    }

    /**
     * Exposes the save button outside this class. setMode disables it on each mode change, and
     * onBack treats an enabled button as unsaved handicap edits.
     */
    val handicapSaveBtn: Button
        get() = binding.handicapSave

    /**
     * Delete mode is entered directly. For other modes a locked competition needs the owner to
     * unlock it first, and non-owners only get an alert. An unlocked competition needs an access
     * token; without one, the login dialog is offered when online.
     */
    private fun changeDeleteOrHandicapMode(mode: Int) {
        if (mode == SelectHandicapMemberAdapter.MODE_DELETE) {
            setMode(mode)
        } else {
            if (isHdcpLocked()) {
                if (isHdcpCompeOwner) {
                    // Reuses the checkbox dialog layout with its checkbox hidden, so no "don't ask
                    // again" choice is stored on this path.
                    mDialogView = layoutInflater.inflate(R.layout.dialog_checkbox, null)
                    val builder = AlertDialog.Builder(this)
                    // The Cancel label sits on the positive button and Yes on the negative one,
                    // the same arrangement as the other checkbox dialogs here.
                    builder.setPositiveButton(R.string.common_cancel,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.cancel()
                        }).setNegativeButton(R.string.common_yes_jp,
                        DialogInterface.OnClickListener { dialog, _ ->
                            setHdcpLocked(!isHdcpLocked())
                            saveHdcpLocked()
                            dialog.cancel()
                            setMode(mode)
                        })
                    builder.setView(mDialogView)
                    (mDialogView?.findViewById<View>(R.id.message1) as TextView).text = resources.getString(R.string.compe_hdcp_dialog_unlock)
                    (mDialogView?.findViewById<View>(R.id.subMessage) as TextView).text = resources.getString(R.string.compe_hdcp_dialog_unlock_sub)
                    mDialogView?.findViewById<View>(R.id.checkBox1)?.visibility = View.GONE
                    builder.show()
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setPositiveButton(R.string.common_ok,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.cancel()
                        })
                    builder.setMessage(resources.getString(R.string.compe_hdcp_dialog_alert_no_owner_handicap))
                    builder.show()
                }
            } else {
                if (LoginSession.getInstance().accessToken != null) {
                    setMode(mode)
                } else {
                    if (Utilities.isNetworkAvailable(this)) {
                        dialogSocialLogin = DialogSocialLogin(this@SelectCompeHandicapMemberActivity)
                        // After login, a token means the screen switches to its base mode rather
                        // than the requested one, publishes the login change as the result and
                        // reloads.
                        val loginDialog = dialogSocialLogin?.createLoginDialog {
                            if (LoginSession.getInstance().accessToken != null) {
                                isLoginChanged = true
                                setMode(if (mIsFromScore) SelectHandicapMemberAdapter.MODE_SELECT else SelectHandicapMemberAdapter.MODE_VIEW)
                                setResultLoginStateChanged()
                                onGetData()
                            } else {
                                // Without a token the mode stays unchanged and only a notice
                                // appears.
                                val title = getString(R.string.common_notice)
                                val message = "\u30ed\u30b0\u30a4\u30f3\u304c\u5fc5\u8981\u3067\u3059"
                                ErrorDialogFragment.newInstance(
                                    title,
                                    message
                                ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_DATA_NULL")
                            }
                        }
                        loginDialog?.show()
                    } else {
                        val title = getString(R.string.common_notice)
                        val message = getString(R.string.cm_no_internet_connection)
                        ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
                    }
                }
            }
        }
    }
    /**
     * Applies the loaded lock flag to the header, chooses the header variant by mIsFromScore and
     * shows the lock button only to the owner before wiring its toggle.
     */
    private fun onCreateHdcpCompe() {
        setHdcpLocked(viewModel.isHdcpLocked)
        binding.compeHdcpHeaderForSelect.visibility = if (mIsFromScore) View.VISIBLE else View.GONE
        binding.compeHdcpHeader.visibility = if (mIsFromScore) View.GONE else View.VISIBLE
        binding.compeHdcpLockButton.visibility = if (isHdcpCompeOwner) View.VISIBLE else View.GONE

        binding.compeHdcpLockButton.setOnClickListener {
            val prefs = AppSharedPreferences()
            // Once the user ticks the checkbox, later taps skip the confirmation and toggle and
            // save at once.
            if (!prefs.COMPE_HDCP_DIALOG_CHECKED_LOCK) {
                mDialogView = layoutInflater.inflate(R.layout.dialog_checkbox, null)
                val builder = AlertDialog.Builder(this)
                builder.setPositiveButton(R.string.common_cancel,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.cancel()
                    }).setNegativeButton(R.string.common_yes_jp,
                    DialogInterface.OnClickListener { dialog, _ ->
                        setHdcpLocked(!isHdcpLocked())
                        saveHdcpLocked()
                        dialog.cancel()
                    })
                builder.setView(mDialogView)
                (mDialogView?.findViewById<View>(R.id.message1) as TextView).text = resources.getText(
                    if (viewModel.isHdcpLocked) {
                        R.string.compe_hdcp_dialog_unlock
                    } else {
                        R.string.compe_hdcp_dialog_locked
                    }
                )
                (mDialogView?.findViewById<View>(R.id.subMessage) as TextView).text = resources.getText(
                    if (viewModel.isHdcpLocked) {
                        R.string.compe_hdcp_dialog_unlock_sub
                    } else {
                        R.string.compe_hdcp_dialog_locked_sub
                    }
                )
                // The preference is written on each checkbox click, whether or not the user then
                // picks Yes or Cancel.
                mDialogView?.findViewById<View>(R.id.checkBox1)?.setOnClickListener {
                    prefs.COMPE_HDCP_DIALOG_CHECKED_LOCK = (mDialogView?.findViewById<View>(R.id.checkBox1) as CheckBox).isChecked
                }
                builder.show()
            } else {
                setHdcpLocked(!isHdcpLocked())
                saveHdcpLocked()
            }
        }
    }
    /**
     * For non-owners a toggle changes only the local flag and views; nothing is sent.
     */
    private fun saveHdcpLocked() {
        if (!isHdcpCompeOwner) {
            return
        }
        callHandicapLockApi()
    }
    /**
     * From score the menu offers add and set-handicap. Otherwise the owner with more than one
     * member gets delete and set-handicap, and anyone else gets set-handicap only. Example: the
     * owner with 1 member sees just set-handicap.
     */
    private fun showHdcpMenu() {
        val isEnableDelMem = isHdcpCompeOwner && getCompeMembers().size != 1
        val mArray = if (mIsFromScore) {
            arrayOf(resources.getString(R.string.compe_hdcp_menu_member_add), resources.getString(R.string.common_set_hdcp))
        } else {
            if (isEnableDelMem) {
                arrayOf(resources.getString(R.string.compe_hdcp_menu_member_delete), resources.getString(R.string.common_set_hdcp))
            } else {
                arrayOf(resources.getString(R.string.common_set_hdcp))
            }
        }
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.common_menu))
            .setItems(mArray) { dialog, which ->
                when (mArray[which]) {
                    resources.getString(R.string.compe_hdcp_menu_member_add) -> {
                        mLoading.dismiss()
                        Intent(
                            this@SelectCompeHandicapMemberActivity,
                            AddNewCompeMemberActivity::class.java
                        ).apply {
                            putExtra("SCORE_BANK_COMPE_CODE", viewModel.getCompeCode())
                            startForResult.launch(this)
                        }
                    }
                    resources.getString(R.string.compe_hdcp_menu_member_delete) -> {
                        changeDeleteOrHandicapMode(SelectHandicapMemberAdapter.MODE_DELETE)
                    }
                    resources.getString(R.string.common_set_hdcp) -> {
                        changeDeleteOrHandicapMode(SelectHandicapMemberAdapter.MODE_HANDICAP)
                    }
                }
            }.setNegativeButton(resources.getString(R.string.common_cancel), null).show()
    }

    // mode: 0 = member list, 1 = delete members, 2 = edit handicaps, 3 = select members for score input
    private fun setMode(mode: Int) {
        // Every mode change disables save, so edits made in handicap mode have to enable it again.
        binding.handicapSave.isEnabled = false
        // In select mode the select button's visibility is left to setSelectSaveBtnVisible.
        if (mode != SelectHandicapMemberAdapter.MODE_SELECT) {
            binding.memberSelect.visibility = View.GONE
        }
        // Delete and handicap modes hide the header menu and the lock button. Example: mode 2
        // gives false, so even the owner loses the lock button until leaving the mode.
        val isShowHeaderRightButton = (mode != SelectHandicapMemberAdapter.MODE_DELETE && mode != SelectHandicapMemberAdapter.MODE_HANDICAP)
        binding.headerView.setVisibleButton(true, isShowHeaderRightButton)
        binding.compeHdcpLockButton.visibility = if (isShowHeaderRightButton && isHdcpCompeOwner) View.VISIBLE else View.GONE
        binding.compeHdcpChMenu.visibility = View.GONE
        // The compeHdcpChMenu image shows in view or select mode only while its preference is
        // true; tapping it clears that preference and hides it for good.
        if (mode == SelectHandicapMemberAdapter.MODE_VIEW || mode == SelectHandicapMemberAdapter.MODE_SELECT) {
            val prefs = AppSharedPreferences()
            val isShowChMenu = if (mode == SelectHandicapMemberAdapter.MODE_VIEW) {
                prefs.COMPE_HDCP_CH_SHOW_MEMBER_DELETE
            } else {
                prefs.COMPE_HDCP_CH_SHOW_MEMBER_SELECT
            }
            if (isShowChMenu) {
                binding.compeHdcpChMenu.visibility = View.VISIBLE
                binding.compeHdcpChMenu.setImageResource(if (mode == SelectHandicapMemberAdapter.MODE_VIEW) R.drawable.ch_member_delete else R.drawable.ch_member_list)
                binding.compeHdcpChMenu.setOnClickListener {
                    if (mode == SelectHandicapMemberAdapter.MODE_VIEW) {
                        prefs.COMPE_HDCP_CH_SHOW_MEMBER_DELETE = false
                    } else {
                        prefs.COMPE_HDCP_CH_SHOW_MEMBER_SELECT = false
                    }
                    it.visibility = View.GONE
                }
            }
        }

        val isHdcpSelectMember = mode == SelectHandicapMemberAdapter.MODE_SELECT
        binding.compeHdcpHeaderForSelect.visibility = if (isHdcpSelectMember) View.VISIBLE else View.GONE
        binding.compeHdcpHeader.visibility = if (isHdcpSelectMember) View.GONE else View.VISIBLE
        binding.handicapSave.visibility = if (mode == SelectHandicapMemberAdapter.MODE_HANDICAP) View.VISIBLE else View.GONE
        // The delete button starts hidden in every mode; the row click handler shows it once
        // something is selected in delete mode.
        binding.memberDelete.visibility = View.GONE
        mAdapter.setMode(mode)
        // The owner may delete when the count is not 1, a non-owner only when it is above 2.
        // Example: with 2 members the owner proceeds, but a non-owner sees the notice. The mode is
        // still switched to delete either way.
        if (mode == SelectHandicapMemberAdapter.MODE_DELETE) {
            val _isEnableDelMem = if (isHdcpCompeOwner) getCompeMembers().size != 1 else getCompeMembers().size > 2
            if (!_isEnableDelMem) {
                val title = getString(R.string.common_notice)
                val message = getString(R.string.compe_hdcp_delete_no_target)
                ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
            }
        }
    }
    /**
     * Shows loading and calls createCompe through the launch helper, showing the error message
     * from the result's string id on AbstractError. The second block also dismisses loading. The
     * local lock flag is left as toggled when the call fails.
     */
    private fun callHandicapLockApi() {
        launch({
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            val result = viewModel.createCompe(this)
            mLoading.dismiss()
            if (result is CreateCompeDataModel.CreateCompeResult.AbstractError) {
                val title = getString(R.string.common_error)
                val message = getString(result.errorMessageStringId)
                ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_CREATE")
            }
        }, {
            mLoading.dismiss()
        })
    }
    private fun initView() {
        // Read before the adapter exists because setListAdapter and setMode depend on it.
        mIsFromScore = intent.getBooleanExtra(EXTRA_FROM_SCORE, false)
        binding.headerView.setTextHeader(if (mIsFromScore) getString(R.string.text_select_compe_member_title_header) else getString(R.string.compe_member_title))
        binding.headerView.setLeftButtonOnClick {
            onBackPressed()
        }
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)
        binding.headerView.setRightButtonOnClick {
            showHdcpMenu()
        }
        binding.headerView.setRightBackGround(R.drawable.button_menu_selector)

        binding.selectCompeMemberRv.layoutManager = LinearLayoutManager(this@SelectCompeHandicapMemberActivity)

        // When online, returns the checked members in ascending select-index order with the
        // adapter's userHdcp, then finishes.
        binding.memberSelect.setOnClickListener {
            if (Utilities.isNetworkAvailable(this)) {
                setResultBySelect(mAdapter.getCheckedListByAscOfSelectIndex(), mAdapter.userHdcp)
                finish()
            } else {
                val title = getString(R.string.common_notice)
                val message = getString(R.string.cm_no_internet_connection)
                ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
            }
        }

        binding.memberDelete.setOnClickListener {
            if (Utilities.isNetworkAvailable(this)) {
                showDialogDeleteCompeMember()
            } else {
                showErrorNetwork()
            }
        }

        // Starts an update only when none is running, then returns to the base mode without
        // waiting for the task to end.
        binding.handicapSave.setOnClickListener {
            if (mUpdateCompeMembersTask == null || mUpdateCompeMembersTask!!.status == AsyncTask.Status.FINISHED) {
                mUpdateCompeMembersTask = UpdateCompeMembersTask(this, viewModel.getCompeCode(), mAdapter.getCompeMembers()).execute() as UpdateCompeMembersTask
            }
            setMode(if (mIsFromScore) SelectHandicapMemberAdapter.MODE_SELECT else SelectHandicapMemberAdapter.MODE_VIEW)
        }
    }
    /**
     * Builds a new adapter on every load, so selections and mode reset to the base mode after each
     * fetch.
     */
    private fun setListAdapter(compeMembers: ArrayList<CompeMember>) {
        mAdapter = SelectHandicapMemberAdapter(
            this@SelectCompeHandicapMemberActivity,
            compeMembers,
            this,
            object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Clicks do nothing in view and handicap modes.
                    if (mAdapter.getMode() != SelectHandicapMemberAdapter.MODE_DELETE && mAdapter.getMode() != SelectHandicapMemberAdapter.MODE_SELECT) {
                        return
                    }
                    val compeMember = compeMembers[position]
                    // The user's own row cannot be toggled; the comparison ignores case, and a
                    // null login id matches no row.
                    if (!compeMember.getId().equals(getLoginUserId(), true)) {
                        if (compeMember.isSelected) {
                            compeMember.setIsSelected(false)
                        } else {
                            compeMember.setIsSelected(true)
                        }
                        compeMembers[position] = compeMember
                        mAdapter.setChecked(this@SelectCompeHandicapMemberActivity, position)
                        mAdapter.notifyDataSetChanged()
                    }
                    // The delete button shows only in delete mode with at least one row selected.
                    // Example: in select mode with one selection the loop breaks and the button is
                    // hidden.
                    for (member in compeMembers) {
                        if (member.isSelected) {
                            if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_DELETE) {
                                binding.memberDelete.visibility = View.VISIBLE
                                return
                            }
                            break
                        }
                    }
                    binding.memberDelete.visibility = View.GONE
                }

                override fun onItemClick(time: String, position: Int) {}
                override fun onItemClick(golfCourse: GolfCourseSorted, position: Int) {}
            }
        )
        binding.selectCompeMemberRv.adapter = mAdapter
        // Sets the base mode after the new adapter is attached.
        if (mIsFromScore) {
            setMode(SelectHandicapMemberAdapter.MODE_SELECT)
        } else {
            setMode(SelectHandicapMemberAdapter.MODE_VIEW)
        }
        mAdapter.notifyDataSetChanged()
    }
    /**
     * Cancels any earlier fetch before starting a new one, so only the latest request feeds the
     * compeMembers observer.
     */
    private fun onGetData() {
        showProgressDialog()
        onCancelGetData()
        viewModel.getCompeDetail()
    }
    /**
     * Called from outside this class; setMode hides the button again in any mode other than
     * select.
     */
    fun setSelectSaveBtnVisible(isVisible: Boolean) {
        binding.memberSelect.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    private fun showProgressDialog() {
        if (!isFinishing) {
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }
    }
    /**
     * Also runs when the user cancels the loading dialog, through onCancelDialog.
     */
    private fun onCancelGetData() {
        viewModel.compeMembersJob?.cancel()
    }
    /**
     * No hides the delete button and drops the selections: offline it clears them in place, online
     * it reloads, which builds a fresh adapter. Yes deletes when online, and the outcome arrives
     * through isSuccessCompeMenber.
     */
    private fun showDialogDeleteCompeMember() {
        if (mDialogDeleteCompeMember?.isShowing == true) {
            return
        }
        val dialog = Dialog(this@SelectCompeHandicapMemberActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_ok_cancel)
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<TextView>(R.id.dl_ok_cancel_title).text = getString(R.string.common_confirmation)
        dialog.findViewById<TextView>(R.id.dl_ok_cancel_content).text = getString(R.string.text_compe_member_content_dialog)

        val btnCancel = dialog.findViewById<Button>(R.id.dl_ok_cancel_cancel_btn)
        btnCancel.text = getString(R.string.common_no_jp)
        btnCancel.setOnClickListener {
            dialog.dismiss()
            binding.memberDelete.visibility = View.GONE
            if (!Utilities.isNetworkAvailable(this)) {
                for (i in 0 until getCompeMembers().size) {
                    getCompeMembers()[i].setIsSelected(false)
                }
                mAdapter.notifyDataSetChanged()
            } else {
                onGetData()
            }
        }
        val btnOk = dialog.findViewById<Button>(R.id.dl_ok_cancel_ok_btn)
        btnOk.text = getString(R.string.common_yes_jp)
        btnOk.setOnClickListener {
            dialog.dismiss()

            if (Utilities.isNetworkAvailable(this)) {
                showProgressDialog()
                // Passes the full list with the isSelected flags set by the row clicks.
                viewModel.deleteCompeMenber(getCompeMembers())
            } else {
                showErrorNetwork()
            }
        }
        dialog.show()
        mDialogDeleteCompeMember = dialog
    }
    private fun showErrorNetwork() {
        if (applicationContext == null) {
            return
        }
        val title = getString(R.string.common_notice)
        val message = getString(R.string.cm_no_internet_connection)
        ErrorDialogFragment.newInstance(title, message).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
    }
    /**
     * Only the first three entries are kept, and missing slots stay null. Example: two checked
     * members give a null third slot. Each name is cut by replaceString before it is sent.
     */
    private fun setResultBySelect(list: List<CompeMember>, userHdcp: String?) {
        val intent = Intent()

        val firstInList = list.getOrNull(0)?.let { CompeMemberData.CompeMemberHdcp(it.getId(), replaceString(it.getName()), it.getHandicap()) }
        val secondInList = list.getOrNull(1)?.let { CompeMemberData.CompeMemberHdcp(it.getId(), replaceString(it.getName()), it.getHandicap()) }
        val thirdInList = list.getOrNull(2)?.let { CompeMemberData.CompeMemberHdcp(it.getId(), replaceString(it.getName()), it.getHandicap()) }

        val output = CompeMemberData(
            userHdcp,
            firstInList,
            secondInList,
            thirdInList
        )
        // The login flag and the stored detail, which may be null, travel with the selection.
        intent.putExtra(IS_UPDATE_LOGIN_BY_SELECT_COMPE_MEMBER, isLoginChanged)
        intent.putExtra(Input2Activity::compeMemberHdcpData, output)
        intent.putExtra(Input2Activity::currentCompeDetail, updateCompeDetail)
        setResult(Activity.RESULT_OK, intent)
    }
    /**
     * Sends only the login flag; any later setResult replaces it.
     */
    private fun setResultLoginStateChanged() {
        val intent = Intent()
        intent.putExtra(IS_UPDATE_LOGIN_BY_SELECT_COMPE_MEMBER, isLoginChanged)
        setResult(Activity.RESULT_OK, intent)
    }

    // Keeps the part of the name before the first '(' and trims it
    private fun replaceString(oldString: String): String {
        // Example: "  ABC (12)" becomes "ABC". A name without '(' is only trimmed, and one
        // starting with '(' becomes empty. The trim drops spaces and control characters.
        val newString = StringBuilder()
        for (c in oldString) {
            if (c == '(') {
                break
            }
            newString.append(c)
        }
        return newString.toString().trim { it <= ' ' }
    }
    /**
     * Its OK button finishes the screen through FETCH_COMPE_MEMBER_FAILURE_DIALOG.
     */
    private fun showGetCompeInfoFailureDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.compe_member_fetch_failure_dialog_title,
            R.string.compe_member_fetch_failure_dialog_message,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, FETCH_COMPE_MEMBER_FAILURE_DIALOG)
            )
        ).showNow(supportFragmentManager, "showGetCompeInfoFailureDialog")
    }

    override fun onCancelDialog() {
        onCancelGetData()
    }

    /**
     * Dismisses the dialog first, then forwards the click; before the login flow starts,
     * dialogSocialLogin is null and nothing is forwarded.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
    }

    /**
     * Both known codes finish the screen; any other code only dismisses the dialog.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        when (resultCode) {
            NETWORK_ERROR_DIALOG -> {
                if (!isFinishing) {
                    finish()
                }
            }

            FETCH_COMPE_MEMBER_FAILURE_DIALOG -> {
                finish()
            }
        }
    }
    /**
     * View mode returns the member total and finishes. Select mode finishes, keeping whatever
     * result was set last. Delete and handicap modes ask for confirmation only when there is
     * pending work and the user has not opted out.
     */
    private fun onBack() {
        if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_VIEW) {
            val intent = Intent()
            intent.putExtra(COMPE_MEMBER_TOTAL, getCompeMembers().size)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_SELECT) {
            finish()
        } else {
            val prefs = AppSharedPreferences()

            var isCheckedBackDelete = false
            var errMsg: String? = null

            // Pending work means a visible delete button in delete mode, or an enabled save button
            // in handicap mode.
            if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_DELETE && binding.memberDelete.visibility == View.VISIBLE) {
                errMsg = resources.getString(R.string.compe_hdcp_dialog_alert_back_delete)
                isCheckedBackDelete = prefs.COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE
            } else if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_HANDICAP && binding.handicapSave.isEnabled) {
                errMsg = resources.getString(R.string.compe_hdcp_dialog_alert_back_handicap)
                isCheckedBackDelete = prefs.COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP
            }
            if (errMsg != null && !isCheckedBackDelete) {
                mDialogView = layoutInflater.inflate(R.layout.dialog_checkbox, null)
                val builder = AlertDialog.Builder(this)
                builder.setPositiveButton(R.string.common_cancel,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.cancel()
                    }).setNegativeButton(R.string.common_yes_jp,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.cancel()
                        if (mIsFromScore) {
                            finish()
                        } else {
                            setMode(SelectHandicapMemberAdapter.MODE_VIEW)
                        }
                    })
                builder.setView(mDialogView)
                (mDialogView?.findViewById<View>(R.id.message1) as TextView).text = errMsg
                // Chooses which preference to store by checking the same conditions again at click
                // time.
                mDialogView?.findViewById<View>(R.id.checkBox1)?.setOnClickListener {
                    if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_DELETE && binding.memberDelete.visibility == View.VISIBLE) {
                        prefs.COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE = (mDialogView?.findViewById<View>(R.id.checkBox1) as CheckBox).isChecked
                    } else if (mAdapter.getMode() == SelectHandicapMemberAdapter.MODE_HANDICAP && binding.handicapSave.isEnabled) {
                        prefs.COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP = (mDialogView?.findViewById<View>(R.id.checkBox1) as CheckBox).isChecked
                    }
                }
                builder.show()
            } else {
                // With no pending work, or after opting out, leaves the mode at once: finishing
                // from score, else back to view mode.
                if (mIsFromScore) {
                    finish()
                } else {
                    setMode(SelectHandicapMemberAdapter.MODE_VIEW)
                }
            }
        }
    }

    companion object {
        const val IS_UPDATE_LOGIN_BY_SELECT_COMPE_MEMBER = "IS_UPDATE_LOGIN_BY_SELECT_COMPE_MEMBER"
        const val COMPE_MEMBER_OWNER_LEAVE = 3
        const val COMPE_MEMBER_TOTAL = "COMPE_MEMBER_TOTAL"
        const val COMPE_MEMBER_LEAVE = 1
        const val EXTRA_FROM_SCORE = "FROM_SCORE"
        /**
         * Codes passed to VerticalButtonDialogFragment and matched in
         * onResultVerticalButtonDialog.
         */
        private const val NETWORK_ERROR_DIALOG = 2
        private const val FETCH_COMPE_MEMBER_FAILURE_DIALOG = 1

        /**
         * Values written to handicap_lock by setHdcpLocked.
         */
        var HANDICAP_LOCK_ON = 1

        var HANDICAP_LOCK_OFF = 0
    }
}
