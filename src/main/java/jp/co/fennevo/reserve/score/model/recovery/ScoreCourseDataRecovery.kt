/*
 * Repairs a stored score record whose course name is empty, or whose hole details have a zero hole
 * number or par, by fetching the course from the server and rewriting the local rows. recovery
 * checks the type 0 score bank and then the type 1 score bank for the same localId. For each one
 * with bad data it calls the server, and on success recoveryScoreAndDetail fills in the names and
 * hands each detail row to recoveryDetail. recoveryDetail copies the course name, par, hole
 * number, handicap and yard for every hole from GolfCourseModel. The result is a
 * RecoveryWS403Status, and at most one Crashlytics alert is sent, carrying the data of the last
 * block that got a server result.
 */
package jp.co.fennevo.reserve.score.model.recovery

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava.GetCourseDetailResult
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp3307Exception
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * スコアバンクの異常データをサーバのコース情報から復旧するパッチ
 */
class ScoreCourseDataRecovery(
    private val context: Context = ScoreApplication.getInstance()
) {
    /**
     * Outcome of recovery; each state carries a numeric code, but in this file only its name is
     * read, as the result field of the log data.
     */
    enum class RecoveryWS403Status(val code: Int) {
        RecoveryWS403Success(33070),        // 復旧成功
        RecoveryWS403Failure(33071),        // 復旧失敗
        RecoveryWS403OffNetwork(33072)      // 復旧失敗(ネットワークなし)
    }

    /**
     * 復旧処理
     */
    suspend fun recovery(localId: String): RecoveryWS403Status {
        // All lookups, the server call and the database writes run on the IO dispatcher, so
        // recovery can be called from any coroutine context.
        return withContext(Dispatchers.IO) {
            // Starts as success and is changed only by the Failure and NetworkOff branches. If the
            // type 0 block sets a failure, the status stays failed even when the type 1 block
            // later succeeds, and with no bad data anywhere it stays success.
            var recoveryStatus: RecoveryWS403Status = RecoveryWS403Status.RecoveryWS403Success
            // Stays null when neither block finds bad data, so no alert is sent. Each block that
            // gets a server result replaces it, so when both blocks run, the type 1 block's data
            // is the one logged.
            var logCustomData: MutableMap<String, String?>? = null

            // スコアバンク(通常ラウンド)
            AbstractScoreBankModel.getScoreBank(localId, 0)
                ?.let {
                    // ホールNO,ホールのパーが0の詳細データ全件取得
                    val details = AbstractScoreBankModel.getScoreBankDetailForRound(localId, 0)
                        .filter { detail -> detail.hole_no1 == 0 || detail.par1 == 0 }

                    // 異常データがあったらサーバから復旧する
                    if (it.gc_name.isNullOrEmpty() || details.isNotEmpty()) {
                        // サーバからコース情報詳細を取得する
                        val status = SyncScoreModelJava().getDetailGolfCourse(it.gc_id, it.idx)

                        // 復旧処理
                        when (GetCourseDetailResult.entries.first { v -> v == status }) {
                            // The server status is matched to the enum entry equal to it, and
                            // first throws NoSuchElementException if none matches. Success repairs
                            // the type 0 record with companion subType 2 and, in the same db
                            // callback, repairs the type 1 record with subType 3 when that record
                            // also has bad data.
                            GetCourseDetailResult.Success -> {
                                // dbType is read once here and reused for the type 1 repair, so
                                // both records take their names and holes from the same course
                                // source.
                                DataBaseTransactionManager.executeCoroutine(context) { db ->
                                    val dbType = GolfCourseModel.getGCType(context, it.gc_id, it.idx)
                                    // データ復旧
                                    recoveryScoreAndDetail(it, details, 2, dbType, db)

                                    // スコアバンク(Out,Inラウンド)
                                    AbstractScoreBankModel.getScoreBank(localId, 1)?.let { outIn ->
                                        // ホールNO,ホールのパーが0の詳細データ全件取得
                                        val outInDetails = AbstractScoreBankModel.getScoreBankDetailForRound(localId, 1)
                                            .filter { detail -> detail.hole_no1 == 0 || detail.par1 == 0 }

                                        // 異常データがあったらサーバから復旧する
                                        if (outIn.gc_name.isNullOrEmpty() || outInDetails.isNotEmpty()) {
                                            // データ復旧
                                            recoveryScoreAndDetail(
                                                outIn, outInDetails,
                                                3,
                                                dbType,
                                                db
                                            )
                                        }
                                    }

                                    // Here result is always the initial success name, because
                                    // nothing earlier in recovery can change recoveryStatus before
                                    // this branch.
                                    val tmp = buildLogCustomData(it)
                                    tmp["result"] = recoveryStatus.name
                                    logCustomData = tmp
                                }
                            }

                            // 復旧失敗時はエラーログを吐く
                            GetCourseDetailResult.Failure -> {
                                // A failed fetch leaves the records untouched; only the status is
                                // returned and logged.
                                recoveryStatus = RecoveryWS403Status.RecoveryWS403Failure
                                val tmp = buildLogCustomData(it)
                                tmp["result"] = recoveryStatus.name
                                logCustomData = tmp
                            }

                            // オフライン時はエラーログを吐く
                            GetCourseDetailResult.NetworkOff -> {
                                // Separate from Failure, so the caller and the log can tell a
                                // missing network apart from other failures.
                                recoveryStatus = RecoveryWS403Status.RecoveryWS403OffNetwork
                                val tmp = buildLogCustomData(it)
                                tmp["result"] = recoveryStatus.name
                                logCustomData = tmp
                            }
                        }
                    }
                }

            // スコアバンク(Out,Inラウンド)
            AbstractScoreBankModel.getScoreBank(localId, 1)?.let {
                // ホールNO,ホールのパーが0の詳細データ全件取得
                val details = AbstractScoreBankModel.getScoreBankDetailForRound(localId, 1)
                    .filter { detail -> detail.hole_no1 == 0 || detail.par1 == 0 }

                // 異常データがあったらサーバから復旧する
                if (it.gc_name.isNullOrEmpty() || details.isNotEmpty()) {
                    // サーバからコース情報詳細を取得する
                    val status = SyncScoreModelJava().getDetailGolfCourse(it.gc_id, it.idx)

                    // 復旧処理
                    when (GetCourseDetailResult.entries.first { v -> v == status }) {
                        // Runs after the type 0 block and rereads the type 1 record from the
                        // database, fetching the course from the server again if its name or any
                        // hole is still bad.
                        GetCourseDetailResult.Success -> {
                            DataBaseTransactionManager.executeCoroutine(context) { db ->
                                // データ復旧
                                recoveryScoreAndDetail(
                                    it, details,
                                    3,
                                    GolfCourseModel.getGCType(context, it.gc_id, it.idx),
                                    db
                                )

                                // Unlike the type 0 success branch, recoveryStatus here may
                                // already hold a failure from the type 0 block, and that name is
                                // what gets logged as result.
                                val tmp = buildLogCustomData(it)
                                tmp["result"] = recoveryStatus.name
                                logCustomData = tmp
                            }
                        }

                        // 復旧失敗時はエラーログを吐く
                        GetCourseDetailResult.Failure -> {
                            recoveryStatus = RecoveryWS403Status.RecoveryWS403Failure
                            val tmp = buildLogCustomData(it)
                            tmp["result"] = recoveryStatus.name
                            logCustomData = tmp
                        }

                        // オフライン時はエラーログを吐く
                        GetCourseDetailResult.NetworkOff -> {
                            recoveryStatus = RecoveryWS403Status.RecoveryWS403OffNetwork
                            val tmp = buildLogCustomData(it)
                            tmp["result"] = recoveryStatus.name
                            logCustomData = tmp
                        }
                    }
                }
            }

            // エラーログ送信
            logCustomData?.let { it -> FirebaseCrashlyticsLog.sendNotCriticalAlert(ScoreApp3307Exception(), it.mapValues { e -> e.value.orEmpty() }) }

            // Returns the last status set; for example, a type 0 NetworkOff followed by a type 1
            // Success returns RecoveryWS403OffNetwork.
            return@withContext recoveryStatus
        }
    }

    /**
     * データ復旧
     */
    private suspend fun recoveryScoreAndDetail(
        score: AbstractScoreBank, details: List<AbstractScoreBankDetail>,
        subType: Int, dbType: Int, db: Executor
    ) {
        // ゴルフ場名が空の場合、ゴルフ場名を設定
        if (score.gc_name.isNullOrEmpty()) {
            // The name is looked up locally by gc_id and dbType after the server fetch, and the
            // record is written only when its name was empty.
            score.gc_name = GolfCourseModel.getGCName(context, score.gc_id, dbType)
            db.update(score)
        }

        // 自身のゴルフ場情報から取得
        details.forEach {
           // ラウンドデータ復旧
            db.update(recoveryDetail(it, score.tee_no, dbType))
        }

        // subTypeのスコアバンクがある場合、ゴルフ場情報から取得
        AbstractScoreBankModel.getScoreBank(score.local_id, subType)?.let {
            // ゴルフ場名が空の場合、ゴルフ場名を設定
            if (it.gc_name.isNullOrEmpty()) {
                // The companion record of subType under the same local_id gets the same name fill,
                // and is written only if its own name was empty.
                it.gc_name = GolfCourseModel.getGCName(context, it.gc_id, dbType)
                db.update(it)
            }

            // ゴルフ場からエキストラ取得
            // ホールNOが0のエキストラのみ復旧させる
            AbstractScoreBankModel.getScoreBankDetail(it.local_id, RoundType.EXTRA, subType)?.let { extra->
                if (extra.hole_no1 == 0) {
                    // Only the companion's EXTRA detail with hole_no1 of 0 is rebuilt, and it uses
                    // the parent score's tee_no rather than the companion's.
                    db.update(recoveryDetail(extra, score.tee_no, dbType))
                }
            }
        }
    }

    /**
     * データ復旧(コース名、ホールNO、パー、ハンデキャップ、ヤード)
     */
    private suspend fun recoveryDetail(target: AbstractScoreBankDetail, teeId: Int, dbType:Int): AbstractScoreBankDetail {
        // The course lookups run on IO; the changes are made on the passed object itself, which is
        // then returned.
        withContext(Dispatchers.IO) {
            // Throws if the course has no inout list. The match needs both course_id_no and
            // inout_type to agree, and with no match the target comes back unchanged.
            val allRoundList = GolfCourseModel.getGolfCourseInoutList(context, target.gc_id, dbType)!!
            allRoundList.firstOrNull {
                it.course_id_no == target.course_id_no && it.inout_type == target.inout_type
            }?.let {
                // コースのホールNO,パー
                val holeList = GolfCourseModel.getAvailableGcHoleList(
                    context, target.gc_id, target.course_id_no, target.inout_type, dbType)
                // コースのヤード一覧(ヤード種別一覧)
                val yardList = GolfCourseModel.getYardList(
                    context, target.course_id_no, target.gc_id, target.inout_type, teeId, dbType
                )

                target.course_name = it.course_name
                // Holes are filled in list order starting at 1, so index 0 becomes hole 1 and
                // index 8 becomes hole 9. yardList is read at the same index, so it must have at
                // least as many entries as holeList. A null holeList leaves everything except
                // course_name as it was.
                holeList?.withIndex()?.forEach { (index, gcHole) ->
                    val hole = index + 1
                    target.setPar(hole, gcHole.par_no)
                    target.setHoleNo(hole, gcHole.hole_id_no)
                    // hdcp_no is stored as its string form.
                    target.setHdcpNo(hole, gcHole.hdcp_no.toString())
                    target.setYard(hole, yardList[index])
                }
            }
        }
        // Returns the same instance, which the callers pass straight to db.update.
        return target

    }

    /**
     * ログ送信用のデータ作成
     */
    private fun buildLogCustomData(score: AbstractScoreBank) = mutableMapOf(
        "gdousrId" to (LoginSession.getInstance().userId ?: ""),
        "local_id" to score.local_id,
        "gc_id" to score.gc_id.toString(),
        "idx" to score.idx.toString(),
        "round_date" to DateTimeUtils.formatYYYYMDE(score.round_date),
        "score_id" to score.score_id.toString()
    )
}
