/*
 * Keeps the app's persisted state in one private SharedPreferences file, exposed as delegated var
 * properties of AppSharedPreferences whose reads and writes go straight to that file. Each
 * property's key is its own name unless a key is passed. Boolean, Int, Long and String values go
 * through the matching PreferenceDelegate classes, and object values become JSON text through Gson
 * via the json extension. The class keeps no copy of any value: every get reads SharedPreferences
 * and every set is an apply, so instances over the same SharedPreferences object see each other's
 * writes. The file also declares generic delegate builders that take getter and setter lambdas,
 * and a group of string constants.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.entity.localfile.ResumeGolfCourseInfo
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapCarryInstrumentation
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapOperationStatus
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapPinPosition
import jp.co.fennevo.reserve.score.entity.localfile.ResumeMapStatus
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point
import jp.co.fennevo.reserve.score.repository.xmlparser.Allows
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel
import jp.co.fennevo.reserve.score.viewmodel.scorecard.InputScoreCardSetting
import kotlin.Triple
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Builds a delegate that keeps the value as a JSON string under key, or under the property name
 * when key is null. It makes a new Gson for every read and write, and type tells Gson which class
 * to rebuild on read.
 */
fun <T> SharedPreferences.json(type: Class<T>, key: String? = null) : ReadWriteProperty<Any, T> {
    return object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val keyName = key ?: property.name
            // A missing key gives null from getString, so the let is skipped and that null goes
            // through the unchecked cast to T. AppSharedPreferences.json passes a nullable T, so
            // its properties read null until written.
            return getString(keyName, null)?.let { Gson().fromJson(it, type) } as T
        }

        /**
         * Gson turns a null value into the text "null" and stores it, so the key stays present
         * after clearing. Reading that text back through fromJson yields null again.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            edit().putString(key ?: property.name, Gson().toJson(value)).apply()
        }
    }
}

/**
 * Builds a delegate from a getter and a setter written as SharedPreferences and Editor extension
 * lambdas, with the key defaulting to the property name. For example, with defaultValue 7, getter
 * { k, d -> getInt(k, d) } and setter { k, v -> putInt(k, v) }, a property named count reads
 * getInt("count", 7) and writes through putInt followed by apply.
 */
fun <T : Any> SharedPreferences.delegate(defaultValue: T, key: String?, getter: SharedPreferences.(key: String, default: T) -> T?, setter: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor): ReadWriteProperty<Any, T> {
    return object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // The getter may return null, and the elvis turns that into defaultValue, so the
            // property type stays non-null.
            return getter(key ?: property.name, defaultValue) ?: defaultValue
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            edit().setter(key ?: property.name, value).apply()
        }
    }
}

/**
 * Like delegate, but the property is nullable. The setter only ever receives non-null values,
 * because assigning null removes the key instead.
 */
fun <T> SharedPreferences.nullableDelegate(defaultValue: T?, key: String?, getter: SharedPreferences.(key: String, default: T?) -> T?, setter: SharedPreferences.Editor.(key: String, value: T) -> SharedPreferences.Editor): ReadWriteProperty<Any, T?> {
    return object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            val keyName = key ?: property.name
            // The contains check means the getter runs only for a stored key; with no key the
            // default is returned directly. With default "x", assigning null removes the key and
            // the next read gives "x", not null.
            return if (contains(keyName)) {
                getter(keyName, defaultValue)
            } else {
                defaultValue
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            val keyName = key ?: property.name
            value?.let {
                edit().setter(keyName, it).apply()
            } ?: run {
                edit().remove(keyName).apply()
            }
        }
    }
}

/**
 * Property names are the stored keys: renaming any var below moves it to a new key, so it reads
 * its default while the old value stays in the file under the old name. prefs is a constructor
 * property, so it is set before the property initializers that build delegates over it. Passing
 * another SharedPreferences makes every property use that one.
 */
