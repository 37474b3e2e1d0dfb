/*
 * Binds a banner row by handing its image URI to the layout's data binding and wiring a click that
 * passes the row's URL to the adapter's banner callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.notification

import android.view.View
import jp.co.fennevo.reserve.score.databinding.ItemNotificationListBannerBinding
import jp.co.fennevo.reserve.score.viewmodel.notification.NotificationViewModel

class BannerViewHolder(private val itemNotificationListBannerBinding: ItemNotificationListBannerBinding, private val click: (String) -> Unit) :
    NotificationViewHolder(itemNotificationListBannerBinding.root) {

    override fun onBind(data: NotificationViewModel.Notification) {
        itemNotificationListBannerBinding.imageUri = data.imageUri
        // A null URL reaches the callback as an empty string, so the callback never receives null.
        itemNotificationListBannerBinding.bannerClick = View.OnClickListener { click.invoke(data.url.orEmpty()) }
    }
}
