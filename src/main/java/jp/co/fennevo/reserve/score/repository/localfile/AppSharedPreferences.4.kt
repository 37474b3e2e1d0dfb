/*
 * Gathers the app's flags, counters, token and display choices into one object backed by a single
 * SharedPreferences file. Each property is delegated to a Boolean, Int, Long, enum or access-token
 * preference delegate. That delegate receives the shared prefs instance, a key string from the
 * companion object and a default, so property access goes through it rather than through fields of
 * this class. Instances keep no state of their own beyond prefs, so two instances built on the
 * same file share the same underlying storage.
 */
package jp.co.fennevo.reserve.score.repository.localfile

import android.content.Context
import android.content.SharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel
import kotlin.Triple

/**
 * The prefs parameter lets a caller pass its own SharedPreferences. When it is omitted, the
 * default is evaluated on each construction by calling Utilities.getContext() and opening the
 * named file in private mode, so that context must be available before this class is instantiated.
 */
class AppSharedPreferences(val prefs: SharedPreferences = Utilities.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)) {
    companion object {
        /**
         * Name of the preferences file; changing it opens a different file, so every value saved
         * under the old name stops being read.
         */
        private const val PREFERENCE_NAME = "GDO.SCOREAPPS.prefs"

        /**
         * The string values, not the constant names, are the stored keys. A constant can be
         * renamed freely, but editing its string makes its property fall back to the default on
         * existing installs. Each key must also stay unique within the file, or two properties
         * would share one entry.
         */
        private const val KEY_PATCH_3930_LAST_RUN_DATE = "patch3930LastRunDate"
        private const val KEY_PATCH_3930_FINISHED_2 = "patch3930Finished2"
        private const val KEY_PATCH_3930_FINISHED = "patch3930Finished"

        private const val KEY_GLX_SERVER_TOKEN = "GLX_TOKEN"
        private const val KEY_IS_CORRECTED_SCOREBANK_INDEX = "IS_CORRECTED_SCOREBANK_IDX"
        private const val KEY_CIRCUIT_COURSEMAP_DEBUG_VIEW_MODE = "COURSEMAP_DEBUG_VIEW_MODE"
        private const val KEY_FRIENDLIST_DIALOG_CHECKED = "FRIENDLIST_DIALOG_CHECKED"

        private const val PREF_ON_INITIAL_INSTALL_OR_UPDATE = "ON_INITIAL_INSTALL_OR_UPDATE"
        private const val PREF_SHOWING_HIDDEN_HOLES = "PREF_SHOWING_HIDDEN_HOLES"
        private const val PREF_SCORE_PHOTO_FRAME_CONDITION = "SCORE_PHOTO_FRAME_CONDITION"
        private const val PREF_SCORE_PHOTO_FONTCOLOR_IS_WHITE = "SCORE_PHOTO_FONTCOLOR_IS_WHITE"
        private const val PREF_SCORE_PHOTO_IS_DISPLAY_TEE_NAME = "SCORE_PHOTO_IS_DISPLAY_TEE_NAME"
        private const val PREF_SCORE_PHOTO_IS_DISPLAY_TEE_MARKER = "SCORE_PHOTO_IS_DISPLAY_TEE_MARKER"
        private const val PREF_SCORE_PHOTO_TEE_COLOR_SELECTE = "SCORE_PHOTO_TEE_COLOR_SELECTE"

        private const val PREF_KEY_AGREE_GDPR = "pref_flag_agree_GDPR"
        private const val GEAR_RANKING_PREF_ALREADY_SETTING = "GEAR_RANKING_PREF_ALREADY_SETTING"
        private const val GEAR_RANKING_PREF_ALREADY_SPLASH_HEART = "GEAR_RANKING_PREF_ALREADY_SPLASH_HEART"
        private const val GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING = "GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING"
        private const val GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT = "GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT"

        private const val PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE = "pref_flag_alert_confirm_course_change"

        private const val CURRENT_INPUT_METHOD_IS_NUMBER = "CURRENT_INPUT_METHOD_IS_NUMBER"
        private const val HOLE_INPUT_COMPLET = "HOLE_INPUT_COMPLET"

        private const val INPUT3_MAP_SHOW_TUTORIAL_DIALOG = "INPUT3_MAP_SHOW_TUTORIAL_DIALOG"
        private const val IS_SYNC_NOW = "IS_SYNC_NOW"

        private const val PREF_SCORE_SHARE_DISPLAYED = "PREF_SCORE_SHARE_DISPLAYED"
        private const val pref_has_news = "pref_has_news"

        private const val IS_LOGIN_LOG = "IS_LOGIN_LOG"

        private const val PREF_EDIT_MODE = "EDIT_MODE"

        private const val PREF_COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE = "COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE"
        private const val PREF_COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP = "COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP"
        private const val PREF_COMPE_HDCP_DIALOG_CHECKED_LOCK = "COMPE_HDCP_DIALOG_CHECKED_LOCK"

        private const val PREF_COMPE_HDCP_CH_SHOW_MEMBER_SELECT = "COMPE_HDCP_CH_SHOW_MEMBER_SELECT"
        private const val PREF_COMPE_HDCP_CH_SHOW_MEMBER_DELETE = "COMPE_HDCP_CH_SHOW_MEMBER_DELETE"
        private const val PREF_SCORE_CARD_DIALOG_SHOW = "PREF_SCORE_CARD_DIALOG_SHOW"
        private const val PREF_GOOGLE_PLAY_DIALOG_NOTE = "PREF_GOOGLE_PLAY_DIALOG_NOTE"

        private const val PREF_HOLE_SCORE_COMPLETE = "PREF_HOLE_SCORE_COMPLETE"

        private const val PREF_START_FROM_COMPE = "PREF_START_FROM_COMPE"
    }

