/*
 * Wraps the Solraren analytics SDK in a single object whose methods mostly write a Log.d line and
 * then pass their arguments straight to the SDK. initSolraren starts the SDK, opts in, and then
 * sets up masking: default masking off, TextView unmasked, EditText masked. The nested Screen enum
 * holds screen-name templates. Screen.send fills a template's %s with String.format and reports
 * the result through tagScreen. WebView tracking works in pairs: startTrackWebView injects the
 * tracking interface into a WebView, and endTrackWebView removes it from that same WebView.
 */
package jp.co.fennevo.reserve.score.utils.tracking.solraren

import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.solraren.android.Solraren
import com.solraren.android.api.CsWebViewManager

object CSAnalytics {
    /**
     * For an object, javaClass is this object's own class, so the tag is its simple class name and
     * is shared by every log line below.
     */
    private val TAG = javaClass.simpleName

    @JvmStatic
    fun initSolraren(context: Context) {
        // Start and opt-in run before any masking call. The masking rules are therefore set up
        // only after the SDK has been started and opted in within this same call.
        Solraren.start(context)
        Solraren.optIn(context)
        // Masking rules are registered only here and through the public mask/unMask methods;
        // without this line no class-level rules are set at startup.
        setDefaultMaskingOff()
    }

    /**
     * 画面名を送信
     * @param screenName
     */
    @JvmStatic
    fun tagScreen(screenName: String) {
        // Debug log of each screen name; nothing here gates it on build type, so it runs wherever
        // this method is called.
        Log.d(TAG, "screenName: $screenName")
        // The single-argument send reports a screen name; Screen.send reaches the SDK through this
        // method.
        Solraren.send(screenName)
    }

    /**
     * Send a custom event with a string value.
     * @param key The name of your custom event.
     * @param value Value associated with your custom event.
     */
    fun send(key: String, value: String) {
        // The key and value are logged before the event is forwarded unchanged.
        Log.d(TAG, "key: $key, value: $value")
        Solraren.send(key, value)
    }

    /**
     * Send a custom event with a numeric value.
     * @param key The name of your custom event.
     * @param value Value associated with your custom event.
     */
    fun send(key: String, value: Long) {
        // This overload is picked at compile time when the value's static type is Long; an integer
        // literal is accepted as Long here, but an Int variable must be converted with toLong()
        // first.
        Log.d(TAG, "key: $key, value: $value")
        Solraren.send(key, value)
    }

    /**
     * デフォルトのマスキングをオフにする
     */
    private fun setDefaultMaskingOff() {
        // Turning default masking off first means views are visible to the SDK unless a rule below
        // or a later mask call says otherwise.
        Solraren.setDefaultMasking(false)
        // TextViewはマスキング解除、EditTextはマスキング
        unMask(TextView::class.java)
        // EditText is a subclass of TextView, so the two class rules overlap for text fields; the
        // EditText rule is registered second, after the TextView unmask.
        mask(EditText::class.java)
    }

    /**
     * マスキングするViewのclassをセット
     * @param classes
     */
    @JvmStatic
    fun mask(vararg classes: Class<*>) {
        // Each class in the vararg is logged and registered in argument order; an empty argument
        // list does nothing.
        for (clazz in classes) {
            Log.d(TAG, "mask class: $clazz")
            Solraren.mask(clazz)
        }
    }

    /**
     * Counterpart of mask(vararg Class): each given class is logged and passed to Solraren.unMask,
     * with nothing done for an empty list.
     */
    @JvmStatic
    fun unMask(vararg classes: Class<*>) {
        // Classes are handled one at a time in argument order, so a call with several classes
        // makes that many SDK calls.
        for (clazz in classes) {
            Log.d(TAG, "unMask class: $clazz")
            Solraren.unMask(clazz)
        }
    }

