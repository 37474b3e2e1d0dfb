/*
 * Normalizes the member fields of each score-bank record and writes every record back, moving
 * member ids into compe_members for records that have a compe_code.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

fun memberIdUpdate(scoreList: List<AbstractScoreBank>) {
    for (score in scoreList) {
        // A null id also counts as not "-1" here; e.g. ids "12", "-1", null give compe_members
        // "12,-1,-1", and all three ids are then cleared.
        if (score.compe_code != null && score.compe_members.isNullOrEmpty() &&
            (score.member1_id != "-1" || score.member2_id != "-1" || score.member3_id != "-1")) {
            score.compe_members = "${score.member1_id?:"-1"},${score.member2_id?:"-1"},${score.member3_id?:"-1"}"
            score.member1_id = null
            score.member2_id = null
            score.member3_id = null
        } else {
            if (score.member1_id != "-1" && score.member2_id != "-1" && score.member3_id != "-1") {
                if (score.compe_members.isNullOrEmpty()) score.compe_members = "-1,-1,-1"
            } else {
                // At least one id is "-1": those become null, and compe_members gets the
                // "-1,-1,-1" default only when it is null, not when it is empty.
                if (score.member1_id == "-1") score.member1_id = null
                if (score.member2_id == "-1") score.member2_id = null
                if (score.member3_id == "-1") score.member3_id = null
                if (score.compe_members == null) score.compe_members = "-1,-1,-1"
            }
        }
        // Each record is updated, even when no field changed.
        DatabaseManager.update(ScoreApplication.getInstance(), score)
    }
}
