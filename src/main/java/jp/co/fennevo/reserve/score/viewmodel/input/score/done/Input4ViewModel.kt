/*
 * ViewModel for a score summary screen that exposes the user's totals, up to three fellow rows,
 * competition flags and handicap mode as read-only LiveData backed by private mutable fields. The
 * screen calls setResultTable to fill the totals and rows from a ScoreInputEntity, and calls
 * initialCompetitionContents to derive the competition flags from login state and the guest
 * session. saveScoreAndDeleteTempScore rebuilds the input list and hands it to the save helper off
 * the main thread. Each setter replaces only the values it touches, so any value it skips keeps
 * its previous content.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.score.done

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.model.Input3SaveScoreUtils
import jp.co.fennevo.reserve.score.model.ScoreInputModel
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The application comes from the ScoreApplication singleton, which lets this class keep a
 * no-argument constructor.
 */
class Input4ViewModel: AndroidViewModel(ScoreApplication.getInstance()) {

    private val loginUserModel = LoginUserModel()

    data class Fellow(
        val id: String?,
        val name: String,
        val score: String,
        val handicap: String,
        val net: String
    ) {
        // A row is unregistered only if it has no id and a non-empty score. Because the score is
        // blank when the total is 0 or less, a row with no id and a total of 0 never counts.
        val isUnregistered: Boolean = id == null && score.isNotEmpty()
    }

    private val _isHandicapMode = MutableLiveData<Boolean>()
    val isHandicapMode: LiveData<Boolean> get() = _isHandicapMode

    private val _isCompetition = MutableLiveData<Boolean>()
    val isCompetition: LiveData<Boolean> get() = _isCompetition

    private val _isCompetitionMember = MutableLiveData<Boolean>()
    val isCompetitionMember: LiveData<Boolean> get() = _isCompetitionMember

    private val _userColumnTitleLabel = MutableLiveData<String>()
    val userColumnTitleLabel: LiveData<String> get() = _userColumnTitleLabel
    private val _userScore = MutableLiveData<String>()
    val userScore: LiveData<String> get() = _userScore
    private val _userPat = MutableLiveData<String>()
    val userPat: LiveData<String> get() = _userPat
    private val _userHandicap = MutableLiveData<String>()
    val userHandicap: LiveData<String> get() = _userHandicap
    private val _userNet = MutableLiveData<String>()
    val userNet: LiveData<String> get() = _userNet
    private val _firstFellow = MutableLiveData<Fellow>()
    val firstFellow: LiveData<Fellow> get() = _firstFellow
    private val _secondFellow = MutableLiveData<Fellow>()
    val secondFellow: LiveData<Fellow> get() = _secondFellow
    private val _thirdFellow = MutableLiveData<Fellow>()
    val thirdFellow: LiveData<Fellow> get() = _thirdFellow

    /**
     * Rows that were never set are null and count as false, so with no fellows this returns false.
     */
    fun getHasFellows() = _firstFellow.value?.isUnregistered == true ||
            _secondFellow.value?.isUnregistered == true ||
            _thirdFellow.value?.isUnregistered == true

    /**
     * isCompetition needs both a code and a logged-in user, while membership also accepts a guest
     * id. For example, a guest who is not logged in but has a code gets isCompetition false and
     * isCompetitionMember true.
     */
    fun initialCompetitionContents(isExistCompetitionCode: Boolean) {
        _isCompetition.value = isExistCompetitionCode && loginUserModel.isLogin
        _isCompetitionMember.value =
            isExistCompetitionCode &&
            (loginUserModel.isLogin || CompeGuestSession.getInstance().getGuestId() != null)
    }

    /**
     * Only the membership flag is cleared; isCompetition keeps its last value.
     */
    fun deletedCurrentCompetition() {
        _isCompetitionMember.value = false
    }

    fun shouldShowHandicapMode(isShowHandicapMode: Boolean) {
        _isHandicapMode.value = isShowHandicapMode
    }

    fun setResultTable(inputInfo : ScoreInputEntity?) {
        // A null entity or a null or empty userName falls back to the device user's name from
        // Utilities.
        _userColumnTitleLabel.value = if (inputInfo?.userName.isNullOrEmpty()) {
            Utilities.getInstance().getMyName(ScoreApplication.getInstance())
        } else {
            inputInfo?.userName ?: ""
        }
        // When inputInfo is null, only the title label changes, and the score and fellow values
        // keep whatever they held before.
        if(inputInfo != null){
            _userScore.value = (inputInfo.totalUserScore.toString())
            _userHandicap.value = (inputInfo.userHdcp.toString())
            // The pat total is shown only when patFlag is exactly 1; any other flag yields an
            // empty string.
            _userPat.value = if (inputInfo.patFlag == 1) inputInfo.totalUserPat.toString() else ""
            // Net is the total minus the handicap, so a total of 92 with a handicap of 18 gives
            // "74".
            _userNet.value = (inputInfo.totalUserScore - inputInfo.userHdcp).toString()
            // A row is written only when the member name is non-null, so a missing member leaves
            // any earlier row in place. When the total is 0, the score is blank but net is still
            // computed, so a handicap of 10 gives "-10".
            if (inputInfo.member1 != null) {
                _firstFellow.value = Fellow(
                    inputInfo.member1Id,
                    inputInfo.member1 ?: "",
                    if (inputInfo.totalMember1Score > 0) inputInfo.totalMember1Score.toString() else "",
                    inputInfo.member1Hdcp.toString(),
                    (inputInfo.totalMember1Score - inputInfo.member1Hdcp).toString()
                )
            }
            if (inputInfo.member2 != null) {
                _secondFellow.value = Fellow(
                    inputInfo.member2Id,
                    inputInfo.member2 ?: "",
                    if (inputInfo.totalMember2Score > 0) inputInfo.totalMember2Score.toString() else "",
                    inputInfo.member2Hdcp.toString(),
                    (inputInfo.totalMember2Score - inputInfo.member2Hdcp).toString()
                )
            }
            if (inputInfo.member3 != null) {
                _thirdFellow.value = Fellow(
                    inputInfo.member3Id,
                    inputInfo.member3 ?: "",
                    if (inputInfo.totalMember3Score > 0) inputInfo.totalMember3Score.toString() else "",
                    inputInfo.member3Hdcp.toString(),
                    (inputInfo.totalMember3Score - inputInfo.member3Hdcp).toString()
                )
            }
        }
    }

    /**
     * Loads the input list for [localIdOrScoreNo] on the IO dispatcher
     * and saves it with [saveScoreUtils]
     * (score bank type 5 uses the free-holes save)
     */
    suspend fun saveScoreAndDeleteTempScore(
        localIdOrScoreNo: String,
        gcId: Int,
        teeNo: Int,
        dbType: Int,
        inputMode: Int,
        scoreBankType: Int,
        saveScoreUtils: Input3SaveScoreUtils
    ) {
        // withContext suspends the caller until both the load and the save finish on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            // Input4SummaryActivity.isEdit() is read at call time, so the edit state is taken from
            // the activity's current static state rather than passed in.
            val scoreEntity = ScoreInputModel(
                getApplication(),
                localIdOrScoreNo,
                gcId,
                teeNo,
                dbType,
                scoreBankType,
                inputMode,
                Input4SummaryActivity.isEdit()
            ).getInputList()

            if (scoreBankType == 5) {
                saveScoreUtils.saveScoreForFreeHoles(scoreEntity)
            } else {
                saveScoreUtils.saveScoreHoles(scoreEntity)
            }
        }
    }

}//class end
