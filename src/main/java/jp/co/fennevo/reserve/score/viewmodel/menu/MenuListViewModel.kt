/*
 * Backs the menu screen: logout clears both the login session token and the golf-course token, and
 * getBannerInfo, a suspend call, loads banner data off the main thread and publishes the first
 * menu-area item through the banner LiveData.
 */
package jp.co.fennevo.reserve.score.viewmodel.menu

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.infrastructure.repository.BannerInfoRepositoryImpl
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.api.BannerInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  メニュー一覧ビューモデル
 *
 * @property clickBackButton クリックバックボタン
 */
data class MenuListViewModel(val clickBackButton: () -> Unit) :
    AndroidViewModel(ScoreApplication.getInstance()) {
    /**
     * バナー
     */
    var banner: MutableLiveData<BannerInfo.Item> = MutableLiveData()

    /**
     * バナーリポジトリ
     */
    private val bannerRepository: BannerInfoRepository = BannerInfoRepositoryImpl()

    /**
     * ログアウトの処理
     */
    fun logout() {
        LoginSession.getInstance().resetAccessToken(true)

        GolfCourseDetailUtils.resetToken()
    }

    /**
     * バナー情報取得
     */
    suspend fun getBannerInfo() {
        // Runs the repository fetch on the IO dispatcher so the server call does not block the
        // calling coroutine's thread.
        withContext(Dispatchers.IO) {
            // サーバからバナー情報を取得し、メニュー向けの先頭アイテムを反映
            val menuBanner = bannerRepository.fetch()?.getConditionTargetItemList(BannerInfo.Area.DisplayArea.Menu)?.firstOrNull()
            // postValue is used because this runs on a background thread; a null from any step of
            // the chain is posted too, which clears the banner.
            banner.postValue(menuBanner)
        }
    }
}
