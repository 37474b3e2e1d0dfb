/*
 * Builds the values shown on one round's scorecard, such as hole numbers, handicaps, score
 * symbols, fonts, colours, hit marks and percentage rates. Per-hole par, yardage, handicap and
 * strokes come from the detail object, while counts and shared lookups such as getScoreByHole and
 * the resource mappers are inherited from ParentScoreCardData. Callers pass a 0-based hole index,
 * and each method adds 1 before asking detail, which uses 1-based hole numbers.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import kotlin.math.floor

/**
 * round score card ViewModel data.
 * @property roundLabel String
 * @property courseName String
 * @property clubItemList List<ClubItem>
 * @property detail AbstractScoreBankDetail
 * @property fairWay AbstractScoreFairWayParent
 * @property fellowDetails List<AbstractScoreBankDetailMemberParent>
 * @property isPuttInput Boolean
 */
data class ScoreCardRoundData(
    override val roundLabel: String,
    override val courseName: String,
    override val clubItemList: List<ClubItem>,
    private val detail: AbstractScoreBankDetail,
    private val fairWay: AbstractScoreFairWayParent,
    val fellowDetails: List<AbstractScoreBankDetailMemberParent>,
    override val isPuttInput: Boolean)
    : ParentScoreCardData(roundLabel, courseName, detail, fairWay,
    fellowDetails, clubItemList, isPuttInput) {

    override fun getParOnRate(): String = run {
        // The percentage is floored, so 7 par-ons over 18 active holes gives 700/18 = 38.9, shown
        // as "38%".
        val parOn = (floor(100F * parOnCount / getActiveHoleCount())).toInt()
        "$parOn%"
    }

    override fun getBogyOnRate(): String = run {
        val bogyOn = (floor(100F * bogyOnCount / getActiveHoleCount())).toInt()
        "$bogyOn%"
    }

    override fun getFairWayKeepRate(): String {
        // A round with no fairway input shows "0%" rather than dividing by zero.
        val fairWayKeepRate = if (fairwayInputHoleCount == 0) 0
        else (floor(100F * fairWayKeepCount / fairwayInputHoleCount)).toInt()
        return "$fairWayKeepRate%"
    }

    override fun getOneOnRate(): String {
        // If no hole has one-on input, this also shows "0%" to avoid a zero divisor.
        val oneOnRate = if (oneOnInputHoleCount == 0) 0
        else (floor(100F * oneOnCount / oneOnInputHoleCount)).toInt()
        return "$oneOnRate%"
    }
    override fun getHoleNo(holeNo: Int): String =
        "${detail.getHoleNo(holeNo + 1)}"

    override fun getHoleHdcp(holeNo: Int): String {
        val hdcpNo = detail.getHdcpNo(holeNo + 1)
        if (hdcpNo.isNullOrEmpty()) {
            return "-"
        }
        // a missing, non-numeric or non-positive handicap is shown as a dash
        val hdcp = hdcpNo.toIntOrNull() ?: return "-"
        return if (hdcp <= 0) "-" else hdcpNo
    }

    override fun getHoleYard(holeNo: Int): String =
        "${detail.getYard(holeNo + 1)}"

    override fun getHolePar(holeNo: Int): String =
        "${detail.getPar(holeNo + 1)}"

    override fun getScoreSymbol(holeNo: Int): String {
        // A negative score means no score was entered, so no symbol is shown.
        val score = getScoreByHole(holeNo)
        if (score < 0) {
            return ""
        }
        // The symbol depends on strokes relative to par, so a score of 3 on a par 4 passes -1.
        return getScoreSymbolRes(score - detail.getPar(holeNo + 1))
    }

    override fun getScoreSymbolFont(holeNo: Int): Int {
        val score = getScoreByHole(holeNo)
        if (score < 0) {
            return R.font.roboto_condensed
        }
        return getScoreSymbolFontRes(score - detail.getPar(holeNo + 1))
    }

    override fun getFairWayKeepData(holeNo: Int): Int? =
        when (detail.getPar(holeNo + 1) > 3) {
            true -> getScoreFairWayRes(holeNo) ?: 0
            false -> null
        }

    override fun getOneOnData(holeNo: Int): Int? =
        when (detail.getPar(holeNo + 1) <= 3) {
            true -> getScoreFairWayRes(holeNo) ?: 0
            false -> null
        }

    override fun getParOnLabel(holeNo: Int): String? {
        var result = ""
        // Without putt input the label stays empty.
        if (isPuttInput) {
            val score = getScoreByHole(holeNo)
            if (score < 0) {
                result = "-"
            } else {
                val putt = getPuttByHole(holeNo) ?: return null
                // Score minus putts is the number of strokes taken to reach the green. On a par 4,
                // a score of 4 with 2 putts gives 2 <= 2, which earns the mark, while a score of 5
                // with 2 putts gives 3 and does not.
                if (putt >= 0 && detail.getPar(holeNo + 1) - 2 >= score - putt) {
                    result = "\u25ef"
                }
            }
        }
        return result
    }

    override fun getBogyOnLabel(holeNo: Int): String? {
        var result = ""
        if (isPuttInput) {
            val score = getScoreByHole(holeNo)
            if (score < 0) {
                result = "-"
            } else {
                val putt = getPuttByHole(holeNo) ?: return null
                // Bogey-on allows one more stroke than par-on, so the green must be reached in par
                // - 1 or fewer.
                if (putt >= 0 && detail.getPar(holeNo + 1) - 1 >= score - putt) {
                    result = "\u25ef"
                }
            }
        }
        return result
    }

    override fun getParCellBackGround(holeNo: Int): Int =
        getParCellBackGroundRes(detail.getPar(holeNo + 1))

    override fun getScoreLabelColor(holeNo: Int): Int =
        getScoreLabelColorRes(getScoreByHole(holeNo), detail.getPar(holeNo + 1))

    override fun isShouldShowHole(holeNo: Int): Boolean {
        // A hole with no positive yardage is treated as absent from the card.
        return detail.getYard(holeNo + 1) > 0
    }

    override fun getFellowScoreLabelColor(memberId: Int, holeNo: Int): Int {
        // A fellow with no score on the hole gets a transparent colour.
        val fellowScore = getFellowScoreByHole(memberId, holeNo) ?: return android.R.color.transparent
        return getScoreLabelColorRes(fellowScore, detail.getPar(holeNo + 1))
    }

    override fun getFellowScoreSymbol(memberId: Int, holeNo: Int): String {
        var result = ""
        val fellowScore = getFellowScoreByHole(memberId, holeNo)
        if (fellowScore != null) {
            result = if (fellowScore < 0) "" else getScoreSymbolRes(fellowScore - detail.getPar(holeNo + 1)) ?: ""
        }
        return result
    }

    override fun getFellowScoreSymbolFont(memberId: Int, holeNo: Int): Int {
        val fellowScore = getFellowScoreByHole(memberId, holeNo)
        return if (fellowScore == null) R.font.roboto_condensed
        else if (fellowScore < 0) R.font.roboto_condensed
        else  getScoreSymbolFontRes(fellowScore - detail.getPar(holeNo + 1))
    }

    override fun getActiveHoleCount(): Int = detail.getActiveHoleCount()

    override fun getInputtedHoleParTotal(): Int {
        // Strokes are listed from index 0, and only holes with strokes entered add their par. With
        // strokes [5, 0, 4] and pars [4, 3, 5], the total is 9.
        return detail.getStrokeList().mapIndexed { index, stroke ->
            if (stroke > 0) {
                detail.getPar(index + 1)
            } else 0
        }.sum()
    }
}
