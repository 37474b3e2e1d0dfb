/*
 * Sealed base for the two holder kinds the search result adapter creates and matches on.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class Input1SearchResultGolfCourseViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView)
