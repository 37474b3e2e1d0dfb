/*
 * Corrects the round dates and related timestamps of locally stored scores so that each round date
 * sits on a day start in the Tokyo zone, then writes the corrections back in one database call.
 * recovery drives the run. It loads local records whose round_date is not already at Tokyo
 * midnight, and it fetches the server score list only when some ScoreBank or ScoreBankFree has a
 * modify_datetime. It then turns each record into a PatchTarget that holds its corrected dates.
 * Temp and sub records reuse the dates of the Normal or Free targets built before them, so the
 * build order in getPatchTargets matters. Before anything is written, checkDuplicateRoundDate
 * rejects the run if two rounds would share one gc_id and one Tokyo day; the outcome goes to
 * Crashlytics and a finished flag in AppSharedPreferences.
 */
package unnamed

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.util.Calendar
import java.util.TimeZone

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.GetScoreListModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.ScoreApp3930Exception

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * ローカルに保存されたスコアの round_date などの日時を補正するパッチ処理クラス。
 *
 * サーバーから取得したスコア一覧をもとに補正後の日時を算出し、DB を更新する。
 * round_date_master を持つ Temp データは round_date_master も修正する。
 */
class ScoreDatePatch(
    private val getScoreListModel: GetScoreListModel = GetScoreListModel(),
) {
    /**
     * Passed as the key of every per-record FirebaseCrashlyticsLog.send call in getPatchTargets,
     * so all records corrected in one run are logged under the same key.
     */
    private val firebaseTicketNumber = "SCORE_APP-3930"

    /**
     * Outcome of recovery. Success means no target existed or the duplicate check passed, even if
     * the database write then failed. NetworkError means a retrofit HttpException escaped. Error
     * covers a null score list, a failed duplicate check and any other exception.
     */
    enum class Result {
        Success,
        Error,
        NetworkError,
    }

    /**
     * 各種パッチ処理を実行し、結果を返す
     *
     * @return 処理結果のステータス値
     */
    suspend fun recovery(): Result = withContext(Dispatchers.IO) {
        // Holds the text passed to recordToCrashlytics as the failure reason; null means there is
        // no failure to report.
        var failedReason: String? = null
        try {
            // Local records are read once here, and every later step uses this snapshot: the
            // server request, target building, the duplicate check and the writes.
            val targetScoreListData = targetScoreListData()
            // Only the ScoreBank and ScoreBankFree lists decide whether the server is called; sub
            // and temp records never trigger the request on their own.
            val getScoreListData = getScoreList(
                targetScoreListData.scoreBankList,
                targetScoreListData.scoreBankFreeList,
            )

            // getScoreList returns null when no login user id is set. An exception from the
            // request goes to the catch block instead. No Crashlytics summary is sent and the
            // finished flag stays unset on this path.
            if (getScoreListData == null) {
                // 処理失敗: スコア一覧を取得できなかった
                return@withContext Result.Error
            }

            // Each entry carries its own corrected dates. Records that could not be matched to
            // server data are left out, so an empty list can also mean that every lookup failed,
            // not only that nothing needed correcting.
            val targets = getPatchTargets(targetScoreListData, getScoreListData)
            // With no targets, the flag is set and Success is returned without a Crashlytics
            // summary, so such a run leaves only the per-record alerts sent while the targets were
            // built.
            if (targets.isEmpty()) {
                // 処理正常終了 (実処理なし)
                AppSharedPreferences().patch3930Finished2 = true
                return@withContext Result.Success
            }

            // The duplicate check looks only at normal rounds; free rounds from the server are
            // dropped here.
            val normalApiScoreList = getScoreListData.filterIsInstance<GetScoreListModel.NormalScoreRound>()
            // Receives the filtered local lists and the targets. It compares dates as they would
            // stand after patching, so the check runs before any row is changed.
            val roundDateDuplicateCheckResult = checkDuplicateRoundDate(
                targetScoreListData.scoreBankList,
                targetScoreListData.scoreBankTemp,
                targets,
                normalApiScoreList,
            )
            // first is true when no gc_id has two rounds on the same Tokyo day, and second is then
            // null. Otherwise second holds the collision message with the gc_id and the day start.
            if (roundDateDuplicateCheckResult.first) {
                // Writes every target, including free, temp and sub ones, through one transaction
                // call. A false result means an exception was caught inside updateDatabase and
                // recorded there.
                val dbUpdateSuccessful = updateDatabase(targets)
                // The flag is set whether or not the write succeeded, so a failed write shows up
                // only through failedReason in the summary below.
                AppSharedPreferences().patch3930Finished2 = true
                failedReason = if (!dbUpdateSuccessful) "データベース更新失敗" else null
                // 処理正常終了
                recordToCrashlytics(
                    dbUpdateSuccessful,
                    targets.size,
                    failedReason,
                )
                // Success is returned even when dbUpdateSuccessful is false; callers cannot tell
                // the two apart from the enum alone.
                return@withContext Result.Success
            } else {
                // 処理失敗: 同一日・同一ゴルフ場のデータが重複する場合はエラーとする
                failedReason = roundDateDuplicateCheckResult.second
                // No rows are written on this path, the update count is reported as 0 and the
                // finished flag stays unset.
                recordToCrashlytics(
                    isSuccess = false,
                    patchedCount = 0,
                    failureReason = failedReason,
                )
                return@withContext Result.Error
            }
        } catch (e: Exception) {
            // 処理失敗: 例外発生に伴う処理失敗
            recordToCrashlytics(
                isSuccess = false,
                patchedCount = 0,
                failureReason = e.message,
            )
            // Any exception from reading local data, the server request, target building or the
            // duplicate check ends here. Only a retrofit HttpException maps to NetworkError, and
            // the finished flag is not set.
            return@withContext if (e is HttpException) Result.NetworkError else Result.Error
        }
    }

    /**
     * Snapshot of the local records to examine, split by entity class. Each list already excludes
     * records whose round_date passes DateTimeUtils.isJstMidnight. Each temp field is null when no
     * temp row exists or when the first temp row already passes that check.
     */
    data class TargetScoreListData(
        val scoreBankList: List<ScoreBank>,
        val scoreBankSubList: List<ScoreBankSub>,
        val scoreBankFreeList: List<ScoreBankFree>,
        val scoreBankTemp: ScoreBankTemp?,
        val scoreBankSubTemp: ScoreBankSubTemp?,
        val scoreBankFreeTemp: ScoreBankFreeTemp?,
    ) {
        /**
         * Sums the three list sizes plus one for each non-null temp; with all lists empty and all
         * temps null the result is 0.
         */
        fun count(): Int =
            scoreBankList.count() +
                scoreBankSubList.count() +
                scoreBankFreeList.count() +
                (if (scoreBankTemp != null) 1 else 0) +
                (if (scoreBankSubTemp != null) 1 else 0) +
                (if (scoreBankFreeTemp != null) 1 else 0)
    }

    /**
     * Makes six reads, one per entity class, through AbstractScoreBankModel or ScoreBankFreeModel.
     * Each read keeps only rows of the expected class and drops those whose round_date passes
     * isJstMidnight. For the three temp classes only the first row is looked at; if that row is
     * already at midnight the field becomes null, and later rows are never examined.
     */
    fun targetScoreListData() = TargetScoreListData(
        scoreBankList = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 0)
            .filterIsInstance<ScoreBank>()
            .filter { !DateTimeUtils.isJstMidnight(it.round_date) },
        scoreBankSubList = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 2)
            .filterIsInstance<ScoreBankSub>()
            .filter { !DateTimeUtils.isJstMidnight(it.round_date) },
        scoreBankFreeList = ScoreBankFreeModel.getScoreBankFreeList(ScoreApplication.getInstance(), 4)
            .filterIsInstance<ScoreBankFree>()
            .filter { !DateTimeUtils.isJstMidnight(it.round_date) },
        scoreBankTemp = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 1)
            .filterIsInstance<ScoreBankTemp>()
            .firstOrNull()
            .takeIf { it != null && !DateTimeUtils.isJstMidnight(it.round_date) },
        scoreBankSubTemp = AbstractScoreBankModel.getScoreBankList(ScoreApplication.getInstance(), 3)
            .filterIsInstance<ScoreBankSubTemp>()
            .firstOrNull()
            .takeIf { it != null && !DateTimeUtils.isJstMidnight(it.round_date) },
        scoreBankFreeTemp = ScoreBankFreeModel.getScoreBankFreeList(ScoreApplication.getInstance(), 5)
            .filterIsInstance<ScoreBankFreeTemp>()
            .firstOrNull()
            .takeIf { it != null && !DateTimeUtils.isJstMidnight(it.round_date) },
    )

    /**
     * サーバーからスコア一覧を取得する
     * (必要なケースのみ呼び出されるよう内部で分岐する)
     */
    private suspend fun getScoreList(
        scoreBankList: List<ScoreBank>,
        scoreBankFreeList: List<ScoreBankFree>,
    ): List<GetScoreListModel.ScoreRound>? {
        // Example: if every ScoreBank and ScoreBankFree has modify_datetime 0, no request is made
        // and an empty list is returned. Lookups against the server list then find nothing, so
        // only corrections that need no server data succeed.
        if (isShouldCallGetScoreList(scoreBankList, scoreBankFreeList)) {
            // modify_datetime が設定されたスコアが存在する場合のみ、スコア一覧を取得して日時補正に利用する
            return getScoreListModel.getScoreList(LoginSession.getInstance().userId ?: return null)
        } else {
            // 該当するスコアが無い場合は空リストを返す
            return emptyList()
        }
    }

    /**
     * 引数で渡されたリストからスコア一覧を取得すべき状況であるか否かを判定する
     */
    fun isShouldCallGetScoreList(
        scoreBankList: List<ScoreBank>,
        scoreBankFreeList: List<ScoreBankFree>,
    ): Boolean {
        // modify_datetime が設定されたスコアの件数
        val targetDataCount = scoreBankList.count { it.modify_datetime != 0L } +
            scoreBankFreeList.count { it.modify_datetime != 0L }
        // True when at least one record in either list has a non-zero modify_datetime. For
        // example, one ScoreBank with a set modify_datetime and nothing else gives a count of 1,
        // so the result is true.
        return targetDataCount > 0
    }

    /**
     * ローカルに存在するスコアについて修正対象を算出する
     *
     * 該当データ無しの場合の戻り値は空リスト
     */
    private fun getPatchTargets(
        targetScoreListData: TargetScoreListData,
        getScoreListData: List<GetScoreListModel.ScoreRound>,
    ): List<PatchTarget> {
        // Order of appending matters. Targets D and EX search this list for Normal or Free entries
        // added by A, B and C, so those blocks must run first, and the same order is later used
        // for writing and for the duplicate check.
        val result: MutableList<PatchTarget> = mutableListOf()

        // 対象A. modify_flag が 3 のスコア(k_free=false) → 日時をサーバーのデータに合わせる
        targetScoreListData.scoreBankList
            .filter { it.modify_flag == 3 }
            .forEach { localScore ->
                val correctResult = correctSyncedScoreBank(
                    localScore,
                    getScoreListData.filterIsInstance<GetScoreListModel.NormalScoreRound>(),
                )
                // A record is added only when the server list holds its score_id. Otherwise it is
                // skipped, a non-critical alert carrying the reason is sent, and the loop goes on
                // with the next record.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    // Normal records are logged by local_id; the free records below are logged by
                    // score_no.
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象A]:normal:${localScore.local_id}")
                    result.add(correctResult.patchTarget)
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象A. modify_flag が 3 のスコア(k_free=true) → 日時をサーバーのデータに合わせる
        targetScoreListData.scoreBankFreeList
            .filter { it.modify_flag == 3 }
            .forEach { localScore ->
                val correctResult = correctSyncedScoreBankFree(
                    localScore,
                    getScoreListData.filterIsInstance<GetScoreListModel.FreeScoreRound>(),
                )
                // Free scores are matched to the server by score_no_server against scoreNo, not by
                // score_id.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    result.add(correctResult.patchTarget)
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象A]:free:${localScore.score_no}")
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象B. modify_datetime が未設定のスコア(k_free=false) → 日付情報を 00:00:00 に修正
        targetScoreListData.scoreBankList
            .filter { it.modify_datetime == 0L }
            .forEach { localScore ->
                val correctResult = correctScoreBank(localScore)
                // correctScoreBank always returns a successful result with a target, so every
                // ScoreBank with modify_datetime 0 becomes a target and this else branch is never
                // taken.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    result.add(correctResult.patchTarget)
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象B]:normal:${localScore.local_id}")
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象B. modify_datetime が未設定のスコア(k_free=true) → 日付情報を 00:00:00 に修正
        targetScoreListData.scoreBankFreeList
            .filter { it.modify_datetime == 0L }
            .forEach { localScore ->
                val correctResult = correctScoreBankFree(localScore)
                // correctScoreBankFree also always returns a target, so every ScoreBankFree with
                // modify_datetime 0 is added.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    result.add(correctResult.patchTarget)
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象B]:free:${localScore.score_no}")
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象C. modify_datetime が設定され modify_flag が 3 以外のスコア(k_free=false) → 日時をサーバーのデータに合わせる
        targetScoreListData.scoreBankList
            .filter { it.modify_datetime != 0L && it.modify_flag != 3 }
            .forEach { localScore ->
                val correctResult = correctSyncedAndEditedScoreBank(
                    localScore,
                    getScoreListData.filterIsInstance<GetScoreListModel.NormalScoreRound>(),
                )
                // Selects records that have a modify_datetime but a modify_flag other than 3.
                // Together with block A, this means every record with a modify_datetime is looked
                // up in the server list.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    result.add(correctResult.patchTarget)
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象C]:normal:${localScore.local_id}")
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象C. modify_datetime が設定され modify_flag が 3 以外のスコア(k_free=true) → 日時をサーバーのデータに合わせる
        targetScoreListData.scoreBankFreeList
            .filter { it.modify_datetime != 0L && it.modify_flag != 3 }
            .forEach { localScore ->
                val correctResult = correctSyncedAndEditedScoreBankFree(
                    localScore,
                    getScoreListData.filterIsInstance<GetScoreListModel.FreeScoreRound>(),
                )
                // Free records here are matched by score_no_server, as in block A.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    result.add(correctResult.patchTarget)
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象C]:free:${localScore.score_no}")
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象D. 未計測の通常ティー(k_free=false)スコア
        targetScoreListData.scoreBankTemp?.let { localScore ->
            val correctResult = correctScoreBankTemp(
                localScore,
                // これまでに処理されたデータ (日付補正済み) のリスト
                result.filterIsInstance<PatchTarget.Normal>(),
            )
            // The temp is matched to a Normal entry by local_id. Without a match it is still
            // snapped using its own dates, so correctScoreBankTemp always adds a target and this
            // else branch is never taken.
            if (correctResult.isSuccess && correctResult.patchTarget != null) {
                result.add(correctResult.patchTarget)
                FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象D]:normal:${localScore.local_id}")
            } else {
                // orEmpty yields the same empty reason as the ?: "" used in the other blocks.
                FirebaseCrashlyticsLog.sendNotCriticalAlert(
                    ScoreApp3930Exception(),
                    mapOf("reason" to (correctResult.failureReason.orEmpty())),
                )
            }
        }

        // 対象D. 未計測の自由打ちティー(k_free=true)スコア
        targetScoreListData.scoreBankFreeTemp?.let { localScore ->
            val correctResult = correctScoreBankFreeTemp(
                localScore,
                // これまでに処理されたデータ (日付補正済み) のリスト
                result.filterIsInstance<PatchTarget.Free>(),
            )
            // The free temp is matched by score_no_server against the Free entries built in A, B
            // and C, and it always yields a target.
            if (correctResult.isSuccess && correctResult.patchTarget != null) {
                result.add(correctResult.patchTarget)
                FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象D]:free:${localScore.score_no}")
            } else {
                FirebaseCrashlyticsLog.sendNotCriticalAlert(
                    ScoreApp3930Exception(),
                    mapOf("reason" to (correctResult.failureReason.orEmpty())),
                )
            }
        }

        // 対象EX. subscores は対応するスコアの補正後の日付に合わせる
        targetScoreListData.scoreBankSubList
            .forEach { localScore ->
                val correctResult = correctScoreBankSub(
                    localScore,
                    // これまでに処理されたデータ (日付補正済み) のリスト
                    result.filterIsInstance<PatchTarget.Normal>(),
                )
                // correctScoreBankSub reports success with a null target when no Normal entry
                // shares the sub's local_id. Such subs land in the else branch, which sends an
                // alert with an empty reason, and they are not written.
                if (correctResult.isSuccess && correctResult.patchTarget != null) {
                    result.add(correctResult.patchTarget)
                    FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象EX]:normalSub:${localScore.local_id}")
                } else {
                    FirebaseCrashlyticsLog.sendNotCriticalAlert(
                        ScoreApp3930Exception(),
                        mapOf("reason" to (correctResult.failureReason ?: "")),
                    )
                }
            }

        // 対象EX. 未計測の subscores
        targetScoreListData.scoreBankSubTemp?.let { localScore ->
            val correctResult = correctScoreBankSubTemp(
                localScore,
                // これまでに処理されたデータ (日付補正済み) のリスト
                result.filterIsInstance<PatchTarget.Normal>(),
            )
            // The sub temp always yields a target, whether or not a Normal entry shares its
            // local_id.
            if (correctResult.isSuccess && correctResult.patchTarget != null) {
                result.add(correctResult.patchTarget)
                FirebaseCrashlyticsLog.send(firebaseTicketNumber, "[対象EX]:normalSub:${localScore.local_id}")
            } else {
                FirebaseCrashlyticsLog.sendNotCriticalAlert(
                    ScoreApp3930Exception(),
                    mapOf("reason" to (correctResult.failureReason.orEmpty())),
                )
            }
        }

        // Returned as a read-only copy. Its order is also the write order in updateDatabase and
        // the search order of firstOrNull in checkDuplicateRoundDate.
        return result.toList()
    }

    /**
     * サーバーにも同じデータが存在しているスコア(k_free=false) の修正処理を行う
     */
    private fun correctSyncedScoreBank(
        localScore: ScoreBank,
        // サーバーから取得したスコア(k_free=false)のリスト
        getScoreListData: List<GetScoreListModel.NormalScoreRound>,
    ): CorrectResult {
        // The first server round with the same score_id is used; if none exists, the record fails
        // with that id in the reason. A server time earlier than the local one gives a negative
        // offset: for example, a local 5,000,000 and a server 2,000,000 give -3,000,000, which
        // moves every date back.
        val targetApiData = getScoreListData.firstOrNull { it.scoreId == localScore.score_id }
            ?: return CorrectResult(
                isSuccess = false,
                patchTarget = null,
                failureReason = "APIデータが見つからない:[${localScore.score_id}]",
            )

        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.Normal(
                localScore,
                correctedDates(
                    localScore,
                    timeDifference = targetApiData.createDateTime - localScore.create_datetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * サーバーにも同じデータが存在しているローカルで編集済みのスコア(k_free=false) の修正処理を行う
     */
    private fun correctSyncedAndEditedScoreBank(
        localScore: ScoreBank,
        // サーバーから取得したスコア(k_free=false)のリスト
        getScoreListData: List<GetScoreListModel.NormalScoreRound>,
    ): CorrectResult {
        // Computes the same result as correctSyncedScoreBank; only the filter in getPatchTargets
        // that picks the record differs.
        val targetApiData = getScoreListData.firstOrNull { it.scoreId == localScore.score_id }
            ?: return CorrectResult(
                isSuccess = false,
                patchTarget = null,
                failureReason = "APIデータが見つからない:[${localScore.score_id}]",
            )

        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.Normal(
                localScore,
                correctedDates(localScore, timeDifference = targetApiData.createDateTime - localScore.create_datetime),
            ),
            failureReason = null,
        )
    }

    /**
     * サーバーにも同じデータが存在しているスコア(k_free=true) の修正処理を行う
     */
    private fun correctSyncedScoreBankFree(
        localScore: ScoreBankFree,
        // サーバーから取得したスコア(k_free=true)のリスト
        getScoreListData: List<GetScoreListModel.FreeScoreRound>,
    ): CorrectResult {
        // The match key is score_no_server. A record whose score_no_server equals no server
        // scoreNo fails, and that value appears in the reason.
        val targetApiData = getScoreListData.firstOrNull { it.scoreNo == localScore.score_no_server }
            ?: return CorrectResult(
                isSuccess = false,
                patchTarget = null,
                failureReason = "APIデータが見つからない:[${localScore.score_no_server}]",
            )

        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.Free(
                localScore,
                correctedDates(
                    localScore,
                    timeDifference = targetApiData.createDateTime - localScore.create_datetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * サーバーにも同じデータが存在しているローカルで編集済みのスコア(k_free=true) の修正処理を行う
     */
    private fun correctSyncedAndEditedScoreBankFree(
        localScore: ScoreBankFree,
        // サーバーから取得したスコア(k_free=true)のリスト
        getScoreListData: List<GetScoreListModel.FreeScoreRound>,
    ): CorrectResult {
        // Computes the same result as correctSyncedScoreBankFree, with the same match key.
        val targetApiData = getScoreListData.firstOrNull { it.scoreNo == localScore.score_no_server }
            ?: return CorrectResult(
                isSuccess = false,
                patchTarget = null,
                failureReason = "APIデータが見つからない:[${localScore.score_no_server}]",
            )

        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.Free(
                localScore,
                correctedDates(
                    localScore,
                    timeDifference = targetApiData.createDateTime - localScore.create_datetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * スコア(k_free=false) の日付を日本時間の 00:00:00 に修正する
     */
    private fun correctScoreBank(localScore: ScoreBank): CorrectResult {
        // Both round dates are snapped in two stages: first to the nearest UTC midnight, then to
        // the Tokyo day start of that instant. Example: round_date 50,400,000 is 14:00 UTC of day
        // zero, so it rounds up to 86,400,000. That instant is 09:00 in Tokyo, so the day start is
        // 54,000,000. Create and modify datetimes are copied unchanged, and roundDateMaster 0 is
        // ignored by Normal.update.
        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.Normal(
                localScore,
                CorrectedDates(
                    roundDate = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        normalizeToUtcMidnight(date = localScore.round_date),
                        DateTimeUtils.timeZoneAsiaTokyo,
                    ),
                    roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        normalizeToUtcMidnight(date = localScore.round_date_sync),
                        DateTimeUtils.timeZoneAsiaTokyo,
                    ),
                    roundDateMaster = 0L,
                    createDatetime = localScore.create_datetime,
                    modifyDatetime = localScore.modify_datetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * スコア(k_free=false)に対応する subscores の修正処理を行う
     */
    private fun correctScoreBankSub(
        subScore: ScoreBankSub,
        // 呼び出し元で修正処理が既に行われていたスコア(k_free=false)のリスト
        patchTargets: List<PatchTarget.Normal>,
    ): CorrectResult {
        // A sub is matched to a Normal target by local_id. With no match the result counts as a
        // success but has no target, so the sub row is left as stored.
        val targetPatchTarget = patchTargets.firstOrNull { it.entity.local_id == subScore.local_id }
            ?: return CorrectResult(
                isSuccess = true,
                patchTarget = null,
                failureReason = null,
            )

        // local_id が一致するスコアの補正後の日付情報を利用して更新する
        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.NormalSub(
                subScore,
                CorrectedDates(
                    roundDate = targetPatchTarget.dates.roundDate,
                    roundDateSync = targetPatchTarget.dates.roundDateSync,
                    roundDateMaster = 0L,
                    createDatetime = targetPatchTarget.dates.createDatetime,
                    modifyDatetime = targetPatchTarget.dates.modifyDatetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * スコア(k_free=true) の日付を日本時間の 00:00:00 に修正する
     */
    private fun correctScoreBankFree(localScore: ScoreBankFree): CorrectResult {
        // Uses the same two-stage snapping as correctScoreBank, applied to a free round; create
        // and modify datetimes are kept as stored.
        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.Free(
                localScore,
                CorrectedDates(
                    roundDate = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        normalizeToUtcMidnight(date = localScore.round_date),
                        DateTimeUtils.timeZoneAsiaTokyo,
                    ),
                    roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        normalizeToUtcMidnight(date = localScore.round_date_sync),
                        DateTimeUtils.timeZoneAsiaTokyo,
                    ),
                    roundDateMaster = 0L,
                    createDatetime = localScore.create_datetime,
                    modifyDatetime = localScore.modify_datetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * 未計測スコア(k_free=false)の修正処理を行う
     */
    private fun correctScoreBankTemp(
        tempScore: ScoreBankTemp,
        // 呼び出し元で修正処理が既に行われていたスコア(k_free=false)のリスト
        patchTargets: List<PatchTarget.Normal>,
    ): CorrectResult {
        // With no Normal entry sharing local_id, all three round dates of the temp are snapped on
        // their own, including round_date_master, and its create and modify datetimes are kept.
        val targetPatchTarget = patchTargets.firstOrNull { it.entity.local_id == tempScore.local_id }
            ?: return CorrectResult(
                isSuccess = true,
                // 対応する Normal 対象が存在しない場合は Temp データ自身の日付を 00:00:00 に補正する
                patchTarget = PatchTarget.NormalTemp(
                    tempScore,
                    CorrectedDates(
                        roundDate = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date_sync),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        roundDateMaster = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date_master),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        createDatetime = tempScore.create_datetime,
                        modifyDatetime = tempScore.modify_datetime,
                    ),
                ),
                failureReason = null,
            )

        // local_id が一致するスコアが補正対象の場合は、temp でもその日付を利用する
        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.NormalTemp(
                tempScore,
                CorrectedDates(
                    roundDate =
                    // 日付を変更しているケースのみ時分秒を 00:00:00 に補正する
                    if (tempScore.round_date == tempScore.round_date_master) {
                        // When round_date equals round_date_master, the temp takes the Normal's
                        // corrected roundDate; otherwise its own round_date is snapped. In the
                        // matched case, roundDateMaster becomes the Normal's corrected roundDate,
                        // create and modify come from the Normal, and roundDateSync is snapped
                        // from the temp's own value.
                        targetPatchTarget.dates
                            .roundDate
                    } else {
                        // Example: a round_date of 140,000,000 truncates to 86,400,000 in UTC. The
                        // 53,600,000 past that midnight is at least 12 hours, so it rounds to
                        // 172,800,000. The Tokyo day start of that instant is 140,400,000.
                        DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        )
                    },
                    roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        normalizeToUtcMidnight(date = tempScore.round_date_sync),
                        DateTimeUtils.timeZoneAsiaTokyo,
                    ),
                    roundDateMaster = targetPatchTarget.dates.roundDate,
                    createDatetime = targetPatchTarget.dates.createDatetime,
                    modifyDatetime = targetPatchTarget.dates.modifyDatetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * 未計測スコアに対応する subscores の修正処理を行う
     */
    private fun correctScoreBankSubTemp(
        tempScore: ScoreBankSubTemp,
        // 呼び出し元で修正処理が既に行われていたスコア(k_free=false)のリスト
        patchTargets: List<PatchTarget.Normal>,
    ): CorrectResult {
        // Works like correctScoreBankTemp, except that in the matched branch roundDateSync comes
        // from the Normal entry instead of being snapped from the sub temp's own value.
        val targetPatchTarget = patchTargets.firstOrNull { it.entity.local_id == tempScore.local_id }
            ?: return CorrectResult(
                isSuccess = true,
                // 対応する Normal 対象が存在しない場合は Temp データ自身の日付を 00:00:00 に補正する
                patchTarget = PatchTarget.NormalSubTemp(
                    tempScore,
                    CorrectedDates(
                        roundDate = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date_sync),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        roundDateMaster = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date_master),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        createDatetime = tempScore.create_datetime,
                        modifyDatetime = tempScore.modify_datetime,
                    ),
                ),
                failureReason = null,
            )

        // local_id が一致するスコアが補正対象の場合は、temp でもその日付を利用する
        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.NormalSubTemp(
                tempScore,
                CorrectedDates(
                    roundDate =
                    // 日付を変更しているケースのみ時分秒を 00:00:00 に補正する
                    if (tempScore.round_date == tempScore.round_date_master) {
                        // As for the temp: a sub temp whose round_date equals its
                        // round_date_master takes the Normal's corrected date.
                        targetPatchTarget.dates
                            .roundDate
                    } else {
                        // A sub temp whose date differs from its master keeps its own day, snapped
                        // in the two stages.
                        DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        )
                    },
                    roundDateSync = targetPatchTarget.dates.roundDateSync,
                    roundDateMaster = targetPatchTarget.dates.roundDate,
                    createDatetime = targetPatchTarget.dates.createDatetime,
                    modifyDatetime = targetPatchTarget.dates.modifyDatetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * 未計測スコア(k_free=true)の修正処理を行う
     */
    private fun correctScoreBankFreeTemp(
        tempScore: ScoreBankFreeTemp,
        // 呼び出し元で修正処理が既に行われていたスコア(k_free=true)のリスト
        patchTargets: List<PatchTarget.Free>,
    ): CorrectResult {
        // A free temp is matched against Free entries by score_no_server rather than local_id. In
        // the matched branch it takes sync, master, create and modify from that entry, as the sub
        // temp does.
        val targetPatchTarget = patchTargets.firstOrNull { it.entity.score_no_server == tempScore.score_no_server }
            ?: return CorrectResult(
                isSuccess = true,
                // 対応する Free 対象が存在しない場合は Temp データ自身の日付を 00:00:00 に補正する
                patchTarget = PatchTarget.FreeTemp(
                    tempScore,
                    CorrectedDates(
                        roundDate = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date_sync),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        roundDateMaster = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date_master),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        ),
                        createDatetime = tempScore.create_datetime,
                        modifyDatetime = tempScore.modify_datetime,
                    ),
                ),
                failureReason = null,
            )

        // score_no_server が一致するスコアが補正対象の場合は、temp でもその日付を利用する
        return CorrectResult(
            isSuccess = true,
            patchTarget = PatchTarget.FreeTemp(
                tempScore,
                CorrectedDates(
                    roundDate =
                    // 日付を変更しているケースのみ時分秒を 00:00:00 に補正する
                    if (tempScore.round_date == tempScore.round_date_master) {
                        // Equal round_date and round_date_master select the Free entry's corrected
                        // roundDate.
                        targetPatchTarget.dates
                            .roundDate
                    } else {
                        // Otherwise the free temp's own round_date is snapped.
                        DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                            normalizeToUtcMidnight(date = tempScore.round_date),
                            DateTimeUtils.timeZoneAsiaTokyo,
                        )
                    },
                    roundDateSync = targetPatchTarget.dates.roundDateSync,
                    roundDateMaster = targetPatchTarget.dates.roundDate,
                    createDatetime = targetPatchTarget.dates.createDatetime,
                    modifyDatetime = targetPatchTarget.dates.modifyDatetime,
                ),
            ),
            failureReason = null,
        )
    }

    /**
     * A false isSuccess always comes with a null target and a reason. A true isSuccess comes with
     * a target, except in correctScoreBankSub's no-match case, where both patchTarget and
     * failureReason are null.
     */
    data class CorrectResult(val isSuccess: Boolean, val patchTarget: PatchTarget?, val failureReason: String?)

    /**
     * DB update()処理に必要な補正後の日時情報
     */
    data class CorrectedDates(
        val roundDate: Long,
        val roundDateSync: Long,
        val roundDateMaster: Long,
        val createDatetime: Long,
        val modifyDatetime: Long,
    )

    /**
     * 各種修正対象データのベースとなるクラス
     *
     * 修正後の日付データのプロパティと、DBのデータを更新するためのメソッドが含まれる
     */
    sealed class PatchTarget(open val dates: CorrectedDates) {
        /**
         * Used only by checkDuplicateRoundDate to find the target that covers a given ScoreBank.
         * The Free variants always answer false, so free targets never affect that check.
         */
        abstract fun isUpdateTarget(localScore: AbstractScoreBank): Boolean

        /**
         * Copies the corrected dates into the held entity and writes it through executor.
         * round_date is always overwritten. Each other field is written only when its corrected
         * value is non-zero, so 0 means keep the stored value.
         */
        abstract fun update(executor: Executor)

        /**
         * Matches by local_id, so a ScoreBank and any temp or sub target sharing that local_id all
         * answer true for the same score. Its update ignores roundDateMaster.
         */
        data class Normal(val entity: ScoreBank, override val dates: CorrectedDates) : PatchTarget(dates) {
            override fun isUpdateTarget(localScore: AbstractScoreBank): Boolean {
                return entity.local_id == localScore.local_id
            }

            override fun update(executor: Executor) {
                entity.round_date = dates.roundDate
                // For example, a roundDateSync of 0 leaves the stored round_date_sync untouched.
                if (dates.roundDateSync != 0L) {
                    entity.round_date_sync = dates.roundDateSync
                }
                if (dates.createDatetime != 0L) {
                    entity.create_datetime = dates.createDatetime
                }
                if (dates.modifyDatetime != 0L) {
                    entity.modify_datetime = dates.modifyDatetime
                }
                // The entity object is changed before the write, so it already holds the new
                // values even if executor.update throws.
                executor.update(entity)
            }
        }

        /**
         * Holds a corrected ScoreBankFree. It never matches in the duplicate check, and its update
         * ignores roundDateMaster.
         */
        data class Free(val entity: ScoreBankFree, override val dates: CorrectedDates) : PatchTarget(dates) {
            override fun isUpdateTarget(localScore: AbstractScoreBank): Boolean {
                // Free のデータは scores 側のそれとは連動しないので、シンプルに false を返す
                return false
            }

            override fun update(executor: Executor) {
                entity.round_date = dates.roundDate
                if (dates.roundDateSync != 0L) {
                    entity.round_date_sync = dates.roundDateSync
                }
                if (dates.createDatetime != 0L) {
                    entity.create_datetime = dates.createDatetime
                }
                if (dates.modifyDatetime != 0L) {
                    entity.modify_datetime = dates.modifyDatetime
                }
                executor.update(entity)
            }
        }

        /**
         * Holds a corrected ScoreBankTemp. Unlike Normal, it also writes round_date_master when
         * the corrected value is non-zero.
         */
        data class NormalTemp(val entity: ScoreBankTemp, override val dates: CorrectedDates) : PatchTarget(dates) {
            override fun isUpdateTarget(localScore: AbstractScoreBank): Boolean {
                return entity.local_id == localScore.local_id
            }

            override fun update(executor: Executor) {
                entity.round_date = dates.roundDate
                if (dates.roundDateSync != 0L) {
                    entity.round_date_sync = dates.roundDateSync
                }
                if (dates.roundDateMaster != 0L) {
                    entity.round_date_master = dates.roundDateMaster
                }
                if (dates.createDatetime != 0L) {
                    entity.create_datetime = dates.createDatetime
                }
                if (dates.modifyDatetime != 0L) {
                    entity.modify_datetime = dates.modifyDatetime
                }
                executor.update(entity)
            }
        }

        /**
         * Holds a corrected ScoreBankFreeTemp. It writes round_date_master like NormalTemp, but
         * never matches in the duplicate check.
         */
        data class FreeTemp(val entity: ScoreBankFreeTemp, override val dates: CorrectedDates) : PatchTarget(dates) {
            override fun isUpdateTarget(localScore: AbstractScoreBank): Boolean {
                // FreeTemp のデータは scores 側のそれとは連動しないので、シンプルに false を返す
                return false
            }

            override fun update(executor: Executor) {
                entity.round_date = dates.roundDate
                if (dates.roundDateSync != 0L) {
                    entity.round_date_sync = dates.roundDateSync
                }
                if (dates.roundDateMaster != 0L) {
                    entity.round_date_master = dates.roundDateMaster
                }
                if (dates.createDatetime != 0L) {
                    entity.create_datetime = dates.createDatetime
                }
                if (dates.modifyDatetime != 0L) {
                    entity.modify_datetime = dates.modifyDatetime
                }
                executor.update(entity)
            }
        }

        /**
         * Holds a corrected ScoreBankSub. It matches by local_id and ignores roundDateMaster,
         * which correctScoreBankSub sets to 0 anyway.
         */
        data class NormalSub(val entity: ScoreBankSub, override val dates: CorrectedDates) : PatchTarget(dates) {
            override fun isUpdateTarget(localScore: AbstractScoreBank): Boolean {
                return entity.local_id == localScore.local_id
            }

            override fun update(executor: Executor) {
                entity.round_date = dates.roundDate
                if (dates.roundDateSync != 0L) {
                    entity.round_date_sync = dates.roundDateSync
                }
                if (dates.createDatetime != 0L) {
                    entity.create_datetime = dates.createDatetime
                }
                if (dates.modifyDatetime != 0L) {
                    entity.modify_datetime = dates.modifyDatetime
                }
                executor.update(entity)
            }
        }

        /**
         * Holds a corrected ScoreBankSubTemp. It matches by local_id and also writes
         * round_date_master when that value is non-zero.
         */
        data class NormalSubTemp(val entity: ScoreBankSubTemp, override val dates: CorrectedDates) : PatchTarget(dates) {
            override fun isUpdateTarget(localScore: AbstractScoreBank): Boolean {
                return entity.local_id == localScore.local_id
            }

            override fun update(executor: Executor) {
                entity.round_date = dates.roundDate
                if (dates.roundDateSync != 0L) {
                    entity.round_date_sync = dates.roundDateSync
                }
                if (dates.roundDateMaster != 0L) {
                    entity.round_date_master = dates.roundDateMaster
                }
                if (dates.createDatetime != 0L) {
                    entity.create_datetime = dates.createDatetime
                }
                if (dates.modifyDatetime != 0L) {
                    entity.modify_datetime = dates.modifyDatetime
                }
                executor.update(entity)
            }
        }
    }

    /**
     * Builds a list of (gc_id, round date) pairs as they would stand after patching, and fails on
     * the first gc_id that appears twice on one Tokyo day. Server rounds enter only when their
     * score_id is absent from scoreBankList. Because that list was filtered, rounds already at
     * Tokyo midnight locally are represented here by their server copy.
     */
    private fun checkDuplicateRoundDate(
        scoreBankList: List<ScoreBank>,
        scoreBankTemp: ScoreBankTemp?,
        patchTargets: List<PatchTarget>,
        // サーバーから得たスコア一覧
        apiScoreData: List<GetScoreListModel.NormalScoreRound>,
    ): Pair<Boolean, String?> {
        // ローカルに存在しない API データから gc_id と round_date を得る
        val exitingRoundDataList: MutableList<Pair<Int, Long>> = apiScoreData
            .filter { apiScoreData -> scoreBankList.none { localScore -> localScore.score_id == apiScoreData.scoreId } }
            .map { round -> Pair(round.gcId, round.roundDate) }.toMutableList()

        // DBのデータを追加する:
        // 補正対象があればそこから gc_id と修正後の round_date を取得して追加し、
        // 補正対象でないデータは補正前の round_date を利用して追加する
        for (localScore in scoreBankList) {
            // Returns the first target whose isUpdateTarget matches the score's local_id. Normal
            // entries come before temp and sub entries in the list, so an existing Normal for the
            // score is the one found.
            val patchTarget = patchTargets.firstOrNull { it.isUpdateTarget(localScore) }
            if (patchTarget == null) {
                // 補正対象外
                exitingRoundDataList.add(Pair(localScore.gc_id, localScore.round_date))

                // For an unpatched score, the temp is added only when it shares local_id and falls
                // on a different Tokyo day, so a temp that repeats its score's day is not counted
                // twice.
                if (scoreBankTemp != null) {
                    val roundDateTemp = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        scoreBankTemp.round_date,
                        DateTimeUtils.timeZoneAsiaTokyo,
                    )
                    val roundDateScore = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                        localScore.round_date,
                        DateTimeUtils.timeZoneAsiaTokyo,
                    )

                    // scoreBankTemp と localScore の local_id が等しく、かつ日付が等しくない場合は、tempデータ を重複チェックに加える
                    if (scoreBankTemp.local_id == localScore.local_id && roundDateTemp != roundDateScore) {
                        // The temp's raw round_date is added here; the loop below reduces it to
                        // its Tokyo day start.
                        exitingRoundDataList.add(Pair(scoreBankTemp.gc_id, scoreBankTemp.round_date))
                    }
                }
            } else {
                // The score's own stored date is not added in this branch. When no Normal exists
                // but a NormalTemp shares local_id, the temp's corrected roundDate is used under
                // the score's gc_id. A NormalSubTemp found alone falls into the else branch, and
                // nothing is added for that score.
                when (patchTarget) {
                    is PatchTarget.Normal, is PatchTarget.NormalTemp -> {
                        // 補正後の round_date を重複チェック用データとして追加する
                        exitingRoundDataList.add(Pair(localScore.gc_id, patchTarget.dates.roundDate))
                    }

                    else -> {
                        // Normal / NormalTemp 以外は重複チェックの対象外
                    }
                }
            }
        }

        // ゴルフ場ID単位の重複チェック用マップ
        val duplicateCheckMap: MutableMap<Int, MutableSet<Long>> = mutableMapOf()
        // Example: two pairs for gc_id 10 with dates 3,600,000 and 30,000,000 both fall on the
        // Tokyo day starting at -32,400,000. The second pair returns false with
        // round_date=[-32400000]; pairs with a different gc_id never collide.
        exitingRoundDataList.forEach { (gcId, dateTime) ->
            // ラウンド日時を日本時間の 00:00:00 に揃えて比較する
            val dateTimeAsiaTokyo = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                dateTime,
                DateTimeUtils.timeZoneAsiaTokyo,
            )
            // ゴルフ場単位の要素追加
            val roundDates = duplicateCheckMap.getOrPut(gcId) { mutableSetOf() }
            // 重複チェック判定
            if (roundDates.contains(dateTimeAsiaTokyo)) {
                // 同一日・同一ゴルフ場データが見つかった
                return Pair(
                    false,
                    "同一日・同一ゴルフ場チェックエラー：" +
                        "gc_id=[$gcId], round_date=[$dateTimeAsiaTokyo]",
                )
            } else {
                // ゴルフ場単位で日時を登録
                roundDates.add(dateTimeAsiaTokyo)
            }
        }

        // Reached only when every gc_id has distinct Tokyo days; an empty list also passes.
        return Pair(true, null)
    }

    /**
     * update() を実行する関数
     */
    private fun updateDatabase(patchTargets: List<PatchTarget>): Boolean {
        // 更新対象が存在しない場合は何もせず正常終了とする
        if (patchTargets.isEmpty()) {
            // recovery never passes an empty list, since it returns before reaching this call.
            return true
        }

        return try {
            // All targets are written in list order within one execute call. Any exception thrown
            // out of it is recorded to Crashlytics and turned into false; whether earlier writes
            // persist then depends on DataBaseTransactionManager.
            DataBaseTransactionManager.execute(ScoreApplication.getInstance()) { executor ->
                for (target in patchTargets) {
                    target.update(executor)
                }
            }
            true
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            false
        }
    }

    /**
     * 渡されたタイムスタンプを UTC の 00:00:00 に丸めた値を返す (12時以降は翌日の 00:00:00)
     */
    private fun normalizeToUtcMidnight(date: Long) = DateTimeUtils
        .calendar(DateTimeUtils.CalendarType.EMPTY, TimeZone.getTimeZone("UTC"))
        .apply {
            // The first calendar supplies only the UTC year, month and day of date, which the
            // second calendar is set to.
            timeInMillis = date
        }
        .let { tempCal ->
            DateTimeUtils
                .calendar(DateTimeUtils.CalendarType.EMPTY, TimeZone.getTimeZone("UTC"))
                .apply {
                    set(
                        tempCal.get(Calendar.YEAR),
                        tempCal.get(Calendar.MONTH),
                        tempCal.get(Calendar.DAY_OF_MONTH),
                    )
                }
        }
        .let { utcCal ->
            // タイムスタンプを 00:00:00.000GMT に切り詰め
            var normalizedTimeInMillis = utcCal.timeInMillis

            // 元の時刻が正午以降の場合は、次の日の 00:00:00 に変換
            if (date - normalizedTimeInMillis >= 12 * 60 * 60 * 1000) { // 12時間以上
                // Example: date 46,800,000 is 13:00 UTC of day zero. Truncation gives 0, and the
                // difference of 46,800,000 is at least 43,200,000, so the result becomes
                // 86,400,000. A date of 39,600,000 (11:00) stays at 0.
                normalizedTimeInMillis =
                    Calendar
                        .getInstance(TimeZone.getTimeZone("UTC"))
                        .apply {
                            timeInMillis = normalizedTimeInMillis
                            // The day is added on a UTC calendar, so the step is exactly one day
                            // of milliseconds.
                            add(Calendar.DAY_OF_MONTH, 1)
                        }
                        .timeInMillis
            }
            // The result is always a UTC midnight: the same day before noon, the next day from
            // noon on.
            normalizedTimeInMillis
        }

    /**
     * Sends one summary alert with the result, the device's default time zone id, the update count
     * and the reason, which is empty for null. It is called on the success path, on a failed
     * duplicate check and on exceptions, but not when no targets exist or the score list is null.
     */
    private fun recordToCrashlytics(isSuccess: Boolean, patchedCount: Int, failureReason: String?) {
        FirebaseCrashlyticsLog.sendNotCriticalAlert(
            ScoreApp3930Exception(),
            mapOf(
                "パッチ結果" to (if (isSuccess) "成功" else "失敗"),
                "タイムゾーン" to TimeZone.getDefault().id,
                "更新件数" to patchedCount.toString(),
                "失敗原因" to (failureReason ?: ""),
            ),
        )
    }

    /**
     * Every value is shifted by one offset: the server createDateTime minus the local
     * create_datetime. The two round dates are then snapped through normalizeToUtcMidnight and the
     * Tokyo day start. For example, a local create_datetime of 1,000,000 and a server
     * createDateTime of 4,600,000 give an offset of 3,600,000 ms. That offset is added to
     * round_date, round_date_sync, create_datetime and, when set, modify_datetime. A local
     * modify_datetime of 0 stays 0, so update() keeps the stored value.
     * roundDateMaster is 0, so this path never changes round_date_master.
     */
    private fun correctedDates(
        localScore: AbstractScoreBankParent,
        timeDifference: Long,
    ): CorrectedDates {
        return CorrectedDates(
            roundDate = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                normalizeToUtcMidnight(localScore.round_date + timeDifference),
                DateTimeUtils.timeZoneAsiaTokyo,
            ),
            roundDateSync = DeviceTimeZoneDateTimeUtils.epochMsBeginningOfDay(
                normalizeToUtcMidnight(localScore.round_date_sync + timeDifference),
                DateTimeUtils.timeZoneAsiaTokyo,
            ),
            roundDateMaster = 0L,
            createDatetime = localScore.create_datetime + timeDifference,
            modifyDatetime = if (localScore.modify_datetime != 0L) localScore.modify_datetime + timeDifference else 0L,
        )
    }
}
