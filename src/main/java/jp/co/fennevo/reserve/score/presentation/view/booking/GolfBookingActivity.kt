/*
 * Shows a screen with two buttons that each open a fixed external link through Utilities.openURL,
 * one to the booking site and one to an app download link. The header's left button is replaced
 * with a close graphic and simply finishes the activity. The two overridden values at the end
 * supply this screen's name and tracking data to BaseActivity.
 */
package jp.co.fennevo.reserve.score.presentation.view.booking

import android.os.Bundle
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityGolfBookingBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class GolfBookingActivity : BaseActivity() {

    private val binding: ActivityGolfBookingBinding by lazy { ActivityGolfBookingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        initHeader(resources.getString(R.string.common_golf_booking), true, false)
        // Set after initHeader, so this handler and the background below replace the left button
        // that initHeader configured.
        binding.headerView.setLeftButtonOnClick { finish() }
        binding.headerView.setLeftBackGround(R.drawable.button_close_selector)
        binding.btnAppOpen.setOnClickListener {
            Utilities.openURL(this@GolfBookingActivity, "https://booking.example/sp/?car=score_app_top")
        }
        binding.btnAppDownload.setOnClickListener {
            Utilities.openURL(this@GolfBookingActivity, "https://go.onelink.me/ONELINK_TEMPLATE_ID?pid=App&c=Score_app_Android")
        }
    }

    override val csScreenName = CSAnalytics.Screen.YoyakuAppScreenNotInstalled.japanese
    override val screenTrackingData= Tracking.ScoreYoyakuAppLPScreen
}
