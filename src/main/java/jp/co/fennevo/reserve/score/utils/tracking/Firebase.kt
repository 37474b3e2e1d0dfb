/*
 * Reports screen views to Firebase Analytics and keeps the Firebase user ID in line with stored
 * preferences. setUp must run first, because send and updateUserId return silently until it has
 * created the analytics instance. The user ID is the stored MBID when the user is logged in and
 * the MBID is non-empty. Otherwise it is the stored UUID, which itself falls back to the MBID when
 * it is not 32 characters long.
 */
package jp.co.fennevo.reserve.score.utils.tracking

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import java.util.UUID

object Firebase : TrackingService {

    private var firebaseInstance: FirebaseAnalytics? = null

    override fun setUp() {
        firebaseInstance = FirebaseAnalytics.getInstance(ScoreApplication.getInstance())
        updateUserId()
    }

    override fun send(info: TrackingInfo) {
        if (firebaseInstance === null) return

        Log.i("トラッキング", "Firebase " + info.toString())

        val params = Bundle()
        // Only the screen name is sent; the event field of info is not used here.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, info.screen)
        firebaseInstance?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            params
        )
    }

    fun updateUserId() {
        if (firebaseInstance === null) return

        // Writes a new random UUID to GATrackingUtils, with dashes removed to leave 32 hex
        // characters; getUserId below reads this object's own preference-backed values.
        GATrackingUtils.getInstance().prefGATrackUuid = UUID.randomUUID().toString().replace("-".toRegex(), "")
        val userId = getUserId()
        firebaseInstance?.setUserId(userId)
        firebaseInstance?.setUserProperty("user_ID", userId)
    }


    private fun getUserId(): String {
        var id = prefGATrackUuid
        if (Utilities.isLogin()) {
            val mbid = prefAuthGaMbid
            if (!TextUtils.isEmpty(mbid)) {
                id = mbid
            }
        }
        return id
    }

    /**
     * トラッキング用UUID
     */
    private val prefGATrackUuid: String
        get() {
            val uuid = prefAuthGaUuid
            // Example: a stored UUID of 31 characters, or an empty one, makes this return the
            // MBID, which may itself be empty.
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
