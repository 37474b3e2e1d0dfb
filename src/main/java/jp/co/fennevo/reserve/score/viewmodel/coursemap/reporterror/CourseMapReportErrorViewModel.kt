/*
 * Backs a screen for reporting errors in golf course map or course data, keeping the report mode,
 * the selected holes and the selected error attributes in LiveData. getGolfCourse loads the course
 * and hole lists the screen offers, either from a saved score or from course data looked up by
 * gcId and idx. The update methods toggle entries in the selection lists, and isActiveSendButton
 * checks them. sendToFirebase then resolves the holes for the current mode and builds the report
 * map. In a real release build it sends that map to Crashlytics; otherwise it only logs it.
 */
package jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreCardModel
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.coursemap.GLXManager
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp3334Exception
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CourseMapReportErrorViewModel(
    val gcId: Int,
    val idx: Int,
    selectReportCourseHoleInitialValue: SelectReportCourseHoleMode
) : AndroidViewModel(ScoreApplication.getInstance()) {
    enum class SelectReportCourseHoleMode {
        TargetHole, // スコア入力中の特定ホールをひもづけする
        SelectHole  // 不特定のホールをひも付けする
    }

    /**
     * Exposed as read-only LiveData, but updateSelectReportCourseHole casts it back to
     * MutableLiveData to change it. It starts with the constructor value, so it is non-null until
     * changed.
     */
    val layoutMode: LiveData<SelectReportCourseHoleMode> = MutableLiveData(selectReportCourseHoleInitialValue)

    /**
     * Read by sendToFirebase only in SelectHole mode. An entry is identified by courseId,
     * inoutType and holeNo; courseName is not part of the match.
     */
    val selectedHoleDataList: LiveData<List<SelectedHoleData>> = MutableLiveData<List<SelectedHoleData>>(emptyList())

    /**
     * Kept in the order the user selected the attributes, but sendToFirebase reports every
     * ErrorAttribute as true or false, so that order does not reach the report.
     */
    val selectedErrorAttributeList: LiveData<List<ErrorAttribute>> = MutableLiveData<List<ErrorAttribute>>(emptyList())

    /**
     * ゴルフ場マッピングデータの取得用モデル
     */
    private val gcMappingModel = GCMappingModel(gcId)

    companion object {
        // Marks courseIdNo or holeIdNo as not given; in TargetHole mode either one equal to -1
        // makes selectedHoleList return empty, so nothing is sent.
        const val DEFAULT_PARAM_VALUE = -1
    }

    /**
     * Each title becomes a key in the report map, numbered 07 to 19 after the fixed keys 01 to 06.
     */
    enum class ErrorAttribute(val title: String) {
        All("07_ホールのマップ全体_GLX"),
        ElseMap("08_別コースのマップ_GLX"),
        Green("09_グリーン_GLX"),
        Hazard("10_ハザード_GLX"),
        Height("11_高低差_GLX"),
        Tee("12_ティー位置_GLX"),
        TeeNotEnough("13_ティーが不足_GSマスタ"),
        Distance("14_マップ上の距離表示_GLX"),
        Gps("15_GPSの位置情報_GLX"),
        Par("16_Par値_GSマスタ"),
        Yard("17_ホールのヤード値_GSマスタ"),
        UpdatedCourse("18_コース改修_GLX/GSマスタ"),
        Other("19_その他")
    }

    /**
     * コース情報の修正依頼を送信する（リリース環境以外はログ出力のみ）
     * @return 送信内容。送信対象のホールまたはエラー属性がない場合は空のMap
     */
    suspend fun sendToFirebase(
        golfCourseName: String?,
        courseIdNo: Int,
        inoutType: String?,
        holeIdNo: Int,
        fromCourseMap: Boolean
    ): Map<String, String?> {
        // An empty map tells the caller that nothing was sent or logged.
        val selectedHoles = selectedHoleList(courseIdNo, inoutType, holeIdNo)
        if (selectedHoles.isEmpty()) {
            return emptyMap()
        }
        val selectedErrorAttributes = selectedErrorAttributeList.value
        if (selectedErrorAttributes.isNullOrEmpty()) {
            return emptyMap()
        }

        // For example, with Green and Par selected, the keys "09_グリーン_GLX" and "16_Par値_GSマスタ" map
        // to "true", and the other eleven attribute keys map to "false". Key 06 is "一致" only when
        // getGCType returns 0 for this gcId and idx.
        val params = mapOf(
            "01_ゴルフ場" to golfCourseName,
            "02_コース/ホール" to selectedHoles.joinToString(",") { "${it.courseName}/${holeString(it.holeNo)}" },
            "03_コースID/マップバージョン" to mapVersion(selectedHoles, fromCourseMap),
            "04_送信ボタンタップ日時" to DateTimeUtils.formatNowYYYYMMDDHHMM(),
            "05_履歴番号" to idx.toString(),
            "06_履歴番号とアプリ内最新番号の比較" to
                if (GolfCourseModel.getGCType(getApplication<Application>(), gcId, idx) == 0) "一致" else "不一致",
            // エラー属性ごとに選択有無を付与
            *ErrorAttribute.entries.map { it.title to selectedErrorAttributes.contains(it).toString() }.toTypedArray()
        )

        if (Utilities.isEnvRealRelease()) {
            // Crashlytics gets non-null values, so a null golfCourseName or inoutType-derived
            // value is sent as an empty string.
            FirebaseCrashlyticsLog.sendNotCriticalAlert(ScoreApp3334Exception(), params.mapValues { it.value.orEmpty() })
        } else {
            Log.d("コース情報の修正依頼", params.toString())
        }
        return params
    }

    /**
     * GCマッピングのバージョン番号文字列を取得
     * @return <gcid1>/<バージョン番号1>,<gcid2>/<バージョン番号2>,… の形式の文字列
     */
    private fun mapVersion(selectedHoles: List<SelectedHoleData>, fromCourseMap: Boolean): String {
        // Outside the course map, key 03 is sent as an empty string.
        if (!fromCourseMap) {
            return ""
        }

        // Example: two selected holes whose mappings share gcid 500, plus a hole with no mapping.
        // mapNotNull drops the third, and distinctBy keeps one 500, giving "500/<version>", or
        // "500/" when no cached version exists.
        return selectedHoles
            .mapNotNull { selectedHole ->
                gcMappingModel.getGCMapping(
                    selectedHole.courseId,
                    selectedHole.inoutType,
                    selectedHole.holeNo
                )
            }
            .distinctBy { gcMapping -> gcMapping.gcid } // gcidでユニーク化
            .map { gcMapping -> "${gcMapping.gcid}/${GLXManager.getCheckCacheCacheVersion(gcMapping.gcid)?.version() ?: ""}" }
            .joinToString(",")
    }

    /**
     * A null layoutMode is treated as TargetHole here, while isActiveSendButton treats null as
     * disabled.
     */
    private suspend fun selectedHoleList(courseIdNo: Int, inoutType: String?, holeIdNo: Int): List<SelectedHoleData> {
        // 選択中のホールを取得。現在スコア入力中のホールを取得するならこちら
        return when(layoutMode.value ?: SelectReportCourseHoleMode.TargetHole) {
            SelectReportCourseHoleMode.TargetHole -> {
                if (courseIdNo == DEFAULT_PARAM_VALUE || inoutType.isNullOrEmpty() || holeIdNo == DEFAULT_PARAM_VALUE) {
                    return emptyList()
                }

                // The lookup is filtered to this single course and inout pair, so at most the
                // matching inout is returned. Its display name, held in holeString, becomes the
                // courseName; if no name is found, no hole is reported.
                val availableInoutAndHoleMap = getGolfCourseFromGcId(arrayOf(SelectedCourseData(courseIdNo, inoutType))).second
                val holeString = availableInoutAndHoleMap.firstOrNull{ it.courseIdNo == courseIdNo }?.courseName
                if (!holeString.isNullOrEmpty()) {
                    listOf(SelectedHoleData(courseIdNo, holeString, inoutType, holeIdNo))
                } else {
                    emptyList()
                }
            }
            SelectReportCourseHoleMode.SelectHole -> {
                selectedHoleDataList.value ?: emptyList()
            }
        }
    }

    /**
     * Traced: 10 gives "不特定のホール", and 3 gives "3H".
     */
    private fun holeString(holeName: Int) =
        if (holeName == 10) "不特定のホール" else "${holeName}H"

    /**
     * 送信ボタンが有効かのチェック 特定ホールを選択した場合は1つ以上のホールが選択済みで選択済みのエラー属性が1つ以上あること
     */
    fun isActiveSendButton(): Boolean {
        // TargetHole mode checks only the attributes, so the button can be active while
        // sendToFirebase still returns an empty map because courseIdNo or holeIdNo is -1.
        return when(layoutMode.value ?: return false) {
            SelectReportCourseHoleMode.TargetHole -> {
                //　エラー属性が1つ以上選択済みであること
                !selectedErrorAttributeList.value.isNullOrEmpty()
            }
            SelectReportCourseHoleMode.SelectHole -> {
                //　ホールが選択済みで且つエラー属性が1つ以上選択済みであること
                !selectedHoleDataList.value.isNullOrEmpty() && !selectedErrorAttributeList.value.isNullOrEmpty()
            }
        }
    }

    /**
     * ホールが選択済みかのチェック
     */
    fun existsHole(courseId: Int, inoutType: String, holeNo: Int): Boolean {
        return (selectedHoleDataList.value ?: emptyList()).any {
            it.courseId == courseId && it.inoutType == inoutType && it.holeNo == holeNo
        }
    }

    /**
     * 選択ホール情報の更新
     */
    fun updateSelectedHoleDataList(courseId: Int, courseName: String, inoutType: String, holeNo: Int) {
        // The snapshot and existsHole read the same current value before the new list is assigned.
        // Because setValue is used, this must run on the main thread. Each toggle creates a new
        // list rather than changing the old one.
        val selectedHoleDataList = this.selectedHoleDataList.value ?: emptyList()
        // すでに追加済のホール情報かをチェック
        (this.selectedHoleDataList as MutableLiveData<List<SelectedHoleData>>).value = if (existsHole(courseId, inoutType, holeNo)) {
            // The removal matches on courseId, inoutType and holeNo.
            selectedHoleDataList.filterNot { it.courseId == courseId && it.inoutType == inoutType && it.holeNo == holeNo } // すでに選択済の場合は選択を解除
        } else {
            // Appending keeps the selection order, which is the order the holes are joined into
            // key 02.
            selectedHoleDataList + SelectedHoleData(courseId, courseName, inoutType, holeNo) // まだ選択していなければ追加
        }
    }

    /**
     * エラー属性選択済チェック
     */
    fun existsErrorAttribute(errorAttribute: ErrorAttribute): Boolean {
        return selectedErrorAttributeList.value.orEmpty().any { it == errorAttribute }
    }

    /**
     * エラー属性の更新
     */
    fun updateErrorAttribute(errorAttribute: ErrorAttribute) {
        // Same toggle as for holes, and it also uses setValue, so it must run on the main thread.
        val selectedErrorAttributeList = this.selectedErrorAttributeList.value ?: emptyList()
        // すでに追加済のエラー属性かをチェック
        (this.selectedErrorAttributeList as MutableLiveData<List<ErrorAttribute>>).value = if (existsErrorAttribute(errorAttribute)) {
            selectedErrorAttributeList.filterNot { it == errorAttribute } // すでに選択済の場合は選択を解除
        } else {
            selectedErrorAttributeList + errorAttribute // まだ選択していなければ追加
        }
    }

    /**
     * CourseMapReportErrorActivityに表示するゴルフ場名と、選択可能なコースと、ホール番号の一覧を取得
     */
    suspend fun getGolfCourse(
        localIdOrScoreNo: String?,
        scoreBankType: Int,
        selectedCourseList: Array<SelectedCourseData>?
    ): Pair<String, List<CourseData>> {
        // Both sources do database work, so they run on the IO dispatcher.
        return withContext(Dispatchers.IO) {

            val result = if (localIdOrScoreNo != null) {
                // 入力済スコアからの呼び出しの場合はスコアから生成する
                getGolfCourseFromScore(localIdOrScoreNo, scoreBankType)
            } else {
                getGolfCourseFromGcId(selectedCourseList?: emptyArray())
            }

            // If two entries share the same course and inout type, only the first is kept. This
            // can happen when several round types in a score point to the same course.
            result.first to result.second.distinctBy { it.courseIdNo to it.inoutType }
        }
    }

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun updateSelectReportCourseHole(mode: SelectReportCourseHoleMode) {
        (layoutMode as MutableLiveData<SelectReportCourseHoleMode>).value = mode
    }

    private suspend fun getGolfCourseFromGcId(selectedCourseList: Array<SelectedCourseData>) : Pair<String, List<CourseData>> = withContext(Dispatchers.IO) {
        // The order of this list decides the final order of the returned courses.
        val selectedPairs = selectedCourseList.map { it.courseIdNo to it.inoutType }

        // All later lookups in this method use this one gcType, so names and holes come from the
        // same course data.
        val gcType = GolfCourseModel.getGCType(getApplication<Application>(), gcId, idx)
        // 選択されたコースの inout だけを対象にする
        val filteredInouts = GolfCourseModel.getGolfCourseInoutList(getApplication<Application>(), gcId, gcType)
            .filter { (it.course_id_no to it.inout_type) in selectedPairs }

        // If getAvailableGcHoleList returns null, the course is still listed but with an empty
        // hole list.
        val courseList = filteredInouts.map { inout ->
            val gcHoleList = GolfCourseModel.getAvailableGcHoleList(
                getApplication<Application>(), gcId, inout.course_id_no, inout.inout_type, gcType
            )
            val holeName = GolfCourseInout.getHoleName(inout, getApplication<Application>())
            CourseData(
                courseIdNo = inout.course_id_no,
                courseName = holeName,
                inoutType  = inout.inout_type,
                holeList   = gcHoleList
                    ?.map { HoleData(inout.course_id_no, it.hole_id_no) }
                    ?: emptyList(),
            )
        }

        // 選択順に並べ替え
        val selectedIndexMap = selectedPairs.withIndex().associate { it.value to it.index }
        // Example: if the selection is [(2,A),(1,B)], the indexes are 0 and 1, so course 2 is
        // listed first. A pair missing from the index would go last with Int.MAX_VALUE. If the
        // selection has duplicates, associate keeps the later index.
        val sortedCourseList = courseList.sortedBy { courseData ->
            selectedIndexMap[courseData.courseIdNo to courseData.inoutType] ?: Int.MAX_VALUE
        }

        val golfCourseName = GolfCourseModel.getGCName(getApplication<Application>(), gcId, gcType)

        golfCourseName to sortedCourseList
    }

    /**
     * One CourseData is built per RoundType that has a detail. The result pairs the score's own
     * gc_name with those courses.
     */
    private suspend fun getGolfCourseFromScore(localIdOrScoreNo: String, scoreBankType: Int) : Pair<String, List<CourseData>> = withContext(Dispatchers.IO) {
        val scoreBank = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, scoreBankType)
        // Round types with no detail are dropped. EXTRA looks up its detail with the score type
        // converted by translateExtraScoreType.
        val scoreBankDetailList = RoundType.entries.mapNotNull {
            if (it == RoundType.EXTRA) {
                AbstractScoreBankModel.getScoreBankDetail(
                    localIdOrScoreNo,
                    it,
                    ScoreCardModel.translateExtraScoreType(scoreBankType)
                )
            } else {
                AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, it, scoreBankType)
            }
        }

        val courseList = scoreBankDetailList.map { scoreBankDetail ->
            // 有効ホール数分のホール番号リストを生成
            val holeList = (1..scoreBankDetail.activeHoleCount).map { holeIdNo ->
                HoleData(
                    courseIdNo = scoreBankDetail.course_id_no,
                    holeId = holeIdNo
                )
            }

            CourseData(
                courseIdNo = scoreBankDetail.course_id_no,
                courseName = scoreBankDetail.getDisplayCourseName(),
                inoutType = scoreBankDetail.inout_type,
                holeList = holeList
            )
        }

        scoreBank.gc_name to courseList
    }
}
