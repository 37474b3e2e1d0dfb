/*
 * Round member that carries an integer id and an optional userId.
 */
package jp.co.fennevo.reserve.score.entity.dto

data class GolfFriend(val id: Int, val userId: String?, override val name: String, override val orderNo: Int): RoundMember(name, orderNo)
