/*
 * Renders one friend row from MemberListData and shows its pick order. dataBinding sets the
 * binding variable and the order number, then styles the row by lock state. Locked rows turn grey
 * and lose their click listener. Unlocked rows get normal colours and a listener that runs the
 * callback and then refreshes the order number. The name view is passed to CSAnalytics mask on
 * every bind.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import android.content.Context
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberItemBinding
import jp.co.fennevo.reserve.score.model.MemberListData
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

/**
 *  フレンドデータ表示のアイテム
 * @property layoutSelectMemberItemBinding 　バインド済みレイアウト
 * @property clickEvent フレンドを選ぶ
 */
class MemberItemViewHolder(
    private val layoutSelectMemberItemBinding: LayoutSelectMemberItemBinding,
    private val clickEvent: (MemberListData) -> Unit
) : MemberListAdapter.FriendListAdapterViewHolder(layoutSelectMemberItemBinding.root) {

    /**
     * フレンドデータ表示のアイテムを表示
     * @param context Context
     * @param memberData フレンドデータ
     */
    fun dataBinding(context: Context, memberData: MemberListData) {
        layoutSelectMemberItemBinding.memberData = memberData
        changeView(memberData)
        // Both branches set the background, both text colours and the listener, so a recycled view
        // never keeps the previous row's styling or click handling.
        if (memberData.isLocked) {
            layoutSelectMemberItemBinding.friendListItemRl.apply {
                setBackgroundColor(
                    context.getColor(R.color.C_F4F4F4)
                )
            }
            layoutSelectMemberItemBinding.friendListName.setTextColor(context.getColor(R.color.C_B0B0B0))
            layoutSelectMemberItemBinding.friendListImgIndex.setTextColor(context.getColor(R.color.C_B0B0B0))
            layoutSelectMemberItemBinding.friendListItemRl.setOnClickListener(null)
        } else {
            layoutSelectMemberItemBinding.friendListItemRl.apply {
                setBackgroundColor(
                    context.getColor(R.color.white)
                )
            }
            layoutSelectMemberItemBinding.friendListName.setTextColor(context.getColor(R.color.black))
            layoutSelectMemberItemBinding.friendListImgIndex.setTextColor(context.getColor(R.color.C_3695D6))
            layoutSelectMemberItemBinding.friendListItemRl.setOnClickListener {
                clickEvent(memberData)
                // This re-reads the same object after the callback, so any new selectedIndex the
                // callback stored appears at once without a full rebind.
                changeView(memberData)
            }
        }
        // CSAnalytics フレンド名をマスク
        CSAnalytics.mask(layoutSelectMemberItemBinding.friendListName)
    }

    /**
     * 選択順の表示の変更
     * @param memberData フレンドのデータ
     */
    private fun changeView(memberData: MemberListData) {
        // Only picks 1 to 3 show a number: a selectedIndex of 2 shows "2", while 0, 4 or a
        // negative value clears the text.
        if (memberData.selectedIndex in 1..3) {
            layoutSelectMemberItemBinding.friendListImgIndex.apply {
                text = memberData.selectedIndex.toString()
            }
        } else {
            layoutSelectMemberItemBinding.friendListImgIndex.apply {
                text = ""
            }
        }
    }
}
