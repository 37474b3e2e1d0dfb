package jp.co.fennevo.reserve.score.repository.localfile

// Boolean and int preference properties, each read and written through its delegate.
class AppSharedPreferences {
    /**
     * Every property below is delegated to this one APP_DATA instance, so changing its arguments
     * affects all of them at once.
     */
    private val APP_DATA = PreferenceName("APP_DATA", 0)

    var START_FROM_COMPE: Boolean by APP_DATA.boolean(false)

    /** Flag to check that we just switched from another screen  */
    var FRIEND_LIST_SWITCH_FLAG: Boolean by APP_DATA.boolean(false)

    /** Flag to check if the friend list downloads the spinner for update  */
    var FRIEND_LIST_DL_SWITCH_DISPLAY: Boolean by APP_DATA.boolean(false)

    /** Flag to check if the user has visited the app for the first time or not  */
    var COMPE_FIRST_START: Boolean by APP_DATA.boolean(false)

    var COMPE_PEORIA_RULE: Boolean by APP_DATA.boolean(false)

    var COMPE_NET_RANKING: Boolean by APP_DATA.boolean(false)

    var COMPE_DOUBLE_CUT: Boolean by APP_DATA.boolean(false)

    var COMPE_HDCP_MAX36: Boolean by APP_DATA.boolean(false)

    var ANALYSIS_HDCP_LOGIN_CHECKED: Boolean by APP_DATA.boolean(false)

    var SCORE_UP_FIRST_START: Boolean by APP_DATA.boolean(false)

    /**
     * Check if course map tutorial dialog should show or not
     */
    var COURSE_MAP_SHOW_TUTORIAL_DIALOG: Boolean by APP_DATA.boolean(false)

    /**
     * Check if restrict dialog for map_single should show or not
     */
    var SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE: Boolean by APP_DATA.boolean(false)

    /**
     * Check if restrict dialog for inputScore should show or not
     */
    var SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE: Boolean by APP_DATA.boolean(false)

    /**
     * Check if IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP
     */
    var IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP: Boolean by APP_DATA.boolean(false)

    /**
     * Check if SCORE_DETAIL_PAR_YARD_RESET_FLG
     */
    var SCORE_DETAIL_PAR_YARD_RESET_FLG: Boolean by APP_DATA.boolean(false)

    var SHOW_NEED_PREMIUM_PLAN: Boolean by APP_DATA.boolean(false)

    /**
     * Check if we need to update the data course map
     */
    var SKIP_COURSE_MAP_UPDATE: Boolean by APP_DATA.boolean(false)

    var PREF_SETTING_BALL_ID: Int by APP_DATA.int(0)

    var PREF_BALL_EXTRA_FROM: Int by APP_DATA.int(0)

    var SCORE_BANK_HOLE_ID_NO_EXTRA: Int by APP_DATA.int(0)

    var LB_PREF_SCORE_CHANGE: Int by APP_DATA.int(0)

    var LB_PREF_RANK_TYPE: Int by APP_DATA.int(0)

    var TEE_NO: Int by APP_DATA.int(0)

    var SCORE_BANK_GC_IDX_EXTRA: Int by APP_DATA.int(0)

    var PREF_SETTING_SHOW_TOTAL_SCORE: Int by APP_DATA.int(1)

    var GEAR_RANKING_PREF_SEX: Int by APP_DATA.int(0)

    var GEAR_RANKING_PREF_LAST_SELECTED_GENRE: Int by APP_DATA.int(0)

    /**
     * This tooltip flag is stored as an Int with a default of 0, not as a Boolean like the other
     * flags.
     */
    var IS_SHOW_TOOLTIP_INPUT2HDCP: Int by APP_DATA.int(0)

    var SCORE_BANK_FREE_SCORE_NO: Int by APP_DATA.int(0)

    /**
     * Unlike most entries, the current-hole values pass 1 rather than 0 as the default. The user
     * and members 1 to 3 each have a separate property, so each keeps its own value.
     */
    var CURRENT_HOLE_INPUT: Int by APP_DATA.int(1)

    var CURRENT_HOLE_INPUT_MEM1: Int by APP_DATA.int(1)

    var CURRENT_HOLE_INPUT_MEM2: Int by APP_DATA.int(1)

    var CURRENT_HOLE_INPUT_MEM3: Int by APP_DATA.int(1)

    /**
     * These four parallel entries all pass 1 as the default. Changing one default without the
     * others makes the user and members start out different.
     */
    var PREF_SETTING_SHOW_TOTAL_USER: Int by APP_DATA.int(1)

    var PREF_SETTING_SHOW_TOTAL_MEMBER1: Int by APP_DATA.int(1)

    var PREF_SETTING_SHOW_TOTAL_MEMBER2: Int by APP_DATA.int(1)

    var PREF_SETTING_SHOW_TOTAL_MEMBER3: Int by APP_DATA.int(1)

    var IS_SHOW_TOOLTIP_DUPLICATE: Int by APP_DATA.int(0)

    var IS_SHOW_TOOLTIP_HIDDEN_HOLE: Int by APP_DATA.int(0)
}
