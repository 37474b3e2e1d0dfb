/*
 * Synchronises two kinds of locally stored scores with a remote score service: type 0 rows keyed
 * by course id and round date, and type 4 free-score rows keyed by server number. For a single
 * row, save checks the network and asks the server for its copy's modify time. It then uploads the
 * local row, downloads the server copy, or reports the row as already in sync, and maps each API
 * or HTTP failure onto a SyncResult. Batch helpers fetch the server score list and compare it with
 * local rows, matching on course id and round date or on server number and create time truncated
 * to the second. They then count local rows to download, upload or delete. Uploads write the
 * server ids and timestamps back to the local row with modify_flag 3, which the comparisons then
 * read as already uploaded.
 */
package jp.co.fennevo.reserve.score.model

import android.database.Cursor
import java.io.IOException
import java.util.UUID
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.AbstractSyncScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankExt
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.infrastructure.repository.PostScoreFreeRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.PostScoreFreeResponse
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult.DuplicateError
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult.Error
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult.GetScoreListError
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult.InvalidToken
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult.NoNetwork
import jp.co.fennevo.reserve.score.model.SyncScoreModel.SyncResult.Success
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.model.input.score.ValidateSaienDialogModel
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.GeneratePostScoreFreeRequestBody
import jp.co.fennevo.reserve.score.model.sync.SyncMakeScoreBank
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.presentation.common.customview.SaienUtils
import jp.co.fennevo.reserve.score.repository.ApiStatus
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.api.PostScoreFreeRepository
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.PostScoreHandler
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Every collaborator is a constructor parameter with a default instance, so the class can be built
 * with no arguments. The score list model feeds syncGettingScoreList, the friend member model is
 * used when deleting local scores, and the login model and free-score repository serve the
 * free-score upload.
 */
