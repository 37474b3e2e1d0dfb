/*
 * Shows a competition invitation read from a CompeSchemeInfo extra, with a layout that depends on
 * whether LoginSession holds an access token. Without a token the user can reveal a guest-name
 * field, where the join button is enabled only for names ValidationUtils accepts. They can also
 * open DialogSocialLogin to log in. With a token only the join button and the invitation view are
 * shown. A guest join stores the standardized name in CompeGuestSession, and both the join and
 * login paths end in onLoadCompeDetail, which starts a LoadCompeDetailTask for the scheme's compe
 * code. The activity is also the listener for yes/no and vertical-button dialogs and forwards
 * yes/no results to the login dialog it holds.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityShowInvitationBinding
import jp.co.fennevo.reserve.score.entity.urlscheme.CompeSchemeInfo
import jp.co.fennevo.reserve.score.model.compe.LoadCompeDetailTask
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.CompeLoginMakeView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class ShowInviteActivity : BaseActivity(), YesNoDialogFragment.YesNoDialogClickListener,
    VerticalButtonDialogClickListener {
    /**
     * Evaluated on every read, so it reflects the login state at the moment the analytics screen
     * name is requested.
     */
    override val csScreenName: String get() {
        return if (Utilities.isLogin()) {
            CSAnalytics.Screen.CompeInvitationLoggedIn
        } else {
            CSAnalytics.Screen.CompeInvitationNotLoggedInJoin
        }.japanese
    }

    companion object {
        const val COMPE_INFOR_SCHEME = "COMPE_INFOR_SCHEME"
    }

    private val binding: ActivityShowInvitationBinding by lazy {
        ActivityShowInvitationBinding.inflate(
            layoutInflater
        )
    }

    // 招待URLスキーム
    private var mCompeSchemeInfo: CompeSchemeInfo? = null
    /**
     * Kept so onLoadCompeDetail can tell whether an earlier task has finished.
     */
    private var mLoadCompeDetailTask: LoadCompeDetailTask? = null
    /**
     * Set when the login button opens a DialogSocialLogin; the yes/no callbacks below forward to
     * it, and nothing is forwarded while it is null.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        offsetStatusBarAndSystemBarHeight(binding.root)

        // 画面の初期化
        initView()
    }

    /**
     * 画面の初期化
     */
    private fun initView() {
        initHeader(
            getString(R.string.common_competition),
            true,
            false
        )
        binding.headerView.setLeftButtonOnClick {
            finish()
        }
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)

        // finish() only schedules closing: when extras are missing, the rest of initView still
        // runs with mCompeSchemeInfo left null.
        intent.extras?.let {
            mCompeSchemeInfo = it.getParcelable(COMPE_INFOR_SCHEME)
        } ?: run {
            finish()
        }

        // No access token means guest mode: the plain join button and the invitation container are
        // hidden, and the join/login choices are shown instead.
        if (LoginSession.getInstance().accessToken == null) {
            binding.showInviteBtJoin.visibility = View.GONE
            binding.showInviteJoinLayout.visibility = View.VISIBLE
            binding.showInvitationViewPageLn.visibility = View.GONE

            binding.showInvitationJoin.setOnClickListener { onClickJoin() }

            initUserNameInput()
            // 「もうすでにお持だ」ボタンを押す場合
            binding.showInviteBtLogin.setOnClickListener {
                // A new DialogSocialLogin is created on each tap and replaces the held reference
                // only after the login flow has been started.
                if (Utilities.isNetworkAvailable()) {
                    val dialogSocialLogin = DialogSocialLogin(this)
                    onShowInviteJoinLoginClick(dialogSocialLogin)
                    this.dialogSocialLogin = dialogSocialLogin
                } else {
                    showNetworkErrorDialog()
                }

            }
            binding.showInviteBtJoinDisplay.setOnClickListener { onJoinDisplay() }

        } else {
            // Logged-in mode hides the guest choices and the name field, so onClickJoin is reached
            // only through showInviteBtJoin.
            binding.showInviteJoinLayout.visibility = View.GONE
            binding.showInvitationUserNameLayout.visibility = View.GONE
            binding.showInviteBtJoin.setOnClickListener { onClickJoin() }
        }

        binding.showInvitationInfo.setOnClickListener {
            if (Utilities.isNetworkAvailable()) {
                CompeUtils.getInstance().startCompeDetailInfo(this)
            } else {
                showNetworkErrorDialog()
            }
        }

        // Builds the invitation view with animation for the first display.
        addGifAnimation(true)
    }

    fun addGifAnimation(showAnimate: Boolean) {
        // Clears the container first, so repeated calls replace the view instead of stacking
        // copies.
        binding.showInvitationViewPageLn.removeAllViews()
        // The view type is 2 with a token and 3 without; it is passed to CompeLoginMakeView
        // together with this activity and the scheme info.
        val viewTyple = (if (LoginSession.getInstance().accessToken != null)
            2
        else
            3)
        val view = CompeLoginMakeView(
            this, viewTyple, null, this,
            mCompeSchemeInfo
        )
        view.setButtonJoin(binding.showInviteBtJoin)
        view.setShowInviteAnimate(showAnimate)
        binding.showInvitationViewPageLn.addView(view.view)
    }

    private fun initUserNameInput() {
        // ENTERキー動作
        binding.showInvitationUserName.imeOptions = EditorInfo.IME_ACTION_DONE

        // ユーザー名の自動入力
        if (CompeGuestSession.getInstance()
                .guestName != null
        ) {
            // The stored name is set before the TextWatcher is attached, so the watcher does not
            // run for it and the button is enabled directly, without validation.
            binding.showInvitationUserName
                .setText(CompeGuestSession.getInstance().guestName)
            binding.showInvitationJoin.isEnabled = true
        }

        // ユーザー名テキスト入力イベント
        binding.showInvitationUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit re-validates the input. It is trimmed of characters up to and including
            // space, so "  Taro \n" becomes "Taro". Join is enabled only when
            // standardizedMemberName returns non-null.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                // アイコンxの表示制御
                Utilities.getInstance().showIconX(
                    text.toString(),
                    true, binding.showInvitationUserNameClearText
                )

                // 参加するボタンの活性・非活性を変更(Trimした後、空の時)
                binding.showInvitationJoin.isEnabled = ValidationUtils
                    .standardizedMemberName(text.toString().trim { it <= ' ' }) != null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // ユーザー名消去処理
        binding.showInvitationUserNameClearText.visibility = View.GONE
        // Clearing the text also fires the watcher; the enabled state is then recomputed here for
        // the empty string.
        binding.showInvitationUserNameClearText.setOnClickListener {
            binding.showInvitationUserName.setText("")
            it.visibility = View.GONE

            binding.showInvitationJoin.isEnabled = ValidationUtils
                .standardizedMemberName(binding.showInvitationUserName.text.toString().trim { it <= ' ' }) != null
        }

        CSAnalytics.mask(binding.showInvitationUserName)
    }

    /**
     * Swaps the join/login choices for the name field and info row; the name field's listeners
     * were already attached in initUserNameInput.
     */
    private fun onJoinDisplay() {

        binding.showInviteJoinLayout.visibility = View.GONE
        binding.showInvitationUserNameLayout.visibility = View.VISIBLE
        binding.showInvitationInfoLn.visibility = View.VISIBLE
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        // This method calls dismiss itself and then passes the same callback on, so the login
        // dialog may call it again.
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
        // After forwarding, any result code other than 1008 opens the inquiry page through an
        // ACTION_VIEW intent.
        if (1008 != resultCode) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Utilities.wrapUrl("https://support.example/sp/inquiry/category-selection"))
            )
            startActivity(intent)
        }
    }

    /**
     * Checks the network with the context overload and shows an ERROR_NETWORK-tagged dialog when
     * it is offline.
     */
    private fun onClickJoin() {
        // ネットワークチェック
        if (Utilities.isNetworkAvailable(this)) {

            // ユーザー名が正しくない、もしくは入力されていない場合、エラー表示
            val userName = ValidationUtils
                .standardizedMemberName(
                    binding.showInvitationUserName.text.toString().trim { it <= ' ' }
                )
            // The name is trimmed, standardized and then checked by validateText; only a passing
            // name is stored and starts detail loading, and any other name shows an
            // ERROR_VALIDATE_TEXT-tagged dialog.
            if (ValidationUtils.validateText(userName)) {
                // ユーザー名をプリファレンスに保存
                CompeGuestSession.getInstance().storeGuestName(userName)

                // 大会の詳細を取得
                onLoadCompeDetail()
            } else {
                val errorDialog = ErrorDialogFragment.newInstance(
                    getString(R.string.common_notice),
                    getString(R.string.sc_input_2_error_syntax_invalid_xml)
                )
                errorDialog.showNow(
                    supportFragmentManager,
                    ErrorDialogFragment.tag + "ERROR_VALIDATE_TEXT"
                )
            }
        } else {
            // ネットワークエラーを表示
            val errorDialog = ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            )
            errorDialog.showNow(
                supportFragmentManager,
                ErrorDialogFragment.tag + "ERROR_NETWORK"
            )
        }
    }

    private fun onLoadCompeDetail() {
        // すでに実行中のタスクがあれば、何もしない
        mLoadCompeDetailTask?.let {
            // Returns while the previous task is PENDING or RUNNING, so repeated taps start no
            // second load; a new task starts only when none exists or the last one has FINISHED.
            if (it.status != AsyncTask.Status.FINISHED) return
        }
        // AsyncTask.execute returns the task itself, which is why the cast holds. The !! throws if
        // mCompeSchemeInfo is null.
        mLoadCompeDetailTask = LoadCompeDetailTask(
            this, 0, true, 0, true
        ).execute(
            mCompeSchemeInfo!!.compeCode
        ) as LoadCompeDetailTask
    }

    private fun showNetworkErrorDialog() {
        // A single OK button with id 0; its result arrives in onResultVerticalButtonDialog, which
        // only dismisses.
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0),
            )
        )
        fragment.show(supportFragmentManager, "network_error_dialog")
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    private fun onShowInviteJoinLoginClick(dialogSocialLogin: DialogSocialLogin) {
        // ネットワークチェック
        if (Utilities.isNetworkAvailable(this)) {
            // ログインしていない場合ログイン
            if (LoginSession.getInstance().accessToken == null) {
                // The callback checks the token again, so loading starts only if the login
                // actually produced an access token.
                val loginDialog = dialogSocialLogin.createLoginDialog {
                    if (LoginSession.getInstance().accessToken != null) {
                        onLoadCompeDetail()
                    }
                }
                loginDialog.show()
            } else {
                // Reached when a token already exists at click time, so loading starts without
                // showing the dialog.
                onLoadCompeDetail()
            }
        } else {
            val errorDialog = ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            )
            errorDialog.showNow(
                supportFragmentManager,
                ErrorDialogFragment.tag + "ERROR_NETWORK"
            )
        }
    }
}
