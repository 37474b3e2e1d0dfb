/*
 * Shows the notification list with its top and bottom banners and routes taps on rows. On create
 * it registers observers, builds the list, shows a loading dialog and requests news. The news
 * result dismisses the dialog, fetches banner info, calls setAllList and refreshes the adapter.
 * Row taps either resolve the URL to an in-app scheme or open it in a browser, marking the badge
 * read along the way.
 */
package jp.co.fennevo.reserve.score.presentation.view.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import java.util.GregorianCalendar
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutNotificationBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.notification.NotificationViewModel

class NotificationActivity : BaseActivity(), VerticalButtonDialogClickListener {

    override val screenTrackingData: Tracking = Tracking.NoticeScreen
    private val mLoading by lazy { LoadingDialogFragment.newInstance() }

    companion object {
        const val NOTIFY_ACTION_BAR: String = "NOTIFY_ACTION_BAR"
        const val READ: Int = 0
        const val UNREAD: Int = 1
    }

    private val binding by lazy {
        LayoutNotificationBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy { ViewModelProvider(this)[NotificationViewModel::class.java] }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        setUpObserve()
        initialViews()



        // True only when the activity was started with the NOTIFY_ACTION_BAR extra set to true; in
        // that case onBackToTop opens MainActivity instead of only finishing.
        viewModel.isFromActionBar = intent.extras != null && intent.getBooleanExtra(NOTIFY_ACTION_BAR, false)

        // The loading dialog stays up until the newsList observer fires and displayNotification
        // dismisses it.
        showLoading()
        viewModel.loadNewsList()
        // Records the current time, in epoch milliseconds, as the last visit to this screen.
        AppSharedPreferences().NOTIFICATION_LAST_TOUCH_DATE_TIME = GregorianCalendar().timeInMillis


        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    onBackToTop()
                }
            }
        )
    }
    override fun onResume() {
        super.onResume()
        // This is cleared every time the screen returns to the foreground, not only when the
        // activity is first created.
        AppSharedPreferences().pref_has_news = false
    }
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Every button result just closes the dialog; no result code is inspected.
        dismiss.invoke()
    }

    private fun initialViews() {
        binding.header.backButton.setOnClickListener { onBackToTop() }
        binding.bannerInfo.visibility = View.GONE
        binding.footerList.visibility = View.GONE
        binding.notification.layoutManager = LinearLayoutManager(this)
        binding.notification.adapter = NotificationAdapter(
            layoutInflater, viewModel, { url -> openUrl(url) }, { url, badgeId ->
                itemClick(url, badgeId)
            }
        )
    }

    private fun itemClick(url: String?, badgeId: String?) {
        (binding.notification.adapter)?.notifyDataSetChanged()
        if (url == null) return
        val scheme = URLScheme.getScheme(url)
        // Score-up schemes open their target with CLEAR_TOP, which clears any activities above an
        // existing instance of the target, and let the scheme add its own settings to the intent.
        if (scheme != null && scheme.isScoreUp()) {
            viewModel.readerNotification(badgeId)
            val intent = Intent(this, scheme.target)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            scheme.setIntent(intent)
            startActivity(intent)
        } else {
            // Every branch marks the badge read, but the fallback for unknown or null schemes does
            // so only when the network is up, because openUrl runs that step just before it opens
            // the URL.
            when (scheme) {
                URLScheme.Scheme.NOTIFY,
                URLScheme.Scheme.PRESENT,
                URLScheme.Scheme.BADGE -> {
                    viewModel.readerNotification(badgeId)
                    val intent = Intent(this, scheme.target)
                    if (scheme == URLScheme.Scheme.NOTIFY) {
                        // Tells the newly opened NotificationActivity that it came from a
                        // notification link, so its back action goes to MainActivity.
                        intent.putExtra(NOTIFY_ACTION_BAR, true)
                    }
                    startActivity(intent)
                }

                URLScheme.Scheme.GEAR_NEWS,
                URLScheme.Scheme.GEAR_RANKING,
                URLScheme.Scheme.GEAR_SALE,
                URLScheme.Scheme.GEAR_CATALOG -> {
                    viewModel.readerNotification(badgeId)
                    val intent = Intent(this, scheme.target)
                    // The scheme writes to shared preferences before the target starts, and no
                    // extras are put on this intent.
                    scheme.setSharedPreferences()
                    startActivity(intent)
                }

                else -> openUrl(url) { viewModel.readerNotification(badgeId) }
            }
        }
    }

    /**
     * preProcess runs only when the network is available, just before the URL opens; otherwise
     * only the error dialog appears. Banner clicks pass no preProcess.
     */
    private fun openUrl(url: String, preProcess: () -> Unit = {}) {
        if (Utilities.isNetworkAvailable()) {
            preProcess.invoke()
            Utilities.openURL(this, url)
        } else {
            showNetworkErrorDialog()
        }
    }

    private fun showLoading() {
        if (!isFinishing) {
            (supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag) as? LoadingDialogFragment)?.dismissNow()
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }
    }

    private fun dismissProgressDialog() {
        if (!isFinishing) {
            mLoading.dismiss()
        }
    }

    private fun onBackToTop() {
        dismissProgressDialog()
        // Without the action bar flag the activity simply finishes and returns to whatever
        // launched it.
        if (viewModel.isFromActionBar) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        finish()
    }

    private fun setUpObserve() {
        viewModel.newsList.observe(this) {
            displayNotification()
        }
        // Each top banner update calls setAllList and refreshes the adapter, which reads allList
        // directly.
        viewModel.topBannerInfo.observe(this) {
            viewModel.setAllList()
            (binding.notification.adapter)?.notifyDataSetChanged()
        }
        // The bottom banner is a single view outside the list and shows only the first entry. When
        // there is no entry and allList is empty, the no-information message is shown.
        viewModel.bottomBannerInfo.observe(this) { list ->
            if (list.isEmpty()) {
                binding.bannerInfo.visibility = View.GONE
                binding.bannerInfo.setOnClickListener(null)
                if (viewModel.allList.isEmpty()) {
                    binding.noInfoMessage.visibility = View.VISIBLE
                }
            } else {
                binding.bannerInfo.visibility = View.VISIBLE
                binding.bannerInfo.setOnClickListener { openUrl(list[0].url.orEmpty()) }
                Glide.with(baseContext).load(list[0].imageUri).into(binding.bannerInfo)
            }
        }
    }

    private fun displayNotification() {
        dismissProgressDialog()
        // The list is rebuilt and redrawn inside the callback, after getBannerInfo completes.
        viewModel.getBannerInfo {
            viewModel.setAllList()
            (binding.notification.adapter)?.notifyDataSetChanged()
        }
    }

    /**
     * 通信エラーダイアログ
     */
    private fun showNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
        ).show(supportFragmentManager, "network_error_dialog")
    }
}
