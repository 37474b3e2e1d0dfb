/*
 * Shows the list of present and coupon news fetched by PresentViewModel. onCreate attaches the
 * observer, shows a loading dialog and requests data. The observer then dismisses the dialog and
 * either installs a PresentAdapter or shows the no-info message. A tapped item is routed by its
 * URL scheme to an in-app screen, the in-app web view, or a network error dialog. The activity
 * also records the last viewing time, clears the has-news flag on each resume, and finishes on
 * back.
 */
package jp.co.fennevo.reserve.score.presentation.view.present

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityPresentBinding
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.present.PresentViewModel
import java.util.GregorianCalendar

/**
 * プレゼント画面クラスです。
 */

class PresentActivity: BaseActivity(), VerticalButtonDialogClickListener {

    override val screenTrackingData = Tracking.PresentScreen

    /**
     * 画面レイアウト
     */
    private val binding by lazy { ActivityPresentBinding.inflate(layoutInflater) }

    /**
     * One dialog instance is reused by both showLoading and dismissProgressDialog.
     */
    private val mLoading by lazy { LoadingDialogFragment.newInstance() }

    /**
     * プレゼント画面用のViewModel
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PresentViewModel::class.java) }

    /**
     * OnCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Updates arrive only while this activity is at least started, because the activity is the
        // lifecycle owner.
        setUpObserver()

        // Must precede setContentView; Android rejects window features requested after content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // タイトル
        binding.header.backButton.setOnClickListener {
            // Goes through the back dispatcher, so it reaches the callback registered below and
            // ends in onBackToTop.
            onBackPressed()
        }
        // データ取得
        showLoading()
        // The loading dialog shown just above is dismissed by the presentList observer when the
        // result arrives.
        viewModel.getPresentInfo()
        // 最終プレゼントクーポン閲覧日を保持
        AppSharedPreferences().PRESENT_COUPON_LAST_TOUCH_DATE_TIME = (GregorianCalendar().timeInMillis)

        // back
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is created enabled, so system back always lands here instead of the
            // default behaviour.
            override fun handleOnBackPressed() {
                onBackToTop()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all rows on return to this screen; does nothing while no adapter has been set
        // yet.
        binding.present.adapter?.notifyDataSetChanged()

        // update pref data
        AppSharedPreferences().pref_has_news = false
    }

    /**
     * Every button result simply closes the dialog; resultCode is not inspected.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }
    /**
     * 表示したリストのアイテムがタップ時に実行される処理
     */
    internal fun itemClick(news: News){
        // Items without a URL ignore taps and skip the redraw at the end.
        if(news.url == null){
            return
        }
        val scheme = URLScheme.getScheme(news.url!!)
        // このアプリ内リンクの場合
        if(scheme != null && scheme.isScoreUp()) {
            // In-app link: marks the item via the view model, then opens the scheme's target.
            // CLEAR_TOP removes any activities above an existing instance of that target in the
            // task.
            viewModel.readerPresentInfo(news)
            val intent: Intent = Intent(this, scheme.target!!)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            scheme.setIntent(intent)
            startActivity(intent)
        }

        // ゴルフギアへ誘導のリンクの場合
        else if(scheme == (URLScheme.Scheme.GEAR_RANKING)){
            // The gear-ranking scheme is handled exactly like the in-app branch above.
            viewModel.readerPresentInfo(news)
            val intent: Intent = Intent(this, scheme.target!!)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            scheme.setIntent(intent)
            startActivity(intent)
        }
        // アプリ内Webviewで表示する場合
        else if(Utilities.isNetworkAvailable()){
            // All other URLs open in the in-app web view when online; unlike the two branches
            // above, this path does not call readerPresentInfo.
            val intent = Intent(this, GDOWebViewActivity::class.java)
            intent.putExtra(GDOWebViewActivity::webViewType,GDOWebViewActivity.WebViewType.Present)
            intent.putExtra(GDOWebViewActivity::webViewTitle,resources.getString(R.string.common_present_coupon))
            intent.putExtra(GDOWebViewActivity::webViewUrl, Utilities.wrapUrl(news.url))
            startActivity(intent)
        }
        // ネットワーク接続なし
        else{
            showNetworkErrorDialog()
        }
        // Redraws every row after any tap that has a URL, including the offline case.
        binding.present.adapter?.notifyDataSetChanged()
    }

    private fun showNetworkErrorDialog() {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    0
                )
            )
        )

        // showNow commits synchronously, so the dialog is attached before this method returns.
        dialog.showNow(supportFragmentManager, "network_error_dialog")
    }

    /**
     * プレゼントのデータ取得完了を監視して画面に反映する
     */
    private fun setUpObserver() {
        viewModel.presentList.observe(this) {
            // loading
            dismissProgressDialog()

            // A null or empty list leaves the adapter unset and reveals the no-info message
            // instead.
            if (!it.isNullOrEmpty()) {
                binding.present.adapter = PresentAdapter(this, it, ::itemClick)
            } else {
                binding.noInfoMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * ローデングの表示処理
     */
    private fun showLoading() {
        if(!isFinishing){
            (supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag) as? LoadingDialogFragment)?.dismissNow()
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        }
    }

    /**
     * ローデングを消す処理
     */
    private fun dismissProgressDialog(){
        // Skipped while finishing, to avoid touching fragments of an activity that is going away.
        if(!isFinishing){
            mLoading.dismiss()
        }
    }

    /**
     * トップページに戻る
     */
    private fun onBackToTop() {
        // The dialog is dismissed before finish so that it does not outlive the activity.
        dismissProgressDialog()
        finish()
    }
}
