/*
 * Reloads the existing ScoreBankFreeTemp record, rebuilds its owner_priority digit string so the
 * ranks of present players run without gaps, and saves it through ScoreBankFreeModel. Nothing is
 * written when there is no such record or its owner_priority is null.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp

fun recoverFreeTempHonor() {
    val freeTemp = AbstractScoreBankModel.getExistedTemp(ScoreApplication.getInstance(), 5)
    if (freeTemp is ScoreBankFreeTemp) {
        freeTemp.owner_priority?.let { owner_priority ->
            val member1 = if (freeTemp.member1 != null) owner_priority[1].toString().toInt() else 0
            val member2 = if (freeTemp.member2 != null) owner_priority[2].toString().toInt() else 0
            val member3 = if (freeTemp.member3 != null) owner_priority[3].toString().toInt() else 0
            val priority =
                mutableListOf(
                    owner_priority[0].toString().toInt(),
                    member1,
                    member2,
                    member3
                )
            // Close gaps in the honor order: a missing rank takes the smallest higher one
            (1..4).forEach { number ->
                if (!priority.contains(number)) {
                    // E.g. "1243" with member1 absent gives [1,0,4,3]: rank 2 is missing, so 3
                    // becomes 2, then 4 becomes 3, giving "1032".
                    val subList = priority.filter { it > number }
                    if (subList.isNotEmpty()) {
                        val min = subList.min()
                        val index = priority.indexOfFirst { it == min }
                        if (index >= 0) {
                            priority[index] = number
                        }
                    }
                }
            }
            // The values are joined without separators, one digit per slot, in the same format
            // that was read above.
            freeTemp.owner_priority = priority.joinToString("")
            ScoreBankFreeModel.updateScoreBankFree(
                ScoreApplication.getInstance(),
                freeTemp
            )
        }
    }
}
