/*
 * Wraps a list of round members, which may contain null entries, as Serializable.
 */
package jp.co.fennevo.reserve.score.entity.dto

import java.io.Serializable

class RoundMembers(members: List<RoundMember?>) : Serializable {

    val members: List<RoundMember?> = members
}
