/*
 * Coordinates competition operations for the score app: creating a competition, joining several
 * players to one and posting their scores, removing members, and checking whether the logged-in
 * user has competitions on a date. Each operation calls a data model or repository, then reacts to
 * the outcome by updating shared singletons such as LoginSession, CompeGuestSession and the token
 * reset through GolfCourseDetailUtils. The two calls that use apiTokenModel follow one pattern.
 * Error codes "5" or "6" clear both tokens and yield a failure value, and an HTTP 4xx clears the
 * course token and retries exactly once. Outcomes come back as enums, pairs or nullable strings,
 * while non-4xx HTTP errors and other exceptions are rethrown.
 */
package jp.co.fennevo.reserve.score.model

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.infrastructure.repository.CompeAlertRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.repository.CompeRepositoryImpl
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.datamodel.PostCompeScoreDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.api.CompeAlertRepository
import jp.co.fennevo.reserve.score.repository.api.CompeRepository
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Every collaborator has a default instance, so callers can construct the model with no arguments
 * while tests can pass their own repositories and data models.
 */
class CompeModel(
    private val compeRepository: CompeRepository = CompeRepositoryImpl(),
    private val compeAlertRepository: CompeAlertRepository = CompeAlertRepositoryImpl(),
    private val apiTokenModel: ApiTokenModel = ApiTokenModel(),
    // for set user post score compe
    internal val postCompeScoreDataModel: PostCompeScoreDataModel = PostCompeScoreDataModel(),
    // for create compe event
    private val createCompeDataModel: CreateCompeDataModel = CreateCompeDataModel()
) {

    suspend fun createCompe(context: Context, compeDetailInfo: CompeDetailInfo, editMode: CreateCompeDataModel.CreateCompeMode): CreateCompeDataModel.CreateCompeResult {
        // The result is returned to the caller unchanged; the branches below only add side
        // effects.
        val ret = createCompeDataModel.createCompe(context, compeDetailInfo, editMode)

        when (ret) {
            is CreateCompeDataModel.CreateCompeResult.Success -> {
                // A null access token marks a guest user. The guest id is stored and local score
                // is reset only when the result carries an id and no guest id is stored yet, so
                // later creations leave both alone.
                if (LoginSession.getInstance().accessToken == null) {
                    if (ret.currentId != null && CompeGuestSession.getInstance().guestId == null) {
                        CompeGuestSession.getInstance().storeGuestId(ret.currentId)
                        ScoreCommonModel.resetScore(context);
                    }
                }
            }
            is CreateCompeDataModel.CreateCompeResult.WasDelete -> {
                // Turns on the upcoming-competition check for this competition's play date.
                CompeUtils.setCheckUpcomingCompeOn(compeDetailInfo.play_date)
            }
            is CreateCompeDataModel.CreateCompeResult.InvalidToken -> {
                // An invalid token here only resets the course token; LoginSession is left as is,
                // unlike the token-error branches in deleteComeMember and fetchCompeInfo.
                GolfCourseDetailUtils.resetToken()
            }
            is CreateCompeDataModel.CreateCompeResult.Error -> {}
        }
        return ret
    }

    //region Compe Members management
    enum class JoinCompeMultiAndPostScoreResult { JoinMultiError, PostCompeScoreError, Success, Error }

    /**
     * Runs entirely on Dispatchers.IO and returns the outcome paired with the joined member id
     * string on success, or null on any failure.
     */
    suspend fun joinCompeMultiAndPostScore(isNew: Boolean, scoreBankTemp: AbstractScoreBank): Pair<JoinCompeMultiAndPostScoreResult, String?> {
        return withContext(Dispatchers.IO) {
            val compeCode = scoreBankTemp.compe_code
            // Without a competition code nothing is joined or posted, and the generic Error is
            // returned.
            if (compeCode == null) {
                JoinCompeMultiAndPostScoreResult.Error to null
            } else {
                val multiId = joinCompeMulti(
                    compeCode,
                    scoreBankTemp.member1,
                    scoreBankTemp.member2,
                    scoreBankTemp.member3
                )
                // A null id from the join means the players could not be joined, so no score is
                // posted.
                if (multiId == null) {
                    JoinCompeMultiAndPostScoreResult.JoinMultiError to null
                } else {
                    // This mutates the caller's scoreBankTemp, so the member id stays on the
                    // object even if the post below fails.
                    scoreBankTemp.compe_members = multiId

                    // The input list is built after compe_members is set, so it reflects the
                    // joined ids; a new score passes 0 and an edited one passes 1.
                    val scoreBankInputList = ScoreInputModel(
                        ScoreApplication.getInstance(),
                        scoreBankTemp.local_id,
                        scoreBankTemp.gc_id,
                        scoreBankTemp.tee_no,
                        GolfCourseModel.getGCType(
                            ScoreApplication.getInstance(),
                            scoreBankTemp.gc_id,
                            scoreBankTemp.idx
                        ),
                        1,
                        if (isNew) 0 else 1,
                        Input4SummaryActivity.isEdit()
                    ).getScoreBankInputList(
                        scoreBankTemp
                    )
                    // Pending requests queued under the "POST_REQUEST" tag are cancelled before
                    // the competition score is posted.
                    ScoreApplication.getInstance().cancelPendingRequests("POST_REQUEST")
                    // A missing competition user id is sent as an empty string rather than
                    // stopping the post.
                    val compeUserId = CompeUtils.getInstance().compeUserId ?: ""
                    val result = postCompeScoreDataModel.postScoreCompe(
                        compeCode,
                        scoreBankInputList!!,
                        compeUserId
                    )
                    if (!result) {
                        JoinCompeMultiAndPostScoreResult.PostCompeScoreError to null
                    } else {
                        JoinCompeMultiAndPostScoreResult.Success to multiId
                    }
                }
            }
        }
    }

    /**
     * Delegates the join to CompeUtils; a null return is the failure signal used by
     * joinCompeMultiAndPostScore.
     */
    private fun joinCompeMulti(compeCode: String, member1Temp: String?, member2Temp: String?, member3Temp: String?): String? {
        return CompeUtils.getInstance().getJoinMultiMemberId(
                compeCode, member1Temp, member2Temp, member3Temp)
    }

    suspend fun deleteComeMember(
        competitionCode: String,
        userId: String,
        competitionFellows: List<CompeMember>,
        isRetryCall: Boolean = false,
    ): String? {
        // Each selected member's id is appended followed by a comma. For example, selected a,
        // unselected b and selected c give "a,c," here.
        val buf = StringBuilder()
        for (member in competitionFellows) {
            when (member.isSelected) {
                // true -> create member id
                true -> {
                    val id: String? = member.id
                    buf.append(id)
                    buf.append(",")
                }
                else -> {}
            }
        }
        val joinIds: String
        // The trailing comma is turned into a space and trimmed, so "a,c," becomes "a,c".
        when (buf[buf.length - 1]) {
            ',' -> {
                buf.setCharAt(buf.length - 1, ' ')
                joinIds = buf.toString().trim { it <= ' ' }
            }

            else -> joinIds = buf.toString().trim { it <= ' ' }
        }
        try {
            val accessToken = apiTokenModel.getValidAccessToken()
            // The final argument 3 is passed through to the repository as given.
            val response = compeRepository.deleteCompeMember(
                accessToken,
                competitionCode,
                userId,
                joinIds,
                3
            )
            // An error_code of "5" or "6" counts as a token error. It clears both the login and
            // course tokens and returns null with no retry. Otherwise only status "1" is success,
            // and the status string itself is returned, so callers test for non-null.
            return if ("6" != response.error_code.toString() && "5" != response.error_code.toString()) {
                if (ApiStatusCode.Success.statusCode == response.api.status) {
                    response.api.status // success
                } else {
                    null
                }
            } else {
                // Token Error
                LoginSession.getInstance().resetAccessToken(false)
                GolfCourseDetailUtils.resetToken()
                null
            }
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    when {
                        // A non-4xx HTTP status is rethrown without touching tokens or retrying.
                        e.code() !in 400..499 -> throw e
                        else -> {
                            GolfCourseDetailUtils.resetToken()
                            // The retry call passes isRetryCall = true, so a second 4xx is
                            // rethrown instead of recursing again.
                            when {
                                /**
                                 * Retry を 1回だけに制限
                                 */
                                isRetryCall -> throw e
                                else -> {
                                    // Retry a deleteComeMember
                                    return deleteComeMember(competitionCode, userId, competitionFellows, isRetryCall = true)
                                }
                            }
                        }
                    }
                }
                else -> throw e
            }
        }
    }
    //endregion Compe Members management

    //region Compe Alert
    enum class CompeAlertStatus {
        CompeLoginFirst,
        CompeLogin,
        CompeList,
        Error,
    }

    /**
     * Maps the existsStatus string returned by the alert API to whether the user has any
     * competitions.
     */
    private enum class CompeExistsStatus(val code: String) {
        NoCompe("0"), // the user has no competition
        ExistsCompe("1") // the user has competitions
    }

    /**
     * Returns CompeLoginFirst when the user has no competition and CompeList when they have some.
     * Error covers not being logged in, token errors, a non-success status and unknown
     * existsStatus codes.
     */
    suspend fun fetchCompeInfo(date: Long, isRetryCall: Boolean = false): CompeAlertStatus {
        // check logged in
        if (LoginSession.getInstance().accessToken == null) {
            // Without an access token the method returns Error before any network call or token
            // refresh.
            return CompeAlertStatus.Error
        }
        try {
            val accessToken = apiTokenModel.getValidAccessToken()
            val userId = LoginSession.getInstance().userId
            // The Long date is formatted through DeviceTimeZoneDateTimeUtils before it is sent
            // with the user id.
            val dateTemp = DeviceTimeZoneDateTimeUtils.formatYYYYMMDD3(date)
            val response = compeAlertRepository.fetchCompeInfo(accessToken, userId, dateTemp)

            // Unlike deleteComeMember, errorCode is compared directly as a string rather than
            // through toString().
            return if ("6" != response.errorCode && "5" != response.errorCode) {
                if (ApiStatusCode.Success.statusCode == response.api.status) {
                    // For example, existsStatus "1" finds ExistsCompe and gives CompeList, and "0"
                    // gives CompeLoginFirst. Any other value, including null, finds no entry and
                    // falls to Error.
                    when (CompeExistsStatus.entries.find { it.code == response.api.result.existsStatus }) {
                        CompeExistsStatus.NoCompe -> CompeAlertStatus.CompeLoginFirst
                        CompeExistsStatus.ExistsCompe -> CompeAlertStatus.CompeList
                        else -> CompeAlertStatus.Error
                    }
                    // Error
                } else {
                    CompeAlertStatus.Error
                }
            } else {
                // Token Error
                LoginSession.getInstance().resetAccessToken(false)
                GolfCourseDetailUtils.resetToken()
                CompeAlertStatus.Error
            }
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    when {
                        // Same policy as deleteComeMember: only 4xx responses reset the course
                        // token and get a single retry.
                        e.code() !in 400..499 -> throw e
                        else -> {
                            // Token Error
                            GolfCourseDetailUtils.resetToken()

                            when {
                                /**
                                 * Retry を 1回だけに制限
                                 */
                                isRetryCall -> throw e
                                else -> {
                                    // Retry a fetchCompeInfo
                                    return fetchCompeInfo(date, isRetryCall = true)
                                }
                            }
                        }
                    }
                }
                else -> throw e
            }
        }
    }

    /**
     * Status strings are compared against response.api.status; "1" is the only value both calls
     * accept as success.
     */
    enum class ApiStatusCode(val statusCode: String) {
        Success("1"),
        ParameterError("103"),
    }
    //endregion Compe Alert
}
