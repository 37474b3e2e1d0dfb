/*
 * Static and singleton helpers for the app: network and device queries, preference-backed user,
 * version and round state, tolerant number parsing, comma-separated hole strings, HTML score
 * labels, weather and wind mapping, URL opening, the login dialog flow, image loader setup and
 * test-environment switches. Static members reach the application through getContext(), and most
 * stored values go through an AppSharedPreferences object created fresh on each call. Instance
 * methods are reached through getInstance(), whose single object keeps the user note dialog
 * between calls. Both URL openers pass their URL through wrapUrl before launching it.
 * getHtmlFromStr converts a number to text and hands it to getResultWithType, which builds markup
 * with getStringHtml.
 */
package jp.co.fennevo.reserve.score.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.Hdcp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSSegment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * その他関数の共通処理判定
 *
 */
public class Utilities {
    /**
     * Pattern for getValueDouble: one optional decimal digit and no fixed integer width, so 12.34
     * gives "12.3", 3.0 gives "3" and 123.4 gives "123.4".
     */
    private static final String DECIMAL_FORMAT = "##.#";
    /**
     * Guard shared by every login() call: true while a login dialog created there is open, so a
     * second call returns null instead of stacking dialogs; the dialog's dismiss listener resets
     * it.
     */
    private static boolean is_opened_login = false;

    /**
     * SharedPreferences file that removeArray clears; entries are named LIST_KEY plus an index,
     * and the count is read from LIST_SIZE.
     */
    public static final String PREFS_NAME = "ListFile";

    public static final String LIST_KEY = "list_";

    public static final String LIST_SIZE = "ListSize";

    /**
     * Lazily created by getInstance(); it holds the dialog fields below, so they live as long as
     * the process does.
     */
    private static Utilities sInstance;

    /**
     * Built once by createUserNotePopup and reused; setDismissUserNoteDialog sets it back to null
     * so the next call builds a new dialog.
     */
    private Dialog mDialogConfirmError = null;

    private Dialog mDialogPushNotification;

    /**
     * Time of the previous speed() call in epoch milliseconds; 0 means no call yet, so the first
     * call logs "start" instead of a difference.
     */
    static long mLastTime;
    /**
     * These values match the platform's ConnectivityManager type numbers for Wi-Fi, mobile and
     * WiMAX, which isNetworkAvailable compares against NetworkInfo.getType().
     */
    private static final int WIFI = 0;
    private static final int MOBILE = 1;
    private static final int WIMAX = 6;
    /**
     * Passed to startActivityForResult by openLogoutURLWithRequestCode so the caller's
     * onActivityResult can tell the logout browser result apart from others.
     */
    public static final int LOGOUT_COMPLETE_REQUEST_CODE = 909090;

    /**
     * Query keys added by wrapUrl; car and cid are added only when the URL lacks them, appv every
     * time.
     */
    private static final String QUERY_KEY_VERSION = "appv";
    private static final String QUERY_KEY_CAR = "car";
    private static final String QUERY_KEY_CID = "cid";

    /**
     * singleton インスタンスを取得する
     * @return
     */
    public static Utilities getInstance() {
        // Creation is not synchronized, so the first call is expected to happen on one thread.
        if (sInstance == null) {
            sInstance = new Utilities();
        }
        return sInstance;
    }
    /**
     * コンストラク
     */
    protected Utilities() {
    }

    /**
     * ネットワークが接続されているかを判定する。
     * @return true: 接続されている、false: オフラインだったり不明の場合
     */
    public static boolean isNetworkAvailable() {
        // Uses the application context, so it works with no Activity at hand.
        return isNetworkAvailable(getContext());
    }

