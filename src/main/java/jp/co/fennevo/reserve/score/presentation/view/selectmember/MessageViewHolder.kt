/*
 * Holds a message row's binding. dataBinding writes the given string into its message TextView and
 * is called from the adapter's onBindViewHolder for Message rows.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberMessageBinding

/**
 * メッセージのViewHolder
 *
 * @property layoutSelectMemberMessageBinding bind
 */
class MessageViewHolder(
    private val layoutSelectMemberMessageBinding: LayoutSelectMemberMessageBinding
): MemberListAdapter.FriendListAdapterViewHolder(layoutSelectMemberMessageBinding.root) {
    fun dataBinding(message: String) {
        layoutSelectMemberMessageBinding.apply {
            // テキスト表示
            this.message.text = message
        }
    }
}
