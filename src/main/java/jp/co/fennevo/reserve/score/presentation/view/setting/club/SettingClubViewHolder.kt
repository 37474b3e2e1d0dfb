/*
 * Sealed common base that lets the adapter handle both row kinds as one holder type.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.club

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class SettingClubViewHolder(root: View): RecyclerView.ViewHolder(root)
