/*
 * Reads golf score-analysis rows from the local database, averages them into a fixed-order list of
 * floats for the analysis screen, and builds the period and golf-course choices that screen's
 * selectors offer. getScoreAnalysisList routes on a selector value: below 100 it is a row count,
 * 100, 200 and 300 are recent-month windows, and any other value is treated as a calendar year
 * through getDurationArray. getScoreAnalysisListResult sums the fetched rows and recomputes the
 * fairway rates from ScoreBankDetail rows. It then passes everything to getResultAnalysis, whose
 * output callers must read by position. The period code and name lists both end with a blank or
 * "-1" separator followed by years from the current year down to 2000.
 */
package jp.co.fennevo.reserve.score.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseSorted;
import jp.co.fennevo.reserve.score.entity.dto.Hdcp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreCourseInfo;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;

/**
 * 本クラスは、スコア分析画面の、
 * ユーティリティクラスです.
 *
 */
public final class ScoreAnalysisUtils {

    /**
     * Selector codes for the relative windows start at 100, so they can never collide with a row
     * count, which getScoreAnalysisList treats as anything below 100.
     */
    public static final int SIX_MONTHS_RECENT_INDEX = 200;
    public static final int ONE_YEAR_RECENT_INDEX = 300;
    /**
     * Earliest year offered in the period lists; if the current year is earlier than this, no
     * years are added at all.
     */
    private static final int Y2K = 2000;

    /**
     * 期間選択の、HDCPに対応する整数値
     */
    public static final int TYPE_ANALYSIS_HDCP = 1;

    /**
     * 期間選択の、全期間に対応する整数値
     */
    public static final int TYPE_ANALYSIS_ALL = 0;

    /**
     * Three-month selector code; it is also the threshold in getScoreAnalysisList that separates
     * row counts from period codes.
     */
    private static final int THREE_MONTHS_RECENT_INDEX = 100;
    /**
     * Month counts passed unchanged to epochMsRecentTimeByMonthDuration for the 100, 200 and 300
     * windows; each of those windows ends at epochMsNextMonth.
     */
    private static final int THREE_MONTHS_RECENT = 2;
    private static final int SIX_MONTHS_RECENT = 5;
    private static final int ONE_YEAR_RECENT = 11;

    /**
     * This constructor is used to disable default constructor
     */
    private ScoreAnalysisUtils() {
        // Do nothing
    }

    /**
     * Returns {start, end} in epoch milliseconds, which getScoreAnalysisByDuration applies as
     * round_date > start AND round_date <= end. Any index other than 100, 200 or 300 is taken as a
     * year Y: the window runs from epochMsLastDayOfPreviousYear(Y), exclusive, to
     * epochMsLastDayOfPreviousYear(Y + 1), inclusive.
     */
    public static long[] getDurationArray(int timePeriodIndex) {
        long[] dealOfYear = new long[2];
        if (timePeriodIndex == THREE_MONTHS_RECENT_INDEX) { // 3ヶ月
            dealOfYear[0] = DeviceTimeZoneDateTimeUtils.epochMsRecentTimeByMonthDuration(THREE_MONTHS_RECENT);
            dealOfYear[1] = DeviceTimeZoneDateTimeUtils.epochMsNextMonth();
        } else if (timePeriodIndex == SIX_MONTHS_RECENT_INDEX) { // 6ヶ月
            dealOfYear[0] = DeviceTimeZoneDateTimeUtils.epochMsRecentTimeByMonthDuration(SIX_MONTHS_RECENT);
            dealOfYear[1] = DeviceTimeZoneDateTimeUtils.epochMsNextMonth();
        } else if (timePeriodIndex == ONE_YEAR_RECENT_INDEX) { // 1年
            dealOfYear[0] = DeviceTimeZoneDateTimeUtils.epochMsRecentTimeByMonthDuration(ONE_YEAR_RECENT);
            dealOfYear[1] = DeviceTimeZoneDateTimeUtils.epochMsNextMonth();
        } else { // 年
            dealOfYear[0] = DeviceTimeZoneDateTimeUtils.epochMsLastDayOfPreviousYear(timePeriodIndex);
            dealOfYear[1] = DeviceTimeZoneDateTimeUtils.epochMsLastDayOfPreviousYear(timePeriodIndex + 1);
        }
        return dealOfYear;
    }

