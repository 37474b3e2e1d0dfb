/*
 * Defines the string keys for a score record: totals and status, user and course identifiers,
 * front, back and extra course data, per-hole details, playing members with their handicaps and
 * scores, and competition and friend entries. Fields of an interface are implicitly public, static
 * and final, so any class can read these by name; the interface declares no methods.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

public interface SyncGetScoreInterface {

    /**
     * SCORE_ID holds "id", while SCORE_NO below holds "ScoreId", so these are two distinct keys.
     */
    String TOTAL_ROUND = "Total";
    String STATUS = "Status";
    String SCORE_ID = "id";

    /**
     * These values use upper camel case, but later groups such as USER_HDCP switch to lower snake
     * case, so the literal text, not the identifier's style, is what must match.
     */
    String GC_NAME = "GName";
    String GC_ID = "Gid";
    String USER_ID = "UserId";
    String SCORE_NO = "ScoreId";
    String CREATE_DATE_TIME = "CreateDate";
    String MODIFY_DATE = "ModifyDate";
    String ROUND_DATE = "RoundDate";

    /**
     * Each of the three course sections gets an id, a name and an in/out type; the extra section's
     * text starts with "Other", not "Extra".
     */
    String FRONT_COURSE_ID_NO = "FrontCourseCd";
    String FRONT_COURSE_NAME = "FrontCourseName";
    String FRONT_INOUT_TYPE = "FrontInoutType";
    String BACK_COURSE_ID_NO = "BackCourseCd";
    String BACK_COURSE_NAME = "BackCourseName";
    String BACK_INOUT_TYPE = "BackInoutType";
    String EXTRA_COURSE_ID_NO = "OtherCourseCd";
    String EXTRA_COURSE_NAME = "OtherCourseName";
    String EXTRA_INOUT_TYPE = "OtherInoutType";

    String HOLE_ID_NO = "HoleIdNo";
    String PAR = "Par";
    String HANDICAP_NO = "HandicapNo";
    String YARD = "Yard";
    String TEE_NO = "TeeCd";
    String TEE_NAME = "TeeName";
    String GREEN_NO = "GreenCd";
    String GREEN_NAME = "GreenName";
    String BALL_MAKER_ID = "BallMakerId";
    String BALL_MAKER_NAME = "BallMakerName";
    String BALL_ID = "BallId";
    String BALL_NAME = "BallName";
    String BUNKER_FLAG = "BunkerFlg";
    String FAIRWAY_FLAG = "FairwayFlg";
    String OB_FLAG = "OBFlg";
    String PAT_FLAG = "PatFlg";
    String PENALTY_FLAG = "PenaltyFlg";

    /**
     * Member keys are numbered 1 to 3, each with a name, an id and a handicap key.
     */
    String USER_HDCP = "user_hdcp";
    String COURSE_RATE = "CourseRate";
    String MEMBER1 = "Member1";
    String MEMBER1_ID = "Member1Id";
    String MEMBER2 = "Member2";
    String MEMBER2_ID = "Member2Id";
    String MEMBER3 = "Member3";
    String MEMBER3_ID = "Member3Id";
    String ROUND_HDCP = "round_hdcp";
    String WEATHER = "Weather";
    String WIND = "Wind";
    String COMMENT = "Comment";
    String MEMBER1_HDCP = "member1_hdcp";
    String MEMBER2_HDCP = "member2_hdcp";
    String MEMBER3_HDCP = "member3_hdcp";

    /**
     * These nine keys cover every pairing of three sections with three members; here the extra
     * section's text does use "extra".
     */
    String FRONT_MEMBER1_SCORE = "frontmemberscore1";
    String FRONT_MEMBER2_SCORE = "frontmemberscore2";
    String FRONT_MEMBER3_SCORE = "frontmemberscore3";
    String BACK_MEMBER1_SCORE = "backmemberscore1";
    String BACK_MEMBER2_SCORE = "backmemberscore2";
    String BACK_MEMBER3_SCORE = "backmemberscore3";
    String EXTRA_MEMBER1_SCORE = "extramemberscore1";
    String EXTRA_MEMBER2_SCORE = "extramemberscore2";
    String EXTRA_MEMBER3_SCORE = "extramemberscore3";

    /**
     * Each section score key has a partner key with the same text plus "_index".
     */
    String FRONT_SCORE = "FrontScore";
    String FRONT_SCORE_INDEX = "FrontScore_index";
    String BACK_SCORE = "BackScore";
    String BACK_SCORE_INDEX = "BackScore_index";
    String EXTRA_SCORE = "OtherScore";
    String EXTRA_SCORE_INDEX = "OtherScore_index";

    String SCORE = "Score";
    String PAT = "Pat";
    String FAIRWAY = "Fairway";
    String PENALTY = "Penalty";
    String OB = "OB";
    String BUNKER = "Bunker";

    /**
     * Each section has five detail keys, with the section name as a lower-case prefix.
     */
    String FRONT_BUNKER = "frontbunkerdetail";
    String FRONT_FAIRWAY = "frontfairwaydetail";
    String FRONT_PENALTY = "frontpenaltydetail";
    String FRONT_OB = "frontobdetail";
    String FRONT_CLUB = "frontclub";

    String BACK_BUNKER = "backbunkerdetail";
    String BACK_FAIRWAY = "backfairwaydetail";
    String BACK_PENALTY = "backpenaltydetail";
    String BACK_OB = "backobdetail";
    String BACK_CLUB = "backclub";

    String EXTRA_BUNKER = "extrabunkerdetail";
    String EXTRA_FAIRWAY = "extrafairwaydetail";
    String EXTRA_PENALTY = "extrapenaltydetail";
    String EXTRA_OB = "extraobdetail";
    String EXTRA_CLUB = "extraclub";

    String COMPE_MEMBERS = "compe_members";
    String COMPE_OWNER = "compe_owner";
    String FRIEND_MEMBER = "friend_member";
    String FRIEND_ID = "friend_id";
    String FRIEND_NAME = "friend_name";
    String COURSE_ADDRESS = "Address";
    String ORDER_NO = "orderNo";

    /**
     * This holds "user_id", which differs from USER_ID's "UserId".
     */
    String FRIEND_MEMBER_USER_ID = "user_id";

    String COMPE_COURSE_ID_NO = "course_id_no";
    String COMPE_CODE = "compe_code";
    String COMPE_INOUT_TYPE = "inout_type";
    String HDCP_SWITCH = "hdcp_switch";

}