    /**
     * ネットワークが接続されているかを判定する。
     * @param context コンテキスト
     * @return true: 接続されている、false: オフラインだったり不明の場合
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        // Each check below returns false early: no context, no service, no active network, or a
        // network that is not fully CONNECTED (for example CONNECTING).
        ConnectivityManager cm = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        }
        if (ni.getState() != NetworkInfo.State.CONNECTED) {
            return false;
        }

        // WiFi, モバイル, WIMAX のいずれかで接続されていれば接続中とみなす
        int type = ni.getType();
        // Any other transport type, such as Ethernet or Bluetooth, counts as not available.
        return (type == WIFI) ||
                (type == MOBILE) ||
                (type == WIMAX);
    }

    /**
     * Returns the first non-loopback IPv4 address found, walking interfaces and their addresses in
     * the order the system lists them; IPv6 addresses are skipped. It returns null when nothing
     * matches, when listing fails, or as soon as a null interface entry is met, which ends the
     * whole search.
     */
    public static String getLocalIpAddress() {

        try {

            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {

                NetworkInterface intf = (NetworkInterface) en.nextElement();
                if (intf == null) {
                    return null;
                }

                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {

                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }

        } catch (SocketException ex) {
        } catch (NullPointerException ex) {
        }
        return null;
    }

    /**
     * version code取得
     * @return version_code
     */
    public static String getVersionCode() {
        // Returns the numeric versionCode as a string, e.g. 42 gives "42", or null when the
        // package lookup fails.
        PackageInfo pkgInfo = null;
        String version = null;
        try {
            pkgInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            version = "" + pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * os version code取得
     * @return
     */
    public static String getOsVersion() {
        return "" +  Build.VERSION.RELEASE;
    }

    /**
     * device name取得
     * @return
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * スコア管理アプリのアドレス取得
     * @return
     */
    public static String getScoreAppAddress() {
        return "https://play.google.com/store/apps/details?id=jp.co.demo.reserve.score";
    }

    public static boolean isLogin() {
        // Logged-in state is taken only from whether the session holds an access token, not from
        // any stored user id.
        return LoginSession.getInstance().getAccessToken() != null;
    }

    /**
     * デバイスIDを取得する
     * @param context
     * @return device id
     */
    public static String getDeviceId(Context context) {
        String resultStr = "";
        // The empty-string concatenation turns a null ID into the four-letter text "null" rather
        // than returning null.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        resultStr = "" + deviceId;
        return resultStr;
    }

    /**
     * user id保持用
     * @param user_id
     */
    public static void setUserId(String user_id) {
        AppSharedPreferences prefs = new AppSharedPreferences();

        prefs.setUSER_ID(user_id);
    }

    /**
     * user id保持用
     * @return user id
     */
    public static String getUserId() {
        AppSharedPreferences prefs = new AppSharedPreferences();
        return prefs.getUSER_ID();
    }

    /**
     * Builds an upper-case hex SHA-256 of the stored user id. The id is wrapped in fixed text
     * before and after, then encoded as UTF-16LE, so each character becomes two bytes before
     * hashing. Returns null when no user id is stored or the encoding is unavailable.
     */
    public static String getEncodedUserId() {
        String id = getUserId();
        if (id == null) {
            return null;
        }
        Log.i("demo", "getEncodedUserId id: " + id);
        String originalString = "YOUR_SALT_PREFIX" + id + "YOUR_SALT_SUFFIX";
        String sha256;
        try {
            sha256 = toEncryptedHashValue("SHA-256", originalString.getBytes("UTF-16LE"));
            Log.i("demo", "getEncodedUserId encodeSha256: " + sha256);
            Log.i("demo", "getEncodedUserId encodeSha256(upper): " + sha256.toUpperCase());
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        return sha256.toUpperCase();
    }

    /**
     * Returns the digest as lower-case hex with two digits per byte, so SHA-256 yields 64
     * characters; returns null if the algorithm name is unknown.
     */
    private static String toEncryptedHashValue(String algorithm, byte[] source){
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        messageDigest.update(source);

        final byte[] resultByte = messageDigest.digest();
        final StringBuilder result = new StringBuilder();

        for(byte res : resultByte){
            // %02x keeps the leading zero, so byte 0x0a becomes "0a"; the byte is treated as
            // unsigned by the hex conversion, so -1 becomes "ff".
            result.append(String.format("%02x", res));
        }
        return result.toString();
    }

    /**
     * true is Can Show
     * false is Can't Show
     */
    public static void setIsCanShow(boolean isCanShow) {
        AppSharedPreferences prefs = new AppSharedPreferences();

        prefs.setPREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE(isCanShow);
    }

    /**
     * マイプロフィールの設定のへ de ユーザー名
     * の取得
     */
    public String getMyName(Context context) {
        // An empty stored name falls back to the localized default label; getMySelf below returns
        // the stored value without this fallback.
        String myname = new AppSharedPreferences().getMY_NAME();
        if("".equals(myname)) {
            myname = context.getString(R.string.common_self);
        }
        return myname;
    }

    public String getMySelf() {
        return new AppSharedPreferences().getMY_NAME();
    }

    /**
     * マイプロフィールの設定のへ de ユーザー名
     * の設定
     */
    public void setMyName(String myname) {
        new AppSharedPreferences().setMY_NAME(myname);
    }

    /**
     * マイプロフィールの設定のへ de ユーザー名
     * の取得
     */
    public String getLoginName() {
        return new AppSharedPreferences().getLOGIN_NAME();
    }

    /**
     * マイプロフィールの設定のへ de ユーザー名
     * の設定
     */
    public void setLoginName(String name) {
        // Null is stored as an empty string, so a later getLoginName reads "" instead of null.
        if (name == null) {
            name = "";
        }
        new AppSharedPreferences().setLOGIN_NAME(name);
    }

    /**
     * Reset total show
     */
    private  void resetShowingOfTotal(){
        // Copies the single overall show-total setting into the user flag and each of the three
        // member flags, so all four display the same way after a reset.
        AppSharedPreferences prefs = new AppSharedPreferences();
        prefs.setPREF_SETTING_SHOW_TOTAL_USER(prefs.getPREF_SETTING_SHOW_TOTAL_SCORE());
        prefs.setPREF_SETTING_SHOW_TOTAL_MEMBER1(prefs.getPREF_SETTING_SHOW_TOTAL_SCORE());
        prefs.setPREF_SETTING_SHOW_TOTAL_MEMBER2(prefs.getPREF_SETTING_SHOW_TOTAL_SCORE());
        prefs.setPREF_SETTING_SHOW_TOTAL_MEMBER3(prefs.getPREF_SETTING_SHOW_TOTAL_SCORE());
    }

    /**
     * ラウンドデータ削除（プリファレンス初期化）
     */
    public void resetCurrentHolePref(Context context) {
        // Clears the in-progress round: duplicate name and scores, the extra hole id, the
        // completion flag and each player's current hole input, with -1 marking "none". It then
        // resets the total flags and removes the indexed list entries.
        if (context == null) {
            return;
        }
        // リファレンスの値を削除
        AppSharedPreferences prefs = new AppSharedPreferences();
        prefs.setCURRENT_PLAYING_DUPLICATE_NAME(null);
        prefs.setCURRENT_PLAYING_DUPLICATE_SCORES(null);
        prefs.setSCORE_BANK_HOLE_ID_NO_EXTRA(-1); // 初期値をセット
        prefs.setHOLE_INPUT_COMPLET(false);  // 初期値をセット
        prefs.setCURRENT_HOLE_INPUT(-1);
        prefs.setCURRENT_HOLE_INPUT_MEM1(-1);
        prefs.setCURRENT_HOLE_INPUT_MEM2(-1);
        prefs.setCURRENT_HOLE_INPUT_MEM3(-1);
        resetShowingOfTotal();
        removeArray(context);
    }

    /**
     * Custom Text Hint EditText
     * @param ct
     * @param ed
     * @param isFocus
     * @param txt
     */
    public void setTextHint(Context ct, EditText ed, boolean isFocus, String txt) {
        // Hides the hint while the field has focus and restores txt when focus leaves; the context
        // argument is not used.
        if (isFocus) {
            ed.setHint("");
        } else {
            ed.setHint(txt);
        }
    }

    /**
     * Show X by Focus, No Content
     * @param txt
     * @param isFocus
     * @param img
     */
    public void showIconX(String txt, boolean isFocus, ImageView img) {
        // The clear icon shows only while focused with non-blank text; txt must not be null
        // because trim() is called on it.
        if (isFocus && !txt.trim().equals("")) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Return Dialog Error
     * @return
     */
    public Dialog getDialogConfirmError() {
        return mDialogConfirmError;
    }

    /**
     * Dismiss dialog use note
     */
    public void setDismissUserNoteDialog() {
        // Setting the field to null makes createUserNotePopup build a new dialog on its next call.
        if (mDialogConfirmError != null) {
            mDialogConfirmError.dismiss();
            mDialogConfirmError =  null;
        }
    }

    /**
     * ユーザーノートのポップアップを表示する
     */
    public void createUserNotePopup(final Context context,final View.OnClickListener mClickListenerYes) {
        // The dialog is built only when none exists, so on later calls the click listener passed
        // in here is ignored and the first one stays attached. The context must be an
        // Input4SummaryActivity because it is cast to that type to run on the UI thread and to
        // check isFinishing().
        if (context == null) {
            return;
        }
        if (mDialogConfirmError == null) {
            //Create Dialog
            mDialogConfirmError = new Dialog(context, R.style.DialogCustomTheme);
            mDialogConfirmError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogConfirmError.setContentView(R.layout.dialog_user_note_new);

            //Get sync area and close button
            LinearLayout llSynUserAndScore = mDialogConfirmError.findViewById(R.id.ll_button_sync);
            Button btnClose = mDialogConfirmError.findViewById(R.id.btnClose);

            //Add Listen for sync area and close button
            llSynUserAndScore.setOnClickListener(mClickListenerYes);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDismissUserNoteDialog();
                }
            });
        }

        ((Input4SummaryActivity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Showing a dialog on a finishing activity can raise BadTokenException; the
                // finishing check skips that case, and the catch logs the exception if it is
                // raised anyway.
                if (!((Input4SummaryActivity) context).isFinishing()) {
                    try {
                        mDialogConfirmError.show();
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("demo", "ERROR!!! createUserNotePopup  mDialogConfirmError.show()" + e.toString());
                    }
                }
            }
        });

    }

    public String getValueDouble(double value) {
        DecimalFormat formatDouble = new DecimalFormat(DECIMAL_FORMAT);

        return formatDouble.format(value);
    }

    public String getValueDecimal(float value) {
        // String.valueOf on a finite float always contains a dot, e.g. 3f gives "3.0" and 72.5f
        // gives "72.5"; getHtmlFromStr relies on this text.
        return String.valueOf(value);
    }

    /**
     * Loads the single Hdcp row whose user_id matches. A show_hdcp_detail of 0 is replaced in the
     * returned object only, not in the database, by show_hdcp.
     */
    public Hdcp getHDCP(Context mContext, String user_id) {
        if (user_id == null || mContext == null) {
            return null;
        }
        String condition = "user_id=?";
        String[] condition_values = new String[] {user_id};
        Hdcp hdcp;
        hdcp = (Hdcp)DatabaseManager.getSelectionItem(mContext, Hdcp.class, condition, condition_values, null);

        if(hdcp != null && hdcp.show_hdcp_detail == 0){
            hdcp.show_hdcp_detail = hdcp.show_hdcp;
        }
        return hdcp;
    }

    /**
     * Get version name of project
     * @return
     */
    public String getAppVersion(Context mContext){
        // Returns versionName, or "" when there is no context or the package lookup fails.
        if (mContext == null) {
            return "";
        }
        PackageInfo packageInfo;
        try{
            packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            if (packageInfo == null) {
                return "";
            }
        }catch (PackageManager.NameNotFoundException e){
            return "";
        }
        return packageInfo.versionName;
    }

    /**
     * Compare version code of project with lastVersion
     * @param lastVersion
     * @return
     */
    public boolean compareVersionCode(Context context,int lastVersion){
        // Returns true only when the installed versionCode is strictly greater than lastVersion.
        // In that case it saves the new code and raises the store dialog flag, so a repeat call
        // with the saved code returns false.
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo;
        try{
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return false;
            }
            if(packageInfo.versionCode > lastVersion){
                AppSharedPreferences prefs = new AppSharedPreferences();
                prefs.setVERSION_CODE(packageInfo.versionCode);
                prefs.setGOOGLE_PLAY_DIALOG_NOTE(true);
                return true;
            }

        }catch (PackageManager.NameNotFoundException e){
            return false;
        }
        return false;
    }

