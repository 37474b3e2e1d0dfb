/*
 * Public-field holder for one downloaded round: date, course, tee and green, address and rate,
 * weather and comment, timestamps, the user and three companions with their ids and handicaps,
 * ball details, per-stat flags and a score number. It has no behavior of its own.
 */
package jp.co.fennevo.reserve.score.entity.api;

import java.util.ArrayList;
import java.util.List;

public class SyncScoreDownInfo {
    public int idx;
    public long roundDate;
    public int gcId;
    public String gcName;
    public int teeNo;
    public String teeName;
    public int greenNo;
    public String greenName;
    public String courseAddress;
    public double courseRate;
    public int weather;
    public int wind;
    public String comment;
    public long modifyDateTime;
    public long createDateTime;
    public String userId;
    public String member1;
    public String member2;
    public String member3;
    public String member1Id;
    public String member2Id;
    public String member3Id;
    public int ballId;
    public String ballName;
    public int ballMakerId;
    public String ballMakerName;
    public int patFlag;
    public int penaltyFlag;
    public int obFlag;
    public int bunkerFlag;
    public int fairwayFlag;
    public int user_hdcp;
    public int member1_hdcp;
    public int member2_hdcp;
    public int member3_hdcp;
    public int scoreNo;
    /**
     * Starts as an empty ArrayList, so a fresh instance can be iterated or appended to without a
     * null check.
     */
    public List<FriendMember> friendMembers = new ArrayList<FriendMember>();
}
