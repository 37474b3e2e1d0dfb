/*
 * Loads score-up items from the repository and exposes up to three of them, with an empty-state
 * flag, as LiveData for a home screen. fetchScoreUpTop runs the fetch in viewModelScope, treats
 * any exception as an empty list, and only when items exist passes them to updateTopDisplayItem.
 * That method turns each item into a HomeSubContentItem whose click sends a tracking event for its
 * position and then calls onClickHomeItem with the item's link.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.infrastructure.repository.ScoreUpRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.ScoreUpInfo
import jp.co.fennevo.reserve.score.repository.api.ScoreUpRepository
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import kotlinx.coroutines.launch

data class HomeScoreUpViewModel(
    val onClickSeeMore: () -> Unit,
    val onClickHomeItem: (linkUrl: String) -> Unit
) : AndroidViewModel(ScoreApplication.getInstance()) {
    private val repository: ScoreUpRepository = ScoreUpRepositoryImpl()

    /**
     * Starts true, so the empty state shows until a fetch returns at least one item.
     */
    val shouldShowEmptyInfo: LiveData<Boolean> = MutableLiveData(true)

    val firstItem: LiveData<HomeSubContentItem?> = MutableLiveData<HomeSubContentItem?>(null)
    val secondItem: LiveData<HomeSubContentItem?> = MutableLiveData<HomeSubContentItem?>(null)
    val thirdItem: LiveData<HomeSubContentItem?> = MutableLiveData<HomeSubContentItem?>(null)

    fun fetchScoreUpTop() {
        viewModelScope.launch {
            val scoreUpItems = try {
                repository.fetchTop()
            } catch (e: Exception) {
                // A failed fetch is handled like an empty result: the flag goes true, and the
                // three item slots keep whatever they held before.
                emptyList()
            }
            if (scoreUpItems.isEmpty()) {
                (shouldShowEmptyInfo as MutableLiveData<Boolean>).value = true
            } else {
                (shouldShowEmptyInfo as MutableLiveData<Boolean>).value = false
                updateTopDisplayItem(scoreUpItems)
            }
        }
    }

    /**
     * Needs a non-empty list because items[0] is read unguarded, which fetchScoreUpTop ensures;
     * with two items the third slot becomes null, and items after the third are mapped but never
     * shown.
     */
    private fun updateTopDisplayItem(scoreUpItems: List<ScoreUpInfo>) {
        val items =
            scoreUpItems.mapIndexed { index, scoreUpInfo ->
                HomeSubContentItem(
                    imgUrl = scoreUpInfo.imgUrl,
                    title = scoreUpInfo.title,
                    dateCategory = "${DateTimeUtils.formatYYYYMD(scoreUpInfo.date)} | ${scoreUpInfo.cornerName}",
                    onClickItem = {
                        when (index) {
                            0 -> Tracking.TopScoreUpTop.send()
                            1 -> Tracking.TopScoreUpMiddle.send()
                            2 -> Tracking.TopScoreUpBottom.send()
                        }
                        onClickHomeItem(scoreUpInfo.linkUrlSp)
                    }
                )
            }
        (firstItem as MutableLiveData<HomeSubContentItem?>).value = items[0]
        (secondItem as MutableLiveData<HomeSubContentItem?>).value = if (items.size > 1) items[1] else null
        (thirdItem as MutableLiveData<HomeSubContentItem?>).value = if (items.size > 2) items[2] else null
    }
}
