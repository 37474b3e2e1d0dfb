/*
 * Wraps the inflated description layout's root view as a row holder for the member list adapter;
 * it has no binding logic of its own.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberDescriptionBinding

class DescriptionViewHolder(layoutSelectMemberDescriptionBinding: LayoutSelectMemberDescriptionBinding) :
    MemberListAdapter.FriendListAdapterViewHolder(layoutSelectMemberDescriptionBinding.root)
