/*
 * Static helpers that write score edits to the local database through DatabaseManager. resetScore
 * loads the score-bank lists for process types 0 and 1 and the free lists for types 4 and 5,
 * clears their sync and member fields, saves each record, and then resets competition history. The
 * flag-update methods change one indexed position in a stored string and write the record straight
 * back. countScores adds up counts from four tables. The analysis methods copy a
 * ScoreAnalysisModel into a ScoreBankAnalysis row, either inserting it or updating it by id.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreAnalysisModel;
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel;
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

/**
 * スコア共通処理クラス
 *
 */
public final class ScoreCommonModel {
    /**
     * スコアバンク Top
     */
    public static final int COUNT_FOR_TOP = 0;
    /**
     * スコアバンク score_list
     */
    private static final int COUNT_FOR_SCORE_LIST = 1;

    /**
     * Codes 1 to 4 can be seen by the rest of the package; NOTHING_CHANGE (0) below is private and
     * is the default that generateOwnerPriority puts in every slot.
     */
    static final int DELETE_OLD_CREATE_NEW = 1;
    static final int CREATE_NEW_ONLY = 2;
    static final int DELETE_OLD_ONLY = 3;
    static final int UPDATE_ROUND_DATE = 4;
    private static final int NOTHING_CHANGE = 0;

    /**
     * スコア・スコアバンクリセット
     *
     * @param context  context
     */
    public static void resetScore(Context context) {
        // A null context returns before anything is loaded, so none of the four lists and no
        // competition history are reset.
        if (context == null) {
            return;
        }
        // The process-type codes line up with the tables used in countScores: 0 with ScoreBank, 1
        // with ScoreBankTemp, 4 with ScoreBankFree and 5 with ScoreBankFreeTemp.
        ArrayList<AbstractScoreBank> listScoreRet = AbstractScoreBankModel.getScoreBankList(context, 0);
        if (listScoreRet != null && listScoreRet.size() > 0) {

            for (AbstractScoreBank item : listScoreRet) {
                // Each record gets its own transaction, so if a later record throws, the records
                // already reset stay reset and the rest of this method is skipped.
                resetScoreBank(item);
            }
        }

        // The list variable is reused for the temp records; a null or empty list is skipped
        // without error.
        listScoreRet = AbstractScoreBankModel.getScoreBankList(context, 1);
        if (listScoreRet != null && listScoreRet.size() > 0) {
            for (AbstractScoreBank item : listScoreRet) {
                resetScoreBank(item);
            }
        }

        // Free records are reset one at a time with no transaction, and their friend-member rows
        // are left alone.
        ArrayList<AbstractScoreBankFree> listScoreRetFree =
                ScoreBankFreeModel.getScoreBankFreeList(context, 4);
        if (listScoreRetFree != null && listScoreRetFree.size() > 0) {
            for (AbstractScoreBankFree itemFree : listScoreRetFree) {
                resetScoreBankFree(itemFree);
            }
        }

        listScoreRetFree = ScoreBankFreeModel.getScoreBankFreeList(context, 5);
        if (listScoreRetFree != null && listScoreRetFree.size() > 0) {
            for (AbstractScoreBankFree temp : listScoreRetFree) {
                resetScoreBankFree(temp);
            }
        }

        // Competition history is reset only after all four lists finish without an exception,
        // because any RuntimeException thrown above leaves the method before this line.
        CompeUtils.getInstance().resetAllCompeHistory(context);
    }

