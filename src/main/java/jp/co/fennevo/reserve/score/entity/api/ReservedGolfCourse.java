/*
 * Mutable holder for one reserved round: ids, an inout value, an index, the course name, the round
 * date as a long and the member names. Nothing is computed or checked here; each setter stores its
 * argument as given and each getter returns it.
 */
package jp.co.fennevo.reserve.score.entity.api;

import java.util.ArrayList;

public class ReservedGolfCourse {

    private int mGcId;

    private int mCourseIdNo;

    private int mInoutType;

    private int mIdx;

    private String mGolfCourse;

    private long mRoundDate;

    /**
     * Null until setMemberList is called; the setter keeps the caller's list and the getter
     * returns that same list, so changes made through either side are shared.
     */
    private ArrayList<String> mMemberList;

    public int getCourseIdNo() {
        return mCourseIdNo;
    }

    public void setCourseIdNo(int mCourseIdNo) {
        this.mCourseIdNo = mCourseIdNo;
    }

    public int getInoutType() {
        return mInoutType;
    }

    public void setInoutType(int mInoutType) {
        this.mInoutType = mInoutType;
    }

    public String getGolfCourse() {
        return mGolfCourse;
    }

    public void setGolfCourse(String mGolfCourse) {
        this.mGolfCourse = mGolfCourse;
    }

    public long getRoundDate() {
        return mRoundDate;
    }

    public void setRoundDate(long mRoundDate) {
        this.mRoundDate = mRoundDate;
    }

    public int getGcId() {
        return mGcId;
    }

    public void setGcId(int mGcId) {
        this.mGcId = mGcId;
    }

    public int getIdx() {
        return mIdx;
    }

    public void setIdx(int mIdx) {
        this.mIdx = mIdx;
    }

    public ArrayList<String> getMemberList() {
        return mMemberList;
    }

    public void setMemberList(ArrayList<String> mMemberList) {
        this.mMemberList = mMemberList;
    }
}
