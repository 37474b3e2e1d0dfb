/*
 * Keeps the app's persistent key-value settings in one private SharedPreferences file and exposes
 * each entry as a typed Kotlin property. Each property is delegated to a bind helper that is given
 * a storage key string, and for non-null types also a value such as 100 or "". Reads and writes
 * therefore go through the single sharedPreferences instance created at construction. Stored
 * entries cover map-resume objects, login and token strings, graph settings, dates as Long and
 * tooltip counters as Int.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import jp.co.fennevo.reserve.score.BuildConfig
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapCarryInstrumentation
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapPinPosition
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapStatus

/**
 * 共有プリファレンスの操作クラス
 *
 */
class AppSharedPreferences(context: Context) {

    // プリファレンスファイル名の定数
    private val preferenceFileName =
        BuildConfig.APPLICATION_ID + "_" + context.packageName + "_preferences"

    /**
     * Using applicationContext means this object holds no reference to the Activity or Service
     * that created it, and MODE_PRIVATE restricts the file to this app.
     */
    @SuppressLint("StaticFieldLeak")
    val sharedPreferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        preferenceFileName,
        Context.MODE_PRIVATE
    )

    /**
     * These four map-resume entries are typed as nullable objects, so callers must handle a null
     * value.
     */
    var COURSE_MAP_RESUME_MAP_STATUS: ResumeMapStatus? by bindResumeNullableObject(
        "COURSE_MAP_RESUME_MAP_STATUS"
    )

    var COURSE_MAP_RESUME_GOLFCOURSE_INFO: ResumeGolfCourseInfo? by bindResumeNullableObject(
        "COURSE_MAP_RESUME_GOLFCOURSE_INFO"
    )

    var COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO: ResumeMapCarryInstrumentation? by bindResumeNullableObject(
        "COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO"
    )

    var COURSE_MAP_RESUME_PIN_POSITION_INFO: ResumeMapPinPosition? by bindResumeNullableObject(
        "COURSE_MAP_RESUME_PIN_POSITION_INFO"
    )

    /**
     * The stored key "LocationModeChange" is not the property name; renaming the property keeps
     * saved data, but editing the key string does not.
     */
    var IS_SHOW_LOCATION_MODE_CHANGE_DIALOG: Boolean by bindBoolean(
        "LocationModeChange",
        true
    )

    var VERSION_NAME: String? by bindNullableString("VERSION_NAME")

    var GRAPH_BASE_LINE_TARGET_SCORE: Int by bindInt("GRAPH_BASE_LINE_TARGET_SCORE", 100)

    /**
     * This property's key is the plural "GRAPH_BASE_LINE_TARGET_SCORES", so it is stored
     * separately from GRAPH_BASE_LINE_TARGET_SCORE.
     */
    var DISPLAY_GRAPH_BASE_LINE_TYPE: Int by bindInt("GRAPH_BASE_LINE_TARGET_SCORES", 0)

    var SHOULD_SHOW_GRAPH_BASE_LINE: Boolean by bindBoolean("SHOULD_SHOW_GRAPH_BASE_LINE", false)

    var LOGIN_NAME: String? by bindNullableString("LOGIN_NAME")

    var USER_ID: String? by bindNullableString("USER_ID")

    var MY_NAME: String? by bindNullableString("MY_NAME")

    var CURRENT_PLAYING_DUPLICATE_SCORES: String? by bindNullableString(
        "CURRENT_PLAYING_DUPLICATE_SCORES"
    )

    var CURRENT_PLAYING_DUPLICATE_NAME: String? by bindNullableString(
        "CURRENT_PLAYING_DUPLICATE_NAME"
    )

    var COURSE_REFRESH_TOKEN: String? by bindNullableString("COURSE_REFRESH_TOKEN")

    var COURSE_ACCESS_TOKEN: String? by bindNullableString("COURSE_ACCESS_TOKEN")

    /**
     * Unlike the bindNullableString properties, these are non-null String types and are given "".
     */
    var GEAR_RANKING_PREF_SCORE: String by bindString("GEAR_RANKING_PREF_SCORE", "")

    var GEAR_RANKING_PREF_AGE: String by bindString("GEAR_RANKING_PREF_AGE", "")

    var GEAR_UPDATE: String? by bindNullableString("GEAR_UPDATE")

    var PREF_AUTH_GA_MBID: String? by bindNullableString("PREF_AUTH_GA_MBID")

    var PREF_AUTH_GA_UUID: String? by bindNullableString("PREF_AUTH_GA_UUID")

    var LEADER_BOARD_BODY: String? by bindNullableString("LEADER_BOARD_BODY")

    var COMPE_GUEST_NAME: String? by bindNullableString("COMPE_GUEST_NAME")

    var COMPE_GUEST_ID: String? by bindNullableString("COMPE_GUEST_ID")

    var PREF_SCORE_ANALYSIS_VERSION: String? by bindNullableString("PREF_SCORE_ANALYSIS_VERSION")

    var PREF_SNS_LOGIN_DONE: Boolean by bindBoolean("PREF_SNS_LOGIN_DONE", true)

    var PREF_LOGIN_URL: String? by bindNullableString("PREF_LOGIN_URL")

    var PREF_SETTING_BALL_MAKER_NAME: String? by bindNullableString("PREF_SETTING_BALL_MAKER_NAME")

    var PREF_SETTING_BALL_NAME: String? by bindNullableString("PREF_SETTING_BALL_NAME")

    /**
     * GOOGLE_PLAY_DIALOG_KEEP is given 5, while the date-like Long entries below are given 0.
     */
    var GOOGLE_PLAY_DIALOG_KEEP: Long by bindLong("GOOGLE_PLAY_DIALOG_KEEP", 5)

    var SCORE_UP_CURRENT_DATE: Long by bindLong("SCORE_UP_CURRENT_DATE", 0)

    var SAIEN_CURRENT_DATE: Long by bindLong("SAIEN_CURRENT_DATE", 0)

    var COURSE_EXPRIXE_DATE: Long by bindLong("COURSE_EXPRIXE_DATE", 0)

    var GEAR_RANKING_DATE_TIME: Long by bindLong("GEAR_RANKING_DATE_TIME", 0)

    var GEAR_TAB_OPEN: Int by bindInt("GEAR_TAB_OPEN", 0)

    var SAIEN_CURRENT_ALBATROSS_COUNT: Int by bindInt("SAIEN_CURRENT_ALBATROSS_COUNT", 0)

    /**
     * The tooltip entries are Int counters rather than Boolean flags, each given 0.
     */
    var IS_SHOW_TOOLTIP_SCORE_DETAIL: Int by bindInt("IS_SHOW_TOOLTIP_SCORE_DETAIL", 0)

    var IS_SHOW_TOOLTIP_LEADERBOARD_DETAIL: Int by bindInt("IS_SHOW_TOOLTIP_LEADERBOARD_DETAIL", 0)

    var IS_SHOW_TOOLTIP_HIDDEN_HOLE: Int by bindInt("IS_SHOW_TOOLTIP_HIDDEN_HOLE", 0)

    var VERSION_CODE: Int by bindInt("VERSION_CODE", 0)

}
