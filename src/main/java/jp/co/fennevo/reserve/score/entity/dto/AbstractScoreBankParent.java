/*
 * Declares the header fields shared by normal and free rounds: ids, round dates, weather and wind,
 * up to four players with ids and handicaps, timestamps, competition data and ball. All fields are
 * public and named like table columns.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBank系(通常)とScoreBankFree系(フリー)の共通項目。
 */
public abstract class AbstractScoreBankParent implements Databasable {
    public long id;
    public int gc_id;
    public int idx;
    public int score_no;
    public int score_no_server;
    public long score_id;
    public String local_id;
    public String user_id;
    public String gc_name;
    public long round_date;
    public long round_date_sync;
    public long round_date_master;
    public int weather_type;
    public int wind_type;
    public int pat_flag;
    public String comment;
    /**
     * Players 0 to 3 run in parallel across the name, _id and _hdcp fields. Email exists only for
     * players 1 to 3.
     */
    public String member0;
    public String member1;
    public String member2;
    public String member3;
    public String member0_id;
    public String member1_id;
    public String member2_id;
    public String member3_id;
    public String member1_email;
    public String member2_email;
    public String member3_email;
    public int user_hdcp;
    public int member0_hdcp;
    public int member1_hdcp;
    public int member2_hdcp;
    public int member3_hdcp;
    public String owner_priority;
    public long modify_datetime;
    public long modify_datetime_client;
    public long create_datetime;
    public int modify_flag;
    public String event_id;
    public String gdo_user_id;
    /**
     * Each competition field is a single String, including members, course ids and inout types.
     */
    public String compe_code;
    public String compe_owner;
    public String compe_members;
    public String compe_course_ids;
    public String compe_inout_types;
    public int ball_id;
    public int ball_maker_id;
    public String ball_name;
    public String ball_maker_name;
}
