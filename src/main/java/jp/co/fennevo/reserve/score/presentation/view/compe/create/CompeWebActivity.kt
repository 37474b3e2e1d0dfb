/*
 * Displays a web page in a WebView, taking the URL and a header-type flag from the launching
 * intent's extras. onCreate sets the layout, then initialViews chooses the header title,
 * configures the WebView, loads the URL and attaches two clients. CustomWebClient shows a loading
 * dialog when a page starts and dismisses it when the page finishes. The chrome client mirrors
 * load progress into a progress bar.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingAppFaqBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.utils.Utilities

/**
 * WebViewでデータ表示画面
 */
class CompeWebActivity : BaseActivity() {

    /**
     * Inflated lazily on first access; setContentView in onCreate triggers that, so initialViews
     * works on the same instance.
     */
    private val binding: ActivitySettingAppFaqBinding by lazy {
        ActivitySettingAppFaqBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Boolean extra that selects the compe rule title; getBoolean returns false when it is
         * absent, which selects the detail title.
         */
        const val IS_COMPE_RULE_TYPE = "IS_COMPE_RULE_TYPE"
        const val COMPE_WEB_URL = "COMPE_WEB_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to be called before setContentView on the next line, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)

        initialViews()
    }

    private fun initialViews() {
        val mBundle: Bundle? = intent.extras
        // Launching without any extras throws IllegalArgumentException here, before the header or
        // WebView is touched.
        requireNotNull(mBundle) { "必要なパラメータが設定されていない" }

        // コンペルールの場合とそれ以外の場合でタイトルが異なる
        val headerLabel = if (mBundle.getBoolean(IS_COMPE_RULE_TYPE)) {
            resources.getString(R.string.common_compe_rule)
        } else {
            resources.getString(R.string.compe_web_detail_header)
        }
        initHeader(headerLabel, true, false)

        binding.headerView.setLeftButtonOnClick {
            finish()
        }

        val webSettings: WebSettings = binding.webViewFAQ.settings
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.loadWithOverviewMode = true
        binding.webViewFAQ.isScrollbarFadingEnabled = true

        // WebViewに表示URL読み込み
        val url: String? = mBundle.getString(COMPE_WEB_URL)
        // A missing COMPE_WEB_URL extra also throws, so loadUrl below never receives null.
        requireNotNull(url) { "urlが設定されていない" }

        Utilities.setupCookieTestEnv(binding.webViewFAQ, url)

        binding.webViewFAQ.loadUrl(url)

        // WebViewが表示された時のイベントの登録
        binding.webViewFAQ.webViewClient = CustomWebClient()
        binding.webViewFAQ.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // GONE also frees the bar's space: at 40 the bar stays visible showing 40, and at
                // 100 it disappears.
                binding.progressBar.progress = newProgress

                // Setting the progressBar to invisible after the page loads.
                binding.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
    }

    inner class CustomWebClient : WebViewClient() {
        /**
         * One dialog instance per client, created on the first onPageStarted and reused for later
         * pages.
         */
        private val mLoading: LoadingDialogFragment by lazy {
            LoadingDialogFragment.newInstance(true)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Closes the dialog that onPageStarted showed with showNow.
            mLoading.dismiss()
        }
    }
}
