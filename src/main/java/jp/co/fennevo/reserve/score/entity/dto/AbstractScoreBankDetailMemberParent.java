/*
 * Holds one companion's nine hole scores for a half in score1 to score9. They are read through the
 * static reflection helpers of AbstractScoreBankDetailParent, which look the fields up on this
 * object's own class.
 */
package jp.co.fennevo.reserve.score.entity.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 同伴者(member_id 1～3)のハーフ9ホール分のスコア(通常・フリー共通)。
 */
public abstract class AbstractScoreBankDetailMemberParent implements Databasable {
    public long id;
    public String user_id;
    public int member_id;
    public long round_date;
    public int score1, score2, score3, score4, score5, score6, score7, score8, score9;

    public int getScore(int holeNo) {
        // A holeNo outside 1 to 9 reads 0, and setScore ignores it.
        return AbstractScoreBankDetailParent.getHoleValue(this, "score", holeNo);
    }

    public void setScore(int holeNo, int score) {
        AbstractScoreBankDetailParent.setHoleValue(this, "score", holeNo, score);
    }

    /** ホール1～9のスコア(未入力は-1)。 */
    public List<Integer> getScoreList() {
        List<Integer> result = new ArrayList<>();
        for (int i = 1; i <= AbstractScoreBankDetailParent.HOLE_COUNT; i++) {
            result.add(getScore(i));
        }
        return result;
    }

    /** 正のスコアだけを合計する(未入力の-1は数えない)。 */
    public int getTotalScores() {
        int total = 0;
        for (int i = 1; i <= AbstractScoreBankDetailParent.HOLE_COUNT; i++) {
            int score = getScore(i);
            // Scores of zero or below are skipped: 5, -1, 4 and six zeros total 9.
            if (score > 0) {
                total += score;
            }
        }
        return total;
    }

    public String getScoreBuffer() {
        // Nine comma-joined values, with unentered holes included as stored.
        return AbstractScoreBankDetailParent.joinHoleValues(this, "score");
    }
}
