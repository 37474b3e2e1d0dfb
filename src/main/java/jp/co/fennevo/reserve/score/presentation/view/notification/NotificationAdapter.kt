/*
 * Feeds the notification RecyclerView straight from the view model's allList. The displayed rows
 * therefore change only when allList changes and the activity calls notifyDataSetChanged. Each row
 * becomes a banner holder or a normal holder according to its isBanner flag, and each holder
 * receives its matching click callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.ItemNotificationListBannerBinding
import jp.co.fennevo.reserve.score.databinding.ItemNotificationListBinding
import jp.co.fennevo.reserve.score.viewmodel.notification.NotificationViewModel

/**
 * 通知ページ　Adapter
 *
 * @param inflater inflater
 * @param viewModel viewModel
 * @param bannerClick BannerRow　クリック
 * @param notificationClick 通知Row　クリック
 */
class NotificationAdapter(private val inflater: LayoutInflater, private val viewModel: NotificationViewModel, private val bannerClick: (String) -> Unit, private val notificationClick: (url: String?, badgeId: String?) -> Unit) :
    RecyclerView.Adapter<NotificationViewHolder>() {

    /**
     * 通知ページのItemType
     */
    enum class ItemType {

        /**
         * Banner
         */
        Banner,

        /**
         * 通知
         */
        Normal,
    }

    override fun getItemViewType(position: Int): Int = if (viewModel.allList[position].isBanner) {
        ItemType.Banner.ordinal
    } else {
        ItemType.Normal.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // The view type is the enum ordinal returned by getItemViewType, so indexing values()
        // turns it back into the same ItemType.
        return when (ItemType.values()[viewType]) {
            ItemType.Banner -> BannerViewHolder(ItemNotificationListBannerBinding.inflate(inflater, parent, false), bannerClick)
            ItemType.Normal -> NormalViewHolder(ItemNotificationListBinding.inflate(inflater, parent, false), notificationClick)
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.onBind(viewModel.allList[position])
    }

    override fun getItemCount(): Int {
        // The count and positions both read allList live, so changing allList without notifying
        // the adapter puts them out of step with the layout RecyclerView has already built.
        return viewModel.allList.size
    }
}
