/*
 * Implements ApplicationRepository as a set of persisted properties: each override is a delegated
 * property built by preference<T> from an initial value and a key string, so reading or assigning
 * it goes through that delegate rather than through a backing field. One SharedPreferences
 * instance is opened in the constructor from the private "score" file. resetLogoutPref ties the
 * properties together: it assigns a fixed subset back to their declared initial values and then
 * calls cleanCompeKey, while every property it does not assign keeps its stored value across
 * logout. userToken is the one read-only member and is worked out again from getString on every
 * access.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

// SharedPreferences-backed store for the app's settings and state flags.
class AppSharedPreferences(context: Context) :
    ApplicationRepository {

    /**
     * Opened with MODE_PRIVATE, so the "score" file is open only to the calling app; it is fixed
     * at construction, so an instance refers to the same file for its whole lifetime.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("score", Context.MODE_PRIVATE)

    /**
     * Nullable with a null initial value, so null means no run date has been stored;
     * patch3930Finished and patch3930Finished2 below are separate flags under their own keys, and
     * assigning one never changes the other.
     */
    override var patch3930LastRunDate by preference<String?>(null, "patch3930LastRunDate")

    override var patch3930Finished2 by preference<Boolean>(false, "patch3930Finished2")

    override var patch3930Finished by preference<Boolean>(false, "patch3930Finished")

    /**
     * resetLogoutPref assigns null here first, so code reading it after logout sees null rather
     * than the previous session's value.
     */
    override var GLX_TOKEN by preference<String?>(null, "key_GLX_TOKEN")


    override var IS_CORRECTED_SCOREBANK_IDX by preference<Boolean>(
        false,
        "key_is_not_corrected_scorebank_idx"
    )


    override var COURSEMAP_DEBUG_VIEW_MODE by preference<String?>(
        null,
        "key_coursemap_debug_view_mode"
    )

    override var FRIENDLIST_DIALOG_CHECKED by preference<Boolean>(
        false,
        "key_friendlist_dialog_checked"
    )

    /**
     * One of the few Boolean flags declared with true, so it reads true until a caller assigns
     * false; resetLogoutPref does not assign it, so logout does not turn it back to true.
     */
    override var ON_INITIAL_INSTALL_OR_UPDATE by preference<Boolean>(
        true,
        "key_on_initial_install_or_update"
    )

    override var PREF_SHOWING_HIDDEN_HOLES by preference<Boolean>(
        false,
        "key_pref_showing_hidden_holes"
    )

    override var SCORE_PHOTO_FRAME_CONDITION by preference<String?>(
        null,
        "key_score_photo_frame_condition"
    )

    override var SCORE_PHOTO_FONTCOLOR_IS_WHITE by preference<Boolean>(
        false,
        "key_score_photo_fontcolor_is_white"
    )

    override var SCORE_PHOTO_IS_DISPLAY_TEE_NAME by preference<Boolean>(
        false,
        "score_photo_is_display_tee_name"
    )

    override var SCORE_PHOTO_IS_DISPLAY_TEE_MARKER by preference<Boolean>(
        false,
        "score_photo_is_display_tee_marker"
    )

    override var SCORE_PHOTO_TEE_COLOR_SELECTE by preference<String?>(
        null,
        "score_photo_tee_color_selecte"
    )

    /**
     * Not assigned in resetLogoutPref, so a stored value survives logout and is still there for
     * the next login.
     */
    override var PREF_KEY_AGREE_GDPR by preference<Boolean>(false, "PREF_KEY_AGREE_GDPR")

    override var GEAR_RANKING_PREF_ALREADY_SETTING by preference<Boolean>(
        false,
        "gear_ranking_already_setting"
    )

    override var GEAR_RANKING_PREF_ALREADY_SPLASH_HEART by preference<Boolean>(
        false,
        "gear_ranking_splash_heart"
    )

    override var GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING by preference<Boolean>(
        false,
        "gear_ranking_splash_setting"
    )

    override var GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT by preference<Boolean>(
        false,
        "gear_ranking_bookmark_remove_alert"
    )

    override var PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE by preference<Boolean>(
        false,
        "PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE"
    )

    override var CURRENT_INPUT_METHOD_IS_NUMBER by preference<Boolean>(
        false,
        "current_input_method_is_number"
    )

    override var HOLE_INPUT_COMPLET by preference<Boolean>(false, "hole_input_complet")

    override var INPUT3_MAP_SHOW_TUTORIAL_DIALOG by preference<Boolean>(
        false,
        "input3_map_show_tutorial_dialog"
    )

    /**
     * 既に同期が始まっているかを示す。
     */
    override var IS_SYNC_NOW by preference<Boolean>(false, "is_now_sync")

    override var PREF_SCORE_SHARE_DISPLAYED by preference<Boolean>(
        false,
        "PREF_SCORE_SHARE_DISPLAYED"
    )

    override var pref_has_news by preference<Boolean>(false, "pref_has_news")

    override var IS_LOGIN_LOG by preference<Boolean>(false, "is_login_log")

    /**
     * ログアウト時にコールされるメソッド
     */
    override fun resetLogoutPref() {
        // Every assignment below writes exactly the value that property's preference declaration
        // passes as its first argument, for example SCORE_CARD_DIALOG_SHOW goes back to true,
        // PREF_SETTING_BALL_ID to 5 and CURRENT_HOLE_INPUT to -1; a per-user property added later
        // must be added here with its declared initial value, or it will carry over to the next
        // account.
        GLX_TOKEN = null
        IS_LOGIN_LOG = false
        // Only editMode is reset; MODE_EDIT is a separate Int under the key mode_edit and keeps
        // whatever was stored in it.
        editMode = 0
        pref_has_news = false
        COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE = false
        COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP = false
        COMPE_HDCP_DIALOG_CHECKED_LOCK = false
        COMPE_HDCP_CH_SHOW_MEMBER_SELECT = false
        COMPE_HDCP_CH_SHOW_MEMBER_DELETE = false
        // Reset to true, not false, matching its declaration; the other dialog flags around it go
        // back to false.
        SCORE_CARD_DIALOG_SHOW = true
        GOOGLE_PLAY_DIALOG_NOTE = false
        HOLE_SCORE_COMPLETE = false
        START_FROM_COMPE = false
        FRIEND_LIST_SWITCH_FLAG = false
        FRIEND_LIST_DL_SWITCH_DISPLAY = false
        COMPE_FIRST_START = true
        COMPE_PEORIA_RULE = false
        COMPE_NET_RANKING = false
        COMPE_DOUBLE_CUT = false
        COMPE_HDCP_MAX36 = true
        ANALYSIS_HDCP_LOGIN_CHECKED = true
        SCORE_UP_FIRST_START = false
        COURSE_MAP_SHOW_TUTORIAL_DIALOG = false
        SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE = false
        SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE = true
        IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP = false
        SCORE_DETAIL_PAR_YARD_RESET_FLG = false
        // Both course map tokens are nulled together, so no refresh token is left behind without
        // its access token after logout.
        COURSE_ACCESS_TOKEN = null
        COURSE_REFRESH_TOKEN = null
        SHOW_NEED_PREMIUM_PLAN = false
        SKIP_COURSE_MAP_UPDATE = false
        // 5 is the declared initial value; PREF_SETTING_BALL_NAME and PREF_SETTING_BALL_MAKER_NAME
        // are not assigned here and keep the previous account's text.
        PREF_SETTING_BALL_ID = 5
        MY_NAME = null
        PREF_BALL_EXTRA_FROM = null
        SCORE_BANK_HOLE_ID_NO_EXTRA = -1
        USER_ID = 0
        LB_PREF_SCORE_CHANGE = false
        LB_PREF_RANK_TYPE = 0
        TEE_NO = 0
        SCORE_BANK_GC_IDX_EXTRA = -1
        LOGIN_NAME = null
        PREF_SETTING_SHOW_TOTAL_SCORE = false
        // The three gear ranking filters are stored as enum ordinals, so SEX_ALL, AGE_ALL and
        // SCORE_ALL are written as their Int positions; reordering GearRankingFilterMenuItem
        // changes what an already stored number means.
        GEAR_RANKING_PREF_SEX = GearRankingFilterMenuItem.SEX_ALL.ordinal
        GEAR_RANKING_PREF_AGE = GearRankingFilterMenuItem.AGE_ALL.ordinal
        GEAR_RANKING_PREF_SCORE = GearRankingFilterMenuItem.SCORE_ALL.ordinal
        // IRON is assigned straight to an Int property, so GearRankingDisplayMode.IRON is itself
        // an Int value, not an enum ordinal like the filters above.
        GEAR_RANKING_PREF_LAST_SELECTED_GENRE = GearRankingDisplayMode.IRON
        COMPE_GUEST_ID = null
        COMPE_GUEST_NAME = null
        IS_SHOW_TOOLTIP_INPUT2HDCP = false
        SCORE_BANK_FREE_SCORE_NO = -1
        // The current hole goes back to -1 while the three member positions go back to 1, the same
        // split their declarations use.
        CURRENT_HOLE_INPUT = -1
        CURRENT_HOLE_INPUT_MEM1 = 1
        CURRENT_HOLE_INPUT_MEM2 = 1
        CURRENT_HOLE_INPUT_MEM3 = 1
        PREF_SETTING_SHOW_TOTAL_USER = false
        PREF_SETTING_SHOW_TOTAL_MEMBER1 = false
        PREF_SETTING_SHOW_TOTAL_MEMBER2 = false
        PREF_SETTING_SHOW_TOTAL_MEMBER3 = false
        IS_SHOW_TOOLTIP_DUPLICATE = false
        IS_SHOW_TOOLTIP_HIDDEN_HOLE = false
        IS_SHOW_TOOLTIP_LEADERBOARD_DETAIL = false
        IS_SHOW_TOOLTIP_SCORE_DETAIL = false
        // The leaderboard text and both PREF_AUTH_GA values are nulled so the next login does not
        // read them.
        LEADER_BOARD_BODY = null
        PREF_AUTH_GA_UUID = null
        PREF_AUTH_GA_MBID = null
        SAIEN_CURRENT_ALBATROSS_COUNT = 0
        // Runs last, after every property assignment above has been made.
        cleanCompeKey()
    }

    /**
     * Declared after resetLogoutPref, but property delegates are set up in declaration order
     * during construction, so all of them exist before any method can run.
     */
    override var editMode by preference<Int>(0, "edit_mode")


    override var COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE by preference<Boolean>(
        false,
        "COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE"
    )

    override var COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP by preference<Boolean>(
        false,
        "COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP"
    )

    override var COMPE_HDCP_DIALOG_CHECKED_LOCK by preference<Boolean>(
        false,
        "COMPE_HDCP_DIALOG_CHECKED_LOCK"
    )

    override var COMPE_HDCP_CH_SHOW_MEMBER_SELECT by preference<Boolean>(
        false,
        "COMPE_HDCP_CH_SHOW_MEMBER_SELECT"
    )

    override var COMPE_HDCP_CH_SHOW_MEMBER_DELETE by preference<Boolean>(
        false,
        "COMPE_HDCP_CH_SHOW_MEMBER_DELETE"
    )

    /**
     * Declared with true, so this dialog flag starts enabled and resetLogoutPref puts it back to
     * true.
     */
    override var SCORE_CARD_DIALOG_SHOW by preference<Boolean>(true, "SCORE_CARD_DIALOG_SHOW")

    override var GOOGLE_PLAY_DIALOG_NOTE by preference<Boolean>(
        false,
        "GOOGLE_PLAY_DIALOG_NOTE"
    )

    override var HOLE_SCORE_COMPLETE by preference<Boolean>(false, "HOLE_SCORE_COMPLETE")

    override var START_FROM_COMPE by preference<Boolean>(false, "START_FROM_COMPE")

    override var FRIEND_LIST_SWITCH_FLAG by preference<Boolean>(
        false,
        "friend_list_switch_flag"
    )

    override var FRIEND_LIST_DL_SWITCH_DISPLAY by preference<Boolean>(
        false,
        "friend_list_dl_switch_display"
    )

    /**
     * Starts at true; resetLogoutPref assigns true again, so each new login starts from the same
     * state.
     */
    override var COMPE_FIRST_START by preference<Boolean>(true, "COMPE_FIRST_START")

    override var COMPE_PEORIA_RULE by preference<Boolean>(false, "COMPE_PEORIA_RULE")

    override var COMPE_NET_RANKING by preference<Boolean>(false, "COMPE_NET_RANKING")

    override var COMPE_DOUBLE_CUT by preference<Boolean>(false, "COMPE_DOUBLE_CUT")

    /**
     * Also declared true, one of the compe rule flags that do not share the false default of their
     * neighbours.
     */
    override var COMPE_HDCP_MAX36 by preference<Boolean>(true, "COMPE_HDCP_MAX36")

    override var ANALYSIS_HDCP_LOGIN_CHECKED by preference<Boolean>(
        true,
        "ANALYSIS_HDCP_LOGIN_CHECKED"
    )

    override var SCORE_UP_FIRST_START by preference<Boolean>(
        false,
        "SCORE_UP_FIRST_START"
    )

    override var COURSE_MAP_SHOW_TUTORIAL_DIALOG by preference<Boolean>(
        false,
        "COURSE_MAP_SHOW_TUTORIAL_DIALOG"
    )

    override var SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE by preference<Boolean>(
        false,
        "SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE"
    )

    /**
     * True while the map-single variant above is false; both are reset on logout to these
     * different values.
     */
    override var SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE by preference<Boolean>(
        true,
        "SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE"
    )


    override var IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP by preference<Boolean>(
        false,
        "IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP"
    )

    override var SCORE_DETAIL_PAR_YARD_RESET_FLG by preference<Boolean>(
        false,
        "SCORE_DETAIL_PAR_YARD_RESET_FLG"
    )

    override var SHOW_NEED_PREMIUM_PLAN by preference<Boolean>(
        false,
        "key_show_need_premium_plan"
    )

    override var SKIP_COURSE_MAP_UPDATE by preference<Boolean>(
        false,
        "SKIP_COURSE_MAP_UPDATE"
    )

    /**
     * Starts at 5 here and resetLogoutPref writes 5 again.
     */
    override var PREF_SETTING_BALL_ID by preference<Int>(5, "PREF_SETTING_BALL_ID")

    override var PREF_BALL_EXTRA_FROM by preference<String?>(null, "PREF_BALL_EXTRA_FROM")

    /**
     * Stored under PREF_HOLE_ID_NO_EXTRA rather than a string built from the property name, so
     * search for that string when tracing stored data; -1 is both the initial value and the value
     * written on logout.
     */
    override var SCORE_BANK_HOLE_ID_NO_EXTRA by preference<Int>(-1, "PREF_HOLE_ID_NO_EXTRA")

    override var LB_PREF_SCORE_CHANGE by preference<Boolean>(false, "pref_score_change")


    override var LB_PREF_RANK_TYPE by preference<Int>(0, "pref_rank_type")

    override var TEE_NO by preference<Int>(0, "tee_no")

    /**
     * Same pattern as the hole id above: key PREF_GC_IDX_EXTRA, initial value -1, reset to -1.
     */
    override var SCORE_BANK_GC_IDX_EXTRA by preference<Int>(-1, "PREF_GC_IDX_EXTRA")

    override var PREF_SETTING_SHOW_TOTAL_SCORE by preference<Boolean>(
        false,
        "pref_setting_show_total_score"
    )

    /**
     * Ordinal of SEX_ALL; see GEAR_RANKING_PREF_AGE and GEAR_RANKING_PREF_SCORE further down,
     * which follow the same ordinal scheme.
     */
    override var GEAR_RANKING_PREF_SEX by preference<Int>(
        GearRankingFilterMenuItem.SEX_ALL.ordinal,
        "gear_ranking_sex"
    )

    /**
     * Initial value is the Int constant IRON, which resetLogoutPref also writes.
     */
    override var GEAR_RANKING_PREF_LAST_SELECTED_GENRE by preference<Int>(
        GearRankingDisplayMode.IRON, "gear_ranking_last_selected_genre"
    )

    override var IS_SHOW_TOOLTIP_INPUT2HDCP by preference<Boolean>(
        false,
        "pref_is_show_input2hdcp"
    )

    override var SCORE_BANK_FREE_SCORE_NO by preference<Int>(
        -1,
        "scorebank_free_score_no"
    )


    /**
     * Read-only and computed on each access, so it has no delegate and is never assigned by
     * resetLogoutPref.
     */
    override val userToken: String?
        get() {
            // Passes null as the fallback argument to getString.
            val token = getString("maggotId", null)
            // isNullOrEmpty folds both a missing value and an empty string into null, so callers
            // need only a null check to know whether a token is present.
            return if (token.isNullOrEmpty()) null else token
        }


    /**
     * Starts at -1, while the three member slots below start at 1; resetLogoutPref restores the
     * same values.
     */
    override var CURRENT_HOLE_INPUT by preference<Int>(-1, "CURRENT_HOLE_INPUT")

    override var CURRENT_HOLE_INPUT_MEM1 by preference<Int>(
        1,
        "CURRENT_HOLE_INPUT_MEM1"
    )

    override var CURRENT_HOLE_INPUT_MEM2 by preference<Int>(
        1,
        "CURRENT_HOLE_INPUT_MEM2"
    )

    override var CURRENT_HOLE_INPUT_MEM3 by preference<Int>(
        1,
        "CURRENT_HOLE_INPUT_MEM3"
    )


    /**
     * The four PREF_SETTING_SHOW_TOTAL flags are non-null Booleans reset to false on logout,
     * unlike the nullable PREF_SETTING_SHOW_USERSCORE and PREF_SETTING_SHOW_MEMBER flags later in
     * the class.
     */
    override var PREF_SETTING_SHOW_TOTAL_USER by preference<Boolean>(
        false,
        "PREF_SETTING_SHOW_TOTAL_USER"
    )

    override var PREF_SETTING_SHOW_TOTAL_MEMBER1 by preference<Boolean>(
        false,
        "PREF_SETTING_SHOW_TOTAL_MEMBER1"
    )

    override var PREF_SETTING_SHOW_TOTAL_MEMBER2 by preference<Boolean>(
        false,
        "PREF_SETTING_SHOW_TOTAL_MEMBER2"
    )

    override var PREF_SETTING_SHOW_TOTAL_MEMBER3 by preference<Boolean>(
        false,
        "PREF_SETTING_SHOW_TOTAL_MEMBER3"
    )


    /**
     * The four IS_SHOW_TOOLTIP flags here are all reset to false by resetLogoutPref.
     */
    override var IS_SHOW_TOOLTIP_DUPLICATE by preference<Boolean>(
        false,
        "is_show_tooltip_duplicate"
    )


    override var IS_SHOW_TOOLTIP_HIDDEN_HOLE by preference<Boolean>(
        false,
        "is_show_tooltip_hidden_hole"
    )


    override var IS_SHOW_TOOLTIP_LEADERBOARD_DETAIL by preference<Boolean>(
        false,
        "is_show_tooltip_leaderboard_detail"
    )


    override var IS_SHOW_TOOLTIP_SCORE_DETAIL by preference<Boolean>(
        false,
        "is_show_tooltip_score_detail"
    )

    /**
     * Int starting at 0 and written back to 0 on logout; SAIEN_CURRENT_DATE is a separate Long and
     * is not reset.
     */
    override var SAIEN_CURRENT_ALBATROSS_COUNT by preference<Int>(
        0,
        "SAIEN_CURRENT_ALBATROSS_COUNT"
    )

    /**
     * Stored as a nullable String, so a caller comparing it with a numeric version must convert
     * it; logout does not clear it.
     */
    override var VERSION_CODE by preference<String?>(null, "VERSION_CODE")

    override var GEAR_TAB_OPEN by preference<Boolean>(false, "gear_tab_open")

    /**
     * Every Long property in this class starts at 0, so reading 0 means nothing has been stored
     * unless a caller explicitly stored 0.
     */
    override var GEAR_RANKING_DATE_TIME by preference<Long>(
        0L,
        "gear_ranking_date_time"
    )

    /**
     * Long with initial value 0L; not touched by resetLogoutPref.
     */
    override var COURSE_EXPRIXE_DATE by preference<Long>(0L, "course_exprixe_date")

    override var SAIEN_CURRENT_DATE by preference<Long>(0L, "SAIEN_CURRENT_DATE")

    override var SCORE_UP_CURRENT_DATE by preference<Long>(
        0L,
        "SCORE_UP_CURRENT_DATE"
    )

    override var GOOGLE_PLAY_DIALOG_KEEP by preference<Boolean>(
        false,
        "GOOGLE_PLAY_DIALOG_KEEP"
    )

    /**
     * Key is PREF_BALL_NAME, which differs from the property name.
     */
    override var PREF_SETTING_BALL_NAME by preference<String?>(null, "PREF_BALL_NAME")

    override var PREF_SETTING_BALL_MAKER_NAME by preference<String?>(
        null,
        "PREF_SETTING_BALL_MAKER_NAME"
    )

    override var PREF_LOGIN_URL by preference<String?>(null, "PREF_LOGIN_URL")

    /**
     * Nullable with a null initial value, giving three states: null before anything is stored,
     * then true or false.
     */
    override var PREF_SNS_LOGIN_DONE by preference<Boolean?>(null, "PREF_SNS_LOGIN_DONE")


    override var PREF_SCORE_ANALYSIS_VERSION by preference<Int>(
        0,
        "pref_score_analysis_version"
    )


    /**
     * Nullable Int so null can mean no guest; resetLogoutPref assigns null to it together with
     * COMPE_GUEST_NAME.
     */
    override var COMPE_GUEST_ID by preference<Int?>(null, "COMPE_GUEST_ID")

    override var COMPE_GUEST_NAME by preference<String?>(null, "COMPE_GUEST_NAME")

    override var LEADER_BOARD_BODY by preference<String?>(null, "leader_board_body")


    override var PREF_AUTH_GA_UUID by preference<String?>(null, "PREF_AUTH_GA_UUID")

    override var PREF_AUTH_GA_MBID by preference<String?>(null, "PREF_AUTH_GA_MBID")

    /**
     * Nullable Boolean starting at null, not false, so callers can tell an unset flag from an
     * explicit false.
     */
    override var GEAR_UPDATE by preference<Boolean?>(null, "gear_update")

    override var GEAR_RANKING_PREF_AGE by preference<Int>(
        GearRankingFilterMenuItem.AGE_ALL.ordinal,
        "gear_ranking_age"
    )


    override var GEAR_RANKING_PREF_SCORE by preference<Int>(
        GearRankingFilterMenuItem.SCORE_ALL.ordinal,
        "gear_ranking_score"
    )


    /**
     * コースマップ初回トークン
     */
    override var COURSE_ACCESS_TOKEN by preference<String?>(null, "course_access_token")

    /**
     * コースマップ更新時に使用するトークン
     */
    override var COURSE_REFRESH_TOKEN by preference<String?>(null, "course_refresh_token")


    /**
     * The duplicate name and scores are separate nullable Strings under their own keys and neither
     * is cleared on logout.
     */
    override var CURRENT_PLAYING_DUPLICATE_NAME by preference<String?>(
        null,
        "key_current_playing_duplicate_name"
    )

    override var CURRENT_PLAYING_DUPLICATE_SCORES by preference<String?>(
        null,
        "key_current_playing_duplicate_scores"
    )

    /**
     * MY_NAME, USER_ID and LOGIN_NAME are all reset by resetLogoutPref, to null, 0 and null.
     */
    override var MY_NAME by preference<String?>(null, "key_my_name")


    override var USER_ID by preference<Int>(0, "key_user_id")

    override var LOGIN_NAME by preference<String?>(null, "key_login_name")

    /**
     * Typed Int? but declared with 0 as its first argument, unlike the course map Int? properties
     * that use null; the two graph properties below follow the same 0 pattern.
     */
    override var SHOULD_SHOW_GRAPH_BASE_LINE by preference<Int?>(0, "key_score_graph_target")

    /**
     * グラフのベースラインモード選択画面で選択されている種類
     */
    override var DISPLAY_GRAPH_BASE_LINE_TYPE by preference<Int?>(
        0,
        "key_display_graph_base_line_type"
    )


    /**
     * Int? declared with 0; not reset on logout.
     */
    override var GRAPH_BASE_LINE_TARGET_SCORE by preference<Int?>(
        0,
        "key_graph_base_line_target_score"
    )

    /**
     * バージョンネーム
     */
    override var VERSION_NAME by preference<String?>(null, "key_version_name")

    /**
     * コースマップの位置表示モードの変更を確認するダイアログを表示するかどうか:
     * true:表示する,
     * false: 表示しない.
     * デフォルト値: true
     */
    override var IS_SHOW_LOCATION_MODE_CHANGE_DIALOG by preference<Boolean>(
        true,
        "key_show_location_mode_change_dialog"
    )

    /**
     * コースマップ復元時の復元対象: コースマップ上におけるピン位置情報
     */
    override var COURSE_MAP_RESUME_PIN_POSITION_INFO by preference<Point?>(
        null,
        "key_course_map_resume_pin_position_info"
    )

    /**
     * コースマップ復元時の復元対象: コースマップ上における計測器位置情報
     */
    override var COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO by preference<Point?>(
        null,
        "key_map_resume_carry_instrumentation_info"
    )

    /**
     * コースマップ復元時の復元対象: ゴルフ場のコースマップ情報
     */
    override var COURSE_MAP_RESUME_GOLFCOURSE_INFO by preference<String?>(
        null,
        "key_map_resume_golfcourse_info"
    )

    /**
     * コースマップ復元時の復元対象: コースマップステータス
     */
    override var COURSE_MAP_RESUME_MAP_STATUS by preference<Int?>(
        null,
        "key_map_resume_map_status"
    )

    /**
     * コースマップ復元時の復元対象: コースマップステータス
     */
    override var COURSE_MAP_OPERATION_STATUS by preference<Int?>(
        null,
        "key_map_operation_status"
    )

    /**
     * コースマップ復元時の復元対象(スコア編): コースマップ上におけるピン位置情報
     */
    override var COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE by preference<Point?>(
        null,
        "key_course_map_resume_pin_position_info_input_score"
    )

    /**
     * コースマップ復元時の復元対象(スコア編): コースマップ上における計測器位置情報
     */
    override var COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE by preference<Point?>(
        null,
        "key_map_resume_carry_instrumentation_info_input_score"
    )

    /**
     * コースマップ復元時の復元対象(スコア編): ゴルフ場のコースマップ情報
     */
    override var COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE by preference<String?>(
        null,
        "key_map_resume_golfcourse_info_input_score"
    )

    /**
     * コースマップ復元時の復元対象(スコア編): コースマップステータス
     */
    override var COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE by preference<Int?>(
        null,
        "key_map_resume_map_status_input_score"
    )

    /**
     * コースマップ復元時の復元対象(スコア編): コースマップステータス
     */
    override var COURSE_MAP_OPERATION_STATUS_INPUT_SCORE by preference<Int?>(
        null,
        "key_map_operation_status_input_score"
    )

    /**
     * 標高に関する警告を表示することの許可
     */
    override var COURSE_MAP_ELEVATION_CONFIRM by preference<Int?>(
        null,
        "key_map_elevation_confirm"
    )

    /**
     * コースマップAPIコールに伴うWhiteList
     * "1#dc8668c5-245b-482f-b7ae-0ec6d33ade54,xxxxx#hashIdCourse"
     * の形式.
     * 区切り文字は#
     * 複数の場合は,で区切ってリストとする.
     */
    override var COURSE_MAP_WHITE_LIST by preference<String?>(
        null,
        "key_course_map_white_list"
    )

    /**
     * スプラッシュで TokenAccessから取得したExpirの値を保存
     */
    override var TOKEN_EXPIRE_IN_SPRASH by preference<String?>(
        null,
        "key_token_expire_in_sprash"
    )

    /**
     * イベント一覧画面(今度のラウンド)で使用するチェックした日付の情報保持
     */
    override var CHECK_UPCOMING_COMPE_ROUND_DATE by preference<String?>(
        null,
        "key_check_upcoming_compe_round_date"
    )

    /**
     * イベント一覧画面(今度のラウンド)で使用するチェックした日付のSET
     */
    override var CHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME by preference<Long>(
        0,
        "key_check_upcoming_compe_last_date_time"
    )

    /**
     * The initial 0 is an integer literal that Kotlin types as Long from the preference<Long>
     * argument, like CHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME above.
     */
    override var NOTIFICATION_LAST_TOUCH_DATE_TIME by preference<Long>(
        0,
        "key_notification_last_touch_date_time"
    )

    /**
     * クーポン一覧画面最終の日付
     */
    override var PRESENT_COUPON_LAST_TOUCH_DATE_TIME by preference<Long>(
        0,
        "key_present_coupon_last_touch_date_time"
    )

    /**
     * ラウンド一覧画面のフィルター情報の保持
     */
    override var ROUND_FILTER_CONDITION by preference<String?>(
        null,
        "key_round_filter_condition"
    )

    /**
     * プレミアム機能アクセス可否条件情報の保持
     */
    override var PREMIUM_ACCESS_CONDITIONS by preference<String?>(
        null,
        "key_premium_access_conditions"
    )

    /**
     * スコアカード上の表示パラメータ保管
     */
    override var SCORE_CARD_DISPLAY_PARAMS by preference<String?>(
        null,
        "key_score_card_display_params"
    )

    /**
     * プッシュ通知の許可状態
     * OKならtrue,拒否ならfalse
     */
    override var PREF_PUSH_OK by preference<Boolean>(false, "PREF_PUSH_OK")

    /**
     * バッジの初回表示を管理するフラグ
     */
    override var BADGE_FIRST_START by preference<Boolean?>(
        true,
        "key_badge_first_start"
    )

    /**
     * Non-null Int using -1 as its initial value, while most other course map numbers in this
     * group are nullable and start at null.
     */
    override var COURSE_MAP_SELECTED_GREEN by preference<Int>(
        -1,
        "key_course_map_selected_green"
    )

    /**
     * Nullable String starting at null; not reset on logout, like the rest of this course map
     * group.
     */
    override var COURSE_MAP_GPS_MODE by preference<String?>(null, "key_course_map_gps_mode")

    /**
     * Unlike its nullable Int neighbours, starts from the constant HAZARD_HIND_VALUE instead of
     * null.
     */
    override var COURSE_MAP_HAZARD_SHOW by preference<Int?>(
        HAZARD_HIND_VALUE,
        "key_course_map_hazard_hint"
    )

    /**
     * Nullable Boolean starting at null, so an unset green area setting is distinct from false.
     */
    override var COURSE_MAP_GREEN_AREA by preference<Boolean?>(
        null,
        "key_course_map_green_area"
    )

    override var COURSE_MAP_CONCENTRICALLY_MODE by preference<Int?>(
        null,
        "key_course_map_concentrically_mode"
    )

    override var COURSE_MAP_LINE_MODE by preference<Int?>(null, "key_course_map_line_mode")


    override var COURSE_MAP_SELECTED_TEE by preference<String?>(
        null,
        "key_course_map_selected_tee"
    )

    /**
     * Properties and matrix are kept as nullable Strings under separate keys, so each is read and
     * written on its own.
     */
    override var COURSE_MAP_GOLF_COURSE_MAP_PROPERTIES by preference<String?>(
        null,
        "key_map_golf_course_map_properties"
    )

    override var COURSE_MAP_GOLF_COURSE_MAP_MATRIX by preference<String?>(
        null,
        "key_map_golf_course_map_matrix"
    )

    /**
     * The three tap points and the tee point are separate nullable Point properties, each null
     * until assigned.
     */
    override var COURSE_MAP_USER_TAP_POINT1 by preference<Point?>(
        null,
        "key_course_map_user_tap_point_1"
    )
    override var COURSE_MAP_USER_TAP_POINT2 by preference<Point?>(
        null,
        "key_course_map_user_tap_point_2"
    )
    override var COURSE_MAP_USER_TAP_POINT3 by preference<Point?>(
        null,
        "key_course_map_user_tap_point_3"
    )

    override var COURSE_MAP_TEE_POINT by preference<Point?>(
        null,
        "key_course_map_tee_point"
    )

    /**
     * Gps利用の説明表示を行った場合はtrue
     */
    override var gps_description_indicate by preference<Boolean?>(
        false,
        "key_gps_description_indicate"
    )


    /**
     * The share card type starts at -1 and the rotation below at 0f; both keys begin
     * ScoreShareScoreCard rather than matching the property names.
     */
    override var PREF_SCORE_SHARE_SELECTED_TYPE by preference<Int>(-1, "ScoreShareScoreCardType")
    override var PREF_SCORE_SHARE_IMAGE_DEGREES by preference<Float>(
        0f,
        "ScoreShareScoreCardDegrees"
    )

    /**
     * -1 is the initial type, while the course id below is nullable and starts at null.
     */
    override var CURRENT_PLAYING_SCORE_BANK_TYPE by preference<Int>(
        -1,
        "current_playing_score_bank_type"
    )

    override var CURRENT_PLAYING_COURSE_ID by preference<Int?>(
        null,
        "current_playing_course_id"
    )

    /**
     * Compe code and compe owner (further down) are nullable Strings tied to the round in play;
     * neither is cleared on logout.
     */
    override var CURRENT_PLAYING_SCORE_BANK_COMPE_CODE by preference<String?>(
        null,
        "current_playing_score_bank_compe_code"
    )

    /**
     * Nullable, starting at null, unlike the PREF_SETTING_SHOW_TOTAL flags, so unset and false are
     * different states here.
     */
    override var PREF_SETTING_SHOW_USERSCORE by preference<Boolean?>(
        null,
        "pref_setting_show_user"
    )

    override var PREF_SETTING_SHOW_MEMBER1 by preference<Boolean?>(
        null,
        "pref_setting_show_member1"
    )

    override var PREF_SETTING_SHOW_MEMBER2 by preference<Boolean?>(
        null,
        "pref_setting_show_member2"
    )

    override var PREF_SETTING_SHOW_MEMBER3 by preference<Boolean?>(
        null,
        "pref_setting_show_member3"
    )

    /**
     * Int starting at 0; not reset on logout.
     */
    override var PREF_SETTING_INPUT_VIEW by preference<Int>(
        0,
        "pref_setting_input_view"
    )

    /**
     * Long initial value 0L, matching the other Long properties.
     */
    override var CURRENT_PLAYING_ROUND_DATE by preference<Long>(
        0L,
        "current_playing_round_date"
    )

    override var PRESENT_DATE_TIME by preference<String?>(null, "present_date_time")

    /**
     * Nullable Boolean but declared with false rather than null, so before any write it holds
     * false, not null.
     */
    override var PREFERENCE_FLAG_WARNING_MESSAGE by preference<Boolean?>(
        false,
        "preference_flag_warning_message"
    )

    override var LIST_PRODUCT_URL by preference<String?>(null, "list_product_url")

    override var CURRENT_PLAYING_SCORE_BANK_COMPE_OWNER by preference<String?>(
        null,
        "current_playing_score_bank_compe_owner"
    )


    /**
     * Separate from editMode, with its own key mode_edit; resetLogoutPref assigns only editMode.
     */
    override var MODE_EDIT by preference<Int>(0, "mode_edit")

    /**
     * Starts at true and is not reset on logout, unlike COMPE_FIRST_START.
     */
    override var PRESENT_FIRST_START by preference<Boolean>(true, "present_first_start")

    /**
     * Key is ScoreFragmentActiveMenu; Int starting at 0.
     */
    override var SCORE_FILTER_ACTIVE_MENU by preference<Int>(
        0,
        "ScoreFragmentActiveMenu"
    )

    /**
     * Of the START_FROM flags, only START_FROM_COMPE is reset by resetLogoutPref; this one and the
     * others below keep their values.
     */
    override var START_FROM_TABHOST by preference<Boolean>(false, "start_from_tabhost")

    override var START_FROM_TOP_SCREEN by preference<Boolean>(
        false,
        "start_from_top_screen"
    )

    override var START_FROM_GEAR_TAB by preference<Boolean>(false, "start_from_gear_tab")

    override var START_FROM_NOTIFICATION by preference<Boolean>(
        false,
        "start_from_notification"
    )

    /**
     * An Int starting at 0, unlike its Boolean START_FROM neighbours.
     */
    override var START_FROM_SCOREUP by preference<Int>(0, "start_from_scoreup")

    override var START_FROM_BADGE_LIST by preference<Boolean>(
        false,
        "start_from_badge_list"
    )

    /**
     * Nullable Boolean starting at null, whereas COMPE_FIRST_START and PRESENT_FIRST_START are
     * non-null and start at true.
     */
    override var GEAR_RANKING_FIRST_START by preference<Boolean?>(
        null,
        "gear_ranking_first_start"
    )

    /**
     * Both booking suggest flags are nullable Booleans starting at null under their own keys.
     */
    override var BOOKING_SUGGEST_FIRST_START by preference<Boolean?>(
        null,
        "booking_suggest_first_start"
    )

    override var BOOKING_SUGGEST_DOWNLOAD_CLICK by preference<Boolean?>(
        null,
        "booking_suggest_download_click"
    )

    /**
     * Key is start_from_input4, without the EXTRA part of the property name; nullable but declared
     * with false.
     */
    override var START_FROM_INPUT4_EXTRA by preference<Boolean?>(
        false,
        "start_from_input4"
    )

    /**
     * Non-null Boolean starting at false, the same shape as SCORE_CARD_DIALOG_NOTE below.
     */
    override var PREFERENCE_FLAG_WARNING_SYNC by preference<Boolean>(
        false,
        "preference_flag_warning_sync"
    )

    override var SCORE_CARD_DIALOG_NOTE by preference<Boolean>(
        false,
        "SCORE_CARD_DIALOG_NOTE"
    )

    /**
     * Int under the key ScoreShareScoreCardFontWindex, starting at 0.
     */
    override var PREF_SCORE_SHARE_SELECTED_FONT_W by preference<Int>(
        0,
        "ScoreShareScoreCardFontWindex"
    )

    /**
     * Nullable String under the key ScoreShareScoreCardPichView, spelled as it stands; null until
     * a caller assigns it.
     */
    override var PREF_SCORE_SHARE_PINCH_VIEW by preference<String?>(
        null,
        "ScoreShareScoreCardPichView"
    )

}
