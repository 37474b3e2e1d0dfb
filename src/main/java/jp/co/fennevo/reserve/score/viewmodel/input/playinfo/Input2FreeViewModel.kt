/*
 * Backs a free-round score entry screen: it loads a saved score bank, creates or updates a score
 * bank from the entered round details, and can delete the edited score. All work runs on
 * Dispatchers.IO, and results reach the UI through LiveData with postValue, so observers see them
 * later on the main thread. Callers fill the public fields (input mode, ball, nine-hole names,
 * member emails, handicaps, round date) before calling createScoreBank. The update path and the
 * fellow-change check both read the bank that scoreBankLoad last posted, so loading comes first.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.playinfo

import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreListModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * editScoreNo may be null; then the non-played load looks nothing up and posts null.
 */
class Input2FreeViewModel(private val editScoreNo: String?) :
    AndroidViewModel(ScoreApplication.getInstance()) {

    companion object {
        /**
         * This is the only value createScoreBank posts, whichever branch runs.
         */
        private const val SUCCESS = 1
    }

    var mInputMode: Int = 0
    var mIsFromPlayed: Boolean = false
    var fromScoreInput: Boolean = false


    var mScoreNoPrevious: Int = 0
    var mScoreBankFree: AbstractScoreBankFree? = null
    var mIsHistory: Boolean = false
    var mIsRoundComplete: Boolean = false
    var mRoundDatePrevious: Long = -1
    var mUserHDCP: Int = 0
    var mMember1Hdcp: Int = 0
    var mMember2Hdcp: Int = 0
    var mMember3Hdcp: Int = 0
    /**
     * Must be assigned before createScoreBank, which reads its ball and maker ids and names in
     * both branches; otherwise the lateinit access throws.
     */
    lateinit var mBall: Ball
    var mListWind: Array<String>? = null
    /**
     * Assigned only inside createScoreBank, so reading it before that call throws.
     */
    lateinit var scoreBankFreeModel: ScoreBankFreeModel
    var mRoundDate: Long = -1
    var mScoreNo: Int = 0
    var mIsAdded9MoreHole: Boolean = false
    var mPlay9HoleFront: String? = null
    var mPlay9HoleBack: String? = null
    var mPlay9HoleAdd: String? = null
    var mMember1: String? = null
    var mMember2: String? = null
    var mMember3: String? = null
    var mMember1Email: String? = null
    var mMember2Email: String? = null
    var mMember3Email: String? = null
    var mIsRollBack: Boolean = true
    var mListHdcp: ArrayList<String> = ArrayList()
    var mPatFlag: Boolean = true

    /**
     * Holds the bank loaded for editing. It is null after a played-round load or when editScoreNo
     * is null, and getChangeFellowStatus then treats the fellows as changed.
     */
    val scoreBankLoadResult = MutableLiveData<AbstractScoreBankFree>()
    val createScoreBankResult = MutableLiveData<Int>()

    /**
     * Compared slot by slot with memberGroups in getChangeFellowStatus, where null counts as an
     * empty name.
     */
    var currentMember1: String? = null
    var currentMember2: String? = null
    var currentMember3: String? = null

    val onRollBackScoreResult = MutableLiveData<Boolean>()
    /**
     * Has three slots, one per fellow, and all start null, so getChangeFellowStatus returns
     * NoFellow until a slot holds a member.
     */
    val memberGroups: LiveData<List<RoundMember?>> = MutableLiveData<List<RoundMember?>>(listOf(null, null, null))

    fun scoreBankLoad() {
        viewModelScope.launch(Dispatchers.IO) {
            // Played-round path: it keeps the current number as the previous one and stores the
            // bank in mScoreBankFree instead of publishing it.
            if (mIsFromPlayed) {
                mScoreNoPrevious = mScoreNo
                mScoreBankFree = ScoreBankFreeModel.getScoreBankFree(mScoreNo.toString(), 4)
                scoreBankLoadResult.postValue(null)
            } else {
                // A null editScoreNo skips the lookup, so null is posted.
                val load = editScoreNo?.run {
                    ScoreBankFreeModel.getScoreBankFree(this, 5)
                }
                scoreBankLoadResult.postValue(load)
            }
        }
    }

    fun onRollBackScore() {
        viewModelScope.launch(Dispatchers.IO) {
            ScoreListModel.getInstance().deleteScoreListWithCompe(5, editScoreNo)
            // Posts true once the delete call returns; no other value is posted here.
            onRollBackScoreResult.postValue(true)
        }
    }

    fun createScoreBank(
        gcName: String,
        weatherType: Int,
        windType: Int,
        greenName: String,
        teeName: String,
        patFlag: Int,
        comment: String?,
        member1: String?,
        member2: String?,
        member3: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("gdo", "createScoreBankFree patFlag=$patFlag")
            // Clears any leftover added-nine name so it is not saved when the extra nine is off.
            if (!mIsAdded9MoreHole)
                mPlay9HoleAdd = null
            // Mode 1 updates the bank held in scoreBankLoadResult; any other mode builds a new
            // temporary bank.
            if (mInputMode == 1) {
                scoreBankFreeModel = ScoreBankFreeModel.getScoreBankFreeForUpdate(
                    scoreBankLoadResult.value,
                    gcName,
                    mRoundDate,
                    weatherType,
                    windType,
                    greenName,
                    teeName,
                    patFlag,
                    mBall.ballId,
                    mBall.makerId,
                    mBall.ballName,
                    mBall.makerName,
                    comment,
                    member1,
                    member2,
                    member3,
                    mMember1Email,
                    mMember2Email,
                    mMember3Email,
                    mPlay9HoleFront,
                    mPlay9HoleBack,
                    mIsAdded9MoreHole,
                    mPlay9HoleAdd,
                    mUserHDCP,
                    mMember1Hdcp,
                    mMember2Hdcp,
                    mMember3Hdcp,
                    shouldGoHonorSetting()
                )
            } else {
                // A new bank takes its number from the stored preference, and that number also
                // replaces mScoreNo.
                mScoreNo = AppSharedPreferences().SCORE_BANK_FREE_SCORE_NO
                scoreBankFreeModel = ScoreBankFreeModel.createScoreBankFreeTemp(
                    mScoreNo,
                    gcName,
                    mRoundDate,
                    weatherType,
                    windType,
                    greenName,
                    teeName,
                    0.0f,
                    null,
                    patFlag,
                    mBall.ballId,
                    mBall.makerId,
                    mBall.ballName,
                    mBall.makerName,
                    0,
                    0,
                    comment,
                    member1,
                    member2,
                    member3,
                    mMember1Email,
                    mMember2Email,
                    mMember3Email,
                    0L,
                    mPlay9HoleFront,
                    mPlay9HoleBack,
                    mIsAdded9MoreHole,
                    mPlay9HoleAdd,
                    mUserHDCP,
                    mMember1Hdcp,
                    mMember2Hdcp,
                    mMember3Hdcp
                )
                // Marks the score card dialog to be shown and clears its saved display parameters
                // for the new bank.
                AppSharedPreferences().apply {
                    SCORE_CARD_DIALOG_SHOW = true
                    SCORE_CARD_DISPLAY_PARAMS = null
                }
            }
            createScoreBankResult.postValue(SUCCESS)
        }
    }

    /**
     * True only for ChangeFellowConfig; both NoFellow and KeepFellowConfig give false.
     */
    fun shouldGoHonorSetting() = getChangeFellowStatus() == Input2ViewModel.FellowConfigStatus.ChangeFellowConfig

    private fun getChangeFellowStatus(): Input2ViewModel.FellowConfigStatus {
        // A null list skips both NoFellow checks and goes on to the comparison below.
        memberGroups.value?.run {
            if (this.isEmpty()) {
                return Input2ViewModel.FellowConfigStatus.NoFellow
            }
            // 所有fellow都是null代表沒有選擇任何fellow
            if (this.all { it == null }) {
                return Input2ViewModel.FellowConfigStatus.NoFellow
            }
        }

        // With no loaded bank the result is true, so the fellows count as changed. Otherwise each
        // slot's member name, with null read as empty, is compared with the matching currentMember
        // field. For example, slot 0 named A against currentMember1 B gives true. Indexes past 2
        // compare a name with itself, so they never count.
        val isFellowChanged = scoreBankLoadResult.value?.run {
            memberGroups.value?.mapIndexed { index, member ->
                val memberName: String = member?.name ?: ""
                val currentMember = when (index) {
                    0 -> currentMember1 ?: ""
                    1 -> currentMember2 ?: ""
                    2 -> currentMember3 ?: ""
                    else -> memberName
                }
                return@mapIndexed memberName != currentMember
            }?.firstOrNull { it } ?: false
        } ?: true

        if (isFellowChanged) {
            return Input2ViewModel.FellowConfigStatus.ChangeFellowConfig
        } else {
            return Input2ViewModel.FellowConfigStatus.KeepFellowConfig
        }
    }
}
