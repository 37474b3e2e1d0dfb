/*
 * Builds the display strings and colour values for a round's score-card summary. It draws on three
 * sources: per-half detail rows, per-half fairway flag strings, and the fellow members' score
 * rows. detailList, fairwayList and the derived lists are matched by index, so fairwayList needs
 * at least as many entries as detailList. Every public value is computed once at construction,
 * except fairwayKeepRate and oneOnRate, which recount on each read. Counts end in "回", rates are
 * floored percentages, and score differences are signed strings or "E" when even.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetailMember
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent
import kotlin.math.abs
import kotlin.math.floor

/**
 * Construction parses comma-separated flag strings with toInt, so a blank or non-numeric entry
 * throws NumberFormatException while the object is built.
 */
data class ScoreCardSummaryData(
    private val scoreBank: AbstractScoreBankParent,
    private val detailList: List<AbstractScoreBankDetailParent?>,
    private val fairwayList: List<AbstractScoreFairWayParent?>,
    private val memberScoreTotalList: List<AbstractScoreBankDetailMemberParent>,
    private val roundHoleCount: Int,
) {

    companion object {
        // Upper bound shown for the bunker, OB and penalty counts
        const val PENALTY_LIMIT = 99
    }

    /**
     * One int list per fairway row; for example, "3,0,1" becomes [3,0,1]. A null row or null flag
     * becomes an empty list, so later lookups use getOrNull.
     */
    private val fairwayKeepListList =
        fairwayList.map { detail -> detail?.fairway_flag?.split(",")?.map { it.toInt() } ?: emptyList() }
    private val parList = detailList.map { detail -> detail?.getParNoList() ?: emptyList() }
    /**
     * A non-null row always yields nine (score, putt) pairs, so the par-on counts below throw if
     * getParNoList returns more than nine holes.
     */
    private val strokeList = detailList.map { detail ->
        detail?.let {
            listOf(
                it.score1 to it.pat1,
                it.score2 to it.pat2,
                it.score3 to it.pat3,
                it.score4 to it.pat4,
                it.score5 to it.pat5,
                it.score6 to it.pat6,
                it.score7 to it.pat7,
                it.score8 to it.pat8,
                it.score9 to it.pat9
            )
        } ?: emptyList()
    }

    /**
     * Counts holes whose strokes before putting are at least two under par, and only where putts
     * were recorded (pats >= 0). Example: par 4, score 5, 3 putts gives 2 <= 2, so the hole
     * counts.
     */
    private val parOnTotal = parList.mapIndexed { i, list ->
        list.filterIndexed { hole, par ->
            val (score, pats) = strokeList[i][hole]
            pats >= 0 && par - 2 >= score - pats
        }.size
    }.sum()

    /**
     * Same test with a margin of one. Example: par 4, score 5, 2 putts gives 3 <= 3, so the hole
     * counts.
     */
    private val bogyOnTotal = parList.mapIndexed { i, list ->
        list.filterIndexed { hole, par ->
            val (score, pats) = strokeList[i][hole]
            pats >= 0 && par - 1 >= score - pats
        }.size
    }.sum()

    /**
     * Null detail rows add 0 to both totals.
     */
    private val totalPar = detailList.map { it?.getTotalPar() ?: 0 }.sum()
    private val totalScore = detailList.map { it?.getTotalScores() ?: 0 }.sum()

    val isActivePuttFlag = scoreBank.pat_flag == 1
    val totalYards = detailList.map { it?.getTotalYard() ?: 0 }.sum().toString()
    val totalParLabel = totalPar.toString()
    /**
     * A zero or negative total is shown as "0".
     */
    val totalScoreLabel = (if (totalScore <= 0) 0 else totalScore).toString()
    val totalPutt = detailList.map { it?.getTotalPats() ?: 0 }.sum().toString()
    /**
     * Compares only holes that have a stroke entered. The result is prefixed with "+" or "-" and
     * its absolute value, or "E" when it is zero. A zero total skips the comparison entirely.
     */
    val criterionDiff = (if (totalScore != 0) inputtedScoreCriterionDiff() else 0).let {
        if (it != 0) "${if (it > 0) "+" else if (it < 0) "-" else ""}${abs(it)}" else "E"
    }

    val fairwayKeepLabel: String = "${getFairwayKeepTotal()}回"
    val fairwayKeepRate: String
        get() {
            // The denominator counts holes with par over 3 and any positive flag. The numerator
            // counts flag 3 only. Example: 4 eligible holes, 3 flagged 3, gives floor(75.0), which
            // is "75%". A zero denominator gives "0%".
            val total = detailList.mapIndexed { i, detail ->
                val fairway = fairwayKeepListList[i]
                detail?.getParNoList()?.filterIndexed { j, par ->
                    par > 3 && (fairway.getOrNull(j) ?: 0) > 0
                }?.size ?: 0
            }.sum()
            return "${if (total != 0) floor((getFairwayKeepTotal() * 100).toFloat() / total).toInt() else 0}%"
        }
    val oneOnLabel: String = "${getOneOnTotal()}回"
    val oneOnRate: String
        get() {
            // Same ratio for holes with par 3 or less.
            val total = detailList.mapIndexed { i, detail ->
                val fairway = fairwayKeepListList[i]
                detail?.getParNoList()?.filterIndexed { j, par ->
                    par <= 3 && (fairway.getOrNull(j) ?: 0) > 0
                }?.size ?: 0
            }.sum()
            return "${if (total != 0) floor((getOneOnTotal() * 100).toFloat() / total).toInt() else 0}%"
        }
    val parOnLabel: String = "${parOnTotal}回"
    /**
     * Divides by roundHoleCount rather than by the holes played. Example: 9 of 18 gives "50%".
     * When both values are 0, the Float NaN converts to 0, giving "0%".
     */
    val parOnRate: String = "${floor((parOnTotal * 100).toFloat() / roundHoleCount).toInt()}%"
    val bogyOnLabel: String = "${bogyOnTotal}回"
    val bogyOnRate: String = "${floor((bogyOnTotal * 100).toFloat() / roundHoleCount).toInt()}%"
    /**
     * Sums the positive per-hole values across all rows and caps the total at PENALTY_LIMIT.
     * Example: "1,0,2" adds 3.
     */
    val totalBunker: String =
        fairwayList.map { detail -> detail?.bunker_flag?.split(",")?.map { it.toInt() }?.filter { flag -> flag > 0 }?.sum() ?: 0
        }.sum().let { pen ->
            if (pen > PENALTY_LIMIT) PENALTY_LIMIT else pen
        }.let { "${it}回" }
    /**
     * Same parse, sum and cap as the bunker total, applied to OB_flag.
     */
    val totalOB: String =
        fairwayList.map { detail -> detail?.OB_flag?.split(",")?.map { it.toInt() }?.filter { flag -> flag > 0 }?.sum() ?: 0
        }.sum().let { pen ->
            if (pen > PENALTY_LIMIT) PENALTY_LIMIT else pen
        }.let { "${it}回" }
    /**
     * Same parse, sum and cap, applied to penalty_flag.
     */
    val totalPenalty: String =
        fairwayList.map { detail -> detail?.penalty_flag?.split(",")?.map { it.toInt() }?.filter { flag -> flag > 0 }?.sum() ?: 0
        }.sum().let { pen ->
            if (pen > PENALTY_LIMIT) PENALTY_LIMIT else pen
        }.let { "${it}回" }
    /**
     * The score is compared with the par of entered holes only, so a half-finished round is
     * coloured against the holes played so far.
     */
    val totalScoreLabelColor: Int = getTotalScoreLabelColorRes(totalScore, getInputtedHoleParTotal())
    /**
     * Empty when no row has member_id 1. A member with no positive scores shows "0".
     */
    val firstFellowScoreLabel: String = if (memberScoreTotalList.any { it.member_id == 1 }) {
        getFellowScoreTotal(1).let { if (it > 0) "$it" else "0" }
    } else ""
    /**
     * Computed even when member 1 is absent. The score is then 0, which is red whenever any hole
     * has an entered stroke.
     */
    val firstFellowTotalScoreLabelColor: Int =
        getTotalScoreLabelColorRes(getFellowScoreTotal(1), getInputtedHoleParTotal())
    /**
     * Same sign-or-"E" formatting as criterionDiff, but built from member 1's own scores.
     */
    val firstFellowCriterionDiff: String = if (memberScoreTotalList.any { it.member_id == 1 }) {
        (if (getFellowScoreTotal(1) != 0) fellowInputtedScoreCriterionDiff(1) else 0).let {
            if (it != 0) "${if (it > 0) "+" else if (it < 0) "-" else ""}${abs(it)}" else "E"
        }
    } else ""
    val secondFellowScoreLabel: String = if (memberScoreTotalList.any { it.member_id == 2 }) {
        getFellowScoreTotal(2).let { if (it > 0) "$it" else "0" }
    } else ""
    val secondFellowTotalScoreLabelColor: Int =
        getTotalScoreLabelColorRes(getFellowScoreTotal(2), getInputtedHoleParTotal())
    val secondFellowCriterionDiff: String = if (memberScoreTotalList.any { it.member_id == 2 }) {
        (if (getFellowScoreTotal(2) != 0) fellowInputtedScoreCriterionDiff(2) else 0).let {
            if (it != 0) "${if (it > 0) "+" else if (it < 0) "-" else ""}${abs(it)}" else "E"
        }
    } else ""
    val thirdFellowScoreLabel: String = if (memberScoreTotalList.any { it.member_id == 3 }) {
        getFellowScoreTotal(3).let { if (it > 0) "$it" else "0" }
    } else ""
    val thirdFellowTotalScoreLabelColor: Int =
        getTotalScoreLabelColorRes(getFellowScoreTotal(3), getInputtedHoleParTotal())
    val thirdFellowCriterionDiff: String = if (memberScoreTotalList.any { it.member_id == 3 }) {
        (if (getFellowScoreTotal(3) != 0) fellowInputtedScoreCriterionDiff(3) else 0).let {
            if (it != 0) "${if (it > 0) "+" else if (it < 0) "-" else ""}${abs(it)}" else "E"
        }
    } else ""

    /**
     * A hole counts as kept only when its flag is exactly 3 and its par is over 3.
     */
    private fun getFairwayKeepTotal(): Int = detailList.mapIndexed { i, detail ->
        val fairway = fairwayKeepListList[i]
        detail?.getParNoList()?.filterIndexed { j, par ->
            par > 3 && fairway.getOrNull(j) == 3
        }?.size ?: 0
    }.sum()

    /**
     * Par-3-or-less counterpart of getFairwayKeepTotal.
     */
    private fun getOneOnTotal(): Int = detailList.mapIndexed { i, detail ->
        val fairway = fairwayKeepListList[i]
        detail?.getParNoList()?.filterIndexed { j, par ->
            par <= 3 && fairway.getOrNull(j) == 3
        }?.size ?: 0
    }.sum()

    // Resolves the label color: red under par, black at par, blue over par
    private fun getTotalScoreLabelColorRes(totalScore: Int, totalPar: Int): Int =
        ScoreApplication.getInstance().getColor(
            when {
                totalPar > totalScore -> R.color.C_E02020
                totalPar == totalScore -> android.R.color.black
                else -> R.color.C_0050E0
            }
        )

    // Par total of the holes that already have a stroke entered
    private fun getInputtedHoleParTotal() = detailList.map { detail ->
        detail?.let {
            // Stroke indexes are 0-based and getPar takes i + 1. For example, the stroke at index
            // 0 reads the par of hole 1.
            it.getStrokeList().mapIndexed { i, stroke ->
                if (stroke > 0) it.getPar(i + 1) else 0
            }.sum()
        } ?: 0
    }.sum()

    /**
     * Sums stroke minus par over holes with a positive stroke. Example: strokes 5, 4, 0 on pars 4,
     * 4, 5 gives +1.
     */
    private fun inputtedScoreCriterionDiff(): Int = detailList.map { detail ->
        detail?.let {
            val parList = it.getParNoList()
            it.getStrokeList()?.mapIndexed { i, stroke ->
                if (stroke > 0) (parList.getOrNull(i)?.let { par -> stroke - par } ?: 0) else 0
            }?.sum()
        } ?: 0
    }.sum()

    /**
     * The i-th sorted score list is paired with detailList[i] by position. This makes the sort in
     * getFellowInputScoreList decide which pars each half is compared against.
     */
    private fun fellowInputtedScoreCriterionDiff(memberId: Int): Int =
        getFellowInputScoreList(memberId).mapIndexed { i, scoreList ->
            val parList = detailList.getOrNull(i)?.getParNoList()
            scoreList.mapIndexed { j, score ->
                if (score > 0 && parList != null) {
                    parList.getOrNull(j)?.let { par -> score - par } ?: 0
                } else {
                    0
                }
            }.sum()
        }.sum()

    /**
     * Zero and negative entries are treated as not entered and add nothing.
     */
    private fun getFellowScoreTotal(memberId: Int): Int =
        getFellowInputScoreList(memberId).flatten().map {
            if (it > 0) it else 0
        }.sum()

    /**
     * Orders a member's rows by round_type or inout_type, depending on the subtype; any other
     * subtype sorts as 0. sortedBy is stable, so rows with equal keys keep their input order.
     */
    private fun getFellowInputScoreList(memberId: Int) =
        memberScoreTotalList
            .filter { it.member_id == memberId }
            .sortedBy {
                when (it) {
                    is AbstractScoreBankDetailMember -> {
                        it.round_type
                    }

                    is AbstractScoreBankFreeDetailMember -> {
                        it.inout_type
                    }

                    else -> {
                        0
                    }
                }
            }
            .map { it.getScoreList() }

}
