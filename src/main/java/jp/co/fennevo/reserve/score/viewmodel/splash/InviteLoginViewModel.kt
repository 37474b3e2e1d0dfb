/*
 * Exposes the stored social login link as a property that reads from and writes to the injected
 * preferences on every access.
 */
package jp.co.fennevo.reserve.score.viewmodel.splash

import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

/**
 * The application comes from ScoreApplication.getInstance() rather than from a constructor
 * argument.
 */
class InviteLoginViewModel(private val prefs: AppSharedPreferences = AppSharedPreferences()):
    AndroidViewModel(ScoreApplication.getInstance()) {

    var socialLoginLink: String?
        get() = prefs.PREF_LOGIN_URL
        set(value) {
            prefs.PREF_LOGIN_URL = value
        }

}
