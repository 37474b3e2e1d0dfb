/*
 * Wraps a list of round filter conditions as one Serializable value.
 */
package jp.co.fennevo.reserve.score.entity.dto

import java.io.Serializable

data class RoundFilterConditions(
    val conditions : List<RoundFilterCondition>
): Serializable {
}
