/*
 * Loads the top present coupons from a repository and publishes them as a recycler adapter and an
 * emptiness flag. fetchPresentCoupon is a suspend function that writes LiveData values directly,
 * so it must run on the main thread. Item taps go to onClickRecycleItem. updateAlreadyReadPresent
 * clears the badge on matching notifications inside viewModelScope.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.News
import jp.co.fennevo.reserve.score.infrastructure.repository.PresentCouponRepositoryImpl
import jp.co.fennevo.reserve.score.model.NotificationModel
import jp.co.fennevo.reserve.score.presentation.view.home.HomePresentCouponRecyclerAdapter
import jp.co.fennevo.reserve.score.repository.NotificationRepository
import jp.co.fennevo.reserve.score.repository.api.PresentCouponRepository
import kotlinx.coroutines.launch

class HomePresentViewModel(
    val onClickSeeMore: () -> Unit,
    val onClickRecycleItem: (News) -> Unit,
) : AndroidViewModel(ScoreApplication.getInstance()) {

    private val presentRepository: PresentCouponRepository = PresentCouponRepositoryImpl()
    /**
     * The last fetched list that contained at least one new badge_id; each fetch is compared
     * against it.
     */
    private var lastPresentList: List<News> = emptyList()

    /**
     * Exposed read-only; this class casts it back to MutableLiveData when writing.
     */
    val presentCouponAdapter: LiveData<HomePresentCouponRecyclerAdapter> = MutableLiveData()
    val isEmptyPresentCoupon: LiveData<Boolean> = MutableLiveData(false)

    suspend fun fetchPresentCoupon(): List<News> {
        val data = presentRepository.fetchTop()
        (isEmptyPresentCoupon as MutableLiveData<Boolean>).value = data.isEmpty()
        if (data.isNotEmpty()) {
            // Keeps the items whose badge_id is absent from lastPresentList, e.g. old ids {1,2}
            // and new ids {2,3} give [3].
            val newItems = data.filter { newData ->
                lastPresentList.firstOrNull { oldData ->
                    newData.badge_id == oldData.badge_id
                } == null
            }

            // lastPresentList changes only when some id is new, but the adapter below is rebuilt
            // on every non-empty fetch.
            if (newItems.isNotEmpty()) {
                lastPresentList = data
            }
            (presentCouponAdapter as MutableLiveData<HomePresentCouponRecyclerAdapter>).value =
                HomePresentCouponRecyclerAdapter(data) { news ->
                    onClickRecycleItem(news)
                }
        }
        // An empty result keeps the previous adapter and only sets isEmptyPresentCoupon to true.
        return data

    }

    fun updateAlreadyReadPresent(context: Context, news: News) {
        viewModelScope.launch {
            val notificationList =
                NotificationModel().getFilterNotificationList(context, NotificationModel.TYPE_PRESENT)
            // Every notification sharing the item's badge_id gets badge_flag 0 and is saved, and
            // the passed News is also set to 0.
            notificationList.forEach { notification ->
                if (notification.badge_id == news.badge_id) {
                    notification.badge_flag = 0
                    news.badge_flag = 0
                    NotificationRepository().updateNotification(context, notification)
                }
            }
        }
    }
}
