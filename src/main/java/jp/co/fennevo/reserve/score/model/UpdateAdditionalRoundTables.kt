/*
 * Sets a local id on the extra-round records tied to a score: the bank row, its detail, its
 * fairway and member details 1 to 3. These are looked up with flag 2 for a `ScoreBank` and 3 for
 * any other subclass. Each record that is found is updated through the given executor, and missing
 * ones are skipped. If the bank row itself is missing, nothing is updated and null is returned.
 */
package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType

/**
 * 追加ラウンド用テーブルの更新を行う
 *
 * @param score 更新対象のスコア
 * @param uuid ローカルID
 * @param db 更新に使うDB実行オブジェクト
 * @return 処理が完了したスコア
 */
suspend fun AutoRecoveryModel.updateAdditionalRoundTables(
    score: AbstractScoreBank,
    uuid: String,
    db: Executor
): AbstractScoreBank? {

    // modifyFlag 取得
    val modifyFlag: Int = if (score is ScoreBank) 2 else 3

    // 追加ラウンドはあるかもしれないし無いかもしれないので都度検索
    val result = getScoreBank(score.gc_id, score.round_date, modifyFlag)

    // 追加ラウンドが無い場合は何もしない
    result ?: return null

    // ローカルIDを設定して更新する
    result.local_id = uuid
    db.update(result)

    // Inside `apply`, `gc_id` and `round_date` are the passed score's fields, not those of the
    // fetched row.
    score.apply {
        // 下記内容は、追加ラウンドのデータを取得する際のキーとするためラウンド種別固定
        getScoreBankDetail(
            gc_id,
            round_date,
            RoundType.EXTRA,
            modifyFlag
        )?.let {
            it.local_id = uuid
            db.update(it)
        }

        getScoreFairWay(gc_id, round_date, RoundType.EXTRA, modifyFlag)?.let {
            it.local_id = uuid
            db.update(it)
        }

        // メンバー 1〜3 を処理する
        for (i in 1..3) {
            getScoreBankDetailMember(gc_id, i, round_date, RoundType.EXTRA, modifyFlag)?.let {
                it.local_id = uuid
                db.update(it)
            }
        }
    }
    // The return value is the fetched extra-round bank row, not the score passed in.
    return result
}
