/*
 * Writes a round of hole-by-hole score input into stored score records through one of two parallel
 * paths: one backed by ScoreBankFreeModel records and one by AbstractScoreBankModel records. Each
 * public save call runs the same sequence. It checks that the score header exists, then loads the
 * detail record for each round segment present in the input. It also loads member records for the
 * members set on the first entry, copies nine holes per segment into those records, writes them
 * with DatabaseManager.update, and then clears every loaded field. The loaded records live in
 * instance fields shared across the steps of one call, so the steps must run in this order.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;
import android.util.Log;

import java.util.List;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.Utilities;

/**
 * Holds the identity of one score bank for its lifetime, while the many record fields below are
 * scratch state filled and cleared within a single save call, so two saves running at once on one
 * instance would share and overwrite these fields.
 */
public class Input3SaveScoreUtils {
    private Context mContext;
    /**
     * Passed to every model lookup except the sub-segment lookups in getScoreBankSub, which use 3
     * instead.
     */
    private int mScoreBankType;
    /**
     * Passed unchanged as the key to every model lookup in both save paths.
     */
    private String localIdOrScoreNo;

    /**
     * Free-path records: one detail plus up to three member records per segment (front, back,
     * sub), and a member field stays null when the first input entry has no matching member.
     */
    private AbstractScoreBankFreeDetail mScoreBankDetailFront = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember1Front = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember2Front = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember3Front = null;
    private AbstractScoreBankFreeDetail mSscoreBankDetailBack = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember1Back = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember2Back = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember3Back = null;
    private AbstractScoreBankFreeDetail mScoreBankDetailSubFree = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember1SubFree = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember2SubFree = null;
    private AbstractScoreBankDetailMemberParent mSbDetailMember3SubFree = null;

    /**
     * Normal-path records with the same front, back and sub layout as the free-path fields above.
     */
    private AbstractScoreBankDetail mScoreBankDetailFrontTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember1FrontTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember2FrontTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember3FrontTemp = null;

    private AbstractScoreBankDetail mScoreBankDetailBackTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember1BackTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember2BackTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember3BackTemp = null;

    /**
     * Header for the sub segment, looked up with type 3; when it is null no sub detail or member
     * records are loaded and updateNormalSub writes nothing.
     */
    private AbstractScoreBank mScoreBankSubTemp = null;
    private AbstractScoreBankDetail mScoreBankDetailSubTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember1SubTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember2SubTemp = null;
    private AbstractScoreBankDetailMemberParent mScoreMember3SubTemp = null;


    /**
     * Stores the identity only; no records are read until a save method is called.
     */
    public Input3SaveScoreUtils(Context context, int scoreBankType, String localId) {
        mContext = context;
        mScoreBankType = scoreBankType;
        localIdOrScoreNo = localId;
    }

    /**
     * Resets every loaded record to null at the end of a save. Without it, a later save on the
     * same instance whose first entry lacks a member would still write that member's record from
     * the earlier call, because member fields are only assigned when the member is present.
     */
    private void freeMemory() {
        mScoreBankDetailFront = null;
        mSbDetailMember1Front = null;
        mSbDetailMember2Front = null;
        mSbDetailMember3Front = null;
        mSscoreBankDetailBack = null;
        mSbDetailMember1Back = null;
        mSbDetailMember2Back = null;
        mSbDetailMember3Back = null;
        mScoreBankDetailSubFree = null;
        mSbDetailMember1SubFree = null;
        mSbDetailMember2SubFree = null;
        mSbDetailMember3SubFree = null;

        mScoreBankDetailFrontTemp = null;
        mScoreMember1FrontTemp = null;
        mScoreMember2FrontTemp = null;
        mScoreMember3FrontTemp = null;
        mScoreBankDetailBackTemp = null;
        mScoreMember1BackTemp = null;
        mScoreMember2BackTemp = null;
        mScoreMember3BackTemp = null;
        mScoreBankSubTemp = null;
        mScoreBankDetailSubTemp = null;
        mScoreMember1SubTemp = null;
        mScoreMember2SubTemp = null;
        mScoreMember3SubTemp = null;
    }

