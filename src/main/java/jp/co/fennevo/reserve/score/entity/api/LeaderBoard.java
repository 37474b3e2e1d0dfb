package jp.co.fennevo.reserve.score.entity.api;

import java.util.List;

/**
 * Competition leader board: header data, its member rows and its course entries.
 */
public class LeaderBoard {

    public String mCompeCode;
    public String mCompeName;
    public long mPlayDate;
    public int mGcId;
    public String mGcName;
    public int mIdx;
    public int mWeather;
    public int mWind;
    public int mTotalMember;
    public String netRanking;
    public String peoriaRule;
    public List<LeaderBoardMember> mLeaderBoardMembers;
    private List<CourseInfor> mCourseInfors;

    public LeaderBoard() {
    }

    /**
     * This constructor leaves netRanking, peoriaRule and the course list null until their setters
     * run.
     */
    public LeaderBoard(String compeCode, String compeName, long playDate, int gcId, String gcName, int idx, int weather, int wind, int totalMember, List<LeaderBoardMember> leaderBoardMembers) {
        this.mCompeCode = compeCode;
        this.mCompeName = compeName;
        this.mPlayDate = playDate;
        this.mGcId = gcId;
        this.mGcName = gcName;
        this.mIdx = idx;
        this.mWeather = weather;
        this.mWind = wind;
        this.mTotalMember = totalMember;
        this.mLeaderBoardMembers = leaderBoardMembers;
    }

    /**
     * True only for the exact string "1". Null or any other value gives false, "01" and " 1"
     * included.
     */
    public boolean isNetRankingMode() {
        return "1".equals(netRanking);
    }

    public String getNetRanking() {
        return netRanking;
    }

    public void setNetRanking(String netRanking) {
        this.netRanking = netRanking;
    }

    /**
     * Same rule as isNetRankingMode: only the exact string "1" turns the mode on.
     */
    public boolean isPeoriaMode() {
        return "1".equals(peoriaRule);
    }

    public String getPeoriaRule() {
        return peoriaRule;
    }

    public void setPeoriaRule(String peoriaRule) {
        this.peoriaRule = peoriaRule;
    }

    /**
     * @return the mCompeCode
     */
    public String getCompeCode() {
        return mCompeCode;
    }

    /**
     * @param mCompeCode the mCompeCode to set
     */
    public void setCompeCode(String mCompeCode) {
        this.mCompeCode = mCompeCode;
    }

    /**
     * @return the mCompeName
     */
    public String getCompeName() {
        return mCompeName;
    }

    /**
     * @param mCompeName the mCompeName to set
     */
    public void setCompeName(String mCompeName) {
        this.mCompeName = mCompeName;
    }

    /**
     * @return the mPlayDate
     */
    public long getPlayDate() {
        return mPlayDate;
    }

    /**
     * @param mPlayDate the mPlayDate to set
     */
    public void setPlayDate(long mPlayDate) {
        this.mPlayDate = mPlayDate;
    }

    /**
     * @return the mGcId
     */
    public int getGcId() {
        return mGcId;
    }

    /**
     * @param mGcId the mGcId to set
     */
    public void setGcId(int mGcId) {
        this.mGcId = mGcId;
    }

    /**
     * @return the mGcName
     */
    public String getGcName() {
        return mGcName;
    }

    /**
     * @param mGcName the mGcName to set
     */
    public void setGcName(String mGcName) {
        this.mGcName = mGcName;
    }

    /**
     * @return the mIdx
     */
    public int getIdx() {
        return mIdx;
    }

    /**
     * @param mIdx the mIdx to set
     */
    public void setIdx(int mIdx) {
        this.mIdx = mIdx;
    }

    /**
     * @return the mWeather
     */
    public int getWeather() {
        return mWeather;
    }

    /**
     * @param mWeather the mWeather to set
     */
    public void setWeather(int mWeather) {
        this.mWeather = mWeather;
    }

    /**
     * @return the mWind
     */
    public int getWind() {
        return mWind;
    }

    /**
     * @param mWind the mWind to set
     */
    public void setWind(int mWind) {
        this.mWind = mWind;
    }

    /**
     * @return the mTotalMember
     */
    public int getTotalMember() {
        return mTotalMember;
    }

    /**
     * @param mMember the mTotalMember to set
     */
    public void setTotalMember(int mMember) {
        this.mTotalMember = mMember;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up here.
     */
    public List<LeaderBoardMember> getLeaderBoardMembers() {
        return mLeaderBoardMembers;
    }

    public void setLeaderBoardMembers(List<LeaderBoardMember> leaderBoardMembers) {
        mLeaderBoardMembers = leaderBoardMembers;
    }

    public List<CourseInfor> getCourseInfors() {
        return mCourseInfors;
    }

    /**
     * Stores the given list as is; a null list stays null.
     */
    public void setCourseInfors(List<CourseInfor> courseInfor) {
        this.mCourseInfors = courseInfor;
    }

}
