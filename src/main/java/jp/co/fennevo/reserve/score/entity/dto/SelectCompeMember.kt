/*
 * A selected member with nullable ids that passes its name and order up to RoundMember.
 */
package jp.co.fennevo.reserve.score.entity.dto

data class SelectCompeMember(
    val id: String?,
    val compeMemberId: String?,
    override val name: String,
    override val orderNo: Int
) : RoundMember(name, orderNo)
