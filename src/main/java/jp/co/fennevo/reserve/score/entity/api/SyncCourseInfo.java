/*
 * Public-field holder for one course in a score sync: id, name, in/out type, club data, three
 * member score strings, and fairway, bunker, OB and penalty data.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class SyncCourseInfo {

    public int courseIdNo;
    public String courseName;
    public String clubData;
    public String inoutType;
    public String scoreMember1;
    public String scoreMember2;
    public String scoreMember3;

    public String fairwayData;
    public String bunkerData;
    public String obData;
    public String penaltyData;

}
