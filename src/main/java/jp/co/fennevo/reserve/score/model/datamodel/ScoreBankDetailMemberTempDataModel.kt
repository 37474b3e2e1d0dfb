/*
 * Builds and maintains per-member, per-half detail rows for a score bank, each paired with a
 * MemberUpdateStatus that decides which database operation it needs.
 * createScoreBankDetailMemberTempList derives fresh rows from one score bank.
 * updateScoreBankDetailMemberTempList reconciles the stored rows of nextScore with a change from
 * prevScore: it clears scores where the course or member changed, then appends additions and any
 * missing back-half rows. Both return inner lists split by round type.
 * modifyScoreBankDetailMemberTemps then walks those lists and inserts, deletes or updates each
 * non-null row through the given Executor, on Dispatchers.IO.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.model.datamodel.BaseScoreBankDetailMemberDataModel.MemberUpdateStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreBankDetailMemberTempDataModel: BaseScoreBankDetailMemberDataModel<ScoreBankDetailMemberTemp>() {

    fun createScoreBankDetailMemberTempList(scoreBank: AbstractScoreBank)
        : List<List<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>>>{

        //ｽｺｱﾃﾞｰﾀからﾊﾞｯｸｱｳﾄ情報から子ﾃﾞｰﾀを作成
        val team = mutableListOf<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>>()

        // Each of the three member slots adds exactly two entries, front then back, so six in all;
        // an absent member still takes two NothingSet/null placeholders.
        team.addAll( if(scoreBank.existsMember1() )
                buildDetailMemberForOneFellow(scoreBank, 1)
            else
                listOf( MemberUpdateStatus.NothingSet to null, MemberUpdateStatus.NothingSet to null ) )
        team.addAll( if(scoreBank.existsMember2() )
                buildDetailMemberForOneFellow(scoreBank, 2)
            else
                listOf( MemberUpdateStatus.NothingSet to null, MemberUpdateStatus.NothingSet to null ) )
        team.addAll( if(scoreBank.existsMember3() )
                buildDetailMemberForOneFellow(scoreBank, 3)
            else
                listOf( MemberUpdateStatus.NothingSet to null, MemberUpdateStatus.NothingSet to null ) )



        // A null row gives a null round_type, which never equals an ordinal, so placeholders and
        // halves without an inout type are dropped here.
        val frontMember = team.filter {
            it.second?.round_type == RoundType.FRONT.ordinal
        }
        val backMember = team.filter {
            it.second?.round_type == RoundType.BACK.ordinal
        }

        // Index 0 holds front rows and index 1 holds back rows;
        // updateScoreBankDetailMemberTempList reads index 1 to get back rows.
        return listOf(frontMember,backMember)
    }


    suspend fun updateScoreBankDetailMemberTempList(prevScore: AbstractScoreBank, nextScore: AbstractScoreBank)
        : List<List<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>>>  = withContext(Dispatchers.IO){
        // Loads the rows already stored under nextScore's local_id; these are the starting point
        // for reconciliation.
        val currentDetailMemberList = AbstractScoreBankModel.getScoreBankDetailMembers(nextScore.local_id, 1)

        val removeDetailMemberList = currentDetailMemberList.map {
            //追加状態を維持し、そのときメンバー情報の更新を行い更新対象として設定する
            val status = decisionUpdateState(it, prevScore, nextScore)

             // A course or member change makes the old hole scores meaningless, so all nine are
             // reset to -1, the same unset value newScoreBankDetailMember uses.
             when(status){
                MemberUpdateStatus.UpdateCourseInfo,MemberUpdateStatus.ChangeMember -> {
                     //ｺｰｽ情報が変更された場合は、既存ｽｺｱﾃﾞｰﾀをクリアする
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
                else -> {}
            }
            //スコア日付を変更する
            it.round_date = nextScore.round_date

            // Rows are changed in place; a row that is not a ScoreBankDetailMemberTemp keeps its
            // status but becomes null, so modifyScoreBankDetailMemberTemps skips it.
            status to (it as? ScoreBankDetailMemberTemp)
        }

        val additionDetailMemberList: List<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>> =
                buildAdditionDetailMemberList(prevScore, nextScore)

        // A null back inout type means a front-only round, so no back rows are generated.
        val backDetailMemberList = when(nextScore.back_inout_type){
            null -> {
                listOf() //前半のみの場合は、後半は存在しない
            }
            else -> {
                //現在のリストに後半が存在する場合は、後半は生成しない
                if( removeDetailMemberList.any{ it.second?.round_type == RoundType.BACK.ordinal } ){
                    // Back rows already exist among the stored rows, so generating them again
                    // would create duplicates.
                    listOf()
                }else {
                    //一時的にスコアバンクの子ﾃﾞｰﾀを生成し、後半分を取り出す
                    val temp = createScoreBankDetailMemberTempList(nextScore)

                    (temp.getOrNull(1)?: listOf() ).filter {
                        //分岐元ﾃﾞｰﾀは対象外
                        //既存ﾃﾞｰﾀに存在しない場合のみ追加する
                        it.second != null && !isDuplicateMember(it, additionDetailMemberList)
                    }
                }
            }
        }


        (removeDetailMemberList + additionDetailMemberList + backDetailMemberList).sortedBy {
            // Rows with a null row sort first, because sortedBy ranks null below any number;
            // groupBy keeps that order, so the groups come out in ascending round_type.
            it.second?.round_type
        }.groupBy {
            it.second?.round_type
        }.map { entry ->
            entry.value.sortedBy {
                // Within each round-type group, rows are ordered by member_id.
                it.second?.member_id
            }
        }
    }





    /**
     * Both entries are NewMember; the back entry is null when the score bank has no back inout
     * type.
     */
    override fun buildDetailMemberForOneFellow (scoreBank: AbstractScoreBank, memberId: Int): List<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>>{
        return listOf(
                MemberUpdateStatus.NewMember to newScoreBankDetailMember(scoreBank.gc_id, scoreBank.round_date, memberId, scoreBank.front_course_id_no, scoreBank.front_inout_type, RoundType.FRONT, scoreBank.local_id),
                MemberUpdateStatus.NewMember to newScoreBankDetailMember(scoreBank.gc_id, scoreBank.round_date, memberId, scoreBank.back_course_id_no, scoreBank.back_inout_type, RoundType.BACK, scoreBank.local_id)

        )
    }

    override fun newScoreBankDetailMember(
        gcId: Int,
        roundDate: Long,
        memberId: Int,
        courseIdNo: Int,
        inoutType: String?,
        roundType: RoundType,
        localId: String?
    ): ScoreBankDetailMemberTemp? {
        // A null inout type means this half is not played; the null return is how callers tell
        // that a half is missing.
        if( inoutType == null) return null
        return ScoreBankDetailMemberTemp().apply {
            this.gc_id = gcId
            this.member_id = memberId
            this.round_date = roundDate
            this.course_id_no = courseIdNo
            this.inout_type = inoutType
            score1 = -1
            score2 = -1
            score3 = -1
            score4 = -1
            score5 = -1
            score6 = -1
            score7 = -1
            score8 = -1
            score9 = -1
            // Stores the enum ordinal, which is what the round_type comparisons in this class
            // match against.
            this.round_type = roundType.ordinal
            this.local_id = localId
        }
    }

    /**
     * 「ｽｺｱﾃﾞｰﾀ追加時に既存のﾃﾞｰﾀ対象チームに存在するかどうかをﾁｪｯｸする」
     *　判定条件：[ (Status) → (ﾗｳﾝﾄﾞ種別) → (ﾒﾝﾊﾞｰ) → (ｺｰｽNO)  → (IN/OUT) ]
     */
    internal fun isDuplicateMember(targetData: Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>, duplicateCheckList: List<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>>): Boolean {
            // An entry counts as a duplicate only when the statuses match and both rows are
            // non-null with equal round_type, member_id, course_id_no and inout_type. If either
            // row is null, each elvis yields true, so a null row never matches. For example, two
            // NewMember rows for member 2, BACK, the same course and the same inout type match.
            return duplicateCheckList.any {
                //個別に値を比較して同一チェックをしている
                !(targetData.first != it.first
                        || targetData.second?.let{ a -> it.second?.let { b ->
                            a.round_type != b.round_type}} ?: true
                        || targetData.second?.let{ a -> it.second?.let { b ->
                            a.member_id != b.member_id}} ?: true
                        || targetData.second?.let{ a -> it.second?.let { b ->
                            a.course_id_no != b.course_id_no}} ?: true
                        || targetData.second?.let{ a -> it.second?.let { b ->
                            a.inout_type != b.inout_type}} ?: true)
            }

    }

    /**
     * ステイタスが、 新規登録 →　追加　
     *             削除   → 削除
     *             コース変更 or メンバー変更 →　更新
     *  に対応してDB操作をする
     *  ...ただし、ﾃﾞｰﾀがなし(NothingSet)の場合には、何も行わない
     */
    suspend fun modifyScoreBankDetailMemberTemps(exec: Executor, detailMembers: List<List<Pair<MemberUpdateStatus, ScoreBankDetailMemberTemp?>>>){
        // Status and row order follow the nested lists as given. A null row, NothingSet or any
        // other status leads to no database call.
        withContext(Dispatchers.IO) {
            detailMembers.flatten().forEach { presentation ->
                val (status, member) = presentation
                member?.let {
                    when (status) {
                        MemberUpdateStatus.NewMember -> {
                            // NewMember rows are inserted as new records; the other statuses below
                            // change or remove existing ones.
                            insert(exec, member)
                        }
                        MemberUpdateStatus.RemoveMember -> {
                            delete(exec, member)
                        }
                        MemberUpdateStatus.UpdateCourseInfo, MemberUpdateStatus.ChangeMember -> {
                            update(exec, member)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    internal suspend fun insert (executor: Executor, detailMember: ScoreBankDetailMemberTemp){
        withContext(Dispatchers.IO){
            executor.insert(detailMember)
        }
    }

    internal suspend fun update (executor: Executor, detailMember: ScoreBankDetailMemberTemp): Int = withContext(Dispatchers.IO){
        // The row is matched by local_id, round_type and member_id, and the numeric keys are
        // passed as strings.
        executor.update(detailMember, listOf("local_id", "round_type", "member_id"), arrayOf(detailMember.local_id, detailMember.round_type.toString(), detailMember.member_id.toString()))
    }

    internal suspend fun delete(executor: Executor, detailMember: ScoreBankDetailMemberTemp): Int = withContext(Dispatchers.IO) {
        // Passes the whole row to the Executor, which decides how it is matched for removal.
        executor.delete(detailMember)

    }

}
