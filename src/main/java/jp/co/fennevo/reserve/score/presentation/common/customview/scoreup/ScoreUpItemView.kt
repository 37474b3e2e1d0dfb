/*
 * Shows one web page inside a pull-to-refresh layout, with a progress bar that tracks loading.
 * Each constructor inflates the layout and configures the WebView, and setup then stores the URL,
 * loads it and registers the refresh listener. Every refresh calls loadWebPage again, which
 * installs its own WebViewClient and reloads the stored URL. The page is never allowed to navigate
 * itself: link requests are either turned into an error message on the shared ScoreUpViewModel or
 * handed to Utilities.openURL. mLoadingFinished and mRedirect decide which page-finished event
 * stops the refresh indicators.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.scoreup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import java.net.URLDecoder
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityScoreUpBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshLayout
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshListener
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.scoreup.ScoreUpViewModel

class ScoreUpItemView : RelativeLayout {

    /**
     * The binding is assigned in each constructor before initializeView runs, because
     * initializeView reads it and the property has no initializer.
     */
    constructor(context: Context) : super(context) {
        activityScoreUpBinding = ActivityScoreUpBinding.inflate(LayoutInflater.from(context), this, true)
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        activityScoreUpBinding = ActivityScoreUpBinding.inflate(LayoutInflater.from(context), this, true)
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activityScoreUpBinding = ActivityScoreUpBinding.inflate(LayoutInflater.from(context), this, true)
        initializeView()
    }

    private val activityScoreUpBinding: ActivityScoreUpBinding

    var supportFragmentManager: FragmentManager? = null
        set

    /**
     * The context must be a FragmentActivity, or first access throws. Every item view in the same
     * activity gets the same ScoreUpViewModel, so loadError set by one page also blocks navigation
     * in every other page.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(ScoreUpViewModel::class.java)
    }

    private var mUrl: String? = null
    /**
     * Set when a navigation is requested while a load is still marked unfinished; it makes the
     * next onPageFinished skip stopping the refresh indicators.
     */
    private var mRedirect = false
    private var mLoadingFinished = true

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeView() {
        activityScoreUpBinding.webViewScoreUp.let {
            it.settings.useWideViewPort   = true
            it.isScrollbarFadingEnabled   = true
            it.settings.javaScriptEnabled = true
            it.settings.builtInZoomControls = true
            it.settings.displayZoomControls = false
            it.settings.loadWithOverviewMode = true
            // Progress 100 hides the bar, and any lower value shows it again, so a reload makes it
            // reappear.
            it.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    activityScoreUpBinding.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        activityScoreUpBinding.progressBar.visibility = View.GONE
                    } else {
                        activityScoreUpBinding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
            // loadWebPage replaces this client, so it is in effect only until setup is called.
            // Offline, it shows the activity's dialog rather than this view's own.
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, urlNewString: String?): Boolean {
                    if (Utilities.isNetworkAvailable()) {
                        // After an error URL has been seen, every later navigation is swallowed
                        // without opening anything.
                        if (viewModel.loadError) return true

                        // If a load was in progress (false), the toggle gives true and flags a
                        // redirect. If the last load had finished (true), it gives false and no
                        // redirect is flagged. Either way the state ends as false.
                        mLoadingFinished = !mLoadingFinished
                        if (mLoadingFinished) mRedirect = true

                        mLoadingFinished = false

                        if (urlNewString != null && urlNewString.startsWith(ERROR_URL_PREFIX)) {
                            viewModel.loadError = true
                            viewModel.loadErrorMessage.postValue(
                                URLDecoder.decode(urlNewString.removePrefix(ERROR_URL_PREFIX), "UTF-8")
                            )
                        } else {
                            Utilities.openURL(it.context, urlNewString)
                        }
                    } else {
                        (it.context as? ScoreUpLoopTabActivity)?.showNetworkErrorDialog()
                    }

                    // Returning true in every branch stops the WebView from loading the new URL
                    // itself.
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    mLoadingFinished = false
                    if (!Utilities.isNetworkAvailable()) {
                        (it.context as? ScoreUpLoopTabActivity)?.showNetworkErrorDialog()
                    }
                }

                // A redirect leaves mLoadingFinished false, so that finish only clears the flag.
                // The refresh indicators stop only on a finish with no pending redirect.
                override fun onPageFinished(view: WebView?, url: String?) {
                    if (!mRedirect) mLoadingFinished = true

                    if (!mLoadingFinished || mRedirect) {
                        mRedirect = false
                    } else {
                        activityScoreUpBinding.scoreUpRefresh.finishRefresh()
                        activityScoreUpBinding.scoreUpRefresh.finishRefreshLoadMore()
                    }
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    view?.stopLoading()
                }
            }
        }
    }

    /**
     * The first load happens before the refresh listener is registered, so the listener only
     * drives later reloads.
     */
    fun setup(url: String?) {
        mUrl = url
        loadWebPage()
        onRefresh()
    }

    private fun loadWebPage() {
        // A new client is installed on every load, including each refresh, replacing the one set
        // in initializeView.
        activityScoreUpBinding.webViewScoreUp.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, urlNewString: String?): Boolean {
                if (viewModel.loadError) return true

                mLoadingFinished = !mLoadingFinished
                if (mLoadingFinished) mRedirect = true

                mLoadingFinished = false

                // An error URL's remainder is percent-decoded as UTF-8 and posted as the message.
                // posting makes it safe from the WebView callback thread.
                if (urlNewString != null && urlNewString.startsWith(ERROR_URL_PREFIX)) {
                    viewModel.loadError = true
                    viewModel.loadErrorMessage.postValue(
                        URLDecoder.decode(urlNewString.removePrefix(ERROR_URL_PREFIX), "UTF-8")
                    )
                } else {
                    // The network is checked only for ordinary links, so an error URL is handled
                    // even when offline.
                    if (Utilities.isNetworkAvailable()) {
                        Utilities.openURL(context, urlNewString)
                    } else {
                        showNetworkErrorDialog()
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mLoadingFinished = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!mRedirect) mLoadingFinished = true

                if (!mLoadingFinished || mRedirect) {
                    mRedirect = false
                } else {
                    activityScoreUpBinding.scoreUpRefresh.finishRefresh()
                    activityScoreUpBinding.scoreUpRefresh.finishRefreshLoadMore()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                view?.stopLoading()
            }
        }

        // Called before loadUrl so anything it applies to the WebView is in place for this load.
        Utilities.setupCookieTestEnv(activityScoreUpBinding.webViewScoreUp, mUrl)

        // With a null URL nothing is loaded, and a refresh never gets a finished page to stop its
        // indicators.
        mUrl?.let {
            activityScoreUpBinding.webViewScoreUp.loadUrl(it)
        }
    }

    private fun onRefresh() {
        activityScoreUpBinding.scoreUpRefresh.setMaterialRefreshListener(object : MaterialRefreshListener {
            override fun onFinish() {

            }

            // A pull refresh reloads the same stored URL through a freshly installed client.
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                loadWebPage()
            }
        })
    }

    private fun showNetworkErrorDialog() {
        // Nothing is shown when no FragmentManager has been set. The dialog has one OK button with
        // id 0.
        supportFragmentManager?.let {
            VerticalButtonDialogFragment.newInstance(
                R.string.common_network_off_dialog_title,
                R.string.common_network_off_dialog_body,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        0
                    )
                )
            ).show(it, "network_error_dialog")
        }
    }

    companion object {
        /**
         * Navigations starting with this prefix carry an error message in the rest of the URL.
         */
        private const val ERROR_URL_PREFIX = "applink://error/"
    }
}