    /**
     * Starts at 0 until written. The three patch properties are separate entries, and this class
     * enforces no order between setting them.
     */
    var patch3930LastRunDate: Long by LongPreference(prefs, KEY_PATCH_3930_LAST_RUN_DATE, 0)

    var patch3930Finished2: Boolean by BooleanPreference(prefs, KEY_PATCH_3930_FINISHED_2, false)

    var patch3930Finished: Boolean by BooleanPreference(prefs, KEY_PATCH_3930_FINISHED, false)

    // GLX token
    var GLX_TOKEN by AccessTokenPreference(prefs, KEY_GLX_SERVER_TOKEN, Triple("", 0.toLong(), 0.toLong()))

    var IS_CORRECTED_SCOREBANK_IDX by BooleanPreference(prefs, KEY_IS_CORRECTED_SCOREBANK_INDEX, false)
    /**
     * Int delegate with a default of 0; the property type is inferred from the delegate, so no
     * explicit type is written.
     */
    var COURSEMAP_DEBUG_VIEW_MODE by IntPreference(prefs, KEY_CIRCUIT_COURSEMAP_DEBUG_VIEW_MODE, 0)

    var FRIENDLIST_DIALOG_CHECKED by BooleanPreference(prefs, KEY_FRIENDLIST_DIALOG_CHECKED, false)

    var ON_INITIAL_INSTALL_OR_UPDATE by BooleanPreference(prefs, PREF_ON_INITIAL_INSTALL_OR_UPDATE, false)

    // Keys are qualified with Companion where a property of the same name would shadow them
    var PREF_SHOWING_HIDDEN_HOLES by BooleanPreference(prefs, Companion.PREF_SHOWING_HIDDEN_HOLES, false)

    /**
     * The enum delegate gets ScorePhotoViewModel.FrameType.SHOW_ALL as its default, which also
     * fixes the property's type to that enum.
     */
    var SCORE_PHOTO_FRAME_CONDITION by EnumPreference(prefs, PREF_SCORE_PHOTO_FRAME_CONDITION, ScorePhotoViewModel.FrameType.SHOW_ALL)
    var SCORE_PHOTO_FONTCOLOR_IS_WHITE by BooleanPreference(prefs, PREF_SCORE_PHOTO_FONTCOLOR_IS_WHITE, false)
    /**
     * Unlike most flags here, this one and the tee marker flag below default to true, so both
     * start true on a fresh install.
     */
    var SCORE_PHOTO_IS_DISPLAY_TEE_NAME by BooleanPreference(prefs, PREF_SCORE_PHOTO_IS_DISPLAY_TEE_NAME, true)
    var SCORE_PHOTO_IS_DISPLAY_TEE_MARKER by BooleanPreference(prefs, PREF_SCORE_PHOTO_IS_DISPLAY_TEE_MARKER, true)
    var SCORE_PHOTO_TEE_COLOR_SELECTE by IntPreference(prefs, PREF_SCORE_PHOTO_TEE_COLOR_SELECTE, 0)
    var PREF_KEY_AGREE_GDPR by BooleanPreference(prefs, Companion.PREF_KEY_AGREE_GDPR, false)

