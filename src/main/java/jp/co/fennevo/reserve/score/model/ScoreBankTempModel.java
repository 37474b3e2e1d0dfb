/*
 * Copies a whole score record from one numeric type to another, and deletes a record of a given
 * type together with its dependent rows. createScoreBankTemp builds the destination header and
 * copies the FRONT and BACK detail and fairway rows. It also copies each named member's FRONT and
 * BACK rows and the paired extra-round sub record, then inserts the header last.
 * deleteScoreBankByType removes the details, member rows and paired sub record before the header.
 * Type 1 is paired with sub type 3, and any other type with sub type 2.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.tracking.ScoreDeleteConfirmException;

public class ScoreBankTempModel {
    private static final int FLAG_ON = 1;

    protected ScoreBankTempModel() {
    }

    /**
     * Passes the record straight to DatabaseManager.update and returns its result unchanged;
     * detail and member rows are not touched.
     */
    public static long updateScoreBankTemp(Context context, AbstractScoreBank scoreBank) {
        return DatabaseManager.update(context, scoreBank);
    }

    /**
     * Returns null when context is null; otherwise it returns the in-memory header object that was
     * inserted.
     */
    public static AbstractScoreBankParent createScoreBankTemp(Context context, AbstractScoreBank scoreBank, int desType, int srcType) {
        Log.i("gdo", "createScoreBankTemp");
        if (context == null) {
            return null;
        }

        AbstractScoreBank scoreBankTemp =
                AbstractScoreBankModel.getScoreBankFromScoreBank(scoreBank, desType);
        // The front/back course and in/out fields and owner priority are assigned explicitly from
        // the source. round_date_master takes the source's round_date rather than its
        // round_date_master.
        scoreBankTemp.front_course_id_no = scoreBank.front_course_id_no;
        scoreBankTemp.front_inout_type = scoreBank.front_inout_type;
        scoreBankTemp.back_course_id_no = scoreBank.back_course_id_no;
        scoreBankTemp.back_inout_type = scoreBank.back_inout_type;
        scoreBankTemp.round_date_master = scoreBank.round_date;
        scoreBankTemp.owner_priority = scoreBank.owner_priority;

        // Child rows are read under srcType by scoreBank.local_id and written under desType.
        createScoreDetail(context, scoreBank, desType, srcType);

        if (scoreBank.member1 != null && !scoreBank.member1.equalsIgnoreCase("")) {
            createMemberById(context, scoreBank, 1, desType, srcType);
        }

        if (scoreBank.member2 != null && !scoreBank.member2.equalsIgnoreCase("")) {
            createMemberById(context, scoreBank, 2, desType, srcType);
        }

        if (scoreBank.member3 != null && !scoreBank.member3.equalsIgnoreCase("")) {
            createMemberById(context, scoreBank, 3, desType, srcType);
        }

        // Which sub record gets copied depends on the destination type. For desType 1, the type-2
        // sub is copied into type 3; for any other desType, the type-3 sub is copied into type 2.
        // For example, desType 2 with srcType 1 looks up getScoreBank(local_id, 3) and, if found,
        // writes it as type 2. Nothing is copied when the lookup returns null.
        if (desType == 1) {
            AbstractScoreBank ScoreBankSubTempFromGDO =
                    AbstractScoreBankModel.getScoreBank(scoreBank.local_id, 2);
            if (ScoreBankSubTempFromGDO != null) {
                ScoreBankSubTempModel.createScoreBankSubFromSub(context, ScoreBankSubTempFromGDO, 3, 2);
            }
        } else {
            AbstractScoreBank ScoreBankSubTempFromExtra =
                    AbstractScoreBankModel.getScoreBank(scoreBank.local_id, 3);
            if (ScoreBankSubTempFromExtra != null) {
                ScoreBankSubTempModel.createScoreBankSubFromSub(context, ScoreBankSubTempFromExtra, 2, 3);
            }
        }

        // The header is inserted only after all its child rows and the sub record, and the insert
        // result is discarded.
        DatabaseManager.insert(context, scoreBankTemp);
        return scoreBankTemp;
    }

    /**
     * The two halves are handled separately, so a missing FRONT detail still lets the BACK detail
     * be copied, and vice versa. Each detail is paired with the fairway row of the same half.
     */
    private static void createScoreDetail(Context context, AbstractScoreBank scorebank, int desType, int srcType) {
        if (context == null) {
            return;
        }

        AbstractScoreBankDetail scorebankDetailOut =
                AbstractScoreBankModel.getScoreBankDetail(scorebank.local_id, RoundType.FRONT, srcType);
        if (scorebankDetailOut != null) {
            AbstractScoreFairWay scoreFairWay =
                    AbstractScoreBankModel.getScoreFairWay(scorebank.local_id, RoundType.FRONT, srcType);
            scorebankDetailOut.fairway_flag = Utilities.getInstance().getFairwayStr(scoreFairWay.fairway_flag);

            AbstractScoreBankModel.createScoreBankDetail(context, scorebankDetailOut, desType);
            AbstractScoreBankModel.createScoreFairway(context, scoreFairWay, desType);
        }

        AbstractScoreBankDetail scorebankDetailIn =
                AbstractScoreBankModel.getScoreBankDetail(scorebank.local_id, RoundType.BACK, srcType);
        if (scorebankDetailIn != null) {
            AbstractScoreFairWay scoreFairWay =
                    AbstractScoreBankModel.getScoreFairWay(scorebank.local_id, RoundType.BACK, srcType);
            scorebankDetailIn.fairway_flag = Utilities.getInstance().getFairwayStr(scoreFairWay.fairway_flag);

            AbstractScoreBankModel.createScoreBankDetail(context, scorebankDetailIn, desType);
            AbstractScoreBankModel.createScoreFairway(context, scoreFairWay, desType);
        }
    }

    /**
     * FRONT and BACK member rows are copied independently, and a half with no source row is
     * skipped.
     */
    private static void createMemberById(Context context, AbstractScoreBank scoreBank, int member_id, int desType, int srcType) {
        if (context == null) {
            return;
        }

        AbstractScoreBankDetailMember scorebankDetailMemberOut =
                AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id, member_id, RoundType.FRONT, srcType);
        if (scorebankDetailMemberOut != null) {
            AbstractScoreBankModel.createScoreBankDetailMember(context, scorebankDetailMemberOut, RoundType.FRONT, desType);
        }

        AbstractScoreBankDetailMember scorebankDetailMemberIn =
                AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id, member_id, RoundType.BACK, srcType);
        if (scorebankDetailMemberIn != null) {
            AbstractScoreBankModel.createScoreBankDetailMember(context, scorebankDetailMemberIn, RoundType.BACK, desType);
        }
    }

    /**
     * Returns -1 when no record of this type exists for localId, otherwise 0 after deleting. The
     * return values of the individual deletes are ignored.
     */
    public static long deleteScoreBankByType(String localId, int type) {
        AbstractScoreBank scoreBank = AbstractScoreBankModel.getScoreBank(localId, type);
        if (scoreBank != null) {
            AbstractScoreBankModel.deleteScoreBankDetail(localId, RoundType.FRONT, type);
            AbstractScoreBankModel.deleteScoreBankDetail(localId, RoundType.BACK, type);
            // All three member slots are deleted for both halves without checking which members
            // were set.
            AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId, 1, RoundType.FRONT, type);
            AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId, 1, RoundType.BACK, type);
            AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId, 2, RoundType.FRONT, type);
            AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId, 2, RoundType.BACK, type);
            AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId, 3, RoundType.FRONT, type);
            AbstractScoreBankModel.deleteScoreBankDetailMemberById(localId, 3, RoundType.BACK, type);

            // The sub pairing matches createScoreBankTemp: type 1 removes sub type 3, and any
            // other type removes sub type 2.
            if (type == 1) {
                AbstractScoreBankModel.deleteScoreBankSub(localId, 3);
            } else {
                AbstractScoreBankModel.deleteScoreBankSub(localId, 2);
            }

            // The header is deleted through the application instance because no Context is passed
            // to this method.
            DatabaseManager.delete(ScoreApplication.getInstance(), scoreBank);

            // After the header is deleted, the deletion is recorded in Crashlytics as a non-fatal
            // exception. It carries gc_id, the round date formatted by formatYYYYMD, and the name
            // getScoreTypeName gives for the type.
            FirebaseCrashlytics.getInstance()
                .recordException(
                new ScoreDeleteConfirmException(
                    scoreBank.gc_id,
                    DateTimeUtils.formatYYYYMD(scoreBank.round_date),
                    ScoreDeleteConfirmException.Companion.getScoreTypeName(type)
                )
            );

            return 0;
        }

        return -1;
    }
}