    /**
     * スコア分析データのリストを取得する
     *
     * @param activityType TYPE_ANALYSIS_ALL=すべて。TYPE_ANALYSIS_HDCPはHDCP対応のために、すべて取得する
     * @param gcID         ゴルフ場IDは0の場合は、すべてのゴルフ場
     * @param number       100未満の場合は件数（0がすべて、0でないと指定した数）、100以上は期間指定
     */
    public static ArrayList<ScoreBankAnalysis> getScoreAnalysisList(Context mContext, int activityType, int gcID, int number) {

        // A null context yields null rather than an empty list, so callers must check for null.
        if (mContext == null) {
            return null;
        }

        ArrayList<ScoreBankAnalysis> mGlfScoreBank;
        // Count mode: 0 fetches every row and a positive value fetches that many of the newest
        // rows; values of 100 or more go to the period branch instead.
        if (number < THREE_MONTHS_RECENT_INDEX) {
            // Any activityType other than TYPE_ANALYSIS_ALL fetches every row, ignoring both gcID
            // and number.
            if (activityType == TYPE_ANALYSIS_ALL) {
                // すべての分析を取りだす
                mGlfScoreBank = getScoreAnalysisByNumber(mContext, gcID, number);
            } else {
                // HDCPのためにすべてを取得する
                mGlfScoreBank = getScoreAnalysisForHDCP(mContext);
            }
        } else {
            // 期間指定でフィルター
            mGlfScoreBank = getScoreAnalysisByDurationIndex(mContext, gcID, number);
        }
        return mGlfScoreBank;
    }

    /**
     * 指定したスコアの分析データ取得
     */
    public static ArrayList<ScoreBankAnalysis> getScoreAnalysisSingle(String localId) {

        ArrayList<ScoreBankAnalysis> arrayList = new ArrayList<>();

        ScoreBankAnalysis scoreBankAnalysis = ScoreAnalysisCompute.getScoreBankAnalysis(localId);

        // A missing analysis gives null, never an empty list.
        if (scoreBankAnalysis == null) {
            return null;
        } else {
            arrayList.add(scoreBankAnalysis);
            return arrayList;
        }
    }

