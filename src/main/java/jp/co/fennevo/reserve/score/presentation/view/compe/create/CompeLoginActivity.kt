/*
 * Hosts the competition entry screen, where a user picks between creating a competition and
 * joining one. Every tappable view routes through one onClick dispatcher. Creating needs the
 * network and a successful login before it opens CompeCreateActivity. Joining goes to
 * CompeListActivity as a guest. The make and join pattern buttons swap a CompeLoginMakeView into
 * loginCompeLayout, and goToMainPage swaps the original pattern back in and restores visibility. A
 * static reference to the live instance is held from onCreate until onDestroy. Yes/no dialog
 * results are forwarded to the pending social-login dialog.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCompeLoginBinding
import jp.co.fennevo.reserve.score.databinding.CompeLoginPatternLayoutBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.CompeLoginMakeView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.service.GdoLoginHandler
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class CompeLoginActivity : BaseActivity(), View.OnClickListener, VerticalButtonDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener {
    /**
     * Keeps the social-login dialog from the latest create attempt so yes/no dialog clicks can be
     * passed on to it. It stays null until create is first tapped while online.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null
    private val binding by lazy { ActivityCompeLoginBinding.inflate(layoutInflater) }

    /**
     * Delegated to Extra with false as its default argument. It is forwarded to CompeListActivity
     * and hides the two subtitle texts.
     */
    val isStartFromTotal: Boolean by Extra(false)

    /**
     * The analytics screen name is worked out on every read, so it follows the login state at that
     * moment rather than at creation.
     */
    override val csScreenName: String get() = if (Utilities.isLogin()) CSAnalytics.Screen.CompeCreateJoinLoggedIn.japanese else CSAnalytics.Screen.CompeCreateJoinScreenNotLoggedIn.japanese

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The static reference is set before any view setup and cleared in onDestroy, so it is
        // non-null only while this activity is alive.
        compeLoginActivity = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        compeLoginActivity = null
    }

    private fun transitionCompeCreateActivity() {
        // The extra tells CompeCreateActivity that its back navigation should return to the
        // competition list.
        val intent = Intent(this, CompeCreateActivity::class.java).putExtra("BACK_TO_COMPE_LIST", true)
        startActivity(intent)
    }

    @Suppress("NestedBlockDepth")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.compe_login_create -> {
                if (Utilities.isNetworkAvailable()) {
                    val login = DialogSocialLogin(this)
                    // The callback opens the create screen only on SUCCESS. Any other status
                    // leaves the user on this screen with nothing more done.
                    GdoLoginHandler(this).login(login) { loginStatus: GdoLoginHandler.Status ->
                        if (loginStatus == GdoLoginHandler.Status.SUCCESS) {
                            transitionCompeCreateActivity()
                        }
                    }
                    dialogSocialLogin = login
                } else {
                    showLogoutErrorDialog()
                }
            }
            R.id.compe_login_join -> {
                val intent = Intent(this, CompeListActivity::class.java)
                intent.putExtra(CompeListActivity::isJoinAsGuest, true)
                intent.putExtra(CompeListActivity::isStartFromTotal, isStartFromTotal)
                startActivity(intent)
            }
            // View type 0 shows the make pattern and type 1 the join pattern. These are the only
            // two values passed here.
            R.id.login_compe_btn_make -> addPatternView(0)
            R.id.login_compe_btn_join -> {
                // Joining hides the create button and shows the join description. goToMainPage
                // undoes both changes.
                binding.compeLoginCreate.visibility = View.GONE
                binding.compeLoginJoinDesLayout.visibility = View.VISIBLE
                addPatternView(1)
            }
            R.id.compe_login_join_des_info_btn -> {
                if (Utilities.isNetworkAvailable()) {
                    CompeUtils.getInstance().startCompeDetailInfo(this)
                } else {
                    showNetworkErrorDialog()
                }
            }
        }
    }

    /**
     * Rebuilds the default pattern view by hand rather than reusing binding.patternLayout, because
     * addPatternView removed that view from the container. The new buttons need this activity as
     * their listener again.
     */
    fun goToMainPage() {
        binding.loginCompeLayout.removeAllViews()
        val compeLoginPatternLayoutBinding = CompeLoginPatternLayoutBinding.inflate(layoutInflater)
        compeLoginPatternLayoutBinding.loginCompePatternLayout.setBackgroundResource(R.drawable.pattern_all)
        compeLoginPatternLayoutBinding.loginCompeBtnMake.setOnClickListener(this)
        compeLoginPatternLayoutBinding.loginCompeBtnJoin.setOnClickListener(this)
        // Pins the container to its current pixel width and height so swapping its child does not
        // resize it. This runs after layout, when the measured sizes are known.
        binding.loginCompeLayout.layoutParams =
            LinearLayout.LayoutParams(binding.loginCompeLayout.width, binding.loginCompeLayout.height)
        binding.loginCompeLayout.addView(compeLoginPatternLayoutBinding.root)
        binding.compeLoginCreate.visibility = View.VISIBLE
        binding.compeLoginJoinDesLayout.visibility = View.GONE
    }

    private fun initView() {
        binding.patternLayout.loginCompePatternLayout.setBackgroundResource(R.drawable.pattern_all)
        binding.loginCompeLayout.visibility = View.VISIBLE
        binding.compeLoginJoinDesLayout.visibility = View.GONE
        binding.patternLayout.loginCompeBtnMake.setOnClickListener(this)
        binding.patternLayout.loginCompeBtnJoin.setOnClickListener(this)
        binding.compeLoginCreate.setOnClickListener(this)
        binding.compeLoginJoin.setOnClickListener(this)
        binding.compeLoginJoinDesInfoBtn.setOnClickListener(this)
        // When started from the total screen, both subtitle texts are hidden.
        if (isStartFromTotal) {
            binding.compeLoginJoinSubTv.visibility = View.GONE
            binding.compeLoginCreateSubTv.visibility = View.GONE
        }
        initHeader()
    }

    private fun initHeader() {
        initHeader(resources.getString(R.string.common_competition), true, false)
        binding.headerView.setLeftButtonOnClick { view: View -> finish() }
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)
    }

    private fun addPatternView(viewType: Int) {
        binding.loginCompeLayout.removeAllViews()
        binding.loginCompeLayout.layoutParams =
            LinearLayout.LayoutParams(binding.loginCompeLayout.width, binding.loginCompeLayout.height)
        // This activity is passed as the click listener, so taps inside the inserted view come
        // back to onClick, including compe_login_create and compe_login_join.
        binding.loginCompeLayout.addView(CompeLoginMakeView(this, viewType, this, null, null).view)
    }

    private fun showLogoutErrorDialog() {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.logout_error_dialog_title,
            R.string.logout_error_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
        )

        dialog.show(supportFragmentManager, "logout_error_dialog")
    }

    private fun showNetworkErrorDialog() {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
        )

        dialog.show(supportFragmentManager, "network_error_dialog")
    }

    /**
     * Every vertical-button dialog from this screen has only an OK button, so each result is
     * handled by dismissing the dialog, whatever its code.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    companion object {
        var compeLoginActivity: CompeLoginActivity? = null
            private set
        private const val LOGOUT_ERROR_DIALOG_RESULT = 0
    }

    /**
     * The dialog is dismissed first, and then the same click and dismiss callback are passed to
     * the social-login dialog. If no login was started, only the dismiss happens.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
    }
}
