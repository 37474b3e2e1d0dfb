/*
 * Runtime exception whose message records a score deletion's gcId or score number, round date and
 * data type, with a helper that names the data type.
 */
package jp.co.fennevo.reserve.score.utils.tracking

class ScoreDeleteConfirmException(
    gcId: Int, roundDate: String, scoreType: String
) : RuntimeException("Score Delete Log, gcId/scoreNo: $gcId, round date: $roundDate, data type: $scoreType") {

    companion object {

        /**
         * Maps indexes 0 to 5 to fixed names, e.g. 3 gives TYPE_SCORE_BANK_SUB_TEMP, while any
         * other index such as 7 gives "ELSE VALUE : 7".
         */
        fun getScoreTypeName(scoreTypeIndex: Int): String {
            return when (scoreTypeIndex) {
                0 -> "TYPE_SCORE_BANK"
                1 -> "TYPE_SCORE_BANK_TEMP"
                2 -> "TYPE_SCORE_BANK_SUB"
                3 -> "TYPE_SCORE_BANK_SUB_TEMP"
                4 -> "TYPE_SCORE_BANK_FREE"
                5 -> "TYPE_SCORE_BANK_FREE_TEMP"
                else -> "ELSE VALUE : $scoreTypeIndex"
            }
        }
    }
}
