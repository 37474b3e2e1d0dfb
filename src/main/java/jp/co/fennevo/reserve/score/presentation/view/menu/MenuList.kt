/*
 * Lists every entry the menu screen can show, each carrying an optional string resource id for its
 * label. BANNER and SECTION_OPTION carry null, so their rows get no label text from it.
 * MenuListAdapter switches on the constants themselves to pick the row layout, the click handling
 * and the divider style. Adding an entry therefore means deciding where each of those when
 * branches sends it, and any entry they do not list becomes a normal row.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import androidx.annotation.StringRes
import jp.co.fennevo.reserve.score.R

/**
 * このアプリのMenuList定義
 */
enum class MenuList(@StringRes val labelId:Int?) {
    /** バナー広告 */
    BANNER(null),

    // アカウント
    /** アカウント */
    ACCOUNT(R.string.menu_label_account),
    /** ログイン */
    LOGIN(R.string.menu_label_login),
    /** マイGDO連携 */
    MYGDO(R.string.menu_label_mygdo),
    /** フレンドリスト */
    FRIEND(R.string.common_fellow_list),
    /** フレンドのバックアップ */
    FRIEND_BACKUP(R.string.menu_label_friend_backup),


    // 有料版
    /** 有料版セクション */
    SECTION_PREMIUM(R.string.menu_label_premium_section),
    /** 有料版メニュー */
    PREMIUM_SUBSCRIBE(R.string.menu_label_premium_subscribe),
    /** 有料版の利用点の解説 */
    PREMIUM_INFO(R.string.menu_label_premium_info),

    // 設定
    /** 設定セクション */
    SECTION_SETTING(R.string.menu_label_setting_section),
    /** ゴルフクラブ設定 */
    USE_GOLF_CLUB(R.string.menu_label_use_golf_club),
    /** 使用ゴルフボール設定 */
    USE_GOLF_BALL(R.string.common_use_ball),
    /** スコア入力パターン設定 */
    INPUT_PATTERN(R.string.menu_label_input_pattern),
    /** スコアロック設定 */
    SCORE_LOCK(R.string.menu_label_score_lock),
    /** 表示モード設定 */
    DISPLAY_MODE(R.string.menu_label_display_mode),
    /** コンペルール設定 */
    COMPETITION(R.string.common_compe_rule),

    // その他
    /** その他セクション */
    SECTION_OTHER(R.string.menu_label_other_section),
    /** ヘルプ */
    HELP(R.string.menu_label_help),
    /** お問い合わせ */
    INQUIRY(R.string.menu_label_inquiry),
    /** プライバシーポリシー */
    PRIVACY_POLICY(R.string.common_privacy_policy),
    /** 有料版約款 */
    PREMIUM_GUIDELINE(R.string.common_premium_terms),
    /** 特定商取引法に基づく表示 */
    SCT_LAW(R.string.common_laws),
    /** 最新バージョン */
    NEWEST_VERSION(R.string.menu_label_newest_version),
    /** アプリケーション情報 */
    APPLICATION_INFO(R.string.common_app_info),

    // GDOアプリ
    SECTION_GDO_APP(R.string.menu_label_gdo_app_section),
    /**
     * APP_RESERVE, APP_GOLF_SHOP and APP_GOLF_NEWS are bound as app rows, each with its own icon,
     * so each also needs a branch in MenuListAdapter.getAppIcon or binding that row throws.
     */
    APP_RESERVE(R.string.common_golf_booking),
    APP_GOLF_SHOP(R.string.common_golf_shop),
    APP_GOLF_NEWS(R.string.menu_label_app_golf_news),

    // 関連アプリ
    SECTION_RELATION_APP(R.string.menu_label_relation_app_section),
    /**
     * Bound as an app row like the three above, but it always gets a full divider and is always
     * reported as not downloaded.
     */
    APP_SMART_GOLF_NAVI(R.string.menu_label_app_smart_golf_navi),


    // オプション
    /** オプションセクション */
    SECTION_OPTION(null),
    /** ユーザー情報 */
    USER_INFO(R.string.common_user_info),
    /** ログアウト */
    LOGOUT(R.string.menu_label_logout)
}
