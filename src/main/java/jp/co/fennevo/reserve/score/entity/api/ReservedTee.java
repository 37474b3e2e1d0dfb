/*
 * Holds one tee's id and name with its HoleList entries and has no methods.
 */
package jp.co.fennevo.reserve.score.entity.api;

import java.util.ArrayList;

public class ReservedTee {
    public int teeId;
    public String teeName;
    public ArrayList<HoleList> holeList;
}
