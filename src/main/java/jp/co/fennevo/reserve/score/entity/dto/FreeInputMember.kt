/*
 * Round member entered only by name and order position.
 */
package jp.co.fennevo.reserve.score.entity.dto

data class FreeInputMember(override val name: String, override val orderNo: Int): RoundMember(name, orderNo)
