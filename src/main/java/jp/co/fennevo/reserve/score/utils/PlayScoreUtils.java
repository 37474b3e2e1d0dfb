/*
 * Maps a score-bank kind code to its entity classes, and reads or writes the numbered fields of
 * score entities by position. The four class lookups share one switch over six
 * Constant.TYPE_SCORE_BANK codes. Each code picks the main, temp, sub, sub temp, free or free temp
 * variant of one entity family, so a caller holding one int can find every related class
 * consistently. The index accessors turn index into a Constant.NUMBER constant by ordinal, then
 * switch on it to reach score1..score9, pat1..pat9, par1..par9 or yard1..yard9. The last two
 * methods pull integers out of comma-separated or per-character strings.
 */
package jp.co.fennevo.reserve.score.utils;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayTemp;

public class PlayScoreUtils {

    /**
     * Returns the top-level score bank class for a kind code. Any code outside the six handled
     * ones returns null, so callers must check the result before using it. Example:
     * TYPE_SCORE_BANK_SUB_TEMP yields ScoreBankSubTemp.class.
     */
    public static Class<?> getScoreBankClassByType(int type) {
        Class<?> ReturnValue;
        switch (type) {
            case Constant.TYPE_SCORE_BANK:
                ReturnValue = ScoreBank.class;
                break;
            case Constant.TYPE_SCORE_BANK_TEMP:
                ReturnValue = ScoreBankTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB:
                ReturnValue = ScoreBankSub.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB_TEMP:
                ReturnValue = ScoreBankSubTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE:
                ReturnValue = ScoreBankFree.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE_TEMP:
                ReturnValue = ScoreBankFreeTemp.class;
                break;
            default:
                ReturnValue = null;
                break;
        }
        return ReturnValue;
    }

    /**
     * Same six codes and the same null default as getScoreBankClassByType, but mapped to the
     * detail classes. The free kinds use ScoreBankFreeDetail names rather than a Detail-then-Free
     * pattern, so each row has to be kept matched to its case label by hand.
     */
    public static Class<?> getScoreBankDetailClassByType(int type) {
        Class<?> ReturnValue;
        switch (type) {
            case Constant.TYPE_SCORE_BANK:
                ReturnValue = ScoreBankDetail.class;
                break;
            case Constant.TYPE_SCORE_BANK_TEMP:
                ReturnValue = ScoreBankDetailTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB:
                ReturnValue = ScoreBankDetailSub.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB_TEMP:
                ReturnValue = ScoreBankDetailSubTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE:
                ReturnValue = ScoreBankFreeDetail.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE_TEMP:
                ReturnValue = ScoreBankFreeDetailTemp.class;
                break;
            default:
                ReturnValue = null;
                break;
        }
        return ReturnValue;
    }

    /**
     * Maps the six kind codes to the per-member detail classes, returning null for any other code.
     * Callers pair this with getScoreBankDetailClassByType by passing the same code, so both
     * results belong to the same variant.
     */
    public static Class<?> getScoreBankMemberClassByType(int type) {
        Class<?> ReturnValue;
        switch (type) {
            case Constant.TYPE_SCORE_BANK:
                ReturnValue = ScoreBankDetailMember.class;
                break;
            case Constant.TYPE_SCORE_BANK_TEMP:
                ReturnValue = ScoreBankDetailMemberTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB:
                ReturnValue = ScoreBankDetailMemberSub.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB_TEMP:
                ReturnValue = ScoreBankDetailMemberSubTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE:
                ReturnValue = ScoreBankFreeDetailMember.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE_TEMP:
                ReturnValue = ScoreBankFreeDetailMemberTemp.class;
                break;
            default:
                ReturnValue = null;
                break;
        }
        return ReturnValue;
    }

