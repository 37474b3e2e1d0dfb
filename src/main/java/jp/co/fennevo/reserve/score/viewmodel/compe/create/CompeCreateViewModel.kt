/*
 * Backs the compe creation screen. getCourseList loads a golf course's nine-hole courses on the IO
 * dispatcher and publishes the course name and a CoursesAndErrorStatus through LiveData.
 * checkNewPeoriaModeOn judges the user's current selection against the new Peoria rules, and
 * createCompe submits the finished CompeDetailInfo. The three private helpers share one rule set:
 * new Peoria needs at least MIN_COUNT_FOR_COMPE capable courses and, depending on the case, no
 * incapable course listed or checked. newPeoriaMode is read while courses load and is posted back
 * to false whenever the golf course or selection cannot support it.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.create

import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel.CreateCompeMode
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel.CreateCompeResult
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompeCreateViewModel : AndroidViewModel(ScoreApplication.getInstance()) {
    companion object {
        /**
         * Used twice: as the least number of nine-hole courses a compe needs, and as the least
         * number of new-Peoria-capable courses that new Peoria mode needs.
         */
        const val MIN_COUNT_FOR_COMPE = 2
    }

    /**
     * 新ペリオモードON/OFF
     */
    val newPeoriaMode = MutableLiveData(false)

    /**
     * ゴルフ場名
     */
    val gcName = MutableLiveData<String>()

    /**
     * コースリストとエラーステータス
     */
    val coursesAndErrorStatus = MutableLiveData<CoursesAndErrorStatus>()

    /**
     * 選択中のコース
     * trueの場合はすでにコースが選択されている状態
     */
    val isSelectedPlayCourses = MutableLiveData(false)

    /**
     * One CompeModel per ViewModel, used only by createCompe.
     */
    private val compeModel = CompeModel()

    suspend fun createCompe(
        context: Context,
        compeDetailInfo: CompeDetailInfo
    ): CreateCompeResult {
        // The caller's coroutine suspends while CompeModel does its work on the IO dispatcher, and
        // the CreateCompeResult is returned unchanged.
        return withContext(Dispatchers.IO) {
            compeModel.createCompe(context, compeDetailInfo, CreateCompeMode.Create)
        }
    }

    fun getCourseList(gcId: Int, gcIdx: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // 先にコース選択を無効化
            isSelectedPlayCourses.postValue(false)
            val gcType = GolfCourseModel.getGCType(Utilities.getContext(), gcId, gcIdx)
            GolfCourseModel.getGolfCourseInoutList(
                Utilities.getContext(), gcId, gcType
            ).also { inoutList ->
                if (inoutList == null) {
                    // With no inout data the name is cleared too, so the screen shows neither a
                    // golf course name nor courses.
                    gcName.postValue(null)
                    coursesAndErrorStatus.postValue(
                        CoursesAndErrorStatus(
                            emptyList(),
                            CompeErrorStatus.CompeNotAvailable
                        )
                    )
                    // Ends the coroutine here, so no hole lists are fetched.
                    return@launch
                } else {
                    // Courses whose hole list is missing or not nine long become null and are
                    // dropped. Example: three inouts with 9, 18 and 9 holes leave two courses.
                    inoutList.mapNotNull { inout ->
                        val gcHoleList = GolfCourseModel.getGCHoleList(
                            Utilities.getContext(), gcId,
                            inout.course_id_no,
                            inout.inout_type,
                            gcType
                        )
                        // 9H以外のデータは処理をしない
                        if (gcHoleList != null && gcHoleList.size == 9) {
                            CourseHiddenHole()
                                .apply {
                                    course_id_no = inout.course_id_no
                                    inout_type = inout.inout_type
                                    course_name = GolfCourseInout.getHoleName(inout, Utilities.getContext())
                                    // Each course's new Peoria capability is worked out once here
                                    // from its hole list and then drives every later check.
                                    newPeoriaAvailable = CompeUtils.newPeoriaAvailable(gcHoleList)
                                }
                        } else {
                            null
                        }
                    }.also { courseList ->
                        if (courseList.size < MIN_COUNT_FOR_COMPE) {
                            Log.d("gdo", "inoutがないため新ペリ対象外")
                            gcName.postValue(null)
                            coursesAndErrorStatus.postValue(
                                CoursesAndErrorStatus(
                                    emptyList(),
                                    CompeErrorStatus.CompeNotAvailable
                                )
                            )
                        } else {
                            // Reads the last value applied on the main thread, so a
                            // postValue(false) that is still pending is not seen here.
                            if (newPeoriaMode.value == true) {
                                // Example: capability flags true, false, false count only 1
                                // capable course, so the courses are still posted but the mode is
                                // switched off.
                                if (!existsNewPeoriaAvailable(courseList)) {
                                    // 新ペリ対象ゴルフ場じゃなかった場合、新ペリオモードを解除
                                    gcName.postValue(
                                        GolfCourseModel.getGCName(
                                            Utilities.getContext(),
                                            gcId,
                                            gcType
                                        )
                                    )
                                    coursesAndErrorStatus.postValue(
                                        CoursesAndErrorStatus(
                                            courseList,
                                            CompeErrorStatus.NewPeoriaNotAvailable
                                        )
                                    )
                                    // Only this branch turns the mode off; the course list is
                                    // still posted so a normal compe can go on.
                                    newPeoriaMode.postValue(false)
                                    return@launch
                                }

                                // Example: flags true, true, false pass the count check but
                                // include an incapable course, so the mode stays on and
                                // NotOnlyAvailable is reported.
                                if (existsNonPeoria(courseList)) {
                                    gcName.postValue(
                                        GolfCourseModel.getGCName(
                                            Utilities.getContext(),
                                            gcId,
                                            gcType
                                        )
                                    )
                                    coursesAndErrorStatus.postValue(
                                        CoursesAndErrorStatus(
                                            courseList,
                                            CompeErrorStatus.NotOnlyAvailable
                                        )
                                    )
                                    return@launch
                                }
                            }
                            // Reached when the mode is off, or when it is on and every listed
                            // course is capable.
                            gcName.postValue(
                                GolfCourseModel.getGCName(
                                    Utilities.getContext(),
                                    gcId,
                                    gcType
                                )
                            )
                            coursesAndErrorStatus.postValue(
                                CoursesAndErrorStatus(
                                    courseList,
                                    CompeErrorStatus.None
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 選択中のコースが新ペリ導入して良いかチェックする
     * @param target 選択中のコース
     * @return エラーステータス
     */
    fun checkNewPeoriaModeOn(target: List<CourseHiddenHole>): CompeErrorStatus {
        // Example: flags true, true, false with the false course checked gives
        // SelectedNotAvailable; unchecked gives NotOnlyAvailable; flags true, false give
        // NewPeoriaNotAvailable.
        if (existsNewPeoriaAvailable(target)) {
            // The checked case is tested first because it also matches existsNonPeoria. Only it
            // and NewPeoriaNotAvailable post the mode off; NotOnlyAvailable leaves it on.
            return if (selectedNonPeoria(target)) {
                // newPeoria ON自体が出来ないチェックが以下のため、OFFに戻す
                newPeoriaMode.postValue(false)
                // 選択中のコースに新ペリ対象外コースが含まれている NG
                CompeErrorStatus.SelectedNotAvailable
            } else if (existsNonPeoria(target)) {
                // 新ペリ無効コースが含まれている NG
                CompeErrorStatus.NotOnlyAvailable
            } else {
                // Error無し OK
                CompeErrorStatus.None
            }
        } else {
            // 新ペリ対象外のため、OFFに戻す
            newPeoriaMode.postValue(false)
            return CompeErrorStatus.NewPeoriaNotAvailable
        }
    }

    /**
     * 新ペリ導入可能か判定
     * @param target 9Hのコース一覧
     * @return 導入可能な場合はtrue
     */
    private fun existsNewPeoriaAvailable(target: List<CourseHiddenHole>): Boolean {
        // Counts capable courses whether or not they are checked.
        return target.count {
            it.newPeoriaAvailable
        } >= MIN_COUNT_FOR_COMPE
    }

    /**
     * 新ペリ不可のコースが含まれているか判定
     * @param target 9Hのコース一覧
     * @return true: 含まれている、false: 含まれていない
     */
    private fun existsNonPeoria(target: List<CourseHiddenHole>): Boolean {
        // Looks at every listed course, checked or not, unlike selectedNonPeoria.
        return target.any {
            !it.newPeoriaAvailable
        }
    }

    /**
     * 選択中のコース一覧に新ペリ不可のコースが含まれているか判定
     * @param target 9Hのコース一覧
     * @return true: 含まれている、false: 含まれていない
     */
    private fun selectedNonPeoria(target: List<CourseHiddenHole>): Boolean {
        // Both conditions must hold: an incapable course that is not checked does not count.
        return target.any {
            !it.newPeoriaAvailable && it.isChecked
        }
    }

    /**
     * Keeps the courses and their status in one LiveData value, so observers get both in one
     * emission; for CompeNotAvailable the list is always empty.
     */
    data class CoursesAndErrorStatus(
        val courses: List<CourseHiddenHole>,
        val compeErrorStatus: CompeErrorStatus
    )

    /**
     * コンペ作成時のエラーステータス
     */
    enum class CompeErrorStatus {
        /**
         * In getCourseList this means enough courses with the mode off, or with the mode on and
         * every course capable.
         */
        None,
        NotOnlyAvailable, // 一部しか「新ペリ可能」のコースが選択できない
        CompeNotAvailable, // コンペ作成が出来ない
        NewPeoriaNotAvailable, // 新ペリ対象のゴルフ場じゃないが新ペリにチェックを入れる
        SelectedNotAvailable // 選択したコースに対象外のコースが含まれている
    }
}
