/*
 * Loads the top gear news and exposes up to three of them as home items. fetchGearItemTop runs the
 * repository call in viewModelScope, then toggles shouldShowEmptyInfo and fills firstItem,
 * secondItem and thirdItem. Each public LiveData is read-only, and the code writes to it by
 * casting back to MutableLiveData. Clicking an item first sends a tracking event chosen by its
 * position and then calls onClickHomeItem.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GearNews
import jp.co.fennevo.reserve.score.infrastructure.repository.GearItemRepositoryImpl
import jp.co.fennevo.reserve.score.repository.api.GearItemRepository
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import kotlinx.coroutines.launch

data class HomeGearItemViewModel(
    val onClickSeeMore: () -> Unit,
    val onClickHomeItem: (GearNews) -> Unit
) : AndroidViewModel(ScoreApplication.getInstance()) {
    private val gearItemRepository: GearItemRepository = GearItemRepositoryImpl()

    /**
     * Starts as true, so the empty info stays shown until a fetch returns at least one item.
     */
    val shouldShowEmptyInfo: LiveData<Boolean> = MutableLiveData(true)
    val firstItem: LiveData<HomeSubContentItem?> = MutableLiveData(null)
    val secondItem: LiveData<HomeSubContentItem?> = MutableLiveData(null)
    val thirdItem: LiveData<HomeSubContentItem?> = MutableLiveData(null)

    fun fetchGearItemTop() {
        viewModelScope.launch {
            val gearNews = gearItemRepository.fetchTop()
            // On an empty result only the flag changes, so any items set by an earlier fetch stay
            // in place.
            if (gearNews.isEmpty()) {
                (shouldShowEmptyInfo as MutableLiveData<Boolean>).value = true
            } else {
                (shouldShowEmptyInfo as MutableLiveData<Boolean>).value = false
                // Called only with a non-empty list, which keeps homeItemList[0] below from going
                // out of range.
                updateTopDisplayItem(gearNews)
            }
        }
    }

    private fun updateTopDisplayItem(gearNews: List<GearNews>) {
        val homeItemList = gearNews.mapIndexed { index, gear ->
            val categoryKey =
                "${gear.updated} | ギアニュース"
            HomeSubContentItem(
                gear.imageUrl,
                gear.title,
                categoryKey,
                {
                    // Only the first three positions send a tracking event; any later item still
                    // calls onClickHomeItem without one.
                    when (index) {
                        0 -> Tracking.TopGearItemTop.send()
                        1 -> Tracking.TopGearItemMiddle.send()
                        2 -> Tracking.TopGearItemBottom.send()
                    }
                    onClickHomeItem(gear)
                }
            )
        }

        (firstItem as MutableLiveData<HomeSubContentItem?>).value = homeItemList[0]
        (secondItem as MutableLiveData<HomeSubContentItem?>).value =
            if (homeItemList.size > 1) homeItemList[1] else null
        (thirdItem as MutableLiveData<HomeSubContentItem?>).value =
            if (homeItemList.size > 2) homeItemList[2] else null
    }
}
