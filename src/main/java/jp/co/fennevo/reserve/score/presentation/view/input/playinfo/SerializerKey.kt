package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity

/**
 * Keys of the extras Input2Activity hands to the next screen (Input2Select1stPlayerActivity or
 * Input3Activity). Each is the name of the receiving property, which reads its extra by name.
 */
object SerializerKey {
    val scoreRoundDataKey: String = Input2Select1stPlayerActivity::roundTempData.name
    val added9MoreHoleKey: String = Input2Select1stPlayerActivity::isValidExtraRound.name
    val localIdKey: String = Input3Activity::localIdOrScoreNo.name
}