    /**
     * fw:フェアウェイキープ率（フェアウェイ・左・右）を詳細データから再計算する
     */
    private static ArrayList<Float> computeFairwayByDetail(List<ScoreBankAnalysis> analysis) {
        Utilities.speed("FW計算開始");

        // The context comes from Utilities rather than from a parameter, so this method can run
        // without a caller-supplied Context.
        Context context = Utilities.getContext();

        int total_fw_holes = 0;
        int total_left_hole = 0;
        int total_fine_hole = 0;
        int total_right_hole = 0;

        // ScoreBankAnalysis の local_id から、詳細を取り出す
        ArrayList<ScoreBankDetail> detail_all = new ArrayList<ScoreBankDetail>();
        // For each analysis row, up to two detail rows with the same local_id are fetched, newest
        // first. A count other than two is only logged, and whatever rows came back are still
        // tallied.
        for (int i = 0; i < analysis.size(); i++) {
            // 詳細を取り出す
            String result = "local_id=?";
            String[] args = {analysis.get(i).local_id};
            // 直近2つ分
            ArrayList<ScoreBankDetail> detailList = (ArrayList) DatabaseManager.getLimitSelectionList(context, ScoreBankDetail.class, result, args, "round_date DESC,modify_datetime DESC", "2");
            int count = detailList.size();
            for (int j = 0; j < count; j++) {
                detail_all.add(detailList.get(j));
            }
            if (detailList.size() != 2) {
                Log.e("gdo", "ERROR local_id=" + analysis.get(i).local_id + " size is " + detailList.size());
            }
        }

        for (int i = 0; i < detail_all.size(); i++) {
            ScoreBankDetail detail = detail_all.get(i);
            try {
                // round_type indexes RoundType.values(), so an out-of-range value throws; the
                // catch below then skips that detail row and keeps the totals gathered so far.
                String fairWay = AbstractScoreBankModel.getScoreFairWay(detail.local_id, RoundType.values()[detail.round_type], 0).fairway_flag;
                String[] fairWays = fairWay.split(",");
                Log.i("gdo", "computeFairwayByDetail　gc_id=" + detail.gc_id + " round_date=" + DateTimeUtils.formatYYYYMD(detail.round_date)
                        + " course_id=" + detail.course_id_no + " inout=" + detail.inout_type
                        + " scoreType=" + 0
                        + " yard=" + detail.getTotalYard() + " score=" + detail.getTotalScores() + "fairway_flag=" + detail.fairway_flag + " fairway_data=" + fairWay);
                // Walks one comma-separated entry per hole. Holes within the active hole count
                // that are par 3 are skipped. Entries beyond the active count are logged but still
                // tallied, because they have no par to check.
                for (int j = 0; j < fairWays.length; j++) {
                    if (j < detail.getActiveHoleCount()) {
                        if (detail.getPar(j + 1) == 3) {
                            continue; // パー3の場合検出しない、セットしていても対象に含めない
                        }
                    } else {
                        Log.i("gdo", "detail availableHole count is " + detail.getActiveHoleCount());
                    }

                    // A non-numeric entry throws NumberFormatException, which ends this detail
                    // row's loop; holes already counted for that row stay in the totals. Codes 2,
                    // 4 and 3 go to the left, right and fine counters, and any other code is left
                    // out of total_fw_holes.
                    int kindOfFw = Integer.valueOf(fairWays[j]);
                    if (2 == kindOfFw) {
                        total_left_hole++;
                        total_fw_holes++;
                    } else if (4 == kindOfFw) {
                        total_right_hole++;
                        total_fw_holes++;
                    } else if (3 == kindOfFw) {
                        total_fine_hole++;
                        total_fw_holes++;
                    }
                }
                Log.i("gdo", "fw_sum=" + total_fw_holes + " left_num=" + total_left_hole);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("gdo", "FW計算にて例外発生 " + e.toString());
            }
        }

        ArrayList<Float> listFW = new ArrayList<>();
        // Percentages of counted holes, for example fine 6, left 2 and right 2 out of 10 give 60,
        // 20 and 20. With no counted holes all three are 0, so the list always has exactly three
        // entries for the caller to index.
        if (total_fw_holes > 0) {
            listFW.add((float) (total_fine_hole * 100) / total_fw_holes);
            listFW.add((float) (total_left_hole * 100) / total_fw_holes);
            listFW.add((float) (total_right_hole * 100) / total_fw_holes);
        } else {
            listFW.add((float) 0);
            listFW.add((float) 0);
            listFW.add((float) 0);
        }
        Log.i("gdo", "fw_sum=" + total_fw_holes + " left_num=" + total_left_hole
                + " fine_num=" + total_fine_hole + " right_num=" + total_right_hole
                + " size=" + listFW.size() + " fine=" + listFW.get(0) + " left=" + listFW.get(1) + " right=" + listFW.get(2));
        Utilities.speed("FW計算終了");
        return listFW;
    }

