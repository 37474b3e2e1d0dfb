/*
 * Finds golf courses near a coordinate and reports them through searchResult. search asks the
 * repository for courses in the four-character geohash cells from adjacentBox, pairs each with its
 * distance from the query point, then posts Success or NoResult. startTimeOutJob runs on its own
 * and posts Timeout to the same LiveData, so whichever posts last is what observers keep.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.courseselect

import android.app.Application
import android.provider.Settings

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fonfon.kgeohash.GeoHash

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.MapUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Input1SearchGolfCourseNearByViewModel(application: Application) :
    AndroidViewModel(application) {
    companion object {
        private const val MAX_DISTANCE = 20000
        private const val TIMEOUT = 10000L
    }

    /**
     * True only when the stored setting string is exactly "1", so a missing setting reads as
     * false.
     */
    val isAirplaneMode
        get() = Settings.System.getString(
            getApplication<ScoreApplication>().contentResolver,
            Settings.System.AIRPLANE_MODE_ON
        ) == "1"

    data class SearchedGC(val fromLat: Double, val fromLon: Double, val gc: GCGeneral) {
        val distance = if (gc.latitude != null && gc.longitude != null) {
            MapUtils.getDistanceBetween2Points(
                fromLat,
                fromLon,
                gc.latitude.toDouble(),
                gc.longitude.toDouble()
            )
        } else {
            // Courses without coordinates get this distance, so they sort last and the
            // MAX_DISTANCE filter drops them.
            Double.MAX_VALUE
        }
    }

    enum class Result {
        Success,
        Timeout,
        NoResult
    }

    class SearchResult(val result: Result, val data: List<SearchedGC> = emptyList())

    val searchResult = MutableLiveData<SearchResult>()

    var isFromCompe: Boolean = false
    var fromCourseMap: Boolean = false

    fun search(latitude: Double, longitude: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            // Achieve the exactly four digit length string
            val geoHash = GeoHash(latitude, longitude, 4).adjacentBox

            val searchedResult =
                GolfCourseModel.searchCourseByGeoHashes(geoHash.map { it.toString() })?.map {
                    SearchedGC(latitude, longitude, it)
                }?.sortedBy { it.distance }?.filter { it.distance < MAX_DISTANCE } ?: emptyList()
            if (searchedResult.isEmpty()) {
                searchResult.postValue(SearchResult(Result.NoResult))
            } else {
                searchResult.postValue(SearchResult(Result.Success, searchedResult))
            }
        }
    }

    /**
     * The returned Job is not tied to search; the caller must cancel it after a result arrives, or
     * Timeout will overwrite that result.
     */
    fun startTimeOutJob(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // delay takes milliseconds, so TIMEOUT is ten seconds.
            delay(TIMEOUT)
            searchResult.postValue(SearchResult(Result.Timeout))
        }
    }
}