    var GEAR_RANKING_PREF_ALREADY_SETTING by BooleanPreference(prefs, Companion.GEAR_RANKING_PREF_ALREADY_SETTING, false)
    var GEAR_RANKING_PREF_ALREADY_SPLASH_HEART by BooleanPreference(prefs, Companion.GEAR_RANKING_PREF_ALREADY_SPLASH_HEART, false)
    var GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING by BooleanPreference(prefs, Companion.GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING, false)
    var GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT by BooleanPreference(prefs, Companion.GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT, false)

    /**
     * Another true default: callers that read this before any write get true.
     */
    var PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE by BooleanPreference(prefs, Companion.PREF_FLAG_ALERT_CONFIRM_COURSE_CHANGE, true)

    var CURRENT_INPUT_METHOD_IS_NUMBER by BooleanPreference(prefs, Companion.CURRENT_INPUT_METHOD_IS_NUMBER, true)

    var HOLE_INPUT_COMPLET by BooleanPreference(prefs, Companion.HOLE_INPUT_COMPLET, false)

    var INPUT3_MAP_SHOW_TUTORIAL_DIALOG by BooleanPreference(prefs, Companion.INPUT3_MAP_SHOW_TUTORIAL_DIALOG, true)

    //sync
    var IS_SYNC_NOW by BooleanPreference(prefs, Companion.IS_SYNC_NOW, false)

    var PREF_SCORE_SHARE_DISPLAYED by BooleanPreference(prefs, Companion.PREF_SCORE_SHARE_DISPLAYED, false)

    var pref_has_news by BooleanPreference(prefs, Companion.pref_has_news, false)

    var IS_LOGIN_LOG by BooleanPreference(prefs, Companion.IS_LOGIN_LOG, false)

    /**
     * The property name differs from its key constant, so the plain PREF_EDIT_MODE reference
     * resolves to the companion without qualification.
     */
    var editMode by BooleanPreference(prefs, PREF_EDIT_MODE, false)

    /**
     * These handicap dialog flags, and every flag down to GOOGLE_PLAY_DIALOG_NOTE, default to
     * true.
     */
    var COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE by BooleanPreference(prefs, PREF_COMPE_HDCP_DIALOG_CHECKED_BACK_DELETE, true)
    var COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP by BooleanPreference(prefs, PREF_COMPE_HDCP_DIALOG_CHECKED_BACK_HANDICAP, true)
    var COMPE_HDCP_DIALOG_CHECKED_LOCK by BooleanPreference(prefs, PREF_COMPE_HDCP_DIALOG_CHECKED_LOCK, true)

    var COMPE_HDCP_CH_SHOW_MEMBER_SELECT by BooleanPreference(prefs, PREF_COMPE_HDCP_CH_SHOW_MEMBER_SELECT, true)
    var COMPE_HDCP_CH_SHOW_MEMBER_DELETE by BooleanPreference(prefs, PREF_COMPE_HDCP_CH_SHOW_MEMBER_DELETE, true)

    var SCORE_CARD_DIALOG_SHOW by BooleanPreference(prefs, PREF_SCORE_CARD_DIALOG_SHOW, true)

    var GOOGLE_PLAY_DIALOG_NOTE by BooleanPreference(prefs, PREF_GOOGLE_PLAY_DIALOG_NOTE, true)

    /**
     * Defaults to false, unlike the block of true defaults above it.
     */
    var HOLE_SCORE_COMPLETE by BooleanPreference(prefs, PREF_HOLE_SCORE_COMPLETE, false)

    /**
     * Declared val, so this class exposes only a getter and never writes this key itself; false is
     * the delegate's default.
     */
    val START_FROM_COMPE: Boolean by BooleanPreference(prefs, PREF_START_FROM_COMPE, false)
}