    public static ArrayList<Float> getScoreAnalysisListResult(Context mContext,
                                                              String userId, List<ScoreBankAnalysis> mArrResultAnalysis, int gcID, long roundDate, int roundNumber) {

        // HDCPの取得
        float hdcp_from_detail = 0;
        float hdcp_real = 0;

        Log.i("gdo", "getScoreAnalysisListResult roundDate=" + roundDate + " roundNumber=" + roundNumber);
        // The handicap is read before the empty-list check, so even a result with no rows carries
        // both handicap values.
        Hdcp hdcp = Utilities.getInstance().getHDCP(mContext, userId);
        if (hdcp != null) {
            hdcp_from_detail = hdcp.show_hdcp_detail;
            hdcp_real = hdcp.real_hdcp;
        }

        // With no rows, every statistic is passed as -1. getResultAnalysis maps totalRecord -1 to
        // 1, so the score, OB and penalty averages come out as -1/1 = -1. The putt, par-on,
        // bogey-on and sandsave values keep their -1 defaults, and the trailing count entry is 1.
        if (mArrResultAnalysis == null || mArrResultAnalysis.size() == 0) {
            return getResultAnalysis(-1, -1, -1, hdcp_from_detail, hdcp_real,
                    -1, -1, -1, -1, -1, -1,
                    -1, -1, -1, -1, -1);
        }

        float total_score = 0; // スコア :平均になる
        int total_record = mArrResultAnalysis.size();
        ScoreBankAnalysis resultAnalysis;
        int count = mArrResultAnalysis.size();
        float total_put = 0;

        float best_score = 0;
        float par_on = 0; // パーオン率 それぞれを足したものが平均になる
        float bogey_on = 0; // ボギーオン率 それぞれを足したものが平均になる
        // Starts at the row count and is decremented for each row without putts, so it becomes the
        // divisor for the putts, par-on and bogey-on averages.
        int total_record_pat = mArrResultAnalysis.size();
        float sandsave = 0; // サンドセーブ率 それぞれを足したものが平均になる
        int total_record_bunker = 0;
        float fairway = 0; // フェアウェイキープ率 それぞれを足したものが平均になる
        int total_record_fairway = mArrResultAnalysis.size();
        float left = 0; // 左打ち それぞれを足したものが平均になる
        float right = 0; // 右打ち それぞれを足したものが平均になる
        float ob = 0; // OB それぞれを足したものが平均になる
        float penalty = 0; // ペナルティ それぞれを足したものが平均になる

        for (int i = 0; i < count; i++) {
            resultAnalysis = mArrResultAnalysis.get(i);
            // スコア
            total_score += resultAnalysis.total_score;
            // ベストスコア
            if (best_score == 0 || best_score > resultAnalysis.total_score) {
                best_score = resultAnalysis.total_score;
            }
            // パット数
            if (resultAnalysis.total_pat > 0) {
                total_put += resultAnalysis.total_pat;

                bogey_on += resultAnalysis.rate_bogey_on;
                par_on += resultAnalysis.rate_par_on;
            } else {
                total_record_pat--;
            }
            // サンドセーブ率 バンカー
            sandsave += resultAnalysis.rate_sandsave;
            if (resultAnalysis.rate_bunker != 0) {
                total_record_bunker++;
            }

            // フェアウェイキープ率
            if (resultAnalysis.rate_fairway > 0 || resultAnalysis.rate_fairway_left > 0 || resultAnalysis.rate_fairway_right > 0) {
                fairway += resultAnalysis.rate_fairway;
                left += resultAnalysis.rate_fairway_left;
                right += resultAnalysis.rate_fairway_right;
            } else {
                total_record_fairway--;
            }
            Log.i("gdo", "local_id =" + resultAnalysis.local_id + " fw totalRecordFw=" + total_record_fairway + " fairway=" + fairway + " left=" + left + " right=" + right);

            // OB
            ob += resultAnalysis.rate_OB;
            // ペナルティ
            penalty += resultAnalysis.rate_penalty;
        }

        // fw再計算
        ArrayList<Float> listFW = computeFairwayByDetail(mArrResultAnalysis);
        // Arguments are positional and the parameter list is long, so the order must match
        // getResultAnalysis exactly. The three fairway values are read from the recomputed listFW,
        // whose entries are fine, left and right.
        return getResultAnalysis(total_score, total_put, best_score, hdcp_from_detail, hdcp_real,
                par_on, bogey_on, total_record_bunker, sandsave, listFW.get(0), listFW.get(1), listFW.get(2),
                ob, penalty, total_record, total_record_pat);
    }

    /**
     * スコア分析取得
     */
    private static ArrayList<ScoreBankAnalysis> getScoreAnalysisByNumber(Context mContext, int gcID, int number) {
        // The LIMIT is appended to the ORDER BY text, which DatabaseManager receives as a single
        // string; number 0 leaves the list unlimited.
        String str = "round_date DESC,modify_datetime DESC";
        if (number != 0) {
            str = str + " LIMIT " + number;
        }
        String[] args = null;
        String result = null;
        // gcID 0 sends a null selection, which matches rows at every golf course.
        if (gcID != 0) {
            result = "gc_id=?";
            args = new String[]{String.valueOf(gcID)};
        }
        return (ArrayList<ScoreBankAnalysis>) DatabaseManager.getSelectionList(mContext, ScoreBankAnalysis.class, result, args, str);
    }

    /**
     * HDCP用にすべてのスコア分析を取得する
     */
    private static ArrayList<ScoreBankAnalysis> getScoreAnalysisForHDCP(Context mContext) {

        // Same newest-first ordering as the other queries, with no selection and no limit.
        String str = "round_date DESC,modify_datetime DESC";
        String[] args = null;
        String result = null;
        return (ArrayList<ScoreBankAnalysis>) DatabaseManager.getSelectionList(mContext, ScoreBankAnalysis.class, result, args, str);

    }

