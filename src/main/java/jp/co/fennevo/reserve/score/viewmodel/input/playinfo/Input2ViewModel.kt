/*
 * Drives the play-info screen for a registered course. It loads the course master data and any
 * round being edited, rebuilds that round's fellows, fetches competition details and members over
 * the network, and turns the screen's choices into temporary score rows. loadScoreAndCourseInfo
 * must run before buildRoundScoreData, because it fills currentScoreBankTemp, mScoreBankSubTemp,
 * mDbType and the course lists that the build and the fellow check read. mGcId, mIdx, mInputMode
 * and mRoundDate are never assigned in this class, so they must be set before the loads and the
 * save. buildRoundScoreData rejects duplicate rounds, builds a ScoreRoundTempData either fresh or
 * from the stored round, keeps it in scoreRoundData, and then either stops there or posts
 * competition data and writes the rows.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.playinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.GCGreen
import jp.co.fennevo.reserve.score.entity.dto.GCHoleTeePosition
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.entity.dto.SelectCompeMember
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.GolfFriendModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWaySubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWayTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * プレー情報入力（登録コース）
 *
 * Holds what Input2Activity shows and builds the round's temporary score rows from it. A round
 * whose fellows changed is handed to Input2Select1stPlayerActivity unsaved (scoreRoundData);
 * every other round is saved here.
 */
