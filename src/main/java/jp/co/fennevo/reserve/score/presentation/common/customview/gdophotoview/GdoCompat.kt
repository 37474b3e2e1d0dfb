/*
 * Posts a runnable to the view's next animation frame and does nothing for a null view.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview

import android.view.View

internal object GdoCompat {
    fun postOnAnimation(view: View?, runnable: Runnable) {
        view?.postOnAnimation(runnable)
    }
}
