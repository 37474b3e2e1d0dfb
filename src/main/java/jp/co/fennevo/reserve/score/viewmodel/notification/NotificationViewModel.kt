/*
 * Loads the data for a notification and banner screen into LiveData and converts each stored News
 * record into the nested Notification display type. getBannerInfo asks RetrofitRequest for banner
 * data; on success the top banner list is posted, and the bottom banner list is then loaded in its
 * own coroutine, while on failure the caller's callback runs. loadNewsList fills newsList from
 * stored notifications on a background coroutine. setAllList reads whatever values the LiveData
 * holds at call time, so it should run after those posts have arrived. readerNotification marks
 * one stored notification as read.
 */
package jp.co.fennevo.reserve.score.viewmodel.notification

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.repository.NotificationRepository
import jp.co.fennevo.reserve.score.repository.RetrofitRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * お知らせ&バナー画面用ViewModel.
 *
 * @property topBannerInfo 通知上部情報
 * @property newsList 通知一覧
 * @property bottomBannerInfo 通知下部情報
 * @property isFromActionBar アクションバーからかどうか
 * @property allList すべてのリスト
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    // 通知用トップ画面情報
    val topBannerInfo = MutableLiveData<ArrayList<Notification>>()

    // 通知用お知らせリスト
    val newsList = MutableLiveData<ArrayList<Notification>>()

    // 通知用画面下部情報
    val bottomBannerInfo = MutableLiveData<ArrayList<Notification>>()

    // アクションバーからかどうか
    var isFromActionBar = false

    // すべてのリスト
    val allList = ArrayList<Notification>()

    private val notificationModel = NotificationModel()


    /**
     * allListに TopBannerとnewsList を格納する
     */
    fun setAllList() {
        // Only the first top banner is added. allList is never cleared here, so each call appends
        // again.
        topBannerInfo.value?.run {
            if (isNotEmpty()) {
                allList.add(this[0])
            }
        }
        // A null value means the list has not been posted yet, and it is skipped without error.
        newsList.value?.run { allList.addAll(this) }
    }

    /**
     * お知らせ＜エックススコアからのお知らせ＞リスト
     */
    fun loadNewsList(){
        // Work runs on the IO dispatcher, so results are published with postValue instead of being
        // assigned to value.
        viewModelScope.launch(Dispatchers.IO) {
            // take(20) keeps at most the first 20 entries in the order the model returns them, or
            // fewer if the list is shorter.
            val elements = notificationModel.getFilterNotificationList(getApplication(), NotificationModel.TYPE_NOTIFICATION)
                .take(
                    20
                )
            newsList.postValue(ArrayList(elements.map {
                News -> this@NotificationViewModel.newsToNotification(News)
            })
            )
        }
    }


    /**
     * バナーの情報を取得する
     *
     * @param failureProcess エラー処理
     */
    fun getBannerInfo(failureProcess: () -> Unit) {

        // Only a successful response feeds the banner LiveData, and onFinally does nothing.
        RetrofitRequest.getInstance().getBannerInfo(object : RetrofitRequest.ResultListener<BannerInfo> {
            override fun success(resultData: BannerInfo) {
                getBannerTopInfo(resultData)
            }

            override fun failure(t: Throwable) {
                failureProcess()
            }

            override fun onFinally() {}
        })
    }

    /**
     * 既読処理を行う
     *
     * @param badgeId バッジID
     */
    fun readerNotification(badgeId: String?){
        // This runs on the calling thread, not in a coroutine. find takes the first entry whose
        // badge_id equals badgeId, and nothing happens if none matches.
        notificationModel.getFilterNotificationList(getApplication(), NotificationModel.TYPE_NOTIFICATION)
            .find{ target-> target.badge_id ==  badgeId }?.apply{
                // A badge_flag of 0 is what newsToNotification turns into isAlreadyRead = true.
                badge_flag = 0
                NotificationRepository().updateNotification(getApplication(),this)
            }
    }

    /**
     * バナー上部情報を取得する
     *
     * @param resultData バナー情報
     */
    private fun getBannerTopInfo(resultData: BannerInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            // トップ画像を保持する
            val chainBannerInfo = resultData.getTargetItemList(BannerInfo.Area.DisplayArea.NotificationTop)
            val targetNewsList = notificationModel.getTargetNewsList(
                getApplication(), notificationModel.convertItemListToNewsList(chainBannerInfo))

            // targetNewsListをNotificationに詰め替える
            topBannerInfo.postValue( ArrayList(targetNewsList.map { News ->
                this@NotificationViewModel.newsToNotification(News) })
            )
            // The bottom banner starts only after the top list has been posted, but it runs in a
            // separate coroutine.
            getBannerBottomInfo(resultData)
        }
    }

    /**
     * バナー下部情報を取得する
     *
     * @param resultData バナー情報
     */
    internal fun getBannerBottomInfo(resultData: BannerInfo){

        viewModelScope.launch(Dispatchers.IO) {
            // 下部画像を保持する
            val chainBannerInfo = resultData.getTargetItemList(BannerInfo.Area.DisplayArea.NotificationBottom)
            val targetNewsList = notificationModel.getTargetNewsList(
                getApplication(), notificationModel.convertItemListToNewsList(chainBannerInfo))

            // targetNewsListをNotificationに詰め替える
            bottomBannerInfo.postValue( ArrayList(targetNewsList.map { News ->
                this@NotificationViewModel.newsToNotification(News) })
            )
        }
    }

    /**
     * NewsをNotificationに変換する
     * @return Notification
     */
    internal fun newsToNotification(news:News): Notification =
        Notification(
            news.img,
            news.text,
            getDateCategoryString(news),
            news.badge_flag == 0,
            news.isBunner,
            news.url,
            news.badge_id
        )

    /**
     * 日付とカテゴリを整形する
     */
    private fun getDateCategoryString(news: News): String {

        // If date is "D" and category is "C", the result is "D | C". If only date is "D", the
        // result is "D". If both are null, the result is "".
        return if (news.category == null || news.date == null) {
            (news.date ?: "") + (news.category ?: "")
        } else "${news.date} | ${news.category}"
    }

    /**
     * isAlreadyRead is the only var field, so it can be changed after construction.
     */
    data class Notification(
        val imageUri: String?,
        val description: String?,
        val date: String?,
        var isAlreadyRead: Boolean,
        val isBanner: Boolean,
        val url: String? = null,
        val badgeId: String?)

}
