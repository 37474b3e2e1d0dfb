/*
 * Top of a nested structure: a golf course with its courses, each holding tees that hold holes,
 * plus its greens.
 */
package jp.co.fennevo.reserve.score.entity.api;

import java.util.ArrayList;

public class ReservedGolfCourseDetail {
    public int gcId;
    public String gcName;
    public String gcNameKana;
    public int idx;
    public ArrayList<ReservedCourse> reservedCourseList;
    public ArrayList<ReservedGreen> reservedGreenList;
}
