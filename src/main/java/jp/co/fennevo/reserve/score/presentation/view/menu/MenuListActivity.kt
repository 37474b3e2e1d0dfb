/*
 * Builds and drives the drawer menu. onCreate wires the binding and two view models, then
 * updateMenuList rebuilds the whole RecyclerView adapter when the banner changes, when the
 * premium-plan state changes and after a login finishes. The adapter gets the current
 * premiumPlanMenu value and calls back into onClickMenu and onClickPremiumPlan, which send a
 * tracking event and then open an activity, a web view, a browser URL or another app.
 * premiumPlanMenu is shared state: the premium-plan observer writes it, and both the adapter and
 * csScreenName read it. The logout confirmation and the social-login dialog report through the
 * same yes/no callbacks, told apart by resultCode.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityMenuListBinding
import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.datamodel.BillingDataModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.GdoLoginHandler
import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.setting.CompeSettingActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.SettingShowTotalScoreActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.about.AboutActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.inputmethod.SettingInputMethodActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.scorelock.SettingScoreLockActivity
import jp.co.fennevo.reserve.score.repository.FriendListRepository
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.GdoApps
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListViewModel

/**
 * ドロアーメニュー画面
 */
class MenuListActivity : BaseActivity(), YesNoDialogFragment.YesNoDialogClickListener {

    private val binding: ActivityMenuListBinding by lazy { ActivityMenuListBinding.inflate(layoutInflater) }

    /**
     * The view model is given a close callback; when it runs, the drawer-back event is sent and
     * the activity finishes.
     */
    private val viewModel: MenuListViewModel by lazy {
        GeneralAndroidViewModelFactory({
            MenuListViewModel {
                Tracking.DrawerBack.send()
                finish()
            }
        }, MenuListViewModel::class).provide(this)
    }

