/*
 * Holds one contact row's binding; on each bind it sets the row's data variable and a click
 * listener that reports the binding and item to the callback.
 */
package jp.co.fennevo.reserve.score.presentation.view.contactlist

import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.FriendListContactItemBinding
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo

class ContactListViewHolder(private val friendListContactItemBinding: FriendListContactItemBinding) : RecyclerView.ViewHolder(friendListContactItemBinding.root) {
    fun dataBinding(data: FriendListInfo, clickEvent: (FriendListContactItemBinding, FriendListInfo) -> Unit) {
        friendListContactItemBinding.friendListInfo = data

        // Replaced on every bind, so a recycled row reports its current item.
        friendListContactItemBinding.root.setOnClickListener {
            clickEvent(friendListContactItemBinding, data)
        }
    }
}
