/*
 * Builds a score summary: the user's total score and putts, plus three members' names, score
 * totals and handicaps, wrapped in a TotalScoreSummaryModel. getTotalAbstractScoreBank works from
 * a regular score bank and adds up the front half, the back half when one exists, and an extra
 * round kept in a sub bank. getTotalScoreBankFree works from a free score bank and sums every
 * detail row stored under its score number. The private helpers route by scoreBankType: types 0–3
 * go to AbstractScoreBankModel, 4–5 go to ScoreBankFreeModel, and any other type yields null. For
 * the extra round, type 0 maps to sub type 2 and type 1 to sub type 3.
 */
package jp.co.fennevo.reserve.score.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.TotalScoreSummaryEntity;
import jp.co.fennevo.reserve.score.utils.RoundType;

/**
 * 合計・サマリーModel
 */
public class TotalScoreSummaryModel {

    /**
     * Set only through the private setter from the static factories, so it is null when
     * getTotalAbstractScoreBank receives a null bank.
     */
    private TotalScoreSummaryEntity mTotalScoreSummaryEntity;

    /**
     * ScoreBankDetailをゲット(フリー、メンバーとファスト）
     *
     * @param localId
     * @param courseId
     * @param roundType
     * @param scoreBankType
     *
     * @return AbstractScoreBankDetailParent
     */
    private static AbstractScoreBankDetailParent getScoreBankDetail(String localId, int courseId, RoundType roundType, int scoreBankType) {
        // Types outside 0–5 return null, and every caller treats null as no data and adds nothing.
        switch (scoreBankType) {
            case 0:
            case 1:
            case 2:
            case 3:
                // On this path roundType selects the half and courseId is not used; on the 4/5
                // path the reverse holds.
                return AbstractScoreBankModel.getScoreBankDetail(localId, roundType, scoreBankType);
            case 4:
            case 5:
                return ScoreBankFreeModel.getScoreBankFreeDetail(localId, courseId, scoreBankType);
        }
        return null;
    }

    /**
     * ScoreBankDetailMemberをゲット（フリー、メンバーとファスト）
     *
     * @param localId
     * @param courseId
     * @param roundType
     * @param memberId
     * @param scoreBankType
     *
     * @return AbstractScoreBankDetailMemberParent
     */
    private static AbstractScoreBankDetailMemberParent getScoreBankDetailMember(String localId, int courseId, RoundType roundType, int memberId, int scoreBankType) {
        switch (scoreBankType) {
            case 0:
            case 1:
            case 2:
            case 3:
                return AbstractScoreBankModel.getScoreBankDetailMember(localId, memberId, roundType, scoreBankType);
            case 4:
            case 5:
                return ScoreBankFreeModel.getScoreBankFreeDetailMember(localId, memberId, courseId, scoreBankType);
        }
        return null;
    }

    /**
     * TotalUserScoreをゲット
     *
     * @param abstractScoreBank
     * @param abstractScoreBankSub
     * @param model
     * @param scoreBankType
     */
    private static void getTotalUserScore(AbstractScoreBank abstractScoreBank, AbstractScoreBank abstractScoreBankSub, TotalScoreSummaryEntity model, int scoreBankType) {
        AbstractScoreBankDetailParent abstractScoreBankDetail = getScoreBankDetail(abstractScoreBank.local_id, abstractScoreBank.front_course_id_no, RoundType.FRONT, scoreBankType);
        if (abstractScoreBankDetail != null) {
            model.totalUserScores += abstractScoreBankDetail.getTotalScores();
            model.totalUserPats += abstractScoreBankDetail.getTotalPats();
        }

        // A null back_inout_type means a front-only round, so no back-half score is added.
        if (abstractScoreBank.back_inout_type != null) {
            abstractScoreBankDetail = getScoreBankDetail(abstractScoreBank.local_id, abstractScoreBank.back_course_id_no, RoundType.BACK,
                    scoreBankType);
            if (abstractScoreBankDetail != null) {
                model.totalUserScores += abstractScoreBankDetail.getTotalScores();
                model.totalUserPats += abstractScoreBankDetail.getTotalPats();
            }
        }

        if (abstractScoreBankSub != null) {
            // Reassigns the local parameter, so only the extra-round lookup uses the sub type; for
            // example 0 becomes 2, while types other than 0 and 1 pass through unchanged.
            scoreBankType = getSubType(scoreBankType);
            // The extra round is looked up under the main bank's local_id, but with the sub bank's
            // course_id_no.
            abstractScoreBankDetail = getScoreBankDetail(abstractScoreBank.local_id, abstractScoreBankSub.course_id_no, RoundType.EXTRA, scoreBankType);
            if (abstractScoreBankDetail != null) {
                model.totalUserScores += abstractScoreBankDetail.getTotalScores();
                model.totalUserPats += abstractScoreBankDetail.getTotalPats();
            }
        }
    }

