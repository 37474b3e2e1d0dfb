/*
 * Reads one stored round by its local id and turns it into a single analysis record: score-to-par
 * counts, putt distribution, fairway, OB, penalty, bunker and green-in-regulation figures. compute
 * and computeWhenUpdate both load the per-nine detail rows, the round header and the per-nine
 * fairway records, and feed each row through the get* helpers, which add into the shared instance
 * fields. calculateFairwayInputNum then fills the left/right counts, calculateRateDetails turns
 * raw counts into percentages in place, and createScoreAnalysisModel copies the fields into the
 * model that is inserted or updated. The counters are never cleared between calls, so a second
 * compute on the same instance adds to the totals it already holds. The static helpers look up,
 * delete and filter analysis rows without needing an instance.
 */
package jp.co.fennevo.reserve.score.model.analysis;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWay;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreAnalysisModel;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.ScoreCommonModel;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.tracking.ScoreDeleteConfirmException;

public class ScoreAnalysisCompute {
    private Context mContext;

    private String localId;

    private int mGcId;
    private int mIdx;
    private long mRoundDate;
    private int mTotalScore;
    private int mTotalPat;

    /**
     * The mRate* fields hold raw hole counts while the detail rows are walked, and become
     * percentages only in calculateRateDetails. mRateOb, mRatePenalty and mRateBunker are never
     * rescaled, so they are stored as plain sums.
     */
    private float mRateBirdie;
    private float mRatePar;
    private float mRateBogey;
    private float mRateDoubleBogey;
    private float mRateTripleBogey;
    private float mRateFairwayOn;
    private float mRateFairwayLeft;
    private float mRateFairwayRight;
    private float mRateOb;
    private float mRatePenalty;
    private float mRateBunker;
    private float mRateSandsave;
    private float mRateParOn;
    private float mRateBogeyOn;

    /**
     * mFairwayOn is filled from the detail rows' flags, while mFairwayLeft and mFairwayRight come
     * from the fairway records in calculateFairwayInputNum; all three feed the fairway-on
     * denominator.
     */
    private float mFairwayOn;
    private float mFairwayLeft;
    private float mFairwayRight;
    private long mModifyDatetime;
    private long mCreateDatetime;
    private int mDbType;
    /**
     * The count of holes with par above 3 that have any positive fairway input; it is the
     * denominator for the left and right rates.
     */
    private int mOverPar4FairwayInputNum;
    /**
     * The BogeyPlus counters take double bogey, triple bogey and anything worse. Each TotalScore*
     * field sums the strokes of the holes in that category.
     */
    private int mTotalEagle;
    private int mTotalBirdie;
    private int mTotalPar;
    private int mTotalBogey;
    private int mTotalBogeyPlus;
    private int mTotalScoreEagle;
    private int mTotalScoreBirdie;
    private int mTotalScorePar;
    private int mTotalScoreBogey;
    private int mTotalScoreBogeyPlus;

    private int mTotalZeroPat;
    private int mTotalOnePat;
    private int mTotalTwoPat;
    private int mTotalThreePatPlus;

    /**
     * These are differences of score minus par. EAGLE is tested with <=, so an albatross or better
     * also lands in the eagle totals.
     */
    private static final int EAGLE = -2;
    private static final int BIRDIE = -1;
    private static final int PAR = 0;
    private static final int BOGEY = 1;
    private static final int DOUBLE_BOGEY = 2;
    private static final int TRIPLE_BOGEY = 3;

    /**
     * Putts of three and of more than three both end up in mTotalThreePatPlus.
     */
    private static final int ZERO_PAT = 0;
    private static final int ONE_PAT = 1;
    private static final int TWO_PAT = 2;
    private static final int THREE_PAT = 3;

    /**
     * Looks up the analysis row whose local_id matches and returns it, or null when there is none.
     */
    public static ScoreBankAnalysis getScoreBankAnalysis(String localId) {
        ScoreBankAnalysis scoreBankAnalysis = null;
        String[] whereArg = new String[] {
            String.valueOf(localId),
        };

        ScoreBankAnalysis searchData = (ScoreBankAnalysis) DatabaseManager.getSelectionItem(ScoreApplication.getInstance(), ScoreBankAnalysis.class, "local_id=?", whereArg, null);
        if (searchData != null) {
            scoreBankAnalysis = searchData;
        }
        return scoreBankAnalysis;
    }

