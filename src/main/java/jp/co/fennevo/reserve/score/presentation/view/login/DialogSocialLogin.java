/*
 * Shows a full-screen login dialog that hosts a WebView on the score login page and completes
 * login when the page redirects to the app's custom scheme with tokens. WebLogin intercepts each
 * navigation and passes it to shouldOverrideUrlLoadingWebLogin. That method first lets checkURL
 * divert provider, custom-scheme and tel: URLs, then asks WebViewViewModel whether to load in
 * place, open an external browser or ask first. Confirmation prompts keep the pending URL in
 * urlNewString until the yes/no callbacks answer. Token redirects start GetUserIdTask, which
 * fetches the member profile in the background, stores the session, updates tracking and dismisses
 * the dialog. create must run first, because it inflates every view the client and the task touch.
 */
package jp.co.fennevo.reserve.score.presentation.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.appsflyer.AppsFlyerLib;

import org.jetbrains.annotations.NotNull;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.UserAuth;
import jp.co.fennevo.reserve.score.model.ScoreCommonModel;
import jp.co.fennevo.reserve.score.model.billing.FirebaseEventModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.service.GdoLoginHandler;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.repository.xmlparser.login.ReferMemberHandler;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;
import jp.co.fennevo.reserve.score.utils.tracking.Firebase;
import jp.co.fennevo.reserve.score.utils.tracking.GATrackingUtils;
import jp.co.fennevo.reserve.score.utils.tracking.ReproUtils;
import jp.co.fennevo.reserve.score.utils.tracking.SMCUtils;
import jp.co.fennevo.reserve.score.utils.tracking.Tracking;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;
import jp.co.fennevo.reserve.score.viewmodel.WebViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Observes the host activity's lifecycle so the dialog closes with it, and receives the answers
 * from the yes/no prompts it shows.
 */
@SuppressWarnings("deprecation")
public class DialogSocialLogin implements DefaultLifecycleObserver, YesNoDialogFragment.YesNoDialogClickListener {

    /**
     * Request codes for the prompts; onClickPositiveButton and onClickNegativeButton compare
     * against the first two to tell the LINE prompt from the external-browser prompt.
     */
    public static final int DIALOG_LINE_LOGIN_RESULT_CODE = 1008;
    public static final int OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG = 1009;
    public static final int LOGIN_NETWORK_ERROR_DIALOG = 9999;

    /**
     * Navigation buttons whose enabled state setDisableNavigatorWeb switches between loading and
     * idle.
     */
    private ImageView mBtnWebBack, mBtnWebForward, mBtnWebReload, mBtnWebStop;
    private WebView mWebView;
    private RelativeLayout mRelativeLayoutProgressBar;
    private ProgressBar progressBar;
    /**
     * Starts as the score login URL; loadWebPage replaces it with a one-shot URL from preferences
     * when one is stored.
     */
    protected String mStartUrl;
    protected String mHeaderName;
    /**
     * Assigned by create and set back to null by the back button; every dismiss path checks it for
     * null first.
     */
    protected Dialog mDialogLogin;
    protected Context mContext;
    /**
     * onGetUserIdTask replaces this only when it is null or finished, so at most one lookup runs
     * at a time.
     */
    private GetUserIdTask mGetUserIdTask;

    /**
     * checkURL matches these against navigation URLs by substring. APPLE_URL begins at a dot, so
     * it matches under any host prefix.
     */
    private static final String FACEBOOK_URL = "https://api.socialplus.jp/gdo/gdo/facebook/authenticate";
    private static final String GOOGLE_OAUTH_URL = "https://api.socialplus.jp/gdo/gdo/google/authenticate";
    private static final String TWITTER_URL = "https://api.socialplus.jp/gdo/gdo/twitter/authenticate";
    private static final String YAHOO_URL = "https://api.socialplus.jp/gdo/gdo/yahoo/authenticate";
    private static final String LINE_URL = "https://api.socialplus.jp/gdo/gdo/line/authenticate";
    private static final String APPLE_URL = ".auth.socialplus.jp/gdo/gdo/apple/authenticate";
    /**
     * Matched with contains, so a tel: anywhere in the URL triggers the dialer.
     */
    private static final String STR_VALUE_TEL_SCHEME = "tel:";

