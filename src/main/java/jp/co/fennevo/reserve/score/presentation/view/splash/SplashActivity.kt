/*
 * Runs app start-up behind a loading animation: it asks SplashViewModel to refresh, then reacts to
 * the maintenance notice with a chain of GDPR consent, notification-permission explanation,
 * maintenance dialog, local recovery steps, an optional score-date patch and finally navigation to
 * MainActivity or InviteLoginActivity. Dialog buttons report back through the listener callbacks,
 * which route by SplashDialogParams result code to the next step. A URL found in the launching
 * intent takes priority over normal navigation and is dispatched by scheme in handleDeepLink. The
 * running patch coroutine is held in recoveryJob so that the progress dialog's intercept can
 * cancel it.
 */
package jp.co.fennevo.reserve.score.presentation.view.splash

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.io.IOException
import java.util.concurrent.CancellationException

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.LayoutSplashBinding
import jp.co.fennevo.reserve.score.entity.dto.AppNotice
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.login.InviteLoginActivity
import jp.co.fennevo.reserve.score.presentation.view.login.SocialLogin
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivityDialogHelper.SplashDialogParams
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.splash.SplashViewModel

import kotlinx.coroutines.Job

import unnamed.ScoreDatePatch

/**
 * Registered as the listener of every splash dialog, so each dialog's button press re-enters this
 * activity through one of the callback overrides below.
 */
