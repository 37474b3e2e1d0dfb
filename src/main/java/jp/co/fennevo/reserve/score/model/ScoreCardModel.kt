/*
 * Builds one golf score card from a stored score record by filling four ScoreCardModelEntity
 * objects: front, back, extra and a grand total. The constructor picks a path by scoreType. Types
 * 0 and 1 read an AbstractScoreBank, plus an optional second bank for the extra section, through
 * AbstractScoreBankModel. Types 4 and 5 read an AbstractScoreBankFree through ScoreBankFreeModel.
 * The private loaders write into the shared section entities in a fixed order: hole details first,
 * then course names and fairway flags, then members and per-section sums, and finally totals read
 * back from all three sections.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent
import jp.co.fennevo.reserve.score.entity.dto.ScoreCardModelEntity
import jp.co.fennevo.reserve.score.utils.RoundType

/**
 * スコアカードModel
 * <pre>
 *  スコアカード用のEntityのリストを一つにまとめる
 * </pre>
 */
class ScoreCardModel(val scoreType: Int, private val scoreBank: AbstractScoreBankParent, private val scoreBankSub: AbstractScoreBank?) {
    companion object {
        /**
         * Gives the score type used to query the extra section from scoreBankSub: 0 becomes 2, 1
         * becomes 3, and any other value passes through unchanged, so 5 stays 5.
         */
        fun translateExtraScoreType(scoreType: Int): Int {
            return when (scoreType) {
                0 -> 2
                1 -> 3
                else -> scoreType
            }
        }
    }

    /**
     * front用データ
     */
    val scoreCardDataFront: ScoreCardModelEntity = ScoreCardModelEntity()

    /**
     * back用データ
     */
    val scoreCardDataBack: ScoreCardModelEntity = ScoreCardModelEntity()
    /**
     * extra用データ
     */
    val scoreCardDataExtra = ScoreCardModelEntity()
    /**
     * total用データ
     */
    val scoreCardDataTotal = ScoreCardModelEntity()

    /**
     * The order matters: getMembers and calcScore both start from scoreBankDetail and do nothing
     * for a section whose detail was not loaded, so the detail loaders must run first.
     */
    init {
        when (scoreType) {
            0,
            1 -> {
                getDetail()
                getCourseNames()
                getFairway()
                // The boolean flags only the extra entity, so that its member lookups use
                // translateExtraScoreType while front and back use scoreType as given.
                listOf(
                    Pair(scoreCardDataFront, false),
                    Pair(scoreCardDataBack, false),
                    Pair(scoreCardDataExtra, true))
                    .forEachIndexed { index, pair ->
                        getMembers(pair.first, pair.second, index);calcScore(pair.first, index)
                    }
            }
            // There is no course-name step here because getFreeDetail already sets courseName for
            // each section, using an empty string when the detail is null.
            4,
            5 -> {
                getFreeDetail()
                getFreeFairway()
                listOf(scoreCardDataFront, scoreCardDataBack, scoreCardDataExtra)
                    .forEach {
                        getFreeMembers(it);calcScore(it)
                    }
            }
        }
        // Runs after either branch and also when scoreType matches neither branch; in that case it
        // only sums whatever the section entities already hold.
        calcTotal()
    }

    /**
     * フェアウェイキープ
     *
     * @return int フェアウェイキープ %
     */
    fun computeAllTotalFairwayKeep(): Int {
        // Integer percentage, truncated: keeps of 5, 4 and 1 over 14 fairway holes give 1000 / 14
        // = 71. It depends on the total entity's totalFairWayHoleCount, which calcTotal sets just
        // before calling this. With no counted holes it returns 0 and never divides.
        return if (scoreCardDataTotal.totalFairWayHoleCount > 0) {
            (scoreCardDataFront.totalFairWayKeep + scoreCardDataBack.totalFairWayKeep + scoreCardDataExtra.totalFairWayKeep) * 100 / (scoreCardDataTotal.totalFairWayHoleCount)
        } else 0
    }

