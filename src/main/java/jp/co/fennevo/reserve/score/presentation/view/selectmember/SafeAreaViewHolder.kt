package jp.co.fennevo.reserve.score.presentation.view.selectmember

import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberSafeAreaBinding

/**
 * セーフエリアのViewHolder
 *
 * @param layoutSelectMemberSafeAreaBinding binding
 */
class SafeAreaViewHolder(
    layoutSelectMemberSafeAreaBinding: LayoutSelectMemberSafeAreaBinding
): MemberListAdapter.FriendListAdapterViewHolder(layoutSelectMemberSafeAreaBinding.root)
