/*
 * Returns the localIdOrScoreNo string of an Input3Activity; the result is nullable, so callers
 * must handle null.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity

/**
 * Getter of localIdOrScoreNo.
 */
internal object LocalIdOrScoreNoGetter {
    fun get(activity: Input3Activity): String? {
        return activity.localIdOrScoreNo
    }
}
