/*
 * Backs the round summary screen shown after score input: it exposes labels for the user's and up
 * to three companions' gross, handicap and net scores, plus ball and date labels, and runs the
 * screen's server and database actions. Labels are computed on each read from totalScoreEntity and
 * ball, so replacing those fields through updateDownloadSync changes every later read. Network and
 * database work runs in suspend functions on Dispatchers.IO and returns small result values for
 * the caller to act on. The constructor and updateDownloadSync both start updateDescriptionMsg,
 * which fills isRoundAllNineHole and descriptionText from a coroutine. Golf friend URLs are
 * wrapped with the session access token when one exists.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score.done

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.TotalScoreSummaryEntity
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.GetScoreListModel
import jp.co.fennevo.reserve.score.model.GolfFriendModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.SyncGettingScoreListSuccess
import jp.co.fennevo.reserve.score.model.SyncResultInfo
import jp.co.fennevo.reserve.score.model.SyncResultInfoSuccess
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.ApiStatus
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PackageUtils
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.spannable.RelativePointSizeSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one round's summary state. The mutable constructor fields are the ones updateDownloadSync
 * replaces. The val fields, such as scoreBankType, golfCourseName, the LiveData holders and the
 * click callbacks, keep their first values for the life of the instance.
 */
class Input4SummaryViewModel(
    var scoreBank: AbstractScoreBank?,
    var totalScoreEntity: TotalScoreSummaryEntity,
    internal val scoreBankType: Int,
    val golfCourseName: String?,
    var roundDate: Long,
    var userName: String,
    var ball: Ball,
    var isExistExtraRound: Boolean,
    var isVisibleBallLayer: Boolean,
    val isActiveMemoEditMode: MutableLiveData<Boolean> = MutableLiveData(),
    val isVisibleSyncLayout: MutableLiveData<Boolean> = MutableLiveData(),
    val onClickDetail: () -> Unit,
    val onClickSync: () -> Unit,
    val onClickMemoEdit: () -> Unit,
    val onClickSyncHelp: () -> Unit,
    val onClickBallLayer: () -> Unit,
    var scoreDetailButtonViewModel: ScoreDetailButtonViewModel? = null,
    var compeScoreDetailButtonViewModel: CompeScoreDetailButtonViewModel? = null,
    private val syncScoreModel: SyncScoreModel = SyncScoreModel(),
    private val golfFriendModel: GolfFriendModel = GolfFriendModel(),
    internal val scoreFriendMemberDataModel: ScoreFriendMemberDataModel = ScoreFriendMemberDataModel()
) : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * Exposed as read-only LiveData. updateDescriptionMsg posts to it through a cast to
     * MutableLiveData, and it only gets a value when scoreBank is non-null.
     */
    val isRoundAllNineHole: LiveData<Boolean> = MutableLiveData()

    /**
     * Plain field, not observable. It is written inside a launched coroutine, so a read made right
     * after construction can still see the empty string.
     */
    var descriptionText: String = ""

    /**
     * Runs after all constructor properties are assigned, because updateDescriptionMsg reads
     * scoreBank and isExistExtraRound.
     */
    init {
        updateDescriptionMsg()
    }

    enum class LinkedGolfFriendResult {
        Linked,
        NotLinked,
        ServerError
    }

    /**
     * Button callbacks and state for a non-competition round. isRoundPlaying() reads this first.
     */
    data class ScoreDetailButtonViewModel(
        val isRoundPlaying: Boolean,
        val isFreeScore: Boolean,
        val onClickScoreCard: () -> Unit,
        val onClickAnalytics: () -> Unit,
        val onClickScorePhoto: () -> Unit,
        val onClickVacancy: () -> Unit,
        val onClickBottomRight: () -> Unit
    )

    /**
     * Button callbacks and state for a competition round. A non-null value makes isCompe() return
     * true.
     */
    data class CompeScoreDetailButtonViewModel(
        val scoreHistoryText: String,
        val isHomeIcon: Boolean,
        val isRoundPlaying: Boolean,
        val onClickScoreCard: () -> Unit,
        val onClickAnalytics: () -> Unit,
        val onClickScorePhoto: () -> Unit,
        val onClickVacancy: () -> Unit,
        val onClickScoreHistory: () -> Unit,
        val onClickCompeDetail: () -> Unit,
        val onClickLeaderBoard: () -> Unit,
        val onClickCompeMember: () -> Unit
    )

    private val userHdcp: Int
        get() = totalScoreEntity.user_hdcp

    /**
     * Gross minus handicap, for example 95 total with handicap 18 gives 77.
     */
    private val userNet: Int
        get() = totalScoreEntity.totalUserScores - totalScoreEntity.user_hdcp

    val firstMemberName: String?
        get() = totalScoreEntity.firstMember?.name

    /**
     * Each companion getter falls back to 0 when that member is null, so the Int values never
     * signal absence. The label getters below check the member name for that instead.
     */
    private val firstMemberScore: Int
        get() = totalScoreEntity.firstMember?.totalScore ?: 0

    private val firstMemberHdcp: Int
        get() = totalScoreEntity.firstMember?.hdcp ?: 0

    private val firstNet: Int
        get() = totalScoreEntity.firstMember?.net ?: 0

    val secondMemberName: String?
        get() = totalScoreEntity.secondMember?.name

    private val secondMemberScore: Int
        get() = totalScoreEntity.secondMember?.totalScore ?: 0

    private val secondMemberHdcp: Int
        get() = totalScoreEntity.secondMember?.hdcp ?: 0

    private val secondNet: Int
        get() = totalScoreEntity.secondMember?.net ?: 0

    val thirdMemberName: String?
        get() = totalScoreEntity.thirdMember?.name

    private val thirdMemberScore: Int
        get() = totalScoreEntity.thirdMember?.totalScore ?: 0

    private val thirdMemberHdcp: Int
        get() = totalScoreEntity.thirdMember?.hdcp ?: 0

    private val thirdNet: Int
        get() = totalScoreEntity.thirdMember?.net ?: 0

    val userScore: String
        get() = totalScoreEntity.totalUserScores.toString()

    val userPat: String
        get() = if (totalScoreEntity.flagPattingData) totalScoreEntity.totalUserPats.toString() else {
            getApplication<ScoreApplication>().getString(R.string.common_none_single)
        }

    /**
     * Type 1 counts as both natural and temporary, and type 5 as both free and temporary, so these
     * checks overlap and are not exclusive.
     */
    val isScoreBankNaturalType: Boolean
        get() = scoreBankType == 1 || scoreBankType == 0
    val isScoreBankFreeType: Boolean
        get() = scoreBankType == 4 || scoreBankType == 5

    fun isScoreBankTempType(): Boolean {
        return scoreBankType == 1 || scoreBankType == 5
    }


    /**
     * Each present companion adds two spaces and then the name, so members A and B give "  A  B".
     * With no companions the result is an empty string.
     */
    val companionName: String
        get() {
            var resultName = ""
            resultName += firstMemberName?.let { "  $it" } ?: ""
            resultName += secondMemberName?.let { "  $it" } ?: ""
            resultName += thirdMemberName?.let { "  $it" } ?: ""
            return resultName
        }
    /**
     * When no player in the group has a handicap above 0, every handicap and net label shows "-"
     * instead of a number.
     */
    val userHdcpLabel: String
        get() = if (isApplyHdcp()) userHdcp.toString() else "-"

    /**
     * Returns null when this companion slot is empty, so the view can tell a missing member apart
     * from one whose handicap is shown as "-".
     */
    val firstMemberHdcpLabel: String?
        get() = if (firstMemberName != null) {
            if (isApplyHdcp()) firstMemberHdcp.toString() else "-"
        } else null

    val secondMemberHdcpLabel: String?
        get() = if (secondMemberName != null) {
            if (isApplyHdcp()) secondMemberHdcp.toString() else "-"
        } else null

    val getThirdMemberHdcpLabel: String?
        get() = if (thirdMemberName != null) {
            if (isApplyHdcp()) thirdMemberHdcp.toString() else "-"
        } else null

    val firstMemberScoreLabel: String?
        get() = if (firstMemberName != null) firstMemberScore.toString() else null

    val secondMemberScoreLabel: String?
        get() = if (secondMemberName != null) secondMemberScore.toString() else null

    val thirdMemberScoreLabel: String?
        get() = if (thirdMemberName != null) thirdMemberScore.toString() else null

    val userNetLabel: String
        get() = if (isApplyHdcp()) userNet.toString() else "-"

    val firstMemberNetLabel: String?
        get() = if (firstMemberName != null) {
            if (isApplyHdcp()) firstNet.toString() else "-"
        } else null

    val secondMemberNetLabel: String?
        get() = if (secondMemberName != null) {
            if (isApplyHdcp()) secondNet.toString() else "-"
        } else null

    val thirdMemberNetLabel: String?
        get() = if (thirdMemberName != null) {
            if (isApplyHdcp()) thirdNet.toString() else "-"
        } else null

    val roundDateLabel: String
        get() = DateTimeUtils.formatYYYYMDE(roundDate)

    val ballName: String?
        get() = ball.ballName

    val ballMakerName: String?
        get() = ball.makerName

    fun isVisibleBallImage(): Boolean = !ball.imageUrl.isNullOrEmpty()

    fun isVisibleBallLink(): Boolean = !ball.link.isNullOrEmpty()

    /**
     * Checks the normal button model first, then the competition one. When neither is set, the
     * result is true.
     */
    fun isRoundPlaying(): Boolean {
        return scoreDetailButtonViewModel?.isRoundPlaying
            ?: compeScoreDetailButtonViewModel?.isRoundPlaying ?: true
    }

    fun isFreeScore() = scoreBank == null

    /**
     * Runs the delete task on the IO dispatcher and suspends until it finishes.
     */
    suspend fun deleteScoreListWithCompe(mScoreBankType: Int, localIdOrScoreNo: String) {
        withContext(Dispatchers.IO) {
            Input4DeleteScoreListWithCompeTask(mScoreBankType, localIdOrScoreNo)()
        }
    }

    /**
     * Handicap and net are shown for everyone as soon as any one of the four handicaps is
     * positive.
     */
    private fun isApplyHdcp(): Boolean {
        return (userHdcp > 0) || (firstMemberHdcp > 0) || (secondMemberHdcp > 0) || (thirdMemberHdcp > 0)
    }

    /**
     * Returns the sync result and whether the local score is not older than the one on the server.
     */
    suspend fun isSyncedScoreServerChange(scoreBank: AbstractScoreBank): Pair<SyncResultInfo, Boolean> = withContext(Dispatchers.IO) {
        // The server is only asked when isVisibleSyncLayout holds false. When the value is null or
        // true, the result is an immediate success paired with false.
        if (isVisibleSyncLayout.value != false) {
            Pair(SyncResultInfoSuccess(), false)
        } else {
            // The last argument is 1 when the local bank has ever been modified, meaning
            // modify_datetime is above 0, and 0 otherwise.
            val model = SyncScoreModelJava.getInstance().getScoreBankDownHandler(
                SyncWebService.getInstance().getScoreBankXmlResult(
                    getApplication(),
                    scoreBank.gc_id,
                    scoreBank.idx,
                    scoreBank.round_date,
                    LoginSession.getInstance().userId,
                    scoreBank.score_id,
                    scoreBank.create_datetime,
                    if (scoreBank.modify_datetime > 0) 1 else 0
                )
            )

            // Any API error code other than "0" fails. Code "6" maps to InvalidToken, and every
            // other code, including null, maps to Error.
            if (model.apiErrorCode == null || model.apiErrorCode != "0") {
                if ("6" == model.apiErrorCode) {
                    Pair(SyncResultInfo(SyncScoreModel.SyncResult.InvalidToken), false)
                } else {
                    Pair(SyncResultInfo(SyncScoreModel.SyncResult.Error), false)
                }
            } else {
                if (model.statusCode != null && ApiStatus.Success.value == model.statusCode) {
                    Pair(
                        SyncResultInfoSuccess(),
                        scoreBank.modify_datetime >= model.syncScoreDownInfo.modifyDateTime
                    )
                } else {
                    Pair(SyncResultInfo(SyncScoreModel.SyncResult.Error), false)
                }
            }
        }
    }

    /**
     * Returns null when the cooperation check returns null. Otherwise the first value decides
     * between a server answer and ServerError, and the second value decides Linked or NotLinked.
     */
    suspend fun isLinkedGolfFriend(scoreBank: AbstractScoreBank): LinkedGolfFriendResult? = withContext(Dispatchers.IO) {
        val getResult =
            golfFriendModel.checkCooperationEvent(
                LoginSession.getInstance().userId,
                scoreBank.round_date, scoreBank.gc_id, scoreBank.score_id
            ) ?: return@withContext null

        if (getResult.first == 1) {
            return@withContext if (getResult.second == 1)
                LinkedGolfFriendResult.Linked
            else
                LinkedGolfFriendResult.NotLinked
        } else {
            return@withContext LinkedGolfFriendResult.ServerError
        }
    }

    suspend fun save(scoreBankType: Int, localIdOrScoreNo: String, userId: String) = withContext(Dispatchers.IO) {
        syncScoreModel.save(scoreBankType, localIdOrScoreNo, userId)
    }

    /**
     * Returns the styled message for the first news entry whose Android version range includes the
     * app version and whose time window passes compareTime. It returns null when there is no
     * content or when no entry matches.
     */
    suspend fun getAddYardMessage(): SpannableStringBuilder? = withContext(Dispatchers.IO) {
        val context = getApplication<Application>()
        SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().availableRoyalYardUrl)?.let { yardString ->

            val yardHandler = SyncScoreModelJava.getInstance().getNewsHandler(yardString)

            yardHandler.newsList.forEach { news ->
                if (PackageUtils.compareVersionName(
                        news.android_min,
                        Utilities.getInstance().getAppVersion(context),
                        news.android_max
                    ) && DateTimeUtils.compareTime(news.start_time, news.end_time)
                ) {
                    // Styles fixed character ranges of the message text
                    return@withContext SpannableStringBuilder(
                        context.getString(R.string.yard_point_message_add_yard)
                    ).also {
                        // The span offsets are fixed, so the string resource must be at least 80
                        // characters long. Otherwise setSpan throws. The 44 to 49 range gets three
                        // spans: colour, bold and size.
                        val red = Color.RED
                        it.setSpan(StyleSpan(Typeface.BOLD), 1, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(ForegroundColorSpan(red), 44, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StyleSpan(Typeface.BOLD), 44, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(RelativePointSizeSpan(4f, true), 44, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(ForegroundColorSpan(red), 59, 64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StyleSpan(Typeface.BOLD), 73, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        null
    }

    /**
     * Runs the delete task first and then removes the analysis data for the bank's local_id. The
     * task's result is returned unchanged.
     */
    suspend fun deleteScoreBank(scoreBank: AbstractScoreBank) = withContext(Dispatchers.IO) {
        val result = Input4DeleteScoreBankTask(scoreBank, this@Input4SummaryViewModel)()

        ScoreAnalysisCompute.deleteScoreBankAnalysis(scoreBank.local_id)
        result
    }

    /**
     * Copies every mutable display field from a freshly built model, then recomputes the
     * description. Val fields and callbacks are not copied.
     */
    fun updateDownloadSync(updateViewModel: Input4SummaryViewModel) {
        scoreBank = updateViewModel.scoreBank
        totalScoreEntity = updateViewModel.totalScoreEntity
        roundDate = updateViewModel.roundDate
        userName = updateViewModel.userName
        ball = updateViewModel.ball
        isExistExtraRound = updateViewModel.isExistExtraRound
        isVisibleBallLayer = updateViewModel.isVisibleBallLayer
        scoreDetailButtonViewModel = updateViewModel.scoreDetailButtonViewModel
        compeScoreDetailButtonViewModel = updateViewModel.compeScoreDetailButtonViewModel

        updateDescriptionMsg()
    }

    private fun updateDescriptionMsg() {
        viewModelScope.launch {
            var isRoundAllNineHoleTmp = false
            // Both halves are looked up by local_id. A round counts as all nine-hole when the
            // front has 9 active holes and the back is either absent or also has 9.
            scoreBank?.let { scoreBank ->
                val frontScoreBank = AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.FRONT, 0)
                val backScoreBank =
                    AbstractScoreBankModel.getScoreBankDetail(scoreBank.local_id, RoundType.BACK, 0)

                isRoundAllNineHoleTmp =
                    (frontScoreBank.activeHoleCount == 9) && (backScoreBank == null || backScoreBank.activeHoleCount == 9)
                (isRoundAllNineHole as? MutableLiveData)?.postValue(isRoundAllNineHoleTmp)
            }
            // The order sets which message wins. A free score is checked first, then a missing
            // back_inout_type, then a round that is not all nine-hole halves, then an extra round.
            // When no case applies, descriptionText is cleared.
            val resourceIdDescription = when {
                isFree() -> R.string.input4_summary_not_analytics_free_course
                scoreBank?.back_inout_type == null -> R.string.input4_summary_not_analytics_05r
                isRoundAllNineHoleTmp.not() -> R.string.input4_summary_not_analytics_less_than_nine_holes
                isExistExtraRound -> R.string.input4_summary_not_analytics_15r
                else -> null
            }

            descriptionText = if (resourceIdDescription != null)
                getApplication<ScoreApplication>().getString(resourceIdDescription) else ""
        }
    }

    fun isFree() = scoreBank == null

    fun isCompe() = compeScoreDetailButtonViewModel != null

    fun golfFriendTopUrl(): String? = golfFriendModel.topUrl.buildRedirectRequest()

    /**
     * Each golf friend URL builder returns null when scoreBank is null. Otherwise it passes
     * score_id as a string and wraps the result with buildRedirectRequest.
     */
    fun golfFriendShowLinkedEventUrl(): String? {
        return scoreBank?.let { scoreBank ->
            golfFriendModel.showLinkedEventUrl(scoreBank.score_id.toString())
                .buildRedirectRequest()
        }
    }

    fun golfFriendAddScoreToEventUrl(): String? {
        return scoreBank?.let { scoreBank ->
            golfFriendModel.addScoreToEventUrl(
                scoreBank.score_id.toString(),
                scoreBank.gc_id,
                scoreBank.round_date,
                scoreBank.idx
            ).buildRedirectRequest()
        }
    }

    fun golfFriendUpdateLinkedEventUrl(): String? {
        return scoreBank?.let { scoreBank ->
            golfFriendModel.updateLinkedEventUrl(
                scoreBank.score_id.toString(),
                scoreBank.gc_id,
                scoreBank.round_date
            ).buildRedirectRequest()
        }
    }

    /**
     * Looks up the matching round in the server score list and stores its score id locally.
     */
    suspend fun setScoreId(scoreBank: AbstractScoreBank): SyncResultInfo {
        // Runs on the caller's dispatcher, because there is no withContext here. Any non-success
        // result from the list fetch is returned as it is.
        val result = syncScoreModel.syncGettingScoreList(LoginSession.getInstance().userId)
        if (result !is SyncGettingScoreListSuccess) return result
        // Only normal rounds are searched. A match needs the same course, the same round date and
        // the same creation time formatted as a timestamp string, and only the first match is
        // used.
        result.serverScoreList
            .filterIsInstance<GetScoreListModel.NormalScoreRound>()
            .firstOrNull { normalScoreRound ->
                normalScoreRound.gcId == scoreBank.gc_id &&
                        normalScoreRound.roundDate == scoreBank.round_date &&
                        normalScoreRound.createDateTime == DateTimeUtils.epochMsYYYYMMDDHHMMSS(scoreBank.create_datetime)
            }
            ?.let {
                scoreBank.score_id = it.scoreId
                DatabaseManager.update(getApplication(), scoreBank)
            }
        // The success result is returned whether or not a matching round was found and saved.
        return result
    }

    fun logout() {
        // Clears the session token and the course detail token together.
        LoginSession.getInstance().resetAccessToken(true)
        GolfCourseDetailUtils.resetToken()
    }

    /**
     * Builds the redirect endpoint URL with the token, the client id, the client secret and this
     * URL, each URL-encoded as UTF-8. Without an access token, or if encoding throws, the URL is
     * returned unchanged.
     */
    private fun String.buildRedirectRequest(): String {
        return try {
            LoginSession.getInstance().accessToken?.let { accessToken ->
                ConfigURL.getInstance().rootApiHttps +
                        "/MM/redirectRequest" +
                        "?oauth_token=${URLEncoder.encode(accessToken, StandardCharsets.UTF_8.name())}" +
                        "&client_id=${URLEncoder.encode(ConfigURL.getInstance().clientId, StandardCharsets.UTF_8.name())}" +
                        "&client_secret=${URLEncoder.encode(ConfigURL.getInstance().clientSecret, StandardCharsets.UTF_8.name())}" +
                        "&url=${URLEncoder.encode(this, StandardCharsets.UTF_8.name())}"
            } ?: this
        } catch (unsupportedEncoding: UnsupportedEncodingException) {
            this
        }
    }


    /**
     * Deletes the score list entries and then flags the master entry, both with this model's
     * scoreBankType. The compe arguments are not used here.
     */
    suspend fun deleteScore(compeCode: String?, compeOwner: String?, localIdOrScoreNo: String) {
        withContext(Dispatchers.IO) {
            deleteScoreListWithCompe(scoreBankType, localIdOrScoreNo)
            deleteMaster(scoreBankType, localIdOrScoreNo)
        }
    }

    /**
     * Marks the score list entry as deleted. Analysis data is removed only for type 0.
     */
    internal fun deleteMaster(scoreType: Int, localId: String) {
        ScoreListModel.getInstance().setFlagDeleteScoreList(scoreType, localId)

        if (scoreType == 0) {
            ScoreAnalysisCompute.deleteScoreBankAnalysis(localId)
        }
    }

    enum class DeleteScoreByApiResult {
        Success, Error, InvalidToken,
    }

    /**
     * Checks run in order: network, competition removal (only when both code and owner are given),
     * access token, the delete call, and then the parse. The first check that fails returns Error,
     * or InvalidToken for an auth failure.
     */
    suspend fun deleteScoreByApi(
        compeCode: String?, compeOwner: String?, localIdOrScoreNo: String,
        gcId: Int, userId: String, roundDate: Long, scoreId: Long
    ): DeleteScoreByApiResult = withContext(Dispatchers.IO) {
        if (!Utilities.isNetworkAvailable(getApplication())) return@withContext DeleteScoreByApiResult.Error
        if (compeCode != null && compeOwner != null) if (!CompeRemoveTask.removeCompe(
                getApplication(),
                compeCode,
                compeOwner,
                roundDate
            )
        ) return@withContext DeleteScoreByApiResult.Error
        if (LoginSession.getInstance().accessToken == null) return@withContext DeleteScoreByApiResult.Error
        val xmlDeleteScoreBank: String? =
            try {

                // Type 4 looks up the free score bank by local id and sends its score_no_server
                // and score_id in place of the gcId and scoreId arguments. It returns Error when
                // the lookup fails.
                if (scoreBankType == 4) {
                    val model = (ScoreBankFreeModel.getScoreBankFree(
                        localIdOrScoreNo,
                        scoreBankType
                    ) as? ScoreBankFree)
                        ?: return@withContext DeleteScoreByApiResult.Error
                    SyncWebService.getInstance().getDeleteScoreBank(
                        getApplication(), model.score_no_server, roundDate,
                        model.score_id, userId, scoreBankType
                    )
                } else {
                    SyncWebService.getInstance().getDeleteScoreBank(
                        getApplication(), gcId, roundDate,
                        scoreId, userId, scoreBankType
                    )
                }

            } catch (e: GDOWebService.ApiCallException) {
                // A 401 response or an invalid token refresh maps to InvalidToken. Other HTTP
                // failures map to Error.
                when (e.failure) {
                    GDOWebService.ApiCallFailure.LOGIN_TOKEN_REFRESH_INVALID,
                    GDOWebService.ApiCallFailure.HTTP_STATUS_401 ->
                        return@withContext DeleteScoreByApiResult.InvalidToken
                    GDOWebService.ApiCallFailure.HTTP_STATUS_OTHER ->
                        return@withContext DeleteScoreByApiResult.Error
                }
            }
        if (xmlDeleteScoreBank == null) return@withContext DeleteScoreByApiResult.Error

        val deleteModel =
            SyncScoreModelJava.getInstance().getDeleteParser(xmlDeleteScoreBank)
        // Only a parsed status of exactly "1" counts as success. A null status or any other value
        // gives Error.
        if (deleteModel.status != null && "1" == deleteModel.status) {
            DeleteScoreByApiResult.Success
        } else {
            DeleteScoreByApiResult.Error
        }
    }

    /**
     * Resets the score card dialog state so the dialog shows again, and drops the saved display
     * parameters.
     */
    fun clearScoreCardParameter() {
        val pref = AppSharedPreferences()
        pref.SCORE_CARD_DIALOG_SHOW = true
        pref.SCORE_CARD_DISPLAY_PARAMS = null
    }

    /**
     * Sets the preference flag that shows the restriction dialog for score input.
     */
    fun restrictDialogForInputScoreStateUpdate() {
        val preferences = AppSharedPreferences()
        preferences.SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE = true
    }
}