    /**
     * 計測したくないViewをセット
     * @param views
     */
    @JvmStatic
    fun mask(vararg views: View) {
        // Kotlin chooses this overload over the Class one when the arguments are View instances;
        // the rule applies to those exact view objects rather than to a whole class.
        for (view in views) {
            Log.d(TAG, "mask view: $view")
            Solraren.mask(view)
        }
    }

    /**
     * マスキングを解除するViewをセット
     * @param views
     */
    @JvmStatic
    fun unMask(vararg views: View) {
        // Per-view unmasking, e.g. to expose one particular view even though its class is covered
        // by a class-level mask rule.
        for (view in views) {
            Log.d(TAG, "unMask view: $view")
            Solraren.unMask(view)
        }
    }

    /**
     * WebViewをリンクさせる
     * JavaScriptのインターセプトを許可
     */
    @JvmStatic
    fun startTrackWebView(webView: WebView) {
        // EventTrackingInterfaceを許可
        CsWebViewManager.injectEventTrackingInterface(webView)
    }

    /**
     * WebViewをリンクさせる
     * JavaScriptのインターセプトを終了
     */
    @JvmStatic
    fun endTrackWebView(webView: WebView) {
        // Removes the interface that startTrackWebView injected, so it should be given the same
        // WebView instance that was passed there.
        CsWebViewManager.removeEventTrackingInterface(webView)
    }