    /**
     * メンバーの合計スコアをゲット
     *
     * @param abstractScoreBank
     * @param abstractScoreBankSub
     * @param memberId
     * @param abstractScoreBankDetails
     * @param scoreBankType
     *
     * @return メンバーの合計スコア
     */
    private static int getTotalMemberScoreById(AbstractScoreBank abstractScoreBank, AbstractScoreBank abstractScoreBankSub, int memberId,
            final List<AbstractScoreBankDetail> abstractScoreBankDetails, int scoreBankType) {
        // The detail list is read by position: index 0 caps the front half, 1 the back half and 2
        // the extra round, each through that detail's active hole count.
        int totalMemberScore;
        AbstractScoreBankDetailMemberParent abstractScoreBankDetailMember = getScoreBankDetailMember(abstractScoreBank.local_id, abstractScoreBank.front_course_id_no, RoundType.FRONT, memberId, scoreBankType);
        if (abstractScoreBankDetailMember != null) {
            if (!abstractScoreBankDetails.isEmpty()) {
                // For example, an active hole count of 5 sums only getScore(1) through
                // getScore(5), so holes not yet played don't count.
                totalMemberScore = getAvailableTotalScoreMember(abstractScoreBankDetails.get(0).getActiveHoleCount(), abstractScoreBankDetailMember);
            } else {
                // With no detail rows there is no hole count to cap by, so the member's full
                // stored total is used.
                totalMemberScore = abstractScoreBankDetailMember.getTotalScores();
            }
        } else {
            // A missing front-half member record contributes 0, but the back and extra halves are
            // still added below.
            totalMemberScore = 0;
        }

        if (abstractScoreBank.back_inout_type != null) {
            abstractScoreBankDetailMember = getScoreBankDetailMember(abstractScoreBank.local_id, abstractScoreBank.back_course_id_no, RoundType.BACK, memberId, scoreBankType);
            if (abstractScoreBankDetailMember != null) {
                int index = 1;
                // If the list has fewer than two entries, the full back-half total is added
                // instead of a capped sum.
                totalMemberScore += abstractScoreBankDetails.size() > index ?
                        getAvailableTotalScoreMember(abstractScoreBankDetails.get(index).getActiveHoleCount(), abstractScoreBankDetailMember)
                        :
                        abstractScoreBankDetailMember.getTotalScores();
            }
        }

        if (abstractScoreBankSub != null) {
            // The sub type applies only to this extra-round lookup, matching the mapping used for
            // the user's totals.
            scoreBankType = getSubType(scoreBankType);
            abstractScoreBankDetailMember = getScoreBankDetailMember(abstractScoreBank.local_id, abstractScoreBankSub.course_id_no, RoundType.EXTRA, memberId, scoreBankType);
            if (abstractScoreBankDetailMember != null) {
                int index = 2;
                // If the list has no third entry, the full extra-round total is added.
                totalMemberScore += abstractScoreBankDetails.size() > index ?
                        getAvailableTotalScoreMember(abstractScoreBankDetails.get(index).getActiveHoleCount(), abstractScoreBankDetailMember)
                        :
                        abstractScoreBankDetailMember.getTotalScores();
            }
        }
        return totalMemberScore;
    }