class Input2ViewModel(
    private val editScoreLocalId: String?,
    currentCompeDetail: CompeDetailInfo?,
    private val compeModel: CompeModel = CompeModel(),
    private val golfFriendModel: GolfFriendModel = GolfFriendModel(),
) : ScoreTempModifyAndroidViewModel(
    ScoreFriendMemberDataModel(),
    ScoreBankTempDataModel(),
    ScoreBankDetailTempDataModel(),
    ScoreFairWayTempDataModel(),
    ScoreBankDetailMemberTempDataModel(),
    ScoreBankSubTempDataModel(),
    ScoreBankDetailSubTempDataModel(),
    ScoreFairWaySubTempDataModel(),
    ScoreBankDetailMemberSubTempDataModel(),
) {

    companion object {
        /**
         * Placeholder course entry that checkSpinnerValidate rejects along with
         * BaseActivity.NO_SELECT, compared ignoring case.
         */
        private const val NONE_COURSE = "\u306a\u3057"
        /**
         * The statusCode that getCompeDetail and getCompeMember accept as success; any other value
         * gives ApiResultStatus.Error.
         */
        private const val API_RESULT_SUCCESS = "1"
        /**
         * API error code on which both competition requests clear the login access token and the
         * course-detail token before returning Error.
         */
        private const val API_ERROR_INVALID_TOKEN = "6"
    }

    /**
     * 画面の状態（回転・復帰時に保存する）
     */
    data class RoundInfo(
        val date: Long,
        val weatherType: Int,
        val windType: Int,
        val frontSelectedIndex: Int,
        val backSelectedIndex: Int,
        val extraSelectedIndex: Int,
        val teeNo: Int,
        val greenNo: Int,
        val putt: Boolean,
        val useCourseMap: Boolean,
        val userName: String?,
        val members: List<RoundMember?>,
        val userHdcp: Int,
        val member1Hdcp: Int,
        val member2Hdcp: Int,
        val member3Hdcp: Int,
        val memo: String
    ) : Serializable

    /**
     * Results of buildRoundScoreData: Existed for a duplicate round, NetworkError for a
     * competition save with no network, OtherError when deleting removed members returns null, and
     * the last three mapped one to one from CompeModel's join-and-post result.
     */
    enum class SaveDataStatus {
        Success, Existed, NetworkError, JoinMultiError, PostCompeScoreError, OtherError, Error
    }

    /**
     * Result of getChangeFellowStatus; only ChangeFellowConfig sends the round to the
     * fellow-setting screen unsaved.
     */
    enum class FellowConfigStatus {
        NoFellow, ChangeFellowConfig, KeepFellowConfig
    }

    /**
     * NetworkError is returned only when the network check fails before any request; a null
     * response, an invalid token or a non-success status all give Error.
     */
    enum class ApiResultStatus {
        Success, NetworkError, Error
    }

    /**
     * Holds the course-map default and the restrict-dialog flags read and written by the small
     * methods below.
     */
    private val prefs = AppSharedPreferences()

    /**
     * Starts as the competition passed in and is replaced when getCompeDetail parses a detail; it
     * supplies compe_owner when the stored round has none, as well as the competition's nines and
     * wind.
     */
    var activeCompeDetail: CompeDetailInfo? = currentCompeDetail
    /**
     * Set only by a successful getCompeDetail and never reset to false in this class.
     */
    var isSucceededGetCompeDetailRequest = false

    /**
     * Used for every course lookup and for the duplicate-round check in buildRoundScoreData.
     */
    var mGcId = 0
    var mIdx = 0
    /**
     * Recomputed on every loadScoreAndCourseInfo from mGcId and mIdx and passed to the detail
     * builders; teeLoad looks up its own type from the idx it is given.
     */
    var mDbType = 0
    var mGcName: String? = null
    /**
     * A value of 0 makes buildRoundScoreData treat the round as new even when a stored round was
     * loaded.
     */
    var mInputMode = 0
    /**
     * Stays -1 until set; when it differs from mCurrentRoundDate on an edited round, the duplicate
     * check runs again.
     */
    var mRoundDate: Long = -1
    var mCurrentRoundDate: Long = -1
    var mRoundDateMaster: Long = 0
    var mLocalModifyDate: Long = 0
    var mUserName: String? = null
    var mEventId: String? = null
    var mGdoUserId: String? = null
    var mCompeCode: String? = null
    var mCompeOwner: String? = null
    var mIsHistory = false
    var mIsRollBack = true
    var mIsRoundComplete = false
    var mStartFromInput3 = false
    var fromCourseMapUnusedInputScore = false
    /**
     * Together with a non-null extraInoutType, it makes buildRoundScoreData derive a fresh
     * extra-nine row; it is also passed to the update builders and stored in ScoreRoundTempData.
     */
    var mIsAdded9MoreHole = false
    var mIsClickOk = false
    var mNotSynced = false
    var mBall: Ball? = null
    var mWeather = 0
    var mWind = 0
    var mUserHDCP = 0
    var mMember1Hdcp = 0
    var mMember2Hdcp = 0
    var mMember3Hdcp = 0

    var mListWind: Array<String>? = null
    val mListHdcp = ArrayList<String>()
    val mList9Hole = ArrayList<String>()
    val mList9HoleFront = ArrayList<String>()
    val mList9HoleBack = ArrayList<String>()
    val mList9HoleSub = ArrayList<String>()
    val mList9HoleGC = ArrayList<GolfCourseInout>()
    val mListGreen = ArrayList<String>()
    val mListGreenNo = ArrayList<Int>()
    var mListGcGreen: List<GCGreen>? = null
    var mListGolfCourseInouts: List<GolfCourseInout>? = null
    /**
     * Empty until loadScoreAndCourseInfo sets the course list, so getHoleIndex returns -1 before
     * then.
     */
    val listInout: List<GolfCourseInout>
        get() = mListGolfCourseInouts.orEmpty()

    /**
     * Spinner positions the screen started with, -1 when there is none; isChangedCourse compares
     * against all three.
     */
    var mFrontCourseIndexExisted = -1
    var mBackCourseIndexExisted = -1
    var mSubCourseIndexExisted = -1

    /** 編集中のスコア（新規の場合は null） */
    var currentScoreBankTemp: AbstractScoreBank? = null
    /** 編集中のスコアの追加9ホール */
    var mScoreBankSubTemp: AbstractScoreBank? = null
    /**
     * Set by loadScoreAndCourseInfo; false for a new round or whenever the server check cannot run
     * or fails.
     */
    var isCooperationScore = false
    var isShouldShowMemberDeleteDialog = true

    /** Three slots, one per fellow (order numbers 1 to 3). */
    val memberGroups: LiveData<List<RoundMember?>> = MutableLiveData<List<RoundMember?>>(listOf(null, null, null))
    /**
     * Ids to delete on the server at the next competition save; cleared only after the delete call
     * returns non-null.
     */
    val removeCompeMemberIds = mutableListOf<String>()
    /**
     * Written only by teeLoad through a cast to MutableLiveData, so observers see a read-only
     * LiveData.
     */
    val teeInfoList: LiveData<List<GCHoleTeePosition>> = MutableLiveData()
    /**
     * Receives true once onRollBackScore's delete call returns; nothing posts false.
     */
    val rollBackFinish: LiveData<Boolean> = MutableLiveData()

    /** 同伴者設定画面へ渡す未保存のスコア */
    var scoreRoundData: ScoreRoundTempData? = null

    fun isFromCourseMapUnusedInputScore() = fromCourseMapUnusedInputScore

    fun isSelectedCourseMapEnableDefault(): Boolean = prefs.IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP

    fun selectedCourseMapEnableUpdate(isEnable: Boolean) {
        prefs.IS_SELECTED_DEFAULT_ENABLE_COURSE_MAP = isEnable
    }

    fun restrictDialogForInputScoreStateUpdate() {
        prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE = true
    }

    /**
     * コースマップ単体利用からのスコア入力では、単体利用時の制限ダイアログ状態を引き継ぐ
     */
    fun handOverRestrictDialogStatus() {
        prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE = prefs.SHOULD_SHOW_RESTRICT_DIALOG_FOR_MAP_SINGLE
    }

    /**
     * The competition's nine at position (0 OUT, 1 IN), in the form the course map hands its nines
     * over in; null without a competition or that nine.
     */
    fun compeCourseInfo(position: Int): CourseMapMainViewModel.SelectedCourseInfo? =
        activeCompeDetail?.mCourseHiddenHoles?.getOrNull(position)
            ?.let { CourseMapMainViewModel.SelectedCourseInfo(it.course_id_no, it.inout_type) }

    /**
     * The competition's wind (a Constant.WIND ordinal) as a position of the wind spinner, whose
     * list runs the other way (Utilities.getWindByPosition); null without a competition.
     */
    fun compeWindPosition(): Int? = activeCompeDetail?.let { Utilities.getInstance().getWindByPosition(it.wind) }

    /**
     * False for the placeholder entries (NO_SELECT, なし) and empty values.
     */
    fun checkSpinnerValidate(value: String?): Boolean =
        !value.isNullOrEmpty() && !value.equals(BaseActivity.NO_SELECT, true) && !value.equals(NONE_COURSE, true)

    /**
     * Also rejects the front spinner's prompt string, compared ignoring case like the other
     * placeholders.
     */
    fun checkFrontSpinnerValidate(value: String?): Boolean =
        checkSpinnerValidate(value) &&
            !value.equals(getApplication<ScoreApplication>().getString(R.string.sc_input_2_select_promt), true)

    fun checkSpinner9HoleBackValidate(value: String?): Boolean = checkSpinnerValidate(value)

    /**
     * Index of the course in the course list, or -1 when none is given or none matches.
     */
    fun getHoleIndex(selectedCourseInfo: CourseMapMainViewModel.SelectedCourseInfo?): Int {
        if (selectedCourseInfo == null) return -1
        // Both the course id and the inout type must match; the first matching entry wins.
        return listInout.indexOfFirst {
            it.course_id_no == selectedCourseInfo.courseIdNo && it.inout_type == selectedCourseInfo.inoutType
        }
    }

    /**
     * -1 when no tee in the list has that number.
     */
    fun getTeeIndex(teeNo: Int, teeList: List<GCHoleTeePosition>): Int =
        teeList.indexOfFirst { it.tee_no == teeNo }

    /**
     * Loads the tees of the chosen course; the result arrives through teeInfoList.
     */
    fun teeLoad(golfCourseInout: GolfCourseInout, idx: Int) {
        // The lookups run on the IO dispatcher, so the list has to be handed over with postValue
        // rather than setValue; the tee type comes from the idx argument, not from mIdx.
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<ScoreApplication>()
            (teeInfoList as MutableLiveData).postValue(
                GolfCourseModel.getGCHoleTeePositions(
                    context,
                    mGcId,
                    golfCourseInout.course_id_no,
                    golfCourseInout.inout_type,
                    GolfCourseModel.getGCType(context, mGcId, idx)
                )
            )
        }
    }

    /**
     * True when any of the three course spinners no longer points at the course it started on.
     */
    fun isChangedCourse(frontIndex: Int, backIndex: Int, extraIndex: Int): Boolean =
        frontIndex != mFrontCourseIndexExisted ||
            backIndex != mBackCourseIndexExisted ||
            extraIndex != mSubCourseIndexExisted

    /**
     * True for a new round with at least one fellow, or for an edited round whose fellow names
     * differ by slot.
     */
    fun shouldGoHonorSetting() = getChangeFellowStatus() == FellowConfigStatus.ChangeFellowConfig

    private fun getChangeFellowStatus(): FellowConfigStatus {
        val members = memberGroups.value
        // A null list or three empty slots count as no fellows, which never leads to the
        // fellow-setting screen.
        if (members.isNullOrEmpty() || members.all { it == null }) {
            return FellowConfigStatus.NoFellow
        }
        // A new round always counts as changed.
        val score = currentScoreBankTemp ?: return FellowConfigStatus.ChangeFellowConfig
        // Names are compared slot by slot, with null treated as empty. For example, slot 2 holding
        // "A" against a stored member2 of null counts as a change, while an empty slot against a
        // stored empty name does not.
        val isFellowChanged = members.mapIndexed { index, member ->
            val stored = when (index) {
                0 -> score.member1
                1 -> score.member2
                2 -> score.member3
                else -> null
            }
            (member?.name ?: "") != (stored ?: "")
        }.any { it }
        return if (isFellowChanged) FellowConfigStatus.ChangeFellowConfig else FellowConfigStatus.KeepFellowConfig
    }

    /**
     * Reads the course master data and, when editing, the stored round.
     */
    suspend fun loadScoreAndCourseInfo() = withContext(Dispatchers.IO) {
        val context = getApplication<ScoreApplication>()
        // The type found here is later passed to the detail builders in buildRoundScoreData.
        mDbType = GolfCourseModel.getGCType(context, mGcId, mIdx)
        // A name already given is kept; only a missing one is looked up.
        if (mGcName == null) {
            mGcName = GolfCourseModel.getGCName(context, mGcId, mDbType)
        }
        mListGolfCourseInouts = GolfCourseModel.getGolfCourseInoutList(context, mGcId, mDbType)
        mListGcGreen = GolfCourseModel.getListGCGreen(context, mGcId, mDbType)

        // Both rows are read with the same local id and differ only in the type argument; without
        // an id both stay null and the round counts as new.
        currentScoreBankTemp = editScoreLocalId?.let { AbstractScoreBankModel.getScoreBank(it, 1) }
        mScoreBankSubTemp = editScoreLocalId?.let { AbstractScoreBankModel.getScoreBank(it, 3) }
        // The stored round's owner takes priority over the competition's owner.
        mCompeOwner = currentScoreBankTemp?.compe_owner ?: activeCompeDetail?.compe_owner
        // A ball already chosen is kept; otherwise the saved setting is used, or a default Ball
        // when there is none.
        if (mBall == null) {
            mBall = BallModel.settingBall ?: Ball()
        }

        // Only a synced round (score_id above 0) with a login and a network asks the server. A
        // thrown error or a null answer gives false, and true needs both returned values to equal
        // 1.
        isCooperationScore = currentScoreBankTemp?.let { score ->
            score.score_id > 0 && Utilities.isLogin() && Utilities.isNetworkAvailable() &&
                runCatching {
                    golfFriendModel.checkCooperationEvent(
                        LoginSession.getInstance().userId,
                        score.round_date,
                        score.gc_id,
                        score.score_id.toLong()
                    )
                }.getOrNull()?.let { it.first == 1 && it.second == 1 } == true
        } ?: false
    }

    /**
     * The fellows stored with the round being edited: golf friends by their slot, fellows with a
     * mail address, competition members, otherwise free input. A new round has none.
     */
    suspend fun getGolfFriendAndFellow(): List<RoundMember?> = withContext(Dispatchers.IO) {
        // Three empty slots keep the same shape as memberGroups' initial value.
        val score = currentScoreBankTemp ?: return@withContext listOf<RoundMember?>(null, null, null)
        val friends = friendMemberModel.getGolfFriendTemp(score.local_id)
        // Ids are listed by slot in a comma-separated string, so "11,-1,13" gives slot 2 no id.
        val compeMemberIds = score.compe_members?.split(",")
        listOf(
            restoreMember(score.member1, score.member1_id, score.member1_email, 1, friends, compeMemberIds, score.compe_code),
            restoreMember(score.member2, score.member2_id, score.member2_email, 2, friends, compeMemberIds, score.compe_code),
            restoreMember(score.member3, score.member3_id, score.member3_email, 3, friends, compeMemberIds, score.compe_code)
        )
    }

    private fun restoreMember(
        name: String?,
        id: String?,
        mail: String?,
        orderNo: Int,
        friends: List<GolfFriend>,
        compeMemberIds: List<String>?,
        compeCode: String?
    ): RoundMember? {
        // A null or empty name means the slot is empty.
        if (name.isNullOrEmpty()) return null
        // A golf friend saved for this slot number takes priority over every other kind of member.
        friends.firstOrNull { it.orderNo == orderNo }?.let { return it }
        if (compeCode != null) {
            // In a competition, the slot's id is taken from the comma list; "-1" or a missing
            // entry gives a null id.
            return SelectCompeMember(null, compeMemberIds?.getOrNull(orderNo - 1)?.takeIf { it != "-1" }, name, orderNo)
        }
        // A registered fellow needs both an id and a mail address; with either missing, only the
        // name is kept.
        if (id != null && mail != null) return FellowOrRestoreMember(id, mail, name, orderNo)
        return FreeInputMember(name, orderNo)
    }

    /**
     * A user without an access token is identified by the competition guest id.
     */
    private fun getUserId(): String =
        if (LoginSession.getInstance().accessToken == null) CompeGuestSession.getInstance().guestId
        else LoginSession.getInstance().userId

    /**
     * 大会情報を取得する
     */
    suspend fun getCompeDetail(): ApiResultStatus = withContext(Dispatchers.IO) {
        // The network is checked first, so no request is sent while offline.
        if (!Utilities.isNetworkAvailable()) return@withContext ApiResultStatus.NetworkError
        val resultXml = CompeWebService.getInstance().getCompeDetailXmlResult(getUserId(), mCompeCode)
            ?: return@withContext ApiResultStatus.Error
        val handler = CompeHandlerModel.getInstance().getCompeDetailHandler(resultXml)
        // An invalid token clears the login token and the course-detail token, and the caller sees
        // only Error.
        if (API_ERROR_INVALID_TOKEN == handler.getApiErrorCode()) {
            LoginSession.getInstance().resetAccessToken(false)
            GolfCourseDetailUtils.resetToken()
            return@withContext ApiResultStatus.Error
        }
        if (API_RESULT_SUCCESS != handler.statusCode) return@withContext ApiResultStatus.Error
        // A success with no parsed detail keeps the current activeCompeDetail but still marks the
        // request as succeeded.
        handler.getmCompeDetailInfo()?.let { activeCompeDetail = it }
        isSucceededGetCompeDetailRequest = true
        ApiResultStatus.Success
    }

    /**
     * 大会メンバーを取得する
     */
    suspend fun getCompeMember(): Pair<ApiResultStatus, List<CompeMember>> = withContext(Dispatchers.IO) {
        // Runs the same checks, in the same order, as getCompeDetail. Every failure comes with an
        // empty list, and a null member list on success also becomes empty.
        if (!Utilities.isNetworkAvailable()) return@withContext ApiResultStatus.NetworkError to emptyList()
        val resultXml = CompeWebService.getInstance().getCompeMembersXmlResult(mCompeCode, getUserId())
            ?: return@withContext ApiResultStatus.Error to emptyList()
        val handler = CompeHandlerModel.getInstance().getCompeMembersHandler(resultXml)
        if (API_ERROR_INVALID_TOKEN == handler.getApiErrorCode()) {
            LoginSession.getInstance().resetAccessToken(false)
            GolfCourseDetailUtils.resetToken()
            return@withContext ApiResultStatus.Error to emptyList()
        }
        if (API_RESULT_SUCCESS != handler.getStatusCode()) return@withContext ApiResultStatus.Error to emptyList()
        ApiResultStatus.Success to handler.getCompeMembers().orEmpty()
    }

    fun onRollBackScore() {
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes the edited round's entries by editScoreLocalId, with the same type argument
            // used to read the main row, and only then signals rollBackFinish.
            ScoreListModel.getInstance().deleteScoreListWithCompe(1, editScoreLocalId)
            (rollBackFinish as MutableLiveData).postValue(true)
        }
    }

    /**
     * Only golf friends and registered fellows carry an id; competition and free-input members
     * give null.
     */
    private fun memberId(member: RoundMember?): String? = when (member) {
        is GolfFriend -> member.id.toString()
        is FellowOrRestoreMember -> member.id
        else -> null
    }

    /**
     * Drops pairs whose record is null and keeps the order of the rest, so [(a, r1), (b, null)]
     * becomes [(a, r1)].
     */
    private fun <S, T : Any> List<Pair<S, T?>>.records(): List<Pair<S, T>> =
        mapNotNull { (status, record) -> record?.let { status to it } }

    /**
     * Builds the round's temporary rows from the screen's choices and, unless the fellows go to
     * Input2Select1stPlayerActivity first, saves them. Returns the result and the round's local id.
     */
    suspend fun buildRoundScoreData(
        weatherType: Int,
        windType: Int,
        greenNo: Int,
        teeNo: Int,
        puttFlag: Int,
        comment: String,
        frontCourseIdNo: Int,
        frontInoutType: String?,
        backCourseIdNo: Int,
        backInoutType: String?,
        extraCourseIdNo: Int,
        extraInoutType: String?
    ): Pair<SaveDataStatus, String?> = withContext(Dispatchers.IO) {
        // With mInputMode 0 or no loaded round, the round is new even when editScoreLocalId was
        // given.
        val isNew = mInputMode == 0 || currentScoreBankTemp == null
        // 同じゴルフ場・同じ日のスコアは重複登録しない
        if ((isNew || mRoundDate != mCurrentRoundDate) &&
            (AbstractScoreBankModel.getScoreBank(mGcId, mRoundDate, 0) != null ||
                (isNew && AbstractScoreBankModel.getScoreBank(mGcId, mRoundDate, 1) != null))
        ) {
            // A type-0 row for this course and date blocks any new round or any redated edit. A
            // type-1 row blocks only a new round. An edited round that keeps its date skips the
            // check entirely.
            return@withContext SaveDataStatus.Existed to null
        }

        val members = memberGroups.value
        // Falls back to a default Ball when loadScoreAndCourseInfo has not set one.
        val ball = mBall ?: Ball()
        val prevScore = currentScoreBankTemp
        val scoreBankTemp: ScoreBankTemp = if (isNew || prevScore == null) {
            // A new round needs a non-null frontInoutType, or the !! throws.
            scoreBankTempDataModel.createScoreBankTemp(
                mGcId, mGcName, mIdx, mUserName, mRoundDate, weatherType, windType, greenNo, teeNo, ball,
                frontCourseIdNo, frontInoutType!!, backCourseIdNo, backInoutType, puttFlag, members,
                mEventId, mGdoUserId,
                memberId(members?.getOrNull(0)), memberId(members?.getOrNull(1)), memberId(members?.getOrNull(2)),
                mUserHDCP, mMember1Hdcp, mMember2Hdcp, mMember3Hdcp, comment,
                mCompeCode, mCompeOwner, activeCompeDetail
            )
        } else {
            // The update starts from the stored round and is told whether the fellows changed.
            scoreBankTempDataModel.buildUpdateScoreBankTemp(
                prevScore, mUserName, mRoundDate, weatherType, windType, greenNo, teeNo, ball,
                frontCourseIdNo, frontInoutType, backCourseIdNo, backInoutType, puttFlag, members,
                mGdoUserId,
                memberId(members?.getOrNull(0)), memberId(members?.getOrNull(1)), memberId(members?.getOrNull(2)),
                mUserHDCP, mMember1Hdcp, mMember2Hdcp, mMember3Hdcp, comment,
                getChangeFellowStatus() == FellowConfigStatus.ChangeFellowConfig
            )
        }
        val localId = scoreBankTemp.local_id
        // Always false for a new round; on an edit it is passed to both the main and the extra
        // detail builders.
        val isChangedTeeNo = prevScore != null && prevScore.tee_no != teeNo

        // 追加9ホール
        val prevExtra = mScoreBankSubTemp as? ScoreBankSubTemp
        // A fresh extra row is derived from the new main row when extra nine is on and a course is
        // chosen. Otherwise the stored extra row, if any, is reused unchanged, and with none every
        // extra field of the data is null.
        val extraScore: ScoreBankSubTemp? =
            if (mIsAdded9MoreHole && extraInoutType != null) {
                (AbstractScoreBankModel.getScoreBankFromScoreBank(scoreBankTemp, 3) as ScoreBankSubTemp).also {
                    it.course_id_no = extraCourseIdNo
                    it.inout_type = extraInoutType
                }
            } else {
                prevExtra
            }
        // Create versus update for the extra rows is decided by the stored row, not by extraScore,
        // so an extra nine added while editing is created.
        val isNewExtra = prevExtra == null

        // A new round creates every row. An edit rebuilds from the stored rows. Detail-member rows
        // come as one list per member, each filtered through records().
        val data = if (isNew || prevScore == null) {
            ScoreRoundTempData(
                scoreBankTemp,
                scoreDetailTempModel.createScoreBankDetailsInstance(scoreBankTemp, mDbType).records(),
                scoreDetailMemberTempModel.createScoreBankDetailMemberTempList(scoreBankTemp).map { it.records() },
                scoreFairwayTempDataModel.createScoreFairwayTempList(scoreBankTemp).records(),
                extraScore,
                extraScore?.let {
                    // The extra detail, member and fairway rows all carry the main round's
                    // localId, which ties them to it.
                    scoreBankDetailSubTempDataModel.createScoreBankDetailInstance(
                        it.gc_id, it.round_date, it.course_id_no, it.inout_type, mDbType, teeNo, localId
                    )
                },
                extraScore?.let { scoreDetailMemberSubTempModel.createScoreBankDetailMemberTempList(it).records() },
                extraScore?.let {
                    scoreFairwaySubTempDataModel.createScoreFairwayTempInstance(
                        it.gc_id, it.round_date, it.course_id_no, it.inout_type, localId
                    )
                },
                members,
                mIsAdded9MoreHole
            )
        } else {
            ScoreRoundTempData(
                scoreBankTemp,
                scoreDetailTempModel.buildUpdateScoreDetails(scoreBankTemp, isChangedTeeNo, mDbType),
                scoreDetailMemberTempModel.updateScoreBankDetailMemberTempList(prevScore, scoreBankTemp).map { it.records() },
                scoreFairwayTempDataModel.buildUpdateScoreFairways(scoreBankTemp),
                extraScore,
                extraScore?.let {
                    // An extra nine added while editing gets new detail rows; an existing one is
                    // rebuilt with the current extra and tee flags.
                    if (isNewExtra) {
                        scoreBankDetailSubTempDataModel.createScoreBankDetailInstance(
                            it.gc_id, it.round_date, it.course_id_no, it.inout_type, mDbType, teeNo, localId
                        )
                    } else {
                        scoreBankDetailSubTempDataModel.buildUpdateScoreDetail(it, mIsAdded9MoreHole, isChangedTeeNo, mDbType)
                    }
                },
                extraScore?.let {
                    if (prevExtra == null) {
                        scoreDetailMemberSubTempModel.createScoreBankDetailMemberTempList(it).records()
                    } else {
                        scoreDetailMemberSubTempModel.updateScoreBankDetailMemberTempList(prevExtra, it).records()
                    }
                },
                extraScore?.let {
                    if (isNewExtra) {
                        scoreFairwaySubTempDataModel.createScoreFairwayTempInstance(
                            it.gc_id, it.round_date, it.course_id_no, it.inout_type, localId
                        )
                    } else {
                        scoreFairwaySubTempDataModel.buildUpdateScoreFairways(it, mIsAdded9MoreHole)
                    }
                },
                members,
                mIsAdded9MoreHole
            )
        }
        // Stored before any early return, so the fellow-setting screen can register exactly this
        // data.
        scoreRoundData = data

        // 同伴者の設定が変わった場合は、同伴者設定画面で登録する
        if (shouldGoHonorSetting()) {
            // Nothing is saved or posted at this point; Success with the local id hands the round
            // over unsaved.
            return@withContext SaveDataStatus.Success to localId
        }

        // 大会の場合は参加登録と成績登録を行う
        val compeCode = scoreBankTemp.compe_code
        // Competition posting happens before the local write, so any failure here returns without
        // writing the rows.
        if (compeCode != null) {
            if (!Utilities.isNetworkAvailable()) return@withContext SaveDataStatus.NetworkError to null
            // Removed members are deleted on the server first; a null reply stops the save with
            // OtherError and keeps the ids in the list.
            if (removeCompeMemberIds.isNotEmpty()) {
                compeModel.deleteComeMember(
                    compeCode,
                    LoginSession.getInstance().userId,
                    removeCompeMemberIds.map { id -> CompeMember().apply { this.id = id; setIsSelected(true) } }
                ) ?: return@withContext SaveDataStatus.OtherError to null
                removeCompeMemberIds.clear()
            }
            // On Success, the returned member list is copied onto both the main row and the extra
            // row before they are written; every other result ends the save.
            val (result, compeMembers) = compeModel.joinCompeMultiAndPostScore(isNew, scoreBankTemp)
            when (result) {
                CompeModel.JoinCompeMultiAndPostScoreResult.Success -> {
                    scoreBankTemp.compe_members = compeMembers
                    extraScore?.compe_members = compeMembers
                }
                CompeModel.JoinCompeMultiAndPostScoreResult.JoinMultiError ->
                    return@withContext SaveDataStatus.JoinMultiError to null
                CompeModel.JoinCompeMultiAndPostScoreResult.PostCompeScoreError ->
                    return@withContext SaveDataStatus.PostCompeScoreError to null
                CompeModel.JoinCompeMultiAndPostScoreResult.Error ->
                    return@withContext SaveDataStatus.Error to null
            }
        }

        // A new round is registered; an edited one goes through fetchScoreData with the extra-row
        // flags.
        if (isNew) {
            registerScoreTempData(data)
        } else {
            fetchScoreData(data, isNewExtra, mIsAdded9MoreHole)
        }
        // A local id comes back only with Success; every failure returns null.
        SaveDataStatus.Success to localId
    }
}