    /**
     * Clears the competition, sync and member identifiers of one score-bank record, then deletes
     * its friend-member rows by local_id, inside one DataBaseTransactionManager call; a failure is
     * reported by throwing from the lambda.
     */
    private static void resetScoreBank(AbstractScoreBank item) {
        if (item == null) {
            return;
        }
        // The data model is created outside the lambda and captured by it, so both the update and
        // the delete use the same instance within the transaction.
        final ScoreFriendMemberDataModel model = new ScoreFriendMemberDataModel();
        final AbstractScoreBank scoreBank = item;

        // id系のクリアと同伴者レコードの削除を1トランザクションで行う
        DataBaseTransactionManager.execute(ScoreApplication.getInstance(), executor -> {
            // The fields are changed on the caller's object before the update runs, so the
            // in-memory record stays cleared even if the transaction later fails.
            scoreBank.compe_code = null;
            scoreBank.compe_owner = null;
            scoreBank.modify_datetime = 0;
            scoreBank.modify_flag = 0;
            scoreBank.round_date_sync = 0;
            scoreBank.member0_id = null;
            scoreBank.member1_id = null;
            scoreBank.member2_id = null;
            scoreBank.member3_id = null;
            scoreBank.member1_email = null;
            scoreBank.member2_email = null;
            scoreBank.member3_email = null;
            scoreBank.score_id = 0;
            // Only -1 counts as a failure; any other result, including 0 affected rows, goes on to
            // the delete step.
            int effcts = DatabaseManager.update(ScoreApplication.getInstance(), scoreBank);
            if (effcts == -1)
                throw new RuntimeException("AbstractScoreBankレコードのid系クリア処理に失敗しました");

            // Temp records delete from the temp friend-member table and regular records from the
            // regular one; a subtype that is neither deletes nothing and still returns normally.
            if (scoreBank instanceof ScoreBankTemp) {

                int code = model.deleteFriendMemberTempForJava(scoreBank.local_id);
                if (code == -1)
                    throw new RuntimeException("ScoreFriendMemberテーブルレコードの削除に失敗しました。");

            } else if (scoreBank instanceof ScoreBank) {
                int code = model.deleteFriendMember(scoreBank.local_id);
                if (code == -1)
                    throw new RuntimeException("ScoreFriendMemberTempテーブルレコードの削除に失敗しました。");

            }
            // The transaction result is not read by the caller, so null is returned.
            return null;
        });
    }

    /**
     * The free variant clears score_no_server instead of compe_code, compe_owner and score_id, and
     * it deletes no friend-member rows.
     */
    private static void resetScoreBankFree(AbstractScoreBankFree freeItem) {
        if (freeItem == null) {
            return;
        }
        // The fields are cleared on the passed object first; if the update fails, the object still
        // holds the cleared values.
        freeItem.score_no_server = 0;
        freeItem.modify_datetime = 0;
        freeItem.modify_flag = 0;
        freeItem.round_date_sync = 0;
        freeItem.member0_id = null;
        freeItem.member1_id = null;
        freeItem.member2_id = null;
        freeItem.member3_id = null;
        freeItem.member1_email = null;
        freeItem.member2_email = null;
        freeItem.member3_email = null;

        // The exception leaves resetScore, so the free records after this one and the
        // competition-history reset are not processed.
        int effcts = DatabaseManager.update(ScoreApplication.getInstance(), freeItem);
        if (effcts == -1)
            throw new RuntimeException("AbstractScoreBankFreeレコードのid系クリア処理に失敗しました");
    }