    /**
     * スコア分析取得
     */
    private static ArrayList<ScoreBankAnalysis> getScoreAnalysisByDuration(Context mContext, int gcID, long startTime,
                                                                           long endTime) {

        String result = "round_date>? AND round_date <=?";
        String[] args = {String.valueOf(startTime), String.valueOf(endTime)};
        // A nonzero gcID adds a course filter in front of the same date bounds, so the order of
        // args must follow the placeholders.
        if (gcID != 0) {
            result = "gc_id=? AND round_date>? AND round_date <=?";
            args = new String[]{String.valueOf(gcID), String.valueOf(startTime), String.valueOf(endTime)};
        }
        String str = "round_date DESC,modify_datetime DESC";
        return (ArrayList<ScoreBankAnalysis>) DatabaseManager.getSelectionList(mContext, ScoreBankAnalysis.class, result, args, str);
    }

    /**
     * スコア分析取得
     */
    private static ArrayList<ScoreBankAnalysis> getScoreAnalysisByDurationIndex(Context mContext, int gcID, int index) {

        // index is a selector code of 100 or more here, either a relative window or a year.
        long[] times = getDurationArray(index);
        return getScoreAnalysisByDuration(mContext, gcID, times[0], times[1]);

    }

    /**
     * 分析結果のリストを作成する
     */
    private static ArrayList<Float> getResultAnalysis(float score, float put, float bestscore, float hdcp,
                                                      float hdcp_real,
                                                      float par_on, float bogey_on,
                                                      int total_record_bunker, float sandsave,
                                                      float fw, float l, float r,
                                                      float ob, float penalty,
                                                      int totalRecord, int totalRecordPat
    ) {
        // The output has 14 entries in this order: average score, average putts, best score,
        // detail handicap, real handicap, par-on, bogey-on, sandsave, fairway fine, left, right,
        // OB, penalty and record count. Any value without data is -1.
        ArrayList<Float> result = new ArrayList<>();
        float score_show = -1;
        float put_show = -1;
        float par_on_show = -1;
        float bogey_on_show = -1;
        float sandsave_show = -1;
        float ob_show = -1;
        float penalty_show = -1;
        // For example, a total score of 270 over 3 rounds shows as 90, and the same divisor is
        // used for OB and penalty.
        int total_record_calc = totalRecord == -1 ? 1 : totalRecord; // -1の場合はデータなしのため、1にする

        score_show = score / total_record_calc;
        if (totalRecordPat > 0) { // データなし の場合は、-1を設定する
            put_show = put / totalRecordPat;
        }
        float best_show = bestscore;
        float hdcp_show = hdcp;
        float hdcp_real_show = hdcp_real;
        if (totalRecordPat > 0) { // データなし の場合は、-1を設定する
            par_on_show = par_on / totalRecordPat;
            bogey_on_show = bogey_on / totalRecordPat;
        }
        // Sandsave is averaged only over rows with bunker data, for example a sum of 100 over 2
        // such rows gives 50; otherwise it stays -1.
        if (total_record_bunker > 0) {
            sandsave_show = sandsave / total_record_bunker;
        }
        // Fairway values are already percentages from computeFairwayByDetail, so they are passed
        // through without dividing.
        float fw_show = fw;
        float l_show = l;
        float r_show = r;
        ob_show = ob / total_record_calc;

        penalty_show = penalty / total_record_calc;

        result.add(score_show);
        result.add(put_show);
        result.add(best_show);
        result.add(hdcp_show);
        result.add(hdcp_real_show);
        result.add(par_on_show);
        result.add(bogey_on_show);
        result.add(sandsave_show);
        result.add(fw_show);
        result.add(l_show);
        result.add(r_show);
        result.add(ob_show);
        result.add(penalty_show);
        // The count is returned as a float so that it fits in the same list; the empty case
        // reports 1.
        result.add((float) total_record_calc);
        return result;
    }

