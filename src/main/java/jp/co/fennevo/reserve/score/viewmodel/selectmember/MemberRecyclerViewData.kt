/*
 * Pairs a ViewHolderType with an untyped payload that callers must cast themselves.
 */
package jp.co.fennevo.reserve.score.viewmodel.selectmember

data class MemberRecyclerViewData(
    val type: ViewHolderType,
    val data: Any
)
