/*
 * Shows a screen that counts a user's synced and unsynced score rounds and then uploads the
 * unsynced ones, with a progress bar and a cancel button. It fetches the server score list once
 * through SyncViewModel and caches it in syncGettingScoreListData, so the first count and the
 * later upload work from the same list. A failed upload start is posted to viewModel.syncResult,
 * and the observer hands it to onStopSync, which picks a result dialog. Each dialog carries a
 * SYNC_* code, and the dialog callbacks route on that code to finish, show a follow-up dialog, or
 * open the login dialog. Every cancel path records the activity result before finishing.
 */
package jp.co.fennevo.reserve.score.presentation.view.sync

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingSyncBinding
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.GetScoreListModel
import jp.co.fennevo.reserve.score.model.SyncGettingScoreListSuccess
import jp.co.fennevo.reserve.score.model.SyncResultInfo
import jp.co.fennevo.reserve.score.model.SyncResultInfoSuccess
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.SaienUtils
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.NetworkErrorDialog
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.sync.SyncViewModel
import kotlinx.coroutines.Job

/**
 * Listens to both vertical-button and yes/no dialogs, and the result code each dialog returns
 * selects what happens next.
 */
class SyncActivity : BaseActivity(), VerticalButtonDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener {

    companion object {
        /**
         * Used only by the offline logout error dialog; onResultVerticalButtonDialog has no case
         * for it, so its OK button falls to the else branch and closes the screen.
         */
        private const val LOGOUT_ERROR_DIALOG_RESULT: Int = 0

        /**
         * SYNC_NO_NETWORK, SYNC_GET_SCORE_LIST_ERROR and SYNC_DUPLICATE_ERROR have no case of
         * their own in onResultVerticalButtonDialog, so their OK buttons finish the activity.
         */
        const val SYNC_NO_NETWORK = 1000
        const val SYNC_SUCCESS = 1001
        const val SYNC_GET_SCORE_LIST_ERROR = 1002
        const val SYNC_PARTIAL_FAILURE = 1003
        const val SYNC_DUPLICATE_ERROR = 1004
        const val SYNC_INVALID_TOKEN = 1005
        const val SYNC_DIALOG = 1006
    }

    /**
     * Shown while the first counts load, and dismissed either in syncCheckingSuccess or in the
     * failure lambda of onSyncGetting.
     */
    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    /**
     * Non-null while a login dialog exists, which lets transitionLogin skip opening a second one;
     * the dialog's close callback clears it.
     */
    private var mDialogLogin: Dialog? = null

    private val viewModel: SyncViewModel by lazy {
        ViewModelProvider(this).get(SyncViewModel::class.java)
    }

    private val binding: ActivitySettingSyncBinding by lazy {
        ActivitySettingSyncBinding.inflate(layoutInflater)
    }

    override val screenTrackingData: Tracking = Tracking.SyncScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        // This flag skips the confirm dialog before syncing and makes a successful result close
        // the screen directly.
        viewModel.mIsFromAnalysis =
            if (intent.extras != null) intent.getBooleanExtra("FROM_ANALYSIS", false) else false

