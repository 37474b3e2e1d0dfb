/*
 * Reads isValidExtraRound from an Input2Select1stPlayerActivity and returns that Boolean
 * unchanged.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

/**
 * Getter of isValidExtraRound.
 */
internal object IsValidExtraRoundGetter {
    fun get(activity: Input2Select1stPlayerActivity): Boolean {
        return activity.isValidExtraRound
    }
}