    /**
     * Created by calling the factory's create directly rather than through a ViewModelProvider, so
     * the instance is not kept in this activity's ViewModelStore and a new one is made for each
     * activity instance.
     */
    private val premiumPlanViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(PremiumPlanViewModel::class.java)
    }

    /**
     * Starts as Purchase, so until the premium-plan observer delivers a value, the menu and
     * csScreenName treat the plan as not purchased.
     */
    private var premiumPlanMenu = MenuListAdapter.PremiumPlanMenu.Purchase

    private var dialogSocialLogin: DialogSocialLogin? = null

    override val screenTrackingData: Tracking
        get() = if (Utilities.isLogin()) Tracking.DrawerInLogin else Tracking.DrawerNotLogin

    /**
     * The menu value names the action offered, not the plan state: Purchase maps to the
     * not-purchased screens, Cancel to purchased, and Continue to canceled. For example, a
     * logged-in user with an active plan has Cancel, giving DrawerLoginPremiumPlanPurchased.
     */
    override val csScreenName: String
        get() = when (premiumPlanMenu) {
            MenuListAdapter.PremiumPlanMenu.Purchase ->
                if (Utilities.isLogin()) CSAnalytics.Screen.DrawerLoginPremiumPlanNotPurchase else CSAnalytics.Screen.DrawerNotLoginPremiumPlanNotPurchase
            MenuListAdapter.PremiumPlanMenu.Cancel ->
                if (Utilities.isLogin()) CSAnalytics.Screen.DrawerLoginPremiumPlanPurchased else CSAnalytics.Screen.DrawerNotLoginPremiumPlanPurchased
            MenuListAdapter.PremiumPlanMenu.Continue ->
                if (Utilities.isLogin()) CSAnalytics.Screen.DrawerLoginPremiumPlanCanceled else CSAnalytics.Screen.DrawerNotLoginPremiumPlanCanceled
        }.japanese

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        binding.vm = viewModel
        binding.recyclerMenuList.layoutManager = LinearLayoutManager(this)

        // The menu is rebuilt whenever the banner value changes, so the banner row picks up the
        // new data.
        viewModel.banner.observe(this) { updateMenuList() }
        // 有料版の状態（未購入 / 購入中 / 解約済み）でメニューの文言が変わる
        premiumPlanViewModel.premiumPlan().observe(this) { plan: PremiumPlan? ->
            premiumPlanMenu = when {
                // A null plan means nothing is purchased, so the purchase action is offered.
                plan == null -> MenuListAdapter.PremiumPlanMenu.Purchase
                // A canceled plan offers Continue; any other non-null plan is active and offers
                // Cancel.
                plan.isCanceled -> MenuListAdapter.PremiumPlanMenu.Continue
                else -> MenuListAdapter.PremiumPlanMenu.Cancel
            }
            updateMenuList()
        }
        // Draws the menu right away with whatever banner value exists now; the banner observer
        // redraws it when the banner changes.
        updateMenuList()
        launch({ viewModel.getBannerInfo() })
    }

    /**
     * ログイン状態に合わせてメニューを組み立てる
     */
    private fun updateMenuList() {
        val isLogin = Utilities.isLogin()
        // BANNER is always the first row, whatever the login state.
        val menuList = mutableListOf(MenuList.BANNER)
        if (isLogin) {
            // Logged-in users get account-related rows in place of the single LOGIN row.
            menuList += listOf(MenuList.ACCOUNT, MenuList.MYGDO, MenuList.FRIEND, MenuList.FRIEND_BACKUP)
        } else {
            menuList += MenuList.LOGIN
        }
        // These section and item rows appear for every user, in this order.
        menuList += listOf(
            MenuList.SECTION_PREMIUM, MenuList.PREMIUM_SUBSCRIBE, MenuList.PREMIUM_INFO,
            MenuList.SECTION_SETTING, MenuList.USE_GOLF_CLUB, MenuList.USE_GOLF_BALL, MenuList.INPUT_PATTERN,
            MenuList.SCORE_LOCK, MenuList.DISPLAY_MODE, MenuList.COMPETITION,
            MenuList.SECTION_OTHER, MenuList.HELP, MenuList.INQUIRY, MenuList.PRIVACY_POLICY,
            MenuList.PREMIUM_GUIDELINE, MenuList.SCT_LAW, MenuList.NEWEST_VERSION, MenuList.APPLICATION_INFO,
            MenuList.SECTION_GDO_APP, MenuList.APP_RESERVE, MenuList.APP_GOLF_NEWS, MenuList.APP_GOLF_SHOP,
            MenuList.SECTION_RELATION_APP, MenuList.APP_SMART_GOLF_NAVI
        )
        // The option section with user info and logout comes last and only when logged in.
        if (isLogin) {
            menuList += listOf(MenuList.SECTION_OPTION, MenuList.USER_INFO, MenuList.LOGOUT)
        }
        // A new adapter is made on every call instead of updating the old one, so each change
        // redraws the whole list. The callbacks open a banner URL, handle a menu tap, save the
        // friend-list switch and handle a premium-plan tap.
        binding.recyclerMenuList.adapter = MenuListAdapter(
            menuList,
            viewModel.banner.value,
            premiumPlanMenu,
            AppSharedPreferences().FRIEND_LIST_SWITCH_FLAG,
            { url -> Utilities.openURL(this, url) },
            ::onClickMenu,
            { FriendListRepository.saveCheckStatus(it) },
            ::onClickPremiumPlan
        )
    }

    /**
     * Purchase opens the in-app plan screen; Continue and Cancel both go to the store's
     * subscription page.
     */
    private fun onClickPremiumPlan(menu: MenuListAdapter.PremiumPlanMenu) {
        when (menu) {
            MenuListAdapter.PremiumPlanMenu.Purchase -> {
                Tracking.DrawerPurchaseInfo.send()
                startActivity(Intent(this, PremiumPlanActivity::class.java))
            }
            // 購入中の解約、解約済みの利用継続はストアの定期購入画面で行う
            MenuListAdapter.PremiumPlanMenu.Continue,
            MenuListAdapter.PremiumPlanMenu.Cancel -> {
                Tracking.DrawerPlanCancel.send()
                // The URL is the base address plus the SKU, then "&package=" and this app's
                // package name.
                openBrowser(Constant.PLAY_SUBSCRIPTION_URL + BillingDataModel.PREMIUM_PLAN_SKU + "&package=" + packageName)
            }
        }
    }

    private fun onClickMenu(menu: MenuList) {
        when (menu) {
            MenuList.LOGIN -> {
                Tracking.DrawerLogin.send()
                // The dialog is kept in dialogSocialLogin so the yes/no callbacks below can pass
                // their result codes on to it.
                val login = DialogSocialLogin(this)
                dialogSocialLogin = login
                // After login completes the menu is rebuilt, which replaces LOGIN with the
                // logged-in rows.
                GdoLoginHandler(this).login(login) { updateMenuList() }
            }
            MenuList.MYGDO -> {
                Tracking.DrawerMYGDO.send()
                startWebView(GDOWebViewActivity.WebViewType.MyGdo, Constant.STR_GDO_APP_MYGDO_URL)
            }
            MenuList.FRIEND -> {
                Tracking.DrawerFriendSet.send()
                startWebView(GDOWebViewActivity.WebViewType.FriendList, Constant.STR_GDO_APP_FRIEND_LIST_URL)
            }
            MenuList.PREMIUM_INFO -> {
                Tracking.DrawerPremiumInfo.send()
                // Opens the same plan screen as the Purchase action, but with DISPLAY_ON_PURCHASED
                // set to true.
                startActivity(Intent(this, PremiumPlanActivity::class.java).putExtra(PremiumPlanActivity.DISPLAY_ON_PURCHASED, true))
            }
            MenuList.USE_GOLF_CLUB -> {
                Tracking.DrawerUsedsClub.send()
                startActivity(Intent(this, SettingClubActivity::class.java))
            }
            MenuList.USE_GOLF_BALL -> {
                Tracking.DrawerUsedsBall.send()
                // Tells the ball history screen that it was opened from this class.
                startActivity(Intent(this, BallHistoryActivity::class.java).also {
                    it.putExtra(BallHistoryActivity::prevScreenName, MenuListActivity::class.java.name)
                })
            }
            MenuList.INPUT_PATTERN -> {
                Tracking.DrawerInputMode.send()
                startActivity(Intent(this, SettingInputMethodActivity::class.java))
            }
            MenuList.SCORE_LOCK -> {
                Tracking.DrawerScoreLock.send()
                startActivity(Intent(this, SettingScoreLockActivity::class.java))
            }
            MenuList.DISPLAY_MODE -> {
                Tracking.DrawerScoreDispMode.send()
                startActivity(Intent(this, SettingShowTotalScoreActivity::class.java))
            }
            MenuList.COMPETITION -> {
                Tracking.DrawerCompeRule.send()
                startActivity(Intent(this, CompeSettingActivity::class.java))
            }
            MenuList.HELP -> {
                Tracking.DrawerHelp.send()
                openBrowser(Constant.STR_GDO_APP_MANUAL_URL)
            }
            MenuList.INQUIRY -> {
                Tracking.DrawerInquiry.send()
                openBrowser(Constant.STR_GDO_APP_CONTACT_URL)
            }
            MenuList.PRIVACY_POLICY -> {
                Tracking.DrawerTerms.send()
                openBrowser(Constant.STR_GDO_APP_CONDITION_URL)
            }
            MenuList.PREMIUM_GUIDELINE -> {
                Tracking.DrawerPremiumplanGuideline.send()
                openBrowser(Constant.STR_GDO_APP_PREMIUM_URL)
            }
            MenuList.SCT_LAW -> {
                Tracking.DrawerSpecifiedCommercialTransaction.send()
                openBrowser(Constant.STR_GDO_APP_LAWS_URL)
            }
            MenuList.NEWEST_VERSION -> {
                Tracking.DrawerlatestVer.send()
                openBrowser(Utilities.getScoreAppAddress())
            }
            MenuList.APPLICATION_INFO -> {
                Tracking.DrawerAppInfo.send()
                startActivity(Intent(this, AboutActivity::class.java))
            }
            // The three app rows share one path; GdoApps maps the menu item to its app.
            MenuList.APP_RESERVE,
            MenuList.APP_GOLF_NEWS,
            MenuList.APP_GOLF_SHOP -> launchGdoApp(GdoApps.getGdoAppFromMenuList(menu))
            // No tracking event is sent for this row before the download page opens.
            MenuList.APP_SMART_GOLF_NAVI -> openBrowser(Constant.STR_REL_APP_SMART_GOLF_NAVI_DOWNLOAD_URL)
            MenuList.USER_INFO -> {
                Tracking.DrawerUserInfo.send()
                startActivity(Intent(this, UserInfoActivity::class.java))
            }
            MenuList.LOGOUT -> {
                Tracking.DrawerLogout.send()
                // The dialog carries LOGOUT_CONFIRM_DIALOG so onClickPositiveButton can recognise
                // it; the message includes the current login name.
                YesNoDialogFragment.newInstance(
                    LOGOUT_CONFIRM_DIALOG,
                    getString(R.string.menu_label_logout),
                    getString(R.string.logout_confirm_dialog_message, Utilities.getInstance().loginName),
                    getString(R.string.common_cancel),
                    getString(R.string.menu_label_logout)
                ).show(supportFragmentManager, "logout_confirm_dialog")
            }
            else -> Unit
        }
    }

    /**
     * インストール済みならアプリを起動し、未インストールならストアを開く
     */
    private fun launchGdoApp(app: GdoApps) {
        // When the app is installed, its scheme is opened and the method returns on success; an
        // ActivityNotFoundException falls through to the store link.
        if (app.isInstalledApp(this)) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.scheme)))
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Reached when the app is not installed or its scheme could not be opened.
        openBrowser(app.storeLink)
    }

    /**
     * The web view type and URL are passed as extras keyed by the receiving properties.
     */
    private fun startWebView(type: GDOWebViewActivity.WebViewType, url: String) {
        startActivity(Intent(this, GDOWebViewActivity::class.java).also {
            it.putExtra(GDOWebViewActivity::webViewType, type)
            it.putExtra(GDOWebViewActivity::webViewUrl, url)
        })
    }

    /**
     * A missing handler is ignored, so the tap then does nothing on screen.
     */
    private fun openBrowser(url: String) {
        try {
            Utilities.openURL(this, url)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // Any result code other than LOGOUT_CONFIRM_DIALOG is treated as belonging to the
        // social-login dialog.
        if (resultCode == LOGOUT_CONFIRM_DIALOG) {
            // Logs out, updates the login-dependent display, sets the result and only then
            // finishes, so the caller receives RESULT_GRAPH_RELOAD.
            viewModel.logout()
            Utilities.changeDisplayByLoginStatus()
            // ホームのグラフを読み込み直させる
            setResult(RESULT_GRAPH_RELOAD)
            finish()
        } else {
            // The dialog is already dismissed above, so an empty dismiss lambda is passed; if no
            // login dialog was ever opened, nothing happens.
            dialogSocialLogin?.onClickPositiveButton(resultCode) {}
        }
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // A declined logout only closes the dialog; other codes go to the social-login dialog.
        if (resultCode != LOGOUT_CONFIRM_DIALOG) {
            dialogSocialLogin?.onClickNegativeButton(resultCode) {}
        }
    }

    companion object {
        /**
         * Request code of the logout confirmation; every other code in the dialog callbacks goes
         * to the social-login dialog.
         */
        private const val LOGOUT_CONFIRM_DIALOG = 3001
        /**
         * Result code given to the caller after logout.
         */
        private const val RESULT_GRAPH_RELOAD = 1001
    }
}
