/*
 * Holds one leaderboard row: rank, member, gross, net and handicap text, and per-half strings for
 * scores, pars, course names and hidden holes, with a second pair of score strings for the
 * duplicate form. Most members are plain getters and setters. The one derived value,
 * getIsDuplicate, scans the comma-separated front and back scores for the missing-input marker and
 * reports the result as text.
 */
package jp.co.fennevo.reserve.score.entity.api;

import jp.co.fennevo.reserve.score.utils.Utilities;

public class LeaderBoardMember {
    private int ranks;
    private String memberId;
    private String memberName;
    /**
     * Gross, net and hdcp are kept as strings, so this class does no arithmetic on them.
     */
    private String gross;
    /**
     * Set through setScoreDisplay, whose parameter is named ranks but which writes only this
     * field, never ranks.
     */
    private int mScoreDisplay;
    private String net;
    private String hdcp;
    /**
     * Front Scores Normal, [Duplicate]
     */
    private String frontScores;
    private String frontScoresDuplicate;

    /**
     * Back Scores Normal, [Duplicate]
     */
    private String backScores;
    private String backScoresDuplicate;
    private String currentHole;
    private String frontPars;
    private String backPars;
    private String frontCourseName;
    private String backCourseName;
    private String mFrontHiddens;
    private String mBackHiddens;

    public int getRanks() {
        return ranks;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }

    public int getScoreDisplay() {
        return mScoreDisplay;
    }

    public void setScoreDisplay(int ranks) {
        this.mScoreDisplay = ranks;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getHdcp() {
        return hdcp;
    }

    public void setHdcp(String hdcp) {
        this.hdcp = hdcp;
    }

    public String getFrontScores() {
        return frontScores;
    }

    public void setFrontScores(String frontScores) {
        this.frontScores = frontScores;
    }

    public String getBackScores() {
        return backScores;
    }

    public void setBackScores(String backScores) {
        this.backScores = backScores;
    }

    public String getCurrentHole() {
        return currentHole;
    }

    public void setCurrentHole(String currentHole) {
        this.currentHole = currentHole;
    }

    public String getFrontPars() {
        return frontPars;
    }

    public void setFrontPars(String frontPars) {
        this.frontPars = frontPars;
    }

    public String getBackPars() {
        return backPars;
    }

    public void setBackPars(String backPars) {
        this.backPars = backPars;
    }

    public String getFrontCourseName() {
        return frontCourseName;
    }

    public void setFrontCourseName(String frontCourseName) {
        this.frontCourseName = frontCourseName;
    }

    public String getBackCourseName() {
        return backCourseName;
    }

    public void setBackCourseName(String backCourseName) {
        this.backCourseName = backCourseName;
    }

    /**
     * Returns "1" or "0" as text rather than a boolean. The result comes from frontScores and
     * backScores only; the Duplicate fields are never read.
     */
    public String getIsDuplicate() {
        return isExistInputMiss() ? "1" : "0";
    }

    public String getFrontHiddens() {
        return mFrontHiddens;
    }

    public void setFrontHiddens(String frontHiddens) {
        this.mFrontHiddens = frontHiddens;
    }

    public String getBackHiddens() {
        return mBackHiddens;
    }

    public void setBackHiddens(String backHiddens) {
        this.mBackHiddens = backHiddens;
    }

    /**
     * Joins both halves with a comma and returns true at the first token that tryParseInt turns
     * into -2.
     */
    private boolean isExistInputMiss() {
        // There is nothing to scan only when both halves are null. With just one null, string
        // concatenation puts the text "null" in its place, and that token is passed to tryParseInt
        // like the rest.
        if (getFrontScores() == null && getBackScores() == null) {
            return false;
        }
        // For front "4,5,-2" and back "3,4" the joined text is "4,5,-2,3,4"; the third token
        // yields -2, so the loop stops there with true.
        String strHoles = getFrontScores() + "," + getBackScores();
        // －２：入力抜け
        String[] arrScore = strHoles.split(",");
        for (String score : arrScore) {
            // Only an exact -2 counts; a token that parses to any other value, including another
            // negative, lets the scan go on.
            if (Utilities.getInstance().tryParseInt(score) == -2) {
                return true;
            }
        }
        return false;
    }

    public String getFrontScoresDuplicate() {
        return frontScoresDuplicate;
    }

    public void setFrontScoresDuplicate(String frontScoresDuplicate) {
        this.frontScoresDuplicate = frontScoresDuplicate;
    }

    public String getBackScoresDuplicate() {
        return backScoresDuplicate;
    }

    public void setBackScoresDuplicate(String backScoresDuplicate) {
        this.backScoresDuplicate = backScoresDuplicate;
    }
}