class SyncScoreModel(
    private val getScoreListModel: GetScoreListModel = GetScoreListModel(),
    internal val friendMemberModel: ScoreFriendMemberDataModel = ScoreFriendMemberDataModel(),
    internal val loginUserModel: LoginUserModel = LoginUserModel(),
    internal val postScoreFreeRepository: PostScoreFreeRepository = PostScoreFreeRepositoryImpl()
) {
    /**
     * Builds the free-score upload request from a score number, user id and extension data. It
     * returns a pair of request and yard-point flag, or null, which doPostScoreBank turns into
     * Error or NoNetwork.
     */
    internal val generatePostScoreFreeRequestBody = GeneratePostScoreFreeRequestBody()

    enum class ResultType {
        Continue,
        Abort
    }

    /**
     * Each outcome carries a fixed ResultType. Success, Error and GetScoreListError are Continue,
     * while NoNetwork, DuplicateError and InvalidToken are Abort, so a failed row and a failed
     * list fetch fall on the same side as a success.
     */
    enum class SyncResult(val resultType: ResultType) {
        Success(ResultType.Continue),
        Error(ResultType.Continue),
        GetScoreListError(ResultType.Continue),
        NoNetwork(ResultType.Abort),
        DuplicateError(ResultType.Abort),
        InvalidToken(ResultType.Abort)
    }

    /**
     * Entry point for syncing one row. Type 0 routes to saveScore with a local id, and any other
     * value routes to saveScoreFree with a score number. With no network, nothing is read or sent
     * and NoNetwork comes back at once.
     */
    suspend fun save(
        scoreBankType: Int, localIdOrScoreNo: String, userId: String
    ): SyncResultInfo {
        return if (Utilities.isNetworkAvailable()) {
            if (scoreBankType == 0) {
                saveScore(localIdOrScoreNo, userId)
            } else {
                saveScoreFree(localIdOrScoreNo, userId)
            }
        } else {
            SyncResultInfo(NoNetwork)
        }
    }

    private suspend fun saveScore(localId: String, userId: String): SyncResultInfo {
        val application = ScoreApplication.getInstance()
        // Loads the type 0 row; a missing row gives Error before any network call is made.
        val scoreBank = AbstractScoreBankModel.getScoreBank(
            localId, 0
        ) ?: return SyncResultInfo(Error)

        // A positive modify_datetime means the server has stamped this row before, because uploads
        // copy the server's modify time into it. The flag sent below is therefore 1 for such rows
        // and 0 for rows never uploaded.
        val isExistedScoreBankOnServer = scoreBank.modify_datetime > 0

        // 保存
        val scoreBankHandler = try {
            SyncWebService.getInstance().getScoreBankXmlResult(
                application,
                scoreBank.gc_id, scoreBank.idx, scoreBank.round_date, userId,
                scoreBank.score_id, scoreBank.create_datetime,
                if (isExistedScoreBankOnServer) 1 else 0
            )
        } catch (e: GDOWebService.ApiCallException) {
            // API failures carry a reason that apiCallFailureToSyncResultInfo maps to InvalidToken
            // or Error, and a null XML result falls through to Error.
            return apiCallFailureToSyncResultInfo(e.failure)
        } ?: return SyncResultInfo(Error)

        // The XML tells whether the server holds the row and how recent its copy is;
        // checkSyncStatus picks upload, download or no-op from that.
        return checkSyncStatus(xmlData = scoreBankHandler, scoreBank = scoreBank, userId = userId)
    }

    private suspend fun saveScoreFree(scoreNo: String, userId: String): SyncResultInfo {
        val application = ScoreApplication.getInstance()
        // Loads the type 4 row by score number. The server check below sends the row's server
        // number and its last synced round date, not the current round date.
        val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(
            scoreNo,
            4
        ) ?: return SyncResultInfo(Error)
        val xml = try {
            SyncWebService.getInstance().getScoreBankFreeXmlResult(
                application,
                scoreBankFree.score_no_server, scoreBankFree.round_date_sync,
                userId
            )
        } catch (e: GDOWebService.ApiCallException) {
            return apiCallFailureToSyncResultInfo(e.failure)
        } ?: return SyncResultInfo(Error)

        // Parses the reply into error code, status, total count and server modify time; a null
        // handler means the reply could not be used and gives Error.
        val syncScoreDateTimeHandler = ssm()
            .getSyncScoreDateTimeHandler(xml)
        if (syncScoreDateTimeHandler == null) {
            return SyncResultInfo(Error)
        }

        // Decision order: apiErrorCode must be 0 and status Success. After that, total 0 means the
        // server lacks the row (upload), a newer server time means download, equal times mean no
        // work only when modify_flag is 3, and an older server time means upload. Example: server
        // 500 with local 400 downloads; server 400 with local 400 and modify_flag 1 uploads.
        return if (syncScoreDateTimeHandler.apiErrorCode == "0") {
            if (syncScoreDateTimeHandler.status == ApiStatus.Success.value) {
                if (syncScoreDateTimeHandler.total == 0) { //score bank not exist on server
                    doPostScoreBank(scoreBankFree, userId)
                } else if (syncScoreDateTimeHandler.modifyDateTime > scoreBankFree.modify_datetime) { // score bank on server > score bank on client
                    // doLoadScoreBank for free rows returns a bare SyncResult, so it is wrapped
                    // here.
                    SyncResultInfo(
                        doLoadScoreBank(
                            scoreBankFree = scoreBankFree, userId = userId
                        )
                    )
                } else if (syncScoreDateTimeHandler.modifyDateTime == scoreBankFree.modify_datetime) { // score bank on server = score bank on client
                    if (scoreBankFree.modify_flag == 3) {
                        SyncResultInfo(Success)
                    } else { //PostScoreBank
                        doPostScoreBank(scoreBankFree, userId)
                    }
                } else { // score bank on server < score bank on client
                    doPostScoreBank(scoreBankFree, userId)
                }
            } else SyncResultInfo(Error)
        } else {
            // API error code 6 is the only code mapped to InvalidToken; every other non-zero code,
            // and a non-success status above, is Error.
            if (syncScoreDateTimeHandler.apiErrorCode == "6") {
                return SyncResultInfo(InvalidToken)
            } else SyncResultInfo(Error)
        }
    }

    /**
     * Uploads one free-score row: build the request, get an access token, post it, then apply the
     * response. Each step that yields null is reported as Error while the network is still up and
     * as NoNetwork once it has gone. A connection lost mid-sync is thus classed Abort rather than
     * Continue.
     */
    private suspend fun doPostScoreBank(
        scoreBankFree: AbstractScoreBankFree, userId: String
    ): SyncResultInfo {
        val application = ScoreApplication.getInstance()
        return try {
            val utils = Utilities.getInstance()
            // The extension data is read from the shared Utilities instance and is required here
            // by the not-null assertion below.
            val scoreBankExt: ScoreBankExt? = utils.scoreBankExt

            val pair = generatePostScoreFreeRequestBody.generate(
                scoreBankFree.score_no.toString(),
                userId,
                scoreBankExt!!
            ) ?: return if (Utilities.isNetworkAvailable(application)) {
                SyncResultInfo(Error)
            } else {
                SyncResultInfo(NoNetwork)
            }

            val postScoreFreeRequest = pair.first
            val isAddYardPoint = pair.second
            // A null token ends the upload before any request is sent, with the same network-based
            // choice between Error and NoNetwork.
            val accessToken = loginUserModel.getAndValidAccessToken() ?: return if (
                Utilities.isNetworkAvailable(application)
            ) {
                SyncResultInfo(Error)
            } else {
                SyncResultInfo(NoNetwork)
            }

            val response: PostScoreFreeResponse =
                postScoreFreeRepository.postScoreFree(
                    accessToken,
                    postScoreFreeRequest
                ) ?: return if (Utilities.isNetworkAvailable(application)) {
                    SyncResultInfo(Error)
                } else {
                    SyncResultInfo(NoNetwork)
                }

            // Only a non-null response reaches this point; its error code, status and score id
            // decide the final result.
            handlePostScoreFreeResponse(
                postScoreFreeResponse = response,
                scoreBankFree = scoreBankFree,
                application = application,
                isAddYardPoint = isAddYardPoint
            )
        } catch (e: IOException) { // I/O Exception.
            SyncResultInfo(Error)
        } catch (e: GDOWebService.ApiCallException) { // HTTP errors.
            apiCallFailureToSyncResultInfo(e.failure)
        }
    }

    private fun handlePostScoreFreeResponse(
        postScoreFreeResponse: PostScoreFreeResponse,
        scoreBankFree: AbstractScoreBankFree,
        application: ScoreApplication, isAddYardPoint: Boolean
    ): SyncResultInfo {
        // Success needs error code 0, status Success and a server score id of at least 1. A zero
        // id is treated as a failure even with a success status.
        return if (postScoreFreeResponse.errorCode.toString() == "0") {
            if (postScoreFreeResponse.api.status == ApiStatus.Success.value &&
                postScoreFreeResponse.api.result.scoreId >= 1
            ) {
                // Marks the local row synced (modify_flag 3) and copies in the server id and
                // timestamps. round_date_sync records the round date just uploaded, so later
                // comparisons with the server list match on what the server now holds.
                scoreBankFree.modify_flag = 3
                scoreBankFree.score_no_server = postScoreFreeResponse.api.result.scoreId.toInt()
                scoreBankFree.round_date_sync = scoreBankFree.round_date
                scoreBankFree.modify_datetime = postScoreFreeResponse.api.result.modifyDate
                scoreBankFree.create_datetime = postScoreFreeResponse.api.result.createDate
                DatabaseManager.update(application, scoreBankFree)

                // The yard-point flag from the request builder survives only when a detail row
                // exists for this score number; otherwise the success result carries false.
                val scoreBankFreeDetail: AbstractScoreBankFreeDetail? =
                    ScoreBankFreeModel.getScoreBankFreeDetail(
                        scoreBankFree.score_no.toString(),
                        1, 4
                    )
                val addYardPoint: Boolean = isAddYardPoint && scoreBankFreeDetail != null

                SyncResultInfoSuccess(addYardPoint)
            } else {
                SyncResultInfo(Error)
            }
        } else {
            if (postScoreFreeResponse.errorCode.toString() == "6") {
                SyncResultInfo(InvalidToken)
            } else SyncResultInfo(Error)
        }
    }

    /**
     * Downloads the server copy of a free row and hands the parsed XML to the shared Java model,
     * which updates local data. Unlike the check in saveScoreFree, this request sends round_date
     * rather than round_date_sync. The caught throwable is cast to ApiCallException to read its
     * failure reason.
     */
    private fun doLoadScoreBank(
        scoreBankFree: AbstractScoreBankFree, userId: String
    ): SyncResult {
        val application = ScoreApplication.getInstance()
        val xml = runCatching {
            SyncWebService.getInstance().getScoreBankFreeXmlResult(
                application, scoreBankFree.score_no_server,
                scoreBankFree.round_date, userId
            )
        }.getOrElse { return apiCallFailureToSyncResult((it as GDOWebService.ApiCallException).failure) }
        val scoreBankDownHandler = ssm().getScoreBankDownHandler(xml)
        // A parsed reply with error code 0 is applied and counts as Success; code 6 gives
        // InvalidToken, and anything else gives Error.
        return if (scoreBankDownHandler != null && scoreBankDownHandler.apiErrorCode == "0") {
            ssm().updateScoreBank(
                application, scoreBankDownHandler,
                0, 4, null
            )
            Success
        } else if (scoreBankDownHandler.apiErrorCode == "6") {
            InvalidToken
        } else Error
    }

    /**
     * Same decision tree as saveScoreFree, but for type 0 rows and without a status check: only
     * apiErrorCode 0 is required before comparing the total and the modify times.
     */
    private suspend fun checkSyncStatus(
        xmlData: String?, scoreBank: AbstractScoreBank, userId: String
    ): SyncResultInfo {
        val scoreBankHandler = ssm().getSyncScoreDateTimeHandler(xmlData)
        return if (scoreBankHandler.apiErrorCode == "0") {
            // Example: total 0 uploads regardless of local times; total 1 with server time 900 and
            // local 800 downloads; equal times with modify_flag 3 return Success and send nothing.
            if (scoreBankHandler.total == 0) { //score bank not exist on server
                doPostScoreBank(scoreBank, userId)
            } else if (scoreBankHandler.modifyDateTime > scoreBank.modify_datetime) { // score bank on server > score bank on client
                doLoadScoreBank(
                    scoreBank = scoreBank, userId = userId
                )
            } else if (scoreBankHandler.modifyDateTime == scoreBank.modify_datetime) { // score bank on server = score bank on client
                if (scoreBank.modify_flag == 3) {
                    SyncResultInfo(Success)
                } else { //PostScoreBank
                    doPostScoreBank(scoreBank, userId)
                }
            } else { // score bank on server < score bank on client
                doPostScoreBank(scoreBank, userId)
            }
        } else {
            if (scoreBankHandler.apiErrorCode == "6") {
                return SyncResultInfo(InvalidToken)
            } else SyncResultInfo(Error)
        }
    }

    /**
     * Downloads a type 0 row. The last argument, 1, marks the row as one the server already holds,
     * matching the flag used in saveScore for rows with a positive modify_datetime.
     */
    private suspend fun doLoadScoreBank(
        scoreBank: AbstractScoreBank, userId: String
    ): SyncResultInfo {
        val application = ScoreApplication.getInstance()
        val xml = runCatching {
            SyncWebService.getInstance().getScoreBankXmlResult(
                application, scoreBank.gc_id, scoreBank.idx, scoreBank.round_date, userId,
                scoreBank.score_id, scoreBank.create_datetime, 1
            )
        }.getOrElse {
            return SyncResultInfo(apiCallFailureToSyncResult((it as GDOWebService.ApiCallException).failure))
        }

        // Parse return data.
        val scoreBankDownHandler = ssm().getScoreBankDownHandler(xml)
        return if (scoreBankDownHandler.apiErrorCode == "0") {
            // A fresh random id tags this download. It is passed into the write step and returned
            // to the caller in SyncDownResultSuccess.
            val syncUuid = UUID.randomUUID().toString()

            // The local rows are cleared and rewritten from the download in one transaction.
            DataBaseTransactionManager.executeCoroutine(application) { executor ->
                doLoadScoreBankExecute(
                    executor, scoreBank, SyncScoreModel(), application, scoreBankDownHandler, syncUuid
                )
            }
            // The round date returned is the server's, read from the download, not the local
            // row's.
            SyncDownResultSuccess(
                scoreBankDownHandler.syncScoreDownInfo.roundDate,
                syncUuid
            )
        } else if (scoreBankDownHandler.apiErrorCode == "6") {
            SyncResultInfo(InvalidToken)
        } else SyncResultInfo(Error)
    }

    /**
     * Uploads a type 0 row: SyncMakeScoreBank builds the body from the local id, the service posts
     * it, and the XML reply decides the outcome. A null from either step is Error while the
     * network is present and NoNetwork without it.
     */
    private fun doPostScoreBank(scoreBank: AbstractScoreBank, userId: String): SyncResultInfo {
        val application = ScoreApplication.getInstance()
        return try {
            val scoreBankExt: ScoreBankExt? = Utilities.getInstance().scoreBankExt
            val pair = SyncMakeScoreBank.getInstance()
                .makeBody(scoreBank.local_id, userId, scoreBankExt)
                ?: return if (Utilities.isNetworkAvailable(application)) {
                    SyncResultInfo(Error)
                } else SyncResultInfo(NoNetwork)
            val body = pair.first
            val isAddYardPoint = pair.second

            val response =
                SyncWebService.getInstance().getPostScoreBankResult(application, body)
                    ?: return if (Utilities.isNetworkAvailable(application)) {
                        SyncResultInfo(Error)
                    } else SyncResultInfo(NoNetwork)

            val scoreBankXmlHandler = ssm().getPostScoreHandler(response)
            if (scoreBankXmlHandler != null && scoreBankXmlHandler.apiErrorCode == "0") {
                // A reply with error code 0 but no status code is still an Error.
                if (scoreBankXmlHandler.statusCode == null) {
                    SyncResultInfo(Error)
                } else {
                    // Both a parameter error and a duplicate error status map to DuplicateError,
                    // which is an Abort outcome.
                    if (scoreBankXmlHandler.statusCode == ApiStatus.ParameterError.value ||
                        scoreBankXmlHandler.statusCode == ApiStatus.DuplicateError.value
                    ) {
                        SyncResultInfo(DuplicateError)
                    } else if (scoreBankXmlHandler.statusCode == ApiStatus.Success.value) {
                        // Birdies are totalled, and the daily albatross count is updated, before
                        // any row field is changed.
                        val totalBirdie: Int = getBirdie(scoreBank)

                        // Marks the row synced and copies back the server-assigned score id,
                        // timestamps and three member ids. The next check then sees equal modify
                        // times and modify_flag 3 and returns Success without uploading.
                        scoreBank.modify_flag = 3
                        scoreBank.round_date_sync = scoreBank.round_date
                        scoreBank.modify_datetime = scoreBankXmlHandler.modifyDateTime
                        scoreBank.create_datetime = scoreBankXmlHandler.createDateTime
                        scoreBank.score_id = scoreBankXmlHandler.scoreId
                        scoreBank.member1_id = scoreBankXmlHandler.member1Id
                        scoreBank.member2_id = scoreBankXmlHandler.member2Id
                        scoreBank.member3_id = scoreBankXmlHandler.member3Id
                        DatabaseManager.update(application, scoreBank)
                        // The yard-point flag from the body builder holds only when
                        // back_inout_type is set on the row.
                        val isProcessing: Boolean =
                            isAddYardPoint && scoreBank.back_inout_type != null
                        SyncResultInfoSuccess(
                            isProcessing, totalBirdie
                        )
                    } else {
                        SyncResultInfo(Error)
                    }
                }
            } else {
                // A null handler, or any non-zero code other than 6, is Error.
                if (scoreBankXmlHandler != null && scoreBankXmlHandler.apiErrorCode == "6") {
                    SyncResultInfo(InvalidToken)
                } else SyncResultInfo(Error)
            }
        } catch (e: IOException) { // I/O Exception.
            SyncResultInfo(Error)
        } catch (e: GDOWebService.ApiCallException) { // HTTP errors.
            apiCallFailureToSyncResultInfo(e.failure)
        }
    }

    /**
     * Returns the total birdies across all score lists of the row. As a side effect, it keeps a
     * per-day albatross tally in the saien model: if the stored date is today, the albatrosses are
     * added to the stored count; otherwise the count restarts from them. Example: a stored count
     * of 2 dated today plus 1 albatross saves 3, while an older stored date saves 1. A null or
     * empty score list leaves the tally alone and returns 0.
     */
    private fun getBirdie(scoreBank: AbstractScoreBank): Int {
        var totalBirdie = 0
        val application = ScoreApplication.getInstance()
        val validateSaienDialogModel = ValidateSaienDialogModel()
        val scoreList = SaienUtils.getInstance().getScoreList(
            application, scoreBank
        )
        if (scoreList != null && scoreList.isNotEmpty()) {
            val scores = scoreList.flatten()
            totalBirdie = validateSaienDialogModel.getTotalBirdie(scores)
            val sumAlbatross = validateSaienDialogModel.getSumAlbatross(scores)
            if (DateTimeUtils.epochMsToday() == validateSaienDialogModel.getSaienCurrentDate()) {
                val savedCount = validateSaienDialogModel.getSaienCurrentCount()
                val currentSaienCount = savedCount + sumAlbatross
                validateSaienDialogModel.saveCurrentSaien(currentSaienCount)
            } else {
                validateSaienDialogModel.saveCurrentSaien(sumAlbatross)
            }
        }
        return totalBirdie
    }

    /**
     * Runs postScoreBankFreeResult on the IO dispatcher so its database and network work does not
     * run on the calling dispatcher.
     */
    suspend fun postScoreBankFree(
        clientScoreFree: AbstractSyncScoreBank, userId: String, totalMoney: Int,
        isAddYardPoint: Boolean, scoreBankExt: ScoreBankExt
    ): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            postScoreBankFreeResult(
                isAddYardPoint, clientScoreFree, userId, scoreBankExt, totalMoney
            )
        }
    }

    /**
     * Re-reads the free row by score number and type 4, then marks it synced with the response's
     * server id and timestamps. If the row no longer exists, nothing is written.
     */
    internal fun updateScore(clientScoreFree: AbstractSyncScoreBank, handler: PostScoreFreeResponse) {
        val application = ScoreApplication.getInstance()
        val scoreBankFree = ScoreBankFreeModel
            .getScoreBankFree(
                clientScoreFree.score_no.toString(),
                4
            )

        if (scoreBankFree != null) {
            scoreBankFree.modify_flag = 3
            scoreBankFree.round_date_sync = clientScoreFree.round_date
            scoreBankFree.score_no_server = handler.api.result.scoreId.toInt()
            scoreBankFree.modify_datetime = handler.api.result.modifyDate
            scoreBankFree.create_datetime = handler.api.result.createDate
            DatabaseManager.update(application, scoreBankFree)
        }
    }

    /**
     * Runs postScoreBankResult on the IO dispatcher, passing this instance along with the row and
     * user id.
     */
    suspend fun postScoreBank(clientScore: AbstractSyncScoreBank, userId: String): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            postScoreBankResult(this@SyncScoreModel, clientScore, userId)
        }
    }

    /**
     * Applies a type 0 upload reply to the local row and returns its birdie total. The row is
     * updated only when its score list is non-empty; otherwise it is left unchanged and 0 is
     * returned.
     */
    internal fun updateScoreBank(
        syncScoreBank: AbstractSyncScoreBank, handler: PostScoreHandler
    ): Int {
        val application = ScoreApplication.getInstance()
        val validateSaienDialogModel = ValidateSaienDialogModel()
        var totalBirdie = 0
        val scoreBank: AbstractScoreBank? = AbstractScoreBankModel
            .getScoreBank(syncScoreBank.localId, 0)
        if (scoreBank != null) {
            val scoreList = SaienUtils.getInstance().getScoreList(
                application, scoreBank
            )
            if (scoreList != null && scoreList.isNotEmpty()) {
                val scores = ArrayList<ScoreInputEntity>()
                scoreList.flatMapTo(scores) { it }
                totalBirdie = validateSaienDialogModel.getTotalBirdie(scores)
                scoreBank.modify_flag = 3
                scoreBank.round_date_sync = syncScoreBank.round_date
                scoreBank.modify_datetime = handler.modifyDateTime
                scoreBank.create_datetime = handler.createDateTime
                scoreBank.score_id = handler.scoreId
                scoreBank.member1_id = handler.member1Id
                scoreBank.member2_id = handler.member2Id
                scoreBank.member3_id = handler.member3Id
                DatabaseManager.update(application, scoreBank)

                // When getValidatedSaien returns -1, the daily albatross update is skipped. Any
                // other value is replaced by the albatross sum, which is added to today's stored
                // count, or starts a new count when the stored date is not today.
                var sumAlbatross = validateSaienDialogModel.getValidatedSaien(scores)
                if (sumAlbatross != -1) {
                    sumAlbatross = validateSaienDialogModel.getSumAlbatross(scores)
                    if (DateTimeUtils.epochMsToday() == validateSaienDialogModel.getSaienCurrentDate()) {
                        val savedCount = validateSaienDialogModel.getSaienCurrentCount()
                        val currentSaienCount = savedCount + sumAlbatross
                        validateSaienDialogModel.saveCurrentSaien(currentSaienCount)
                    } else {
                        validateSaienDialogModel.saveCurrentSaien(sumAlbatross)
                    }
                }
            }
        }
        return totalBirdie
    }

    /**
     * Runs loadScoreBankFreeResult on the IO dispatcher, passing this instance along with the
     * server row and user id.
     */
    suspend fun loadScoreBankFree(serverScoreFree: AbstractSyncScoreBank, userId: String): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            loadScoreBankFreeResult(this@SyncScoreModel, serverScoreFree, userId)
        }
    }

    /**
     * Runs loadScoreBankResult on the IO dispatcher, passing this instance along with the server
     * row and user id.
     */
    suspend fun loadScoreBank(serverScore: AbstractSyncScoreBank, userId: String): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            loadScoreBankResult(this@SyncScoreModel, serverScore, userId)
        }
    }

    /**
     * Deletes a type 0 row locally only when the server list no longer holds it and it has a
     * modify_datetime above 0. The competition data is removed first. Only if that succeeds are
     * the temp score rows, the analysis row and the friend members deleted in one transaction, and
     * true is returned only on that path.
     */
    suspend fun deleteLocalScore(
        clientScore: AbstractSyncScoreBank, serverScoreList: List<AbstractSyncScoreBank>
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val application = ScoreApplication.getInstance()
            if (isTargetSyncDeleteScore(clientScore, serverScoreList, 0)) {
                val isCompeRemoveSuccess = CompeRemoveTask.removeCompe(
                    application,
                    clientScore.compeCode,
                    clientScore.compeOwner,
                    clientScore.round_date
                )

                if (isCompeRemoveSuccess) {
                    DataBaseTransactionManager.execute(application) {
                        ScoreBankTempModel.deleteScoreBankByType(
                            clientScore.localId, 0
                        )

                        val analysis: ScoreBankAnalysis? =
                            ScoreAnalysisCompute.getScoreBankAnalysis(clientScore.localId)
                        if (analysis != null) {
                            DatabaseManager.delete(application, analysis)
                        }

                        friendMemberModel.deleteFriendMember(clientScore.localId)
                    }
                    return@withContext true
                } else {
                    return@withContext false
                }
            } else {
                return@withContext false
            }
        }
    }

    /**
     * Free-row counterpart with the same target test, using type 4. It deletes by score number and
     * returns true only when deleteScoreBankFree returns 0.
     */
    fun deleteLocalScoreFree(
        localScore: AbstractSyncScoreBank, serverScoreBankList: List<AbstractSyncScoreBank>
    ): Boolean {
        if (isTargetSyncDeleteScore(
                localScore, serverScoreBankList, 4
            )
        ) {
            return ScoreBankFreeModel
                .deleteScoreBankFree(
                    localScore.score_no.toString(),
                    4
                ) == 0L
        } else {
            return false
        }
    }

    /**
     * Returns the shared SyncScoreModelJava instance, which parses the XML replies and applies
     * downloaded data.
     */
    internal fun ssm(): SyncScoreModelJava {
        return SyncScoreModelJava.getInstance()
    }

    /**
     * Fetches the server's score list on the IO dispatcher. A null list resets the session token
     * and returns InvalidToken. HTTP 401 also gives InvalidToken and other HTTP codes give Error,
     * while any other exception gives GetScoreListError with its message, a Continue outcome.
     */
    suspend fun syncGettingScoreList(userId: String): SyncResultInfo {
        return withContext(Dispatchers.IO) {
            val application = ScoreApplication.getInstance()
            if (!Utilities.isNetworkAvailable(application)) {
                return@withContext SyncResultInfo(NoNetwork)
            }
            // HttpException is caught before the general Exception, so HTTP status codes keep
            // their own mapping.
            try {
                val scoreList =
                    getScoreListModel.getScoreList(userId)
                if (scoreList == null) {
                    LoginSession.getInstance().resetAccessToken(false)
                    return@withContext SyncResultInfo(InvalidToken)
                } else {
                    return@withContext SyncGettingScoreListSuccess(scoreList)
                }
            } catch (e: HttpException) {
                return@withContext apiCallFailureToSyncResultInfo(
                    if (e.code() == 401) {
                        GDOWebService.ApiCallFailure.HTTP_STATUS_401
                    } else {
                        GDOWebService.ApiCallFailure.HTTP_STATUS_OTHER
                    }
                )
            } catch (e: Exception) {
                return@withContext SyncGettingScoreListError(
                    GetScoreListError, e.localizedMessage
                )
            }
        }
    }

    internal fun apiCallFailureToSyncResultInfo(failure: GDOWebService.ApiCallFailure?): SyncResultInfo {
        return SyncResultInfo(apiCallFailureToSyncResult(failure))
    }

    /**
     * LOGIN_TOKEN_REFRESH_INVALID and HTTP 401 map to InvalidToken; every other failure, including
     * null, maps to Error.
     */
    private fun apiCallFailureToSyncResult(failure: GDOWebService.ApiCallFailure?): SyncResult {
        return when (failure) {
            GDOWebService.ApiCallFailure.LOGIN_TOKEN_REFRESH_INVALID,
            GDOWebService.ApiCallFailure.HTTP_STATUS_401 -> InvalidToken

            GDOWebService.ApiCallFailure.HTTP_STATUS_OTHER -> Error

            else -> Error
        }
    }

    /**
     * Counts pending work against the server lists. first is the number of server rows to download
     * plus local rows to upload, for both types; for example, 3 type 0 downloads, 2 uploads, 1
     * free download and no free uploads give 6. second comes from compareSyncScoreNumber. Call
     * order matters, because getServerScoreListChange removes matched synced rows from the local
     * lists, and the upload and delete lists are then built from what remains.
     */
    fun syncChecking(
        userId: String, serverScoreBankList: List<AbstractSyncScoreBank>, serverScoreBankFreeList: List<AbstractSyncScoreBank>
    ): Pair<Int, Int> {
        // Both lists are read without a filter, so they contain synced and unsynced rows alike;
        // null means the query failed.
        val clientScoreList = getScoreBankList(0)
        val clientScoreFreeList = getScoreBankList(4)
        // get download num
        val serverScoreListChange = getServerScoreListChange(serverScoreBankList, clientScoreList)
        // get upload num
        val clientScoreListChange = getClientScoreListChange(
            serverScoreListChange,
            clientScoreList, 0
        )
        val clientScoreListDelete = getClientScoreListDelete(serverScoreBankList, clientScoreList, 0)
        // get download free num
        val serverScoreFreeListChange = getServerScoreFreeListChange(serverScoreBankFreeList, clientScoreFreeList)
        // get upload free num
        val clientScoreFreeListChange = getClientScoreListChange(
            serverScoreFreeListChange,
            clientScoreFreeList, 4
        )
        return Pair(
            first = (serverScoreListChange?.size ?: 0) + (clientScoreListChange?.size ?: 0) +
                    (serverScoreFreeListChange?.size ?: 0) + (clientScoreFreeListChange?.size ?: 0),
            second = compareSyncScoreNumber(
                serverScoreListChange,
                serverScoreFreeListChange,
                clientScoreListDelete,
                getClientScoreListDelete(serverScoreBankFreeList, clientScoreFreeList, 4)
            )
        )
    }

    /**
     * Counts local rows marked synced (modify_flag 3), freshly queried, that are not in the server
     * change lists, then subtracts the rows due for deletion of each type. Example: 5 such type 0
     * rows and 1 such free row, minus 2 type 0 deletions and no free ones, gives 4.
     */
    private fun compareSyncScoreNumber(
        serverScoreChangeList: List<AbstractSyncScoreBank>?, serverScoreFreeChangeList: List<AbstractSyncScoreBank>?,
        clientScoreDeleteList: List<AbstractSyncScoreBank>?, clientScoreFreeDeleteList: List<AbstractSyncScoreBank>?
    ): Int {
        val clientScoreListChange = getClientScoreListChange(
            serverListChange = serverScoreChangeList,
            clientListChange = getScoreBankList(0, "modify_flag = 3"),
            type = 0
        )
        val clientScoreFreeListChange = getClientScoreListChange(
            serverListChange = serverScoreFreeChangeList,
            clientListChange = getScoreBankList(4, "modify_flag = 3"),
            type = 4
        )
        return (clientScoreListChange?.size ?: 0) + (clientScoreFreeListChange?.size ?: 0) - (clientScoreDeleteList?.size
            ?: 0) - (clientScoreFreeDeleteList?.size ?: 0)
    }

    /**
     * Returns null for a null or empty local list; otherwise it returns the local rows that
     * isTargetSyncDeleteScore selects, which may be an empty list.
     */
    private fun getClientScoreListDelete(
        serverScoreList: List<AbstractSyncScoreBank>?, clientScoreList: List<AbstractSyncScoreBank>?,
        type: Int
    ): List<AbstractSyncScoreBank>? {
        if (clientScoreList == null || clientScoreList.isEmpty()) {
            return null
        }
        val changeList = ArrayList<AbstractSyncScoreBank>()
        for (clientScore in clientScoreList) {
            if (isTargetSyncDeleteScore(clientScore, serverScoreList, type)) {
                changeList.add(clientScore)
            }
        }
        return changeList
    }

    /**
     * A row is a delete target when hasContainScoreBankSync finds no server match for it and it
     * has a positive modify_datetime, that is, the server stamped it at some point. Rows never
     * uploaded are kept.
     */
    private fun isTargetSyncDeleteScore(
        clientScore: AbstractSyncScoreBank, serverScoreList: List<AbstractSyncScoreBank>?, type: Int
    ): Boolean {
        return !hasContainScoreBankSync(serverScoreList, clientScore, type) && clientScore.modify_datetime > 0
    }

    /**
     * Drops the millisecond part so create times compare in whole seconds: 1234567 becomes
     * 1234000.
     */
    private fun truncate(date: Long): Long {
        return date / 1000 * 1000
    }

    /**
     * Reads the sync columns of type 0 rows (type 0) or free rows (any other type) into
     * AbstractSyncScoreBank objects, ordered by round date and then create time. selection and
     * selectionArgs go straight into the query, as compareSyncScoreNumber does with modify_flag =
     * 3. An Exception closes the cursor and yields null; any other throwable closes it and is
     * rethrown.
     */
    fun getScoreBankList(
        type: Int, selection: String? = null, selectionArgs: Array<String>? = null
    ): List<AbstractSyncScoreBank>? {
        val application = ScoreApplication.getInstance()
        val scoreList: MutableList<AbstractSyncScoreBank> = ArrayList()
        var cursor: Cursor? = null
        try {
            val db = DatabaseHelper.getReadableDatabase(application)
            // gc_id on each result is read from gc_id for type 0 but from score_no_server
            // otherwise, so for free rows gc_id holds the server number.
            val filter = if (type == 0) {
                "gc_id"
            } else "score_no_server"
            val orderBy = "round_date, create_datetime"
            cursor = if (type == 0) {
                db.query(
                    ScoreBank.TABLE_NAME, arrayOf(
                        "gc_id", "compe_code",
                        "compe_owner", "round_date",
                        "round_date_sync", "modify_datetime",
                        "create_datetime", "modify_flag",
                        "user_id", "local_id", "score_id"
                    ), selection, selectionArgs, null, null, orderBy
                )
            } else {
                db.query(
                    ScoreBankFree.TABLE_NAME, arrayOf(
                        "score_no_server", "score_no",
                        "score_no_server",
                        "gc_name", "round_date",
                        "round_date_sync",
                        "modify_datetime", "create_datetime",
                        "modify_flag", "user_id"
                    ), selection, selectionArgs, null, null, orderBy
                )
            }
            if (cursor == null) {
                return null
            }
            cursor.run {
                while (moveToNext()) {
                    val scoreBank = AbstractSyncScoreBank()
                    scoreBank.gc_id = getInt(getColumnIndex(filter))
                    if (type == 0) {
                        scoreBank.compeCode = getString(getColumnIndex("compe_code"))
                        scoreBank.compeOwner =
                            getString(getColumnIndex("compe_owner"))
                        scoreBank.localId = getString(getColumnIndex("local_id"))
                        scoreBank.score_id = getLong(getColumnIndex("score_id"))
                    }
                    scoreBank.round_date = getLong(getColumnIndex("round_date"))
                    scoreBank.round_date_sync =
                        getLong(getColumnIndex("round_date_sync"))
                    scoreBank.modify_datetime =
                        getLong(getColumnIndex("modify_datetime"))
                    scoreBank.create_datetime =
                        getLong(getColumnIndex("create_datetime"))
                    scoreBank.modify_flag = getInt(getColumnIndex("modify_flag"))
                    // Free-score fields are filled only when type is exactly 4.
                    if (type == 4) {
                        scoreBank.score_no =
                            getInt(getColumnIndex("score_no"))
                        scoreBank.score_no_server =
                            getInt(getColumnIndex("score_no_server"))
                        scoreBank.gc_name = getString(getColumnIndex("gc_name"))
                        // Free rows get an empty localId rather than null.
                        scoreBank.localId = ""
                    }
                    scoreList.add(scoreBank)
                }
            }
            cursor.close()
            return scoreList
        } catch (e: Exception) {
            if (cursor != null) {
                cursor.close()
            }
            return null
        } catch (e: Throwable) {
            if (cursor != null) {
                cursor.close()
            }
            throw e
        }
    }

    /**
     * Returns the server rows the client lacks or holds an older copy of. That is null for an
     * empty server list, the whole server list when there are no local rows, and otherwise each
     * server row that hasScoreBankNeedToGet does not match. The cast needs the local list to be an
     * ArrayList, which getScoreBankList supplies.
     */
    fun getServerScoreListChange(
        serverScoreList: List<AbstractSyncScoreBank>, clientScoreList: List<AbstractSyncScoreBank>?
    ): List<AbstractSyncScoreBank>? {
        if (serverScoreList.isEmpty()) {
            return null
        }
        if (clientScoreList == null || clientScoreList.isEmpty()) {
            return serverScoreList
        }
        val changeList = ArrayList<AbstractSyncScoreBank>()
        for (serverScore in serverScoreList) {
            if (!hasScoreBankNeedToGet(clientScoreList as ArrayList<AbstractSyncScoreBank>, serverScore)) {
                changeList.add(serverScore)
            }
        }
        return changeList
    }

    /**
     * Matches a server row to a local row with the same gc_id, a synced round date equal to the
     * server round date, and a modify time at least the server's. Example: server time 1000
     * matches local 1000 but not local 999, so in the second case the server row is downloaded.
     */
    private fun hasScoreBankNeedToGet(
        clientScoreList: ArrayList<AbstractSyncScoreBank>, serverScore: AbstractSyncScoreBank
    ): Boolean {
        var clientScore: AbstractSyncScoreBank
        val iterator = clientScoreList.iterator()
        while (iterator.hasNext()) {
            clientScore = iterator.next()
            if (clientScore.gc_id == serverScore.gc_id && clientScore.round_date_sync == serverScore.round_date &&
                clientScore.modify_datetime >= serverScore.modify_datetime
            ) {
                // ClientScoreBankList#modify_datetime >= ServerScoreBankList#modify_datetime
                if (clientScore.modify_flag == 3) {
                    // A synced match is taken out of the shared list so it is not counted later as
                    // an upload or a deletion. The return that follows ends the loop, so the
                    // iterator is never advanced after the list changes.
                    clientScoreList.remove(clientScore)
                }
                return true
            }
        }
        return false
    }

    /**
     * Free-score version of getServerScoreListChange that also accepts a null server list.
     */
    fun getServerScoreFreeListChange(
        serverScoreList: List<AbstractSyncScoreBank>?, clientScoreList: List<AbstractSyncScoreBank>?
    ): List<AbstractSyncScoreBank>? {
        if (serverScoreList == null || serverScoreList.isEmpty()) {
            return null
        }
        if (clientScoreList == null || clientScoreList.isEmpty()) {
            return serverScoreList
        }
        val changeList = ArrayList<AbstractSyncScoreBank>()
        for (serverScore in serverScoreList) {
            if (!hasScoreBankFreeNeedToGet(clientScoreList as ArrayList<AbstractSyncScoreBank>, serverScore)) {
                changeList.add(serverScore)
            }
        }
        return changeList
    }

    /**
     * Matches when the local server number equals the server row's score_no, the create times
     * agree to the second, and the local modify time is at least the server's. Example: create
     * times 5000123 and 5000999 both truncate to 5000000, so they agree.
     */
    private fun hasScoreBankFreeNeedToGet(
        clientScoreList: ArrayList<AbstractSyncScoreBank>, serverScore: AbstractSyncScoreBank
    ): Boolean {
        var clientScore: AbstractSyncScoreBank
        val iterator = clientScoreList.iterator()
        while (iterator.hasNext()) {
            clientScore = iterator.next()
            val dis = abs(
                truncate(clientScore.create_datetime) - truncate(serverScore.create_datetime)
            )
            if (clientScore.score_no_server == serverScore.score_no && dis == 0L && clientScore.modify_datetime >= serverScore.modify_datetime) { // ClientScoreBankFreeList#modify_datetime >= ServerScoreBankFreeList#modify_datetime
                if (clientScore.modify_flag == 3) {
                    clientScoreList.remove(clientScore)
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns the local rows absent from the server change list. That is null for no local rows,
     * the whole local list when the server list has no changes, and otherwise the rows
     * hasContainScoreBank does not find. Rows about to be downloaded are therefore not counted as
     * uploads.
     */
    fun getClientScoreListChange(
        serverListChange: List<AbstractSyncScoreBank>?,
        clientListChange: List<AbstractSyncScoreBank>?, type: Int
    ): List<AbstractSyncScoreBank>? {
        if (clientListChange == null || clientListChange.isEmpty()) {
            return null
        }
        if (serverListChange == null || serverListChange.isEmpty()) {
            return clientListChange
        }
        val changeList = ArrayList<AbstractSyncScoreBank>()
        for (clientScore in clientListChange) {
            if (!hasContainScoreBank(serverListChange, clientScore, type)) {
                changeList.add(clientScore)
            }
        }
        return changeList
    }

    /**
     * For type 4, a server row matches when create times agree to the second and either its
     * score_no equals the local server number or the local gc_name is non-null and equal to its
     * gc_name. For any other type, gc_id and round_date must both match.
     */
    private fun hasContainScoreBank(
        serverScoreList: List<AbstractSyncScoreBank>?, clientScore: AbstractSyncScoreBank,
        type: Int
    ): Boolean {
        if (serverScoreList == null || serverScoreList.isEmpty()) {
            return false
        }
        for (serverScore in serverScoreList) {
            if (type == 4) { // SCOREBANK_FREE_SYNC_TYPE
                val dis: Long = abs(
                    truncate(serverScore.create_datetime) -
                            truncate(clientScore.create_datetime)
                )
                if (serverScore.score_no == clientScore.score_no_server &&
                    dis == 0L
                ) {
                    return true
                } else if (dis == 0L && clientScore.gc_name != null && clientScore.gc_name == serverScore.gc_name) {
                    return true
                }
            } else { // SCOREBANK_TYPE
                if (serverScore.gc_id == clientScore.gc_id && serverScore.round_date == clientScore.round_date) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same as hasContainScoreBank except for type 0, where the server round date is compared with
     * the local round_date_sync, the date last uploaded. A row whose round date was edited locally
     * therefore still matches its server copy.
     */
    private fun hasContainScoreBankSync(
        serverScoreList: List<AbstractSyncScoreBank>?, clientScore: AbstractSyncScoreBank,
        type: Int
    ): Boolean {
        if (serverScoreList == null || serverScoreList.isEmpty()) {
            return false
        }
        for (serverScore in serverScoreList) {
            if (type == 4) { // SCOREBANK_FREE_SYNC_TYPE
                val dis: Long = abs(
                    truncate(serverScore.create_datetime) - truncate(clientScore.create_datetime)
                )
                if (serverScore.score_no == clientScore.score_no_server && dis == 0L) {
                    return true
                } else if (dis == 0L && clientScore.gc_name != null && clientScore.gc_name == serverScore.gc_name) {
                    return true
                }
            } else { // SCOREBANK_TYPE
                if (serverScore.gc_id == clientScore.gc_id && serverScore.round_date == clientScore.round_date_sync) {
                    return true
                }
            }
        }
        return false
    }
}
