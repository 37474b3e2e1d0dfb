/*
 * Hosts the home screen and routes the user from it to other screens. onCreate builds the
 * social-login helper, restores or reads a URL-scheme ID, dispatches on it through
 * showScreenFromUrl, then places HomeFragment in the tab container with showTop. Screens launched
 * for the score schemes bring the home fragment back through startForResult when they return.
 * Score-photo sharing first checks login and network, runs a recovery step in the view model, and
 * opens the photo screen only on success. The activity also receives the dialog callbacks it
 * implements: it closes vertical dialogs and passes Yes/No presses on to whichever
 * DialogSocialLogin instance is current.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import io.repro.android.Repro
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.URLScheme.Scheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VariousDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeLoginActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.ShowInviteActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.photo.ScorePhotoActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.home.MainViewModel
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel

/**
 * Implements the three dialog listener interfaces so that dialogs shown from this activity can
 * call back into it; Yes/No presses are then handed on to dialogSocialLogin.
 */
class MainActivity :
    BaseActivity(),
    VerticalButtonDialogClickListener,
    VariousDialogFragment.GooglePlayListener,
    YesNoDialogFragment.YesNoDialogClickListener {
    /**
     * Both constants are 0 and serve only as button IDs for vertical dialogs;
     * onResultVerticalButtonDialog ignores the ID, so the value does not change behaviour.
     */
    companion object {
        private const val LOGOUT_ERROR_DIALOG = 0
        private const val NO_SCORE_DATA = 0
    }

    /**
     * Replaced with a fresh instance each time a login dialog is built in openScorePhoto or the
     * MY_GDO_BOOK branch, so the Yes/No callbacks below reach the most recently created helper;
     * null only before onCreate.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    override val screenTrackingData: Tracking = Tracking.Top

    /** URL Scheme で指定された画面の種類を保持. */
    var urlSchemeID: Int = -1

    /** URL Scheme による遷移時に引き継ぐ originalURL を保持する */
    var originalUrl: String? by Extra()

    /**
     * Built lazily on first access by the general factory, which wraps the MainViewModel
     * constructor lambda and binds it to this activity through provide(this).
     */
    private val viewModel: MainViewModel by lazy {
        GeneralAndroidViewModelFactory({ MainViewModel() }, MainViewModel::class).provide(this)
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started; only the score list and analysis schemes launch
     * through it, and the returned result is ignored apart from rebuilding the home fragment.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 起動した画面から戻った際にホーム画面を再表示する
            showTop()
        }

    /** ローディングダイアログ */
    private val loadingDialog: LoadingDialogFragment by lazy {
        // One lazily created instance is shared by every shareScore run; each status branch
        // dismisses it with dismissNow before showing the next screen or dialog.
        LoadingDialogFragment.newInstance(true)
    }

    /**
     * Android 標準ライフサイクル:onCreate
     *
     * @param savedInstanceState 保存済みのインスタンス
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tab)

        //configure Repro
        Repro.enableInAppMessagesOnForegroundTransition(this@MainActivity)

        // Created before any dialog can appear so the Yes/No callbacks have a target; the
        // LOGIN_DIALOG extra then opens the login flow right away through Utilities.login.
        dialogSocialLogin = DialogSocialLogin(this)

        if (intent.getBooleanExtra("LOGIN_DIALOG", false)) {
            dialogSocialLogin?.let {
                Utilities.login(it, null)
            }
        }

        // A saved bundle wins over the launch intent, so a recreated activity uses the value
        // stored in onSaveInstanceState; -1 is the fallback when the key is absent or both bundles
        // are null.
        urlSchemeID = (savedInstanceState ?: intent.extras)?.getInt("urlSchemeID", -1) ?: -1

        // Runs before showTop, so any screen started for a scheme is launched while the home
        // fragment is committed underneath it in the same onCreate.
        showScreenFromUrl()

        viewModel.clearCompePeoriaRule()

        showTop()
    }

    /**
     * onNewIntentはアプリ起動中に呼ばれるため、
     * グラフ更新の指定がある場合にホーム画面のグラフを更新する
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Only an intent carrying HOME_BAR_GRAPH_UPDATE as true refreshes the graph; the
            // fragment is looked up by the same tab_TOP tag that showTop registers, and nothing
            // happens if no HomeFragment is found under it.
            if (intent.getBooleanExtra("HOME_BAR_GRAPH_UPDATE", false)) {
                (
                    supportFragmentManager.findFragmentByTag(resources.getString(R.string.tab_TOP))
                        as? HomeFragment
                )?.updateGraph()
            }
        }
    }

    /**
     * Android 標準ライフサイクル:onSaveInstanceState
     *
     * @param outState 保存用バンドル
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Because showScreenFromUrl resets the ID to -1 after handling a scheme, the saved value
        // is normally -1, and a recreation does not repeat the navigation.
        outState.putInt("urlSchemeID", urlSchemeID)
    }

    /** 縦並びのダイアログがクリックされた場合のコールバックメソッド */
    override fun onResultVerticalButtonDialog(
        resultCode: Int,
        dismiss: () -> Unit,
    ) {
        // Every vertical dialog shown here (logout error, no score, recovery failure and offline)
        // only needs closing, so resultCode is not inspected.
        dismiss.invoke()
    }

    /** ダイアログにてGooglePlayが選択された場合のコールバック */
    override fun gotoGooglePlay() {
        // Builds a market: link to this app's own package; if no activity can handle it, the
        // ActivityNotFoundException is swallowed and nothing is shown.
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (_: ActivityNotFoundException) {
        }
    }

    private fun showTop() {
        // Replaces rather than adds, so repeated calls from onCreate and startForResult leave one
        // HomeFragment under the tab_TOP tag; commitAllowingStateLoss lets the commit run even
        // after state has been saved, in which case the change may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.realtabcontent,
                HomeFragment.newInstance(),
                getString(R.string.tab_TOP),
            )
            .commitAllowingStateLoss()
    }

    /**
     * ホームからスコア入力画面へ.
     */
    fun showScoreInput() {
        val intent =
            Intent(
                this,
                SelectCourseSearchTypeActivity::class.java,
            )
        // The course search screen is opened with isFromCompe false and PARAM_FROM_HOME true, the
        // two flags set for this home entry point.
        intent.putExtra(SelectCourseSearchTypeActivity::isFromCompe, false)
        intent.putExtra("PARAM_FROM_HOME", true)
        startActivity(intent)
    }

    // スコア写真への画面遷移. ログイン確認
    fun openScorePhoto() {
        // There are three outcomes. A logged-in user goes straight to shareScore. An online guest
        // gets a login dialog whose callback checks login again before sharing, so closing it
        // without logging in does nothing. An offline guest gets an OK-only error dialog.
        if (Utilities.isLogin()) {
            shareScore()
        } else if (Utilities.isNetworkAvailable()) {
            dialogSocialLogin =
                DialogSocialLogin(this).also { dialog ->
                    dialog
                        .createLoginDialog {
                            if (Utilities.isLogin()) {
                                shareScore()
                            }
                        }.show()
                }
        } else {
            val dialog =
                VerticalButtonDialogFragment.newInstance(
                    R.string.logout_error_dialog_title,
                    R.string.logout_error_dialog_body,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, LOGOUT_ERROR_DIALOG),
                )
            dialog.show(supportFragmentManager, "logout_error_dialog")
        }
    }

    private fun shareScore() {
        CompeUtils.getInstance().resetDetailToolTip()

        // The first element of this list is the score that will be shared; an empty list ends the
        // flow at the no-score dialog.
        val scoreList =
            ScoreListModel(0, 0).getNoLimitScoreList(this, 0, 1, false)

        if (scoreList.isEmpty()) {
            val noScoreDialog =
                VerticalButtonDialogFragment.newInstance(
                    R.string.no_score_photo_target_score_title,
                    R.string.no_score_photo_target_score,
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, NO_SCORE_DATA),
                )
            supportFragmentManager.beginTransaction().run {
                noScoreDialog.show(supportFragmentManager, "no_target_score")
                commit()
            }
        } else {
            // The process block shows the loading dialog, runs the recovery check for the first
            // score and picks one of three outcomes; the exception handler rethrows whatever the
            // block throws.
            launch(
                process = run@{
                    loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)

                    // リカバリーPGMの実行
                    val score = scoreList[0]
                    // The returned status decides the rest: success opens the photo screen, while
                    // failure and offline each show an OK dialog whose button ID is the status
                    // code and whose tag is the status name.
                    val status = viewModel.validateAndUpdateScoreData(score.localIdOrScoreNo)

                    when (status) {
                        ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success -> {
                            loadingDialog.dismissNow()

                            ScorePhotoActivity::class.java.also {
                                val intent = Intent(this@MainActivity, it)
                                // The photo screen is given FROM_SCREEN 0 and the five score
                                // fields in RequiredScoreInfo; the local ID or score number is the
                                // same key just validated above.
                                intent.putExtra("FROM_SCREEN", 0)
                                intent.putExtra(
                                    "REQUIRED_SCORE_INFO",
                                    ScorePhotoViewModel.RequiredScoreInfo(
                                        score.scoreType,
                                        score.localIdOrScoreNo,
                                        score.gcId,
                                        score.idx,
                                        score.roundDate,
                                    ),
                                )

                                startActivity(intent)
                            }
                        }

                        ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Failure -> {
                            loadingDialog.dismissNow()

                            val dialog =
                                VerticalButtonDialogFragment.newInstance(
                                    R.string.recovery_3307_dialog_failure_title,
                                    R.string.recovery_3307_dialog_failure_message,
                                    VerticalButtonDialogItem.IdButton(R.string.common_ok, status.code),
                                )
                            dialog.show(supportFragmentManager, status.name)
                        }

                        ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork -> {
                            loadingDialog.dismissNow()

                            val dialog =
                                VerticalButtonDialogFragment.newInstance(
                                    R.string.recovery_3307_dialog_network_off_title,
                                    R.string.recovery_3307_dialog_network_off_message,
                                    VerticalButtonDialogItem.IdButton(R.string.common_ok, status.code),
                                )
                            dialog.show(supportFragmentManager, status.name)
                        }
                    }
                },
                exception = { throw it },
            )
        }
    }

    // URL Schemeで画面遷移する場合
    private fun showScreenFromUrl() {
        // getScheme maps the stored ID to a Scheme or to null; null skips to the invitation and
        // notification checks further down. Any scheme not listed in the when falls to the last
        // branch, which passes originalUrl as the single extra argument.
        val scheme = Scheme.getScheme(urlSchemeID)
        if (scheme != null) {
            when (scheme) {
                Scheme.SCORE_LIST,
                Scheme.SCORE_ANA,
                Scheme.SCORE_ANA_PUTT,
                Scheme.SCORE_ANA_FW,
                Scheme.SCORE_ANA_PAR,
                Scheme.SCORE_ANA_BOGEY,
                Scheme.SCORE_ANA_HDCP,
                -> {
                    // The target activity is launched for result, so returning from it rebuilds
                    // the home fragment through startForResult.
                    Intent(this, scheme.target)
                        .also { scheme.setIntent(it) }
                        .let { startForResult.launch(it) }
                }
                Scheme.SCORE_PHOTO -> openScorePhoto()
                Scheme.SCORE_SYNC,
                Scheme.PRESENT,
                Scheme.GEAR_NEWS,
                Scheme.GEAR_SALE,
                Scheme.GEAR_CATALOG,
                Scheme.GEAR_RANKING,
                -> {
                    // These schemes need the network; when offline, the shared error dialog is
                    // shown and no screen opens.
                    if (!Utilities.isNetworkAvailable(this)) {
                        showErrorNetwork()
                    } else {
                        startActivityFromScheme(scheme)
                    }
                }
                Scheme.MY_GDO_BOOK -> {
                    if (!Utilities.isNetworkAvailable(this)) {
                        showErrorNetwork()
                    } else {
                        // A missing access token leads to the login dialog; its callback checks
                        // LoginUserModel again and opens the MY_GDO_BOOK target only if login
                        // succeeded.
                        if (LoginSession.getInstance().accessToken == null) {
                            dialogSocialLogin =
                                DialogSocialLogin(this).also { dialog ->
                                    dialog
                                        .createLoginDialog {
                                            if (LoginUserModel().isLogin()) {
                                                startActivityFromScheme(Scheme.MY_GDO_BOOK)
                                            }
                                        }.show()
                                }
                        } else {
                            startActivityFromScheme(Scheme.MY_GDO_BOOK)
                        }
                    }
                }
                Scheme.COMPE -> {
                    validateCompeStatus()
                }
                else -> startActivityFromScheme(scheme, originalUrl)
            }
            // Cleared so that onSaveInstanceState stores -1 and the scheme is not replayed; the
            // early return also means that handling a scheme never triggers the invitation or
            // notification handling below.
            urlSchemeID = -1
            return
        }

        // Reached only when no scheme was handled. The flag is cleared before ShowInviteActivity
        // starts, so a later call does not reopen the invitation. Nothing happens when the intent
        // has no extras.
        if (viewModel.isInvitationCompe) {
            intent.extras?.let { invitationCompeBundle ->
                viewModel.isInvitationCompe = false
                Intent(this, ShowInviteActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                    .run {
                        putExtra(
                            "COMPE_INFOR_SCHEME",
                            invitationCompeBundle.getParcelable<Parcelable>("COMPE_SCHEME_INFOMATION"),
                        )
                        startActivity(this)
                    }
            }
        }

        // 通知経由でSMCのURLが指定された場合はWeb Viewで開く
        val gdoWebViewIntent =
            intent.extras?.let { bundle ->
                if (TextUtils.isEmpty(bundle.getString("NOTIFICATION_SMC_OPEN_URL"))) {
                    // A missing key and an empty string both count as no URL, since
                    // TextUtils.isEmpty accepts null.
                    null
                } else {
                    Intent(this, GDOWebViewActivity::class.java).apply {
                        putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.Present)
                        putExtra(GDOWebViewActivity::webViewTitle, getString(R.string.common_notice))
                        putExtra(GDOWebViewActivity::webViewUrl, bundle.getString("NOTIFICATION_SMC_OPEN_URL"))
                    }
                }
            }
        // This check is independent of the invitation check, so the web view may start in the same
        // call as the invitation screen.
        if (gdoWebViewIntent != null) {
            startActivity(gdoWebViewIntent)
        }
    }

    private fun startActivityFromScheme(
        scheme: Scheme,
        vararg arg: Any?,
    ) {
        // Gear schemes record their choice through setSharedPreferences and ignore arg. Every
        // other scheme writes its extras through setIntent with arg spread: one element holding
        // originalUrl from the fallback branch of showScreenFromUrl, and none from the
        // network-only branch.
        val intent =
            Intent(
                this,
                scheme.target,
            )
        when (scheme) {
            Scheme.GEAR_NEWS,
            Scheme.GEAR_SALE,
            Scheme.GEAR_CATALOG,
            Scheme.GEAR_RANKING,
            -> scheme.setSharedPreferences()
            else -> scheme.setIntent(intent, *arg)
        }
        startActivity(intent)
    }

    // 通信エラー
    private fun showErrorNetwork() {
        // showNow commits synchronously; the tag is the same one validateCompeStatus uses for its
        // own offline dialog.
        ErrorDialogFragment.newInstance(
            getString(R.string.common_notice),
            getString(R.string.cm_no_internet_connection),
        ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
    }

    // コンペ遷移前に通信状態とコンペの状態を確認する
    private fun validateCompeStatus() {
        if (!Utilities.isNetworkAvailable(this)) {
            ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection),
            ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
            return
        }

        // A fresh loading dialog is created for each call and shown synchronously before the work
        // starts, so it exists when either handler dismisses it.
        val loading =
            LoadingDialogFragment.newInstance()
                .also { it.showNow(supportFragmentManager, LoadingDialogFragment.tag) }

        launch(
            process = run@{
                // The status from haveCompePlaned drives transitionCompe once the dialog is
                // closed; any exception is mapped to CompeAlertStatus.Error, so the user sees the
                // generic error dialog instead.
                viewModel.haveCompePlaned().also {
                    loading.dismiss()
                    transitionCompe(it)
                }
            },
            exception = {
                loading.dismiss()
                transitionCompe(CompeModel.CompeAlertStatus.Error)
            },
        )
    }

    // 遷移
    private fun transitionCompe(compeAlertStatus: CompeModel.CompeAlertStatus) {
        // Maps each of the four statuses to one action: CompeLoginFirst opens the login screen
        // with isStartFromTotal set, CompeLogin opens it plain, CompeList opens the list, and
        // Error shows a generic error dialog.
        when (compeAlertStatus) {
            CompeModel.CompeAlertStatus.CompeLoginFirst -> {
                startActivity(
                    Intent(this, CompeLoginActivity::class.java).apply {
                        putExtra(CompeLoginActivity::isStartFromTotal, true)
                    },
                )
            }
            CompeModel.CompeAlertStatus.CompeLogin -> {
                startActivity(Intent(this, CompeLoginActivity::class.java))
            }
            CompeModel.CompeAlertStatus.CompeList -> {
                startActivity(Intent(this, CompeListActivity::class.java))
            }
            CompeModel.CompeAlertStatus.Error -> {
                ErrorDialogFragment.newInstance(
                    getString(R.string.common_error),
                    getString(R.string.common_occurrence_error),
                ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_COMPE")
            }
        }
    }

    /**
     * Yes/Noダイアログでネガティブボタン押下時.
     *
     * @param resultCode 結果コード
     * @param dismiss ダイアログを閉じる処理
     */
    override fun onClickNegativeButton(
        resultCode: Int,
        dismiss: () -> Unit,
    ) {
        // The dialog is closed first, then the same resultCode and dismiss lambda are passed on to
        // the current login helper; while it is still null, the press only closes the dialog.
        dismiss.invoke()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    /**
     * Yes/Noダイアログでポジティブボタン押下時.
     *
     * @param resultCode 結果コード
     * @param dismiss ダイアログを閉じる処理
     */
    override fun onClickPositiveButton(
        resultCode: Int,
        dismiss: () -> Unit,
    ) {
        // Mirrors onClickNegativeButton for the positive button, with the same order of closing
        // and passing on.
        dismiss.invoke()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
    }
}
