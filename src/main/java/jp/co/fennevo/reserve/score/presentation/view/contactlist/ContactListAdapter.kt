/*
 * Binds a fixed list of FriendListInfo items to rows, one ContactListViewHolder each, and forwards
 * every row tap, with its row binding, to the clickEvent callback supplied by the owner.
 */
package jp.co.fennevo.reserve.score.presentation.view.contactlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.databinding.FriendListContactItemBinding
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo

class ContactListAdapter(
    private val context: Context,
    private val friendListInfoList: List<FriendListInfo>,
    private val clickEvent: (FriendListContactItemBinding, FriendListInfo) -> Unit
) : RecyclerView.Adapter<ContactListViewHolder>() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactListViewHolder {
        // Inflated without the parent, so the row root's layout params are not generated against
        // the RecyclerView.
        return ContactListViewHolder(FriendListContactItemBinding.inflate(inflater))
    }

    override fun getItemCount(): Int = friendListInfoList.size

    override fun onBindViewHolder(holder: ContactListViewHolder, position: Int) {
        holder.dataBinding(friendListInfoList[position], clickEvent)
    }
}