    /**
     * Check is updated android apk.
     * @throws PackageManager.NameNotFoundException
     */
    public boolean isChangeVersion() throws PackageManager.NameNotFoundException  {
        // Compares version names, not codes: any difference from the stored name, including none
        // stored on first install, counts as a change. It stores the new name and raises both the
        // store dialog and initial-install-or-update flags, so only the first call after an update
        // returns true.
        Context context = Utilities.getContext();
        String current_versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        AppSharedPreferences prefs = new AppSharedPreferences();
        String last_version_name = prefs.getVERSION_NAME();
        Log.i("demo", "lastVersion=" + last_version_name + " current=" + current_versionName);

        if (!current_versionName.equals(last_version_name)) {
            // version が違う場合は、更新されたあと、または初回インストールの場合
            prefs.setVERSION_NAME(current_versionName);
            prefs.setGOOGLE_PLAY_DIALOG_NOTE(true);
            prefs.setON_INITIAL_INSTALL_OR_UPDATE(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts one character via tryParseInt: '7' gives 7 and 'a' gives -1.
     */
    public int tryValueOfInt(char value){
        String decStr = String.valueOf(value);
        return tryParseInt(decStr);
    }

    /**
     * Trims before parsing, so " 12 " gives 12; null or non-numeric text gives -1, while
     * tryParseIntHandicap below gives 0 for the same input.
     */
    public int tryParseInt(String value) {
        if(value == null){
            return -1;
        }
        try {
            value = value.trim();
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    
    public int tryParseIntHandicap(String value) {
        if(value == null){
            return 0;
        }
        try {
            value = value.trim();
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    
    /**
     * Null or unparsable text gives 0.0f; the double and long variants below follow the same rule
     * with 0.
     */
    public float tryParseFloat(String value) {
        if(value == null){
            return 0.0f;
        }
        float returnvalue = 0.0f;
        try {
            returnvalue = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            
        }
        
        return returnvalue;
    }

    public double tryParseDouble(String str) {
        if (str == null) {
            return 0.0;
        }
        double result = 0.0;
        try {
            result = Double.parseDouble(str);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public long tryParseLong(String value) {
        if(value == null){
            return 0;
        }
        long returnvalue = 0;
        try {
            returnvalue = Long.parseLong(value);
        } catch (NumberFormatException e) {
            
        }
        return returnvalue;
    }
    /**
     * get height for view display in device
     * @param activity
     * @return
     */
    public int getScreenHeight(Activity activity){
        // On API 30 and later the height comes from the current window bounds minus the bottom
        // system bar inset. Older versions read heightPixels from the default display instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            int insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()).bottom;
            return metrics.getBounds().height() - insets;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * Replace the character at index with a digit
     * @param str
     * @param index
     * @return
     */
    public String updateDetailWithValue(String str,int index, int value){
        // Overwrites one character with the digit for value, e.g. "0000", index 2, value 3 gives
        // "0030"; only 0 to 9 map to a digit character. An index outside the string, negative
        // included, makes it return null.
        if (str == null) {
            return null;
        }

        try{
            StringBuilder strBuilder = new StringBuilder();
            char[] strInChar = str.toCharArray();
            strInChar[index] = (char)(  value      + '0');

            int count = strInChar.length;
            for (int i = 0; i <count; i++) {
                strBuilder.append(strInChar[i]);
            }
            return strBuilder.toString();
        }catch(ArrayIndexOutOfBoundsException e){

            return null;
        }
    }
    /**
     * Convert fairway_map to fairway_str
     * @param fairway_map
     * @return
     */
    public String getFairwayStr(String fairway_map) {
        // 値が 3 の場合は '1'、それ以外は '0'

        if(fairway_map.contains(",")){

            // Maps each comma-separated entry to one character, '1' when it equals 3 and '0'
            // otherwise, e.g. "3,1,3" gives "101" and "x,3" gives "01". Input without a comma
            // returns nine zeros; a null input is not checked.
            String[] farways = fairway_map.split(",");
            String fairway_str = "";

            for (int i=0; i < farways.length; i++) {
                try{

                    if(Integer.parseInt(farways[i]) == 3){
                        fairway_str = fairway_str + '1';
                    }else{
                        fairway_str = fairway_str + '0';
                    }
                }catch(NumberFormatException ex){
                    fairway_str = fairway_str + '0';
                }
            }

            return fairway_str;

        }else{
            return "000000000";
        }
    }

    /**
     * Change character at a position.
     * @param farway_map
     * @param index : 0 is the first.
     * @param value
     * @return
     */
    public String updateFarWayWithIndex(String farway_map,int index, int value) {
        // Indexes outside 0 to 9 are rejected before splitting.
        if (farway_map == null || index > 9 || index < 0) {
            return null;
        }

        try{
            StringBuilder strBuilder = new StringBuilder();
            // Replaces one comma-separated entry and joins the rest back, e.g. "1,2,3" with index
            // 1 and value 3 gives "1,3,3". An index past the last entry returns null. split drops
            // trailing empty entries, so "1,2," rejoins as "1,2".
            String[] farways = farway_map.split(",");
            farways[index] = String.valueOf(value);
            int length = farways.length;
            for (int i = 0; i < length; i++) {
                strBuilder.append(farways[i]);
                if (i < length - 1) {
                    strBuilder.append(',');
                }
            }
            return strBuilder.toString();
        }catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
    }
    /**
     * get string at index.
     * @param strArray
     * @param index : 0 is the first.
     * @return
     */
    public String getStringAtIndex(String strArray,int index){
        if (strArray == null) {
            return null;
        }

        try{
            // Returns the entry at index after splitting on commas, e.g. "a,b,c" with index 1
            // gives "b", or null when the index is out of range.
            String[] farways = strArray.split(",");
            return farways[index];
        }catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
    }

    /**
     * get width for view display in device
     * @param activity
     * @return
     */
    public int getScreenWidth(Activity activity){
        // Unlike getScreenHeight, no system bar inset is subtracted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            return metrics.getBounds().width();
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Builds the HTML label for one analysis value. The text is taken from number before any
     * change. For sum_type 4 number is then replaced by a sign taken from result, 1 when result is
     * negative and -1 otherwise, so the "+" prefix in getResultWithType follows result, not the
     * value itself.
     */
    public String getHtmlFromStr(float number, Context mContext, int sum_type, float result){
        if(mContext == null){
            return null;
        }
        String percentStr = mContext.getString(R.string.sc_analysis_percent);
        String obStr = mContext.getString(R.string.common_times);
        String penalStr = mContext.getString(R.string.common_times);

        String value = getValueDecimal(number);

        if(sum_type == 4){
            if(result < 0) number = 1;
            else number = -1;
        }
        boolean is_contain_dot = value.contains(".");
        return getResultWithType(is_contain_dot, sum_type, value,number, percentStr, obStr, penalStr);
    }

    public String getResultWithType(boolean is_contain_dot,int sum_type,String str_number,float number
            ,String percentStr,String obStr,String penalStr){
        String dot_str = "";
        String result_str = "";

        if(is_contain_dot){
            // The text before the dot goes into the big part; the dot and one following digit go
            // into the small part, e.g. "72.5" gives "72" and ".5". If the substring fails,
            // before_of_dot becomes "" and dot_str stays "".
            int location = str_number.indexOf('.');
            int end_of_dot = 2;
            String before_of_dot = "";
            try{
                before_of_dot = before_of_dot + str_number.substring(0,location);
                // Example for sum_type 6 with 3.0: "<big>3</big><small>.0" followed by the percent
                // text, then "</small>".
                dot_str = str_number.substring(location,location+end_of_dot);

            }catch( IndexOutOfBoundsException ex){
                before_of_dot = "";
            }
            switch(sum_type){
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11: dot_str = dot_str + percentStr; break;
                case 12:
                case 13: dot_str = dot_str + obStr ; break;
                // The sign prefix plus whole part is shown with no decimals, e.g. value 2.0 with
                // result -1 gives "<big>+2</big><small></small>".
                case 4: {
                    String opStr = "";
                    if(number > 0){
                        opStr = "+";
                    }
                    before_of_dot = opStr + str_number.substring(0,location);
                    dot_str = "";
                    break;
                }
                case 3: {
                    before_of_dot = str_number.substring(0,location);
                    dot_str = "";
                    break;
                }
                default: break;
            }
            result_str = getStringHtml(before_of_dot, dot_str);
        }else{
            // Reached only for text without a dot; "-1" is shown as a lone dash instead of a
            // number.
            if(str_number.equalsIgnoreCase("-1")){
                return "<big>-</big>";
            }
            switch(sum_type){
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11: result_str =  getStringHtml(str_number, percentStr); break;
                case 13: result_str =  getStringHtml(str_number, penalStr); break;
                case 12: result_str = getStringHtml(str_number, obStr); break;
                // After adding the "+" prefix this case falls through to default, which wraps the
                // number in a big tag.
                case 4:
                    String abovePlus = "";
                    if(number > 0){
                        abovePlus = "+";
                    }
                    str_number = abovePlus + str_number;
                default :
                    result_str = "<big>" + str_number + "</big>"; break;
            }

        }

        return result_str;
    }

    public String getStringHtml(String string1, String string2){
        return  "<big>" + string1 + "</big><small>" + string2 + "</small>";
    }

    /**
     * get current weather select
     * @param radioGroup
     * @return
     */
    public int getCurrentWeather(RadioGroup radioGroup) {
        // FINE is returned when nothing is checked (id -1) or the checked id is none of the four
        // weather buttons.
        int currentWeather = Constant.WEATHER.FINE.ordinal();
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioButtonFine:
                break;
            case R.id.radioButtonCloud:
                currentWeather = Constant.WEATHER.CLOUD.ordinal();
                break;
            case R.id.radioButtonRain:
                currentWeather = Constant.WEATHER.RAIN.ordinal();
                break;
            case R.id.radioButtonSnow:
                currentWeather = Constant.WEATHER.SNOW.ordinal();
                break;
            default:
                break;
        }
        return currentWeather;
    }

    /**
     * set current weather select
     * @param currentWeather
     * @param activity
     */
    public void setCurrentWeather(int currentWeather, Activity activity) {
        if (activity == null) {
            return;
        }
        // An ordinal outside the WEATHER range is caught and ignored, leaving the radio buttons
        // unchanged.
        Constant.WEATHER[] arrayWeather = Constant.WEATHER.values();
        try {
            switch (arrayWeather[currentWeather]) {
                case FINE:
                    RadioButton radioButtonFine = activity.findViewById(R.id.radioButtonFine);
                    radioButtonFine.setChecked(true);
                    break;
                case CLOUD:
                    RadioButton radioButtonCloud = activity.findViewById(R.id.radioButtonCloud);
                    radioButtonCloud.setChecked(true);
                    break;
                case RAIN:
                    RadioButton radioButtonRain = activity.findViewById(R.id.radioButtonRain);
                    radioButtonRain.setChecked(true);
                    break;
                case SNOW:
                    RadioButton radioButtonSnow = activity.findViewById(R.id.radioButtonSnow);
                    radioButtonSnow.setChecked(true);
                    break;
            }
        } catch (ArrayIndexOutOfBoundsException e) {}
    }

    /**
     * get wind by position
     * @param position
     * @return
     */
    public int getWindByPosition(int position) {
        int wind = 0;
        // Maps the position to the reversed wind order: STORM gives WEAK, HEAVY gives NORMAL,
        // NORMAL gives HEAVY and WEAK gives STORM. A position outside the enum range throws, since
        // nothing here catches it.
        Constant.WIND[] arrayWeather = Constant.WIND.values();

        switch (arrayWeather[position]) {
            case STORM:
                wind = Constant.WIND.WEAK.ordinal();
                break;
            case HEAVY:
                wind = Constant.WIND.NORMAL.ordinal();
                break;
            case NORMAL:
                wind = Constant.WIND.HEAVY.ordinal();
                break;
            case WEAK:
                wind = Constant.WIND.STORM.ordinal();
                break;
            default:
                break;
        }
        return wind;
    }

    public ScoreBankExt getScoreBankExt(){
        // Fills the request extras with the local IPv4 address, which may be null, the device
        // model as user agent, and a fixed device type code.
        ScoreBankExt ext = new ScoreBankExt();
        ext.setIpAddress(getLocalIpAddress());
        ext.setUserAgent(Build.MODEL);
        ext.setDeviceType("31"); // Device type
        return ext;
    }

    private void removeArray(Context context) {
        // Removes list_0 up to list_(n-1), where n is the stored ListSize, with 0 when unset;
        // apply() writes asynchronously.
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();

        int mCurrentCount = pref.getInt(LIST_SIZE, 0);

        // Remove all elements
        for (int i = 0; i < mCurrentCount; i++) {
            editor.remove(LIST_KEY + i);
        }

        editor.apply();
    }

    private void dismissDialogPushNotification(Context context) {
        // The reference is cleared even when no dialog existed.
        if (mDialogPushNotification != null) {
            mDialogPushNotification.dismiss();
        }
        mDialogPushNotification = null;
    }

    /**
     * hide key board
     */
    public void hideSoftKeyBoard(Activity activity) {
        // A focused view is required because its window token is what the input method needs in
        // order to hide the keyboard.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static Spanned getTextHtml(String strings){
        return Html.fromHtml(strings, Html.FROM_HTML_MODE_LEGACY);
    }

    public static int convertDpToPx(int dp){
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int)(dp * getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * The context must be an Activity because it is cast to check isFinishing(). Null or empty
     * URLs are ignored, and any other URL goes through wrapUrl before the view intent is started.
     */
    public static void openURL(Context context, String url) {
        if (context == null) {
            return;
        }
        if(((Activity) context).isFinishing()){
            return;
        }
        if (url == null || url.equalsIgnoreCase("")) {
            return;
        }
        url = wrapUrl(url);
        Log.d("demo", "openUrl [" + url + "]");
        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
        openURL.setData(Uri.parse(url));
        context.startActivity(openURL);
    }

    public static void openLogoutURLWithRequestCode(Context context) {
        if (context == null) {
            return;
        }
        if (((Activity) context).isFinishing()){
            return;
        }
        // The server URL is adjusted by ServerSetting.url and then by wrapUrl; starting it for a
        // result lets the caller react when the logout page returns.
        String url = wrapUrl(ServerSetting.url("https://usr.demo.example/pg/frlogout.php?qUrl=demoscoreapp%3A%2F%2Flogout"));
        Log.d("demo", "openUrl [" + url + "]");
        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
        openURL.setData(Uri.parse(url));
        ((Activity) context).startActivityForResult(openURL,LOGOUT_COMPLETE_REQUEST_CODE);
    }

    /**
     * Get resource id of icon by weather
     * @param currentWeather
     * @return
     */
    public static int getWeatherResourceId(int currentWeather) {
        int resourceWeather = 0;
        Constant.WEATHER[] arrayWeather = Constant.WEATHER.values();
        // No range check here: currentWeather must be a valid WEATHER ordinal or the array access
        // throws.
        switch (arrayWeather[currentWeather]) {
            case FINE:
                resourceWeather = R.drawable.icon_list_fine;
                break;
            case CLOUD:
                resourceWeather = R.drawable.icon_list_cloud;
				break;
			case RAIN:
				resourceWeather = R.drawable.icon_list_rain;
				break;
			case SNOW:
				resourceWeather = R.drawable.icon_list_snow;
				break;
			default:
				break;
		}
		return resourceWeather;
	}

	/**
	 * setEnable for tags at RadioGroup
     * @param v
	 * @param enable
	 */
	public static void setRadioGroupEnable(RadioGroup v, boolean enable) {
		Log.i("demo", "setRadioGroupEnable enable=" + (enable ? 1 : 0) + " chiledCount=" + v.getChildCount());
 		// Each direct child is both disabled and made non-clickable, so neither the enabled state
 		// nor click handling lets a selection through.
 		for (int i = 0; i < v.getChildCount(); i++) {
 			v.getChildAt(i).setEnabled(enable);
 			v.getChildAt(i).setClickable(enable);
		}
	}

	public static Context getContext() {
    	// Relies on the application object already existing; every static helper here that needs a
    	// context goes through this.
    	return ScoreApplication.getInstance().getApplicationContext();
	}

	public static void setUnderlineTextView(TextView tv, String string) {
        SpannableString spannableString;
        spannableString = new SpannableString(string);
        // The underline spans the whole text.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tv.setText(spannableString);
	}

    /**
     * Adds tracking query parameters to a URL while keeping its existing ones. URLs for the
     * redirect path are returned untouched, as is null. appv is always appended, while car and cid
     * are appended only when missing. For example, a query "car=a&b=1" yields keys [car, b], so
     * only appv and cid are added.
     */
    public static String wrapUrl(String url) {
        if (url == null) {
            Log.e("demo", "wrapUrl url is null");
            return url;
        }
        if (url.indexOf("/MM/appRedirect") != -1) {
            Log.i("demo", "ログイン画面はパラメータ付与するとエラーになるのでスキップ");
            return url;
        }
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            List<String> keyList = new ArrayList<>();
            URI uri = new URI(url);
            String query = uri.getQuery();
            if (query != null) {
                String[] queries = query.split("&");
                for (String keyVal : Arrays.asList(queries)) {
                    // Splitting with limit 2 keeps only the key, so "a=b=c" gives key "a" and a
                    // bare "flag" gives "flag".
                    String[] kv = keyVal.split("=", 2);
                    keyList.add(kv[0]);
                }
            }
            boolean isAddCar = !keyList.contains(QUERY_KEY_CAR);
            boolean isAddCid = !keyList.contains(QUERY_KEY_CID);

            builder.appendQueryParameter(QUERY_KEY_VERSION, getInstance().getAppVersion(getContext()));
            if (isAddCar) {
                builder.appendQueryParameter(QUERY_KEY_CAR, "scoreapp");
            }
            // The client id comes from the app tracker's "&cid" field.
            String gaCid = ScoreApplication.getInstance().getTracker(ScoreApplication.TrackerName.APP_TRACKER).get("&cid");
            if (isAddCid) {
                builder.appendQueryParameter(QUERY_KEY_CID, gaCid);
            }

            Log.i("demo", "wrapUrl=" + builder);
            return builder.toString();

        } catch (URISyntaxException e) {
            Log.w("demo", e.getMessage());
            return url;
        } catch (IllegalArgumentException e) {
            Log.w("demo", e.getMessage());
            return url;
        }
    }

    public static Uri.Builder createUriBuilder(String url) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon();
    }

    /**
     * ログインが済んでいれば finish で処理終了
     * 未ログインの場合は、ログインモーダルを表示
     * そのまま dismiss されればログイン処理完了とみなす（ログイン失敗時も成功とみなす）
     * @param finish
     */
    public static Dialog login(DialogSocialLogin ds, final Function0<Unit> finish) {
        // When already logged in, finish runs at once and null is returned, so finish must not be
        // null on that path.
        if(Utilities.isLogin()){
            finish.invoke();
        }else{
            if (is_opened_login) {
                Log.i("demo", "already opened login");
                return null;
            }else{
                is_opened_login = true;
            }
            // The dismiss listener runs finish and then clears the guard, so another login dialog
            // can open only after this one is dismissed.
            Dialog dialog = ds.createLoginDialog(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.i("demo", "finish login dialog");
                    if (finish != null) {
                        finish.invoke();
                    }
                    is_opened_login = false;
                }
            });
            dialog.show();
            CSAnalytics.Screen.Login.send();
            return dialog;
        }
        return null;
    }

    /**
     * ログインステータスが変わった場合の表示更新
     */
    public static void changeDisplayByLoginStatus() {
        // ログイン状態が変わったので、「スコア管理（交流戦）」が開催中かどうか判定するフラグをリセット
        CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE);
        // ログイン状態の変更をブロードキャストで通知
        Intent intent = new Intent();
        // Restricting the intent to this package keeps both broadcasts inside the app. The same
        // intent object is sent twice with two actions, one after the other.
        intent.setPackage(Utilities.getContext().getPackageName());
        intent.setAction("LOGIN_CHANGE_ACTION");
        Utilities.getContext().sendBroadcast(intent);
        intent.setAction("LOGIN_LOGOUT_CHANGE_ACTION");
        Utilities.getContext().sendBroadcast(intent);
    
        //LoginのSegmnt送信
         CSSegment.LoginLogout.getLoginLogout().send();
    }

    /**
     * ログイン処理完了時に、ユーザーIDを FirebaseCrashlytics に送信
     */
    public static void sendFirebaseUID() {
        // The Crashlytics user id is set only while a session token exists; nothing here clears it
        // on logout.
        if (Utilities.isLogin()) {
            FirebaseCrashlytics.getInstance().setUserId(LoginSession.getInstance().getUserId());
        }
    }

    /**
     * アプリがインストールされているかを判定する
     *
     * @param packageName パッケージ名
     * @return アプリがインストールされている場合、true を返却する。
     */
    public static boolean isInstalledApp(String packageName) {
        // Only packages with a launcher entry count; an installed app that has no launch activity
        // gives false.
        if (Utilities.getContext().getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * デバック用。時間の計測
     */
    public static void speed() {
        speed(null);
    }
    public static void speed(String msg) {
        // Logs the milliseconds since the previous speed call, optionally tagged with msg;
        // mLastTime is static, so calls made from different places all measure against each other.
        long now = DateTimeUtils.epochMsNow();
        long sub = now - mLastTime;
        boolean isFirst = mLastTime == 0;
        mLastTime = now;

        String sep = "";
        if (msg != null && msg.length() > 0) {
            sep = "[" + msg + "]";
        }
        if (isFirst) {
            Log.i("demo", "time" + sep + ":start");
        } else {
            Log.i("demo", "time" + sep + ":" + sub + "ms");
        }
    }

    /**
     * 画像をグレースケールにする
     * @param iv
     */
    public static void setGrayScale(ImageButton iv) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color, leaving only brightness; setGrayScaleOff removes the
        // filter again.
        matrix.setSaturation(0);
        ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(matrix);
        iv.setColorFilter(cmcf);
    }
    public static void setGrayScaleOff(ImageButton iv) {
        iv.setColorFilter(null);
    }

    public static boolean isXperia() {
        // Detection is only a model-name prefix check for "SO-".
        return Build.MODEL != null && Build.MODEL.startsWith("SO-");
    }

    public static ImageLoader getImageLoader() {
        // Builds a fresh configuration and calls init on the shared ImageLoader every time this is
        // called: 13 percent of memory for the memory cache, a disk cache in the app cache
        // directory, and size and file-count limits.
        ImageLoader imageLoader = ImageLoader.getInstance();
        File cacheDir = StorageUtils.getCacheDirectory(ScoreApplication.getInstance());

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(ScoreApplication.getInstance());
        config.memoryCacheSizePercentage(13);
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        config.diskCacheSize(50 * 1024 * 1024); // bytes
        config.diskCacheFileCount(100); // max file count
        config.defaultDisplayImageOptions(defaultOptions);

        imageLoader.init(config.build());
        return imageLoader;
    }

    public static int getColor(int res_id) {
        return ContextCompat.getColor(Utilities.getContext(), res_id);
    }

    /**
     * 途中保存があるか
     * @param context
     * @return
     */
    public static boolean isEdit(Context context) {
        // True when a temporary save exists for either kind 1 or kind 5.
        boolean is_game_input = AbstractScoreBankModel.checkExistedTemp(context, 1);
        if (is_game_input || AbstractScoreBankModel.checkExistedTemp(context, 5)) {
            return true;
        } else {
            return false;
        }
    }

    public static void setupCookieTestEnv(WebView webview, String url) {
        // Only in the test configuration: cookies, including third-party ones for this WebView,
        // are accepted, an empty cookie is set for url, and flush writes the cookie store to disk.
        if (ConfigURL.isTest()) {
            // テスト環境ではサードパーティを含め cookie を許可する
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, ""); // clear
            cookieManager.setAcceptThirdPartyCookies(webview, true);
            cookieManager.flush();
        }
    }

    public static String getUserAgent() {
        // UserAgent: アプリ名/アプリのversion番号(OS名/SDKバージョン/OSバージョン; 端末名)
        String app_name;
        if (ConfigURL.isTest()) {
            app_name = "ScoreDev";
        } else {
            app_name = "DemoScore";
        }
        Log.d("appname", app_name);
        // The app name depends on the test flag; the rest is built from the SDK level, OS release
        // and device model.
        return app_name + "/4.12.0(Android/" + Build.VERSION.SDK_INT + "/" + Utilities.getOsVersion() + "; " + Utilities.getDeviceName() + ")";
    }

    public static boolean isEnvRealRelease() {
        // True whenever the configuration is not the test one.
        return !ConfigURL.isTest();
    }
}
