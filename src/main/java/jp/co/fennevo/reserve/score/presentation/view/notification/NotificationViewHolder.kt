package jp.co.fennevo.reserve.score.presentation.view.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.viewmodel.notification.NotificationViewModel

/**
 * NotificationAdapterのViewHolder
 *
 * @param root root
 */
sealed class NotificationViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    /**
     * 画面をbind
     *
     * @param data bindするデータ
     */
    abstract fun onBind(data: NotificationViewModel.Notification)
}