    /**
     * 合計・サマリーModelをゲット(ノマル、ファスト）
     *
     * @param abstractScoreBank
     * @param scoreBankType
     *
     * @return TotalScoreSummaryModel
     */
    public static TotalScoreSummaryModel getTotalAbstractScoreBank(AbstractScoreBank abstractScoreBank, int scoreBankType) {

        TotalScoreSummaryModel totalScoreSummaryModel = new TotalScoreSummaryModel();
        TotalScoreSummaryEntity model = new TotalScoreSummaryEntity();
        // Callers must expect a model whose getTotalScoreSummaryEntity returns null in this case.
        if (abstractScoreBank == null) {
            return totalScoreSummaryModel;
        }

        model.user_hdcp = abstractScoreBank.user_hdcp;

        AbstractScoreBank abstractScoreBankSub = null;
        // Only types 0 and 1 have a sub bank, fetched as type 2 or 3; any other type leaves it
        // null, so no extra round is counted.
        switch (scoreBankType) {
            case 0:
                abstractScoreBankSub = AbstractScoreBankModel.getScoreBank(abstractScoreBank.local_id, 2);
                break;
            case 1:
                abstractScoreBankSub = AbstractScoreBankModel.getScoreBank(abstractScoreBank.local_id, 3);
                break;
        }
        // The result is copied into a new ArrayList so the extra-round detail can be appended
        // without touching the list returned by the lookup.
        List<AbstractScoreBankDetail> abstractScoreBankDetails = new ArrayList<>(AbstractScoreBankModel.getScoreBankDetailForRound(abstractScoreBank.local_id, scoreBankType));
        // Type 1 maps to 3 and every other type maps to 2; for example, type 2 stays 2.
        int subType = scoreBankType == 1 ? 3 : 2;
        AbstractScoreBankDetail abstractScoreBankDetail = AbstractScoreBankModel.getScoreBankDetail(abstractScoreBank.local_id, RoundType.EXTRA, subType);
        // The extra detail is appended after the round details, and getTotalMemberScoreById
        // expects it at index 2.
        if (abstractScoreBankDetail != null) {
            abstractScoreBankDetails.add(abstractScoreBankDetail);
        }
        // Only a pat_flag of exactly 1 turns on the putting data; any other value turns it off.
        model.flagPattingData = abstractScoreBank.pat_flag == 1;
        // Fills totalUserScores and totalUserPats by adding into the entity passed in, so it must
        // run on this freshly created entity.
        getTotalUserScore(abstractScoreBank, abstractScoreBankSub, model, scoreBankType);
        // Each member's total comes from the same capped per-half summation, with member ids 1, 2
        // and 3 matching member1 to member3.
        model.firstMember = new TotalScoreSummaryEntity.MemberInfo(abstractScoreBank.member1, getTotalMemberScoreById(abstractScoreBank, abstractScoreBankSub, 1, abstractScoreBankDetails, scoreBankType), abstractScoreBank.member1_hdcp);
        model.secondMember = new TotalScoreSummaryEntity.MemberInfo(abstractScoreBank.member2, getTotalMemberScoreById(abstractScoreBank, abstractScoreBankSub, 2, abstractScoreBankDetails, scoreBankType), abstractScoreBank.member2_hdcp);
        model.thirdMember = new TotalScoreSummaryEntity.MemberInfo(abstractScoreBank.member3, getTotalMemberScoreById(abstractScoreBank, abstractScoreBankSub, 3, abstractScoreBankDetails, scoreBankType), abstractScoreBank.member3_hdcp);

        totalScoreSummaryModel.setTotalScoreSummaryEntity(model);
        return totalScoreSummaryModel;
    }