    /**
     * スコアアナリシス DB登録
     *
     * @param mContext      mContext
     * @param mAnalysisInfo mAnalysisInfo
     */
    public static void createScoreAnalysis(Context mContext, ScoreAnalysisModel mAnalysisInfo) {
        // Both arguments are required; if either is null, nothing is inserted and the version
        // preference is left as it was.
        if (mContext == null || mAnalysisInfo == null) {
            return;
        }
        // Unlike updateScoreAnalysis, this copy sets user_id and leaves id unset, so the database
        // assigns the row identity on insert.
        ScoreBankAnalysis analysisInfo = new ScoreBankAnalysis();
        analysisInfo.gc_id = mAnalysisInfo.getGcId();
        analysisInfo.idx = mAnalysisInfo.getIdx();
        analysisInfo.user_id = mAnalysisInfo.getUserId();
        analysisInfo.round_date = mAnalysisInfo.getRoundDate();
        analysisInfo.total_score = mAnalysisInfo.getTotalScore();
        analysisInfo.total_pat = mAnalysisInfo.getTotalPat();
        analysisInfo.rate_birdie = mAnalysisInfo.getRateBirdie();
        analysisInfo.rate_par = mAnalysisInfo.getRatePar();
        analysisInfo.rate_bogey = mAnalysisInfo.getRateBogey();
        analysisInfo.rate_double_bogey = mAnalysisInfo.getRateDoubleBogey();
        analysisInfo.rate_triple_bogey = mAnalysisInfo.getRateTripleBogey();
        analysisInfo.rate_fairway = mAnalysisInfo.getRateFairway();
        analysisInfo.rate_fairway_left = mAnalysisInfo.getRateFairwayLeft();
        analysisInfo.rate_fairway_right = mAnalysisInfo.getRateFairwayRight();
        analysisInfo.rate_OB = mAnalysisInfo.getRateOb();
        analysisInfo.rate_penalty = mAnalysisInfo.getRatePenalty();
        analysisInfo.rate_bunker = mAnalysisInfo.getRateBunker();
        analysisInfo.rate_sandsave = mAnalysisInfo.getRateSandsave();
        analysisInfo.rate_par_on = mAnalysisInfo.getRateParOn();
        analysisInfo.rate_bogey_on = mAnalysisInfo.getRateBogeyOn();
        analysisInfo.modify_datetime = mAnalysisInfo.getModifyDatetime();
        analysisInfo.create_datetime = mAnalysisInfo.getCreateDatetime();
        analysisInfo.total_eagle = mAnalysisInfo.getTotalEagle();
        analysisInfo.total_birdie = mAnalysisInfo.getTotalBirdie();
        analysisInfo.total_par = mAnalysisInfo.getTotalPar();
        analysisInfo.total_bogey = mAnalysisInfo.getTotalBogey();
        analysisInfo.total_bogey_plus = mAnalysisInfo.getTotalBogeyPlus();
        analysisInfo.total_score_eagle = mAnalysisInfo.getTotalScoreEagle();
        analysisInfo.total_score_birdie = mAnalysisInfo.getTotalScoreBirdie();
        analysisInfo.total_score_par = mAnalysisInfo.getTotalScorePar();
        analysisInfo.total_score_bogey = mAnalysisInfo.getTotalScoreBogey();
        analysisInfo.total_score_bogey_plus = mAnalysisInfo.getTotalScoreBogeyPlus();
        analysisInfo.total_zero_pat = mAnalysisInfo.getTotalZeroPat();
        analysisInfo.total_one_pat = mAnalysisInfo.getTotalOnePat();
        analysisInfo.total_two_pat = mAnalysisInfo.getTotalTwoPat();
        analysisInfo.total_three_pat_plus = mAnalysisInfo.getTotalThreePatPlus();
        analysisInfo.calculated_flg = mAnalysisInfo.getCalculatedFlg();
        analysisInfo.local_id = mAnalysisInfo.getLocalId();

        // The insert result is not checked, so the version preference below is written even if the
        // insert did not store a row.
        DatabaseManager.insert(mContext, analysisInfo);

        // After each insert, the current app version code is stored as the score-analysis version
        // in shared preferences.
        AppSharedPreferences mAppSharedPreferences = new AppSharedPreferences();
        mAppSharedPreferences.setPREF_SCORE_ANALYSIS_VERSION(Utilities.getVersionCode());
    }

    /**
     * ユーザースコア機能
     *
     * @param context      context
     * @param scoreDetail  scoreDetail
     * @param itemIdx      itemIdx
     * @param inputUserSocre inputUserSocre
     */
    public static void updateUserScoreWithIndex(Context context, AbstractScoreBankDetailParent scoreDetail, int itemIdx, int inputUserSocre) {
        // There is no null check on context here, unlike updateMemberScoreWithIndex, so a null
        // context is passed straight to DatabaseManager.update.
        if (scoreDetail == null)
            return;

        // PlayScoreUtils writes the input score into the detail at itemIdx; the object is changed
        // in memory before it is saved, so the caller sees the new value whatever the update
        // returns.
        PlayScoreUtils.asignUserScoreWithIndex(scoreDetail, itemIdx, inputUserSocre);

        DatabaseManager.update(context, scoreDetail);
    }

    /**
     * ユーザーパット機能
     *
     * @param context     context
     * @param scoreDetail scoreDetail
     * @param itemIdx     itemIdx
     * @param inputPat    inputPat
     */
    public static void updateUserPatWithIndex(Context context, AbstractScoreBankDetailParent scoreDetail, int itemIdx, int inputPat) {
        if (scoreDetail == null)
            return;

        // Same as the score update, but for the putt count, and again context is not checked for
        // null.
        PlayScoreUtils.asignUserPatWithIndex(scoreDetail, itemIdx, inputPat);
        DatabaseManager.update(context, scoreDetail);
    }

