/*
 * Supplies per-hole cells and summary rates for a scorecard round with no fixed course data,
 * building on ParentScoreCardData. The parent supplies holeParList, the counts and the score and
 * putt lookups. Hole arguments are zero-based indexes into holeParList and yardList. Rates are
 * floored whole percentages: par-on and bogey-on are fixed when the object is built, and fairway
 * and one-on are worked out on each call. A negative score or putt count means the hole has no
 * input, and the getters then show blank text or the default font.
 */
package jp.co.fennevo.reserve.score.viewmodel.scorecard

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent
import jp.co.fennevo.reserve.score.entity.dto.ClubItem
import kotlin.math.floor

data class FreeScoreCardRoundData(
    override val roundLabel: String,
    override val courseName: String,
    override val clubItemList: List<ClubItem>,
    private val detail: AbstractScoreBankFreeDetail,
    private val fairWay: AbstractScoreFairWayParent,
    val fellowDetails: List<AbstractScoreBankDetailMemberParent>,
    override val isPuttInput: Boolean
) : ParentScoreCardData(roundLabel, courseName, detail, fairWay, fellowDetails, clubItemList, isPuttInput) {

    /**
     * Holds exactly nine yards, so getHoleYard accepts indexes 0 to 8 only.
     */
    private val yardList = listOf(
        detail.yard1,
        detail.yard2,
        detail.yard3,
        detail.yard4,
        detail.yard5,
        detail.yard6,
        detail.yard7,
        detail.yard8,
        detail.yard9
    )

    /**
     * Worked once at construction. For example, 4 par-ons over 9 holes gives 400f / 9 = 44.4,
     * which shows as "44%".
     */
    private val parOnRate: String = run {
        val rate = (this.parOnCount * 100).toFloat() / this.holeParList.size
        "${floor(rate).toInt()}%"
    }

    private val bogyOnRate: String = run {
        val rate = (this.bogyOnCount * 100).toFloat() / this.holeParList.size
        "${floor(rate).toInt()}%"
    }

    override fun getFairWayKeepRate(): String {
        // フェアウェイ入力ホールが1つもない場合は 0%
        val denominator = if (this.fairwayInputHoleCount == 0) 0 else this.fairWayKeepCount
        val rate = (denominator * 100).toFloat() / this.fairwayInputHoleCount
        return "${floor(rate).toInt()}%"
    }

    override fun getOneOnRate(): String {
        // The same zero guard as the fairway rate: no one-on input holes gives "0%".
        val denominator = if (this.oneOnInputHoleCount == 0) 0 else this.oneOnCount
        val rate = (denominator * 100).toFloat() / this.oneOnInputHoleCount
        return "${floor(rate).toInt()}%"
    }

    override fun getParOnRate(): String = this.parOnRate

    override fun getBogyOnRate(): String = this.bogyOnRate

    override fun isShouldShowHole(holeNo: Int): Boolean = true

    /**
     * Index 0 is shown as hole "1".
     */
    override fun getHoleNo(holeNo: Int): String = "${holeNo + 1}"

    /**
     * This round type has no handicap data, so every hole shows a dash.
     */
    override fun getHoleHdcp(holeNo: Int): String  = "-"

    override fun getHoleYard(holeNo: Int): String = "${this.yardList[holeNo]}"

    override fun getHolePar(holeNo: Int): String = "${this.holeParList[holeNo]}"

    override fun getScoreSymbol(holeNo: Int): String {
        val score = this.getScoreByHole(holeNo)
        // 未入力の場合の処理
        if (score < 0) {
            return ""
        }
        // The difference from par picks the symbol; for example, a 5 on a par 4 gives 1.
        val diff = score - this.holeParList[holeNo]
        return getScoreSymbolRes(diff)
    }

    override fun getScoreSymbolFont(holeNo: Int): Int {
        val score = this.getScoreByHole(holeNo)
        // 未入力の場合の処理
        if (score < 0) {
            return R.font.roboto_condensed
        }
        val diff = score - this.holeParList[holeNo]
        return getScoreSymbolFontRes(diff)
    }

    override fun getFellowScoreSymbol(memberId: Int, holeNo: Int): String {
        val score = this.getFellowScoreByHole(memberId, holeNo)
        // A null score from the fellow lookup is treated the same as an empty entry.
        return if (score == null || score < 0) {
            ""
        } else {
            val diff = score - this.holeParList[holeNo]
            getScoreSymbolRes(diff) ?: ""
        }
    }

    override fun getFellowScoreSymbolFont(memberId: Int, holeNo: Int): Int {
        val score = this.getFellowScoreByHole(memberId, holeNo)
        return if (score == null || score < 0) {
            R.font.roboto_condensed
        } else {
            val diff = score - this.holeParList[holeNo]
            getScoreSymbolFontRes(diff)
        }
    }

    override fun getFairWayKeepData(holeNo: Int): Int? {
        // パー3の場合は対象外とする
        return if (this.holeParList[holeNo] > 3) {
            // A fairway hole with no recorded result gives 0, while an excluded par-3 hole gives
            // null, so callers can tell the two apart.
            this.getScoreFairWayRes(holeNo) ?: 0
        } else {
            null
        }
    }

    override fun getOneOnData(holeNo: Int): Int?  {
        // パー3以外は対象外とする
        return if (this.holeParList[holeNo] == 3) {
            // The one-on mark reads the same fairway result as the fairway keep, but only on par 3
            // holes.
            this.getScoreFairWayRes(holeNo) ?: 0
        } else {
            null
        }
    }

    override fun getParOnLabel(holeNo: Int): String? {
        if (!this.isPuttInput) {
            return ""
        }
        val score = this.getScoreByHole(holeNo)
        // A missing putt value returns null, whereas an empty (negative) putt count returns blank
        // text.
        val putCount = this.getPuttByHole(holeNo) ?: return null
        if (putCount < 0) {
            return ""
        }
        //　パー回数
        val parCount = this.holeParList[holeNo] - 2
        //　ON回数
        val onCount = score - putCount
        // ON回数がパー以内にある場合は丸を表示する
        return if (parCount >= onCount) {
            "◯"
        } else {
            ""
        }
    }

    override fun getBogyOnLabel(holeNo: Int): String? {
        if (!this.isPuttInput) {
            return ""
        }
        val score = this.getScoreByHole(holeNo)
        val putCount = this.getPuttByHole(holeNo) ?: return null
        if (putCount < 0) {
            return ""
        }
        //　ボギー回数
        val bogyCount = this.holeParList[holeNo] - 1
        //　ON回数
        val onCount = score - putCount
        // ON回数がボギー以内にある場合は丸を表示する
        return if (bogyCount >= onCount) {
            "◯"
        } else {
            ""
        }
    }

    override fun getParCellBackGround(holeNo: Int): Int = getParCellBackGroundRes(this.holeParList[holeNo])

    override fun getScoreLabelColor(holeNo: Int): Int = getScoreLabelColorRes(this.getScoreByHole(holeNo), this.holeParList[holeNo])

    override fun getFellowScoreLabelColor(memberId: Int, holeNo: Int): Int {
        val score = this.getFellowScoreByHole(memberId, holeNo)
        // A fellow with no score gets a transparent label colour.
        return score?.let { getScoreLabelColorRes(it, this.holeParList[holeNo]) } ?: android.R.color.transparent
    }

    override fun getActiveHoleCount(): Int {
        return this.detail.getActiveHoleCount()
    }

    override fun getInputtedHoleParTotal(): Int {
        // Only holes with a positive stroke count add their par. Strokes [5, 0, 4] against pars
        // [4, 3, 5] give 4 + 0 + 5 = 9.
        return this.detail.strokeList
            .mapIndexed { index, score ->
                if (score > 0) holeParList[index] else 0
            }
            .sum()
    }

}
