/*
 * Holds golf course search criteria that the caller sets before getData, then loads matching
 * courses on the IO dispatcher and posts them to mListTotalGolfCourse with header rows inserted. A
 * name search uses the trimmed keyword. Otherwise it searches by area: foreign areas fetch each
 * course's record at its max idx and sort by name_kana, while domestic areas go through
 * searchCourseByArea. Both paths end in getSectionData, which adds a header entry wherever
 * getHeader changes.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.courseselect

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class Input1SearchResultGolfCourseViewModel(application: Application) : AndroidViewModel(application) {
    var mAreaCode: String? = null

    var mAreaName: String? = null

    var mRegionName: String? = null

    var mKeyword: String? = null

    var mIsSearchByName = false

    var mIsSearch = false

    var isForeign = false

    var mIsCompe = false

    var isCourseMap = false

    var mListTotalGolfCourse = MutableLiveData<ArrayList<GCGeneral>>()

    enum class ViewMode {
        On,
        Off
    }

    val viewMode = MutableLiveData<ViewMode>()
    val gcIdVisibility: Int
        get() = View.GONE

    fun changeViewMode() {
        // A null mode counts as On, so the first call sets Off.
        viewMode.value = when (viewMode.value ?: ViewMode.On) {
            ViewMode.On -> ViewMode.Off
            ViewMode.Off -> ViewMode.On
        }
    }

    fun isUnSupportedCourseMap(gcGeneral: GCGeneral): Boolean {
        // Returns false whenever isCourseMap is off, whatever the course supports.
        return isCourseMap && !GCMappingModel(gcGeneral.gc_id).isAvailableGc
    }

    fun trim(str: String?): String? {
        // Strips only leading and trailing Unicode separator characters (\p{Z}, which includes
        // full-width spaces), so " ab c " becomes "ab c"; null stays null.
        return str?.replace("(^\\p{Z}+|\\p{Z}+$)".toRegex(), "")
    }

    fun getData() {
        viewModelScope.launch(Dispatchers.IO) {
            if (mIsSearchByName) {
                // 名前検索
                val result: ArrayList<GCGeneral> = GolfCourseModel.searchCourseByName(getApplication(), trim(mKeyword))
                // postValue is used because this runs off the main thread.
                mListTotalGolfCourse.postValue(getSectionData(result))
            } else {
                mListTotalGolfCourse.postValue(searchCourseByAreaDoInBackground())
            }
        }
    }

    private fun searchCourseByAreaDoInBackground(): java.util.ArrayList<GCGeneral> {
        return if (isForeign) {
            val listGC = ArrayList<GCGeneral>()
            val gcAtts = GolfCourseModel.getG0501gcAttributeInfo(getApplication(), mAreaCode)

            for (i in gcAtts.indices) {
                val item = GolfCourseModel.getGCGeneralByIdx(getApplication(), gcAtts[i].gc_id.toInt(),
                        GolfCourseModel.getMaxIdx(getApplication(), gcAtts[i].gc_id.toInt()))
                item.isListItem = true
                listGC.add(item)
            }

            // Sorting must come before sectioning, since getSectionData adds a header at every
            // change of getHeader, and unsorted items could repeat a header.
            listGC.sortWith { obj1: GCGeneral, obj2: GCGeneral -> obj1.name_kana.compareTo(obj2.name_kana) }

            getSectionData(listGC)
        } else {
            val result: ArrayList<GCGeneral>? = GolfCourseModel.searchCourseByArea(getApplication(), trim(mAreaCode))
            // A null search result is treated as empty, which yields an empty list.
            getSectionData(result ?: ArrayList())
        }
    }

    private fun getSectionData(mListArea: ArrayList<GCGeneral>): ArrayList<GCGeneral> {
        if (mListArea.isNotEmpty()) {
            val itemList = ArrayList<GCGeneral>()
            var title = mListArea[0].getHeader()
            itemList.add(GCGeneral(title, false))
            for (item in mListArea) {
                // The comparison ignores case. For headers A, a, B the output is [header A, item,
                // item, header B, item].
                if (!title.equals(item.getHeader(), true)) {
                    // 頭文字が異なった場合
                    title = item.getHeader()
                    itemList.add(GCGeneral(title, false))
                }

                item.isListItem = true
                itemList.add(item)
            }

            return itemList
        }
        // Empty input gives an empty list with no header rows.
        return ArrayList()
    }
}
