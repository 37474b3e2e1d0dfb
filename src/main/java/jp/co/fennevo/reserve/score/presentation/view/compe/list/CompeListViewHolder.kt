/*
 * Sealed base class that lets the list adapter's bind dispatch cover every holder type.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class CompeListViewHolder(root: View) : RecyclerView.ViewHolder(root) {}