    /**
     * 合計・サマリーModelをゲット
     *
     * @param abstractScoreBankFree
     * @param scoreBankType
     *
     * @return TotalScoreSummaryModel
     */
    public static TotalScoreSummaryModel getTotalScoreBankFree(AbstractScoreBankFree abstractScoreBankFree, int scoreBankType) {
        // The free bank is dereferenced without a null check, so callers must pass a non-null
        // bank.
        TotalScoreSummaryEntity totalScoreSummaryEntity = new TotalScoreSummaryEntity();
        TotalScoreSummaryModel totalScoreSummaryModel = new TotalScoreSummaryModel();

        totalScoreSummaryEntity.flagPattingData = abstractScoreBankFree.pat_flag == 1;
        totalScoreSummaryEntity.user_hdcp = abstractScoreBankFree.user_hdcp;
        // Details are looked up by the score number converted to a string; every returned row is
        // summed, whatever half it belongs to.
        List<AbstractScoreBankFreeDetail> linkedList = ScoreBankFreeModel.getScoreBankFreeDetailList(String.valueOf(abstractScoreBankFree.score_no), scoreBankType);

        // The list is iterated directly, so the lookup must return a non-null list here.
        for (AbstractScoreBankFreeDetail abstractScoreBankFreeDetail : linkedList) {
            totalScoreSummaryEntity.totalUserScores += abstractScoreBankFreeDetail.getTotalScores();
            totalScoreSummaryEntity.totalUserPats += abstractScoreBankFreeDetail.getTotalPats();
        }

        // Unlike regular banks, free-bank member totals use each row's full total with no
        // active-hole cap.
        totalScoreSummaryEntity.firstMember = new TotalScoreSummaryEntity.MemberInfo(abstractScoreBankFree.member1, getTotalScoreBankFreeForMember(abstractScoreBankFree.score_no, 1, scoreBankType), abstractScoreBankFree.member1_hdcp);
        totalScoreSummaryEntity.secondMember = new TotalScoreSummaryEntity.MemberInfo(abstractScoreBankFree.member2, getTotalScoreBankFreeForMember(abstractScoreBankFree.score_no, 2, scoreBankType), abstractScoreBankFree.member2_hdcp);
        totalScoreSummaryEntity.thirdMember = new TotalScoreSummaryEntity.MemberInfo(abstractScoreBankFree.member3, getTotalScoreBankFreeForMember(abstractScoreBankFree.score_no, 3, scoreBankType), abstractScoreBankFree.member3_hdcp);

        totalScoreSummaryModel.setTotalScoreSummaryEntity(totalScoreSummaryEntity);
        return totalScoreSummaryModel;
    }

    /**
     * メンバースコアをゲット（フリー）
     *
     * @param score_no
     * @param memberNo
     * @param scoreBankType
     *
     * @return メンバースコアをゲット（フリー）
     */
    private static int getTotalScoreBankFreeForMember(int score_no, int memberNo, int scoreBankType) {
        int result = 0;
        ArrayList<AbstractScoreBankFreeDetailMember> temp = ScoreBankFreeModel.getScoreBankFreeDetailMemberList(String.valueOf(score_no), memberNo,
                scoreBankType);

        // A null member list yields a total of 0 rather than failing.
        if (temp != null) {
            for (AbstractScoreBankFreeDetailMember item : temp) {
                result += item.getTotalScores();
            }
        }
        return result;
    }

    /**
     * 有効ホールの合計スコアをゲット
     *
     * @param activeHoleCount
     * @param abstractScoreBankDetailMember
     *
     * @return 有効ホールの合計スコア
     */
    private static int getAvailableTotalScoreMember(int activeHoleCount,
            AbstractScoreBankDetailMemberParent abstractScoreBankDetailMember) {
        int result = 0;
        // Holes are numbered from 1, so a count of 9 sums holes 1 to 9; a count of 0 or less
        // returns 0.
        for (int i = 1; i <= activeHoleCount; i++) {
            result += abstractScoreBankDetailMember.getScore(i);
        }
        return result;
    }

    /**
     * TotalScoreSummaryEntityをゲット
     *
     * @return TotalScoreSummaryEntity
     */
    public TotalScoreSummaryEntity getTotalScoreSummaryEntity() {
        // Returns null when the model was built from a null score bank.
        return mTotalScoreSummaryEntity;
    }

    private void setTotalScoreSummaryEntity(TotalScoreSummaryEntity mTotalScoreSummaryEntity) {
        this.mTotalScoreSummaryEntity = mTotalScoreSummaryEntity;
    }

    /**
     * subTypeをゲット
     *
     * @param scoreBankType
     * @return subType
     */
    private static int getSubType(int scoreBankType) {
        // Maps main type 0 to 2 and 1 to 3; any other type, such as 4, is returned as is.
        switch (scoreBankType) {
            case 0:
                return 2;
            case 1:
                return 3;
        }
        return scoreBankType;
    }
}
