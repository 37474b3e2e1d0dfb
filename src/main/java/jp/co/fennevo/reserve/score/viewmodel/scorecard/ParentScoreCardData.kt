/*
 * Builds the display values for a score card from one nine-hole score record, its comma-separated
 * per-hole flag strings, and the records of fellow members with ids 1 to 3. All totals, counts and
 * diff labels are computed once in init, in the order written, because the counts and diffs index
 * into holeParList and strokeList, which must be set first. Per-hole getters read the records
 * again on every call, using a zero-based hole index. Subclasses supply the abstract hole layout,
 * rates and symbols, and can reuse the protected colour, font and symbol helpers at the end.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import kotlin.math.abs

/**
 * Subclasses are ScoreCardRoundData (normal scores) and FreeScoreCardRoundData (free scores).
 */
abstract class ParentScoreCardData constructor(
    open val roundLabel: String,
    open val courseName: String,
    private val detailParent: AbstractScoreBankDetailParent,
    private val fairwayParent: AbstractScoreFairWayParent,
    private val fellowDetailsParent: List<AbstractScoreBankDetailMemberParent>,
    protected open val clubItemList: List<ClubItem>,
    open val isPuttInput: Boolean
) {

    /**
     * Pairs of (strokes, putts) for hole slots 1 to 9. Indexing it by holeParList position assumes
     * there are at most nine pars.
     */
    private val strokeList: List<Pair<Int, Int>>
    protected val holeParList: List<Int>
    /**
     * Parsed fairway_flag values, one per hole. This is null when the flag string is null. A
     * non-numeric entry makes toInt throw while the object is being built.
     */
    private val splitInputFairWayList: List<Int>?
    protected val fairWayKeepCount: Int
    /**
     * Denominator-style count of par-4-and-over holes with any fairway flag above 0, as opposed to
     * fairWayKeepCount, which needs the value 3.
     */
    protected val fairwayInputHoleCount: Int
    protected val oneOnCount: Int
    /**
     * Same split as fairwayInputHoleCount, but for holes with par 3 or less.
     */
    protected val oneOnInputHoleCount: Int
    protected val parOnCount: Int
    protected val bogyOnCount: Int
    val criterionDiff: String
    val totalYards: String
    val totalPar: String
    val totalScore: String
    val totalPutt: String
    val fairWayKeepLabel: String
    val oneOnLabel: String
    val parOnLabel: String
    val bogyOnLabel: String
    val totalBunker: String
    val totalOB: String
    val totalPenalty: String
    val firstFellowHalfTotal: String?
    val firstFellowCriterionDiff: String?
    val secondFellowHalfTotal: String?
    val secondFellowCriterionDiff: String?
    val thirdFellowHalfTotal: String?
    val thirdFellowCriterionDiff: String?

    init {

        strokeList = listOf(
            Pair(detailParent.score1, detailParent.pat1),
            Pair(detailParent.score2, detailParent.pat2),
            Pair(detailParent.score3, detailParent.pat3),
            Pair(detailParent.score4, detailParent.pat4),
            Pair(detailParent.score5, detailParent.pat5),
            Pair(detailParent.score6, detailParent.pat6),
            Pair(detailParent.score7, detailParent.pat7),
            Pair(detailParent.score8, detailParent.pat8),
            Pair(detailParent.score9, detailParent.pat9)
        )
        // Must be assigned before every count and diff below, since they all filter or index this
        // list.
        holeParList = detailParent.getParNoList()
        splitInputFairWayList = fairwayParent.fairway_flag?.split(",")?.map { it.toInt() }
        // Counts holes with par above 3 whose flag equals 3. If the flag string is null, get is
        // never reached and nothing counts. If the flag list is shorter than holeParList, get
        // throws.
        fairWayKeepCount = holeParList.filterIndexed { index, i ->
            i > 3 && splitInputFairWayList?.get(index) == 3
        }.size
        fairwayInputHoleCount = holeParList.filterIndexed { index, i ->
            i > 3 && (splitInputFairWayList?.get(index) ?: 0) > 0
        }.size
        oneOnCount = holeParList.filterIndexed { index, i ->
            i <= 3 && splitInputFairWayList?.get(index) == 3
        }.size
        oneOnInputHoleCount = holeParList.filterIndexed { index, i ->
            i <= 3 && (splitInputFairWayList?.get(index) ?: 0) > 0
        }.size
        // Strokes minus putts is the number of strokes before putting. The hole counts when that
        // number is at most par minus 2 and putts are 0 or more. For example, par 4, 4 strokes and
        // 2 putts gives 2 ≤ 2, which counts; 5 strokes and 2 putts gives 3, which does not. A hole
        // with 0 strokes and 0 putts also counts.
        parOnCount = holeParList.filterIndexed { idx, i ->
            val stroke = strokeList[idx]
            stroke.second >= 0 && (i - 2) >= stroke.first - stroke.second
        }.size
        // Same test, one stroke looser. For example, par 4, 5 strokes and 2 putts gives 3 ≤ 3,
        // which counts. Negative putts exclude the hole.
        bogyOnCount = holeParList.filterIndexed { idx, i ->
            val stroke = strokeList[idx]
            stroke.second >= 0 && (i - 1) >= stroke.first - stroke.second
        }.size
        // A zero total short-circuits to "E". Otherwise only holes with strokes above 0 add
        // (strokes − par). For example, 6 on a par 4 plus 3 on a par 3, with the rest 0, gives +2.
        criterionDiff = if (detailParent.getTotalScores() == 0) {
            "E"
        } else {
            inputtedScoreByHoleCriterion().getAndCheckCriterionDiffLabel()
        }
        totalYards = detailParent.getTotalYard().toString()
        totalPar = detailParent.getTotalPar().toString()
        // Negative totals are shown as "0".
        totalScore = if (detailParent.getTotalScores() < 0) "0" else detailParent.getTotalScores()
            .toString()
        totalPutt = detailParent.getTotalPats().toString()
        fairWayKeepLabel = "${fairWayKeepCount}回"
        oneOnLabel = "${oneOnCount}回"
        parOnLabel = "${parOnCount}回"
        bogyOnLabel = "${bogyOnCount}回"
        // Only positive entries are summed. A null flag string gives "0". An existing flag with no
        // positive entries sums to 0 as well, so both cases read "0回".
        totalBunker = (fairwayParent.bunker_flag?.split(",")?.map { it.toInt() }?.filter { it > 0 }
            ?.sum()?.toString() ?: "0") + "回"
        totalOB = (fairwayParent.OB_flag?.split(",")?.map { it.toInt() }?.filter { it > 0 }
            ?.sum()?.toString() ?: "0") + "回"
        totalPenalty = (fairwayParent.penalty_flag?.split(",")?.map { it.toInt() }?.filter { it > 0 }
            ?.sum()?.toString() ?: "0") + "回"
        // Null when no fellow with member id 1 exists. Totals of 0 or below read "0".
        firstFellowHalfTotal = (getFellowScoreByHalfTotal(1)?.run {
            if (this > 0) {
                toString()
            } else {
                "0"
            }
        })
        // Null for an absent member and "E" for a zero total. Any other total, including a
        // negative one, is labelled with the hole-by-hole diff from fellowInputtedScoreCriterion.
        firstFellowCriterionDiff =
            (getFellowScoreByHalfTotal(1)?.run {
                if (this == 0) {
                    "E"
                } else {
                    fellowInputtedScoreCriterion(1).getAndCheckCriterionDiffLabel()
                }
            })
        // Same rules as the first fellow, for member id 2.
        secondFellowHalfTotal = (getFellowScoreByHalfTotal(2)?.run {
            if (this > 0) {
                toString()
            } else {
                "0"
            }
        })
        secondFellowCriterionDiff =
            (getFellowScoreByHalfTotal(2)?.run {
                if (this == 0) {
                    "E"
                } else {
                    fellowInputtedScoreCriterion(2).getAndCheckCriterionDiffLabel()
                }
            })
        // Same rules as the first fellow, for member id 3.
        thirdFellowHalfTotal = (getFellowScoreByHalfTotal(3)?.run {
            if (this > 0) {
                toString()
            } else {
                "0"
            }
        })
        thirdFellowCriterionDiff =
            (getFellowScoreByHalfTotal(3)?.run {
                if (this == 0) {
                    "E"
                } else {
                    fellowInputtedScoreCriterion(3).getAndCheckCriterionDiffLabel()
                }
            })
    }

    /**
     * getInputtedHoleParTotal is the par that every total-score colour is compared against. The
     * others are per-hole or rate values that each subclass defines.
     */
    abstract fun getActiveHoleCount(): Int
    abstract fun isShouldShowHole(holeNo: Int): Boolean
    abstract fun getHoleNo(holeNo: Int): String
    abstract fun getHolePar(holeNo: Int): String
    abstract fun getHoleYard(holeNo: Int): String
    abstract fun getHoleHdcp(holeNo: Int): String
    abstract fun getFairWayKeepData(holeNo: Int): Int?
    abstract fun getFairWayKeepRate(): String
    abstract fun getOneOnData(holeNo: Int): Int?
    abstract fun getOneOnRate(): String
    abstract fun getParOnRate(): String
    abstract fun getParOnLabel(holeNo: Int): String?
    abstract fun getBogyOnRate(): String
    abstract fun getBogyOnLabel(holeNo: Int): String?
    abstract fun getScoreLabelColor(holeNo: Int): Int
    abstract fun getScoreSymbol(holeNo: Int): String
    abstract fun getScoreSymbolFont(holeNo: Int): Int
    abstract fun getFellowScoreLabelColor(memberId: Int, holeNo: Int): Int
    abstract fun getFellowScoreSymbol(memberId: Int, holeNo: Int): String
    abstract fun getFellowScoreSymbolFont(memberId: Int, holeNo: Int): Int
    abstract fun getParCellBackGround(holeNo: Int): Int
    abstract fun getInputtedHoleParTotal(): Int

    /**
     * Returns null when the flag string is null, or when the entry is below 1. An index past the
     * list end throws rather than returning null.
     */
    protected fun getScoreFairWayRes(holeNo: Int): Int? {
        return fairwayParent.fairway_flag?.split(",")?.get(holeNo)
            ?.run {
                // Stored flag values are one higher than the FairwayType position. For example,
                // "1" maps to entries[0].resId.
                val fairWayValue = if (this.toInt() >= 1) this.toInt() - 1 else null
                if (fairWayValue == null) return null
                // A raw value equal to Failure.resId maps straight to Failure, even if it lies
                // past the entries range. Other values past the range give null.
                if (fairWayValue == FairwayType.Failure.resId - 1) {
                    FairwayType.Failure.resId
                } else if (fairWayValue < FairwayType.entries.size) {
                    FairwayType.entries[fairWayValue].resId
                } else null
            }
    }

    /**
     * Compares the player's total against the par of the inputted holes only, not the course total
     * par.
     */
    fun getTotalScoreLabelColor(): Int {
        return getScoreLabelColorRes(detailParent.getTotalScores(), getInputtedHoleParTotal())
    }

    /**
     * holeNo is zero-based, so 0 reads score1 and 8 reads score9. Any other index gives 0 instead
     * of throwing.
     */
    protected fun getScoreByHole(holeNo: Int): Int {
        return when (holeNo + 1) {
            1 -> detailParent.score1
            2 -> detailParent.score2
            3 -> detailParent.score3
            4 -> detailParent.score4
            5 -> detailParent.score5
            6 -> detailParent.score6
            7 -> detailParent.score7
            8 -> detailParent.score8
            9 -> detailParent.score9
            else -> 0
        }
    }

    /**
     * Zero-based like getScoreByHole. Out-of-range indexes give null, which callers treat as a
     * hole with no putt cell.
     */
    protected fun getPuttByHole(holeNo: Int): Int? {
        return when (holeNo + 1) {
            1 -> detailParent.pat1
            2 -> detailParent.pat2
            3 -> detailParent.pat3
            4 -> detailParent.pat4
            5 -> detailParent.pat5
            6 -> detailParent.pat6
            7 -> detailParent.pat7
            8 -> detailParent.pat8
            9 -> detailParent.pat9
            else -> null
        }
    }

    /**
     * A stroke of 0 counts as not entered here, though getHoleStroke still shows it as "0".
     */
    fun isInputStrokeByHole(holeNo: Int): Boolean {
        return getScoreByHole(holeNo) > 0
    }

    /**
     * Negative strokes show "-". Zero and out-of-range holes show "0".
     */
    fun getHoleStroke(holeNo: Int): String {
        return getScoreByHole(holeNo).let {
            if (it < 0) {
                "-"
            } else {
                it.toString()
            }
        }
    }

    /**
     * Returns null for holes outside 0 to 8 and "-" for negative putts.
     */
    fun getHolePutt(holeNo: Int): String? {
        return getPuttByHole(holeNo)?.let {
            if (it < 0) {
                "-"
            } else {
                it.toString()
            }
        }
    }

    /**
     * Putts of 0 count as entered, unlike strokes.
     */
    fun isInputPuttByHole(holeNo: Int): Boolean {
        return (getPuttByHole(holeNo)?.let {
            it >= 0
        } ?: false)
    }

    /**
     * Only a negative stroke hides the club. A hole with 0 strokes still looks up its club id.
     */
    fun getTeeShotClub(holeNo: Int): String {
        return if (getScoreByHole(holeNo) < 0) {
            "-"
        } else {
            // The entry at holeNo must parse as an Int, or toInt throws. An id with no matching
            // cb_id in clubItemList gives "-".
            fairwayParent.fairway_data?.split(",")?.get(holeNo)?.run {
                clubItemList.firstOrNull { it.cb_id == this.toInt() }?.cb_name ?: "-"
            } ?: "-"
        }
    }

    /**
     * Maps the subclass-supplied fairway value to a string resource. Fine and Failure get their
     * own text. Null and any other value get the hyphen resource.
     */
    fun getFairwayKeepLabel(holeNo: Int): String {
        return ScoreApplication.getInstance().getString(getFairWayKeepData(holeNo)?.run {
            when (this) {
                FairwayType.Fine.resId -> {
                    R.string.scorecard_round_fairway_fine
                }

                FairwayType.Failure.resId -> {
                    R.string.scorecard_round_fairway_failure
                }

                else -> {
                    R.string.scorecard_summary_hyphen
                }
            }
        } ?: R.string.scorecard_summary_hyphen)
    }

    /**
     * Null when there is no data. True for 0, Fine or Failure, and false for any other value.
     */
    fun isFairWayKeepDataLabel(holeNo: Int): Boolean? {
        return getFairWayKeepData(holeNo)?.run {
            this == 0 || this == FairwayType.Fine.resId || this == FairwayType.Failure.resId
        }
    }

    /**
     * Same mapping as getFairwayKeepLabel, for the one-on data.
     */
    fun getOneOnLabel(holeNo: Int): String {
        return ScoreApplication.getInstance().getString(getOneOnData(holeNo)?.run {
            when (this) {
                FairwayType.Fine.resId -> {
                    R.string.scorecard_round_fairway_fine
                }

                FairwayType.Failure.resId -> {
                    R.string.scorecard_round_fairway_failure
                }

                else -> {
                    R.string.scorecard_summary_hyphen
                }
            }
        } ?: R.string.scorecard_summary_hyphen)
    }

    fun isOneOnDataLabel(holeNo: Int): Boolean? {
        return getOneOnData(holeNo)?.run {
            this == 0 || this == FairwayType.Fine.resId || this == FairwayType.Failure.resId
        }
    }

    /**
     * Parses the string from getBunker again, so a non-numeric entry throws here too.
     */
    fun isInputBunkerByHole(holeNo: Int): Boolean {
        return getBunker(holeNo).toInt() > 0
    }

    /**
     * Negative entries read "0", and other entries are returned as the raw text. A null flag
     * string gives "0". An index past the list end throws.
     */
    fun getBunker(holeNo: Int): String {
        return fairwayParent.bunker_flag?.let {
            it.split(",").get(holeNo)?.run {
                if (this.toInt() >= 0) {
                    this
                } else {
                    "0"
                }
            }
        } ?: "0"
    }

    /**
     * Same parse-and-compare as isInputBunkerByHole, applied to the OB entry.
     */
    fun isInputOBByHole(holeNo: Int): Boolean {
        return getOb(holeNo).toInt() > 0
    }

    /**
     * Same rules as getBunker, applied to OB_flag.
     */
    fun getOb(holeNo: Int): String {
        return fairwayParent.OB_flag?.let {
            it.split(",").get(holeNo)?.run {
                if (this.toInt() >= 0) {
                    this
                } else {
                    "0"
                }
            }
        } ?: "0"
    }

    fun isInputPenaltyByHole(holeNo: Int): Boolean {
        return getPenalty(holeNo).toInt() > 0
    }

    /**
     * Same rules as getBunker, applied to penalty_flag.
     */
    fun getPenalty(holeNo: Int): String {
        return fairwayParent.penalty_flag?.let {
            it.split(",").get(holeNo)?.run {
                if (this.toInt() >= 0) {
                    this
                } else {
                    "0"
                }
            }
        } ?: "0"
    }

    /**
     * The anchored regex needs a sign followed by at least one digit, such as "+3" or "-4". A lone
     * "-" and the ScoreName shapes do not match.
     */
    fun isSymbolBold(holeNo: Int): Boolean {
        return getScoreSymbol(holeNo).contains("^[-+][0-9]{1,}$".toRegex())
    }

    /**
     * ScoreName.Par.symbol is "ー", not the ASCII "-" that getHoleStroke uses for missing strokes.
     */
    fun isSymbolHyphen(holeNo: Int): Boolean {
        return getScoreSymbol(holeNo) == ScoreName.Par.symbol
    }

    /**
     * Reads getStrokeList rather than strokeList and pairs each entry with holeParList by
     * position. Strokes past the end of the par list add 0.
     */
    private fun inputtedScoreByHoleCriterion(): Int {
        return detailParent.getStrokeList().mapIndexed { idx, input ->
            holeParList.getOrNull(idx)?.let {
                if (input > 0) {
                    input - it
                } else {
                    0
                }
            } ?: 0
        }.sum()
    }

    /**
     * holeNo is zero-based here, but getScore receives holeNo + 1. A missing member gives null.
     */
    protected fun getFellowScoreByHole(memberId: Int, holeNo: Int): Int? {
        return fellowDetailsParent.firstOrNull { it.member_id == memberId }
            ?.getScore(holeNo + 1)
    }

    /**
     * When no member with id 1 exists, this returns true so the cell is not treated as unentered.
     * For a present member, a null or non-positive score gives false.
     */
    fun isInputFirstFellowStrokeByHole(holeNo: Int): Boolean {
        if (fellowDetailsParent.none { it.member_id == 1 }) {
            return true
        }
        return getFellowScoreByHole(1, holeNo)?.let {
            it > 0
        } ?: false
    }

    /**
     * Null when the member is absent. Negative scores show "-".
     */
    fun getFirstFellowScoreByHoleLabel(holeNo: Int): String? {
        return getFellowScoreByHole(1, holeNo)?.let {
            if (it < 0) {
                "-"
            } else {
                it.toString()
            }
        }
    }

    /**
     * Same rules as the first fellow check, for member id 2.
     */
    fun isInputSecondFellowStrokeByHole(holeNo: Int): Boolean {
        if (fellowDetailsParent.none { it.member_id == 2 }) {
            return true
        }
        return getFellowScoreByHole(2, holeNo)?.let {
            it > 0
        } ?: false
    }

    fun getSecondFellowScoreByHoleLabel(holeNo: Int): String? {
        return getFellowScoreByHole(2, holeNo)?.let {
            if (it < 0) {
                "-"
            } else {
                it.toString()
            }
        }
    }

    /**
     * Same rules as the first fellow check, for member id 3.
     */
    fun isInputThirdFellowStrokeByHole(holeNo: Int): Boolean {
        if (fellowDetailsParent.none { it.member_id == 3 }) {
            return true
        }
        return getFellowScoreByHole(3, holeNo)?.let {
            it > 0
        } ?: false
    }

    fun getThirdFellowScoreByHoleLabel(holeNo: Int): String? {
        return getFellowScoreByHole(3, holeNo)?.let {
            if (it < 0) {
                "-"
            } else {
                it.toString()
            }
        }
    }

    /**
     * Takes the first record with a matching member_id, so duplicate ids after it are ignored.
     */
    private fun getFellowScoreByHalfTotal(memberId: Int): Int? {
        return fellowDetailsParent.firstOrNull { it.member_id == memberId }
            ?.getTotalScores()
    }

    /**
     * Recomputed on every read. It parses the stored label back to an Int, so a non-positive total
     * compares as 0. It uses the player's inputted par total as the par.
     */
    val firstFellowTotalScoreLabelColor: Int?
        get() {
            return firstFellowHalfTotal?.run {
                getScoreLabelColorRes(this.toInt(), getInputtedHoleParTotal())
            }
        }

    /**
     * Same sign-and-digits test as isSymbolBold, on the subclass's symbol for member 1.
     */
    fun isFirstFellowSymbolBold(holeNo: Int): Boolean {
        return getFellowScoreSymbol(1, holeNo).contains("^[-+][0-9]{1,}$".toRegex())
    }

    fun isFirstFellowSymbolHyphen(holeNo: Int): Boolean {
        return getFellowScoreSymbol(1, holeNo) == ScoreName.Par.symbol
    }

    /**
     * Same rules as the first fellow colour, for member id 2.
     */
    val secondFellowTotalScoreLabelColor: Int?
        get() {
            return secondFellowHalfTotal?.run {
                getScoreLabelColorRes(this.toInt(), getInputtedHoleParTotal())
            }
        }

    fun isSecondFellowSymbolBold(holeNo: Int): Boolean {
        return getFellowScoreSymbol(2, holeNo).contains("^[-+][0-9]{1,}$".toRegex())
    }

    fun isSecondFellowSymbolHyphen(holeNo: Int): Boolean {
        return getFellowScoreSymbol(2, holeNo) == ScoreName.Par.symbol
    }

    /**
     * Same rules as the first fellow colour, for member id 3.
     */
    val thirdFellowTotalScoreLabelColor: Int?
        get() {
            return thirdFellowHalfTotal?.run {
                getScoreLabelColorRes(this.toInt(), getInputtedHoleParTotal())
            }
        }

    fun isThirdFellowSymbolBold(holeNo: Int): Boolean {
        return getFellowScoreSymbol(3, holeNo).contains("^[-+][0-9]{1,}$".toRegex())
    }

    fun isThirdFellowSymbolHyphen(holeNo: Int): Boolean {
        return getFellowScoreSymbol(3, holeNo) == ScoreName.Par.symbol
    }

    /**
     * Like the player's own diff, only scores above 0 are counted. A score of 0 or below adds
     * 0. An absent member gives 0.
     */
    private fun fellowInputtedScoreCriterion(memberId: Int): Int {
        // getScoreList is paired with holeParList by position, the same way the player's strokes
        // are.
        return fellowDetailsParent.firstOrNull { it.member_id == memberId }?.getScoreList()
            ?.mapIndexed { idx, input ->
                holeParList.getOrNull(idx)?.let {
                    if (input > 0) {
                        input - it
                    } else {
                        0
                    }
                } ?: 0
            }?.sum() ?: 0
    }

    /**
     * Writes the sign explicitly and appends the absolute value. For example, 2 gives "+2", −3
     * gives "-3", and 0 gives "E".
     */
    private fun Int.getAndCheckCriterionDiffLabel(): String {
        return when {
            this > 0 -> "+" + abs(this).toString()
            this < 0 -> "-" + abs(this).toString()
            else -> "E"
        }
    }

    /**
     * Returns a resolved colour int, not a resource id. Par below 4 gets C_DFF7FB, par 4 gets
     * C_F5FCE3, and 5 or more gets C_FCE8E9.
     */
    protected fun getParCellBackGroundRes(par: Int): Int {
        return (when {
            par < 4 -> {
                R.color.C_DFF7FB
            }

            par == 4 -> {
                R.color.C_F5FCE3
            }

            else -> {
                R.color.C_FCE8E9
            }
        }).let {
            ScoreApplication.getInstance().getColor(it)
        }
    }

    /**
     * Returns a resolved colour int. For example, score 35 against par 36 gives C_E02020, 36 gives
     * black, and 37 gives C_0050E0. A score of 0 with a positive par takes the under-par colour.
     */
    protected fun getScoreLabelColorRes(score: Int, par: Int): Int {
        return when {
            par > score -> {
                R.color.C_E02020
            }

            par == score -> {
                android.R.color.black
            }

            else -> {
                R.color.C_0050E0
            }
        }.let {
            ScoreApplication.getInstance().getColor(it)
        }
    }

    /**
     * A diff named in ScoreName returns its shape. Any other diff returns its signed number. For
     * example, 1 gives "△", 3 gives "+3", and −4 gives "-4". A diff of 0 always matches Par, so
     * the numeric branch never produces "-0".
     */
    protected fun getScoreSymbolRes(scoreParDiff: Int): String {
        return ScoreName.values().firstOrNull { it.value == scoreParDiff }?.symbol
            ?: if (scoreParDiff > 0) "+" + abs(scoreParDiff) else "-" + abs(
                scoreParDiff
            )
    }

    /**
     * Named diffs other than Par use the stick font. Par and unnamed numeric diffs use
     * roboto_condensed, so 1 gets stick and 4 gets roboto_condensed.
     */
    protected fun getScoreSymbolFontRes(scoreParDiff: Int): Int {
        return when (ScoreName.values().firstOrNull { it.value == scoreParDiff }) {
            null -> {
                R.font.roboto_condensed
            }

            ScoreName.Par -> {
                R.font.roboto_condensed
            }

            else -> {
                R.font.stick
            }
        }
    }

    /**
     * Covers diffs −3 to 2 only. Diffs outside that range fall back to numeric text in
     * getScoreSymbolRes.
     */
    enum class ScoreName(val value: Int, val symbol: String) {
        Albatross(-3, "☆"),
        Eagle(-2, "◎"),
        Birdie(-1, "◯"),
        Par(0, "ー"),
        Bogy(1, "△"),
        DoubleBogy(2, "□"),
    }
}