    private final WebViewViewModel webViewViewModel = new WebViewViewModel();

    private FragmentManager fragmentManager;

    /**
     * Holds the URL awaiting the user's answer between showing a prompt and its callback; a newer
     * prompt overwrites it.
     */
    private String urlNewString;

    /**
     * Registers as a lifecycle observer and takes the support fragment manager only when the
     * context is a FragmentActivity. For any other context, fragmentManager stays null.
     */
    public DialogSocialLogin(Context context){
        this.mContext = context;
        this.mHeaderName = context.getResources().getString(R.string.common_login);
        this.mStartUrl = ConfigURL.getInstance().getScoreLoginUrl();
        if (mContext instanceof FragmentActivity) {
            ((FragmentActivity) mContext).getLifecycle().addObserver(this);
            this.fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        }
    }

    /**
     * Same as the first constructor, but uses the caller's fragment manager for the prompts, for
     * example a fragment's child manager.
     */
    public DialogSocialLogin(Context context, FragmentManager fragmentManager) {
        this.mContext = context;
        this.mHeaderName = context.getResources().getString(R.string.common_login);
        this.mStartUrl = ConfigURL.getInstance().getScoreLoginUrl();
        this.fragmentManager = fragmentManager;
        if (mContext instanceof FragmentActivity) {
            ((FragmentActivity) mContext).getLifecycle().addObserver(this);
        }
    }

