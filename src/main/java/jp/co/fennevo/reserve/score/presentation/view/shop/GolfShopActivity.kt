/*
 * Shows a landing screen for the golf shop, with a close-style header button and two buttons that
 * open fixed web addresses through `Utilities.openURL`. It overrides the analytics screen name and
 * the tracking value so that the base class can report this screen. It has no state beyond its
 * view binding.
 */
package jp.co.fennevo.reserve.score.presentation.view.shop

import android.os.Bundle
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityGolfShopBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class GolfShopActivity : BaseActivity() {

    /**
     * Both overrides are read by `BaseActivity` for screen reporting, and they identify this
     * screen as the shop-app landing page.
     */
    override val csScreenName: String = CSAnalytics.Screen.ShopAppScreenNotInstalled.japanese
    override val screenTrackingData: Tracking = Tracking.ScoreShopAppLPScreen

    private val binding by lazy { ActivityGolfShopBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initHeader(resources.getString(R.string.common_golf_shop), true, false)
        binding.headerView.setLeftButtonOnClick { finish() }
        // This replaces the default left-button image with the close selector, while the action
        // stays `finish()`.
        binding.headerView.setLeftBackGround(R.drawable.button_close_selector)

        // The open button and the download button each launch a different fixed address.
        binding.btnAppOpen.setOnClickListener {
            Utilities.openURL(this, "https://shop.example")
        }

        binding.btnAppDownload.setOnClickListener {
            Utilities.openURL(this, "https://go.onelink.me/Mhbd?pid=App&c=Score_app_Android")
        }
    }
}
