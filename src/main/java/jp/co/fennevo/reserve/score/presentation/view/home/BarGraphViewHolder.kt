/*
 * Common base for both bar graph row holders, so the adapter can redraw either graph through the
 * same two calls.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BarGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun initInvalidate()
    abstract fun updateInvalidate(isAnimation: Boolean)

    enum class UpdateType {
        INIT,
        UPDATE_WITH_ANIMATION,
        UPDATE_NO_ANIMATION,
    }
}
