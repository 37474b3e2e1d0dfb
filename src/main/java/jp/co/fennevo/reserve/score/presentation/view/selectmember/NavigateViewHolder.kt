package jp.co.fennevo.reserve.score.presentation.view.selectmember

import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberNavigateBinding

/**
 * ナビゲートのViewHolder
 *
 * @property layoutSelectMemberNavigateBinding bind
 */
class NavigateViewHolder(
    val layoutSelectMemberNavigateBinding: LayoutSelectMemberNavigateBinding
): MemberListAdapter.FriendListAdapterViewHolder(layoutSelectMemberNavigateBinding.root)
