/*
 * Repairs hole yard data for a score entry flagged with recovery3921_flag: it works out which
 * course table (general 0 or local 1) holds the course, fetching course detail from the server
 * when neither does, then rewrites the yards of the round details and clears the flag. recovery()
 * runs all work inside one DataBaseTransactionManager block on the IO dispatcher. It handles the
 * ScoreBank entry first, along with its matching ScoreBankTemp through recoveryTemp, and handles
 * the ScoreBankTemp alone only when the ScoreBank entry is missing or unflagged. The shared
 * recoveryStatus starts as Failed, becomes NotNeeded once a table type is resolved, and is raised
 * to Updated by recoveryYardByTeeNo when any yard changes. Its value at that point is sent with a
 * non-fatal Crashlytics alert built by buildLogCustomData.
 */
package jp.co.fennevo.reserve.score.model.recovery

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp3921Exception
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 概要:
 * recovery3921_flag が立っているスコアについて、コース参照種別を判定し直し、
 * ラウンド詳細のヤード情報を復旧する。
 */
class ScoreTeeYardRecovery(
    private val context: Context = ScoreApplication.getInstance(),
) {
    /**
     * Written by recovery and recoveryYardByTeeNo and read when building each log entry, so the
     * reported value depends on how far processing got before the alert is sent.
     */
    internal var recoveryStatus: RecoveryStatus = RecoveryStatus.Failed

    /**
     * パッチの復旧処理。
     * getScoreBank の種別: 0=ScoreBank, 1=ScoreBankTemp
     *
     * 1) ScoreBank(種別0) の recovery3921_flag=1 を対象に回復
     * 2) 1) 非対象時のみ ScoreBankTemp(種別1) の recovery3921_flag=1 を対象
     */
    suspend fun recovery(localId: String) {
        withContext(Dispatchers.IO) {
            // The label lets the early returns leave the transaction block before the flag is
            // cleared, so an entry whose course type cannot be resolved stays flagged and is
            // picked up again by a later call.
            DataBaseTransactionManager.executeCoroutine(context) label@{ executor ->
                // 1) ScoreBank（種別0）
                val online = (AbstractScoreBankModel.getScoreBank(localId, 0) as? ScoreBank)
                if (online != null && online.recovery3921_flag == 1) {
                    val dbType = getGcType(online.gc_id, online.idx)
                    val effectiveDbType = fetchGolfCourseDataForNewReference(dbType, online)
                    // -1 means the course is in neither table, even after a fetch attempt; nothing
                    // is updated and recovery3921_flag stays 1.
                    if (effectiveDbType == -1) return@label
                    recoveryStatus = RecoveryStatus.NotNeeded
                    updateRelationDetails(online, effectiveDbType, executor)
                    // Repairs the ScoreBankTemp with the same local_id using the same table type,
                    // but only if that temp entry is itself flagged.
                    recoveryTemp(online.local_id, effectiveDbType, executor)
                    val e = ScoreApp3921Exception()
                    val parameters = buildLogCustomData(online).apply {
                        put(GET_COURSE_DETAIL_RESULT_KEY, SyncScoreModelJava.GetCourseDetailResult.Success.name)
                        put(RECOVERY_RESULT_KEY, recoveryStatus.name)
                    }
                    // Logged with Success even when the type was found locally and no fetch took
                    // place.
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(e, parameters)
                    // The flag is cleared only after the details are rewritten; if an earlier step
                    // throws, this is never reached and the entry stays flagged.
                    online.recovery3921_flag = 0
                    executor.update(online)
                    // Skips step 2 because the temp entry was already handled by recoveryTemp.
                    return@label
                }

                // 2) ScoreBank が対象でない場合のみ ScoreBankTemp を対象
                val local = AbstractScoreBankModel.getScoreBank(localId, 1) as? ScoreBankTemp
                // Reached only when the ScoreBank entry is absent or not flagged.
                if (local != null && local.recovery3921_flag == 1) {
                    val dbType = getGcType(local.gc_id, local.idx)
                    val effectiveDbType = fetchGolfCourseDataForNewReference(dbType, local)
                    if (effectiveDbType == -1) return@label
                    recoveryStatus = RecoveryStatus.NotNeeded
                    updateRelationDetails(local, effectiveDbType, executor)
                    val e = ScoreApp3921Exception()
                    val parameters = buildLogCustomData(local).apply {
                        put(GET_COURSE_DETAIL_RESULT_KEY, SyncScoreModelJava.GetCourseDetailResult.Success.name)
                        put(RECOVERY_RESULT_KEY, recoveryStatus.name)
                    }
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(e, parameters)
                    local.recovery3921_flag = 0
                    executor.update(local)
                }
            }
        }
    }

    /**
     * ScoreBankTemp エントリの回復（フラグがONの場合のみ処理）
     */
    internal suspend fun recoveryTemp(localId: String, dbType: Int, exec: Executor) {
        withContext(Dispatchers.IO) {
            // Returns without doing anything when no temp entry exists for the id.
            val scoreBankTemp = (AbstractScoreBankModel.getScoreBank(localId, 1) as? ScoreBankTemp) ?: return@withContext
            if (scoreBankTemp.recovery3921_flag == 1) {
                updateRelationDetails(scoreBankTemp, dbType, exec)
                scoreBankTemp.recovery3921_flag = 0
                exec.update(scoreBankTemp)
            }
        }
    }

    /**
     * コースDB参照を決定し、必要ならコース詳細を取得して有効なDB種別を返す。
     * 判定できない場合は -1 を返す。
     */
    internal suspend fun fetchGolfCourseDataForNewReference(dbType: Int, score: AbstractScoreBank): Int {
        // A type already found locally is returned without a network call, e.g. getGcType gave 1,
        // so 1 is returned.
        if (dbType != -1) return dbType
        // Asks the server for course detail; only on Success is the table type looked up again in
        // the DB.
        val getCourseDetailResult = SyncScoreModelJava().getDetailGolfCourse(score.gc_id, score.idx)
        if (getCourseDetailResult != SyncScoreModelJava.GetCourseDetailResult.Success) {
            val e = ScoreApp3921Exception()
            val parameters = buildLogCustomData(score).apply {
                put(GET_COURSE_DETAIL_RESULT_KEY, getCourseDetailResult.name)
                put(RECOVERY_RESULT_KEY, recoveryStatus.name)
            }
            FirebaseCrashlyticsLog.sendNotCriticalAlert(e, parameters)
            // dbType is -1 here, so the caller stops and the flag is left set.
            return dbType
        }
        val reDbType = getGcType(score.gc_id, score.idx)
        // The fetch succeeded but the course is still in neither table; this is logged and -1 is
        // returned.
        if (reDbType == -1) {
            val e = ScoreApp3921Exception()
            val parameters = buildLogCustomData(score).apply {
                put(GET_COURSE_DETAIL_RESULT_KEY, getCourseDetailResult.name)
                put(RECOVERY_RESULT_KEY, recoveryStatus.name)
            }
            FirebaseCrashlyticsLog.sendNotCriticalAlert(e, parameters)
        }
        return reDbType
    }

    /**
     * エントリ配下のラウンド詳細におけるヤード情報をDBから取得し直して更新する。
     */
    internal suspend fun updateRelationDetails(score: AbstractScoreBank, dbType: Int, exec: Executor) {
        // 0 and 1 match the type codes used by getScoreBank; any other subclass is left untouched.
        val idType = when (score) {
            is ScoreBank -> 0
            is ScoreBankTemp -> 1
            else -> return
        }
        val scoreBankDetailList = AbstractScoreBankModel.getScoreBankDetailForRound(score.local_id, idType)
        // Throws if the detail list or any of its elements is null.
        scoreBankDetailList!!.forEach { recoveryYardByTeeNo(score, it!!, dbType, exec) }

        // The extra-round detail is looked up with type 2 for ScoreBank and 3 for ScoreBankTemp.
        val extraDetail =
            AbstractScoreBankModel.getScoreBankDetail(
                score.local_id,
                RoundType.EXTRA,
                if (idType == 0) 2 else 3,
            )
        extraDetail?.let { recoveryYardByTeeNo(score, it, dbType, exec) }
    }

    /**
     * 指定の T番号に対応する各ホールのヤード情報を DB から取得し直して更新する。
     */
    private suspend fun recoveryYardByTeeNo(
        score: AbstractScoreBank,
        detail: AbstractScoreBankDetail,
        dbType: Int,
        exec: Executor,
    ) {
        withContext(Dispatchers.IO) {
            var updateFlg = false
            val listYard =
                GolfCourseModel.getYardList(context, detail.course_id_no, score.gc_id, detail.inout_type, score.tee_no, dbType)
            if (listYard != null) {
                // ホール番号は 1 始まり
                var hole = 1
                for (yard in listYard) {
                    val holeYard = detail.getYard(hole)
                    if (yard == null || holeYard != yard) {
                        detail.setYard(hole, yard!!)
                        updateFlg = true
                    }
                    hole++
                }
            }
            // The detail is written only when at least one hole changed; Updated then stays set
            // for the rest of the run.
            if (updateFlg) {
                exec.update(detail)
                recoveryStatus = RecoveryStatus.Updated
            }
        }
    }

    /**
     * 指定gc_id/idxに対応する参照テーブル種別（総合=0/ローカル=1、該当なし=-1）を判定して返す。
     */
    internal suspend fun getGcType(gcId: Int, idx: Int): Int {
        return withContext(Dispatchers.IO) {
            // The general table is checked first, so a course present in both tables yields 0.
            if (GolfCourseModel.getGCGeneralByIdx(context, gcId, idx) != null) {
                0
            } else if (GolfCourseModel.getGCGeneralLocalByIdx(context, gcId, idx) != null) {
                1
            } else {
                -1
            }
        }
    }

    /**
     * Common fields for every recovery alert; the user id becomes an empty string when getUserId
     * returns null.
     */
    internal fun buildLogCustomData(score: AbstractScoreBank): MutableMap<String, String> =
        mutableMapOf(
            "gdousrId" to (LoginSession.getInstance().getUserId() ?: ""),
            "local_id" to score.local_id,
            "gc_id" to score.gc_id.toString(),
            "idx" to score.idx.toString(),
            "round_date" to DateTimeUtils.formatYYYYMMDDE(score.round_date),
            "score_id" to score.score_id.toString(),
        )

    /**
     * パッチ処理の結果ステータス。
     */
    enum class RecoveryStatus {
        /** 対象だったがヤードの更新は発生しなかった */
        NotNeeded,

        /** 取得・更新に失敗または条件未達で終了 */
        Failed,

        /** 更新が発生した */
        Updated,
    }

    companion object {
        /**
         * Extra keys added to the log map: the course-detail fetch result and the current
         * recoveryStatus name.
         */
        private const val GET_COURSE_DETAIL_RESULT_KEY = "getCourseDetailResult"
        private const val RECOVERY_RESULT_KEY = "RecoveryResult"
    }
}