        initialViews()
        // onStopSync is a suspend function, so each posted result triple (info, success count,
        // failure count) is handled inside a launched coroutine.
        viewModel.syncResult.observe(this) {
            launch({
                onStopSync(it.first, it.second, it.third)
            })
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The button is disabled while counts are loading, so a back press at that
                    // point only finishes; otherwise the jobs are cancelled and the result is
                    // recorded first.
                    if (binding.syncButton.isEnabled) {
                        cancelSyncScore()
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both jobs so no coroutine keeps updating views after destruction, and records
        // the result from the records processed so far.
        cancelSyncScore()
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()

        when (resultCode) {
            // After a success or partial failure, callers from analysis just return; other callers
            // see the saien dialog for the totalMoney stored by onStopSync.
            SYNC_SUCCESS, SYNC_PARTIAL_FAILURE -> {
                if (viewModel.mIsFromAnalysis) {
                    finish()
                } else {
                    showSaienFinishDialog(viewModel.totalMoney)
                }
            }

            SYNC_INVALID_TOKEN -> transitionLogin()

            else -> finish()
        }
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        // Forwards to the login helper once transitionLogin has created it, so that the helper can
        // handle its own yes/no prompts.
        dismiss()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
        when (resultCode) {
            // SYNC_DIALOG comes from showConfirm, so confirming is what starts the upload.
            SYNC_DIALOG -> onStartSync()
        }
    }

    /**
     * i is the number of records processed, successes plus errors; with mTotal 10 and i 3 the
     * label reads "3/10" and the bar shows 3 of 10. setSyncResult later reads mSyncRecordSize.
     */
    private fun updateSyncLoadingStatus(i: Int) {
        binding.syncLoadingStatusView.text = "$i/${viewModel.mTotal}"

        binding.syncProgressView.setOverLayProgress(i)
        viewModel.mSyncRecordSize = i
    }

    private var dialogSocialLogin: DialogSocialLogin? = null

    private fun initialViews() {
        val title = resources.getString(R.string.sc_setting_sync_header)
        initHeader(title, true, false)
        binding.headerView.setLeftButtonOnClick { this@SyncActivity.finish() }

        // On click: without login, open login; offline, show the network error; from analysis,
        // sync at once; otherwise ask for confirmation first.
        binding.syncButton.setOnClickListener {
            if (Utilities.isLogin()) {
                if (Utilities.isNetworkAvailable()) {
                    if (viewModel.mIsFromAnalysis) {
                        onStartSync()
                    } else {
                        showConfirm()
                    }
                } else {
                    NetworkErrorDialog.instanceDialog().show(
                        supportFragmentManager,
                        "show_network_error_dialog"
                    )
                }
            } else {
                transitionLogin()
            }
        }
        binding.syncButtonName.text = getString(R.string.common_all_sync)

        binding.buttonSyncCancel.setOnClickListener { cancelSyncScore() }

        // Placeholders that stay until syncCheckingSuccess fills in the counts, so offline or
        // logged-out users keep seeing "-".
        binding.tvLeft.text = "-"
        binding.tvRight.text = "-"

        // Counts are fetched when the screen opens only if the user is logged in and online.
        if (Utilities.isLogin()) {
            if (Utilities.isNetworkAvailable(this)) {
                onSyncGetting()
            } else {
                NetworkErrorDialog.instanceDialog().show(
                    supportFragmentManager,
                    "show_network_error_dialog"
                )
            }
        }
    }

    private fun showConfirm() {
        val dialog = YesNoDialogFragment.newInstance(
            SYNC_DIALOG,
            R.string.yard_point_all_title_confirm,
            R.string.yard_point_message_confirm,
            R.string.common_cancel,
            R.string.common_sync
        )
        dialog.show(supportFragmentManager, "sync_dialog")
    }

    private fun cancelSyncScore() {
        // Disabling first makes a repeated back press take the plain finish branch.
        binding.syncButton.isEnabled = false

        syncCheckingJob?.cancel()
        syncJob?.cancel()

        setSyncResult()
        finish()
    }

    private fun onStartSync() {
        if (Utilities.isNetworkAvailable(this)) {
            // Switches to the progress view and hides the header buttons so the cancel button is
            // the only way out during upload.
            binding.syncProgressLayout.visibility = View.VISIBLE
            binding.llBottom.visibility = View.GONE
            binding.buttonSyncCancel.visibility = View.VISIBLE
            binding.headerView.setVisibleButton(false, false)

            // Passing syncCheckingSuccess refreshes the counts and the progress maximum before the
            // upload starts.
            sync(::syncCheckingSuccess)
        } else {
            NetworkErrorDialog.instanceDialog().show(
                supportFragmentManager,
                "show_network_error_dialog"
            )
        }
    }

    private fun setLoadingStatus() {
        binding.syncButton.visibility = View.VISIBLE
        binding.buttonSyncCancel.visibility = View.GONE
        binding.headerView.setVisibleButton(true, false)
        // Sets result code 9997 by default; setSyncResult replaces it with RESULT_OK when at least
        // one record was processed.
        setResult(9997)
    }

    /**
     * With 5 unsynced and 2 synced rounds the labels show "5" and "2", the button becomes
     * clickable and the progress max becomes 5; with 0 unsynced the button turns grey and stops
     * taking clicks even though it is enabled.
     */
    fun syncCheckingSuccess(unSyncScoreNumber: Int, syncedScoreNumber: Int) {
        mLoading.dismiss()
        binding.syncButton.isEnabled = true

        if (unSyncScoreNumber > 0) {
            binding.tvLeft.text = unSyncScoreNumber.toString()
            binding.syncButton.setBackgroundResource(R.drawable.bg_sync_button)
            binding.imageViewSyncIcon.setBackgroundResource(R.drawable.icn_btn_link)
            binding.syncButtonName.setTextColor(Color.WHITE)
            binding.syncButton.isClickable = true
        } else {
            binding.tvLeft.text = "0"
            binding.syncButton.setBackgroundResource(R.drawable.btn_984_off)
            binding.imageViewSyncIcon.setBackgroundResource(R.drawable.icn_btn_link_disable)
            binding.syncButtonName.setTextColor(Color.parseColor("#dedede"))
            binding.syncButton.isClickable = false
        }
        // A negative synced count, such as -1, is shown as "0".
        binding.tvRight.text = if (syncedScoreNumber > -1) syncedScoreNumber.toString() else "0"

        binding.syncProgressView.setOverLayProgress(0)
        binding.syncProgressView.setOverLayColor(resources.getColor(R.color.C_AAFFFFFF))
        // The max and mTotal both come from the unsynced count, so the "i/total" label and the bar
        // reach their end together.
        binding.syncProgressView.max = unSyncScoreNumber
        viewModel.mTotal = unSyncScoreNumber
    }

    /**
     * The job for the initial count; cancelSyncScore cancels it.
     */
    private var syncCheckingJob: Job? = null

    private fun onSyncGetting() {
        // showNow attaches the loading dialog immediately, so the dismiss calls in the callbacks
        // below find it already added.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

        binding.syncButton.isEnabled = false
        syncChecking(
            ::syncCheckingSuccess,
            {
                mLoading.dismiss()
                binding.syncButton.isEnabled = true
                // A failed count goes straight to onStopSync with zero counts, which shows the
                // dialog that matches the failure type.
                onStopSync(it, 0, 0)
            }
        )
    }

    private fun setSyncResult() {
        setLoadingStatus()

        // The graph-update flag is returned only when at least one record was processed.
        if (viewModel.mSyncRecordSize > 0) {
            val resultIntent = Intent()
            resultIntent.putExtra("HOME_BAR_GRAPH_UPDATE", true)
            setResult(Activity.RESULT_OK, resultIntent)
        }
    }

    private var syncJob: Job? = null

    private fun sync(postProcess: (Int, Int) -> Unit) {
        // Clears the previous run's amount so an earlier total is never shown after this run.
        viewModel.totalMoney = 0
        syncJob = doSyncChecking(
            {
                // Recounts from the cached or freshly fetched list, updates the UI, and then
                // uploads, reporting each processed record to the progress label.
                val (unSyncScoreNumber, syncedScoreNumber) = viewModel.syncChecking(it)
                postProcess(unSyncScoreNumber, syncedScoreNumber)
                viewModel.sync(it) { successCount, errorCount ->
                    updateSyncLoadingStatus(successCount + errorCount)
                }
            },
            {
                (viewModel.syncResult as MutableLiveData<Triple<SyncResultInfo, Int, Int>>)
                    .postValue(Triple(it, 0, 0))
            }
        )
    }

    /**
     * Counts only and never uploads; a failure goes to the caller's function directly instead of
     * through syncResult.
     */
    private fun syncChecking(
        postProcess: (Int, Int) -> Unit,
        function: suspend (SyncResultInfo) -> Unit
    ) {
        syncCheckingJob = doSyncChecking(
            {
                val (unSyncScoreNumber, syncedScoreNumber) = viewModel.syncChecking(it)
                postProcess(unSyncScoreNumber, syncedScoreNumber)
            },
            {
                function(it)
            }
        )
    }

    /**
     * Fetches the server score list or reuses the cached one, then passes the list to postProcess
     * or passes a failed result to function.
     */
    private fun doSyncChecking(
        postProcess: suspend (List<GetScoreListModel.ScoreRound>) -> Unit,
        function: suspend (SyncResultInfo) -> Unit
    ): Job {
        return launch(
            {
                // Reuse the score list already fetched from the server, if any
                val data = viewModel.syncGettingScoreListData
                // Once the first count has cached the list, the sync started afterwards skips the
                // network fetch.
                if (data != null) {
                    postProcess(data)
                } else {
                    val syncResultInfo = viewModel.syncGettingScoreList()
                    if (syncResultInfo is SyncGettingScoreListSuccess) {
                        viewModel.syncGettingScoreListData = syncResultInfo.serverScoreList
                        postProcess(syncResultInfo.serverScoreList)
                    } else {
                        // The cache stays null after a failure, so the next call fetches again.
                        function(syncResultInfo)
                    }
                }
            },
            {
            }
        )
    }

    private suspend fun onStopSync(
        syncResultInfo: SyncResultInfo,
        success: Int,
        failure: Int
    ) {
        // Runs before any dialog, so the activity result is set whatever the outcome.
        setSyncResult()
        if (syncResultInfo is SyncResultInfoSuccess) {
            viewModel.totalMoney = syncResultInfo.totalMoney
            // With 8 successes and 2 failures the partial-failure message is formatted with 8, its
            // title with 2, and the button returns SYNC_PARTIAL_FAILURE; with 0 failures the
            // success dialog is shown instead.
            if (failure <= 0) {
                val message = SpannableStringBuilder(getString(R.string.yard_point_message_success))
                if (syncResultInfo.isAddYardPoints) {
                    // The yard message is appended only when the result adds yard points and the
                    // view model returns a message.
                    viewModel.getAddYardMessage()?.let { message.append(it) }
                }
                showSyncResultDialog(
                    getString(R.string.yard_point_all_title_success),
                    message,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, SYNC_SUCCESS)
                )
            } else {
                val message = SpannableStringBuilder(
                    getString(
                        R.string.yard_point_message_partial_failure,
                        success
                    )
                )
                if (syncResultInfo.isAddYardPoints) {
                    viewModel.getAddYardMessage()?.let { message.append(it) }
                }
                showSyncResultDialog(
                    getString(R.string.yard_point_all_title_partial_failure, failure),
                    message,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, SYNC_PARTIAL_FAILURE)
                )
            }
        } else {
            // Any other result value shows no dialog.
            when (syncResultInfo.result) {
                SyncResult.NoNetwork -> showServerNetworkErrorDialog()
                // This dialog returns SYNC_PARTIAL_FAILURE, so its OK button takes the same path
                // as a partial failure.
                SyncResult.Error -> showBackupErrorDialog()
                SyncResult.GetScoreListError -> {
                    showSyncResultDialog(
                        "",
                        getString(R.string.sync_get_score_list_error),
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_ok,
                            SYNC_GET_SCORE_LIST_ERROR
                        )
                    )
                }
                SyncResult.DuplicateError -> showDuplicateErrorDialog()
                SyncResult.InvalidToken -> showInvalidTokenErrorDialog()
                else -> {}
            }
        }
    }

    private fun transitionLogin() {
        // When offline, the logout error dialog is shown instead, and its OK button closes the
        // screen.
        if (Utilities.isNetworkAvailable()) {
            mDialogLogin?.let {
                if (it.isShowing) {
                    return
                }
            }

            val sessionMng = LoginSession.getInstance()
            // Resets the stored access token before the new login dialog opens.
            sessionMng.resetAccessToken(true)

            dialogSocialLogin = DialogSocialLogin(this)
            // When the login dialog closes while the user is logged in, the counts are fetched
            // again; in every case the reference is cleared so a later call can open a new dialog.
            mDialogLogin = dialogSocialLogin?.createLoginDialog { di ->
                if (Utilities.isLogin()) {
                    onSyncGetting()
                }
                mDialogLogin = null
            }
            mDialogLogin?.show()
        } else {
            VerticalButtonDialogFragment.newInstance(
                R.string.logout_error_dialog_title,
                R.string.logout_error_dialog_body,
                VerticalButtonDialogItem.IdButton(R.string.common_ok, LOGOUT_ERROR_DIALOG_RESULT)
            ).show(supportFragmentManager, "logout_error_dialog")
        }
    }

    private fun showSyncResultDialog(title: CharSequence, message: CharSequence, button: VerticalButtonDialogItem.IdButton) {
        VerticalButtonDialogFragment.newInstance(title, message, button)
            .show(supportFragmentManager, "sync_result_dialog")
    }

    private fun showSaienFinishDialog(totalMoney: Int) {
        // The saien dialog appears only for a positive amount; its callback finishes the screen,
        // while onClose leaves the screen open.
        if (totalMoney > 0) {
            SaienUtils.getInstance().showSaienFinishDialog(
                this,
                totalMoney,
                object : SaienUtils.SaienDialogListener {
                    override fun callbackListener(type: Int) {
                        finish()
                    }

                    override fun onClose() {}

                }
            )
        } else {
            finish()
        }
    }

    private fun showBackupErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.yard_point_title_failure,
            R.string.yard_point_message_failure,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, SYNC_PARTIAL_FAILURE)
        )
            .show(supportFragmentManager, "SYNC_PARTIAL_FAILURE")
    }

    private fun showServerNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.yard_point_title_network_error,
            R.string.yard_point_message_network_error,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, SYNC_NO_NETWORK)
        )
            .show(supportFragmentManager, "SYNC_NO_NETWORK")
    }

    private fun showDuplicateErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            0,
            R.string.sync_duplicate_error,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, SYNC_DUPLICATE_ERROR)
        )
            .show(supportFragmentManager, "SYNC_DUPLICATE_ERROR")
    }

    /**
     * Its OK button returns SYNC_INVALID_TOKEN, which onResultVerticalButtonDialog turns into
     * transitionLogin.
     */
    private fun showInvalidTokenErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.login_error_title,
            R.string.login_error_message,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, SYNC_INVALID_TOKEN)
        )
            .show(supportFragmentManager, "SYNC_INVALID_TOKEN")
    }
}
