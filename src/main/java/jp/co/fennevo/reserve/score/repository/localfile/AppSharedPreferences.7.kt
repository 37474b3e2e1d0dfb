/*
 * Gives the app one object whose properties are persisted settings and resume state, each declared
 * as a Kotlin property delegate from PreferenceProperties that takes a string key and a default
 * value. Reading or assigning a property goes through the delegate's getValue or setValue, so the
 * class itself keeps no backing field for the data. The typed helpers divide the values by storage
 * form: Boolean, Int, Long, FloatArray, and a JSON form for data classes such as resume records,
 * filters and map points. The delegate receives only the key string, not the property name, so the
 * two can differ without affecting storage. The float-array default for the map matrix is nine
 * values forming a 3x3 identity matrix.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapCarryInstrumentation
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapOperationStatus
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapPinPosition
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapStatus
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.repository.xmlparser.Allows
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel
import jp.co.fennevo.reserve.score.viewmodel.scorecard.InputScoreCardSetting

/**
 * The class takes no constructor arguments and declares no methods; every member is a delegated
 * var, so adding a setting means adding one more delegated property with its own key and default.
 */
class AppSharedPreferences {

    /**
     * The tool mode is stored as CourseMapToolMode.NONE.ordinal, an Int position in the enum, so
     * reordering constants or inserting them before NONE would change which mode a stored number
     * stands for.
     */
    var COURSE_MAP_OPERATION_STATUS: ResumeMapOperationStatus by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_OPERATION_STATUS",
        ResumeMapOperationStatus(
            ResumeMapStatus(
                CourseMapToolMode.NONE.ordinal
            )
        )
    )

    /**
     * Six positional arguments form the default pin position: zeros with a null third field; the
     * copy nested in the INPUT_SCORE operation status below uses 1 as its first argument instead.
     */
    var COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE: ResumeMapPinPosition by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE",
        ResumeMapPinPosition(
            0,
            0,
            null,
            0,
            0,
            0
        )
    )

    /**
     * The default carry record passes thirteen arguments in order: two Ints, null, six Doubles,
     * three Ints and a trailing null, so any change to the ResumeMapCarryInstrumentation
     * constructor order must be matched here and in the operation-status default below.
     */
    var COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE: ResumeMapCarryInstrumentation by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE",
        ResumeMapCarryInstrumentation(
            0,
            0,
            null,
            0.0.toDouble(),
            0.0.toDouble(),
            0.0.toDouble(),
            0.0.toDouble(),
            0.0.toDouble(),
            0.0.toDouble(),
            0,
            0,
            0,
            null
        )
    )

    /**
     * Both strings of the default course info are empty.
     */
    var COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE: ResumeGolfCourseInfo by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE",
        ResumeGolfCourseInfo(
            "",
            ""
        )
    )

    /**
     * Only this default relies on ResumeMapStatus's own parameter defaults, while both
     * operation-status defaults pass NONE's ordinal explicitly.
     */
    var COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE: ResumeMapStatus by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE",
        ResumeMapStatus()
    )

    /**
     * This default builds a full operation status with named arguments for pin, carry and course
     * info; its pin and carry records begin with 1 where the standalone defaults above begin with
     * 0, so the two sets of resume data do not share default values.
     */
    var COURSE_MAP_OPERATION_STATUS_INPUT_SCORE: ResumeMapOperationStatus by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_OPERATION_STATUS_INPUT_SCORE",
        ResumeMapOperationStatus(ResumeMapStatus(
                CourseMapToolMode.NONE.ordinal),
                resumeMapPinPosition = ResumeMapPinPosition(1,0,null, 0, 0, 0),
                resumeMapCarryInstrumentation = ResumeMapCarryInstrumentation(1,0,null, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, null),
                resumeGolfCourseInfo = ResumeGolfCourseInfo("","")
                )
    )

    /**
     * A Long value whose delegate is given 0 as its default.
     */
    var COURSE_MAP_ELEVATION_CONFIRM by PreferenceProperties.getLongPreference(
        "COURSE_MAP_ELEVATION_CONFIRM",
        0
    )

    // 許可リスト
    var COURSE_MAP_WHITE_LIST by PreferenceProperties.getJsonPreference(
        "COURSE_MAP_WHITE_LIST",
        Allows(0, 0, 0, null)
    )

    // スプラッシュでトークン判定し期限切れだった場合はトークンのリフレッシュ処理を投げるためのフラッグ
    var TOKEN_EXPIRE_IN_SPRASH by PreferenceProperties.getBooleanPreference("TOKEN_EXPIRE_IN_SPRASH", false)

    /**
     * This property and the three LAST_TOUCH properties below are Long values with 0 as their
     * default, each under its own key.
     */
    var CHECK_UPCOMING_COMPE_ROUND_DATE by PreferenceProperties.getLongPreference(
        "CHECK_UPCOMING_COMPE_ROUND_DATE",
        0
    )

    var CHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME by PreferenceProperties.getLongPreference(
        "CHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME",
        0
    )

    var NOTIFICATION_LAST_TOUCH_DATE_TIME by PreferenceProperties.getLongPreference(
        "NOTIFICATION_LAST_TOUCH_DATE_TIME",
        0
    )
    var PRESENT_COUPON_LAST_TOUCH_DATE_TIME by PreferenceProperties.getLongPreference(
        "PRESENT_COUPON_LAST_TOUCH_DATE_TIME",
        0
    )



    /**
     * スコア一覧のフィルター条件
     */
    var ROUND_FILTER_CONDITION: RoundFilterCondition.FilterData by PreferenceProperties.getJsonPreference(
        "ROUND_FILTER_CONDITION",
        RoundFilterCondition.FilterData(
            "",
            "",
            ""
        )
    )

    /**
     * The default conditions are built from null and 0.
     */
    var PREMIUM_ACCESS_CONDITIONS: PremiumAccessConditions by PreferenceProperties.getJsonPreference(
        "PREMIUM_ACCESS_CONDITIONS",
        PremiumAccessConditions(null,0)
    )

    //スコアカードの現在設定値
    var SCORE_CARD_DISPLAY_PARAMS: InputScoreCardSetting by PreferenceProperties.getJsonPreference(
        "SCORE_CARD_DISPLAY_PARAMS",
        InputScoreCardSetting()
    )

    /**
     * A Boolean with a false default, like most flags here; COURSE_MAP_HAZARD_SHOW is the only one
     * that defaults to true.
     */
    var PREF_PUSH_OK: Boolean by PreferenceProperties.getBooleanPreference ("PREF_PUSH_OK",false)

    // バッチを一度表示したか(初回表示フラグ)
    var BADGE_FIRST_START: Boolean by PreferenceProperties.getBooleanPreference ("BADGE_FIRST_START",false)

    var COURSE_MAP_SELECTED_GREEN: Boolean by PreferenceProperties.getBooleanPreference ("COURSE_MAP_SELECTED_GREEN",false)

    // コースマップGPSモード
    var COURSE_MAP_GPS_MODE: Boolean by PreferenceProperties.getBooleanPreference ("COURSE_MAP_GPS_MODE",false)

    // コースマップハザードアイコン表示モード
    var COURSE_MAP_HAZARD_SHOW: Boolean by PreferenceProperties.getBooleanPreference ("COURSE_MAP_HAZARD_SHOW",true)

    // コースマップ初期範囲
    var COURSE_MAP_GREEN_AREA: Int by PreferenceProperties.getIntPreference ("COURSE_MAP_GREEN_AREA", 0)
    // コースマップ同心円距離表示
    var COURSE_MAP_CONCENTRICALLY_MODE: Int by PreferenceProperties.getIntPreference ("COURSE_MAP_CONCENTRICALLY_MODE",0)
    // コースマップ方向線表示
    var COURSE_MAP_LINE_MODE: Int by PreferenceProperties.getIntPreference ("COURSE_MAP_LINE_MODE",0)
    /**
     * Unlike the three course map Int settings above, which default to 0, the selected tee
     * defaults to 1.
     */
    var COURSE_MAP_SELECTED_TEE: Int by PreferenceProperties.getIntPreference ("COURSE_MAP_SELECTED_TEE",1)

    // コースマップビットマップの情報
    var COURSE_MAP_GOLF_COURSE_MAP_PROPERTIES: CourseMapViewModel.GolfCourseMapProperty by PreferenceProperties.getJsonPreference ("COURSE_MAP_GOLF_COURSE_MAP_PROPERTIES",
        CourseMapViewModel.GolfCourseMapProperty())

    // コースマップビットマップのマトリックス
    var COURSE_MAP_GOLF_COURSE_MAP_MATRIX: FloatArray by PreferenceProperties.getFloatArrayPreference("COURSE_MAP_GOLF_COURSE_MAP_MATRIX", floatArrayOf(1.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,1.0f))

    //コースマップユーザータップラインの座標
    var COURSE_MAP_USER_TAP_POINT1: Point by PreferenceProperties.getJsonPreference("COURSE_MAP_USER_TAP_POINT1", Point(0.0f,0.0f))
    /**
     * POINT2 and POINT3 each get their own Point(0.0f,0.0f) default object and key, so the tap
     * points are stored and read independently.
     */
    var COURSE_MAP_USER_TAP_POINT2: Point by PreferenceProperties.getJsonPreference("COURSE_MAP_USER_TAP_POINT2", Point(0.0f,0.0f))
    /**
     * The third tap point follows the same pattern, with a separate key.
     */
    var COURSE_MAP_USER_TAP_POINT3: Point by PreferenceProperties.getJsonPreference("COURSE_MAP_USER_TAP_POINT3", Point(0.0f,0.0f))


    //コースマップ　ティー座標を保持
    var COURSE_MAP_TEE_POINT: Point by PreferenceProperties.getJsonPreference("COURSE_MAP_TEE_POINT", Point(0.0f,0.0f))

    //GPS説明アイコンが出力されたか
    var gps_description_indicate by PreferenceProperties.getBooleanPreference("gps_description_indicate",false)


    /**
     * Defaults to 1, like COURSE_MAP_SELECTED_TEE.
     */
    var PREF_SCORE_SHARE_SELECTED_TYPE: Int by PreferenceProperties.getIntPreference("PREF_SCORE_SHARE_SELECTED_TYPE", 1)

}
