package jp.co.fennevo.reserve.score.entity.localfile

import java.io.Serializable

import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel.SelectedCourseInfo

/**
 * ResumeGolfCourseInfo
 * コース情報（途中再開用）
 * */
data class ResumeGolfCourseInfo(
    val gcId: Int, //ゴルフ場ID
    val gcIdx: Int,
    val holeIdNo: Int, //ホールID
    val teeNo: Int,
    val frontCourseInfo: SelectedCourseInfo,
    val backCourseInfo: SelectedCourseInfo?,
    val extraCourseInfo: SelectedCourseInfo?,
    val roundDate: Long, //ラウンドDate
    val prevShowDateTime: Long, //前回表示日時
    val menuType: Int = 0,
) : Serializable
