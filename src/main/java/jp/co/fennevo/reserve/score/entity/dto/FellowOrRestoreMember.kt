/*
 * Round member identified by id and mail in addition to name and orderNo.
 */
package jp.co.fennevo.reserve.score.entity.dto

data class FellowOrRestoreMember(val id: String, val mail: String, override val name: String, override val orderNo: Int): RoundMember(name, orderNo)
