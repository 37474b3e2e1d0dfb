/*
 * Binds an ordinary notification row: it loads or clears the picture with Glide, fills the text,
 * sets the read marker, and on tap marks the item read before reporting its URL and badge id.
 */
package jp.co.fennevo.reserve.score.presentation.view.notification

import android.view.View
import com.bumptech.glide.Glide
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.ItemNotificationListBinding
import jp.co.fennevo.reserve.score.viewmodel.notification.NotificationViewModel

class NormalViewHolder(private val itemNotificationListBinding: ItemNotificationListBinding, private val click: (String?, String?) -> Unit) :
    NotificationViewHolder(itemNotificationListBinding.root) {

    override fun onBind(data: NotificationViewModel.Notification) {
        if (data.imageUri.isNullOrEmpty().not()) {
            Glide.with(ScoreApplication.instance).load(data.imageUri).into(itemNotificationListBinding.picture)
        } else {
            // Rows are recycled, so an empty image URI must cancel any pending load and drop the
            // previous row's picture, or a stale image would stay visible.
            Glide.with(ScoreApplication.instance).clear(itemNotificationListBinding.picture)
            itemNotificationListBinding.picture.setImageDrawable(null)
        }
        itemNotificationListBinding.description.text = data.description
        itemNotificationListBinding.date.text = data.date
        itemNotificationListBinding.alreadyRead.visibility = if (data.isAlreadyRead) View.VISIBLE else View.INVISIBLE
        itemNotificationListBinding.itemContainer.setOnClickListener {
            // The flag is set on the shared Notification object before the callback; the
            // activity's click handler then refreshes the adapter, so the read marker shows when
            // the row is redrawn.
            data.isAlreadyRead = true
            click.invoke(data.url, data.badgeId)
        }
    }
}
