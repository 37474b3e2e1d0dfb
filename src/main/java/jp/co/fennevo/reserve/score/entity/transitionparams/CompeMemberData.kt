/*
 * Carries a user handicap and up to three nullable member entries.
 */
package jp.co.fennevo.reserve.score.entity.transitionparams

import java.io.Serializable

data class CompeMemberData(
    var userHdcp :  String?,
    var memberFirst: CompeMemberHdcp?,
    var memberSecond: CompeMemberHdcp?,
    var memberThird: CompeMemberHdcp?
) : Serializable {

    /**
     * This class must stay Serializable so the enclosing object's member fields can serialize;
     * only memberName is non-null.
     */
    data class CompeMemberHdcp(
        val memberId: String?,
        val memberName: String,
        val memberHdcp: String?
    ) : Serializable
}
