/*
 * Builds, updates and saves temporary per-member score detail rows for member slots 1 to 3 of a
 * score. createScoreBankDetailMemberTempList produces a status and row pair for each slot.
 * updateScoreBankDetailMemberTempList reloads the stored rows for the next score's local_id,
 * assigns each one a status, resets scores where needed and appends rows for members who have no
 * row yet. modifyScoreBankDetailMemberTemps then takes such pairs and, by status, inserts, updates
 * or deletes each row through the given Executor. A null row is never written.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * スコア詳細メンバー一時データモデル
 */
class ScoreBankDetailMemberSubTempDataModel : BaseScoreBankDetailMemberDataModel<ScoreBankDetailMemberSubTemp>() {

    /**
     * スコアメンバー情報作成( 一時領域 )
     *
     * @param scoreBank スコア一時情報
     * @return メンバー1～3の更新状態とスコア詳細メンバー一時情報のペア
     */
    fun createScoreBankDetailMemberTempList(scoreBank: ScoreBankSubTemp):
            List<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberSubTemp?>> {
        // The result always has exactly three entries in member order 1, 2, 3, because
        // buildDetailMemberForOneFellow here returns a one-element list. An absent member gets a
        // NothingSet pair with a null row, so each slot keeps its position.
        val list = mutableListOf<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberSubTemp?>>()
        // メンバーが存在しない場合は未設定として追加
        list += if (scoreBank.existsMember1()) buildDetailMemberForOneFellow(scoreBank, 1)
                else listOf(Pair(BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.NothingSet, null))
        list += if (scoreBank.existsMember2()) buildDetailMemberForOneFellow(scoreBank, 2)
                else listOf(Pair(BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.NothingSet, null))
        list += if (scoreBank.existsMember3()) buildDetailMemberForOneFellow(scoreBank, 3)
                else listOf(Pair(BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.NothingSet, null))
        return list
    }

    /**
     * スコアメンバー情報更新( 一時領域 )
     *
     * @param prevExtraScore    変更前のスコア一時情報
     * @param nextScore         変更後のスコア一時情報
     * @return 更新したスコアメンバー情報
     */
    suspend fun updateScoreBankDetailMemberTempList(prevExtraScore: ScoreBankSubTemp, nextScore: ScoreBankSubTemp):
            List<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberSubTemp?>> =
            withContext(Dispatchers.IO) {
                /**
                 * 既存のDetailMemberの更新
                 */
                val exstMembers = AbstractScoreBankModel.getScoreBankDetailMembers(nextScore.local_id, 3)
                // Each loaded row is changed in place and paired with its status. The safe cast
                // gives null for a row that is not a ScoreBankDetailMemberSubTemp, and
                // modifyScoreBankDetailMemberTemps later skips such pairs.
                val existingModifyList = exstMembers.map {
                    // メンバーの更新状態と、実態を取得
                    val status = decisionUpdateState(it, prevExtraScore, nextScore)
                    // スコアをリセット
                    // round_typeは変更しないのでそのまま
                    if ((status == BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.UpdateCourseInfo) ||
                            (status == BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.ChangeMember)) {
                        // Setting every hole to -1 is the same unset marker that new rows get.
                        // Without it, scores entered for the old course or a different player
                        // would stay on the row.
                        it.score1 = -1
                        it.score2 = -1
                        it.score3 = -1
                        it.score4 = -1
                        it.score5 = -1
                        it.score6 = -1
                        it.score7 = -1
                        it.score8 = -1
                        it.score9 = -1
                    }
                    // The date is copied whatever the status. It is only stored for statuses that
                    // lead to an update, so a NothingSet row keeps its old date in the database.
                    it.round_date = nextScore.round_date
                    return@map Pair(status, it as? ScoreBankDetailMemberSubTemp)
                }
                /**
                 * Detail_member情報がないデータの追加
                 */
                val newMember = buildAdditionDetailMemberList(prevExtraScore, nextScore)

                // Existing rows come first in the result, followed by the rows for added members.
                existingModifyList + newMember
            }