    /**
     * Builds the dialog through GdoLoginHandler, passing this instance. It wraps the caller's
     * listener so a BaseActivity resends its screen name before the caller's callback runs.
     */
    @Deprecated
    public Dialog createLoginDialog(final DialogInterface.OnDismissListener dismissCustomerEvent) {
        GdoLoginHandler gdoLoginHandler = new GdoLoginHandler(mContext);
        return gdoLoginHandler.createDialogSocialLogin(this, dialog -> {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).sendCsScreenName();
            }
            dismissCustomerEvent.onDismiss(dialog);
        });
    }

    /**
     * Returns a full-screen, cancelable dialog without showing it; the caller shows it.
     * loginScreen has already started loading the page by this point. On dismiss, the caller's
     * callback runs first, then the web view tracking started in initWebView ends.
     */
    public Dialog create(final DialogInterface.OnDismissListener dismissCustomerEvent) {

        mDialogLogin = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (mContext instanceof Activity) {
            mDialogLogin.setOwnerActivity((Activity) mContext);
        }
        // The platform requires window features to be requested before setContentView.
        mDialogLogin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogLogin.setCancelable(true);
        View view = this.loginScreen();
        mDialogLogin.setContentView(view);
        offsetStatusBarAndSystemBarHeight(view);
        Tracking.LoginScreen.send();
        mDialogLogin.setOnDismissListener(dialog -> {
            dismissCustomerEvent.onDismiss(dialog);
            CSAnalytics.endTrackWebView(mWebView);
        });

        // Copies the existing window attributes so that only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialogLogin.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialogLogin.getWindow().setAttributes(lp);

        return mDialogLogin;
    }

    /**
     * Pads the root view's top and bottom by the combined system-bar and display-cutout insets,
     * and ignores left and right. For example, a 63 px status bar and a 126 px navigation bar give
     * padding (0, 63, 0, 126). Returning CONSUMED keeps children from applying the same insets
     * again.
     */
    void offsetStatusBarAndSystemBarHeight(View rootView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v,
                                                          @NonNull WindowInsetsCompat insets) {
                Insets inset = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                | WindowInsetsCompat.Type.displayCutout()
                );
                v.setPadding(0, inset.top, 0, inset.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        });
    }

    /**
     * Dismisses the dialog when the activity is destroyed, so it does not outlive its window.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        if(mDialogLogin != null) mDialogLogin.dismiss();
    }

    /**
     * initWebView must run before loadWebPage. loadWebPage uses mWebView, and its offline path
     * hides the progress views that initWebView binds.
     */
    private View loginScreen() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewLogin = inflater.inflate(R.layout.dialog_login_view, null);
        initWebView(viewLogin);
        loadWebPage();
        initHeader(viewLogin);

        return viewLogin;
    }

    /**
     * Applies the common header, then makes its left button close the dialog like the back button.
     */
    private void initHeader(@NonNull View v) {
        initHeader(mHeaderName, true, false, v);
        HeaderView headerView = v.findViewById(R.id.headerView);
        headerView.setLeftButtonOnClick(mOnClickButtonBack);
        headerView.setLeftBackGround(R.drawable.button_back_selector);

    }

    /**
     * Sets the title and button visibility. The left button gets the back icon when it is visible
     * and the menu icon otherwise.
     */
    public HeaderView initHeader(String strHeader, boolean isLeft, boolean isRight, View v) {
        HeaderView headerView = (HeaderView) v.findViewById(R.id.headerView);
        headerView.setTextHeader(strHeader);
        headerView.setVisibleButton(isLeft, isRight);

        if (isLeft) {
            headerView.setLeftBackGround(R.drawable.button_back_selector);
        } else {
            headerView.setLeftBackGround(R.drawable.button_menu_selector);
        }
        return headerView;
    }

    /**
     * Enables JavaScript, wide viewport and overview mode so the login pages fit the screen. Pinch
     * zoom stays available without on-screen controls.
     */
    private void initWebView(View viewLogin) {

        mRelativeLayoutProgressBar = (RelativeLayout) viewLogin.findViewById(R.id.relativeLayoutProgressBar);
        progressBar = (ProgressBar) viewLogin.findViewById(R.id.progressBar);

        ImageButton mButtonBack = (ImageButton) viewLogin.findViewById(R.id.buttonBack);
        mButtonBack.setOnClickListener(mOnClickButtonBack);

        mWebView = viewLogin.findViewById(R.id.webViewGDOLogin);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Mirrors page progress in the bar and hides it at 100 percent; onPageStarted shows it
        // again for the next page.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                DialogSocialLogin.this.progressBar.setProgress(newProgress);
                if(newProgress == 100) DialogSocialLogin.this.progressBar.setVisibility(View.GONE);
            }
        });

        mBtnWebBack = (ImageView) viewLogin.findViewById(R.id.btnWebBack);
        mBtnWebBack.setOnClickListener(v -> {
            if (mWebView.canGoBack()) mWebView.goBack();
        });

        mBtnWebForward = (ImageView) viewLogin.findViewById(R.id.btnWebForward);
        mBtnWebForward.setOnClickListener(v -> {
            if (mWebView.canGoForward()) mWebView.goForward();
        });

        mBtnWebReload = (ImageView) viewLogin.findViewById(R.id.btnWebReload);
        mBtnWebReload.setOnClickListener(v -> mWebView.reload());

        mBtnWebStop = (ImageView) viewLogin.findViewById(R.id.btnWebStop);
        // Also hides the overlay, because a stopped load may never reach onLoadResource, which
        // normally hides it.
        mBtnWebStop.setOnClickListener(v -> {
            mWebView.stopLoading();
            mRelativeLayoutProgressBar.setVisibility(View.GONE);
        });

        CSAnalytics.startTrackWebView(mWebView);
    }

    /**
     * Sets a fixed load-balancer cookie in test builds, then installs WebLogin and picks the start
     * URL. A stored preference URL is used once and cleared, so the next open falls back to the
     * default login URL. Offline, the page is not loaded and the error dialog shows.
     * onClickNegativeButton calls this again after storing the LINE URL.
     */
    private void loadWebPage() {
        // Test builds: set the staging load balancer cookie
        if (ConfigURL.isTest()) {
            CookieSyncManager.createInstance(mContext);
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = "gdoStagingBalancingCookie=axvgdupvfisbiqf892lq";
            cookieManager.setCookie(ConfigURL.getInstance().getScoreLoginUrl(), cookie);
            CookieSyncManager.getInstance().sync();
        }

        mWebView.setWebViewClient(new WebLogin());
        AppSharedPreferences pref = new AppSharedPreferences();
        String pref_url = pref.getPREF_LOGIN_URL();
        if (pref_url != null) {
            mStartUrl = pref_url;
            pref.setPREF_LOGIN_URL(null);
        }
        Utilities.setupCookieTestEnv(mWebView, mStartUrl);
        if (Utilities.isNetworkAvailable()) mWebView.loadUrl(mStartUrl);
        else{
            showNetworkErrorDialog();
        }
    }

    private class WebLogin extends WebViewClient {

    	@Override
    	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if(Utilities.isNetworkAvailable()){
                return shouldOverrideUrlLoadingWebLogin(request.getUrl().toString(), view);
            }else{
                showNetworkErrorDialog();
                return true;
            }

    	}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String  url) {
            if(Utilities.isNetworkAvailable()){
                return shouldOverrideUrlLoadingWebLogin(url, view);
            }else{
                showNetworkErrorDialog();
                return true;
            }
        }

        @Override
    	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    		super.doUpdateVisitedHistory(view, url, isReload);

            // Catches connectivity loss on history changes, such as back and forward, that the
            // override callbacks do not see.
            if (!Utilities.isNetworkAvailable()){
                showNetworkErrorDialog();
            }
    	}

    	/**
    	 * Runs for every resource, so the overlay hides and navigation re-enables as soon as the
    	 * first resource of a page arrives, not only when loading finishes.
    	 */
    	@Override
    	public void onLoadResource(WebView view, String url) {
            mRelativeLayoutProgressBar.setVisibility(View.GONE);
            setDisableNavigatorWeb(false);
    	}

    	@Override
    	public void onPageFinished(WebView view, String url) {
    	}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Registration completion is recognised from the page URL, and both the current and
            // the old tracking events are sent.
            if((url.contains("regist.php?rtype=complete")) || (url.contains("regist_attestation.php?rtype=complete"))){
                Tracking.MemberRegistrationCompleted.send();
                Tracking.MemberRegistrationCompletedOld.send();
            }

            // Covers the page with the overlay and leaves only Stop enabled until a resource
            // loads.
            mRelativeLayoutProgressBar.setVisibility(View.VISIBLE);
            setDisableNavigatorWeb(true);
            if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it itself. A
     * navigation counts as a redirect when the WebView's current and original URLs differ or
     * either is unknown. For example, original A and current B give true. Redirects skip the
     * external-browser diversions in checkURL and the confirm prompt below.
     */
    private boolean shouldOverrideUrlLoadingWebLogin(String urlNewString, WebView view) {
        if (ConfigURL.isTest()) CookieManager.getInstance().setAcceptCookie(true);
        GATrackingUtils.getInstance().checkTrackIdFromCookie(urlNewString);

        // Treat the load as a redirect unless both urls are known and equal.
        boolean isRedirect = !((view.getUrl() != null) && (view.getOriginalUrl() != null) && view.getOriginalUrl().equalsIgnoreCase(view.getUrl()));

        if(checkURL(urlNewString, isRedirect)) {
            return true;
        }

        WebViewViewModel.WebViewAction action = webViewViewModel.isOpenExternalBrowser(urlNewString);

        switch (action) {
            case ShowConfirmDialog:
                // Redirected navigations load in place instead of asking, so server-side redirects
                // never raise a prompt.
                if (isRedirect) {
                    return loadWebView(view, urlNewString);
                }

                // Kept for onClickPositiveButton, which opens it in the external browser.
                this.urlNewString = urlNewString;

                DialogFragment dialog = YesNoDialogFragment.newInstance(
                        OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG,
                        R.string.open_external_browser_confirm_dialog_title,
                        R.string.open_external_browser_confirm_dialog_body,
                        R.string.common_cancel,
                        R.string.open_external_browser_confirm_dialog_open);

                dialog.show(fragmentManager,"open_external_browser_confirm_dialog");
                return true;
            case OpenExternalBrowser:
                Utilities.openURL(mContext, urlNewString);
                return true;
            case LoadPageInWebView:
                return loadWebView(view, urlNewString);
            // Returning false lets the WebView load the URL as usual.
            default:
                return false;
        }
    }

    /**
     * Loads the wrapped form of the URL, with its cookies set up first, and returns true so the
     * WebView does not also load the unwrapped one.
     */
    private boolean loadWebView(WebView view, String urlNewString) {
        Utilities.setupCookieTestEnv(view, Utilities.wrapUrl(urlNewString));
        view.loadUrl(Utilities.wrapUrl(urlNewString));
        return true;
    }

    /**
     * Reads the tokens by position after splitting on '&': the first part gives the access token,
     * the second the lifetime in seconds, the third the refresh token. Each value is taken after
     * the first '='. For example, ...access_token=abc&expires_in=3600&refresh_token=xyz gives
     * token abc, expiry now plus 3,600,000 ms and refresh token xyz. With fewer than three parts,
     * the index exception is swallowed and no lookup starts.
     */
    public void userAuthFromScheme(String url) {
        if (url.startsWith("gdoscoreapp://reserve.score-app.example/?access_token=") && url.contains("&")) {
        	AppSharedPreferences sharedPref = new AppSharedPreferences();
        	// Clears the social-login-done flag before parsing, even if parsing then fails.
        	sharedPref.setPREF_SNS_LOGIN_DONE(false);
            String[] params = url.split("&");
            UserAuth item = new UserAuth();
            try{
            	item.setAccessToken(params[0].split("=")[1]);
            	item.setExpiredTime(Long.parseLong(params[1].split("=")[1])* 1000 + DateTimeUtils.epochMsNow());
            	item.setRefreshToken(params[2].split("=")[1]);
            	onGetUserIdTask(item);
            }
            catch (IndexOutOfBoundsException ex){}
        }
    }

    /**
     * Public entry that always treats the URL as a non-redirect, so the provider diversions apply.
     */
    public boolean checkURL(String urlNewString) {
        return checkURL(urlNewString, false);
    }

    /**
     * Checks in order: Google OAuth in test builds goes to SocialLogin. Provider URLs on
     * non-redirected production loads go to the external browser, or to the LINE prompt. Then the
     * custom scheme and tel: URLs are handled. Returns false when nothing matches.
     */
    private boolean checkURL(String urlNewString, Boolean isRedirect) {
        if (ConfigURL.isTest() && urlNewString.contains(GOOGLE_OAUTH_URL)) {
            SocialLogin socialLogin = new SocialLogin();
            socialLogin.setStartUrl(urlNewString);
            socialLogin.launch();
            return true;
        }
        // In test builds, every provider except Google OAuth stays inside the WebView.
        if (!ConfigURL.isTest() && !isRedirect) {
            if(urlNewString.contains(APPLE_URL)){
                return execBrowser(urlNewString);
            }
            if(urlNewString.contains(FACEBOOK_URL) ||
                    urlNewString.contains(TWITTER_URL) ||
                    urlNewString.contains(YAHOO_URL) ||
                    urlNewString.contains(GOOGLE_OAUTH_URL)){
                return execBrowser(urlNewString);
            }

            if(urlNewString.contains(LINE_URL)){
                // With a context that is not a FragmentActivity, the LINE URL falls through to the
                // later checks and is not diverted here.
                if (mContext instanceof FragmentActivity) {
                    this.urlNewString = urlNewString;
                    DialogFragment dialog = YesNoDialogFragment.newInstance(
                            DIALOG_LINE_LOGIN_RESULT_CODE,
                            R.string.dialog_line_login_title,
                            R.string.dialog_line_login_text,
                            R.string.common_no_jp,
                            R.string.common_yes_jp
                    );
                    dialog.show(fragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.getValue());
                    CSAnalytics.Screen.LoginLINEDialogConfirm.send();
                    return true;
                }
            }
        }
        // Any URL on the custom scheme is consumed here, even when it lacks the token form
        // userAuthFromScheme expects.
        if (urlNewString.startsWith("gdoscoreapp://reserve.score-app.example/")) {
        	userAuthFromScheme(urlNewString);
        	return true;
        }
        if (urlNewString.contains(STR_VALUE_TEL_SCHEME)) {
        	// ACTION_DIAL opens the dialer with the number filled in and places no call.
        	Intent intent = new Intent(Intent.ACTION_DIAL);
		    intent.setData(Uri.parse(urlNewString));
		    mContext.startActivity(intent);
		    return true;
        }
        return false;
    }

    /**
     * Always returns true, so callers can return its result to mark the URL as handled.
     */
    private boolean execBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(intent);
        return true;
    }

    private void onGetUserIdTask(final UserAuth userAuth) {
        // A second token redirect that arrives while a lookup is pending or running is dropped.
        if (mGetUserIdTask == null || mGetUserIdTask.getStatus() == AsyncTask.Status.FINISHED) {
            mGetUserIdTask = new GetUserIdTask();
            mGetUserIdTask.execute(userAuth);
        }
    }
    private void onCancelGetUserIdTask() {
        // Only a RUNNING task is cancelled. A task still PENDING keeps running and later dismisses
        // the dialog itself.
        if (mGetUserIdTask != null && mGetUserIdTask.getStatus() == AsyncTask.Status.RUNNING) {
            mGetUserIdTask.cancel(true);
            mGetUserIdTask = null;
        }
    }

    /**
     * The background step calls the member API and parses the result, returning null on any
     * failure. onPostExecute then stores or resets the session on the main thread.
     */
    private class GetUserIdTask extends AsyncTask<UserAuth, Void, UserAuth> {

        /**
         * Written in the background and read in onPostExecute to show a toast after login.
         */
        private String mSyncCompeError;

        @Override
        public UserAuth doInBackground(UserAuth... params) {
            UserAuth user = params[0];
            // Captured before anything changes, so the lookup can detect a switch to a different
            // account.
            String mLastUserId = LoginSession.getInstance().getUserId();
            StringBuilder urlApi = new StringBuilder();
            urlApi.append(ConfigURL.getInstance().getRootApiHttps());
            urlApi.append("/MM/referMember");

            SyncWebService aSyncWebService = SyncWebService.getInstance();
            String xmlResponse = aSyncWebService.getReferMemberXml(urlApi.toString(), user.getAccessToken());
            // A null result makes onPostExecute reset the access token.
            if (xmlResponse == null) return null;

            ReferMemberHandler handler = SyncScoreModelJava.getInstance().getReferMemberHandler(xmlResponse);
            // Only error code "0" counts as success; a missing code fails the same way as any
            // other code.
            if (handler.getErrorCode() == null || !"0".equals(handler.getErrorCode()))
                return null;

            String userId = handler.getGdoUserId();
            String loginName = handler.getDsLoginName();
            Utilities.getInstance().setLoginName(loginName);

            String dsName = handler.getDsName();
            // Null name parts become empty, so the joined name is always two parts around one
            // space. For example, X and Y give "X Y", and both null give " ".
            if (dsName == null)
                dsName = "";
            String dsName2 = handler.getDsName2();
            if (dsName2 == null)
                dsName2 = "";

            CompeUtils compeUtil = CompeUtils.getInstance();
            // always sync account compe
            if (!compeUtil.syncAccountCompe(userId, dsName + " " + dsName2))
                mSyncCompeError = mContext.getString(R.string.common_occurrence_error);
            // user changed, reset score data
            if (mLastUserId != null && !mLastUserId.equalsIgnoreCase(userId)) {
                ScoreCommonModel.resetScore(mContext);
            }
            String strSex = handler.getDsseibetsu();
            String strRegion = handler.getDspref();

            Utilities.getInstance().setMyName(dsName + " " + dsName2);
            user.setUserName(dsName + " " + dsName2);
            user.setUserId(userId);
            user.setGender(tryParseGender(strSex));
            user.setDspref(strRegion);
            Utilities.setUserId(userId);
            SMCUtils.setUserId(userId);
            String af_user_id = Utilities.getEncodedUserId();
            // The customer id is set only when an encoded user id exists.
            if(af_user_id != null){
                AppsFlyerLib.getInstance().setCustomerUserId(af_user_id);
            }
            ReproUtils.setUserProfile(user);
            return user;
        }

        /**
         * Returns 0 for null or non-numeric input and trims whitespace first, so " 2 " gives 2.
         */
        private int tryParseGender(String strSex) {
            if(strSex == null) return 0;
            int sex;

            try {
                sex = Integer.parseInt(strSex.trim());
            } catch (NumberFormatException ex) {
                sex = 0;
            }
            return sex;
        }

        @Override
        public void onPostExecute(UserAuth result) {
            super.onPostExecute(result);
            LoginSession loginSession = LoginSession.getInstance();
            if (result != null) {
                loginSession.storeAccessToken(result);

                // Save userId to FirebaseAnalytics
                Firebase.INSTANCE.updateUserId();

                Tracking.LoginCompleted.send();
                Tracking.LoginCompletedOld.send();

                FirebaseEventModel.setGdon();
            } else {
                LoginSession.getInstance().resetAccessToken(false);
            }

            if (mDialogLogin != null)
                mDialogLogin.dismiss();

            Utilities.changeDisplayByLoginStatus();

            if (mSyncCompeError != null) {
                Toast toast = Toast.makeText(mContext, mSyncCompeError, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * Clears mDialogLogin so a late onPostExecute skips the dismiss, and cancels a lookup that is
     * running.
     */
    private final View.OnClickListener mOnClickButtonBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDialogLogin != null) mDialogLogin.dismiss();
            mDialogLogin = null;
            onCancelGetUserIdTask();
        }
    };

    /**
     * Starts from a known state on every call. While loading, only Stop is enabled. When idle,
     * Reload is enabled, Stop is disabled, and Back and Forward follow the WebView's history.
     */
    private void setDisableNavigatorWeb(boolean isLoading) {

        mBtnWebBack.setEnabled(false);
        mBtnWebForward.setEnabled(false);
        mBtnWebReload.setEnabled(false);
        mBtnWebStop.setEnabled(true);

        if (!isLoading) {
            mBtnWebReload.setEnabled(true);
            mBtnWebStop.setEnabled(false);

            if (mWebView.canGoBack()) mBtnWebBack.setEnabled(true);
            if (mWebView.canGoForward()) mBtnWebForward.setEnabled(true);
        }
    }

    /**
     * Dismisses the prompt first, then opens the stored URL in the external browser for either
     * prompt; the LINE prompt also sends the login screen event.
     */
    @Override
    public void onClickPositiveButton(int resultCode, @NotNull Function0<Unit> dismiss) {
        dismiss.invoke();
        if(resultCode == DIALOG_LINE_LOGIN_RESULT_CODE){
            CSAnalytics.Screen.Login.send();
            execBrowser(this.urlNewString);
        }
        if(resultCode == OPEN_EXTERNAL_BROWSER_CONFIRM_DIALOG) {
            execBrowser(this.urlNewString);
        }
    }

    /**
     * Declining the LINE prompt stores the LINE authenticate URL, with its pre-encoded callback,
     * as the one-shot start URL, then reloads. loadWebPage picks it up so the LINE login runs
     * inside the WebView. Other codes only dismiss.
     */
    @Override
    public void onClickNegativeButton(int resultCode, @NotNull Function0<Unit> dismiss) {
        dismiss.invoke();
        if(resultCode == DIALOG_LINE_LOGIN_RESULT_CODE){
            CSAnalytics.Screen.Login.send();
            AppSharedPreferences pref = new AppSharedPreferences();
            pref.setPREF_LOGIN_URL(LINE_URL +
                    "?callback=https%3A%2F%2Fusr.score-app.example%2Fpg%2Fsocialloginauth.php%3Fmm_sid%3DYOUR_SITE_ID%26mm_rurl%3Dhttps%253A%252F%252Fapi.score-app.example%252Fv2.5%252FMM%252FappRedirect%253Fapp_type%253Dgdoscoreapp%2526redirect_type%253Ddirect%26returnUrl%3Dhttps%253A%252F%252Fusr.score-app.example%252Fpg%252Ffrlogin.php%253Fmm_sid%253DYOUR_SITE_ID%2526mm_rurl%253Dhttps%25253A%25252F%25252Fapi.score-app.example%25252Fv2.5%25252FMM%25252FappRedirect%25253Fapp_type%25253Dgdoscoreapp%252526redirect_type%25253ddirect" +
                    "&extended_items=email");
            loadWebPage();
        }
    }

    /**
     * Always hides the progress views. The alert shows only when a fragment manager exists;
     * otherwise the failure passes silently.
     */
    private void showNetworkErrorDialog() {
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if(mRelativeLayoutProgressBar != null) {
            mRelativeLayoutProgressBar.setVisibility(View.GONE);
        }

        if (fragmentManager != null) {
            VerticalButtonDialogFragment dialog = VerticalButtonDialogFragment.newInstance(
                    R.string.common_network_off_dialog_title,
                    R.string.common_network_off_dialog_body,
                    new VerticalButtonDialogItem[]{
                            new VerticalButtonDialogItem.IdButton(R.string.common_ok, LOGIN_NETWORK_ERROR_DIALOG)
                    }
            );
            dialog.show(fragmentManager, "login_dialog_network_error_dialog");
        }
    }
}