    /**
     * メンバースコア更新機能
     *
     * @param context           context
     * @param memberScoreDetail memberScoreDetail
     * @param itemIdx           itemIdx
     * @param inputScore        inputScore
     */
    public static void updateMemberScoreWithIndex(Context context, AbstractScoreBankDetailMemberParent memberScoreDetail, int itemIdx, int inputScore) {
        // Both the member detail and the context must be non-null; otherwise the record is neither
        // changed nor saved.
        if (memberScoreDetail == null || context == null)
            return;
        PlayScoreUtils.asignMemberScoreWithIndex(memberScoreDetail, itemIdx, inputScore);

        DatabaseManager.update(context, memberScoreDetail);
    }

    /**
     * fairway機能
     *
     * @param mContext    context
     * @param scoreDetail scoreDetail
     * @param itemIdx     itemIdx
     * @param value       value
     */
    public static void updateFairwayWithIndex(Context mContext, AbstractScoreBankDetail scoreDetail, int itemIdx, int value) {
        if (mContext == null || scoreDetail == null)
            return;
        // A null fairway_flag string means there is nothing to edit, so the method returns without
        // writing anything.
        if (scoreDetail.fairway_flag == null)
            return;
        // Records of type AbstractScoreBankDetail are edited with updateDetailWithValue, while the
        // AbstractScoreFairWayParent overloads use updateFarWayWithIndex, so the two record kinds
        // go through different string-update helpers.
        scoreDetail.fairway_flag = Utilities.getInstance().updateDetailWithValue(scoreDetail.fairway_flag, itemIdx, value);
        DatabaseManager.update(mContext, scoreDetail);
    }

    /**
     * fairway機能
     *
     * @param mContext        context
     * @param scoreFairWayDetail scoreFairWayDetail
     * @param itemIdx         itemIdx
     * @param value           value
     */
    public static void updateFairwayWithIndex(Context mContext, AbstractScoreFairWayParent scoreFairWayDetail, int itemIdx, int value) {
        // This overload checks only the record, not the context, before it edits the string and
        // saves.
        if (scoreFairWayDetail == null)
            return;

        if (scoreFairWayDetail.fairway_flag == null)
            return;

        // The returned string replaces the stored flag string completely before the record is
        // saved.
        scoreFairWayDetail.fairway_flag = Utilities.getInstance().updateFarWayWithIndex(scoreFairWayDetail.fairway_flag, itemIdx, value);
        DatabaseManager.update(mContext, scoreFairWayDetail);

    }

    /**
     * BUNKERフラグ更新機能
     *
     * @param mContext           context
     * @param abstractScoreFairWayParent abstractScoreFairWayParent
     * @param itemIdx            itemIdx
     * @param value              value
     */
    public static void updateBunkerWithIndex(Context mContext, AbstractScoreFairWayParent abstractScoreFairWayParent, int itemIdx, int value) {
        if (mContext == null || abstractScoreFairWayParent == null)
            return;

        // A null bunker_flag leaves the record unchanged and unsaved, which matches the fairway
        // and OB overloads.
        if (abstractScoreFairWayParent.bunker_flag == null)
            return;

        abstractScoreFairWayParent.bunker_flag = Utilities.getInstance().updateFarWayWithIndex(abstractScoreFairWayParent.bunker_flag, itemIdx, value);
        DatabaseManager.update(mContext, abstractScoreFairWayParent);
    }

    /**
     * BUNKERフラグ更新機能
     *
     * @param mContext         context
     * @param scoreBankDetail  scoreBankDetail
     * @param itemIdx          itemIdx
     * @param value            value
     */
    public static void updateBunkerWithIndex(Context mContext, AbstractScoreBankDetail scoreBankDetail, int itemIdx, int value) {
        if (mContext == null || scoreBankDetail == null)
            return;

        if (scoreBankDetail.bunker_flag == null)
            return;

        // For detail records, the bunker flag goes through updateDetailWithValue, the same helper
        // used by the fairway, OB and penalty detail overloads.
        scoreBankDetail.bunker_flag = Utilities.getInstance().updateDetailWithValue(scoreBankDetail.bunker_flag, itemIdx, value);
        DatabaseManager.update(mContext, scoreBankDetail);
    }

