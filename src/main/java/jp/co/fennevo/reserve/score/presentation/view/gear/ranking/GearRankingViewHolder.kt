/*
 * Sealed common base for all ranking row holders the adapter creates.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class GearRankingViewHolder(root: View) : RecyclerView.ViewHolder(root)
