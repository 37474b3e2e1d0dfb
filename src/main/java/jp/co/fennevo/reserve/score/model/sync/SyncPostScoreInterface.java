/*
 * Defines the string keys for score sync data as interface constants: user and device details,
 * round date, course and weather, up to three companion members with ids and handicaps, and
 * per-hole statistics in three parallel groups for front, extra and back. Ball, competition and
 * friend-member keys and a character set name follow. Members of an interface are implicitly
 * public, static and final, so callers and implementing classes read them directly without an
 * instance.
 */
package jp.co.fennevo.reserve.score.model.sync;

public interface SyncPostScoreInterface {
    /**
     * Each value is matched as an exact, case-sensitive string, so changing a value changes the
     * key that every user of the constant reads or writes, while renaming the constant does not.
     */
    final String USER_ID = "uid";
    final String SCORE_ID = "id";
    final String DEVICE_TYPE = "devicetype";
    final String USER_AGENT = "useragent";
    final String IP_ADDRESS = "ipaddress";
    final String ADDRESS = "address";
	final String ROUND_DATE = "rounddate";
	final String GC_ID = "gid";
    /**
     * GC_NAME and COURSE below both hold "course", so they name one and the same key.
     */
    final String GC_NAME = "course";
	final String WEATHER = "weather";
	final String WIND = "wind";
	final String MEMBER1 = "member1";
    final String MEMBER1_ID = "member1Id";
    final String MEMBER1_HDCP = "member1_hdcp";
	final String MEMBER2 = "member2";
    final String MEMBER2_ID = "member2Id";
    final String MEMBER2_HDCP = "member2_hdcp";
	final String MEMBER3 = "member3";
    final String MEMBER3_ID = "member3Id";
    final String MEMBER3_HDCP = "member3_hdcp";
	final String COURSE = "course";
	final String COURSE_RATE = "courserate";
	final String PAT_FLAG = "patflg";
	final String PENALTY_FLAG = "penaltyflg";
	final String FAIRWAY_FLAG = "fairwayflg";
	final String OB_FLAG = "obflg";
	final String BUNKER_FLAG = "bunkerflg";
	final String TEE_NAME = "tee";
	/**
	 * TEE_NAME and TEE_NO share "tee", and GREEN_NAME and GREEN_NO share "green", so the name and
	 * the number of each resolve to the same key.
	 */
	final String TEE_NO = "tee";
	final String GREEN_NAME = "green";
	final String GREEN_NO = "green";

	/**
	 * The front, extra and back groups use the same suffixes and differ only in their prefix, so
	 * keeping them parallel means adding a matching constant to the other two groups whenever one
	 * gains a field.
	 */
	final String FRONT_PAR = "frontpar";
	final String FRONT_YARD = "frontyard";
	final String FRONT_MEMBER1_SCORE = "frontmemberscore1";
	final String FRONT_MEMBER2_SCORE = "frontmemberscore2";
	final String FRONT_MEMBER3_SCORE = "frontmemberscore3";
	final String FRONT_SCORE = "frontscore";
	final String FRONT_OB = "frontob";
	final String FRONT_PENALTY_DETAIL = "frontpenaltydetail";
	final String FRONT_OB_DETAIL = "frontobdetail";
	final String FRONT_FAIRWAY = "frontfairway";
	final String FRONT_FAIRWAY_DETAIL = "frontfairwaydetail";
	final String FRONT_BUNKER = "frontbunker";
	final String FRONT_BUNKER_DETAIL = "frontbunkerdetail";
	final String FRONT_PAT = "frontpat";
	final String FRONT_PENALTY= "frontpenalty";
	final String FRONT_INOUT_TYPE= "frontinout";
	final String FRONT_CLUB = "frontclub";
	final String FRONT_COURSE_ID_NO = "frontcourse";

