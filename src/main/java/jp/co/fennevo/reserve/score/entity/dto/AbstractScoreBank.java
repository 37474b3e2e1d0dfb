/*
 * Adds the round's course choice (green, tee, front, back and extra course) and its per-round
 * flags to the shared score header, and reports which of companions 1 to 3 have a name.
 */
package jp.co.fennevo.reserve.score.entity.dto;

/**
 * ScoreBank, ScoreBankTemp, ScoreBankSub, ScoreBankSubTemp の共通項目。
 */
public abstract class AbstractScoreBank extends AbstractScoreBankParent {
    public String user_name;
    public int green_no;
    public int tee_no;
    public int front_course_id_no;
    public String front_inout_type;
    public int back_course_id_no;
    public String back_inout_type;
    /** Sub(追加9ホール)のコース */
    public int course_id_no;
    public String inout_type;
    public int fairway_flag;
    public int bunker_flag;
    public int OB_flag;
    public int penalty_flag;
    public double input_course_rate;

    /**
     * A companion counts as present only when the name is non-null and non-empty. member0 is not
     * checked here.
     */
    public boolean existsMember1() {
        return member1 != null && !member1.isEmpty();
    }

    public boolean existsMember2() {
        return member2 != null && !member2.isEmpty();
    }

    public boolean existsMember3() {
        return member3 != null && !member3.isEmpty();
    }
}
