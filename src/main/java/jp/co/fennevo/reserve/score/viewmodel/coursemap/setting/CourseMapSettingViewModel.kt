/*
 * Backs a course-map settings screen. loadData fetches the in/out list for gcId and idx on the IO
 * dispatcher, sorts it and posts it to listInout. setSpinnerData then turns that list into three
 * spinner label lists. loadTeeData posts the tee positions for one in/out entry to listTee. The
 * unwrap methods throw until those posts arrive, so callers must wait for the LiveData before
 * building spinners or finding an index.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import jp.co.fennevo.reserve.score.entity.dto.GCHoleTeePosition
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseMapSettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * gcId and idx feed getGCType in both loads, so set them before calling either.
     */
    var gcId: Int = 0
    var idx: Int = 0
    var listCFront: List<String> = listOf()
    var listCBack: List<String> = listOf()
    var listCEx: List<String> = listOf()
    var listInout: MutableLiveData<List<GolfCourseInout>> = MutableLiveData<List<GolfCourseInout>>()

    var listTee: MutableLiveData<List<GCHoleTeePosition>> = MutableLiveData<List<GCHoleTeePosition>>()

    var isFromCourseMapActivity: Boolean = false

    data class CourseInfo(
        val front: Int,
        val back: Int,
        val extra: Int,
        val tee: Int
    ): Serializable

    /**
     * setSpinnerData appends rather than replaces, so call this first or the labels repeat.
     */
    fun clearSpinnerData() {
        listCFront = listOf()
        listCBack = listOf()
        listCEx = listOf()
    }

    fun setSpinnerData() {
        // Each in/out entry adds the same label to all three lists, so for n entries front has n
        // labels.
        for (inout in unwrapListInout()) {
            val holeName = GolfCourseInout.getHoleName(inout, getApplication())
            listCFront = listCFront.plus(holeName)
            listCBack = listCBack.plus(holeName)
            listCEx = listCEx.plus(holeName)
        }
        // Only back and extra get this extra option, so they hold n+1 labels while front holds n,
        // and index n exists only in these two.
        listCBack = listCBack.plus("なし")
        listCEx = listCEx.plus("なし")
    }

    /**
     * Matches on both id number and in/out type and returns -1 for null input or no match. It
     * throws if listInout has not been posted yet.
     */
    fun getInOutIndex(selectedCourseInfo: CourseMapMainViewModel.SelectedCourseInfo?): Int {
        if (selectedCourseInfo == null) {
            return -1
        }

        return unwrapListInout().indexOfFirst {
            it.course_id_no == selectedCourseInfo.courseIdNo &&
            it.inout_type == selectedCourseInfo.inoutType
        }
    }

    fun unwrapTeeList(): List<GCHoleTeePosition> {
        // Throws rather than returning empty so that a call made before loadTeeData finishes fails
        // loudly.
        return listTee.value ?: throw IllegalStateException("loadTeeDataでデータが取得できていない listTeeがnull")
    }

    fun unwrapListInout(): List<GolfCourseInout> {
        return listInout.value ?: throw IllegalStateException("loadDataでデータが取得できていない listInoutがnull")
    }

    fun loadTeeData(golfCourseInout: GolfCourseInout) {
        // Runs off the main thread, hence postValue; observers get the list later.
        viewModelScope.launch(Dispatchers.IO) {
            listTee.postValue(
                GolfCourseModel.getGCHoleTeePositions(
                    getApplication(),
                    gcId,
                    golfCourseInout.course_id_no,
                    golfCourseInout.inout_type.toString(),
                    GolfCourseModel.getGCType(getApplication(), gcId, idx)
                )
            )
        }
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val type = GolfCourseModel.getGCType(getApplication(), gcId, idx)
            listInout.postValue(
                GolfCourseModel.getGolfCourseInoutList(
                    getApplication(),
                    gcId, type
                )!!.sortedWith { v1, v2 ->
                    var ret = v1.course_id_no.compareTo(v2.course_id_no)
                    if (ret == 0) {
                        if (v1.inout_type == v2.inout_type) {
                            ret = 0
                        } else {
                            //1または2の場合は優先
                            ret = if (v1.inout_type == "1" || v1.inout_type == "2") {
                                if (v2.inout_type == "1" || v2.inout_type == "2") {
                                    v1.inout_type!!.toInt().compareTo(v2.inout_type!!.toInt())
                                } else {
                                    -1
                                }
                            } else {
                                1
                            }
                        }
                    }
                    ret
                })
        }
    }

    fun isBackSelected(selectedIndex: Int): Boolean {
        // True unless the label at selectedIndex is NO_SELECT or "なし", ignoring case. An index
        // beyond the list throws.
        return !listCBack[selectedIndex].equals(BaseActivity.NO_SELECT, ignoreCase = true)
                && !listCBack[selectedIndex].equals("なし", ignoreCase = true)
    }

    fun isExtraSelected(selectedIndex: Int): Boolean {
        // Same test as isBackSelected, applied to the extra list.
        return !listCEx[selectedIndex].equals(BaseActivity.NO_SELECT, ignoreCase = true)
                && !listCEx[selectedIndex].equals("なし", ignoreCase = true)
    }

    /**
     * Only writes the preference flag; nothing is shown here.
     */
    fun restrictDialogForCourseMapSingleStateUpdate() {
        // SPへシングル制約ダイアログを表示する設定を保存.
        AppSharedPreferences().SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE = true
    }
}