    /**
     * 期間選択用のコードのリストを返す
     */
    public static ArrayList<String> getDurationTimeCodeList(Context mContext) {
        // Builds the resource codes, then "-1" as a separator, then years from the current year
        // down to 2000. For a current year N this adds N - 2000 + 1 year entries.
        String[] lstTimeAnalysisArr = mContext.getResources().getStringArray(R.array.analysis_time_code_list);
        ArrayList<String> mArrListTimeAnalysis = new ArrayList<>();
        mArrListTimeAnalysis.addAll(Arrays.asList(lstTimeAnalysisArr));
        mArrListTimeAnalysis.add("-1");
        int firstDateYear = DateTimeUtils.currentYear();
        int current_year = firstDateYear - Y2K;
        // Only reached if the device clock is before 2000; the list then ends at the separator.
        if (current_year < 0) {
            return mArrListTimeAnalysis;
        }
        for (int i = 0; i <= current_year; i++) {
            mArrListTimeAnalysis.add(String.valueOf(firstDateYear - i));
        }
        return mArrListTimeAnalysis;
    }

    /**
     * 期間選択用の表示名のリストを返す
     */
    public static ArrayList<String> getDurationTimeNameList(Context mContext, int activityType) {

        // The first three entries are a blank, the "latest" label (or a blank for non-ALL types)
        // and the all-rounds label for the type. They are followed by the resource names, a blank
        // separator and each year with the localized suffix.
        String[] lstTimeAnalysisArr = mContext.getResources().getStringArray(R.array.analysis_time_list);
        ArrayList<String> lstTimeAnalysis = new ArrayList<>();

        lstTimeAnalysis.add("");
        if (activityType == TYPE_ANALYSIS_ALL) {
            lstTimeAnalysis.add(mContext.getString(R.string.sc_analysis_lastest));
        } else {
            lstTimeAnalysis.add("");
        }
        if (activityType == TYPE_ANALYSIS_ALL) {
            lstTimeAnalysis.add(mContext.getString(R.string.common_all_round_average));
        } else {
            lstTimeAnalysis.add(mContext.getString(R.string.sc_score_list_all_list));
        }

        lstTimeAnalysis.addAll(Arrays.asList(lstTimeAnalysisArr));
        lstTimeAnalysis.add("");
        int firstDateYear = DateTimeUtils.currentYear();
        String suffix = mContext.getString(R.string.year);
        int current_year = firstDateYear - Y2K; // 現年までの差
        if (current_year < 0) {
            return lstTimeAnalysis;
        }
        for (int i = 0; i <= current_year; i++) {
            lstTimeAnalysis.add((firstDateYear - i) + suffix);
        }
        return lstTimeAnalysis;
    }

    /**
     * 期間選択肢の表示名を取得
     */
    public static String changeTimeAnalysis(Context mContext, int pos_selected, int activityType) {
        // The list is rebuilt on every call, and a position outside it throws
        // IndexOutOfBoundsException.
        return getDurationTimeNameList(mContext, activityType).get(pos_selected);

    }

    /**
     * Looks up the name by gc_id among courses with scores; an unknown id, or no played courses at
     * all, returns the "all" label.
     */
    public static String getGolfCourseSelected(Context mContext, int id_gc) {

        ArrayList<GolfCourseSorted> mArrPlayedCourse = getListGolfCoursePlayed(mContext);
        if (mArrPlayedCourse != null && mArrPlayedCourse.size() > 0) {
            int count = mArrPlayedCourse.size();
            for (int i = 0; i < count; i++) {
                GolfCourseSorted mGolfCourseSorted = mArrPlayedCourse.get(i);
                if (mGolfCourseSorted.mGcId == id_gc) {
                    return mGolfCourseSorted.mGcName;
                }
            }

        }
        return ScoreApplication.getInstance().getResources().getString(R.string.common_all);
    }

    /**
     * 期間選択肢の値を取得
     */
    public static int changeTimeAnalysisValue(ArrayList<String> mArrListValues, int position) {
        // Converts the stored code at that position with tryParseInt, so the list must come from
        // getDurationTimeCodeList.
        return Utilities.getInstance().tryParseInt(mArrListValues.get(position));
    }

    /**
     * roundNum に一致するポジションを返す
     */
    public static int getTimePos(ArrayList<String> mArrListValues, int roundNum) {
        // Returns the first position whose parsed code equals roundNum; with no match it falls
        // back to position 0.
        int length = mArrListValues.size();
        for (int i = 0; i < length; i++) {
            if (Utilities.getInstance().tryParseInt(mArrListValues.get(i)) == roundNum) {
                return i;
            }
        }
        return 0;
    }

