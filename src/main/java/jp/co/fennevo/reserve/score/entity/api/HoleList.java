package jp.co.fennevo.reserve.score.entity.api;

/**
 * One hole's number, par, yardage and handicap as plain ints. Any field whose setter has not run
 * reads 0.
 */
public class HoleList {

    private int mHoleIdNo;
    private int mParNo;
    private int mYardNo;
    /**
     * ハンデ
     */
    private int mHdcpNo;

    /**
     * @return the mHoleIdNo
     */
    public int getHoleIdNo() {
        return mHoleIdNo;
    }

    /**
     * @param index the mHoleIdNo to set
     */
    public void setHoleIdNo(int index) {
        this.mHoleIdNo = index;
    }

    /**
     * @return mParNo
     */
    public int getParNo() {
        return mParNo;
    }

    public void setParNo(int parNo) {
        this.mParNo = parNo;
    }

    /**
     * @return mYardNo
     */
    public int getYardNo() {
        return mYardNo;
    }

    public void setYardNo(int yardNo) {
        this.mYardNo = yardNo;
    }

    /**
     * @return hdcp
     */
    public int getHdcpNo() {
        return mHdcpNo;
    }

    /**
     * @param hdcpNo to set
     */
    public void setHdcpNo(int hdcpNo) {
        this.mHdcpNo = hdcpNo;
    }
}