class SplashActivity : BaseActivity(),
    YesNoDialogFragment.YesNoDialogClickListener,
    VerticalButtonDialogClickListener,
    PushNotificationDescriptionDialog.PushNotificationDescriptionDialogEvent,
    ConfirmGdprDialogFragment.ConfirmGdprDialogFragmentListener,
    RecoveryProgressDialogFragment.RecoveryProgressDialogFragmentClickListener {

    override val screenTrackingData: Tracking = Tracking.StartingLogin

    /**
     * Created lazily on first access, so the factory receives this activity only after onCreate
     * has begun.
     */
    private val viewModel: SplashViewModel by lazy {
        GeneralAndroidViewModelFactory({ SplashViewModel() }, SplashViewModel::class).provide(this)
    }
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: LayoutSplashBinding by lazy {
        LayoutSplashBinding.inflate(layoutInflater)
    }
    private val dialogHelper: SplashActivityDialogHelper = SplashActivityDialogHelper()
    /**
     * Holds the score-date patch coroutine while it runs; set in runScoreDatePatchProcess, cleared
     * when the job completes, and cancelled by onResultIntercept.
     */
    private var recoveryJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each splash start resets the course map debug view mode to its hidden state.
        val sharePref = AppSharedPreferences()
        sharePref.COURSEMAP_DEBUG_VIEW_MODE =
            CourseMapMainViewModel.ViewMode.DebugHide.ordinal
        // When isChangeVersion is set, the window is laid out without limits, so content may
        // extend under the system bars.
        if (Utilities.getInstance().isChangeVersion) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        setContentView(binding.root)
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward instead of a
        // fresh start; only a pending URL is handled and the splash closes, and the return keeps
        // the boot sequence in initComponent from running.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            launchDeepLink()
            finish()
            return
        }

        initComponent()
        Utilities.sendFirebaseUID()
        // Clears the marker set by the expired-token dialog, so a LOGOUT link in handleDeepLink
        // only takes its InviteLoginActivity branch when that dialog has been used in this run.
        AppSharedPreferences().TOKEN_EXPIRE_IN_SPRASH = false
        CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE)
    }

    override fun onResume() {
        super.onResume()

        // openMainActivity is set by dialog handlers before they leave for a browser or the logout
        // URL; when the user comes back, boot continues from here. Example: positive on the
        // two-button maintenance dialog with can_launch_app 1 sets it true, opens the link, and
        // the return triggers openMainActivity.
        if (viewModel.openMainActivity) {
            openMainActivity()
        }
    }

    /**
     * Left button: closing the maintenance notice continues boot, the DB copy error exits the
     * whole task, the recovery failure opens the inquiry page, and the four recovery prompts skip
     * the patch and go straight to navigation.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        when (resultCode) {
            SplashDialogParams.TwoButtonMaintenanceDialog.resultCode -> {
                dismiss.invoke()
                openMainActivity()
            }
            SplashDialogParams.DBMasterCopyErrorDialog.resultCode -> {
                finishAffinity()
            }
            SplashDialogParams.RecoveryFailureDialog.resultCode -> {
                launchBrowserOnInquiry()
            }
            SplashDialogParams.RecoveryConfirmDialog.resultCode -> {
                dismiss.invoke()
                transitionInviteLoginScreen()
            }
            SplashDialogParams.RecoveryInterruptDialog.resultCode -> {
                dismiss.invoke()
                transitionInviteLoginScreen()
            }
            SplashDialogParams.RecoveryNetworkErrorDialog.resultCode -> {
                dismiss.invoke()
                transitionInviteLoginScreen()
            }
            SplashDialogParams.RecoveryErrorDialog.resultCode -> {
                dismiss.invoke()
                transitionInviteLoginScreen()
            }
        }
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        when (resultCode) {
            SplashDialogParams.TwoButtonMaintenanceDialog.resultCode -> {
                // With a notice, its link is opened and the dialog only closes when can_launch_app
                // is 1; otherwise it stays up and boot does not continue. Without a notice, the
                // flag is set so the next onResume continues boot.
                viewModel.maintainInfo.value?.let {
                    launchBrowser(it)
                    viewModel.openMainActivity = (it.can_launch_app == ENABLE_ACTIVE)
                    if (viewModel.openMainActivity) {
                        dismiss.invoke()
                    }
                } ?: run {
                    viewModel.openMainActivity = true
                    dismiss.invoke()
                }
            }
            // The buttons are mapped the other way round from the negative handler: here
            // RecoveryFailure exits and DBMasterCopyError opens the inquiry page.
            SplashDialogParams.RecoveryFailureDialog.resultCode -> {
                finishAffinity()
            }
            SplashDialogParams.DBMasterCopyErrorDialog.resultCode -> {
                launchBrowserOnInquiry()
            }
            // Confirm, interrupt and network-error prompts all retry the patch from the start on
            // the positive button.
            SplashDialogParams.RecoveryConfirmDialog.resultCode -> {
                dismiss.invoke()
                runScoreDatePatchProcess()
            }
            SplashDialogParams.RecoveryInterruptDialog.resultCode -> {
                dismiss.invoke()
                runScoreDatePatchProcess()
            }
            SplashDialogParams.RecoveryNetworkErrorDialog.resultCode -> {
                dismiss.invoke()
                runScoreDatePatchProcess()
            }
            SplashDialogParams.RecoveryErrorDialog.resultCode -> {
                dismiss.invoke()
                launchBrowserOnInquiry()
            }
        }
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // The result code is matched against every SplashDialogParams entry; an unknown code gives
        // null and falls through to the empty else.
        when (SplashDialogParams.entries.find { it.resultCode == resultCode }) {
            SplashDialogParams.OneButtonMaintenanceDialog -> {
                dismiss.invoke()
                openMainActivity()
            }
            SplashDialogParams.OneButtonLinkMaintenanceDialog -> {
                // Same handling as the two-button dialog's positive button, except that with no
                // notice nothing happens and the dialog stays open.
                viewModel.maintainInfo.value?.let {
                    launchBrowser(it)
                    viewModel.openMainActivity = (it.can_launch_app == ENABLE_ACTIVE)
                    if (viewModel.openMainActivity) {
                        dismiss.invoke()
                    }
                }
            }
            // The flag makes onResume continue boot after returning from the logout page, and
            // TOKEN_EXPIRE_IN_SPRASH lets the LOGOUT link that comes back be sent to
            // InviteLoginActivity.
            SplashDialogParams.ExpiredAuthTokenDialog -> {
                dismiss.invoke()
                viewModel.openMainActivity = true
                AppSharedPreferences().TOKEN_EXPIRE_IN_SPRASH = true
                Utilities.openLogoutURLWithRequestCode(this)
            }
            // A storage shortage offers only one way out, closing every activity of the task.
            SplashDialogParams.StorageCapacityErrorDialog -> {
                finishAffinity()
            }
            SplashDialogParams.RecoveryFinishDialog -> {
                dismiss.invoke()
                transitionInviteLoginScreen()
            }
            else -> {}
        }
    }

    /**
     * Refusing consent closes the splash; agreeing continues with the same step that runs when no
     * consent is needed.
     */
    override fun onResultConfirmGdprDialog(agreeGdpr: Boolean) {
        if (agreeGdpr) {
            showPushNotificationDescriptionDialogOrMaintainInfoDialog()
        } else {
            finish()
        }
    }

    /**
     * The animated drawable is loaded only while the activity is not finishing; an IOException is
     * ignored, and an UnsatisfiedLinkError is reported to Crashlytics instead of propagating.
     */
    private fun animateFirstUp() {
        try {
            if (!isFinishing) {
                Glide.with(this)
                    .load(R.drawable.loading_anime)
                    .into(binding.imgSplash)
            }
        }
        catch (e: IOException) { /* nothing */ }
        catch (e: UnsatisfiedLinkError) {
            Firebase.crashlytics.recordException(e)
        }
    }

    private fun initComponent() {
        animateFirstUp()
        // Results come back through the two LiveData observers registered next; the screen width
        // is the only input passed.
        viewModel.refresh(Utilities.getInstance().getScreenWidth(this))

        // Every maintenance emission, including a null notice, starts the dialog chain; GDPR
        // consent comes first when the view model requires it.
        viewModel.maintainInfo.observe(this) {
            if (viewModel.isShowConfirmGdprDialog()) {
                dialogHelper.showConfirmGdprDialogFragment(supportFragmentManager)
            } else {
                showPushNotificationDescriptionDialogOrMaintainInfoDialog()
            }
        }

        // Only true counts as failure. The checks run in order, so a storage shortage wins over a
        // DB copy error, and the generic recovery failure dialog is the fallback.
        viewModel.startAppFailure.observe(this) { failure ->
            if (failure) {
                when {
                    DatabaseHelper.checkErrorStorage() -> {
                        dialogHelper.showStorageCapacityErrorDialog(supportFragmentManager)
                    }
                    DatabaseHelper.checkErrorCopyDataBase() -> {
                        dialogHelper.showScoreDBCopyErrorDialog(supportFragmentManager)
                    }
                    else -> {
                        dialogHelper.showRecoveryFailureDialog(supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Picks the dialog from the notice: no url gives a one-button close dialog; a url with
     * enable_close_button 1 gives close and display buttons; any other url gives a one-button link
     * dialog. No notice at all skips dialogs and continues boot.
     */
    private fun showMaintainInfoDialog() {
        viewModel.maintainInfo.value?.let {
            // Any leftover COMMON_ALERT dialog is removed in this transaction, which is committed
            // after the new dialog has been requested.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val dialog = supportFragmentManager.findFragmentByTag(Constant.DialogFragmentTag.COMMON_ALERT.value)
            if (dialog != null) {
                fragmentTransaction.remove(dialog)
            }
            fragmentTransaction.addToBackStack(null)
            // A missing title becomes an empty string, and missing button texts fall back to the
            // common close and display strings.
            val title = it.title ?: ""
            it.url?.let { _ ->
                if (it.enable_close_button == ENABLE_ACTIVE) {
                    val content = it.text
                    val left = it.close_button_text ?: getString(R.string.common_close)
                    val right = it.open_button_text ?: getString(R.string.common_display)
                    dialogHelper.showTwoButtonMaintenanceDialog(
                        supportFragmentManager,
                        title, content, left, right)
                } else {
                    val content = it.text
                    val buttonLabel = it.open_button_text ?: getString(R.string.common_display)
                    dialogHelper.showOneButtonLinkMaintenanceDialog(
                        supportFragmentManager,
                        title, content, buttonLabel)
                }
            } ?: run {
                val content = it.text
                val buttonLabel = it.close_button_text ?: getString(R.string.common_close)
                dialogHelper.showOneButtonMaintenanceDialog(
                    supportFragmentManager,
                    title, content, buttonLabel)
            }
            fragmentTransaction.commit()

        } ?: kotlin.run { openMainActivity() }

    }

    /**
     * Runs the start-up recovery steps in a coroutine, in the order shown, then decides on the
     * score-date patch. Any failure posts true to startAppFailure, which makes the observer in
     * initComponent show one of the fatal dialogs.
     */
    private fun openMainActivity() {
        launch({
            viewModel.correctScoreBankIdx()
            // Server-side recovery is attempted only when a user is logged in and the network is
            // available; the local recover steps after it run in every case.
            if (LoginUserModel().isLogin  && Utilities.isNetworkAvailable()) {
                viewModel.recover()
            }

            viewModel.recoverMemberId()
            viewModel.recoverLocalId()
            viewModel.recoverFreeTempHonor()
            viewModel.roundTxtCommitToScoreTemp()
            val data = viewModel.scoreDatePatchTargetScoreListData()
            // No patch needed goes straight to navigation. A patch that needs the server score
            // list asks for confirmation only when logged in, otherwise navigation happens without
            // it. The run date is stored before the question, so it stays stored when the user
            // declines.
            if (viewModel.isShouldRunScoreDatePatch(data)) {
                if (viewModel.isShouldCallGetScoreListAPI(data)) {
                    if (Utilities.isLogin()) {
                        viewModel.updateScoreDatePatchLastRunDate()
                        dialogHelper.showRecoveryConfirmDialog(supportFragmentManager)
                    } else {
                        transitionInviteLoginScreen()
                    }
                } else {
                    viewModel.updateScoreDatePatchLastRunDate()
                    dialogHelper.showRecoveryConfirmDialog(supportFragmentManager)
                }
            } else {
                transitionInviteLoginScreen()
            }
        }, {
            viewModel.startAppFailure.postValue(true)
            Firebase.crashlytics.recordException(it)
            it.printStackTrace()
        })
    }

    /**
     * A pending URL takes precedence. Otherwise, online with requireLogout set shows the
     * expired-token dialog once, since the flag is cleared; in every other case, including
     * offline, the splash opens MainActivity when logged in or InviteLoginActivity when not,
     * without animation, and finishes.
     */
    private fun transitionInviteLoginScreen() {
        if (!launchDeepLink()) {
            if (Utilities.isNetworkAvailable() && viewModel.requireLogout) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                dialogHelper.showExpiredAuthTokenDialog(supportFragmentManager)
                fragmentTransaction.commit()
                viewModel.requireLogout = false
            } else {
                val intent = Intent()
                if (Utilities.isLogin()) {
                    intent.setClass(this, MainActivity::class.java)
                } else {
                    intent.setClass(this, InviteLoginActivity::class.java)
                }
                // Both targets receive HOME_BAR_GRAPH_UPDATE set to true.
                intent.putExtra("HOME_BAR_GRAPH_UPDATE", true)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }

    /**
     * Returns true once a URL was handed to handleDeepLink: ACTION_VIEW data is checked first,
     * then a non-empty DIRECT_OPEN_URL extra. The splash is not finished here; onCreate does that
     * itself.
     */
    private fun launchDeepLink(): Boolean {
        if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            handleDeepLink(intent.data.toString())
            return true
        } else {
            val bundle = intent.extras
            if (bundle != null) {
                var url = bundle.getString((DIRECT_OPEN_URL))
                if (url != null && url.isNotEmpty()) {
                    // Reads the same extra again; the non-empty check above is what guards the
                    // non-null assertion.
                    url = intent.extras?.getString(DIRECT_OPEN_URL)
                    handleDeepLink(url!!)
                    return true
                }
            }
        }
        return false
    }

    /**
     * A notice without url does nothing. can_launch_app 0 opens the system browser; any other
     * value opens the url through SocialLogin.
     */
    private fun launchBrowser(notice: AppNotice) {
        val url = notice.url ?: return
        if (notice.can_launch_app == ENABLE_INACTIVE) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } else {
            val socialLogin = SocialLogin()
            socialLogin.setStartUrl(url)
            socialLogin.launch()
        }
    }

    private fun launchBrowserOnInquiry() {
        // The inquiry page address is passed through Utilities.wrapUrl before it is opened in an
        // external viewer.
        val url = Utilities.wrapUrl("https://cs.example/sp/inquiry/category-selection")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * The explanation dialog is dismissed first; allowed, denied and strongly denied all lead to
     * the maintenance dialog, so the permission answer never blocks start-up.
     */
    override fun pushNotificationDescriptionNext(dismiss: () -> Unit) {
        dismiss()
        checkPermission(
            Permissions.POST_NOTIFICATIONS,
            object : FragmentActivityListener<SplashActivity>(this) {
                override fun allow() {
                    showMaintainInfoDialog()
                }
                override fun denied() {
                    showMaintainInfoDialog()
                }
                override fun strongDenied() {
                    showMaintainInfoDialog()
                }
            }
        )
    }

    /**
     * True only when the permission is not granted and no rationale should be shown, which on
     * Android covers the first request and the state after the user chose not to be asked again; a
     * denial that still allows a rationale returns false.
     */
    fun checkInitialPermission(): Boolean =
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            false // 権限あり
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            false // 通知を拒否チェック
        } else {
            !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) // 初回、未対応
        }

    /**
     * URLs without the app scheme go to MainActivity as NOTIFICATION_SMC_OPEN_URL. Access-token
     * URLs log the user in, known schemes go to MainActivity with their id, and unknown app URLs
     * are checked for a compe page.
     */
    private fun handleDeepLink(url: String) {
        if (url.contains(GDO_APPS_SCHEME)) {
            if (url.contains(ACCESSTOKEN_SCHEME)) {
                val model = DialogSocialLogin(this)
                model.userAuthFromScheme(url)
                AppSharedPreferences().PREF_SNS_LOGIN_DONE = true

                val activityManager =
                    getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // getRunningTasks(1) returns at most the top task; MainActivity is opened only
                // when that task holds a single activity, otherwise nothing more is started here.
                val taskList = activityManager.getRunningTasks(1)
                for (rt: ActivityManager.RunningTaskInfo in taskList) {
                    if (rt.numActivities == 1) {
                        goToMainActivity()
                        return
                    }
                }
            } else {
                val scheme = URLScheme.getScheme(url)
                if (scheme == null) {
                    // An unrecognised app URL that points at the compe host sets START_FROM_COMPE
                    // and starts MainActivity in a fresh task with the parsed compe info; if
                    // parsing fails, MainActivity opens without it.
                    if (url.contains("gdoscoreapp://score.example")) { // Compe page
                        AppSharedPreferences().START_FROM_COMPE = true
                        val scheme = CompeUtils.getInstance().parseCompeSchemeInfo(url)
                        if (scheme != null) {
                            val toMainIntent = Intent(this, MainActivity::class.java)
                            toMainIntent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            toMainIntent.putExtra(
                                "COMPE_SCHEME_INFOMATION",
                                scheme
                            )
                            toMainIntent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            startActivity(toMainIntent)
                        } else { //Compe url invalid, Go MainScreen instead
                            goToMainActivity()
                        }
                    } else { // others
                        goToMainActivity()
                    }
                } else { // Others
                    if (scheme == URLScheme.Scheme.LOGOUT) {
                        val pref = AppSharedPreferences()
                        // A LOGOUT link returning after the expired-token dialog, with the user
                        // now logged out, resets the marker and opens InviteLoginActivity.
                        // Otherwise, if the task holds other activities, the splash finishes to
                        // reveal them; when the count is unavailable it defaults to 0 and
                        // MainActivity is opened.
                        if (pref.TOKEN_EXPIRE_IN_SPRASH && !Utilities.isLogin()) {
                            pref.TOKEN_EXPIRE_IN_SPRASH = false
                            val intent = Intent()
                            intent.setClass(this, InviteLoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        } else {
                            val am =
                                getSystemService(ACTIVITY_SERVICE) as? ActivityManager
                            val numActivities = am?.appTasks?.get(0)?.taskInfo?.numActivities ?: 0
                            if (numActivities > 1) {
                                finish()
                            } else {
                                goToMainActivity()
                            }
                        }
                    } else {
                        setEvaluation(scheme, url)
                        val intentMain = Intent()
                        intentMain.setClass(this, MainActivity::class.java)
                        intentMain.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intentMain.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        // The scheme travels as its ordinal, so the receiving side must read it
                        // against the same enum order.
                        intentMain.putExtra(MainActivity::urlSchemeID, scheme.ordinal)
                        intentMain.putExtra(MainActivity::originalUrl, url)
                        startActivity(intentMain)
                    }
                }
            }
        } else { // Other URLs are passed to MainActivity
            val intent = Intent()
            intent.setClass(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("NOTIFICATION_SMC_OPEN_URL", url)
            startActivity(intent)
        }
    }

    /**
     * For the six listed schemes, the application-wide mFromEvaluation flag becomes whether the
     * url contains URL_EVALUATION; all other schemes leave the flag as it was.
     */
    private fun setEvaluation(
        scheme: URLScheme.Scheme,
        url: String
    ) {
        when (scheme) {
            URLScheme.Scheme.SCORE_SYNC,
            URLScheme.Scheme.PRESENT,
            URLScheme.Scheme.COMPE,
            URLScheme.Scheme.MY_GDO,
            URLScheme.Scheme.LOGIN,
            URLScheme.Scheme.MY_GDO_BOOK -> {
                ScoreApplication.getInstance().mFromEvaluation = url.contains(URL_EVALUATION)
            }
            else -> {}
        }
    }

    /**
     * Uses only FLAG_ACTIVITY_CLEAR_TOP and does not finish the splash; callers in onCreate's
     * brought-to-front path finish it afterwards.
     */
    private fun goToMainActivity() {
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * On Android 13 and later, when checkInitialPermission is true, the explanation dialog is
     * shown and its Next button leads to the permission request. Older versions and every other
     * case go straight to the maintenance dialog.
     */
    private fun showPushNotificationDescriptionDialogOrMaintainInfoDialog() = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkInitialPermission() -> {
            jp.co.fennevo.reserve.score.presentation.view.splash.PushNotificationDescriptionDialog
                .newInstance()
                .show(supportFragmentManager, "PushNotificationDescriptionDialog")
        }
        else -> showMaintainInfoDialog()
    }

    /**
     * Cancels any running patch before offering the interrupt dialog, whose positive button reruns
     * the patch and whose negative button skips it.
     */
    override fun onResultIntercept(dismiss: () -> Unit) {
        recoveryJob?.cancel()
        dismiss()
        dialogHelper.showRecoveryInterruptDialog(supportFragmentManager)
    }

    /**
     * Shows the progress dialog, runs the patch and replaces the progress dialog with the finish,
     * error or network-error dialog. Any other exception shows the error dialog, while
     * cancellation leaves the progress dialog to onResultIntercept.
     */
    private fun runScoreDatePatchProcess() {
        val job = launch({
            val fragment: RecoveryProgressDialogFragment =
                dialogHelper.showRecoveryProgressDialog(supportFragmentManager)
            try {
                when (viewModel.runScoreDatePatch()) {
                    ScoreDatePatch.Result.Success -> {
                        fragment.dismiss()
                        dialogHelper.showRecoveryFinishDialog(supportFragmentManager)
                    }
                    ScoreDatePatch.Result.Error -> {
                        fragment.dismiss()
                        dialogHelper.showRecoveryErrorDialog(supportFragmentManager)
                    }
                    ScoreDatePatch.Result.NetworkError -> {
                        fragment.dismiss()
                        dialogHelper.showRecoveryNetworkErrorDialog(supportFragmentManager)
                    }
                }
            } catch (e: Exception) {
                // Cancellation from onResultIntercept surfaces here as CancellationException;
                // skipping it keeps the error dialog from stacking on the interrupt dialog.
                if (e !is CancellationException) {
                    fragment.dismiss()
                    dialogHelper.showRecoveryErrorDialog(supportFragmentManager)
                }
            }
        })

        // Clears the reference when the job completes for any reason, so a later intercept has
        // nothing to cancel.
        job.invokeOnCompletion { recoveryJob = null }
        recoveryJob = job
    }

    companion object {
        /**
         * Intent extra key that launchDeepLink reads when there is no ACTION_VIEW data.
         */
        const val DIRECT_OPEN_URL = "DIRECT_OPEN_URL"
        private const val GDO_APPS_SCHEME = "gdoscoreapp"
        /**
         * Access-token URLs are recognised by contains on this prefix, not by an exact match.
         */
        const val ACCESSTOKEN_SCHEME =
            "$GDO_APPS_SCHEME://reserve.score-app.example/?access_token="

        // evaluation
        const val URL_EVALUATION =
            "https://usr.example/enq/enq_form.php?qIds=CFGgc5xb7KNm"

        /**
         * Compared with the notice's can_launch_app and enable_close_button values.
         */
        private const val ENABLE_ACTIVE = 1
        private const val ENABLE_INACTIVE = 0
    }
}
