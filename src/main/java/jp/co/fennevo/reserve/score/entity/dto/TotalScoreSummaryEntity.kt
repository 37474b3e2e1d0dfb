/*
 * Mutable score summary: up to three members, each null until set, plus the user's handicap, score
 * total and putt total.
 */
package jp.co.fennevo.reserve.score.entity.dto

class TotalScoreSummaryEntity {

    /**
     * These are plain public fields for Java callers, with no getters or setters.
     */
    @JvmField
    var firstMember: MemberInfo? = null
    @JvmField
    var secondMember: MemberInfo? = null
    @JvmField
    var thirdMember: MemberInfo? = null

    @JvmField
    var flagPattingData = false
    @JvmField
    var user_hdcp = 0
    @JvmField
    var totalUserScores = 0
    @JvmField
    var totalUserPats = 0

    data class MemberInfo(
        val name: String?,
        val totalScore: Int,
        val hdcp: Int
    ) {
        val net: Int

        init {
            // The net value is set once from the constructor values, for example totalScore 90
            // with hdcp 18 gives 72.
            net = totalScore - hdcp
        }
    }
}
