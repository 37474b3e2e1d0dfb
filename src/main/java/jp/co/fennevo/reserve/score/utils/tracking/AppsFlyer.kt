/*
 * Starts the AppsFlyer SDK, forwards tracking events to it, and turns AppsFlyer deep links into
 * ACTION_VIEW activity launches. setUp initializes and starts the SDK, sets a customer user ID
 * when one is stored, and subscribes for deep links. Only then does it set the flag that send
 * checks, so events sent before setUp are dropped. Each deep link result with status FOUND goes to
 * goToLinkPage, which opens the link value as a URI in a new task.
 */
package jp.co.fennevo.reserve.score.utils.tracking

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.utils.Utilities

object AppsFlyer: TrackingService {

    private const val LOG_APPSFLYER = "AFSDK"
    private val appsFlyerId = "YOUR_APPSFLYER_DEV_KEY"

    private var isSetUpAppsFlyer = false

    override fun setUp() {
        AppsFlyerLib.getInstance().init(appsFlyerId, null, ScoreApplication.getInstance())
        AppsFlyerLib.getInstance().setCollectAndroidID(false)
        AppsFlyerLib.getInstance().setCollectIMEI(false)
        AppsFlyerLib.getInstance().start(ScoreApplication.getInstance())

        // The customer ID is set only when both a user ID and its encoded form exist, and the
        // encoded value is the one sent.
        Utilities.getUserId()?.let { it ->
            Utilities.getEncodedUserId()?.let {
                AppsFlyerLib.getInstance().setCustomerUserId(it)
            }
        }

        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
            when (deepLinkResult.status!!) {
                DeepLinkResult.Status.FOUND -> {
                    Log.d(LOG_APPSFLYER, "Deep link found")
                    goToLinkPage(deepLinkResult.deepLink)
                }
                DeepLinkResult.Status.NOT_FOUND -> Log.d(LOG_APPSFLYER, "Deep link not found")
                else -> {
                    // Any status other than FOUND or NOT_FOUND is logged as an error.
                    val deepLinkResultError = deepLinkResult.error
                    Log.e(LOG_APPSFLYER, "Error: $deepLinkResultError")
                }
            }
        }

        isSetUpAppsFlyer = true
    }

    override fun send(info: TrackingInfo) {
        if (!isSetUpAppsFlyer) { return }

        Log.i("トラッキング", "AppsFlyer " + info.toString())

        // Only the event name reaches AppsFlyer; the screen field of info is not sent.
        AppsFlyerLib.getInstance().logEvent(
            ScoreApplication.getInstance(),
            info.event,
            null
        )
    }

    private fun goToLinkPage(deepLinkObj: DeepLink?) {
        if (deepLinkObj != null) {
            //Deffered or Direct deep linking?
            if (deepLinkObj.isDeferred!!)
                Log.d(LOG_APPSFLYER,"This is a deferred deep link")
            else
                Log.d(LOG_APPSFLYER,"This is a direct deep link")

            //DeepLink Value - retrieving a String value:
            try {
                val deepLinkValue = deepLinkObj.deepLinkValue
                Log.d(LOG_APPSFLYER,"DeepLinkValue: " + deepLinkValue)
                if (deepLinkValue != null) {
                    var urlValue = Uri.parse(deepLinkValue)
                    var intent = Intent(Intent.ACTION_VIEW, urlValue)
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ScoreApplication.getInstance().startActivity(intent)
                }
            } catch (e: Exception) {
                // Any exception while reading or launching the link lands here, including when no
                // activity can handle the URI.
                Log.e(LOG_APPSFLYER,"Custom param was not found in DeepLink data")
            }
        }
    }
}
