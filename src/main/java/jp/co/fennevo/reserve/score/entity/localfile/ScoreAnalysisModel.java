/*
 * Holds one set of per-round golf statistics as a mutable bean: identifiers for the course, index,
 * user and round date, integer tallies of hole results and putt buckets, float rates, a calculated
 * flag and two timestamps. Every accessor is a plain get or set of one private field. Nothing is
 * derived, validated or cross-checked here, so the counts and rates stay consistent only if the
 * caller fills them together. A new instance starts with every number at zero and both string
 * fields null.
 */
package jp.co.fennevo.reserve.score.entity.localfile;

public class ScoreAnalysisModel {

    /**
     * Together with mIdx and mUserId this identifies the record; the class itself imposes no
     * uniqueness or range on any of them.
     */
    private int mGcId;
    private int mIdx;
    private String mUserId;
    /**
     * Stored as a raw long with no unit or time zone applied here, so callers must agree on its
     * encoding, as they must for mModifyDatetime and mCreateDatetime.
     */
    private long mRoundDate;
    private int mTotalScore;
    private int mTotalPat;
    /**
     * The five tallies from mTotalEagle to mTotalBogeyPlus form one group, and the five
     * mTotalScore fields with the same suffixes form a parallel group. No setter keeps either
     * group in step with the other or with mTotalScore, so a caller updating one must update its
     * partner.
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
    /**
     * Putt buckets run zero, one, two, and three or more; the class does not check that they add
     * up to any hole count or to mTotalPat.
     */
    private int mTotalZeroPat;
    private int mTotalOnePat;
    private int mTotalTwoPat;
    private int mTotalThreePatPlus;
    /**
     * An int with no enforced values; setCalculatedFlg stores whatever it is given, and a new
     * instance reads 0 until it is set.
     */
    private int mCalculatedFlg;
    /**
     * Unlike the other fields this one has no m prefix, and its accessors are named setLocalId and
     * getLocalId rather than after the field.
     */
    private String local_id;
    /**
     * Rates are plain floats with no scale enforced, so 0.5 and 50 are both accepted unchanged;
     * readers must use the same scale as the writer.
     */
    private float mRateBirdie;
    private float mRatePar;
    /**
     * The bogey rate is stored in mRateBoRey and is read and written only through getRateBogey and
     * setRateBogey.
     */
    private float mRateBoRey;
    private float mRateDoubleBogey;
    private float mRateTripleBogey;
    private float mRateFairway;
    private float mRateFairwayLeft;
    private float mRateFairwayRight;
    private float mRateOb;
    private float mRatePenalty;
    private float mRateBunker;
    private float mRateSandsave;
    private float mRateParOn;
    private float mRateBogeyOn;
    /**
     * Both datetimes stay at zero until set; no setter here updates mModifyDatetime when another
     * field changes, so the caller must refresh it.
     */
    private long mModifyDatetime;
    private long mCreateDatetime;

    public int getGcId() {
        return mGcId;
    }

    public void setGcId(int aGcId) {
        this.mGcId = aGcId;
    }

    public int getIdx() {
        return mIdx;
    }

