/*
 * Sealed common base, so news row holders are limited to this package's subclasses.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.news

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class GearNewsViewHolder(view: View) : RecyclerView.ViewHolder(view)
