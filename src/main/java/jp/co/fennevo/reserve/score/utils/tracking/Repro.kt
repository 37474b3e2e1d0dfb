/*
 * Starts the Repro SDK and forwards events to it. setUp turns off in-app messages on foreground
 * transition and sets the stored user ID, when present, before setup. It then enables push
 * notifications and marks the service ready; send drops events until that point.
 */
package jp.co.fennevo.reserve.score.utils.tracking

import android.app.Application
import android.util.Log
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ConfigURL

object Repro : TrackingService {

    private var isSetUpRepro = false

    override fun setUp() {
        val reproToken = ConfigURL.getInstance().reproToken
        io.repro.android.Repro.disableInAppMessagesOnForegroundTransition()
        val user_id = AppSharedPreferences().USER_ID

        if(user_id != null) {
            io.repro.android.Repro.setUserID(user_id)
        }

        io.repro.android.Repro.setup(ScoreApplication.getInstance() as Application, reproToken)
        io.repro.android.Repro.enablePushNotification()

        isSetUpRepro = true
    }

    override fun send(info: TrackingInfo) {
        if (!isSetUpRepro) { return }

        Log.i("トラッキング", "Repro " + info.toString())
        // The screen name is sent as a property key with a null value.
        io.repro.android.Repro.track(info.event, object : HashMap<String, Any?>() {
            init {
                put(info.screen, null)
            }
        })
    }
}