    /**
     * Removes the analysis row and then records a non-fatal Crashlytics report with the course id,
     * the formatted round date and the score type name for index 0. When no row exists, nothing is
     * deleted or reported.
     */
    public static void deleteScoreBankAnalysis(String localId) {
        ScoreBankAnalysis scoreBankAnalysis = getScoreBankAnalysis(localId);
        if (scoreBankAnalysis != null) {
            DatabaseManager.delete(ScoreApplication.getInstance(), scoreBankAnalysis);

            FirebaseCrashlytics.getInstance().recordException(new ScoreDeleteConfirmException(
                scoreBankAnalysis.gc_id,
                DateTimeUtils.formatYYYYMD(scoreBankAnalysis.round_date),
                ScoreDeleteConfirmException.Companion.getScoreTypeName(0)
            ));
        }
    }

    /**
     * Keeps the rows whose calculated_flg is 0; createScoreAnalysisModel always writes 1, so these
     * are rows not produced by this class. A null or empty input gives a new empty list, never
     * null.
     */
    public static ArrayList<ScoreBankAnalysis> getCalculateTargetList(ArrayList<ScoreBankAnalysis> scorebankAnalysisList) {
        ArrayList<ScoreBankAnalysis> calculateTargetList = new ArrayList<>();
        if (scorebankAnalysisList == null || scorebankAnalysisList.size() == 0) {
            return calculateTargetList;
        } else {
            for (ScoreBankAnalysis scoreBankAnalysis : scorebankAnalysisList) {
                if (scoreBankAnalysis.calculated_flg == 0) {
                    calculateTargetList.add(scoreBankAnalysis);
                }
            }
            return calculateTargetList;
        }

    }

    /**
     * Constructor
     * @param context
     * @param gcId
     * @param idx
     * @param roundDate
     * @param localId
     */
    public ScoreAnalysisCompute(final Context context, final int gcId, final int idx, final long roundDate, final String localId) {

        mContext = context;
        mGcId = gcId;
        mRoundDate = roundDate;
        mIdx = idx;
        // Both timestamps are taken at construction. The model written by computeWhenUpdate
        // therefore carries a create time equal to the construction time as well.
        mCreateDatetime = DateTimeUtils.epochMsNow();
        mModifyDatetime = DateTimeUtils.epochMsNow();
        this.localId = localId;
    }

    /**
     * Compute
     */
    public void compute() {

        // A course type of -1 ends the computation before any database read, and no analysis row
        // is written.
        mDbType = GolfCourseModel.getGCType(mContext, mGcId, mIdx);
        if (mDbType == -1) {
            return;
        }

        boolean patFlag = true;

        String[] whereArg = new String[] {
            localId,
        };
        ArrayList<ScoreBankDetail> scorebankDetailList = (ArrayList<ScoreBankDetail>) DatabaseManager.getSelectionList(mContext, ScoreBankDetail.class, "local_id=?", whereArg, null);
        // A null list stops the computation. An empty list goes on and writes an analysis whose
        // counts are all zero.
        if (scorebankDetailList == null) {
            return;
        }

        ScoreBank scorebankData = (ScoreBank) DatabaseManager.getSelectionItem(mContext, ScoreBank.class, "local_id=?", whereArg, null);
        if (scorebankData == null) {
            return;
        }
        // A pat_flag other than 1 means putts were not recorded. mTotalPat is then set to -1 for
        // each row and stored as -1, and par-on and bogey-on stay 0. getPatCompute still runs
        // either way.
        patFlag = (scorebankData.pat_flag == 1);
        int count = 0;
        // Each detail row covers nine holes (par1 to par9), so a full round is two rows.
        for (ScoreBankDetail detail : scorebankDetailList) {
            count++;
            mTotalScore += detail.getTotalScores();
            if (patFlag) {
                mTotalPat += detail.getTotalPats();
            } else {
                mTotalPat = -1;
            }
            getScoreRate(detail, patFlag);
            getPatCompute(detail);
            getFairwayKeepRate(detail);
            getBunkerRate(detail);
        }
        Log.i("gdo", "登録したdetail=" + count);

        // Each record is cast to ScoreFairWay, so any other AbstractScoreFairWay subclass would
        // throw ClassCastException here. Its comma-separated OB and penalty values are summed.
        ArrayList<AbstractScoreFairWay> scoreFairWayList = AbstractScoreBankModel.getScoreFairWayList(localId);
        for (AbstractScoreFairWay scoreFairWay : scoreFairWayList) {

            ScoreFairWay scoreFairWayData = (ScoreFairWay)scoreFairWay;
            getOBRate(scoreFairWayData);
            getPenaltyRate(scoreFairWayData);
        }

        //FW入力まわりの計算開始
        Log.d("gdo", "calculateFairwayInputNum start");
        calculateFairwayInputNum(scorebankDetailList, scoreFairWayList);

        // This must stay after every counting step. It rescales the counters in place, so running
        // it early would turn partial counts into percentages, and running it twice would scale
        // them again.
        calculateRateDetails();

        //最後に分析したデータをscorebank_analysisとして保存
        ScoreCommonModel.createScoreAnalysis(mContext, createScoreAnalysisModel());
    }

