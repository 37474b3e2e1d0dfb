package jp.co.fennevo.reserve.score.entity.localfile

/**
 * ResumeMapPinPosition
 * ピン位置（途中再開用）
 * */
data class ResumeMapPinPosition(
    val front: List<ResumeMapPinPositionValue?> = MutableList(9) { null },
    val back: List<ResumeMapPinPositionValue?> = MutableList(9) { null },
    val extra: List<ResumeMapPinPositionValue?> = MutableList(9) { null }
)
