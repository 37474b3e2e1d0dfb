/*
 * Works out, for one fellow slot (1 to 3) and one round type (front, back or extra), how that slot
 * changed between a previous and a next score record, and gathers detail entries for fellows who
 * have just been added. decisionUpdateState first compares the slot's member strings through
 * validateUpdateStatus. When the names are unchanged, it then compares the course id and inout
 * type of the matching round. Subclasses create the detail entries through the two abstract
 * methods, and buildAdditionDetailMemberList calls buildDetailMemberForOneFellow for each slot
 * that was empty before and is filled now.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember
import jp.co.fennevo.reserve.score.utils.RoundType

/**
 * スコア情報詳細の更新用データモデルのベース
 *
 * - 更新ロジック共通
 */
abstract class BaseScoreBankDetailMemberDataModel<T: AbstractScoreBankDetailMember> {
    /**
     * Result of comparing one slot: NothingSet means empty both before and now, while NoChange
     * means the same fellow and the same course info.
     */
    enum class MemberUpdateStatus {
        NewMember,
        RemoveMember,
        ChangeMember,
        UpdateCourseInfo,
        NoChange,
        NothingSet
    }

    /**
     * Subclass factory for one detail row; the nullable result lets an implementation return no
     * row.
     */
    protected abstract fun newScoreBankDetailMember(gcId: Int, roundDate: Long, memberId: Int, courseIdNo: Int, inoutType: String?, roundType: RoundType, localId: String?): T?

    protected abstract fun buildDetailMemberForOneFellow(scoreBank: AbstractScoreBank, memberId: Int): List<Pair<MemberUpdateStatus, T?>>

    /**
     * A null prevScore is treated as if every previous field were empty, so a filled slot in
     * nextScore comes out as NewMember.
     */
    protected fun decisionUpdateState(member: AbstractScoreBankDetailMember, prevScore: AbstractScoreBank?, nextScore: AbstractScoreBank): MemberUpdateStatus {
        // round_type is used as an index into RoundType.entries, so it must be a valid ordinal or
        // the lookup throws; a member_id outside 1..3 gives NothingSet in every branch.
        return when(RoundType.entries[member.round_type]) {
            RoundType.FRONT -> {
                var result = when(member.member_id) {
                    1 -> validateUpdateStatus(prevScore?.member1, nextScore.member1)
                    2 -> validateUpdateStatus(prevScore?.member2, nextScore.member2)
                    3 -> validateUpdateStatus(prevScore?.member3, nextScore.member3)
                    else -> MemberUpdateStatus.NothingSet
                }

                // 更新フローでこのロジックに流れ着いたということは、ここで弾かれるケースは
                // 既存のコース情報と更新内容のコース情報に差異がある場合以外ないはず
                if (result == MemberUpdateStatus.NoChange) {
                    // Only reached when the names match; a difference in front_course_id_no or
                    // front_inout_type turns NoChange into UpdateCourseInfo.
                    result = if (prevScore == null
                        || (prevScore.front_course_id_no != nextScore.front_course_id_no) || (prevScore.front_inout_type != nextScore.front_inout_type)) {
                        MemberUpdateStatus.UpdateCourseInfo
                    } else result
                }

                result
            }
            RoundType.BACK -> {
                // When the next record has no back inout type, the member names are not compared;
                // for example, previous back_inout_type set and next null gives RemoveMember.
                if (nextScore.back_inout_type == null) {
                    // 新しくデータをセットしてないので変更なし(または前のデータを消すことになる)
                    if (prevScore?.back_inout_type == null) MemberUpdateStatus.NothingSet else MemberUpdateStatus.RemoveMember
                } else {
                    // 値が更新されているかチェック
                    val result = when(member.member_id) {
                        1 -> validateUpdateStatus(prevScore?.member1, nextScore.member1)
                        2 -> validateUpdateStatus(prevScore?.member2, nextScore.member2)
                        3 -> validateUpdateStatus(prevScore?.member3, nextScore.member3)
                        else -> MemberUpdateStatus.NothingSet
                    }
                    // The return leaves decisionUpdateState entirely, so NewMember, ChangeMember,
                    // RemoveMember or NothingSet from the name comparison is final and course info
                    // is not checked.
                    if (result != MemberUpdateStatus.NoChange) {
                        return result
                    }

                    // 変更なし判定の場合は、新規追加かコース情報の変更があるかどうかをもう少しみる
                    if(prevScore == null || prevScore.back_inout_type == null) MemberUpdateStatus.NewMember else {
                        // The third element is always 0, so the two Triples are equal exactly when
                        // course id and inout type match.
                        val prevScoreCourseInfo = prevScore.run { Triple(back_course_id_no, back_inout_type, 0) }
                        val nextScoreCourseInfo = nextScore.run { Triple(back_course_id_no, back_inout_type, 0) }
                        if (prevScoreCourseInfo == nextScoreCourseInfo) MemberUpdateStatus.NoChange else MemberUpdateStatus.UpdateCourseInfo
                    }
                }
            }
            // Same steps as the back branch, using the unprefixed course_id_no and inout_type
            // fields.
            RoundType.EXTRA -> {
                if (nextScore.inout_type == null) {
                    // 新しくデータをセットしてないので変更なし(または前のデータを消すことになる)
                    if (prevScore?.inout_type == null) MemberUpdateStatus.NothingSet else MemberUpdateStatus.RemoveMember
                } else {
                    // 値が更新されているかチェック
                    val result = when(member.member_id) {
                        1 -> validateUpdateStatus(prevScore?.member1, nextScore.member1)
                        2 -> validateUpdateStatus(prevScore?.member2, nextScore.member2)
                        3 -> validateUpdateStatus(prevScore?.member3, nextScore.member3)
                        else -> MemberUpdateStatus.NothingSet
                    }
                    if (result != MemberUpdateStatus.NoChange) {
                        return result
                    }

                    // 変更なし判定の場合は、新規追加かコース情報の変更があるかどうかをもう少しみる
                    if(prevScore == null || prevScore.inout_type == null) MemberUpdateStatus.NewMember else {
                        val prevScoreCourseInfo = prevScore.run { Triple(course_id_no, inout_type, 0) }
                        val nextScoreCourseInfo = nextScore.run { Triple(course_id_no, inout_type, 0) }
                        if (prevScoreCourseInfo == nextScoreCourseInfo) MemberUpdateStatus.NoChange else MemberUpdateStatus.UpdateCourseInfo
                    }
                }
            }
        }
    }