    public void setIdx(int idx) {
        this.mIdx = idx;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public long getRoundDate() {
        return mRoundDate;
    }

    public void setRoundDate(long roundDate) {
        this.mRoundDate = roundDate;
    }

    public int getTotalScore() {
        return mTotalScore;
    }

    /**
     * Stored as given and never recomputed from the per-result tallies, so it can disagree with
     * them if only one side is set.
     */
    public void setTotalScore(int totalScore) {
        this.mTotalScore = totalScore;
    }

    public int getTotalPat() {
        return mTotalPat;
    }

    public void setTotalPat(int totalPat) {
        this.mTotalPat = totalPat;
    }

    public float getRateBirdie() {
        return mRateBirdie;
    }

    public void setRateBirdie(float mRateBirdie) {
        this.mRateBirdie = mRateBirdie;
    }

    public float getRatePar() {
        return mRatePar;
    }

    public void setRatePar(float mRatePar) {
        this.mRatePar = mRatePar;
    }

    /**
     * Returns mRateBoRey, the same field that setRateBogey writes.
     */
    public float getRateBogey() {
        return mRateBoRey;
    }

    public void setRateBogey(float mRateBoRey) {
        this.mRateBoRey = mRateBoRey;
    }

    public float getRateDoubleBogey() {
        return mRateDoubleBogey;
    }

    public void setRateDoubleBogey(float mRateDoubleBogey) {
        this.mRateDoubleBogey = mRateDoubleBogey;
    }

    public float getRateTripleBogey() {
        return mRateTripleBogey;
    }

    public void setRateTripleBogey(float mRateTripleBogey) {
        this.mRateTripleBogey = mRateTripleBogey;
    }

    public float getRateFairway() {
        return mRateFairway;
    }

    public void setRateFairway(float rateFairway) {
        this.mRateFairway = rateFairway;
    }

    public float getRateFairwayLeft() {
        return mRateFairwayLeft;
    }

    public void setRateFairwayLeft(float mRateFairwayLeft) {
        this.mRateFairwayLeft = mRateFairwayLeft;
    }

    public float getRateFairwayRight() {
        return mRateFairwayRight;
    }

    public void setRateFairwayRight(float mRateFairwayRight) {
        this.mRateFairwayRight = mRateFairwayRight;
    }

    public float getRateOb() {
        return mRateOb;
    }

    public void setRateOb(float mRateOb) {
        this.mRateOb = mRateOb;
    }

    public float getRatePenalty() {
        return mRatePenalty;
    }

    public void setRatePenalty(float mRatePenalty) {
        this.mRatePenalty = mRatePenalty;
    }

    public float getRateBunker() {
        return mRateBunker;
    }

    public void setRateBunker(float mRateBunker) {
        this.mRateBunker = mRateBunker;
    }

    public float getRateSandsave() {
        return mRateSandsave;
    }

    public void setRateSandsave(float mRateSandsave) {
        this.mRateSandsave = mRateSandsave;
    }

    public float getRateParOn() {
        return mRateParOn;
    }

    public void setRateParOn(float mRateParOn) {
        this.mRateParOn = mRateParOn;
    }

    public float getRateBogeyOn() {
        return mRateBogeyOn;
    }

    public void setRateBogeyOn(float mRateBogeyOn) {
        this.mRateBogeyOn = mRateBogeyOn;
    }

    public long getModifyDatetime() {
        return mModifyDatetime;
    }

    public void setModifyDatetime(long mModifyDatetime) {
        this.mModifyDatetime = mModifyDatetime;
    }

    public long getCreateDatetime() {
        return mCreateDatetime;
    }

    public void setCreateDatetime(long mCreateDatetime) {
        this.mCreateDatetime = mCreateDatetime;
    }

    public int getTotalEagle() {
        return mTotalEagle;
    }

    public void setTotalEagle(int mTotalEagle) {
        this.mTotalEagle = mTotalEagle;
    }

    public int getTotalBirdie() {
        return mTotalBirdie;
    }

    public void setTotalBirdie(int mTotalBirdie) {
        this.mTotalBirdie = mTotalBirdie;
    }

    public int getTotalPar() {
        return mTotalPar;
    }

    public void setTotalPar(int mTotalPar) {
        this.mTotalPar = mTotalPar;
    }

    public int getTotalBogey() {
        return mTotalBogey;
    }

    public void setTotalBogey(int mTotalBogey) {
        this.mTotalBogey = mTotalBogey;
    }

    public int getTotalBogeyPlus() {
        return mTotalBogeyPlus;
    }

    public void setTotalBogeyPlus(int mTotalBogeyPlus) {
        this.mTotalBogeyPlus = mTotalBogeyPlus;
    }

    public int getTotalScoreEagle() {
        return mTotalScoreEagle;
    }

    public void setTotalScoreEagle(int mTotalScoreEagle) {
        this.mTotalScoreEagle = mTotalScoreEagle;
    }

    public int getTotalScoreBirdie() {
        return mTotalScoreBirdie;
    }

    public void setTotalScoreBirdie(int mTotalScoreBirdie) {
        this.mTotalScoreBirdie = mTotalScoreBirdie;
    }

    public int getTotalScorePar() {
        return mTotalScorePar;
    }

    public void setTotalScorePar(int mTotalScorePar) {
        this.mTotalScorePar = mTotalScorePar;
    }

    public int getTotalScoreBogey() {
        return mTotalScoreBogey;
    }

    public void setTotalScoreBogey(int mTotalScoreBogey) {
        this.mTotalScoreBogey = mTotalScoreBogey;
    }

    public int getTotalScoreBogeyPlus() {
        return mTotalScoreBogeyPlus;
    }

    public void setTotalScoreBogeyPlus(int mTotalScoreBogeyPlus) {
        this.mTotalScoreBogeyPlus = mTotalScoreBogeyPlus;
    }

    public int getTotalZeroPat() {
        return mTotalZeroPat;
    }

    public void setTotalZeroPat(int mTotalZeroPat) {
        this.mTotalZeroPat = mTotalZeroPat;
    }

    public int getTotalOnePat() {
        return mTotalOnePat;
    }

    public void setTotalOnePat(int mTotalOnePat) {
        this.mTotalOnePat = mTotalOnePat;
    }

    public int getTotalTwoPat() {
        return mTotalTwoPat;
    }

    public void setTotalTwoPat(int mTotalTwoPat) {
        this.mTotalTwoPat = mTotalTwoPat;
    }

    public int getTotalThreePatPlus() {
        return mTotalThreePatPlus;
    }

    public void setTotalThreePatPlus(int mTotalThreePatPlus) {
        this.mTotalThreePatPlus = mTotalThreePatPlus;
    }

    /**
     * Unlike the other pairs, the setter comes before the getter here; both act directly on
     * mCalculatedFlg.
     */
    public void setCalculatedFlg(int aCalculatedFlg) {
        this.mCalculatedFlg = aCalculatedFlg;
    }

    public int getCalculatedFlg() {
        return mCalculatedFlg;
    }

    /**
     * Stores the argument into local_id as passed, with no trimming or null check; getLocalId
     * returns that same reference.
     */
    public void setLocalId(String aLocal_id) {
        this.local_id = aLocal_id;
    }

    public String getLocalId() {
        return local_id;
    }

}