    /**
     * Does nothing unless scoreBank is an AbstractScoreBank. Front and back come from scoreBank's
     * local_id. The extra section comes from scoreBankSub with the translated type, and is left
     * untouched when scoreBankSub is null.
     */
    private fun getDetail() {
        if (scoreBank is AbstractScoreBank) {
            scoreCardDataFront.scoreBankDetail = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.FRONT, scoreType)
            scoreCardDataBack.scoreBankDetail = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.BACK, scoreType)
            scoreBankSub?.let {
                scoreCardDataExtra.scoreBankDetail = AbstractScoreBankModel.getScoreBankDetail(scoreBankSub.local_id, RoundType.EXTRA, translateExtraScoreType(scoreType))
            }
        }
    }

    private fun getFreeDetail(){
        if (scoreBank is AbstractScoreBankFree) {
            // Free records are keyed by score_no as a string. The second argument selects the
            // section: 0 front, 1 back, 2 extra. All three use the untranslated scoreType.
            val frontDetail = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBank.score_no.toString(), 0, scoreType)
            scoreCardDataFront.scoreBankDetail = frontDetail
            scoreCardDataFront.courseName = if (frontDetail != null) frontDetail.course_name else ""
            val backDetail = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBank.score_no.toString(), 1, scoreType)
            scoreCardDataBack.scoreBankDetail = backDetail
            scoreCardDataBack.courseName = if (backDetail != null) backDetail.course_name else ""
            val extraDetail = ScoreBankFreeModel.getScoreBankFreeDetail(scoreBank.score_no.toString(), 2, scoreType)
            scoreCardDataExtra.scoreBankDetail = extraDetail
            scoreCardDataExtra.courseName = if (extraDetail != null) extraDetail.course_name else ""
        }
    }

    /**
     * Mirrors getDetail, including the scoreBankSub and translated-type handling for the extra
     * section, but for fairway flag records.
     */
    private fun getFairway() {
        if (scoreBank is AbstractScoreBank) {
            scoreCardDataFront.scoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBank.local_id, RoundType.FRONT, scoreType)
            scoreCardDataBack.scoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBank.local_id, RoundType.BACK, scoreType)
            scoreBankSub?.let {
                scoreCardDataExtra.scoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBankSub.local_id, RoundType.EXTRA, translateExtraScoreType(scoreType))
            }
        }
    }

    /**
     * Loads all three sections unconditionally with section numbers 0, 1 and 2, even when the
     * matching free detail was null.
     */
    private fun getFreeFairway() {
        if (scoreBank is AbstractScoreBankFree) {
            scoreCardDataFront.scoreFairWay = ScoreBankFreeModel.getScoreFairwayFree(scoreBank.score_no.toString(), 0, scoreType)
            scoreCardDataBack.scoreFairWay = ScoreBankFreeModel.getScoreFairwayFree(scoreBank.score_no.toString(), 1, scoreType)
            scoreCardDataExtra.scoreFairWay = ScoreBankFreeModel.getScoreFairwayFree(scoreBank.score_no.toString(), 2, scoreType)
        }
    }

    /**
     * Members are fetched only when the section's detail is an AbstractScoreBankDetail and
     * scoreBank is an AbstractScoreBank. Each of members 1 to 3 gets a total only when its record
     * is found; otherwise the total field keeps its prior value.
     */
    private fun getMembers(scoreCardModelEntity: ScoreCardModelEntity, isExtraRound: Boolean, index: Int) {
        val tempScoreType = if (isExtraRound) translateExtraScoreType(scoreType) else scoreType
        scoreCardModelEntity.scoreBankDetail?.let { detail ->
            if (detail is AbstractScoreBankDetail) {
                if (scoreBank is AbstractScoreBank) {
                    // detail.round_type is used as an index into RoundType.values(), so it must be
                    // a valid ordinal or the lookup throws. The key is always scoreBank.local_id,
                    // for the extra section as well.
                    scoreCardModelEntity.scoreBankMember1 = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id, 1, RoundType.values()[detail.round_type], tempScoreType)
                    scoreCardModelEntity.scoreBankMember1?.let {
                        scoreCardModelEntity.totalScoreMember1 = calcMemberTotal(detail, it)
                    }
                    scoreCardModelEntity.scoreBankMember2 = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id, 2, RoundType.values()[detail.round_type], tempScoreType)
                    scoreCardModelEntity.scoreBankMember2?.let {
                        scoreCardModelEntity.totalScoreMember2 = calcMemberTotal(detail, it)
                    }
                    scoreCardModelEntity.scoreBankMember3 = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id, 3, RoundType.values()[detail.round_type], tempScoreType)
                    scoreCardModelEntity.scoreBankMember3?.let {
                        scoreCardModelEntity.totalScoreMember3 = calcMemberTotal(detail, it)
                    }
                }
            }
        }
    }

    /**
     * For free records, the member lookup takes the section from the detail's inout_type. Totals
     * come from each member's own getTotalScores rather than from calcMemberTotal.
     */
    private fun getFreeMembers(scoreCardModelEntity: ScoreCardModelEntity) {
        if(scoreBank is AbstractScoreBankFree) {
            scoreCardModelEntity.scoreBankDetail?.let {
                if (it is AbstractScoreBankFreeDetail) {
                    scoreCardModelEntity.scoreBankMember1 = ScoreBankFreeModel.getScoreBankFreeDetailMember(scoreBank.score_no.toString(), 1, it.inout_type, this.scoreType)
                    scoreCardModelEntity.scoreBankMember1?.let {
                        scoreCardModelEntity.totalScoreMember1 = it.getTotalScores()
                    }
                    scoreCardModelEntity.scoreBankMember2 = ScoreBankFreeModel.getScoreBankFreeDetailMember(scoreBank.score_no.toString(), 2, it.inout_type, this.scoreType)
                    scoreCardModelEntity.scoreBankMember2?.let {
                        scoreCardModelEntity.totalScoreMember2 = it.getTotalScores()
                    }
                    scoreCardModelEntity.scoreBankMember3 = ScoreBankFreeModel.getScoreBankFreeDetailMember(scoreBank.score_no.toString(), 3, it.inout_type, this.scoreType)
                    scoreCardModelEntity.scoreBankMember3?.let {
                        scoreCardModelEntity.totalScoreMember3 = it.getTotalScores()
                    }
                }
            }
        }
    }

    /**
     * Only sections whose detail is an AbstractScoreBankDetail get a display course name; other
     * sections keep their current courseName.
     */
    private fun getCourseNames() {
        if (scoreBank is AbstractScoreBank) {
            listOf(scoreCardDataFront, scoreCardDataBack, scoreCardDataExtra).forEach {
                (it.scoreBankDetail as? AbstractScoreBankDetail)?.let { detail ->
                    it.courseName = detail.getDisplayCourseName()
                }
            }
        }
    }

    /**
     * Both branches copy the same four totals. The first reads them through the
     * AbstractScoreBankDetail cast; the fallback reads them through the parent type held in
     * scoreBankDetail. Fairway, OB, bunker and penalty figures are computed only when a fairway
     * record exists.
     */
    private fun calcScore(scoreCardModelEntity: ScoreCardModelEntity, index: Int = 0) {
        scoreCardModelEntity.scoreBankDetail?.let {
            (scoreCardModelEntity.scoreBankDetail as? AbstractScoreBankDetail)?.let { _detail ->
                scoreCardModelEntity.totalUserScore = _detail.totalScores
                scoreCardModelEntity.totalUserPat = _detail.totalPats
                scoreCardModelEntity.totalPar = _detail.totalPar
                scoreCardModelEntity.totalYard = _detail.totalYard
            } ?: kotlin.run {
                scoreCardModelEntity.totalUserScore = it.totalScores
                scoreCardModelEntity.totalUserPat = it.totalPats
                scoreCardModelEntity.totalPar = it.totalPar
                scoreCardModelEntity.totalYard = it.totalYard
            }
            // fairway_flag is a comma-separated list of integers, where list index i is hole i+1;
            // any entry that is not an integer makes toInt throw. A keep is counted for flag value
            // 3 on holes whose par is above 3. For example, "3,1,0" with pars 4, 4, 3 gives 1
            // keep.
            scoreCardModelEntity.scoreFairWay?.let { fairway ->
                // フラグ値3: フェアウェイキープ
                scoreCardModelEntity.totalFairWayKeep = fairway.fairway_flag.split(",").map { it.toInt() }.withIndex()
                    .filter { i -> i.value == 3 }
                    .filter { j -> (scoreCardModelEntity.scoreBankDetail?.getPar(j.index + 1) ?: 0) > 3 }.size
                // Counts holes with any positive flag and par above 3. The same "3,1,0" with pars
                // 4, 4, 3 counts 2 holes, the denominator later used by
                // computeAllTotalFairwayKeep.
                scoreCardModelEntity.totalFairWayHoleCount = fairway.fairway_flag.split(",").map { it.toInt() }.withIndex()
                    .filter { i -> i.value > 0 }
                    .filter { j -> (scoreCardModelEntity.scoreBankDetail?.getPar(j.index + 1) ?: 0) > 3 }.size
                // Inside this filter, it refers to the section detail from the outer let, so only
                // indexes below the detail's activeHoleCount are included. The positive values are
                // summed, not counted: "1,0,2" with activeHoleCount 2 gives 1.
                fairway.OB_flag?.let { flag ->
                    scoreCardModelEntity.totalOB = flag.split(",").map { it.toInt() }.withIndex()
                        .filter { i -> it.activeHoleCount > i.index && i.value > 0 }.sumOf { it.value }
                } ?: kotlin.run {
                    // A missing OB flag string yields 0 rather than leaving an earlier value.
                    scoreCardModelEntity.totalOB = 0
                }
                // Same index and sum rule as OB, applied to bunker_flag.
                fairway.bunker_flag?.let { flag ->
                    scoreCardModelEntity.totalBunker = flag.split(",").map { it.toInt() }.withIndex()
                        .filter { i -> it.activeHoleCount > i.index && i.value > 0 }.sumOf { it.value }
                } ?: kotlin.run {
                    scoreCardModelEntity.totalBunker = 0
                }
                // Same index and sum rule as OB, applied to penalty_flag.
                fairway.penalty_flag?.let { flag ->
                    scoreCardModelEntity.totalPenalty = flag.split(",").map { it.toInt() }.withIndex()
                        .filter { i -> it.activeHoleCount > i.index && i.value > 0 }.sumOf { it.value }
                } ?: kotlin.run {
                    scoreCardModelEntity.totalPenalty = 0
                }
            }
        }
    }

    /**
     * Every total is the plain sum of front, back and extra. A section that was never loaded still
     * contributes whatever its entity currently holds.
     */
    private fun calcTotal() {
        scoreCardDataTotal.totalPar = scoreCardDataFront.totalPar + scoreCardDataBack.totalPar + scoreCardDataExtra.totalPar
        scoreCardDataTotal.totalYard = scoreCardDataFront.totalYard + scoreCardDataBack.totalYard + scoreCardDataExtra.totalYard
        scoreCardDataTotal.totalUserScore = scoreCardDataFront.totalUserScore + scoreCardDataBack.totalUserScore + scoreCardDataExtra.totalUserScore
        scoreCardDataTotal.totalUserPat = scoreCardDataFront.totalUserPat + scoreCardDataBack.totalUserPat + scoreCardDataExtra.totalUserPat
        scoreCardDataTotal.totalFairWayHoleCount = scoreCardDataFront.totalFairWayHoleCount + scoreCardDataBack.totalFairWayHoleCount + scoreCardDataExtra.totalFairWayHoleCount
        // Must follow the hole-count line above, because computeAllTotalFairwayKeep reads the
        // total hole count. Unlike the sections, where totalFairWayKeep is a hole count, here it
        // holds a percentage.
        scoreCardDataTotal.totalFairWayKeep = computeAllTotalFairwayKeep()
        scoreCardDataTotal.totalOB = scoreCardDataFront.totalOB + scoreCardDataBack.totalOB + scoreCardDataExtra.totalOB
        scoreCardDataTotal.totalBunker = scoreCardDataFront.totalBunker + scoreCardDataBack.totalBunker + scoreCardDataExtra.totalBunker
        scoreCardDataTotal.totalPenalty = scoreCardDataFront.totalPenalty + scoreCardDataBack.totalPenalty + scoreCardDataExtra.totalPenalty
        scoreCardDataTotal.totalScoreMember1 = scoreCardDataFront.totalScoreMember1 + scoreCardDataBack.totalScoreMember1 + scoreCardDataExtra.totalScoreMember1
        scoreCardDataTotal.totalScoreMember2 = scoreCardDataFront.totalScoreMember2 + scoreCardDataBack.totalScoreMember2 + scoreCardDataExtra.totalScoreMember2
        scoreCardDataTotal.totalScoreMember3 = scoreCardDataFront.totalScoreMember3 + scoreCardDataBack.totalScoreMember3 + scoreCardDataExtra.totalScoreMember3
        // The total row always gets a blank course name.
        scoreCardDataTotal.courseName = ""
    }

    /**
     * Sums member scores for hole numbers 1 through the size of the detail's hole list, skipping
     * scores of 0 or below. Scores 5, 0 and 4 give 9. A null detail gives 0.
     */
    private fun calcMemberTotal(detail: AbstractScoreBankDetail?, memberEntity: AbstractScoreBankDetailMemberParent): Int {
        var result = 0
        detail?.let {
            for (i in 1..it.getHoleNoList().size) {
                val score = memberEntity.getScore(i)
                result += if (score > 0) score else 0
            }
        }
        return result
    }
}