    /**
     * スコアBank Detailメンバー情報が存在しないIDとデータのペア
     */
    override fun buildDetailMemberForOneFellow(scoreBank: AbstractScoreBank, memberId: Int):
            List<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberSubTemp?>> =
            listOf(Pair(
                    BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.NewMember,
                    newScoreBankDetailMember(
                            scoreBank.gc_id,
                            scoreBank.round_date,
                            memberId,
                            scoreBank.course_id_no,
                            scoreBank.inout_type,
                            RoundType.EXTRA,
                            scoreBank.local_id)
            ))

    /**
     * スコアBank Detailメンバー情報
     *
     * @param gcId          Golfcount id
     * @param roundType     ラウンドタイプ
     */
    override fun newScoreBankDetailMember(
            gcId: Int,
            roundDate: Long,
            memberId: Int,
            courseIdNo: Int,
            inoutType: String?,
            roundType: RoundType,
            localId: String?): ScoreBankDetailMemberSubTemp? {

        // A missing inout type gives no row at all. Even a NewMember pair carrying that null is
        // then ignored on save, so nothing is inserted for that slot.
        if (inoutType == null) {
            return null
        }

        return ScoreBankDetailMemberSubTemp().apply {
            gc_id = gcId
            member_id = memberId
            round_date = roundDate
            course_id_no = courseIdNo
            this.inout_type = inoutType
            // スコアが未設定の場合は-1
            score1 = -1
            score2 = -1
            score3 = -1
            score4 = -1
            score5 = -1
            score6 = -1
            score7 = -1
            score8 = -1
            score9 = -1
            // The round type is stored as the enum ordinal, and update matches rows on that number
            // as text. Reordering RoundType constants would therefore change new values and stop
            // matching rows already stored.
            this.round_type = roundType.ordinal
            this.local_id = localId
        }
    }
    /**
     * スコア詳細メンバー一時情報群保存
     *
     * @param exec  データベース実行
     * @param detailMembers 更新スコア詳細メンバー一時情報群
     */
    suspend fun modifyScoreBankDetailMemberTemps(
            exec: Executor, detailMembers: List<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberSubTemp?>>) {
        // The IO dispatcher is applied here and again inside insert, update and delete, so each
        // call also works on its own.
        withContext(Dispatchers.IO) {
            // 更新状態による処理振り分け
            detailMembers.forEach {
                val state = it.first
                val dm = it.second

                // A null row is skipped whatever its status.
                if (dm != null) {
                    when (state) {
                        BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.NewMember ->
                            insert(exec, dm)

                        // A course change and a member change both rewrite the existing row in
                        // place, keeping its key, rather than deleting it and inserting a new one.
                        BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.UpdateCourseInfo,
                        BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.ChangeMember ->
                            update(exec, dm)

                        BaseScoreBankDetailMemberDataModel.MemberUpdateStatus.RemoveMember ->
                            delete(exec, dm)

                        else -> {
                            /** 何もしない */
                        }
                    }
                }
            }
        }
    }


    /**
     * スコア詳細メンバー一時に新規に作成する
     */
    internal suspend fun insert(executor: Executor, detailMember: ScoreBankDetailMemberSubTemp) {
        withContext(Dispatchers.IO) {
            // Any result from the executor is not returned to the caller.
            executor.insert(detailMember)
        }
    }

    /**
     * スコア詳細メンバー一時を更新する
     *
     * @return  更新したスコア詳細メンバー一時情報行数
     */
    internal suspend fun update(executor: Executor, detailMember: ScoreBankDetailMemberSubTemp): Int =
        withContext(Dispatchers.IO) {
            // The row is found by three key columns passed as strings. For example, member 2 of an
            // extra round matches member_id "2", round_type equal to RoundType.EXTRA.ordinal as
            // text, and its local_id.
            executor.update(
                detailMember,
                listOf("local_id", "round_type", "member_id"),
                arrayOf(detailMember.local_id, detailMember.round_type.toString(), detailMember.member_id.toString()))
        }

    /**
     * スコア詳細メンバー一時を削除する
     *
     * @return 削除したスコア詳細メンバー一時情報行数
     */
    internal suspend fun delete(executor: Executor, detailMember: ScoreBankDetailMemberSubTemp): Int =
        withContext(Dispatchers.IO) {
            // Unlike update, no key columns are given here; the executor receives only the row
            // object.
            executor.delete(detailMember)
        }

}