    /**
     * Compute.
     * データ更新の場合
     * @param scoreAnalysisId
     */
    public void computeWhenUpdate(final long scoreAnalysisId) {

        // Runs the same pipeline as compute but rewrites the existing row identified by
        // scoreAnalysisId instead of inserting one.
        mDbType = GolfCourseModel.getGCType(mContext, mGcId, mIdx);
        if (mDbType == -1) {
            return;
        }

        boolean patFlag = true;

        String[] whereArg = new String[] {
            localId,
        };
        ArrayList<ScoreBankDetail> scorebankDetailList = (ArrayList<ScoreBankDetail>) DatabaseManager.getSelectionList(mContext, ScoreBankDetail.class, "local_id=?", whereArg, null);
        if (scorebankDetailList == null) {
            return;
        }

        ScoreBank scorebankData = (ScoreBank) DatabaseManager.getSelectionItem(mContext, ScoreBank.class, "local_id=?", whereArg, null);
        if (scorebankData == null) {
            return;
        }

        patFlag = (scorebankData.pat_flag == 1);

        for (ScoreBankDetail detail : scorebankDetailList) {
            mTotalScore += detail.getTotalScores();
            if (patFlag) {
                mTotalPat += detail.getTotalPats();
            } else {
                mTotalPat = -1;
            }
            getScoreRate(detail, patFlag);
            getPatCompute(detail);
            getFairwayKeepRate(detail);
            getBunkerRate(detail);
        }

        ArrayList<AbstractScoreFairWay> scoreFairWayList = AbstractScoreBankModel.getScoreFairWayList(localId);
        for (AbstractScoreFairWay scoreFairWay : scoreFairWayList) {

            ScoreFairWay scoreFairWayData = (ScoreFairWay)scoreFairWay;
            getOBRate(scoreFairWayData);
            getPenaltyRate(scoreFairWayData);
        }

        //FW入力まわりの計算開始
        Log.d("gdo", "calculateFairwayInputNum start");
        calculateFairwayInputNum(scorebankDetailList, scoreFairWayList);

        calculateRateDetails();

        //最後に分析したデータをscorebank_analysisとして保存
        ScoreCommonModel.updateScoreAnalysis(mContext, scoreAnalysisId, createScoreAnalysisModel());
    }

