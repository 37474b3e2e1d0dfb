/*
 * Shows the user-info menu screen and routes its four menu actions. The lazily built
 * UserInfoViewModel receives a back handler and four navigation callbacks, and it is bound to the
 * inflated layout in onCreate. Each navigation callback first sends its own tracking event and
 * then checks connectivity. When online, it opens GDOWebViewActivity with type UserInfo and one of
 * the four companion URLs. When offline, it shows a one-button dialog, which this activity closes
 * through its VerticalButtonDialogClickListener callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import android.content.Intent
import android.os.Bundle
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityUserInfoBinding
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel

class UserInfoActivity : BaseActivity(), VerticalButtonDialogClickListener {

    override val screenTrackingData = Tracking.UserInfo

    /**
     * Inflated on first access, which happens in onCreate, so layoutInflater is ready by then.
     */
    val binding: ActivityUserInfoBinding by lazy {
        ActivityUserInfoBinding.inflate(layoutInflater)
    }

    private val viewModel: UserInfoViewModel by lazy {
        // The lambda that creates the view model is handed to the factory, and provide(this)
        // obtains the instance for this activity. The method references let the view model trigger
        // navigation without holding any Intent code.
        GeneralAndroidViewModelFactory({
            // Back handler: the back event is sent before finish() closes the screen.
            val header = {
                Tracking.UserInfoBack.send()
                finish()
            }
            // The callbacks are bound by position, so their order must match the constructor's
            // parameters, or a button would open the wrong page.
            UserInfoViewModel(
                header,
                ::transitionModifyUserInfoPage,
                ::transitionLinkAccountPage,
                ::transitionUpdateMailAddressPage,
                ::transitionWithdrawalPage
            )
        }, UserInfoViewModel::class).provide(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // vm 関連のセット
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Called after setContentView so the offset applies to the root that is actually
        // displayed.
        super.offsetStatusBarAndSystemBarHeight(this.binding.root)
        // Assigned last, and this first access of viewModel triggers its lazy creation.
        binding.vm = viewModel
    }

    /**
     * ユーザ情報変更画面に遷移.
     */
    private fun transitionModifyUserInfoPage() {
        // The event is sent before the network check, so it is recorded even when offline.
        Tracking.UserInfoUserInfoChange.send()
        if (Utilities.isNetworkAvailable()) {
            startActivity(Intent(this, GDOWebViewActivity::class.java).also {
                // The other three transitions also use the UserInfo type; only the URL extra
                // differs between them.
                it.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.UserInfo)
                it.putExtra(GDOWebViewActivity::webViewUrl, userInfoUri)
            })
        } else {
            showNetworkErrorDialog()
        }
    }

    /**
     * ゴルフ場予約アカウント連携画面に遷移.
     */
    private fun transitionLinkAccountPage() {
        Tracking.UserInfoLinkAccount.send()
        if (Utilities.isNetworkAvailable()) {
            startActivity(Intent(this, GDOWebViewActivity::class.java).also {
                it.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.UserInfo)
                it.putExtra(GDOWebViewActivity::webViewUrl, linkAccountUri)
            })
        } else {
            showNetworkErrorDialog()
        }
    }

    /**
     * メールアドレス変更ページに遷移.
     */
    private fun transitionUpdateMailAddressPage() {
        Tracking.UserInfoMailAddressChange.send()
        if (Utilities.isNetworkAvailable()) {
            startActivity(Intent(this, GDOWebViewActivity::class.java).also {
                it.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.UserInfo)
                it.putExtra(GDOWebViewActivity::webViewUrl, updateMailAddressUri)
            })
        } else {
            showNetworkErrorDialog()
        }
    }

    /**
     * 退会ページに遷移.
     */
    private fun transitionWithdrawalPage() {
        Tracking.UserInfoWithdrawal.send()
        if (Utilities.isNetworkAvailable()) {
            startActivity(Intent(this, GDOWebViewActivity::class.java).also {
                it.putExtra(GDOWebViewActivity::webViewType, GDOWebViewActivity.WebViewType.UserInfo)
                it.putExtra(GDOWebViewActivity::webViewUrl, withDrawalUri)
            })
        } else {
            showNetworkErrorDialog()
        }
    }

    /**
     * ネットワークエラー.
     */
    private fun showNetworkErrorDialog() {
        // A single OK button with id 0, so the only result this dialog can report is that
        // dismissal.
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
            )
        )
        // The fixed tag identifies this dialog in supportFragmentManager.
        fragment.show(supportFragmentManager, "network_error_dialog")
    }

    /**
     * Every result code just dismisses, since the network dialog is the only dialog this screen
     * shows.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Companion object.
     */
    companion object {
        /** ユーザ情報変更URI */
        private const val userInfoUri: String = "https://usr.member-site.example/usr/uedit.php"

        /** ゴルフ場予約アカウント連携URI */
        private const val linkAccountUri: String = "https://myp.member-site.example/myp/socialRelations.aspx"

        /** メールアドレス変更URI */
        private const val updateMailAddressUri: String = "https://usr.member-site.example/mypage/chgaddrinfo.php"

        /** 退会URI */
        private const val withDrawalUri: String = "https://usr.member-site.example/mypage/quit_edit.php"
    }
}