    /**
     * スピナーに出してよい会場の情報リストを 取得する
     */
    public static ArrayList<ScoreCourseInfo> getScoreCourseInfoList(Context context, int activityType) {

        ArrayList<ScoreCourseInfo> list = new ArrayList<>();
        SQLiteDatabase db;
        Cursor cursor = null;
        String sql = "";
        try {
            // Returns null when the database or cursor is null, but a list, possibly partial,
            // after an SQLException.
            db = DatabaseHelper.getReadableDatabase(context);
            if (null == db) {
                return null;
            }
            // Rows with modify_flag 2 are excluded. DISTINCT covers every selected column, so one
            // gc_id can appear several times with different idx values. Ordering by idx DESC puts
            // the highest idx first.
            if (activityType == TYPE_ANALYSIS_ALL) { // 全部は前後
                sql = "SELECT DISTINCT gc_id, idx, back_inout_type FROM ScoreBank WHERE modify_flag!=2 ORDER BY idx DESC";
            } else { // 分析はHDCP対応
                sql = "SELECT DISTINCT gc_id, idx FROM ScoreBank WHERE modify_flag!=2 ORDER BY idx DESC";
            }
            cursor = db.rawQuery(sql, null);
            if (null == cursor) {
                return null;
            }
            while (cursor.moveToNext()) {
                ScoreCourseInfo scoreCourseInfo = new ScoreCourseInfo();
                scoreCourseInfo.mGcId = cursor.getInt(cursor.getColumnIndex("gc_id"));
                scoreCourseInfo.mIdx = cursor.getInt(cursor.getColumnIndex("idx"));
                // Only TYPE_ANALYSIS_HDCP keeps every row; any other type keeps only rows whose
                // back_inout_type is not null.
                if (activityType == TYPE_ANALYSIS_HDCP) { // 分析はフィルタなし
                    list.add(scoreCourseInfo);
                } else {
                    String back_inout_type = cursor.getString(cursor.getColumnIndex("back_inout_type"));
                    if (back_inout_type != null) { // backのみ
                        list.add(scoreCourseInfo);
                    }
                }
            }
        } catch (SQLException e) {
            // 例外時はそれまでに取得した分を返す
            Log.e("gdo", "getDBAttach で例外発生:" + e.toString());
        } finally {
            // Closing in finally releases the cursor on the normal, early-return and exception
            // paths.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * プレーしたゴルフ場のリストを重複なしで取得する
     */
    private static ArrayList<GolfCourseSorted> getListGolfCoursePlayed(Context context) {

        // Uses the ALL query, so only courses with a non-null back_inout_type are considered.
        ArrayList<ScoreCourseInfo> mArrGolfCourse = getScoreCourseInfoList(context, TYPE_ANALYSIS_ALL);

        if (mArrGolfCourse == null || mArrGolfCourse.size() == 0) {
            return null;
        }
        ArrayList<GolfCourseSorted> list = new ArrayList<>();
        HashSet<Integer> planned = new HashSet<>();
        int count = mArrGolfCourse.size();
        for (int i = 0; i < count; i++) {
            ScoreCourseInfo scorecourseInfo = mArrGolfCourse.get(i);
            GolfCourseSorted golfCourse = new GolfCourseSorted();
            golfCourse.mGcId = scorecourseInfo.mGcId;
            // Keeps the first row for each gc_id, which is the one with the highest idx given the
            // query order. That idx is the one used to resolve the course type and its name.
            if (planned.contains(golfCourse.mGcId)) {
                continue;
            }
            planned.add(golfCourse.mGcId);
            int course_type = GolfCourseModel.getGCType(context, scorecourseInfo.mGcId, scorecourseInfo.mIdx);
            String gNameKana[] = GolfCourseModel.getGCNameAndKana(context, scorecourseInfo.mGcId, course_type);
            // Name and kana are set only when the lookup returns at least two values; otherwise
            // the course is still added without them.
            if (gNameKana != null && gNameKana.length >= 2) {
                golfCourse.mGcName = gNameKana[0];
                golfCourse.mGcNameKana = gNameKana[1];
            }
            list.add(golfCourse);
        }
        return list;
    }
}
