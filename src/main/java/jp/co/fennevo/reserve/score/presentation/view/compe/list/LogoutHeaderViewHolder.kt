/*
 * Sets up the competition list header shown when logged out: a user name field filled from the
 * login or guest session, a competition code field, an info link and a join button. bind wires all
 * of them. Both text watchers call setJoinButtonStatus on each edit, so the button is enabled only
 * while both fields give a non-null standardized value. The join callback gets the raw field
 * texts, not the trimmed or standardized ones, so callers must do their own checks.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import jp.co.fennevo.reserve.score.databinding.LayoutCompeListLogoutHeaderBinding
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class LogoutHeaderViewHolder(private val layoutCompeListLogoutHeaderBinding: LayoutCompeListLogoutHeaderBinding) :
    CompeListViewHolder(layoutCompeListLogoutHeaderBinding.root) {

    fun bind(
        startFromTotalRound: Boolean,
        compeJoinClickListener: (compeCode: String, userName: String) -> Unit,
        showNetworkErrorDialogListener: () -> Unit
    ) {
        // Runs before the text watchers below are attached, so on a first bind the filled-in name
        // does not by itself re-run setJoinButtonStatus.
        setUserNameInput(startFromTotalRound)

        // The network is checked on each click. When offline, the detail screen is not started and
        // only the caller's error-dialog callback runs.
        layoutCompeListLogoutHeaderBinding.compeListLogoutInfo.setOnClickListener {
            if (Utilities.isNetworkAvailable()) {
                CompeUtils.getInstance().startCompeDetailInfo(itemView.context)
            } else {
                showNetworkErrorDialogListener()
            }
        }

        layoutCompeListLogoutHeaderBinding.compeListLogoutJoinBtn.setOnClickListener {
            compeJoinClickListener.invoke(
                layoutCompeListLogoutHeaderBinding.logoutCompeCode.text.toString(),
                layoutCompeListLogoutHeaderBinding.logoutUserName.text.toString()
            )
        }

        layoutCompeListLogoutHeaderBinding.logoutCompeCode.isFocusable = true
        // Caps the code at 5 characters and adds a character filter that checks only the inserted
        // range start until end of source.
        layoutCompeListLogoutHeaderBinding.logoutCompeCode.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(5),
            // 英小文字と数字以外の入力を拒否する
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    if (!Character.isLowerCase(source[i]) && !Character.isDigit(source[i])) {
                        // An empty string drops the whole inserted chunk, not just the bad
                        // character: pasting "ab1C" inserts nothing, while typing "ab1c" passes.
                        return@InputFilter ""
                    }
                }
                // Null tells the framework to keep the inserted text unchanged.
                null
            }
        )
        layoutCompeListLogoutHeaderBinding.logoutCompeCode.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setJoinButtonStatus()
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        layoutCompeListLogoutHeaderBinding.logoutUserName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setJoinButtonStatus()
            }
        })

        CSAnalytics.mask(
            layoutCompeListLogoutHeaderBinding.logoutCompeCode,
            layoutCompeListLogoutHeaderBinding.logoutUserName
        )
    }

    /**
     * ログアウトのゲーム参加ボタンの状態制御
     */
    private fun setJoinButtonStatus() {
        // Both values are trimmed of every character up to and including space before
        // standardizing, so leading or trailing spaces and control characters never count.
        val compeCode = ValidationUtils.standardizedMemberName(
            layoutCompeListLogoutHeaderBinding.logoutCompeCode.text.toString().trim { it <= ' ' }
        )
        val userName = ValidationUtils.standardizedMemberName(
            layoutCompeListLogoutHeaderBinding.logoutUserName.text.toString().trim { it <= ' ' }
        )
        // Enabled only when both standardized values are non-null. If either is null, the button
        // is disabled.
        layoutCompeListLogoutHeaderBinding.compeListLogoutJoinBtn.isEnabled =
            if (compeCode != null && userName != null) true else false
    }

    /**
     * ユーザー名入力欄の初期値を設定する
     */
    private fun setUserNameInput(startFromTotalRound: Boolean) {
        // From the total-round entry, the name comes from the login session and the field is
        // locked. Otherwise the guest name is shown and stays editable. A null name in either
        // session becomes an empty field.
        if (startFromTotalRound) {
            layoutCompeListLogoutHeaderBinding.logoutUserName.setText(
                LoginSession.getInstance().userName ?: ""
            )
            layoutCompeListLogoutHeaderBinding.logoutUserName.isEnabled = false
        } else {
            layoutCompeListLogoutHeaderBinding.logoutUserName.setText(
                CompeGuestSession.getInstance().guestName ?: ""
            )
        }
    }
}