    /**
     * Returns a new mutable list, so a caller can append further entries to it.
     */
    protected fun buildAdditionDetailMemberList(prevScore: AbstractScoreBank?, nextScore: AbstractScoreBank): MutableList<Pair<MemberUpdateStatus, T?>> {
        return mutableListOf<Pair<MemberUpdateStatus, T?>>().apply {
            // A slot counts as added only if it was null or empty before and is non-empty now; for
            // example, prevScore null with only member2 set builds entries for slot 2 alone.
            if (prevScore?.member1.isNullOrEmpty() && !nextScore.member1.isNullOrEmpty()) {
                addAll(buildDetailMemberForOneFellow(nextScore, 1))
            }
            if (prevScore?.member2.isNullOrEmpty() && !nextScore.member2.isNullOrEmpty()) {
                addAll(buildDetailMemberForOneFellow(nextScore, 2))
            }
            if (prevScore?.member3.isNullOrEmpty() && !nextScore.member3.isNullOrEmpty()) {
                addAll(buildDetailMemberForOneFellow(nextScore, 3))
            }
        }
    }

    /**
     * 更新用データの整合性チェック
     */
    private fun validateUpdateStatus(preMember: String?, nextMember: String?): MemberUpdateStatus {
        // Null and empty strings are treated the same: previous "A" and next "B" gives
        // ChangeMember, previous "" and next "A" gives NewMember, and previous "A" and next null
        // gives RemoveMember.
        return if (!nextMember.isNullOrEmpty()) {
            if (!preMember.isNullOrEmpty()) {
                // 既にこれまで一緒にスコア記録済 前と同じ同伴者か
                if (preMember != nextMember) MemberUpdateStatus.ChangeMember else MemberUpdateStatus.NoChange
            } else {
                // 前は記録なし 新規追加扱い
                MemberUpdateStatus.NewMember
            }
        } else {
            // 今は同伴なし　前に誰か同伴していた場合は削除扱い 前も同伴記録ない場合はただの何もやってない
            if (!preMember.isNullOrEmpty()) MemberUpdateStatus.RemoveMember else MemberUpdateStatus.NothingSet
        }
    }
}
