/*
 * Shows a web page inside the app, choosing the start address and header title from the
 * WebViewType extra. For account-linked types it first gets an access token so the page opens
 * through a redirect request on the API host. The inner WebClient checks every navigation:
 * WebViewViewModel decides whether to confirm, open externally or load in place, and handleUri
 * reads the query for mm_rurl and redirect_url to decide whether a login flow must run.
 * validationLogin and loginAndRedirect show a loading dialog, run GdoLoginHandler with a
 * DialogSocialLogin, and then either load the saved redirectUrl wrapped by buildRedirectRequest or
 * finish. handleUri and onPageFinished share the isRedirect, isLoadingFinished and redirectUrl
 * fields, and dialog button results come back here to go to the external-browser confirmation or
 * to the latest DialogSocialLogin.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.LayoutGdoWebviewBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.GdoLoginHandler
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.WebViewViewModel
import jp.co.fennevo.reserve.score.viewmodel.setting.GdoWebViewActivityViewModel

/**
 * Implements both dialog listener interfaces, so button clicks from dialogs shown on
 * supportFragmentManager are handled by this activity.
 */
class GDOWebViewActivity :
    BaseActivity(),
    VerticalButtonDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener {

    /**
     * Inflated lazily on first access, which happens in onCreate before setContentView.
     */
    private val binding by lazy { LayoutGdoWebviewBinding.inflate(layoutInflater) }

    /**
     * Set by handleUri when a new navigation starts before the previous page finished, so
     * onPageFinished can skip the finish of the page that was replaced.
     */
    private var isRedirect = false
    /**
     * Starts true, goes false in handleUri, and returns to true in onPageFinished only when no
     * redirect is pending; the toolbar buttons are enabled only while it is true.
     */
    private var isLoadingFinished = true
    /**
     * Holds the last redirect_url query value seen by handleUri; the login flows load it after
     * login, and finish the activity if it is still null.
     */
    private var redirectUrl: String? = null

    /**
     * The Extra delegates read intent extras by property name, so callers must use the keys
     * "webViewType" and "webViewUrl" (EXTRA_TYPE and EXTRA_URL below); the title key has no
     * constant.
     */
    val webViewType by Extra<WebViewType>()
    val webViewUrl by Extra<String>()
    val webViewTitle by Extra<String?>()

    /**
     * Created lazily through the factory on first use; it tracks login state, returns access
     * tokens and keeps the URL waiting for external-browser confirmation.
     */
    private val viewModel: GdoWebViewActivityViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { GdoWebViewActivityViewModel() },
            GdoWebViewActivityViewModel::class,
        ).provide(this)
    }

    /**
     * Points at the newest DialogSocialLogin; each login attempt and every handleUri call replace
     * it, and the Yes/No button callbacks are forwarded to it.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * One loading dialog instance is reused by every validationLogin call.
     */
    private val mLoading by lazy { LoadingDialogFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, because window features must be requested before content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // Returns before the extras are read, so an intent without extras just closes the screen.
        if (intent.extras == null) {
            finish()
            return
        }

        // MyGdo and FriendList ignore the URL extra and use fixed addresses; FriendList leaves the
        // header empty. ReserveInfo uses the MyGdo title with the given URL, and Present,
        // LoginScheme and UserInfo use both the title and URL extras.
        val (title, url) = when (webViewType) {
            WebViewType.MyGdo -> getString(R.string.common_mygdo) to "https://myp.vendor.example/myp/mypagetop.aspx"
            WebViewType.FriendList -> "" to "https://reserve.vendor.example/mypage/friend/friend_list/?car=score_app_top"
            WebViewType.ReserveInfo -> getString(R.string.common_mygdo) to webViewUrl
            else -> webViewTitle to webViewUrl
        }

        binding.headerText.text = title

        binding.headerLeftButton.setOnClickListener {
            finish()
        }

        // Wide viewport together with overview mode fits the page to the screen width; pinch zoom
        // stays on while the on-screen zoom buttons are hidden.
        binding.webviewGdo.settings.useWideViewPort = true
        binding.webviewGdo.isScrollbarFadingEnabled = true
        binding.webviewGdo.settings.javaScriptEnabled = true
        binding.webviewGdo.settings.builtInZoomControls = true
        binding.webviewGdo.settings.displayZoomControls = false
        binding.webviewGdo.settings.loadWithOverviewMode = true

        // Kept in a local so the LoginScheme branch below can call its handleUri directly.
        val webClient = WebClient { showNetworkErrorDialog() }
        binding.webviewGdo.webViewClient = webClient
        // The progress bar follows load progress and is hidden only when progress reaches 100.
        binding.webviewGdo.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int,
            ) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                if (newProgress == 100) {
                    // 読込完了
                    binding.progressBar.visibility = View.GONE
                } else {
                    // 読込中
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        // Account types try to load through a token redirect, and load the plain URL only when the
        // token lookup throws. LoginScheme sends the URL through handleUri, which may start a
        // login instead of loading it. Other types load directly. Each load first calls
        // setupCookieTestEnv with the same URL.
        when (webViewType) {
            WebViewType.MyGdo,
            WebViewType.FriendList,
            WebViewType.ReserveInfo,
            WebViewType.UserInfo,
            ->
                validationLogin(
                    loggedIn = {
                        val myGdoUrl = buildRedirectRequest(url, it)
                        Utilities.setupCookieTestEnv(binding.webviewGdo, myGdoUrl)
                        binding.webviewGdo.loadUrl(myGdoUrl)
                    },
                    errOrCancel = {
                        Utilities.setupCookieTestEnv(binding.webviewGdo, url)
                        binding.webviewGdo.loadUrl(url)
                    },

                )
            WebViewType.LoginScheme ->
                webClient.handleUri(binding.webviewGdo, url)
            else -> {
                Utilities.setupCookieTestEnv(binding.webviewGdo, url)
                binding.webviewGdo.loadUrl(url)
            }
        }

        // Back and forward act only when the WebView history allows it.
        binding.btnWebBack.setOnClickListener {
            if (binding.webviewGdo.canGoBack()) {
                binding.webviewGdo.goBack()
            }
        }

        binding.btnWebForward.setOnClickListener {
            if (binding.webviewGdo.canGoForward()) {
                binding.webviewGdo.goForward()
            }
        }

        binding.backToScore.setOnClickListener {
            finish()
        }

        // Reloads the current page, or the starting URL when the WebView has no URL yet, for
        // example after an intercepted first navigation.
        binding.btnWebReload.setOnClickListener {
            val currentUrl = binding.webviewGdo.url
            if (currentUrl.isNullOrEmpty()) {
                binding.webviewGdo.loadUrl(url)
            } else {
                binding.webviewGdo.loadUrl(currentUrl)
            }
        }

        // Shares the current page URL as plain text through the system chooser.
        binding.btnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, binding.webviewGdo.url)
            startActivity(Intent.createChooser(shareIntent, null))
        }

        // Opens the current URL in an outside app; if the activity cannot be started, the
        // exception is ignored and the screen stays as it is.
        binding.openExternalBrowser.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(binding.webviewGdo.url))
                startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sends the MyGdo screen event once: the flag is cleared before sending, so later resumes
        // skip it.
        if (webViewType == WebViewType.MyGdo && shouldSendScreenTracking) {
            shouldSendScreenTracking = false
            Tracking.MyGdoScreen.send()
        }
    }

    private fun buildRedirectRequest(url: String, accessToken: String): String {
        var result = url
        try {
            result = ConfigURL.getInstance().rootApiHttps +
                "/MM/redirectRequest?oauth_token=" + URLEncoder.encode(accessToken, "UTF-8") +
                "&client_id=" + URLEncoder.encode(ConfigURL.getInstance().clientId, "UTF-8") +
                "&client_secret=" + URLEncoder.encode(
                    ConfigURL.getInstance().clientSecret,
                    "UTF-8",
                ) + "&url=" + URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Log.w("GDOWebViewActivity - getLink", e.message.toString())
        }
        return result
    }

    /**
     * Runs when handleUri finds a login scheme. If the view model reports a login, it loads
     * redirectUrl with a fresh token and falls back to a full login only when the token lookup
     * throws; otherwise it goes straight to the full login.
     */
    private fun onClickGDOLogin(webView: WebView) {
        if (viewModel.isLogin()) {
            validationLogin(
                loggedIn = { accessToken ->
                    val url = redirectUrl
                    if (url != null) {
                        val redirectRequest = buildRedirectRequest(url, accessToken)
                        Utilities.setupCookieTestEnv(webView, redirectRequest)
                        webView.loadUrl(redirectRequest)
                    } else {
                        finish()
                    }
                },
                errOrCancel = {
                    loginAndRedirect()
                },
            )
        } else {
            loginAndRedirect()
        }
    }

    /**
     * Shows the social login. On SUCCESS it gets a token through validationLogin and loads
     * redirectUrl; any other status, failure or missing redirectUrl finishes the activity.
     */
    private fun loginAndRedirect() {
        val dialogSocialLogin = DialogSocialLogin(this)
        GdoLoginHandler(this).login(dialogSocialLogin) { status ->
            if (status == GdoLoginHandler.Status.SUCCESS) {
                validationLogin(
                    loggedIn = { token ->
                        val url = redirectUrl
                        if (url != null) {
                            val redirectRequest = buildRedirectRequest(url, token)
                            Utilities.setupCookieTestEnv(binding.webviewGdo, redirectRequest)
                            binding.webviewGdo.loadUrl(redirectRequest)
                        } else {
                            finish()
                        }
                    },
                    errOrCancel = { finish() },
                )
            } else {
                finish()
            }
        }
        // Saved so the Yes/No dialog callbacks reach this login dialog.
        this.dialogSocialLogin = dialogSocialLogin
    }

    /**
     * Offline, it shows the network error dialog and calls neither callback. Online, it shows
     * loading and, in launch, passes a valid token to loggedIn. If there is no token, it runs the
     * login dialog and passes the new token on only if the status is SUCCESS and the token is
     * non-empty, otherwise it finishes. An exception calls errOrCancel. Each online path dismisses
     * the loading dialog.
     */
    private fun validationLogin(
        loggedIn: (String) -> Unit,
        errOrCancel: () -> Unit,
    ) {
        if (Utilities.isNetworkAvailable(this)) {
            // showNow commits right away, so the dismiss calls in the callbacks find the fragment
            // attached.
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            launch(
                process = {
                    val accessToken = viewModel.getValidAccessToken()
                    if (accessToken != null) {
                        loggedIn.invoke(accessToken)
                        mLoading.dismiss()
                    } else {
                        val dialogSocialLogin = DialogSocialLogin(this)
                        GdoLoginHandler(this).login(dialogSocialLogin) { status ->
                            val newToken = viewModel.getAvailableAccessToken()
                            if (GdoLoginHandler.Status.SUCCESS == status &&
                                !newToken.isNullOrEmpty()
                            ) {
                                loggedIn.invoke(newToken)
                            } else {
                                finish()
                            }
                            mLoading.dismiss()
                        }
                        this.dialogSocialLogin = dialogSocialLogin
                    }
                },
                exception = {
                    errOrCancel.invoke()
                    mLoading.dismiss()
                },
            )
        } else {
            mLoading.dismiss()
            showNetworkErrorDialog()
        }
    }

    /**
     * Hides both progress indicators so the page does not look like it is still loading behind the
     * dialog.
     */
    private fun showNetworkErrorDialog() {
        binding.progressArea.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    NETWORK_ERROR_DIALOG,
                ),
            ),
        ).show(
            supportFragmentManager,
            "network_error_dialog",
        )
    }

    /**
     * Any button only dismisses; the result code is not checked, so the network error dialog just
     * closes.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
    }

    /**
     * The type picks the start URL and title in onCreate and whether login runs before loading;
     * LoginScheme also turns off the checkURL finish in handleUri.
     */
    enum class WebViewType {
        MyGdo,
        FriendList,
        Present,
        ReserveInfo,
        LoginScheme, UserInfo
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        // The external-browser confirmation needs nothing on cancel; any other code belongs to the
        // social login dialog and is forwarded.
        if (resultCode == OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG) {
            // do nothing
        } else {
            dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
        }
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss.invoke()
        // Opens the URL saved in shouldOverrideUrlLoading only for the confirmation dialog and
        // only if one was stored; other codes go to the social login dialog.
        if (resultCode == OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG &&
            viewModel.otherFenneVoDomainUrl != null
        ) {
            startActivity(Intent(Intent.ACTION_VIEW, viewModel.otherFenneVoDomainUrl))
        } else {
            dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
        }
    }

    /**
     * An inner class, because it reads and writes the activity's binding, view model, flags and
     * redirectUrl.
     */
    inner class WebClient(private val showNetworkErrorDialog: () -> Unit) : WebViewClient() {
        private val webViewViewModel = WebViewViewModel()

        /**
         * progressArea stays visible until onPageFinished takes the completed branch or the
         * network error dialog hides it.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            binding.progressArea.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning true cancels the WebView's own load. Every branch keeps true except
            // LoadPageInWebView, which returns handleUri's result; offline or a missing request
            // also keeps true.
            var result = true
            if (Utilities.isNetworkAvailable()) {
                val urlString = request?.url?.toString() ?: return true
                when (webViewViewModel.isOpenExternalBrowser(urlString)) {
                    WebViewViewModel.WebViewAction.ShowConfirmDialog -> {
                        // Stored in the view model so onClickPositiveButton can open it after the
                        // user confirms.
                        viewModel.otherFenneVoDomainUrl = Uri.parse(urlString)
                        YesNoDialogFragment.newInstance(
                            OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG,
                            R.string.open_external_browser_confirm_dialog_title,
                            R.string.open_external_browser_confirm_dialog_body,
                            R.string.common_cancel,
                            R.string.open_external_browser_confirm_dialog_open,
                        ).show(
                            supportFragmentManager,
                            "open_external_browser_confirm_dialog",
                        )
                    }
                    WebViewViewModel.WebViewAction.OpenExternalBrowser ->
                        Utilities.openURL(this@GDOWebViewActivity, urlString)
                    WebViewViewModel.WebViewAction.LoadPageInWebView -> {
                        // URLScheme でなければそのまま読み込ませる
                        if (!URLScheme.isUrlScheme(urlString)) {
                            // A null view cannot be loaded into, so the navigation is cancelled.
                            result = view?.let { handleUri(view, urlString) } ?: true
                        } else {
                            Utilities.openURL(this@GDOWebViewActivity, urlString)
                        }
                    }
                }
            } else {
                showNetworkErrorDialog.invoke()
            }
            return result
        }

        fun handleUri(
            view: WebView,
            urlNewString: String,
        ): Boolean {
            Log.i("GDOWebViewActivity - handleUri", "Uri =$urlNewString")
            // A navigation arriving while the previous one is still loading is marked as a
            // redirect for onPageFinished.
            if (!isLoadingFinished) {
                isRedirect = true
            }
            // A fresh dialog on every call replaces the stored one used by the button callbacks.
            dialogSocialLogin = DialogSocialLogin(this@GDOWebViewActivity)

            // Outside LoginScheme, a URL matched by checkURL closes the screen and is consumed.
            if (webViewType != WebViewType.LoginScheme &&
                dialogSocialLogin?.checkURL(urlNewString) == true
            ) {
                finish()
                return true
            } else {
                isLoadingFinished = false

                var isLoginScheme = false
                try {
                    // The lowercase check makes the host match case-insensitive; such URLs open
                    // outside and are consumed.
                    if (urlNewString.lowercase().contains("https://shop.vendor.example")) {
                        Utilities.openURL(this@GDOWebViewActivity, urlNewString)
                        return true
                    } else {
                        val scheme = URLScheme.getScheme(urlNewString)
                        // A login scheme can come from the URL itself or, below, from the mm_rurl
                        // parameter value.
                        if (scheme != null && scheme == URLScheme.Scheme.LOGIN) {
                            isLoginScheme = true
                        }
                        // A URL that java.net.URI cannot parse skips the query scan and is loaded
                        // as it is.
                        val uri = URI(urlNewString)
                        val params: List<String>? = uri.query?.split("&")
                        params?.forEach { param ->
                            val (name: String, value: String?) =
                                param.split("=", limit = splitItemSize)
                                    .let { it[0] to it.getOrNull(1) }
                            when (name) {
                                "mm_rurl" -> {
                                    if (value != null) {
                                        val mmrurlScheme = URLScheme.getScheme(value)
                                        if (mmrurlScheme != null && mmrurlScheme ==
                                            URLScheme.Scheme.LOGIN
                                        ) {
                                            isLoginScheme = true
                                        }
                                    }
                                }
                                "redirect_url" -> {
                                    redirectUrl = value
                                }
                            }
                        }
                    }
                } catch (e: URISyntaxException) {
                    Log.w("GDOWebViewActivity - handleUri", e.message.toString())
                    view.loadUrl(urlNewString)
                    return true
                }

                Log.i("GDOWebViewActivity - handleUri", "redirectUrl =$redirectUrl")
                // A login scheme starts onClickGDOLogin instead of loading. Otherwise the page
                // loads here, and a set mFromEvaluation flag swaps in a fixed address once, then
                // clears the flag and resets the header.
                return if (isLoginScheme) {
                    onClickGDOLogin(view)
                    true
                } else {
                    if (ScoreApplication.getInstance().mFromEvaluation) {
                        val url = "https://usr.vendor.example/enq/enq_form.php?qIds=CFGgc5xb7KNm"
                        Utilities.setupCookieTestEnv(view, url)
                        view.loadUrl(url)
                        // Reset
                        ScoreApplication.getInstance().mFromEvaluation = false
                        initHeader("", true, false)
                    } else {
                        Utilities.setupCookieTestEnv(view, urlNewString)
                        view.loadUrl(urlNewString)
                    }
                    false
                }
            }
        }

        /**
         * Example: handleUri(A) sets isLoadingFinished false, and handleUri(B) arrives before A
         * finishes and sets isRedirect. A's finish only clears isRedirect; B's finish sets
         * isLoadingFinished and enables the controls.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (!isRedirect) {
                isLoadingFinished = true
            }
            if (!isLoadingFinished || isRedirect) {
                isRedirect = false
            } else {
                // ローディング中の状態を消す
                binding.progressArea.visibility = View.GONE
                // ボタンを有効にする
                binding.btnWebBack.isEnabled = binding.webviewGdo.canGoBack()
                binding.btnWebForward.isEnabled = binding.webviewGdo.canGoForward()
                binding.btnWebReload.isEnabled = true
                binding.openExternalBrowser.isEnabled = true
            }
        }

        /**
         * Checks the network after each history update and shows the error dialog when offline.
         */
        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean,
        ) {
            super.doUpdateVisitedHistory(view, url, isReload)
            if (!Utilities.isNetworkAvailable()) {
                showNetworkErrorDialog.invoke()
            }
        }
    }

    /**
     * Callers use EXTRA_TYPE and EXTRA_URL as extra keys. Dialog id 0 marks the external-browser
     * confirmation in the Yes/No callbacks. splitItemSize 2 keeps any later "=" inside a query
     * value.
     */
    companion object {
        const val EXTRA_TYPE = "webViewType"
        const val EXTRA_URL = "webViewUrl"

        // ダイアログ関係
        private const val OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG = 0
        /**
         * Used only as the OK button id; onResultVerticalButtonDialog does not check it.
         */
        private const val NETWORK_ERROR_DIALOG = 1

        // URLクエリ引数用の定数
        private const val splitItemSize = 2
    }
}
