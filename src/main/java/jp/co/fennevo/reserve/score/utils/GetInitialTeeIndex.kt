/*
 * Picks the tee a hole should show first and returns its index in the given list. Tee number 2 is
 * preferred when its type names white or regular. Failing that, the first such tee in list order
 * is used, and if none matches, tee number 2 is assumed. The chosen tee number is then mapped back
 * to a list position.
 */
package jp.co.fennevo.reserve.score.utils

import java.util.Locale
import jp.co.fennevo.reserve.score.entity.dto.GCHoleTeePosition

object GetInitialTeeIndex {

    const val REGULAR = "Reg"
    const val REGULAR_JP = "レギュラ"
    const val WHITE = "White"
    const val WHITE_JP = "白"

    @JvmStatic
    fun run(listTee: List<GCHoleTeePosition>): Int {
        var indexTeeRect = 0
        if (listTee.isEmpty()) {
            listTee.plus(GCHoleTeePosition().apply {
                tee_no = 1
                tee_pos_type = REGULAR_JP + 'ー'
            })
        }
        // Matches "White", "WHITE", "white" or "白" anywhere in the type text; matchReg below does
        // the same for the regular names.
        val matchWhite =
            "(${WHITE.toRegex()}|${WHITE.uppercase(Locale.getDefault()).toRegex()}|${WHITE.lowercase(Locale.getDefault()).toRegex()}|${WHITE_JP.toRegex()})".toRegex()
        val matchReg =
            "(${REGULAR.toRegex()}|${REGULAR.uppercase(Locale.getDefault()).toRegex()}|${REGULAR.lowercase(Locale.getDefault()).toRegex()}|${REGULAR_JP.toRegex()})".toRegex()

        val foundTee = listTee.filter { it.tee_no == 2 }
        indexTeeRect = if (foundTee.isNotEmpty()) {
            when {
                matchWhite.containsMatchIn(foundTee.first().tee_pos_type) -> {
                    foundTee.first().tee_no
                }
                matchReg.containsMatchIn(foundTee.first().tee_pos_type) -> {
                    foundTee.first().tee_no
                }
                else -> -1
            }
        } else {
            -1
        }
        // Both branches return the tee number, so the scan stops at the first tee matching either
        // pattern.
        if (indexTeeRect == -1) {
            for (element in listTee) {
                indexTeeRect = when {
                    matchWhite.containsMatchIn(element.tee_pos_type) -> {
                        element.tee_no
                    }
                    matchReg.containsMatchIn(element.tee_pos_type) -> {
                        element.tee_no
                    }
                    else -> continue
                }
                break
            }
        }
        if (indexTeeRect < 0) {
            indexTeeRect = 2
        }
        // Keeps the last index whose tee_no equals the chosen number, and stays 0 when none does.
        // Example: tees 1 "Back", 2 "Blue", 3 "White" pick tee 3 and return 2.
        var result = 0
        listTee.forEachIndexed { index, it ->
            if (indexTeeRect == it.tee_no) {
                result = index
            }
        }
        return result
    }
}
