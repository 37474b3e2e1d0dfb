/*
 * Holds the XML element names shared by the compe SAX handlers. Because the handlers implement
 * this interface, they compare localName against these constants without qualifying them. Every
 * handler here compares ignoring case, so the case of these strings does not affect matching.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

public interface CompeDataInterface {
    /**
     * Read by every handler here as the response status string.
     */
    String STATUS = "status";
    /**
     * For Card list
     */
    String TOTAL_ALL = "total_all";
    String TOTAL_PAGE = "total_page";
    /**
     * In CompeListHandler this element's start creates a CompeInfo and its end adds that object to
     * the list.
     */
    String COMPE = "compe";
    String COMPE_CODE = "compe_code";
    String COMPE_NAME = "compe_name";
    String COMPE_OWNER = "compe_owner";
    String COMPE_OWNER_NAME = "compe_owner_name";
    String MEMBER_TOTAL = "member_total";
    String PLAY_DATE = "play_date";
    String GC_ID = "gc_id";
    String IDX = "idx";
    String GC_NAME = "gc_name";
    String WEATHER = "weather";
    String WIND = "wind";
    /**
     * If participant compe
     */
    String COMPE_TYPE_ALERT = "compe_type_alert";
    /**
     * The constant name differs from its value: the tag matched is "exists_status".
     */
    String COMPE_EXISTS_STATUS = "exists_status";
    String COMPE_NUMBER = "compe_number";
    /**
     * To create compe
     */
    String FRONT_COURSE_ID_NO = "front_course_id_no";
    String FRONT_COURSE_NAME = "front_course_name";
    String FRONT_INOUT_TYPE = "front_inout_type";
    String FRONT_HIDDEN_HOLES = "front_hidden_holes";
    String BACK_COURSE_ID_NO = "back_course_id_no";
    String BACK_COURSE_NAME = "back_course_name";
    String BACK_INOUT_TYPE = "back_inout_type";
    String BACK_HIDDEN_HOLES = "back_hidden_holes";
    String PEORIA_RULE = "peoria_rule";
    /**
     * Matches the tag "double_par_cut", which CompeDetailHandler stores in double_cut.
     */
    String DOUBLE_CUT = "double_par_cut";
    String NET_RANKING = "net_ranking";
    String HANDICAP_MAX_36 = "handicap_max36";
    String HANDICAP_LOCK = "handicap_lock";

    /**
     * ALL COMPE
     * */
    String MODE = "mode";

    /**
     * For fetch compe detail
     */
    String LEADER_BOARD = "api";
    String MEMBER_ID = "member_id";
    String MEMBER_NAME = "member_name";
    String HANDICAP = "handicap";
    /**
     * CompeMembersHandler uses this tag for the member id and the next one for the member name.
     */
    String GDO_USER_ID = "gdousr_id";
    String GDO_USER_NAME = "gdousr_name";
    String GROSS = "gross";
    String NET = "net";
    String HDCP = "hdcp";
    String RANKS = "ranks";
    String IS_DUPLICATE = "is_duplicate";
    String BACK_SCORES_DUPLICATE = "back_scores_duplicate";
    String FRONT_SCORES_DUPLICATE = "front_scores_duplicate";
    String CURRENT_HOLE = "current_hole";
    /*
    Current course
     */
    String CURRENT_ID = "current_id";
    String CURRENT_NAME = "current_name";

    /**
     * Read inside each course element into CourseHiddenHole.inout_type.
     */
    String INOUT_TYPE = "inout_type";

    /* Compe detail */
    String MEMBER = "member";
    String HIDDEN_HOLES = "hidden_holes";
    String COURSE_ID_NO = "course_id_no";
    String COURSE_NAME = "course_name";
    /**
     * Brackets one CourseHiddenHole in CompeDetailHandler, with hidden_holes, course_id_no and
     * inout_type as its children.
     */
    String COURSE = "course";
    String FRONT_PUTS = "front_puts";
    String BACK_PUTS = "back_puts";
    String FRONT_SCORES = "front_scores";
    /**
     * The constant name is singular but the tag it matches is "back_scores".
     */
    String BACK_SCORE = "back_scores";
    String FRONT_PARS = "front_pars";
    String BACK_PARS = "back_pars";
    String BACK_YARDS = "back_yards";
    String FRONT_YARDS = "front_yards";
    String BACK_SCORE_MEMBER1 = "back_scores_member1";
    String BACK_SCORE_MEMBER2 = "back_scores_member2";
    String BACK_SCORE_MEMBER3 = "back_scores_member3";
    String FRONT_SCORE_MEMBER1 = "front_scores_member1";
    String FRONT_SCORE_MEMBER2 = "front_scores_member2";
    String FRONT_SCORE_MEMBER3 = "front_scores_member3";
    String ARR_IDS = "arr_ids";
    String ARR_PARENT = "arr_parent";
    String DISPLAY_SCORE = "display_scores";
}