class AppSharedPreferences(
    val prefs: SharedPreferences =
        Utilities.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
) {
    /**
     * Because the file name is a constant, every instance built with the default prefs reads and
     * writes the same file.
     */
    companion object {
        /**
         * The file is opened by this name in private mode. Each key is the property's own name.
         */
        private const val PREFERENCE_NAME = "GDO.SCOREAPPS.prefs"
    }

    var patch3930LastRunDate by long(default = 0L)
    var patch3930Finished2 by boolean(default = false)
    var patch3930Finished by boolean(default = false)
    /**
     * Gson is given only the raw Triple class, so on read each component comes back as whatever
     * Gson builds from its JSON form, not as the type it was written with. The property reads null
     * until something is stored.
     */
    var GLX_TOKEN by json(
        valueClass = Triple::class.java
    )

    var IS_CORRECTED_SCOREBANK_IDX by boolean(false)
    var COURSEMAP_DEBUG_VIEW_MODE by int(0)
    var FRIENDLIST_DIALOG_CHECKED by boolean(false)
    var ON_INITIAL_INSTALL_OR_UPDATE by boolean(false) //初回起動、アプリアップデート時にtrueになる。

    var PREF_SHOWING_HIDDEN_HOLES by boolean(false) //ベストスコア入力モードでの表示ホールがNormal or 完全Hidden or LeaderBoard

    /**
     * Unlike the flags around it, a json property has no default and reads null until first
     * assigned.
     */
    var SCORE_PHOTO_FRAME_CONDITION by json(
        valueClass = ScorePhotoViewModel.FrameType::class.java
    )

    var SCORE_PHOTO_FONTCOLOR_IS_WHITE by boolean(default = true)
    var SCORE_PHOTO_IS_DISPLAY_TEE_NAME by boolean(default = true)
    var SCORE_PHOTO_IS_DISPLAY_TEE_MARKER by boolean(default = true)
    var SCORE_PHOTO_TEE_COLOR_SELECTE by int(default = 0)
    var PREF_SETTING_BALL_ID by int(default = 0)
    var PREF_BALL_EXTRA_FROM by int(default = 0)
    var PREF_KEY_AGREE_GDPR by boolean(default = false)
    var SCORE_BANK_HOLE_ID_NO_EXTRA by int(default = -1)
    var GEAR_RANKING_PREF_ALREADY_SETTING by boolean(default = false)
    var GEAR_RANKING_PREF_ALREADY_SPLASH_HEART by boolean(default = false)
    var GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING by boolean(default = false)
    var GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT by boolean(default = false)
    var PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE by boolean(default = false)
    var CURRENT_INPUT_METHOD_IS_NUMBER by boolean(default = true)
    var HOLE_INPUT_COMPLET by boolean(default = false) //次のH入力に自動遷移させるかどうか
    var INPUT3_MAP_SHOW_TUTORIAL_DIALOG by boolean(default = true)
    var LB_PREF_SCORE_CHANGE by int(0) //前のキャイシでのリーダーボードのスコア入力モード0：自分、1：他人
    var LB_PREF_RANK_TYPE by int(1) //前のキャイシでのリーダーボードのランキング対象0：コンペ参加者、1：プレー参加者
    var TEE_NO by int(-1)
    /******スコアバンクリスト使用プリファレンス  start********/
    var SCORE_BANK_GC_IDX_EXTRA by int(-1)     // 各シェアードプリファレンス用ゴルフコースID格納
    /******スコアバンクリスト使用プリファレンス  end********/

    /******リーダーボード　一覧切り替え   start********/
    var PREF_SETTING_SHOW_TOTAL_SCORE by int(default = 1) //Score
    var GEAR_RANKING_PREF_SEX by int(0)   //性別プリファレンス    0男1女
    var GEAR_RANKING_PREF_LAST_SELECTED_GENRE by int(0) //0はNO GENRE　選択のカテゴリーID
    var IS_SHOW_TOOLTIP_INPUT2HDCP by int(0) //0:false 1:true
    var SCORE_BANK_FREE_SCORE_NO by int(1) //radio button index, start from 1

    /**
     * These are four separate keys, each read as -1 until written, and setting one leaves the
     * others unchanged.
     */
    var CURRENT_HOLE_INPUT by int(-1) //H入力ページ表示する
    var CURRENT_HOLE_INPUT_MEM1 by int(-1) //H入力ページ表示する
    var CURRENT_HOLE_INPUT_MEM2 by int(-1) //H入力ページ表示する
    var CURRENT_HOLE_INPUT_MEM3 by int(-1) //H入力ページ表示する
    /**
     * These four read 1 when absent, whereas PREF_SETTING_SHOW_USERSCORE and MEMBER1 to MEMBER3
     * further down read 0. The names differ, so they are separate keys.
     */
    var PREF_SETTING_SHOW_TOTAL_USER by int(default = 1)
    var PREF_SETTING_SHOW_TOTAL_MEMBER1 by int(default = 1)
    var PREF_SETTING_SHOW_TOTAL_MEMBER2 by int(default = 1)
    var PREF_SETTING_SHOW_TOTAL_MEMBER3 by int(default = 1)

    /******リーダーボード　一覧切り替え   end********/


    var IS_SHOW_TOOLTIP_DUPLICATE by int(0)

    var IS_SHOW_TOOLTIP_HIDDEN_HOLE by int(0)

    var IS_SHOW_TOOLTIP_LEADERBOARD_DETAIL by int(0)

    var IS_SHOW_TOOLTIP_SCORE_DETAIL by int(0)
    /******スコアアップ使用プリファレンス  start********/
    var SAIEN_CURRENT_ALBATROSS_COUNT by int(default = 0)
    /******スコアアップ使用プリファレンス  end********/
    var VERSION_CODE by int(default = -1)
    /**
     * This property never reads null. While the key is absent it gives "", and assigning null
     * removes the key, which brings back "".
     */
    var PREF_SETTING_BALL_NAME by nullableString(default = "")
    var PREF_SETTING_BALL_MAKER_NAME by nullableString(default = "")
    /**
     * With no default, this reads null until set, and assigning null deletes the key rather than
     * storing anything.
     */
    var PREF_LOGIN_URL by nullableString()
    var PREF_SNS_LOGIN_DONE by boolean(default = false)
    var PREF_SCORE_ANALYSIS_VERSION by nullableString("0")  //フリープレーorコンペ
    var COMPE_GUEST_ID by nullableString()
    var COMPE_GUEST_NAME by nullableString()
    var LEADER_BOARD_BODY by nullableString()
    var PREF_AUTH_GA_UUID by nullableString(default = "")
    var PREF_AUTH_GA_MBID by nullableString(default = "")
    var IS_LOGIN_LOG by boolean(false)
    var GEAR_UPDATE by nullableString()
    /**
     * string() properties are non-null: this reads "0" until written. Since the type is String,
     * the key can be overwritten but not removed through the property.
     */
    var GEAR_RANKING_PREF_AGE by string("0")       //年齢プリファレンス
    var GEAR_RANKING_PREF_SCORE by string("0")     //スコアプリファレンス
    var COURSE_ACCESS_TOKEN by nullableString()
    var COURSE_REFRESH_TOKEN by nullableString()
    var GEAR_TAB_OPEN by int(0)
    var GEAR_RANKING_DATE_TIME by long(-1L)
    var CURRENT_PLAYING_DUPLICATE_NAME by nullableString()
    var CURRENT_PLAYING_DUPLICATE_SCORES by nullableString()
    var MY_NAME by nullableString(default = "")
    var USER_ID by nullableString()
    var LOGIN_NAME by nullableString(default = "")
    var COURSE_EXPRIXE_DATE by long(0L)  //コース検索済みユーザーかどうかDate
    var SAIEN_CURRENT_DATE by long(0L)
    var SCORE_UP_CURRENT_DATE by long(default = -1L)
    var GOOGLE_PLAY_DIALOG_KEEP by long(default = 0L)
    var SHOULD_SHOW_GRAPH_BASE_LINE by boolean(default = true)
    var DISPLAY_GRAPH_BASE_LINE_TYPE by int(0)
    /**
     * Reads 100 until a different target is stored.
     */
    var GRAPH_BASE_LINE_TARGET_SCORE by int(100)
    var VERSION_NAME by nullableString("0")
    var IS_SHOW_LOCATION_MODE_CHANGE_DIALOG by boolean(default = true)

    //Google地図関連
    var COURSE_MAP_RESUME_PIN_POSITION_INFO by json(
        valueClass = ResumeMapPinPosition::class.java
    )

    var COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO by json(
        valueClass = ResumeMapCarryInstrumentation::class.java
    )

    var COURSE_MAP_RESUME_GOLFCOURSE_INFO by json(
        valueClass = ResumeGolfCourseInfo::class.java
    )

    /**
     * Each of these course-map values is a whole object written as one JSON string. Every read
     * returns a fresh copy built by Gson, so changing a field of the returned object stores
     * nothing until the object is assigned back.
     */
    var COURSE_MAP_RESUME_MAP_STATUS by json(valueClass = ResumeMapStatus::class.java)

    var COURSE_MAP_OPERATION_STATUS by json(
        valueClass = ResumeMapOperationStatus::class.java
    )

    // Input3とInput4画面ではカートの引き継ぎ、カーソルの引き継ぎ機能はない

    var COURSE_MAP_RESUME_PIN_POSITION_INFO_INPUT_SCORE by json(
        valueClass = ResumeMapPinPosition::class.java
    )

    /**
     * This property and the others ending in _INPUT_SCORE use their own keys. State saved for them
     * never overwrites the same-typed COURSE_MAP_ values above.
     */
    var COURSE_MAP_RESUME_CARRY_INSTRUMENTATION_INFO_INPUT_SCORE by json(
        valueClass = ResumeMapCarryInstrumentation::class.java
    )

    var COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE by json(
        valueClass = ResumeGolfCourseInfo::class.java
    )

    var COURSE_MAP_RESUME_MAP_STATUS_INPUT_SCORE by json(
        valueClass = ResumeMapStatus::class.java
    )

    var COURSE_MAP_OPERATION_STATUS_INPUT_SCORE by json(
        valueClass = ResumeMapOperationStatus::class.java
    )

    var COURSE_MAP_ELEVATION_CONFIRM by long(default = 0L) // 0の場合、未選択

    var COURSE_MAP_WHITE_LIST by json(
        valueClass = Allows::class.java
    )

    var LIST_PRODUCT_URL by nullableString(default = "")
    var CHECK_UPCOMING_COMPE_ROUND_DATE by long(default = 0L)
    var CHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME by long(default = 0L)
    var NOTIFICATION_LAST_TOUCH_DATE_TIME by long(default = 0L)
    var PRESENT_COUPON_LAST_TOUCH_DATE_TIME by long(default = 0L)
    var ROUND_FILTER_CONDITION by json(
        valueClass = RoundFilterCondition.FilterData::class.java
    )

    //スコアアップ　リッチコンテンツ
    var PREMIUM_ACCESS_CONDITIONS by json(
        valueClass = PremiumAccessConditions::class.java
    )

    // スコアカードの表示内容設定_スコア記録詳細に保持
    var SCORE_CARD_DISPLAY_PARAMS by json(
        valueClass = InputScoreCardSetting::class.java
    )

    // プッシュ通知の許可設定ページのOKCancelフラグ
    var PREF_PUSH_OK by boolean(default = true)

    // フリープレーのわ別表示を初回表示時に説明を表示するかどうか
    var BADGE_FIRST_START by boolean(default = false)

    // 地図の配色
    var COURSE_MAP_SELECTED_GREEN by boolean(default = true)

    // 地図のGPSキャリブレーション状態 falseがconfirmedに対してtrue
    var COURSE_MAP_GPS_MODE by boolean(default = false)
    // 地図の地形ハザード表示 true 表示する
    var COURSE_MAP_HAZARD_SHOW by boolean(default = false)

    // 地図のGreen種別中心も末端も
    var COURSE_MAP_GREEN_AREA by int(HoleModel.ToGreenType.CENTER.ordinal)

    // 地図の同心円表示種別 -2: h2 50%, -1: h2 whole, 0: 表示して無い, 1: h、2: h 50%
    var COURSE_MAP_CONCENTRICALLY_MODE by int(CourseMapInfoViewModel.ConcentricallyButton.None.ordinal)

    // 地図のLine表示種別　Sum or Diff or 表示しない
    var COURSE_MAP_LINE_MODE by int(CourseMapInfoViewModel.LineButtonEvent.LineToVisibleHideUserTapPoint.ordinal)

    // 地図のTee
    var COURSE_MAP_SELECTED_TEE by int(1)

    // 地図で表示中のGolfCourse、　HoleNumber、　編集フラグ
    var COURSE_MAP_GOLF_COURSE_MAP_PROPERTIES by json(
        valueClass = CourseMapViewModel.GolfCourseMapProperty::class.java
    )

    // 地図で保存している距離計算の基準になる変化行列
    var COURSE_MAP_GOLF_COURSE_MAP_MATRIX by json(
        valueClass = FloatArray::class.java
    )

    // 地図の選択点１
    var COURSE_MAP_USER_TAP_POINT1 by json(
        valueClass = Point::class.java
    )

    // 地図の選択点2
    var COURSE_MAP_USER_TAP_POINT2 by json(
        valueClass = Point::class.java
    )

    // 地図の選択点3
    var COURSE_MAP_USER_TAP_POINT3 by json(
        valueClass = Point::class.java
    )

    // 地図のTee Point
    var COURSE_MAP_TEE_POINT by json(
        valueClass = Point::class.java
    )

    // TOKEN_EXPIRE_TIMEが切れたフラグ
    var TOKEN_EXPIRE_IN_SPRASH by boolean(default = false)

    // GPS設定で利用ガイドの表示状態
    var gps_description_indicate by boolean(default = false)

    // スコアカードのデザイン
    var PREF_SCORE_SHARE_SELECTED_TYPE by int(R.id.layout_frame_type_a)
    var PREF_SCORE_SHARE_IMAGE_DEGREES by int(0)
    var PREF_SCORE_SHARE_SELECTED_FONT_W by boolean(true)
    var PREF_SCORE_SHARE_PINCH_VIEW by boolean(true)
    /***** スコアカードのデザイン END *****/

    var CURRENT_PLAYING_SCORE_BANK_TYPE by int(-1)              //下３文字は、SHEMS_COMPE_TYPEに準拠
    var CURRENT_PLAYING_COURSE_ID by int(-1)
    var CURRENT_PLAYING_SCORE_BANK_COMPE_CODE by nullableString()
    var PREF_SETTING_SHOW_USERSCORE by int(default = 0)
    var PREF_SETTING_SHOW_MEMBER1 by int(default = 0)
    var PREF_SETTING_SHOW_MEMBER2 by int(default = 0)
    var PREF_SETTING_SHOW_MEMBER3 by int(default = 0)
    var PREF_SETTING_INPUT_VIEW by int(default = 0)
    var CURRENT_PLAYING_ROUND_DATE by long(-1L)           //プレーの開始日付
    var PRESENT_DATE_TIME by long(-1L)                    //プレゼントのクーポンIDをOpenDate・通知日に応じて取得する
    var PREFERENCE_FLAG_WARNING_MESSAGE by nullableString(default = "")
    var CURRENT_PLAYING_SCORE_BANK_COMPE_OWNER by nullableString()
    var MODE_EDIT by boolean(false)                     //スコアバンクでの編集ボタンの挙動
    var PRESENT_FIRST_START by boolean(default = true)  //プレゼント画面にて
    var SCORE_FILTER_ACTIVE_MENU by int(default = 0)    //スコアフィルター画面でアクティブな日付範囲メニューを覚える
    var PREFERENCE_FLAG_WARNING_SYNC by boolean(false)  //スコアブック開いたときにスコアデータの同期ダイアログを出す
    var START_FROM_TABHOST by boolean(false)             //出所５
    /**
     * public is Kotlin's default visibility, so these four are no more visible than the unmarked
     * properties around them.
     */
    public var START_FROM_TOP_SCREEN by boolean(false)   //出所９
    public var START_FROM_GEAR_TAB by int(-1)             //出所１
    public var START_FROM_NOTIFICATION by boolean(false) //出所３
    public var START_FROM_SCOREUP by boolean(false) //出所３
    var START_FROM_BADGE_LIST by boolean(false)          //出所４
    var GEAR_RANKING_FIRST_START by boolean(false)
    var BOOKING_SUGGEST_FIRST_START by boolean(true)
    var BOOKING_SUGGEST_DOWNLOAD_CLICK by boolean( false)
    var START_FROM_INPUT4_EXTRA by boolean(false)
    var SCORE_CARD_DIALOG_NOTE by boolean(false)
     //アプリオープン後に初めてコンペの同期をとったかどうか
    var IS_SYNC_NOW by boolean(default = false)
    var PREF_SCORE_SHARE_DISPLAYED by boolean(default = false)// スコアカードのデザイン
    /**
     * Lower-case names are used as keys exactly as written, so this is stored under pref_has_news
     * and the next one under editMode.
     */
    var pref_has_news by boolean(default = false)
    var editMode by boolean(default = false)// スコアカードの編集モード
    var COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE by boolean(default = false)     //初回ダイアログ表示完了フラグ
    var COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP by boolean(default = false)     //初回ダイアログ表示完了フラグ
    var COMPE_HDCP_DIALOG_CHECKED_LOCK by boolean(default = false)     //ハンディキャップ入力画面初回ダイアログ表示完了フラグ
    var COMPE_HDCP_CH_SHOW_MEMBER_SELECT by boolean(default = true)     //メンバー選択画面を出す場合
    var COMPE_HDCP_CH_SHOW_MEMBER_DELETE by boolean(default = true)     //メンバー選択画面を出す場合
    var SCORE_CARD_DIALOG_SHOW by boolean(default = false)     //スコアカード終了確認ダイアログ表示フラグ
    var GOOGLE_PLAY_DIALOG_NOTE by boolean(default = true)     //Google Playの購入への同意確認ダイアログを再度表示させないためのチェックボックスの保持(true:チェック無し false:チェック済み)
    var HOLE_SCORE_COMPLETE by boolean(default = true)     //ホールスコア入力訂正時に変更したホールのトータルデータが変更されなかった場合、画面の再表示をさせない
    var START_FROM_COMPE by boolean(default = false)        //コンペリストで取得した値を判断するフラグ
    var FRIEND_LIST_SWITCH_FLAG by boolean(default = true)  //フレンドリストで自分とフォロワーを表示、フォロワーと表示を切り替え
    var FRIEND_LIST_DL_SWITCH_DISPLAY by boolean(default = true) // フレンドリストでダイレクトログインまたは友だちページを経由したか
    var COMPE_FIRST_START by boolean(true)                   //コンペ機能を使う
    var COMPE_PEORIA_RULE by boolean(true)                   //ペリアステーブルフォード用ルール
    var COMPE_NET_RANKING by boolean(false)                   //ネットスコアを使用するか
    var COMPE_DOUBLE_CUT by boolean(false)  //ダブルカット
    var COMPE_HDCP_MAX36 by boolean(false)        //ログイン時にハンディキャップ36以上に「36」丸めを提示するか否か（true:提示しない、false:提示する）
    var ANALYSIS_HDCP_LOGIN_CHECKED by boolean(false)      // スコア分析用にHdcpLoginが行なわれているかどうかをチェックする
    var SCORE_UP_FIRST_START by boolean(default = false)
    var COURSE_MAP_SHOW_TUTORIAL_DIALOG by boolean(default = true)
    var SHOW_NEED_PREMIUM_PLAN by boolean(default = false)
    var SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE by boolean(default = false)
    var SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE by boolean(default = false)
    var IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP by boolean(default = true)
    var SKIP_COURSE_MAP_UPDATE by boolean(default = false)
    var SCORE_DETAIL_PAR_YARD_RESET_FLG by boolean(false)

    /*
     * The delegates below map onto the *PreferenceDelegate classes of this folder; a null key
     * means the property's own name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun boolean(default: Boolean = false, key: String? = null) =
        BooleanPreferenceDelegate(prefs, key, default) as ReadWriteProperty<Any, Boolean>

    /**
     * IntPreferenceDelegate is typed over Any?, so it is cast to ReadWriteProperty<Any, Int>. The
     * cast is unchecked because generics are erased, and reads stay Int because getInt returns
     * one. An absent key reads the given default; for example, LB_PREF_RANK_TYPE reads 1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun int(default: Int = 0, key: String? = null) =
        IntPreferenceDelegate(prefs, key, default) as ReadWriteProperty<Any, Int>

    /**
     * Follows the same pattern over getLong and putLong. For example, GEAR_RANKING_DATE_TIME reads
     * -1 while its key is absent, and then whatever was last assigned.
     */
    @Suppress("UNCHECKED_CAST")
    private fun long(default: Long = 0L, key: String? = null) =
        LongPreferenceDelegate(prefs, key, default) as ReadWriteProperty<Any, Long>

    /**
     * StringPreferenceDelegate falls back to the default when getString gives null, so these
     * properties never read null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun string(default: String = "", key: String? = null) =
        StringPreferenceDelegate(prefs, key, default) as ReadWriteProperty<Any, String>

    /**
     * NullableStringPreferenceDelegate takes the key first and the preferences second, unlike the
     * other delegate classes, and the positional arguments here follow that order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nullableString(default: String? = null, key: String? = null) =
        NullableStringPreferenceDelegate(key, prefs, default) as ReadWriteProperty<Any, String?>

    /** Stored as JSON; null reads back as null. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> json(valueClass: Class<T>, key: String? = null): ReadWriteProperty<Any, T?> =
        prefs.json(valueClass as Class<T?>, key)
}

/**
 * These are plain string values at file level. No delegate in this class reads them, and none of
 * their values equals a property name above.
 */
const val ANALYSIS_BEST_SCORE = "B_SCORE"
const val ANALYSIS_ALL_ROUND = "A_ROUND"
const val ROUNDLIST_IS_OPEN = "ROUNDLIST_IS_OPEN"
const val ROUNDLIST_RELOAD_GC = "ROUNDLIST_RELOAD_GC"
const val ROUNDLIST_ROUND_ARRAY_KEY =  "ROUND_LIST_ROUND_ARRAY_KEY"

// floor
const val MAP_TUTORIAL_FLOOR_1 = "FLOOR_1"
const val MAP_TUTORIAL_FLOOR_1_ERROR = "FLOOR_1_ERROR"
const val MAP_TUTORIAL_FLOOR_1_LANDSCAPE = "FLOOR_1_LANDSCAPE"
const val MAP_TUTORIAL_FLOOR_2 = "FLOOR_2"
const val MAP_TUTORIAL_FLOOR_3 = "FLOOR_3"
const val MAP_TUTORIAL_FLOOR_4 = "FLOOR_4"
const val MAP_TUTORIAL_FLOOR_5 = "FLOOR_5"
const val MAP_TUTORIAL_FLOOR_5_ERROR = "FLOOR_5_ERROR"
const val MAP_TUTORIAL_FLOOR_5_LANDSCAPE = "FLOOR_5_LANDSCAPE"
const val MAP_TUTORIAL_FLOOR_6 = "FLOOR_6"

// error
const val MAP_RESPONSE_ERROR_COUNT = "MAP_RESPONSE_ERROR_COUNT"

// shot count
const val MAP_SHOT_COUNT = "MAP_SHOT_COUNT"
const val TEE_MARK_SHOT_COUNT = "TEE_MARK_SHOT_COUNT"
