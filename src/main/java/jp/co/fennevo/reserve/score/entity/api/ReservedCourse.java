/*
 * Holds one course's id, name and in/out value, with its tee list.
 */
package jp.co.fennevo.reserve.score.entity.api;

import java.util.ArrayList;

public class ReservedCourse {
    public int courseId;
    public String courseName;
    public String courseInout;

    public ArrayList<ReservedTee> reservedTeeList;
}
