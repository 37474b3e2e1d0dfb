/*
 * Holds a course's name, in/out type, id number and hidden-hole text, all as strings, behind plain
 * getters and setters. Nothing is validated, and every field is null until set.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class CourseInfor {
    private String mCourseName;
    private String mInOutType;
    /**
     * The id number is a String here, so callers compare or parse it as text.
     */
    private String mCourseIdNo;
    private String mHiddenHole;

    public String getHiddenHole() {
        return mHiddenHole;
    }

    public void setHiddenHole(String hiddenHole) {
        this.mHiddenHole = hiddenHole;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public void setCourseName(String courseName) {
        this.mCourseName = courseName;
    }

    public String getInOutType() {
        return mInOutType;
    }

    public void setInOutType(String inOutType) {
        this.mInOutType = inOutType;
    }

    public String getCourseIdNo() {
        return mCourseIdNo;
    }

    public void setCourseIdNo(String courseIdNo) {
        this.mCourseIdNo = courseIdNo;
    }

}
