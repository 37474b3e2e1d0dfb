/*
 * Holds optional main and sub pin points, each paired with its own is-set flag.
 */
package jp.co.fennevo.reserve.score.entity.localfile

import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.Point

data class ResumeMapPinPositionValue(
    val mainPoint: Point?,
    val isSetMainPosition: Boolean,
    val subPoint: Point?,
    val isSetSubPosition: Boolean
)
