/*
 * Loads the present list for display and marks single presents as read. getPresentInfo works on
 * the IO dispatcher. It first downloads content from the configured present URL and turns it into
 * News items. If that download gives null, it falls back to the notification list stored for
 * TYPE_PRESENT. If that is also null, it posts an empty list. Results reach observers only through
 * presentList. readerPresentInfo runs on the caller's thread and writes read state back through
 * the repository.
 */
package jp.co.fennevo.reserve.score.viewmodel.present

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.NotificationRepository
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.entity.dto.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresentViewModel(application: Application) : AndroidViewModel(application) {

    fun getPresentInfo() {

        // Work runs off the main thread, so each result is published with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val presentContent = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().presentUrl)
            presentContent?.let { content ->
                val newsHandler = SyncScoreModelJava.getInstance().getNewsHandler(content)
                // take(20) keeps the first twenty loaded items, or fewer if the feed has fewer.
                presentList.postValue(notificationModel.loadNews(getApplication<Application>(), newsHandler.newsList, NotificationModel.TYPE_PRESENT).take(20))
            } ?: run {
                // The stored list is used only when the download returned null.
                val notificationList = notificationRepository.getNotificationList(getApplication<Application>(), NotificationModel.TYPE_PRESENT)
                notificationList?.let {
                    presentList.postValue(notificationModel.getTargetNewsList(getApplication<Application>(), it))
                } ?: run {
                    // The empty list keeps an observer from waiting with no value when neither
                    // source gives data.
                    presentList.postValue(listOf())
                }
            }


        }
    }

    // プレゼント情報の既読処理
    fun readerPresentInfo(news: News) {
        val filterNotificationList = notificationModel.getFilterNotificationList(getApplication<Application>(), NotificationModel.TYPE_PRESENT)
        filterNotificationList.forEach {
            // Entries match on badge_id, and every matching stored entry is cleared and saved one
            // by one.
            if (it.badge_id == news.badge_id) {
                it.badge_flag = 0
                news.badge_flag = 0

                // A fresh NotificationRepository is built for each match instead of using the
                // notificationRepository field.
                val repository = NotificationRepository()
                repository.updateNotification(getApplication<Application>(), it)
            }
        }

    }

    val presentList: MutableLiveData<List<News>> = MutableLiveData()

    private val notificationModel = NotificationModel()

    private val notificationRepository = NotificationRepository()


}
