/*
 * Opens a login page in a Custom Tab and keeps a Custom Tabs service connection for it. Creating
 * an instance looks up a browser package through CustomTabsHelper and binds to its service at
 * once. When the service connects, a session is opened whose navigation callback turns on cookie
 * acceptance in test configuration. launch() then builds the tab intent from that session, adds a
 * fixed test cookie when in test configuration, and opens the start URL. When the service
 * disconnects, the client is cleared and the registered WebCallback is told.
 */
package jp.co.fennevo.reserve.score.presentation.view.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import jp.co.fennevo.reserve.score.presentation.view.login.webview.CustomTabsHelper;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Utilities;

public class SocialLogin {

    public interface WebCallback {
        void callback();
    }

    private Context mContext;
    /**
     * Package chosen by CustomTabsHelper; null when none was found, in which case no binding is
     * attempted.
     */
    private String mPackageNameToBind;
    private CustomTabsClient mClient;
    private CustomTabsServiceConnection mConnection;
    private WebCallback mCallback;
    /**
     * Set only inside onCustomTabsServiceConnected, so it stays null until the asynchronous bind
     * completes.
     */
    private CustomTabsSession mCustomTabsSession;
    private String mStartUrl;

    public SocialLogin() {
        init();
    }

    public void setStartUrl( String url ) {
        mStartUrl = url;
    }

    private void init() {
        mContext = Utilities.getContext();
        bindCustomTabsService();
    }

    public void setCallback( WebCallback callback ) {
        mCallback = callback;
    }

    private void bindCustomTabsService() {
        // An existing client means a live connection, so a second bind is skipped.
        if (mClient != null) return;
        mPackageNameToBind = CustomTabsHelper.getPackageNameToUse(mContext);
        Log.i( "gdo", "mPackageName=" + mPackageNameToBind );
        // Without a package there is nothing to bind, and launch() later runs with a null session
        // and no package restriction.
        if (mPackageNameToBind == null) return;
        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected( ComponentName componentName, CustomTabsClient customTabsClient ) {
                mClient = customTabsClient;
                // The session is what ties launch() to this connection; its callback reports
                // navigation inside the tab.
                mCustomTabsSession = mClient.newSession( new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent( int navigationEvent, Bundle extras ) {
                        Log.i("gdo", "onNavigationEvent: Code = " + navigationEvent);
                        // Only the start of a navigation matters here; other event codes are just
                        // logged.
                        if( navigationEvent == NAVIGATION_STARTED ) {
                            //Cookieを保存する
                            if( ConfigURL.isTest() ) {
                                Log.d("cookie", "test");
                                CookieManager cookieManager = CookieManager.getInstance();
                                cookieManager.setAcceptCookie( true );
                            }else{
                                Log.d("cookie", "real");
                            }
                        }
                    }
                });
            }

            @Override
            public void onServiceDisconnected( ComponentName componentName ) {
                // Dropping the client lets a later bindCustomTabsService() call bind again instead
                // of returning early.
                mClient = null;
                Log.i("gdo", "onServiceDisconnected name=" + componentName);
                if( mCallback != null ) {
                    mCallback.callback();
                }
            }
        };

        boolean bind = CustomTabsClient.bindCustomTabsService( mContext, mPackageNameToBind, mConnection );
        Log.i("gdo", "bind結果:" + (bind ? "ok" : "ng"));
    }

    private void unbindCustomTabsService() {
        if (mConnection == null) return;
        // Client and session belong to the released connection, so both are cleared with it.
        mContext.unbindService( mConnection );
        mClient = null;
        mCustomTabsSession = null;
    }

    public void launch() {
        // A caller-set URL wins; otherwise the score login URL from ConfigURL is used.
        if( mStartUrl == null ) {
            mStartUrl = ConfigURL.getInstance().getScoreLoginUrl();
        }

        // In test configuration the cookie is written against the login URL and flushed so that
        // the tab can see it.
        if( ConfigURL.isTest() ) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie( true );
            cookieManager.setCookie( ConfigURL.getInstance().getScoreLoginUrl(), "gdoStagingBalancingCookie=axvgdupvfisbiqf892lq" );
            CookieManager.getInstance().flush();
        }

        // If the service has not connected yet, mCustomTabsSession is null and the tab opens
        // without a session.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder( mCustomTabsSession );
        builder.setToolbarColor( Color.WHITE );
        CustomTabsIntent customTabsintent = builder.build();

        Log.d("gdo", "startUrl=" + mStartUrl );
        customTabsintent.intent.setPackage( mPackageNameToBind );
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that may not be an
        // Activity, such as the one from Utilities.
        customTabsintent.intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        customTabsintent.launchUrl( mContext,  Uri.parse( mStartUrl ) );
    }

}