    /**
     * Maps the six kind codes to the fairway classes, with null for unknown codes.
     * TYPE_SCORE_BANK_FREE gives ScoreFairWayFree here, while it gives ScoreBankFree in
     * getScoreBankClassByType.
     */
    public static Class<?> getScoreFairWayClassByType(int type) {
        Class<?> ReturnValue;
        switch (type) {
            case Constant.TYPE_SCORE_BANK:
                ReturnValue = ScoreFairWay.class;
                break;
            case Constant.TYPE_SCORE_BANK_TEMP:
                ReturnValue = ScoreFairWayTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB:
                ReturnValue = ScoreFairWaySub.class;
                break;
            case Constant.TYPE_SCORE_BANK_SUB_TEMP:
                ReturnValue = ScoreFairWaySubTemp.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE:
                ReturnValue = ScoreFairWayFree.class;
                break;
            case Constant.TYPE_SCORE_BANK_FREE_TEMP:
                ReturnValue = ScoreFairWayFreeTemp.class;
                break;
            default:
                ReturnValue = null;
                break;
        }
        return ReturnValue;
    }

    /**
     * Reads the scoreN field chosen by index: index selects Constant.NUMBER.values()[index], and
     * ONE through NINE map to score1 through score9. A null item returns 0 before index is
     * touched, and any NUMBER constant not listed also returns 0. index is not range-checked, so
     * it must be a valid ordinal of NUMBER or the array access throws.
     */
    public static int getScoreWithIndex(AbstractScoreBankDetailParent item, int index) {
        int ReturnValue;
        if (item == null)
            return 0;
        // values() is indexed by position, so the order in which NUMBER declares its constants
        // decides which field each index reaches; reordering them would shift every mapping in
        // this class.
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                ReturnValue = item.score1;
                break;
            case TWO:
                ReturnValue = item.score2;
                break;
            case THREE:
                ReturnValue = item.score3;
                break;
            case FOUR:
                ReturnValue = item.score4;
                break;
            case FIVE:
                ReturnValue = item.score5;
                break;
            case SIX:
                ReturnValue = item.score6;
                break;
            case SEVEN:
                ReturnValue = item.score7;
                break;
            case EIGHT:
                ReturnValue = item.score8;
                break;
            case NINE:
                ReturnValue = item.score9;
                break;
            default:
                ReturnValue = 0;
                break;
        }
        return ReturnValue;
    }

    /**
     * Same lookup as getScoreWithIndex, but over the member entity's score1..score9 fields, with 0
     * for a null item or an unlisted constant.
     */
    public static int getScoreMemberWithIndex(AbstractScoreBankDetailMemberParent item, int index) {
        int ReturnValue;
        if (item == null)
            return 0;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                ReturnValue = item.score1;
                break;
            case TWO:
                ReturnValue = item.score2;
                break;
            case THREE:
                ReturnValue = item.score3;
                break;
            case FOUR:
                ReturnValue = item.score4;
                break;
            case FIVE:
                ReturnValue = item.score5;
                break;
            case SIX:
                ReturnValue = item.score6;
                break;
            case SEVEN:
                ReturnValue = item.score7;
                break;
            case EIGHT:
                ReturnValue = item.score8;
                break;
            case NINE:
                ReturnValue = item.score9;
                break;
            default:
                ReturnValue = 0;
                break;
        }
        return ReturnValue;
    }

    /**
     * Reads patN by the same ordinal lookup. Unlike the score, yard and par getters, this one
     * returns -1 both for a null item and for an unlisted constant, so -1 rather than 0 is its
     * no-value result.
     */
    public static int getPatWithIndex(AbstractScoreBankDetailParent item, int index) {
        int ReturnValue;
        if (item == null)
            return -1;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                ReturnValue = item.pat1;
                break;
            case TWO:
                ReturnValue = item.pat2;
                break;
            case THREE:
                ReturnValue = item.pat3;
                break;
            case FOUR:
                ReturnValue = item.pat4;
                break;
            case FIVE:
                ReturnValue = item.pat5;
                break;
            case SIX:
                ReturnValue = item.pat6;
                break;
            case SEVEN:
                ReturnValue = item.pat7;
                break;
            case EIGHT:
                ReturnValue = item.pat8;
                break;
            case NINE:
                ReturnValue = item.pat9;
                break;
            default:
                ReturnValue = -1;
                break;
        }
        return ReturnValue;
    }

    /**
     * Reads yardN by the same ordinal lookup, returning 0 for a null item or an unlisted constant.
     * The parameter type is the shared parent, so it accepts any detail variant, not only the free
     * ones.
     */
    public static int getYardWithIndexForFreeType(AbstractScoreBankDetailParent item, int index) {
        int ReturnValue;
        if (item == null)
            return 0;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                ReturnValue = item.yard1;
                break;
            case TWO:
                ReturnValue = item.yard2;
                break;
            case THREE:
                ReturnValue = item.yard3;
                break;
            case FOUR:
                ReturnValue = item.yard4;
                break;
            case FIVE:
                ReturnValue = item.yard5;
                break;
            case SIX:
                ReturnValue = item.yard6;
                break;
            case SEVEN:
                ReturnValue = item.yard7;
                break;
            case EIGHT:
                ReturnValue = item.yard8;
                break;
            case NINE:
                ReturnValue = item.yard9;
                break;
            default:
                ReturnValue = 0;
                break;
        }
        return ReturnValue;
    }

    /**
     * Reads parN by the same ordinal lookup, returning 0 for a null item or an unlisted constant.
     */
    public static int getParWithIndexForFreeType(AbstractScoreBankDetailParent item, int index) {
        int ReturnValue;
        if (item == null)
            return 0;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                ReturnValue = item.par1;
                break;
            case TWO:
                ReturnValue = item.par2;
                break;
            case THREE:
                ReturnValue = item.par3;
                break;
            case FOUR:
                ReturnValue = item.par4;
                break;
            case FIVE:
                ReturnValue = item.par5;
                break;
            case SIX:
                ReturnValue = item.par6;
                break;
            case SEVEN:
                ReturnValue = item.par7;
                break;
            case EIGHT:
                ReturnValue = item.par8;
                break;
            case NINE:
                ReturnValue = item.par9;
                break;
            default:
                ReturnValue = 0;
                break;
        }
        return ReturnValue;
    }

    /**
     * Writes value into scoreN, chosen the same way as in getScoreWithIndex, and changes item in
     * place without returning anything. A null item or an index above 9 returns without writing,
     * and an unlisted constant falls to default and writes nothing. Example:
     * asignUserScoreWithIndex(item, 12, 4) returns at once and leaves item unchanged.
     */
    public static void asignUserScoreWithIndex(AbstractScoreBankDetailParent item, int index, int value) {
        if (item == null || index > 9)
            return;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                item.score1 = value;
                break;
            case TWO:
                item.score2 = value;
                break;
            case THREE:
                item.score3 = value;
                break;
            case FOUR:
                item.score4 = value;
                break;
            case FIVE:
                item.score5 = value;
                break;
            case SIX:
                item.score6 = value;
                break;
            case SEVEN:
                item.score7 = value;
                break;
            case EIGHT:
                item.score8 = value;
                break;
            case NINE:
                item.score9 = value;
                break;
            default:
                break;
        }
    }

    /**
     * Writes value into patN by ordinal, with the same early return for a null item or an index
     * above 9.
     */
    public static void asignUserPatWithIndex(AbstractScoreBankDetailParent item, int index, int value) {
        if (item == null || index > 9)
            return;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                item.pat1 = value;
                break;
            case TWO:
                item.pat2 = value;
                break;
            case THREE:
                item.pat3 = value;
                break;
            case FOUR:
                item.pat4 = value;
                break;
            case FIVE:
                item.pat5 = value;
                break;
            case SIX:
                item.pat6 = value;
                break;
            case SEVEN:
                item.pat7 = value;
                break;
            case EIGHT:
                item.pat8 = value;
                break;
            case NINE:
                item.pat9 = value;
                break;
            default:
                break;
        }
    }

    /**
     * Writes value into parN by ordinal; the guard and the no-op default behave as in
     * asignUserScoreWithIndex.
     */
    public static void asignParWithIndex(AbstractScoreBankDetailParent item, int index, int value) {
        if (item == null || index > 9)
            return;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                item.par1 = value;
                break;
            case TWO:
                item.par2 = value;
                break;
            case THREE:
                item.par3 = value;
                break;
            case FOUR:
                item.par4 = value;
                break;
            case FIVE:
                item.par5 = value;
                break;
            case SIX:
                item.par6 = value;
                break;
            case SEVEN:
                item.par7 = value;
                break;
            case EIGHT:
                item.par8 = value;
                break;
            case NINE:
                item.par9 = value;
                break;
            default:
                break;
        }
    }

    /**
     * Writes value into yardN by ordinal; the guard and the no-op default behave as in
     * asignUserScoreWithIndex.
     */
    public static void asignYardWithIndex(AbstractScoreBankDetailParent item, int index, int value) {
        if (item == null || index > 9)
            return;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                item.yard1 = value;
                break;
            case TWO:
                item.yard2 = value;
                break;
            case THREE:
                item.yard3 = value;
                break;
            case FOUR:
                item.yard4 = value;
                break;
            case FIVE:
                item.yard5 = value;
                break;
            case SIX:
                item.yard6 = value;
                break;
            case SEVEN:
                item.yard7 = value;
                break;
            case EIGHT:
                item.yard8 = value;
                break;
            case NINE:
                item.yard9 = value;
                break;
            default:
                break;
        }
    }

    /**
     * Member counterpart of asignUserScoreWithIndex, writing the member entity's score1..score9
     * with the same null and above-9 guard.
     */
    public static void asignMemberScoreWithIndex(AbstractScoreBankDetailMemberParent item, int index, int value) {
        if (item == null || index > 9)
            return;
        Constant.NUMBER enumValue = Constant.NUMBER.values()[index];
        switch (enumValue) {
            case ONE:
                item.score1 = value;
                break;
            case TWO:
                item.score2 = value;
                break;
            case THREE:
                item.score3 = value;
                break;
            case FOUR:
                item.score4 = value;
                break;
            case FIVE:
                item.score5 = value;
                break;
            case SIX:
                item.score6 = value;
                break;
            case SEVEN:
                item.score7 = value;
                break;
            case EIGHT:
                item.score8 = value;
                break;
            case NINE:
                item.score9 = value;
                break;
            default:
                break;
        }
    }

    /**
     * Splits data on commas and parses the element at index with Utilities.tryParseInt. Null data
     * returns -1. An index past either end raises ArrayIndexOutOfBoundsException, which is caught
     * here as its superclass IndexOutOfBoundsException, and also returns -1. Example: ("4,5,3", 1)
     * parses "5", and ("4,5,3", 3) returns -1. String.split drops trailing empty strings, so
     * "4,5," has only two parts and index 2 returns -1.
     */
    public static int getScoreFairWayDataWithIndex(String data, int index) {
        if (data == null)
            return -1;
        String[] parts = data.split(",");
        int result;
        try {
            result = Utilities.getInstance().tryParseInt(parts[index]);
        } catch (IndexOutOfBoundsException e) {
            result = -1;
        }
        return result;
    }

    /**
     * Takes the single character at index and converts it with Utilities.tryValueOfInt, so each
     * value is one character wide rather than comma-separated. Null data returns 0. An index
     * outside the string makes charAt throw StringIndexOutOfBoundsException, which is caught as
     * IndexOutOfBoundsException, and also returns 0. Example: ("203", 2) converts '3', and ("203",
     * 5) returns 0. Failures give 0 here, where getScoreFairWayDataWithIndex gives -1.
     */
    public static int getFairWayDetailIndex(String data, int index) {
        int value;
        if (data == null)
            return 0;
        try {
            value = Utilities.getInstance().tryValueOfInt(data.charAt(index));
        } catch (IndexOutOfBoundsException e) {
            value = 0;
        }
        return value;
    }

}