    /**
     * ＯＢフラグ更新機能
     *
     * @param mContext         context
     * @param scoreBankDetail  scoreBankDetail
     * @param itemIdx          itemIdx
     * @param value            value
     */
    public static void updateOBWithIndex(Context mContext, AbstractScoreBankDetail scoreBankDetail, int itemIdx, int value) {
        if (mContext == null || scoreBankDetail == null)
            return;

        if (scoreBankDetail.OB_flag == null)
            return;

        // The OB flag string is rebuilt at itemIdx and the whole record is then updated.
        scoreBankDetail.OB_flag = Utilities.getInstance().updateDetailWithValue(scoreBankDetail.OB_flag, itemIdx, value);
        DatabaseManager.update(mContext, scoreBankDetail);
    }

    /**
     * ＯＢフラグ更新機能
     *
     * @param mContext           context
     * @param abstractScoreFairWayParent abstractScoreFairWayParent
     * @param itemIdx            itemIdx
     * @param value              value
     */
    public static void updateOBWithIndex(Context mContext, AbstractScoreFairWayParent abstractScoreFairWayParent, int itemIdx, int value) {

        // The null checks are split into three early returns, but the conditions are the same as
        // in the other fair-way overloads: context, record and flag string.
        if (mContext == null)
            return;

        if (abstractScoreFairWayParent == null)
            return;
        if (abstractScoreFairWayParent.OB_flag == null)
            return;

        abstractScoreFairWayParent.OB_flag = Utilities.getInstance().updateFarWayWithIndex(abstractScoreFairWayParent.OB_flag, itemIdx, value);
        DatabaseManager.update(mContext, abstractScoreFairWayParent);
    }

    /**
     * ＰＥＮＡＬＴＹフラグ更新機能
     *
     * @param mContext         context
     * @param scoreBankDetail  scoreBankDetail
     * @param itemIdx          itemIdx
     * @param value            value
     */
    public static void updatePenaltyWithIndex(Context mContext, AbstractScoreBankDetail scoreBankDetail, int itemIdx, int value) {

        if (mContext == null || scoreBankDetail == null)
            return;

        if (scoreBankDetail.penalty_flag == null)
            return;

        // Penalty detail updates follow the same steps: replace the string at the index, then save
        // the whole record.
        scoreBankDetail.penalty_flag = Utilities.getInstance().updateDetailWithValue(scoreBankDetail.penalty_flag, itemIdx, value);
        DatabaseManager.update(mContext, scoreBankDetail);
    }

    /**
     * ＰＥＮＡＬＴＹフラグ更新機能
     *
     * @param mContext           context
     * @param abstractScoreFairWayParent abstractScoreFairWayParent
     * @param itemIdx            itemIdx
     * @param value              value
     */
    public static void updatePenaltyWithIndex(Context mContext, AbstractScoreFairWayParent abstractScoreFairWayParent, int itemIdx, int value) {

        if (mContext == null || abstractScoreFairWayParent == null)
            return;

        if (abstractScoreFairWayParent.penalty_flag == null)
            return;

        abstractScoreFairWayParent.penalty_flag = Utilities.getInstance().updateFarWayWithIndex(abstractScoreFairWayParent.penalty_flag, itemIdx, value);
        DatabaseManager.update(mContext, abstractScoreFairWayParent);
    }

    /**
     * ＣＬＵＢフラグ更新機能
     *
     * @param mContext           context
     * @param abstractScoreFairWayParent abstractScoreFairWayParent
     * @param itemIdx            itemIdx
     * @param value              value
     */
    public static void updateClubItemWithIndex(Context mContext, AbstractScoreFairWayParent abstractScoreFairWayParent, int itemIdx, int value) {
        if (mContext == null || abstractScoreFairWayParent == null)
            return;

        // The club value is kept in fairway_data, not in a separate field, so this method and any
        // other reader of fairway_data share the same string.
        if (abstractScoreFairWayParent.fairway_data == null)
            return;

        // updateFarWayWithIndex is applied to fairway_data just as it is to the flag strings, so
        // the club selection uses the same indexed format.
        abstractScoreFairWayParent.fairway_data = Utilities.getInstance().updateFarWayWithIndex(abstractScoreFairWayParent.fairway_data, itemIdx, value);
        DatabaseManager.update(mContext, abstractScoreFairWayParent);
    }