	/**
	 * SCORE_NO ("scoreid") is a separate key from SCORE_ID ("id").
	 */
	final String SCORE_NO = "scoreid";

	final String EXTRA_PAR = "extrapar";
	final String EXTRA_YARD = "extrayard";
	final String EXTRA_MEMBER1_SCORE = "extramemberscore1";
	final String EXTRA_MEMBER2_SCORE = "extramemberscore2";
	final String EXTRA_MEMBER3_SCORE = "extramemberscore3";
	final String EXTRA_SCORE = "extrascore";
	final String EXTRA_OB = "extraob";
	final String EXTRA_PENALTY_DETAIL = "extrapenaltydetail";
	final String EXTRA_OB_DETAIL = "extraobdetail";
	final String EXTRA_FAIRWAY = "extrafairway";
	final String EXTRA_FAIRWAY_DETAIL = "extrafairwaydetail";
	final String EXTRA_BUNKER = "extrabunker";
	final String EXTRA_BUNKER_DETAIL = "extrabunkerdetail";
	final String EXTRA_PAT = "extrapat";
	final String EXTRA_PENALTY= "extrapenalty";
	final String EXTRA_INOUT_TYPE="extrainout";
	final String EXTRA_CLUB = "extraclub";
	final String EXTRA_COURSE_ID_NO = "extracourse";

    final String BACK_PAR = "backpar";
    final String BACK_YARD = "backyard";
    final String BACK_MEMBER1_SCORE = "backmemberscore1";
    final String BACK_MEMBER2_SCORE = "backmemberscore2";
    final String BACK_MEMBER3_SCORE = "backmemberscore3";
    final String BACK_SCORE = "backscore";
    final String BACK_OB = "backob";
    final String BACK_PENALTY_DETAIL = "backpenaltydetail";
    final String BACK_OB_DETAIL = "backobdetail";
    final String BACK_FAIRWAY = "backfairway";
    final String BACK_FAIRWAY_DETAIL = "backfairwaydetail";
    final String BACK_BUNKER = "backbunker";
    final String BACK_BUNKER_DETAIL = "backbunkerdetail";
    final String BACK_PAT = "backpat";
    final String BACK_PENALTY= "backpenalty";
    final String BACK_INOUT_TYPE="backinout";
    final String BACK_CLUB = "backclub";
    final String BACK_COURSE_ID_NO = "backcourse";

    /**
     * Starts with a capital letter, unlike the other keys, which matters because keys are
     * case-sensitive.
     */
    final String TOTAL_ROUND = "Total";
    final String CREATE_DATETIME = "createdate";
    final String PLAY_MODE = "playmode";

	/**
	 * Not a data key but a charset name; "UTF-8" is a standard charset that every Java platform
	 * supports.
	 */
	final String CHAR_SET = "UTF-8";

    final String MODE = "mode";
    final String COMPE_CODE = "compe_code";

    final String BALL_ID = "ballid";
    final String BALL_NAME = "ballname";
    final String BALL_MAKER_ID = "ballmakerid";
    final String BALL_MAKER_NAME = "ballmakername";

    final String COMPE_MEMBERS = "compe_members";
    final String FRIEND_MEMBER = "friend_member";
    final String COMMENT = "comment";
    /**
     * The FM_ keys use snake_case except FM_ORDER_NO, which is camelCase like the MEMBERn_ID keys.
     */
    final String FM_USER_ID = "user_id";
    final String FM_FRIEND_ID = "friend_id";
    final String FM_ORDER_NO = "orderNo";
    final String FM_FRIEND_NAME = "friend_name";
    final String FM_HDCP_SWITCH = "hdcp_switch";
    final String FM_ROUND_HDCP = "round_hdcp";
    /**
     * INDEX and IDX are distinct keys, "index" and "idx".
     */
    final String INDEX = "index";
    final String IDX = "idx";
    final String USER_NAME = "nname";
    final String USER_HDCP = "user_hdcp";
}