    /**
     *
     * 画面の名前リスト
     */
    enum class Screen(val japanese: String) {
        /**
         * Each entry's japanese value is a String.format template used by send below; entries
         * without %s are fixed names, while entries with %s need one argument.
         */
        WalkThrough("Android_ウォークスルー"),
        Home("Android_ホーム"),
        Login("Android_ログイン"),
        LoginLINEDialogConfirm("Android_ログイン_LINE_ダイアログ_確認"),
        LogoutDialogLogoutConfirm("Android_ログアウト_ダイアログ_ログアウトしますか？"),
        PremiumInfoTrial("Android_プレミアムプラン案内_トライアル"),
        PremiumInfoTrialDialogTrialPurchaseError("Android_プレミアムプラン案内_トライアル_ダイアログ_無料体験購入_購入処理エラー"),
        PremiumInfo("Android_プレミアムプラン案内"),
        PremiumInfoDialogPurchaseError("Android_プレミアムプラン案内_ダイアログ_有料購入_購入処理エラー"),
        DrawerNotLoginPremiumPlanNotPurchase("Android_ドロアー_未ログイン中_プレミアムプラン未購入状態"),
        DrawerNotLoginPremiumPlanPurchased("Android_ドロアー_未ログイン中_プレミアムプラン購入状態"),
        DrawerNotLoginPremiumPlanCanceled("Android_ドロアー_未ログイン中_プレミアムプラン解約済み状態"),
        DrawerLoginPremiumPlanNotPurchase("Android_ドロアー_ログイン中_プレミアムプラン未購入状態"),
        DrawerLoginPremiumPlanPurchased("Android_ドロアー_ログイン中_プレミアムプラン購入状態"),
        DrawerLoginPremiumPlanCanceled("Android_ドロアー_ログイン中_プレミアムプラン解約済み状態"),
        HomeDialogAboutCourseMap("Android_ホーム_ダイアログ_コースマップナビ機能について"),
        CourseMapGolfCourseSelectMenuTop("Android_コースマップ_ゴルフ場選択_トップ"),
        CourseMapGolfCourseSelectMenuDirectSearchResult("Android_コースマップ_ゴルフ場選択_ゴルフ場名で検索_検索結果"),
        CourseMapGolfCourseSelectMenuTopDialogNearByGolfCourseLocationInfoOff("Android_コースマップ_ゴルフ場選択_トップ_ダイアログ_近くのゴルフ場を探す_位置情報オフ状態のお知らせ"),
        CourseMapGolfCourseSelectMenuNearbyGolfCourses("Android_コースマップ_ゴルフ場選択_近くのゴルフ場検索結果"),
        CourseMapGolfCourseSelectMenuArea("Android_コースマップ_ゴルフ場選択_エリア選択"),
        /**
         * The selected area name is passed to send and replaces %s, giving one screen name per
         * area.
         */
        CourseMapGolfCourseSelectMenuAreaSelected("Android_コースマップ_ゴルフ場選択_エリア選択_%s"),
        CourseMapGolfCourseSelectMenuGolfCourseList("Android_コースマップ_ゴルフ場選択_ゴルフ場一覧"),
        CourseMapGolfCourseSelectMenuOldScore("Android_コースマップ_ゴルフ場選択_スコア履歴一覧"),
        CourseMapGolfCourseSelectMenuYoyakuList("Android_コースマップ_ゴルフ場選択_GDOゴルフ場予約一覧"),
        CourseMapGolfCourseSelectMenuDownloadedCourseMap("Android_コースマップ_ゴルフ場選択_ダウンロード済みゴルフ場一覧"),
        CourseMapCourseInfo("Android_コースマップ_コース設定"),
        CourseMapCourseInfoDialogLogin("Android_コースマップ_コース設定_ダイアログ_ログイン"),
        CourseMapCourseInfoDialogCourseMapDownloadConfirm("Android_コースマップ_コース設定_ダイアログ_コースマップダウンロード確認"),
        CourseMapCourseInfoDialogCourseMapDownloadCompleted("Android_コースマップ_コース設定_ダイアログ_コースマップダウンロード完了"),
        /**
         * The page number fills %s, e.g. CourseMapInstructions.send("2") gives
         * "Android_コースマップ_操作説明_2枚目".
         */
        CourseMapInstructions("Android_コースマップ_操作説明_%s枚目"),
        CourseMapDialogGPSNaviOnLocationInfoConfirm("Android_コースマップ_ダイアログ_GPSナビオン_位置情報利用確認"),
        CourseMapDialogGPSNaviOnLocationInfoSetting("Android_コースマップ_ダイアログ_GPSナビ利用_位置情報使用オフ状態変更確認"),
        CourseMapMenu("Android_コースマップ_メニュー"),
        /**
         * The hole number fills %s, e.g. CourseMapFront.send("3") gives "Android_コースマップ_前半3H";
         * CourseMapBack and CourseMapAdd follow the same pattern.
         */
        CourseMapFront("Android_コースマップ_前半%sH"),
        CourseMapBack("Android_コースマップ_後半%sH"),
        CourseMapAdd("Android_コースマップ_追加%sH"),
        CourseMapDialogRoundEndConfirm("Android_コースマップ_ダイアログ_ラウンド終了確認"),
        ScoreInputGolfCourseSelectMenuTop("Android_スコア入力_ゴルフ場選択_トップ"),
        ScoreInputGolfCourseSelectMenuTopDialogNearByGolfCourseLocationInfoOff("Android_スコア入力_ゴルフ場選択_トップ_ダイアログ_近くのゴルフ場を探す_位置情報オフ状態のお知らせ"),
        ScoreInputGolfCourseSelectMenuNearbyGolfCourses("Android_スコア入力_ゴルフ場選択_近くのゴルフ場検索結果"),
        ScoreInputGolfCourseSelectMenuArea("Android_スコア入力_ゴルフ場選択_エリア選択"),
        ScoreInputGolfCourseSelectMenuAreaSelected("Android_スコア入力_ゴルフ場選択_エリア選択_%s"),
        ScoreInputGolfCourseSelectMenuGolfCourseNameSelect("Android_スコア入力_ゴルフ場選択_ゴルフ場名を選択"),
        ScoreInputGolfCourseSelectMenuOldScore("Android_スコア入力_ゴルフ場選択_スコア履歴一覧"),
        ScoreInputGolfCourseSelectMenuYoyakuList("Android_スコア入力_ゴルフ場選択_GDOゴルフ場予約一覧"),
        RoundInfo("Android_ラウンド情報設定"),
        RoundInfoClubSetting("Android_ラウンド情報設定_使用クラブ設定"),
        RoundInfoBall("Android_ラウンド情報設定_ボールメーカー選択"),
        RoundInfoHandicap("Android_ラウンド情報設定_ハンディキャップ"),
        RoundInfoFriend("Android_ラウンド情報設定_ゴルフ仲間選択"),
        RoundInfoDialogNotLoggedInCourseMapOnLogInConfirm("Android_ラウンド情報設定_ダイアログ_未ログイン状態_コースマップ表示ON時のログイン確認"),
        RoundInfoDialogCourseMapDownloadConfirm("Android_ラウンド情報設定_ダイアログ_コースマップダウンロード確認"),
        OrderSet("Android_打順設定"),
        ScoreInputInstructions("Android_スコア入力_操作説明_%s枚目"),
        ScoreInputMenu("Android_スコア入力_メニュー"),
        ScoreInputMenuDialogBackHomeConfirm("Android_スコア入力_メニュー_ダイアログ_中断確認"),
        ScoreInputMenuDialogNotEnteredHoleError("Android_スコア入力_メニュー_ダイアログ_未入力ホール有りエラー"),
        ScoreInputMenuDialogDestructionConfirm("Android_スコア入力_メニュー_ダイアログ_スコア破棄確認"),
        /**
         * Same hole-number pattern as the course map entries, one entry each for the front, back
         * and added holes of direct input.
         */
        ScoreInputFrontDirect("Android_スコア入力_前半%sH_入力数字"),
        ScoreInputBackDirect("Android_スコア入力_後半%sH_入力数字"),
        ScoreInputAddDirect("Android_スコア入力_追加%sH_入力数字"),
        ScoreInputDirectDialogPuttError("Android_スコア入力_入力数字_ダイアログ_パット数エラー"),
        ScoreInputDirectDialogNotLoggedInCourseMapOnLogInConfirm("Android_スコア入力_入力数字_ダイアログ_未ログイン時コースマップボタン押下"),
        ScoreInputFrontPlusMinus("Android_スコア入力_前半%sH_入力\uff0b\uff0d"),
        ScoreInputBackPlusMinus("Android_スコア入力_後半%sH_入力\uff0b\uff0d"),
        ScoreInputAddPlusMinus("Android_スコア入力_追加%sH_入力\uff0b\uff0d"),
        ScoreInputPlusMinusDialogPuttError("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_パット数エラー"),
        ScoreInputPlusMinusDialogNotLoggedInCourseMapOnLogInConfirm("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_未ログイン時コースマップボタン押下"),
        ScoreCard("Android_スコアカード"),
        ScoreCardDialogNews("Android_スコアカード_ダイアログ_お知らせ"),
        RoundEnd("Android_ラウンドお疲れ様でした"),
        RoundEndDialogBackUpHelp("Android_ラウンドお疲れ様でした_ダイアログ_バックアップ説明"),
        RoundEndDialogAddFriendConfirm("Android_ラウンドお疲れ様でした_ダイアログ_同伴者追加確認"),
        ScoreDataInfo("Android_スコア詳細"),
        ScoreDataInfoDialogBackUpHelp("Android_スコア詳細_ダイアログ_バックアップ説明"),
        ScoreAnalytics("Android_スコア分析"),
        ScorePhoto("Android_スコアフォト"),
        ScorePhotoTypeChoice("Android_スコアフォト_表示タイプ選択"),
        ScorePhotoDialogCreatedImageSaveConfirm("Android_スコアフォト_ダイアログ_作成画像保存確認"),
        ScorePhotoDialogCreatedImageSaveCompleted("Android_スコアフォト_ダイアログ_作成画像保存完了"),
        ScorePhotoDialogShareImageSaveConfirm("Android_スコアフォト_ダイアログ_シェア画像保存確認"),
        ScorePhotoDialogShareImageSaveCompleted("Android_スコアフォト_ダイアログ_シェア画像保存完了"),
        ScoreHistory("Android_スコア履歴・同期"),
        PremiumInfoNoButton("Android_プレミアムプラン案内_ボタン無し"),
        ScoreInputGolfCourseSelectMenuOldScoreDialogNoScore("Android_スコア入力_ゴルフ場選択_スコア履歴一覧_ダイアログ_お知らせ登録スコア無し"),
        ScoreInputGolfCourseSelectMenuDirectSearchResult("Android_スコア入力_ゴルフ場選択_ゴルフ場名検索_検索結果"),
        CourseMapGolfCourseSelectMenuGolfCourseNameSelectDialogUnsupportedGolfCourseSelected("Android_コースマップ_ゴルフ場選択_ゴルフ場名を選択_ダイアログ_コースマップ非対応ゴルフ場選択時"),
        CourseMapGolfCourseSelectMenuOldScoreDialogNoScore("Android_コースマップ_ゴルフ場選択_スコア履歴一覧_ダイアログ_お知らせ登録スコア無し"),
        RoundInfoDialogCourseMapDownloadCompleted("Android_ラウンド情報設定_ダイアログ_コースマップダウンロード完了"),
        ScoreInputDirectDialogCourseMapDownloadConfirm("Android_スコア入力_入力数字_ダイアログ_コースマップダウンロード確認"),
        ScoreInputDirectDialogCourseMapDownloadCompleted("Android_スコア入力_入力数字_ダイアログ_コースマップダウンロード完了"),
        ScoreInputPlusMinusDialogCourseMapDownloadConfirm("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_コースマップダウンロード確認"),
        ScoreInputPlusMinusDialogCourseMapDownloadCompleted("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_コースマップダウンロード完了"),
        CourseMapGolfCourseSelectMenuInUseCourseMapResumeDialogNotLoggedInLogInConfirm("Android_コースマップ_ゴルフ場選択_現在利用中のコースマップを再開_ダイアログ_未ログイン状態ログイン確認"),
        CourseMapGolfCourseSelectMenuInUseCourseMapResumeDialogCourseMapDownloadConfirm("Android_コースマップ_ゴルフ場選択_現在利用中のコースマップを再開_ダイアログ_コースマップダウンロード確認"),
        CourseMapGolfCourseSelectMenuInUseCourseMapResumeDialogCourseMapDownloadCompleted("Android_コースマップ_ゴルフ場選択_現在利用中のコースマップを再開_ダイアログ_コースマップダウンロード完了"),