    /**
     * スコア件数を数える
     *
     * @param mContext          context
     * @param gcId              gcId（0の場合は全件）
     * @param durationNumber    durationNumber
     * @param countForTopOrList countForTopOrList
     * @return スコア件数
     */
    public static int countScores(Context mContext, int gcId, int durationNumber, int countForTopOrList) {

        // Counts start at zero, so tables that are not queried add nothing to the total.
        int normalCount = 0;
        int tempCount = 0;
        int freeCount = 0;
        int freeTempCount = 0;

        // When gcId is 0, all four tables are counted, each with its process-type code; otherwise
        // only ScoreBank and ScoreBankTemp are counted by gcId, and the free counts stay 0.
        if (gcId == 0) {
            normalCount = ScoreListModel.getInstance().getCountScoreBank(mContext, ScoreBank.TABLE_NAME, durationNumber, 0);
            tempCount = ScoreListModel.getInstance().getCountScoreBank(mContext, ScoreBankTemp.TABLE_NAME, durationNumber, 1);
            freeCount = ScoreListModel.getInstance().getCountScoreBank(mContext, ScoreBankFree.TABLE_NAME, durationNumber, 4);
            freeTempCount = ScoreListModel.getInstance().getCountScoreBank(mContext, ScoreBankFreeTemp.TABLE_NAME, durationNumber, 5);
        } else {
            normalCount = ScoreListModel.getInstance().getCountScoreBankByGcId(mContext, ScoreBank.TABLE_NAME, gcId, durationNumber);
            tempCount = ScoreListModel.getInstance().getCountScoreBankByGcId(mContext, ScoreBankTemp.TABLE_NAME, gcId, durationNumber);
        }

        // Any value other than COUNT_FOR_SCORE_LIST (1), including COUNT_FOR_TOP (0), takes the
        // top path. For example, with counts normal 3, temp 2, free 4 and free-temp 1, the list
        // path returns 10 and the top path returns 7; with a non-zero gcId the same normal and
        // temp counts give 5 and 3.
        if (countForTopOrList == COUNT_FOR_SCORE_LIST) {
            return normalCount + tempCount + freeCount + freeTempCount;
        } else {
            return normalCount + freeCount;
        }
    }

    /**
     * owner_priority更新処理
     *
     * @param mContext          context
     * @param scoreProcessType  scoreProcessType
     * @param localId           localId
     * @param ownerPriorityType ownerPriorityType
     */
    public void setOwnerPriority(Context mContext, int scoreProcessType, String localId, String ownerPriorityType) {
        // This is an instance method, unlike most of this class; a null context returns before any
        // lookup.
        if (mContext == null)
            return;

        // Codes 0 and 1 are loaded through AbstractScoreBankModel and codes 4 and 5 through
        // ScoreBankFreeModel; any other code returns with no change.
        switch (scoreProcessType) {
            case 0:
            case 1:
                AbstractScoreBank abstractScore = AbstractScoreBankModel.getScoreBank(localId, scoreProcessType);

                // If no record matches localId, nothing is written and no error is reported.
                if (abstractScore != null) {
                    abstractScore.owner_priority = ownerPriorityType;
                    DatabaseManager.update(mContext, abstractScore);
                }

                break;
            case 4:
            case 5:
                // The free branch has no break and falls into default, which just returns, so the
                // effect is the same as breaking.
                AbstractScoreBankFree abstractScoreFree = ScoreBankFreeModel.getScoreBankFree(localId, scoreProcessType);
                if (abstractScoreFree != null) {
                    abstractScoreFree.owner_priority = ownerPriorityType;
                    DatabaseManager.update(mContext, abstractScoreFree);
                }
            default:
                return;
        }
    }

    /**
     * 文字列解析処理
     *
     * @param ownerPriorityStringInput ownerPriorityStringInput
     * @return int[]
     */
    public int[] generateOwnerPriority(String ownerPriorityStringInput) {
        // Returns four slots, each filled from one character of the input string, and every slot
        // starts as NOTHING_CHANGE (0).
        int[] ownerPriorityArr = new int[4];
        ownerPriorityArr[0] = NOTHING_CHANGE;
        ownerPriorityArr[1] = NOTHING_CHANGE;
        ownerPriorityArr[2] = NOTHING_CHANGE;
        ownerPriorityArr[3] = NOTHING_CHANGE;


        // A null input returns all zeros; an empty string gives the same result because the loop
        // never runs.
        if (ownerPriorityStringInput == null)
            return ownerPriorityArr;

        // Each character is parsed on its own and stored at its own position. For example, "1203"
        // gives [1,2,0,3], and "12" gives [1,2,0,0] because the unreached slots keep 0.
        for (int i = 0; i < ownerPriorityStringInput.length(); i++) {
            char c = ownerPriorityStringInput.charAt(i);
            int getFromStr = Utilities.getInstance().tryParseInt("" + c);

            ownerPriorityArr[i] = getFromStr;
        }

        return ownerPriorityArr;
    }

