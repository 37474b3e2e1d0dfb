/*
 * Common base for the course select rows; each row sets itself up through a bind that takes no
 * arguments.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class CourseSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind()
}