    /**
     * Input is a list of segments whose positions match RoundType ordinals (front, back, extra),
     * each a list of per-hole entries. Example: with two segments only the front and back records
     * are loaded and written, and the sub fields stay null so updateSubScoreForFreeHoles skips
     * them.
     */
    public void saveScoreForFreeHoles(List<List<ScoreInputEntity>> scoreInputList) {
        // Returns without writing when the free score header is missing or the input is null or
        // empty; no field has been set at that point.
        if (ScoreBankFreeModel.getScoreBankFree(localIdOrScoreNo, mScoreBankType) == null || scoreInputList == null || scoreInputList.size() == 0) {
            return;
        }
        // Member presence is decided once from the first hole of the first segment and applied to
        // every segment, so the first inner list must contain at least one entry.
        ScoreInputEntity firstScore = scoreInputList.get(0).get(0);
        // The second argument is the segment index: 0 here, 1 for back and 2 for sub; member
        // lookups take the member number (1 to 3) first and the segment index second.
        mScoreBankDetailFront = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, 0, mScoreBankType);
        if (firstScore.member1 != null) {
            mSbDetailMember1Front = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 1, 0, mScoreBankType);
        }
        if (firstScore.member2 != null) {
            mSbDetailMember2Front = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 2, 0, mScoreBankType);
        }
        if (firstScore.member3 != null) {
            mSbDetailMember3Front = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 3, 0, mScoreBankType);
        }

        // A second segment means back-half input exists; without it the back fields stay null and
        // nothing is written for them.
        if (scoreInputList.size() > 1) {//Check Back
            mSscoreBankDetailBack = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, 1, mScoreBankType);
            if (firstScore.member1 != null) {
                mSbDetailMember1Back = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 1, 1, mScoreBankType);
            }
            if (firstScore.member2 != null) {
                mSbDetailMember2Back = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 2, 1, mScoreBankType);
            }
            if (firstScore.member3 != null) {
                mSbDetailMember3Back = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 3, 1, mScoreBankType);
            }
        }
        if (scoreInputList.size() > 2) {//Check Sub
            getScoreBankDetailSubFree(firstScore);
        }

        // Must run after the loads above, since it writes hole values into the loaded record
        // objects in place, and the updates that follow persist those same objects.
        asignScoreDetailFree(scoreInputList);

        //Save data
        updateFrontScoreForFreeHoles(mScoreBankDetailFront, mSbDetailMember1Front, mSbDetailMember2Front, mSbDetailMember3Front);
        updateBackScoreForFreeHoles(mSscoreBankDetailBack, mSbDetailMember1Back, mSbDetailMember2Back, mSbDetailMember3Back);
        updateSubScoreForFreeHoles(mScoreBankDetailSubFree, mSbDetailMember1SubFree, mSbDetailMember2SubFree, mSbDetailMember3SubFree);
        freeMemory();
    }

    /**
     * Loads the sub-segment (index 2) detail and the member records for the members present in the
     * first entry, using the instance's score bank type.
     */
    private void getScoreBankDetailSubFree(ScoreInputEntity firstScore) {
        mScoreBankDetailSubFree = ScoreBankFreeModel.getScoreBankFreeDetail(localIdOrScoreNo, 2, mScoreBankType);
        if (firstScore.member1 != null) {
            mSbDetailMember1SubFree = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 1, 2, mScoreBankType);
        }
        if (firstScore.member2 != null) {
            mSbDetailMember2SubFree = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 2, 2, mScoreBankType);
        }
        if (firstScore.member3 != null) {
            mSbDetailMember3SubFree = ScoreBankFreeModel.getScoreBankFreeDetailMember(localIdOrScoreNo, 3, 2, mScoreBankType);
        }
    }

    /**
     * Segment position i is compared with RoundType ordinals, so a segment beyond EXTRA is
     * ignored. Each handled segment always fills holes 1 to 9, and missing entries become empty
     * entities, so a 7-entry front list also writes empty values to holes 8 and 9.
     */
    private void asignScoreDetailFree(List<List<ScoreInputEntity>> scoreInputEntities) {
        for (int i = 0; i < scoreInputEntities.size(); i++) {
            List<ScoreInputEntity> input = scoreInputEntities.get(i);
            if (i == RoundType.FRONT.ordinal()) {
                for (int j = 0; j < 9; j++) {
                    ScoreInputEntity entityScore = j < input.size() ? input.get(j) : ScoreInputEntity.createEmptyEntity();
                    PlayScoreUtils.asignUserScoreWithIndex(mScoreBankDetailFront, j + 1, entityScore.userScore);
                    PlayScoreUtils.asignUserPatWithIndex(mScoreBankDetailFront, j + 1, entityScore.userPat);
                    // memberScore slots 1 to 3 go to member records 1 to 3, and slot 0 is not read
                    // here; a member record passed here is null when that member was absent from
                    // the first entry.
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember1Front, j + 1, entityScore.memberScore[1]);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember2Front, j + 1, entityScore.memberScore[2]);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember3Front, j + 1, entityScore.memberScore[3]);
                }
            } else if (i == RoundType.BACK.ordinal()) {
                for (int j = 0; j < 9; j++) {
                    ScoreInputEntity entityScore = j < input.size() ? input.get(j) : ScoreInputEntity.createEmptyEntity();
                    PlayScoreUtils.asignUserScoreWithIndex(mSscoreBankDetailBack, j + 1, entityScore.userScore);
                    PlayScoreUtils.asignUserPatWithIndex(mSscoreBankDetailBack, j + 1, entityScore.userPat);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember1Back, j + 1, entityScore.memberScore[1]);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember2Back, j + 1, entityScore.memberScore[2]);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember3Back, j + 1, entityScore.memberScore[3]);
                }
            } else if (i == RoundType.EXTRA.ordinal()) {
                for (int j = 0; j < 9; j++) {
                    ScoreInputEntity entityScore = j < input.size() ? input.get(j) : ScoreInputEntity.createEmptyEntity();
                    PlayScoreUtils.asignUserScoreWithIndex(mScoreBankDetailSubFree, j + 1, entityScore.userScore);
                    PlayScoreUtils.asignUserPatWithIndex(mScoreBankDetailSubFree, j + 1, entityScore.userPat);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember1SubFree, j + 1, entityScore.memberScore[1]);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember2SubFree, j + 1, entityScore.memberScore[2]);
                    PlayScoreUtils.asignMemberScoreWithIndex(mSbDetailMember3SubFree, j + 1, entityScore.memberScore[3]);
                }
            }
        }
    }

    /**
     * Writes the front detail with no null check, then each member record that was loaded.
     */
    private void updateFrontScoreForFreeHoles(AbstractScoreBankFreeDetail scoreBankDetailFront, AbstractScoreBankDetailMemberParent sbDetailMember1Front,
                                    AbstractScoreBankDetailMemberParent sbDetailMember2Front, AbstractScoreBankDetailMemberParent sbDetailMember3Front) {
        //Front
        DatabaseManager.update(mContext, scoreBankDetailFront);
        if (sbDetailMember1Front != null) {
            DatabaseManager.update(mContext, sbDetailMember1Front);
        }
        if (sbDetailMember2Front != null) {
            DatabaseManager.update(mContext, sbDetailMember2Front);
        }
        if (sbDetailMember3Front != null) {
            DatabaseManager.update(mContext, sbDetailMember3Front);
        }
    }

    /**
     * Back records are written only when the back detail was loaded, and each member record only
     * when it is present.
     */
    private void updateBackScoreForFreeHoles(AbstractScoreBankFreeDetail scoreBankDetailBack, AbstractScoreBankDetailMemberParent sbDetailMember1Back,
                                   AbstractScoreBankDetailMemberParent sbDetailMember2Back, AbstractScoreBankDetailMemberParent sbDetailMember3Back) {
        //Back
        if (scoreBankDetailBack != null) {
            DatabaseManager.update(mContext, scoreBankDetailBack);
            if (sbDetailMember1Back != null) {
                DatabaseManager.update(mContext, sbDetailMember1Back);
            }
            if (sbDetailMember2Back != null) {
                DatabaseManager.update(mContext, sbDetailMember2Back);
            }
            if (sbDetailMember3Back != null) {
                DatabaseManager.update(mContext, sbDetailMember3Back);
            }
        }
    }

    /**
     * Same gating as the back segment, applied to the sub-segment records.
     */
    private void updateSubScoreForFreeHoles(AbstractScoreBankFreeDetail scoreBankDetailSubFree, AbstractScoreBankDetailMemberParent sbDetailMember1SubFree,
                                  AbstractScoreBankDetailMemberParent sbDetailMember2SubFree, AbstractScoreBankDetailMemberParent sbDetailMember3SubFree) {
        //Sub
        if (scoreBankDetailSubFree != null) {
            DatabaseManager.update(mContext, scoreBankDetailSubFree);
            if (sbDetailMember1SubFree != null) {
                DatabaseManager.update(mContext, sbDetailMember1SubFree);
            }
            if (sbDetailMember2SubFree != null) {
                DatabaseManager.update(mContext, sbDetailMember2SubFree);
            }
            if (sbDetailMember3SubFree != null) {
                DatabaseManager.update(mContext, sbDetailMember3SubFree);
            }
        }
    }


    /**
     * Follows the same flow as the free path, but over AbstractScoreBankModel records keyed by
     * RoundType rather than an integer segment index, and it also updates fairway_flag for par-3
     * holes.
     */
    public void saveScoreHoles(List<List<ScoreInputEntity>> scoreInputEntities) {
        Log.i("gdo", "saveScoreHoles");
        // Same guard as the free path, checked against the normal score header; logs an error
        // before returning.
        if (AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, mScoreBankType) == null || scoreInputEntities == null || scoreInputEntities.size() == 0) {
            Log.e("gdo", "saveScoreHoles data is null");
            return;
        }

        // As in the free path, members are taken from the first hole of the first segment for all
        // segments, so that inner list must not be empty.
        ScoreInputEntity firstScore = scoreInputEntities.get(0).get(0);
        mScoreBankDetailFrontTemp = AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, RoundType.FRONT, mScoreBankType);
        Log.i("gdo", "getScoreBankDetail");
        if (firstScore.member1 != null) {
            mScoreMember1FrontTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 1, RoundType.FRONT, mScoreBankType);
        }
        if (firstScore.member2 != null) {
            mScoreMember2FrontTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 2, RoundType.FRONT, mScoreBankType);
        }
        if (firstScore.member3 != null) {
            mScoreMember3FrontTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 3, RoundType.FRONT, mScoreBankType);
        }
        // Back records load only for two or more segments; otherwise updateNormalBack finds a null
        // detail and writes nothing.
        if (scoreInputEntities.size() > 1) {//Check Back
            mScoreBankDetailBackTemp = AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, RoundType.BACK, mScoreBankType);
            if (firstScore.member1 != null) {
                mScoreMember1BackTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 1, RoundType.BACK, mScoreBankType);
            }
            if (firstScore.member2 != null) {
                mScoreMember2BackTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 2, RoundType.BACK, mScoreBankType);
            }
            if (firstScore.member3 != null) {
                mScoreMember3BackTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 3, RoundType.BACK, mScoreBankType);
            }
        }
        // A third segment triggers the sub lookups, which depend on a separate type-3 header.
        if (scoreInputEntities.size() > 2) {//Check Sub
            getScoreBankSub(firstScore);
        }
        // Assignment, then the three writes, then clearing, in that order: the writes persist the
        // objects the assignment changed, and clearing must come last.
        asignScoreDetail(scoreInputEntities);
        updateNormalFront();
        updateNormalBack();
        updateNormalSub();
        freeMemory();
    }

    /**
     * Unlike the front and back lookups, the header, detail and members here are looked up with
     * type 3 rather than mScoreBankType, and with RoundType.EXTRA.
     */
    private void getScoreBankSub(ScoreInputEntity firstScore) {
        mScoreBankSubTemp = AbstractScoreBankModel.getScoreBank(localIdOrScoreNo, 3);
        // Without the type-3 header the sub detail and members stay null, so the extra segment's
        // input is assigned to null records and updateNormalSub skips the write.
        if (mScoreBankSubTemp != null) {
            mScoreBankDetailSubTemp = AbstractScoreBankModel.getScoreBankDetail(localIdOrScoreNo, RoundType.EXTRA, 3);
            if (firstScore.member1 != null) {
                mScoreMember1SubTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 1, RoundType.EXTRA, 3);
            }
            if (firstScore.member2 != null) {
                mScoreMember2SubTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 2, RoundType.EXTRA, 3);
            }
            if (firstScore.member3 != null) {
                mScoreMember3SubTemp = AbstractScoreBankModel.getScoreBankDetailMember(localIdOrScoreNo, 3, RoundType.EXTRA, 3);
            }
        }
    }

    /**
     * Fills the normal-path records hole by hole, padding each segment to nine holes with empty
     * entities as the free path does, and matching segment positions against RoundType ordinals.
     */
    private void asignScoreDetail(List<List<ScoreInputEntity>> scoreInputEntities) {
        Log.i("gdo", "asignScoreDetail");
        for (int i = 0; i < scoreInputEntities.size(); i++) {
            List<ScoreInputEntity> input = scoreInputEntities.get(i);
            if (i == RoundType.FRONT.ordinal()) {
                for (int j = 0; j < 9; j++) {
                    ScoreInputEntity entityScore = j < input.size() ? input.get(j) : ScoreInputEntity.createEmptyEntity();
                    // For a par-3 entry the flag is passed to updateDetailWithValue with the
                    // zero-based position j and the value 2, and replaced by its result; scores
                    // use the one-based j + 1. For example, a par-3 third hole gives flag position
                    // 2 and score hole 3.
                    if (entityScore.par == 3) {
                        mScoreBankDetailFrontTemp.fairway_flag = Utilities.getInstance()
                                .updateDetailWithValue(mScoreBankDetailFrontTemp.fairway_flag, j, 2);
                    }

                    registerUserAndFellowStrokes(mScoreBankDetailFrontTemp, mScoreMember1FrontTemp, mScoreMember2FrontTemp,
                            mScoreMember3FrontTemp, j + 1, entityScore);
                }
            } else if (i == RoundType.BACK.ordinal()) {
                for (int j = 0; j < 9; j++) {
                    ScoreInputEntity entityScore = j < input.size() ? input.get(j) : ScoreInputEntity.createEmptyEntity();
                    // The null check covers a back detail that the model lookup did not return;
                    // the hole values are still handed to registerUserAndFellowStrokes.
                    if (entityScore.par == 3 && mScoreBankDetailBackTemp != null) {
                        mScoreBankDetailBackTemp.fairway_flag = Utilities.getInstance()
                                .updateDetailWithValue(mScoreBankDetailBackTemp.fairway_flag, j, 2);
                    }
                    registerUserAndFellowStrokes(mScoreBankDetailBackTemp, mScoreMember1BackTemp, mScoreMember2BackTemp,
                            mScoreMember3BackTemp, j + 1, entityScore);
                }
            } else if (i == RoundType.EXTRA.ordinal()) {
                for (int j = 0; j < 9; j++) {
                    ScoreInputEntity entityScore = j < input.size() ? input.get(j) : ScoreInputEntity.createEmptyEntity();
                    // The sub detail can be null even with an extra segment entered, when the
                    // type-3 header lookup found nothing.
                    if (entityScore.par == 3 && mScoreBankDetailSubTemp != null) {
                        mScoreBankDetailSubTemp.fairway_flag = Utilities.getInstance()
                                .updateDetailWithValue(mScoreBankDetailSubTemp.fairway_flag, j, 2);
                    }
                    registerUserAndFellowStrokes(mScoreBankDetailSubTemp, mScoreMember1SubTemp, mScoreMember2SubTemp,
                            mScoreMember3SubTemp, j + 1, entityScore);
                }
            }
        }
    }

    /**
     * Writes one hole's userScore and userPat into the user detail and memberScore slots 1 to 3
     * into the three member records, all at the one-based hole number; shared by all three
     * segments of the normal path.
     */
    private void registerUserAndFellowStrokes(AbstractScoreBankDetail userScoreBankDetail,
                                              AbstractScoreBankDetailMemberParent firstFellowScoreDetail,
                                              AbstractScoreBankDetailMemberParent secondFellowScoreDetail,
                                              AbstractScoreBankDetailMemberParent thirdFellowScoreDetail,
                                              int holeNumber,
                                              ScoreInputEntity entity) {
        PlayScoreUtils.asignUserScoreWithIndex(userScoreBankDetail, holeNumber, entity.userScore);
        PlayScoreUtils.asignUserPatWithIndex(userScoreBankDetail, holeNumber, entity.userPat);
        PlayScoreUtils.asignMemberScoreWithIndex(firstFellowScoreDetail, holeNumber, entity.memberScore[1]);
        PlayScoreUtils.asignMemberScoreWithIndex(secondFellowScoreDetail, holeNumber, entity.memberScore[2]);
        PlayScoreUtils.asignMemberScoreWithIndex(thirdFellowScoreDetail, holeNumber, entity.memberScore[3]);
    }

    /**
     * The front detail is written without a null check, unlike back and sub; members are written
     * only when loaded.
     */
    private void updateNormalFront() {
        DatabaseManager.update(mContext, mScoreBankDetailFrontTemp);
        if (mScoreMember1FrontTemp != null) {
            DatabaseManager.update(mContext, mScoreMember1FrontTemp);
        }
        if (mScoreMember2FrontTemp != null) {
            DatabaseManager.update(mContext, mScoreMember2FrontTemp);
        }
        if (mScoreMember3FrontTemp != null) {
            DatabaseManager.update(mContext, mScoreMember3FrontTemp);
        }
    }

    /**
     * Writes back records only when the back detail was loaded, and each member record only when
     * present.
     */
    private void updateNormalBack() {
        if (mScoreBankDetailBackTemp != null) {
            DatabaseManager.update(mContext, mScoreBankDetailBackTemp);
            if (mScoreMember1BackTemp != null) {
                DatabaseManager.update(mContext, mScoreMember1BackTemp);
            }
            if (mScoreMember2BackTemp != null) {
                DatabaseManager.update(mContext, mScoreMember2BackTemp);
            }
            if (mScoreMember3BackTemp != null) {
                DatabaseManager.update(mContext, mScoreMember3BackTemp);
            }
        }
    }

    /**
     * Writes sub records only when the type-3 sub detail was loaded, and each member record only
     * when present.
     */
    private void updateNormalSub() {
        if (mScoreBankDetailSubTemp != null) {
            DatabaseManager.update(mContext, mScoreBankDetailSubTemp);
            if (mScoreMember1SubTemp != null) {
                DatabaseManager.update(mContext, mScoreMember1SubTemp);
            }
            if (mScoreMember2SubTemp != null) {
                DatabaseManager.update(mContext, mScoreMember2SubTemp);
            }
            if (mScoreMember3SubTemp != null) {
                DatabaseManager.update(mContext, mScoreMember3SubTemp);
            }
        }
    }

}
