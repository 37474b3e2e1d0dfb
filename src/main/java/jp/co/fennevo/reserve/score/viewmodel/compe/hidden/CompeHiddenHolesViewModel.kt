/*
 * Builds, for a competition, a per-course list of holes marked hidden or shown, and posts it to
 * hiddenHoles for the view to observe. getGCHoleList loads each course's available holes into
 * gcHoles on the IO dispatcher, in the same order as courseHiddens, then hands over to onReRandom.
 * When a shuffle is needed, getHiddenByCourse picks holes per par group through randomHoleByPar
 * and writes them back to courseHiddens as comma-separated strings. parseHoleFromCompeInfo then
 * merges those strings with gcHoles into one flat list: each course header followed by its holes.
 * compeDetailInfo and courseHiddens must be filled before getGCHoleList runs.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.hidden

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Random
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole
import jp.co.fennevo.reserve.score.entity.dto.GCHole
import jp.co.fennevo.reserve.score.presentation.view.compe.hidden.HoleHiddenModel
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompeHiddenHolesViewModel : ViewModel() {
    /**
     * Must be assigned before getGCHoleList, which reads gc_id and idx from it; reading it earlier
     * throws.
     */
    lateinit var compeDetailInfo: CompeDetailInfo
    /**
     * Entries are matched to gcHoles by position, so both lists must keep the same order and
     * length.
     */
    val courseHiddens: ArrayList<CourseHiddenHole> = ArrayList()
    val defaultList: ArrayList<String> = ArrayList()//保持一序列出最小単位ホール秘匿のホール番号
    private var reRandom = false
    private val gcHoles = ArrayList<ArrayList<GCHole>>()
    /**
     * Scratch list reused per course; it collects the hole numbers chosen by randomHoleByPar
     * before they are joined into a string.
     */
    private val randomPositions = ArrayList<Int>()
    private var isFirstRandom = true//一序列の一回目のシャッフルかどうか
    /**
     * Updated with postValue, so the IO coroutine can publish to it.
     */
    val hiddenHoles = MutableLiveData<List<HoleHiddenModel>>()


    fun getGCHoleList(){
        viewModelScope.launch(Dispatchers.IO) {
            //get all gcHoles include par value
            val gcType = GolfCourseModel.getGCType(Utilities.getContext(), compeDetailInfo.gc_id, compeDetailInfo.idx)
            courseHiddens.forEach { it ->
                val courseIdNo = it.course_id_no
                val inoutType = it.inout_type
                // Each course overwrites reRandom, so after the loop it reflects only the last
                // course; any course that already has hidden holes also clears isFirstRandom.
                reRandom  = if (it.hidden_holes.isNullOrEmpty()) {
                    true
                }else{
                    isFirstRandom = false
                    false
                }
                gcHoles.add(
                    ArrayList(
                        GolfCourseModel.getAvailableGcHoleList(
                            Utilities.getContext(),
                            compeDetailInfo.gc_id,
                            courseIdNo,
                            inoutType,
                            gcType
                        )
                    )
                )
            }
            // Runs inside the IO coroutine, so the shuffle and the post both happen off the main
            // thread.
            onReRandom(reRandom)
        }
    }

    /**
     * With false it only rebuilds the list from the strings already stored in courseHiddens.
     */
    fun onReRandom(reRandom : Boolean){
        if(gcHoles.isNotEmpty()){
            if(reRandom){
                getHiddenByCourse()
            }
            parseHoleFromCompeInfo()
        }
    }

     private fun getHiddenByCourse(){
         // Only the first shuffle resets defaultList, so later reshuffles leave the first draw
         // intact.
         if (isFirstRandom) defaultList.clear()
         gcHoles.forEachIndexed { index , holes ->
             val threeParHoles = ArrayList<HoleHiddenModel>()
             val fourParHoles = ArrayList<HoleHiddenModel>()
             val fiveParHoles = ArrayList<HoleHiddenModel>()
             randomPositions.clear()
             holes.forEachIndexed { i , it ->
                 val index = i + 1
                 when(it.par_no) {
                     3 -> threeParHoles.add(HoleHiddenModel(index, PAR_THREE))
                     4 -> fourParHoles.add(HoleHiddenModel(index, PAR_FOUR))
                     5 -> fiveParHoles.add(HoleHiddenModel(index, PAR_FIVE))
                 }
             }


             randomHoleByPar(threeParHoles)
             randomHoleByPar(fourParHoles)
             randomHoleByPar(fiveParHoles)

             //randomPositions => string
             val stringBuilder = StringBuilder()
             // Sorting merges the par groups in ascending order: a par-3 pick of 7 and par-4 picks
             // of 2 and 5 become "2,5,7".
             randomPositions.sort()
             randomPositions.forEach { holeId ->
                 stringBuilder.append(holeId).append(",")
             }

             //remove ","
             stringBuilder.apply {
                 // The trailing comma becomes a space, which the trim below removes, so "2,5,7,"
                 // ends as "2,5,7".
                 if (this[this.length - 1] == ',') {
                     this.setCharAt(this.length - 1, ' ')
                 }
             }

             //set hidden holes to cache object
             courseHiddens[index].hidden_holes = stringBuilder.toString().trim { it <= ' ' }//"1,2,4,5"
             if(isFirstRandom) defaultList.add(stringBuilder.toString().trim { it <= ' ' })
         }

         if(isFirstRandom) isFirstRandom = false//一序列の一回目のシャッフルかどうかが作成する
    }

    private fun randomHoleByPar (holeHiddenModels: List<HoleHiddenModel>) {
        // One hole per par group is picked at random. For par 3 and par 5 only the picked hole is
        // hidden; for par 4 every hole except the picked one is hidden. An empty group is
        // skipped, since nextInt needs a positive bound.
        if (holeHiddenModels.isEmpty()) return
        val randomIndex = Random().nextInt(holeHiddenModels.size)
        holeHiddenModels.forEachIndexed { i, it ->
            val index = if (it.getIndex() > 9) it.getIndex() + 1 else it.getIndex()
            when(it.getPar()){
                3 -> {
                    if (randomIndex == i)
                        randomPositions.add(index)
                }
                4 -> {
                    if (randomIndex != i)
                        randomPositions.add(index)
                }
                5 -> {
                    if (randomIndex == i)
                        randomPositions.add(index)
                }
            }
        }

    }

    private fun parseHoleFromCompeInfo() {
        //set hidden holes to result object
        val result = ArrayList<HoleHiddenModel>()

        courseHiddens.forEachIndexed { index, it ->
            result.add(HoleHiddenModel(it.course_name, true))
            val hiddenHolesStr = it.hidden_holes
            val hiddenHoleList = ArrayList<Int>()

            // A null or empty string leaves every hole of that course shown.
            if (!hiddenHolesStr.isNullOrEmpty()) {
                //parse string to array
                val arrayHiddenHoles = hiddenHolesStr.split(",")
                arrayHiddenHoles.forEach { item ->
                    hiddenHoleList.add(Utilities.getInstance().tryParseInt(item))
                }
            }

            //hole number offset by course position
            val originalIndex = when(index) {
                // The first course numbers its holes from 1, the second from 10, and any later
                // course from 19.
                0 -> 0
                1 -> 9
                else -> 18
            }

            //add gc hole into result
            gcHoles[index].forEachIndexed { i, hole ->
                val index = i + 1
                // The hidden test uses the course-relative number: the third hole of the second
                // course is shown as 12 and is hidden when that course's string contains 3.
                result.add(HoleHiddenModel(
                    originalIndex + index,
                    hole.par_no,
                    hiddenHoleList.contains(index)
                ))
            }
        }

        //result
        hiddenHoles.postValue(result)
    }

    //const variables
    companion object{
        private const val PAR_THREE = 3
        private const val PAR_FOUR = 4
        private const val PAR_FIVE = 5
    }
}