    /**
     * アナリシスを更新します
     *
     * @param mContext      mContext
     * @param id            id
     * @param mAnalysisInfo mAnalysisInfo
     */
    public static void updateScoreAnalysis(Context mContext, long id, ScoreAnalysisModel mAnalysisInfo) {
        // There are no null checks here; setting id makes the update target the existing row, and
        // user_id is not copied, unlike createScoreAnalysis.
        ScoreBankAnalysis analysisInfo = new ScoreBankAnalysis();
        analysisInfo.id = id;
        analysisInfo.gc_id = mAnalysisInfo.getGcId();
        analysisInfo.idx = mAnalysisInfo.getIdx();
        analysisInfo.round_date = mAnalysisInfo.getRoundDate();
        analysisInfo.total_score = mAnalysisInfo.getTotalScore();
        analysisInfo.total_pat = mAnalysisInfo.getTotalPat();
        analysisInfo.rate_birdie = mAnalysisInfo.getRateBirdie();
        analysisInfo.rate_par = mAnalysisInfo.getRatePar();
        analysisInfo.rate_bogey = mAnalysisInfo.getRateBogey();
        analysisInfo.rate_double_bogey = mAnalysisInfo.getRateDoubleBogey();
        analysisInfo.rate_triple_bogey = mAnalysisInfo.getRateTripleBogey();
        analysisInfo.rate_fairway = mAnalysisInfo.getRateFairway();
        analysisInfo.rate_fairway_left = mAnalysisInfo.getRateFairwayLeft();
        analysisInfo.rate_fairway_right = mAnalysisInfo.getRateFairwayRight();
        analysisInfo.rate_OB = mAnalysisInfo.getRateOb();
        analysisInfo.rate_penalty = mAnalysisInfo.getRatePenalty();
        analysisInfo.rate_bunker = mAnalysisInfo.getRateBunker();
        analysisInfo.rate_sandsave = mAnalysisInfo.getRateSandsave();
        analysisInfo.rate_par_on = mAnalysisInfo.getRateParOn();
        analysisInfo.rate_bogey_on = mAnalysisInfo.getRateBogeyOn();
        analysisInfo.modify_datetime = mAnalysisInfo.getModifyDatetime();
        analysisInfo.create_datetime = mAnalysisInfo.getCreateDatetime();
        analysisInfo.total_eagle = mAnalysisInfo.getTotalEagle();
        analysisInfo.total_birdie = mAnalysisInfo.getTotalBirdie();
        analysisInfo.total_par = mAnalysisInfo.getTotalPar();
        analysisInfo.total_bogey = mAnalysisInfo.getTotalBogey();
        analysisInfo.total_bogey_plus = mAnalysisInfo.getTotalBogeyPlus();
        analysisInfo.total_score_eagle = mAnalysisInfo.getTotalScoreEagle();
        analysisInfo.total_score_birdie = mAnalysisInfo.getTotalScoreBirdie();
        analysisInfo.total_score_par = mAnalysisInfo.getTotalScorePar();
        analysisInfo.total_score_bogey = mAnalysisInfo.getTotalScoreBogey();
        analysisInfo.total_score_bogey_plus = mAnalysisInfo.getTotalScoreBogeyPlus();
        analysisInfo.total_zero_pat = mAnalysisInfo.getTotalZeroPat();
        analysisInfo.total_one_pat = mAnalysisInfo.getTotalOnePat();
        analysisInfo.total_two_pat = mAnalysisInfo.getTotalTwoPat();
        analysisInfo.total_three_pat_plus = mAnalysisInfo.getTotalThreePatPlus();
        analysisInfo.calculated_flg = mAnalysisInfo.getCalculatedFlg();
        analysisInfo.local_id = mAnalysisInfo.getLocalId();

        // The update result is not checked, and unlike the insert path, the score-analysis version
        // preference is not written here.
        DatabaseManager.update(mContext, analysisInfo);
    }
}