        /**
         *  その他
         */
        GearItemScreen("Android_ギアアイテム"),
        /**
         * These entries are fixed names with no %s, so they are sent with no arguments.
         */
        ScoreUpScreen("Android_スコアアップ"),
        PresentScreen("Android_プレゼント"),
        NoticeScreen("Android_お知らせ"),
        ShopAppScreenNotInstalled("Android_ショップアプリ_アプリ未インストール"),
        YoyakuAppScreenNotInstalled("Android_予約アプリ_アプリ未インストール"),

        /**
         * Competition screens have separate entries for logged-in and not-logged-in states, so the
         * caller must choose the entry that matches the login state.
         */
        CompeCreateJoinScreenNotLoggedIn("Android_コンペ作成参加_未ログイン時"),
        CompeCreateJoinJoinNewCompeScreenNotLoggedIn("Android_コンペ作成参加_新しいコンペに参加_未ログイン時"),
        CompeListScreenLoggedIn("Android_コンペ一覧_ログイン時"),
        CompeCreateScreen("Android_コンペ作成"),
        CompeDetailScreen("Android_コンペ詳細"),
        CompeDetailScreenEditing("Android_コンペ詳細_編集中"),
        CompeMemberScreen("Android_コンペメンバー"),
        LeaderBoardScreen("Android_リーダーボード"),
        CompeRoundInfoScreen("Android_コンペラウンド情報設定"),
        CompeRoundInfoCompeMemberListScreen("Android_コンペラウンド情報設定_コンペメンバー一覧"),
        CompeRoundInfoCompeMemberListAddMemberScreen("Android_コンペラウンド情報設定_コンペメンバー一覧_メンバー追加"),
        RoundInfoFriendAddFromPhoneBookScreen("Android_ラウンド情報設定_ゴルフ仲間選択_電話帳から追加"),
        CompeListNotLoggedIn("Android_コンペ一覧_未ログイン時"),
        CompeInvitationLoggedIn("Android_コンペ招待状_ログイン時"),
        CompeInvitationNotLoggedInJoin("Android_コンペ招待状_未ログイン時_このまま参加する"),
        CompeCreateJoinLoggedIn("Android_コンペ作成参加_ログイン時"),
        CompeCreateJoinJoinCompeLoggedIn("Android_コンペ作成参加_コンペに参加_ログイン時"),
        /**
         * The no-score dialog variants differ by login state, the score DB result, a network error
         * or filtering; each case is a separate fixed name.
         */
        ScoreHistoryDialogNotLoggedInNoScores("Android_スコア履歴同期_ダイアログ_未ログイン時_スコア枚数0枚"),
        ScoreHistoryDialogLoggedInNoScoresNoScoresOnTheScoreDB("Android_スコア履歴同期_ダイアログ_ログイン時_スコア枚数0枚_スコアDBにスコアなし"),
        ScoreHistoryDialogLoggedInNoScoresScoresOnTheScoreDB("Android_スコア履歴同期_ダイアログ_ログイン時_スコア枚数0枚_スコアDBにスコアあり"),
        ScoreHistoryDialogLoggedInNoScoresNetworkError("Android_スコア履歴同期_ダイアログ_ログイン時_スコア枚数0枚_通信エラー時"),
        ScoreHistoryDialogNoScoresfiltered("Android_スコア履歴同期_ダイアログ_スコア枚数0枚_絞り込み時"),
        ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorON("Android_スコア入力_入力数字_ダイアログ_スコア一部未入力エラー_パットON同伴者あり"),
        ScoreInputDirectDialogNotEnteredScoreErrorPuttONCompetitorOFF("Android_スコア入力_入力数字_ダイアログ_スコア一部未入力エラー_パットON同伴者なし"),
        ScoreInputDirectDialogNotEnteredScoreErrorPuttOFFCompetitorON("Android_スコア入力_入力数字_ダイアログ_スコア一部未入力エラー_パットOFF同伴者あり"),
        ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorON("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_スコア一部未入力エラー_パットON同伴者あり"),
        ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttONCompetitorOFF("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_スコア一部未入力エラー_パットON同伴者なし"),
        ScoreInputPlusMinusDialogNotEnteredScoreErrorPuttOFFCompetitorON("Android_スコア入力_入力\uff0b\uff0d_ダイアログ_スコア一部未入力エラー_パットOFF同伴者あり"),
        AndroidDialogHomesync("Android_ホーム_ダイアログ_同期促し"),
        AndroidDialogHomesyncProgress("Android_ホーム_ダイアログ_同期_進行状況"),
        AndroidDialogHomesyncCancelProject("Android_ホーム_ダイアログ_同期_中止_サービス移行"),
        AndroidDialogHomesyncDoneProject("Android_ホーム_ダイアログ_同期_完了_サービス移行"),
        AndroidDialogHomesyncErrorProject("Android_ホーム_ダイアログ_同期_一部エラー_サービス移行"),
        AndroidDialogHomesyncConnectionerrorProject("Android_ホーム_ダイアログ_同期_通信エラー_サービス移行"),
        AndroidDialogHomeEditing("Android_ホーム_ダイアログ_スコア編集中"),
        AndroidDialogMemberCompetitor("Android_メンバー設定_ダイアログ_同伴者選択"),
        AndroidScreenMemberGolfmember("Android_メンバー設定_画面_ゴルフ仲間"),
        AndroidScreenMemberCompetitorlist("Android_メンバー設定_画面_同伴者リスト"),
        AndroidDialogMemberCompetitormax("Android_メンバー設定_ダイアログ_同伴者上限"),
        AndroidDialogRoundInfoCompetitoeDone("Android_ラウンド情報設定_ダイアログ_同伴者設定済み"),
        AndroidDialogScoreDataInfoGolfmemberMenuNewevent("Android_スコア詳細_ダイアログ_ゴルフ仲間メニュー_未連携"),
        AndroidDialogScoreDataInfoGolfmemberMenuExistingevent("Android_スコア詳細_ダイアログ_ゴルフ仲間メニュー_連携済み"),
        AndroidDialogScoreDataInfoGolfmemberSync("Android_スコア詳細_ダイアログ_ゴルフ仲間同期"),
        AndroidDialogScoreDataInfoGolfmemberSyncUpdated("Android_スコア詳細_ダイアログ_ゴルフ仲間同期_更新済み"),
        /**
         * The GLX error dialogs are eleven fixed names, numbered 01 to 11 inside the name itself;
         * the number is part of the template, not a %s argument.
         */
        CourseMapCourseInfoDialogErrorGlx01DLLimit("Android_コースマップ_コース設定_ダイアログ_GLXエラー_01DL上限"),
        CourseMapCourseInfoDialogErrorGlx02Others("Android_コースマップ_コース設定_ダイアログ_GLXエラー_02その他"),
        CourseMapCourseInfoDialogErrorGlx03MapData("Android_コースマップ_コース設定_ダイアログ_GLXエラー_03マップデータ"),
        CourseMapCourseInfoDialogErrorGlx04Server("Android_コースマップ_コース設定_ダイアログ_GLXエラー_04サーバー"),
        CourseMapCourseInfoDialogErrorGlx05AppTimeout("Android_コースマップ_コース設定_ダイアログ_GLXエラー_05アプリタイムアウト"),
        CourseMapCourseInfoDialogErrorGlx06DLcancel("Android_コースマップ_コース設定_ダイアログ_GLXエラー_06DL中止"),
        CourseMapCourseInfoDialogErrorGlx07DeviceSystem("Android_コースマップ_コース設定_ダイアログ_GLXエラー_07端末システム"),
        CourseMapCourseInfoDialogErrorGlx08IllegalDevice("Android_コースマップ_コース設定_ダイアログ_GLXエラー_08不正デバイス"),
        CourseMapCourseInfoDialogErrorGlx09CourseMaintenance("Android_コースマップ_コース設定_ダイアログ_GLXエラー_09コースメンテナンス"),
        CourseMapCourseInfoDialogErrorGlx10Connection("Android_コースマップ_コース設定_ダイアログ_GLXエラー_10通信状態"),
        /**
         * The semicolon on the next line ends the entry list; Kotlin requires it before the enum
         * can declare the send function.
         */
        CourseMapCourseInfoDialogErrorGlx11DeviceTime("Android_コースマップ_コース設定_ダイアログ_GLXエラー_11端末時刻")
        ;

        /**
         * 画面名の通知
         *  - %sを置き換えれるようにするため、eventNameを生成
         */
        fun send(vararg values: String) {
            // japanese is used as the format string and values are spread as its arguments. Extra
            // values beyond the template's %s count are ignored. Calling send() with no values on
            // a %s entry throws MissingFormatArgumentException.
            val eventName = String.format(japanese, *values)
            // The formatted name goes through tagScreen, so it is logged and then sent with the
            // single-argument Solraren.send.
            tagScreen(eventName)
        }
    }
}
