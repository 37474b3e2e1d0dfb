/*
 * Copies the extra-round (RoundType.EXTRA) sub record of one local_id from a source type to a
 * destination type. createScoreBankSubFromSub builds the destination header with
 * getScoreBankFromScoreBank. createCourseSub then copies the EXTRA detail with its fairway row,
 * and createMemberById copies each named member's EXTRA row. The header is inserted only after
 * these child rows are written. ScoreBankTempModel.createScoreBankTemp calls it when copying a
 * full record.
 */
package jp.co.fennevo.reserve.score.model;

import android.content.Context;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.Utilities;

public class ScoreBankSubTempModel {
    protected ScoreBankSubTempModel() {
    }

    /**
     * Returns -1 without touching the database when context is null. Otherwise it writes the child
     * rows first and returns the result of inserting the new header. createScoreBankTemp calls it
     * with (desType, srcType) of either (3, 2) or (2, 3).
     */
    static long createScoreBankSubFromSub(Context context, AbstractScoreBank scorebankTemp, int desType, int srcType) {
        if (context == null) {
            return -1;
        }

        AbstractScoreBank scorebankSubTemp =
                AbstractScoreBankModel.getScoreBankFromScoreBank(scorebankTemp, desType);
        // These two fields are assigned explicitly, so the copy takes the source's values whatever
        // getScoreBankFromScoreBank set.
        scorebankSubTemp.course_id_no = scorebankTemp.course_id_no;
        scorebankSubTemp.inout_type = scorebankTemp.inout_type;

        createCourseSub(context, scorebankTemp, desType, srcType);
        return DatabaseManager.insert(context, scorebankSubTemp);
    }

    /**
     * Despite its parameter name, scorebankSubTemp is the source record. Rows are looked up by its
     * local_id under srcType and written under desType, all for RoundType.EXTRA.
     */
    private static void createCourseSub(Context context, AbstractScoreBank scorebankSubTemp, int desType, int srcType) {

        AbstractScoreBankDetail scorebankDetailSub =
                AbstractScoreBankModel.getScoreBankDetail(scorebankSubTemp.local_id, RoundType.EXTRA, srcType);
        if (scorebankDetailSub != null) {
            AbstractScoreFairWay scoreFairWay =
                    AbstractScoreBankModel.getScoreFairWay(scorebankSubTemp.local_id, RoundType.EXTRA, srcType);
            // The fairway row is read with the same key as the detail. Its flag is converted by
            // getFairwayStr and stored on the detail before both rows are written.
            scorebankDetailSub.fairway_flag = Utilities.getInstance().getFairwayStr(scoreFairWay.fairway_flag);

            AbstractScoreBankModel.createScoreBankDetail(context, scorebankDetailSub, desType);
            AbstractScoreBankModel.createScoreFairway(context, scoreFairWay, desType);
        }

        // A member slot is copied only when its name is non-null and non-empty. Slots 1 to 3 are
        // checked independently, so a blank slot 1 does not stop slot 2 or 3.
        if (scorebankSubTemp.member1 != null && !scorebankSubTemp.member1.equalsIgnoreCase("")) {
            createMemberById(context, scorebankSubTemp, 1, desType, srcType);
        }

        if (scorebankSubTemp.member2 != null && !scorebankSubTemp.member2.equalsIgnoreCase("")) {
            createMemberById(context, scorebankSubTemp, 2, desType, srcType);
        }

        if (scorebankSubTemp.member3 != null && !scorebankSubTemp.member3.equalsIgnoreCase("")) {
            createMemberById(context, scorebankSubTemp, 3, desType, srcType);
        }
    }

    /**
     * Copies one member's EXTRA row from srcType to desType and writes nothing when the source has
     * no such row.
     */
    private static void createMemberById(Context context, AbstractScoreBank scoreBank, int member_id, int desType, int srcType) {
        AbstractScoreBankDetailMember scorebankDetailMember =
                AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id, member_id, RoundType.EXTRA, srcType);
        if (scorebankDetailMember != null) {
            AbstractScoreBankModel.createScoreBankDetailMember(context, scorebankDetailMember, RoundType.EXTRA, desType);
        }
    }
}
