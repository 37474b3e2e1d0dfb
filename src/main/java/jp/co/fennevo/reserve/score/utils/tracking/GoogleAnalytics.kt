/*
 * Sends event hits to the Google Analytics tracker, but only in the real variant, outside the test
 * configuration, and after setUp has run. Each hit uses the screen as its category and the event
 * as both its action and its label. It carries the user ID, the device's Android ID and the
 * tracking UUID as custom dimensions 1, 22 and 30. The user ID prefers the stored MBID and falls
 * back to the stored UUID.
 */
package jp.co.fennevo.reserve.score.utils.tracking

import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ConfigURL
import java.util.UUID

object GoogleAnalytics: TrackingService {

    private var isSetUpGoogleAnalytics = false

    override fun setUp() {
        // Writes a new 32-character random UUID to GATrackingUtils; send reads the
        // preference-backed values in this object instead.
        GATrackingUtils.getInstance().prefGATrackUuid = UUID.randomUUID().toString().replace("-".toRegex(), "")
        isSetUpGoogleAnalytics = true
    }

    override fun send(info: TrackingInfo) {

        if(!ScoreApplication.getInstance().isRealVariant)  { return }
        if(ConfigURL.isTest()) { return }
        if (!isSetUpGoogleAnalytics) { return }

        Log.i("トラッキング", "GoogleAnalytics " + info.toString())

        val uuid = prefGATrackUuid

        val tracker: Tracker = ScoreApplication.getInstance().getTracker(
            ScoreApplication.TrackerName.APP_TRACKER)
        val androidId: String? = Settings.Secure.getString(
            ScoreApplication.getInstance().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // "&uid" is set on the tracker itself, so it also applies to later hits sent through this
        // tracker.
        tracker.set("&uid", userId)
        tracker.send(
            HitBuilders.EventBuilder()
                .setCategory(info.screen)
                .setAction(info.event)
                .setLabel(info.event)
                .setCustomDimension(1 , userId)
                .setCustomDimension(22, androidId)
                .setCustomDimension(30, uuid)
                .build()
        )
    }

    /**
     * トラッキング用ユーザーID
     */
    private val userId: String
        get() {
            val uuid: String = prefGATrackUuid
            val mbid: String = prefAuthGaMbid
            // Example: an empty MBID with a 32-character stored UUID gives that UUID; with a UUID
            // of any other length the fallback is the empty MBID, so the result is empty.
            return if (!TextUtils.isEmpty(mbid)) mbid else uuid
        }

    /**
     * トラッキング用UUID
     */
    private val prefGATrackUuid: String
        get() {
            val uuid: String = prefAuthGaUuid
            return if (uuid.length != 32) {
                prefAuthGaMbid
            } else uuid

        }

    /**
     * UUID
     */
    private val prefAuthGaUuid: String
        get() = AppSharedPreferences().PREF_AUTH_GA_UUID ?: ""

    /**
     * MBID
     */
    private val prefAuthGaMbid: String
        get() = AppSharedPreferences().PREF_AUTH_GA_MBID ?: ""
}
