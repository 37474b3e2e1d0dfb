/*
 * Sealed base type that onCreateViewHolder returns for both kinds of about-list row.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.about

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class AboutViewHolder(root: View) :
    RecyclerView.ViewHolder(root)
