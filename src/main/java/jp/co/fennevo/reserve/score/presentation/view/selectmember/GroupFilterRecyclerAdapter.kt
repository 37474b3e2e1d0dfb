/*
 * Binds each group to a row showing its name, its selected state and its formatted member count,
 * and calls the supplied callback with that row's group when the row is tapped. The list is fixed
 * at construction and nothing here changes it or notifies the view of changes, so each position
 * indexes straight into it.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.RecyclerGroupItemBinding
import jp.co.fennevo.reserve.score.model.GroupData

/**
 * グループ絞り込みの選択ダイアログのRecyclerViewアダプタ
 * @property groupList 表示するグループのリスト
 * @property clickEvent クリック時のイベント
 */
class GroupFilterRecyclerAdapter(
    private val groupList: List<GroupData>,
    private val clickEvent: (GroupData) -> Unit
) : RecyclerView.Adapter<GroupFilterRecyclerAdapter.ViewHolder>() {

    /**
     * ViewHolder
     * @param recyclerGroupItemBinding バインド済みレイアウト
     * @param clickEvent クリック時のイベント
     * @property recyclerGroupItemBinding バインド済みレイアウト
     */
    class ViewHolder(
        private val recyclerGroupItemBinding: RecyclerGroupItemBinding,
        private val clickEvent: (GroupData) -> Unit
    ) : RecyclerView.ViewHolder(recyclerGroupItemBinding.root) {

        /**
         * データのバインド
         * @param data グループデータ
         */
        fun bindData(data: GroupData) {
            recyclerGroupItemBinding.groupName.text = data.name
            // The selected flag drives the view's selected state, so a selector style can
            // highlight the current group.
            recyclerGroupItemBinding.groupName.isSelected = data.isSelected
            // The member count is formatted through a string resource, so the unit wording comes
            // from resources.
            recyclerGroupItemBinding.textConditionCount.text = recyclerGroupItemBinding.root.context.resources.getString(
                R.string.friend_list_group_filter_dialog_member_unit,
                data.memberCount
            )
            // The listener is replaced on every bind, so a recycled row always reports the group
            // it currently shows.
            recyclerGroupItemBinding.root.setOnClickListener {
                clickEvent.invoke(data)
            }
        }
    }

    /**
     * ViewHolderを生成
     * @param parent ViewGroup
     * @param viewType Int
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            recyclerGroupItemBinding = RecyclerGroupItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickEvent = clickEvent
        )

    /**
     * ViewHolderをバインド
     * @param holder ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView supplies positions from 0 to getItemCount minus 1, which matches the list
        // bounds.
        holder.bindData(groupList[position])
    }

    /**
     * グループの件数を取得
     * @return Int
     */
    override fun getItemCount(): Int = groupList.size
}
