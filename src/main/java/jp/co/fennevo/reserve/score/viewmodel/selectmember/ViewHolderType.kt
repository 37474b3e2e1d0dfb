/*
 * Enumerates five view holder kinds, used as the type tag of MemberRecyclerViewData.
 */
package jp.co.fennevo.reserve.score.viewmodel.selectmember

enum class ViewHolderType {
    Description,
    Navigate,
    MemberItem,
    SafeArea,
    Message
}
