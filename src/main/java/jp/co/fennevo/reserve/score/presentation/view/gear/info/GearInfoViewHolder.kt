/*
 * Sealed base for gear info list rows, so a when over its subtypes can be exhaustive.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.info

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class GearInfoViewHolder(root: View) : RecyclerView.ViewHolder(root)