    /**
     * Caluclate a details of the input number of Fairway
     */
    private void calculateFairwayInputNum(ArrayList<ScoreBankDetail> scorebankDetailList, ArrayList<AbstractScoreFairWay> scoreFairWayList) {

        int fairwayInputNum = 0;
        // Only these three counters are reset here. mFairwayOn keeps what getFairwayKeepRate has
        // already added.
        mOverPar4FairwayInputNum = 0;
        mFairwayRight = 0;
        mFairwayLeft = 0;
        // Only the first two detail rows and the first two fairway records are read, and row i is
        // paired with record i, so both lists must be in the same nine order. Any exception in one
        // pass, such as fewer than two rows, a null flag string or more than nine flags, is logged
        // and that pass stops, keeping whatever it had counted.
        for (int i = 0; i < 2; i++) {
            try {
                int[] numofPar = new int[9];
                ScoreBankDetail sbDetail = scorebankDetailList.get(i);
                Log.d("gdo", "calculateFairwayInputNum fairway_flag=" + sbDetail.fairway_flag);
                // Here the flags are comma separated, unlike the detail row's fairway_flag, which
                // getFairwayKeepRate reads one character per hole.
                String[] fairwayflagArray = scoreFairWayList.get(i).fairway_flag.split(",");

                numofPar[0] = sbDetail.par1;
                numofPar[1] = sbDetail.par2;
                numofPar[2] = sbDetail.par3;
                numofPar[3] = sbDetail.par4;
                numofPar[4] = sbDetail.par5;
                numofPar[5] = sbDetail.par6;
                numofPar[6] = sbDetail.par7;
                numofPar[7] = sbDetail.par8;
                numofPar[8] = sbDetail.par9;

                for (int fwIndex = 0; fwIndex < fairwayflagArray.length; fwIndex++) {
                    // 2: Left, 4: Right
                    int inputNum = Utilities.getInstance().tryParseInt(fairwayflagArray[fwIndex]);
                    // Any positive value counts as an input, but only holes with par above 3 reach
                    // the left/right counts. Example: flags "1,2,0,4,1,0,0,0,0" with pars
                    // 4,4,3,5,3,4,4,4,4 give four inputs, three of them on par 4+ holes, one left
                    // and one right.
                    if (inputNum > 0) {
                        fairwayInputNum++;
                        if (numofPar[fwIndex] > 3) {
                            mOverPar4FairwayInputNum++;
                            if (inputNum == 2) {
                                mFairwayLeft += 1;
                            }
                            if (inputNum == 4) {
                                mFairwayRight += 1;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("gdo", "calculateFairwayInputNum error " + e.getMessage());
            }
        }
        // fairwayInputNum is used only in this log line.
        Log.d("gdo", "calculateFairwayInputNum FwNum=" + fairwayInputNum + " OverPar4FwNum=" + mOverPar4FairwayInputNum + " FW=" + mFairwayOn + " Left=" + mFairwayLeft + " Right=" + mFairwayRight);
    }

    /**
     * Must be called after calculateRateDetails so the rate fields hold percentages. It writes
     * calculated flag 1, which makes getCalculateTargetList skip the resulting row.
     */
    private ScoreAnalysisModel createScoreAnalysisModel() {
        ScoreAnalysisModel scoreAnalysisModel = new ScoreAnalysisModel();
        scoreAnalysisModel.setGcId(mGcId);
        scoreAnalysisModel.setIdx(mIdx);
        scoreAnalysisModel.setRoundDate(mRoundDate);
        scoreAnalysisModel.setTotalScore(mTotalScore);
        scoreAnalysisModel.setTotalPat(mTotalPat);
        scoreAnalysisModel.setRateBirdie(mRateBirdie);
        scoreAnalysisModel.setRatePar(mRatePar);
        scoreAnalysisModel.setRateBogey(mRateBogey);
        scoreAnalysisModel.setRateDoubleBogey(mRateDoubleBogey);
        scoreAnalysisModel.setRateTripleBogey(mRateTripleBogey);
        scoreAnalysisModel.setRateFairway(mRateFairwayOn);
        scoreAnalysisModel.setRateFairwayLeft(mRateFairwayLeft);
        scoreAnalysisModel.setRateFairwayRight(mRateFairwayRight);
        scoreAnalysisModel.setRateOb(mRateOb);
        scoreAnalysisModel.setRatePenalty(mRatePenalty);
        scoreAnalysisModel.setRateBunker(mRateBunker);
        scoreAnalysisModel.setRateSandsave(mRateSandsave);
        scoreAnalysisModel.setRateParOn(mRateParOn);
        scoreAnalysisModel.setRateBogeyOn(mRateBogeyOn);
        scoreAnalysisModel.setModifyDatetime(mModifyDatetime);
        scoreAnalysisModel.setCreateDatetime(mCreateDatetime);

        scoreAnalysisModel.setTotalEagle(mTotalEagle);
        scoreAnalysisModel.setTotalBirdie(mTotalBirdie);
        scoreAnalysisModel.setTotalPar(mTotalPar);
        scoreAnalysisModel.setTotalBogey(mTotalBogey);
        scoreAnalysisModel.setTotalBogeyPlus(mTotalBogeyPlus);

        scoreAnalysisModel.setTotalScoreEagle(mTotalScoreEagle);
        scoreAnalysisModel.setTotalScoreBirdie(mTotalScoreBirdie);
        scoreAnalysisModel.setTotalScorePar(mTotalScorePar);
        scoreAnalysisModel.setTotalScoreBogey(mTotalScoreBogey);
        scoreAnalysisModel.setTotalScoreBogeyPlus(mTotalScoreBogeyPlus);

        scoreAnalysisModel.setTotalZeroPat(mTotalZeroPat);
        scoreAnalysisModel.setTotalOnePat(mTotalOnePat);
        scoreAnalysisModel.setTotalTwoPat(mTotalTwoPat);
        scoreAnalysisModel.setTotalThreePatPlus(mTotalThreePatPlus);
        scoreAnalysisModel.setCalculatedFlg(1);

        scoreAnalysisModel.setLocalId(localId);
        return scoreAnalysisModel;
    }

    private void calculateRateDetails() {
        // Counts become a percentage of a fixed 18 holes, whatever the number of detail rows: 4
        // birdies give 400/18, about 22.2. Eagles have no rate field and are left out.
        mRateBirdie = (mRateBirdie * 100) / 18;
        mRatePar = (mRatePar * 100) / 18;
        mRateBogey = (mRateBogey * 100) / 18;
        mRateDoubleBogey = (mRateDoubleBogey * 100) / 18;
        mRateTripleBogey = (mRateTripleBogey * 100) / 18;
        // The denominator mixes fairway hits from the detail rows with misses from the fairway
        // records. Example: 7 on, 3 left, 2 right gives 700/12, about 58.3. With no data the guard
        // leaves the rate at 0.
        if ((mFairwayOn + mFairwayLeft + mFairwayRight) > 0) {
            mRateFairwayOn = (mFairwayOn * 100) / (mFairwayOn + mFairwayLeft + mFairwayRight);
        }
        // Left and right are taken against all par 4+ holes with input. In the earlier example one
        // left out of three gives 33.3.
        if (mOverPar4FairwayInputNum > 0) {
            mRateFairwayLeft = (mFairwayLeft * 100) / mOverPar4FairwayInputNum;
            mRateFairwayRight = (mFairwayRight * 100) / mOverPar4FairwayInputNum;
        }
        mRateParOn = (mRateParOn * 100) / 18;
        mRateBogeyOn = (mRateBogeyOn * 100) / 18;
        // Sand saves are a share of bunker holes: 2 saves in 5 bunker holes give 40. With no
        // bunker holes the raw count, which is then 0, is kept.
        if (mRateBunker > 0) {
            mRateSandsave = (mRateSandsave * 100) / mRateBunker;
        }
    }

    /**
     * PlayScoreUtils is addressed with 1-based hole numbers, while pars is 0-based, hence pars[i -
     * 1].
     */
    private void getScoreRate(final ScoreBankDetail detail, final boolean patFlag) {

        int[] pars = {detail.par1, detail.par2, detail.par3, detail.par4, detail.par5, detail.par6, detail.par7, detail.par8, detail.par9};
        for (int i = 1; i <= 9; i++) {
            int score = PlayScoreUtils.getScoreWithIndex(detail, i);
            int diff = score - pars[i - 1];
            // Eagle or better
            if (diff <= EAGLE) {
                mTotalEagle++;
                mTotalScoreEagle += score;
            } else {
                // Differences of 4 or more fall to default and count only toward the bogey-plus
                // totals, with no rate field.
                switch (diff) {
                    case BIRDIE:
                        mRateBirdie++;
                        mTotalBirdie++;
                        mTotalScoreBirdie += score;
                        break;
                    case PAR:
                        mRatePar++;
                        mTotalPar++;
                        mTotalScorePar += score;
                        break;
                    case BOGEY:
                        mRateBogey++;
                        mTotalBogey++;
                        mTotalScoreBogey += score;
                        break;
                    case DOUBLE_BOGEY:
                        mRateDoubleBogey++;
                        mTotalBogeyPlus++;
                        mTotalScoreBogeyPlus += score;
                        break;
                    case TRIPLE_BOGEY:
                        mRateTripleBogey++;
                        mTotalBogeyPlus++;
                        mTotalScoreBogeyPlus += score;
                        break;
                    default:
                        mTotalBogeyPlus++;
                        mTotalScoreBogeyPlus += score;
                        break;
                }
            }
            int pat = PlayScoreUtils.getPatWithIndex(detail, i);
            // score - pat is the number of strokes taken to reach the green. Par-on needs that to
            // be at most par - 2: par 4, score 4, 2 putts gives 2 <= 2, counted. Par-on and
            // bogey-on are both guarded by patFlag.
            if (patFlag && (pars[i-1] - 2) >= (score - pat)) {
                mRateParOn++;
            }
            // Bogey-on allows one more stroke to reach the green: par 4, score 5 and 2 putts gives
            // 3 <= 3, counted. Every par-on hole is also counted as bogey-on.
            if (patFlag && (pars[i-1] - 1) >= (score - pat)) {
                    mRateBogeyOn++;
            }
        }
    }

    /**
     * Tallies putts per hole for the nine holes of one row. It does not check the round's
     * pat_flag.
     */
    private void getPatCompute(final ScoreBankDetail detail) {
        for (int i = 1; i <= 9; i++) {
            int pat = PlayScoreUtils.getPatWithIndex(detail, i);
            // Negative values are not counted
            if (pat < ZERO_PAT) {
                continue;
            }
            switch (pat) {
                case ZERO_PAT:
                    mTotalZeroPat++;
                    break;
                case ONE_PAT:
                    mTotalOnePat++;
                    break;
                case TWO_PAT:
                    mTotalTwoPat++;
                    break;
                case THREE_PAT:
                    mTotalThreePatPlus++;
                    break;
                default:
                    mTotalThreePatPlus++;
                    break;
            }

        }
    }

    /**
     * FW kept rate
     */
    private void getFairwayKeepRate(final ScoreBankDetail detail) {

        // The string holds one digit per hole, and only flag 1 on holes other than par 3 counts.
        // The string must have at most nine characters, or pars[fwIndex] throws.
        if (detail.fairway_flag == null) {
            return;
        }
        int[] pars = {detail.par1, detail.par2, detail.par3, detail.par4, detail.par5, detail.par6, detail.par7, detail.par8, detail.par9};
        for (int fwIndex = 0; fwIndex < detail.fairway_flag.length(); fwIndex++) {
            int fairway_flag = Utilities.getInstance().tryValueOfInt(detail.fairway_flag.charAt(fwIndex));
            if (fairway_flag == 1 && pars[fwIndex] != 3) {
                mFairwayOn++;
            }
        }
    }

    /**
     * OB Rate
     */
    private void getOBRate(final ScoreFairWay detail) {

        // Adds the positive values rather than counting holes, so a hole entered as 2 adds two.
        // The total is stored unscaled as the OB rate.
        if (detail.OB_flag == null) {
            return;
        }
        String[] obflagArray = detail.OB_flag.split(",");
        for (String item : obflagArray) {
            int val = Utilities.getInstance().tryParseInt(item);
            if (val > 0) {
                mRateOb += val;
            }
        }
    }

    /**
     * Rate of Penalty
     */
    private void getPenaltyRate(final ScoreFairWay detail) {

        // Sums positive comma-separated values the same way as getOBRate. The total is stored
        // unscaled as the penalty rate.
        if (detail.penalty_flag == null) {
            return;
        }
        String[] penaltyArray = detail.penalty_flag.split(",");
        for (String item : penaltyArray) {
            int val = Utilities.getInstance().tryParseInt(item);
            if (val > 0) {
                mRatePenalty += val;
            }
        }
    }

    /**
     * Rate of Bunker
     */
    private void getBunkerRate(final ScoreBankDetail detail) {

        // Any positive flag marks a bunker hole. It is also a sand save when the score is at or
        // below par: par 4 with score 4 counts, score 5 does not.
        if (detail.bunker_flag == null) {
            return;
        }
        int[] pars = {detail.par1, detail.par2, detail.par3, detail.par4, detail.par5, detail.par6, detail.par7, detail.par8, detail.par9};
        for (int bIndex = 0; bIndex < detail.bunker_flag.length(); bIndex++) {
            int bunker_flag = Utilities.getInstance().tryValueOfInt(detail.bunker_flag.charAt(bIndex));
            if (bunker_flag > 0) {
                mRateBunker++;
                if ((pars[bIndex] - PlayScoreUtils.getScoreWithIndex(detail, bIndex + 1)) >= 0) {
                    mRateSandsave++;
                }
            }
        }
    }
}
