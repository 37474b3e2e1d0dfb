/*
 * Supplies gear news to observers through newsData. loadNews fetches remote content on the IO
 * dispatcher and parses it. Parsed items pass through NotificationModel before posting. An empty
 * response or a failed parse posts the locally stored gear news instead, so each call that
 * completes posts exactly one list.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.news

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.model.gear.BaseGearParse
import jp.co.fennevo.reserve.score.repository.GearNewsModel
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.utils.ConfigURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GearNewsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds no value until the first loadNews call completes; after that, observers see the most
     * recent list.
     */
    val newsData = MutableLiveData<List<GearNews>>()

    private val gearNewsModel = GearNewsModel()

    private val notificationModel = NotificationModel()

    /**
     * Fetches gear news from the server; falls back to the locally stored news
     * when the response is empty or cannot be parsed.
     */
    fun loadNews() {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val content = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().getGearNewUrl())
            if (content.isNullOrEmpty()) {
                loadLocalGearNews()
                return@launch
            }

            val gearNews = BaseGearParse.getListGearNew(content)
            if (gearNews == null) {
                loadLocalGearNews()
                return@launch
            }

            // postValue is required because this runs on an IO thread; setValue would throw if
            // called off the main thread.
            newsData.postValue(notificationModel.loadGearNews(getApplication(), gearNews, NotificationModel.TYPE_GEAR_NEWS))
        }
    }

    private fun loadLocalGearNews() {
        newsData.postValue(gearNewsModel.getGearNewsList(getApplication(), NotificationModel.TYPE_GEAR_NEWS))
    }
}
