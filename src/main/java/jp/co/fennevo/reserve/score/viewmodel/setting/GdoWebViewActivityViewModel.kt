/*
 * Exposes login state and access tokens by delegating to a LoginUserModel that the ViewModel
 * creates and owns, and holds a nullable Uri that callers set and read themselves.
 */
package jp.co.fennevo.reserve.score.viewmodel.setting

import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.social.LoginUserModel

/**
 * アプリ設定画面のＷＥＢコンポーネント用ViewModel
 */
class GdoWebViewActivityViewModel : AndroidViewModel(ScoreApplication.getInstance()) {
    var otherFenneVoDomainUrl: Uri? = null
    private val loginModel = LoginUserModel()

    fun isLogin(): Boolean = loginModel.isLogin()

    fun getAvailableAccessToken(): String? {
        return loginModel.availableAccessToken
    }

    /**
     * Suspends, so call it from a coroutine; it uses getAndValidAccessToken rather than the
     * availableAccessToken property.
     */
    suspend fun getValidAccessToken(): String? {
        return loginModel.getAndValidAccessToken()
    }
}
