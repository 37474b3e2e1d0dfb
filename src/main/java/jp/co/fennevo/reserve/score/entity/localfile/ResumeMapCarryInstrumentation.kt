package jp.co.fennevo.reserve.score.entity.localfile

import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point

import kotlin.Pair

/**
 * ResumeMapCarryInstrumentation
 * キャリー計測（途中再開用）
 * */
data class ResumeMapCarryInstrumentation(
    val front: List<Pair<Point, Point>?> = MutableList(9) { null },
    val back: List<Pair<Point, Point>?> = MutableList(9) { null },
    val extra: List<Pair<Point, Point>?> = MutableList(9) { null }
)
