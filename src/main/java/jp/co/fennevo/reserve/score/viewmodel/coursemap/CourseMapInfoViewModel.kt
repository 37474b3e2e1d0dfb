/*
 * Holds the state of the course map info panel: yard strings as LiveData, the selected tee
 * position and the sorted tee number list that the position cycles through. initializeTeeNoList
 * must run before next, which reads the list. getTeeNoList builds that list from a hole's tees.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.fennevo.reserve.score.model.coursemap.HoleModel

class CourseMapInfoViewModel : ViewModel() {
    enum class ElevationMode {
        On,
        Off,
        Disable;

        fun isVisible(): Boolean = this == On
    }

    enum class LineButtonEvent {
        LineToInvisible,
        LineToVisibleHideUserTapPoint,
        LineToVisibleShowUserTapPoint,
    }

    enum class ConcentricallyButton {
        None,
        CurrentPosition,
        Green,
        AllView,
    }

    val pinPositionYard = MutableLiveData<String>()

    val backYard = MutableLiveData<String>()

    val centerYard = MutableLiveData<String>()

    val frontYard = MutableLiveData<String>()

    val teePosition = MutableLiveData<Int>()
    private var teeNoList: ArrayList<Int> = arrayListOf()

    fun initializeTeeNoList(teeNoList: ArrayList<Int>, firstTeePosition: Int) {
        this.teeNoList = teeNoList
        this.teePosition.value = firstTeePosition
    }

    //現在のティーがリストにない場合は、それより後ろで最初に見つかったティーへ進める
    //見つからなければリストの次（末尾なら先頭）のティーへ進める
    fun next() {
        // Without a value yet, tee 1 is assumed.
        var teePosition = teePosition.value ?: 1

        // Example with list [1, 3, 5]: position 2 is missing, so the scan over 3..5 finds 3 and
        // stops there.
        if (this.teeNoList.indexOf(teePosition) == -1) {
            ((teePosition + 1)..this.teeNoList.last()).forEach {
                if (teeNoList.indexOf(it) != -1) {
                    this.teePosition.value = it
                    return
                }
            }
        }

        // Example with [1, 3, 5]: position 5 is index 2, and (2 + 1) % 3 = 0 selects 1. A missing
        // position above the last tee has index -1, so -1 + 1 = 0 also selects the first tee.
        teePosition = this.teeNoList[(this.teeNoList.indexOf(teePosition) + 1) % this.teeNoList.size]
        this.teePosition.value = teePosition
    }

    /**
     * A null hole or null tee list gives an empty list, and the tee numbers are sorted ascending.
     */
    fun getTeeNoList(hole: HoleModel?) =
        ArrayList(hole?.tees?.map { tee -> tee.no }?.sortedBy { it } ?: listOf())
}
