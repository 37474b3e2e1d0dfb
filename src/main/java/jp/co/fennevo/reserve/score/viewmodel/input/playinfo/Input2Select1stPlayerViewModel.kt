/*
 * Drives a player-selection step of score entry: it loads a stored owner priority for the screen,
 * turns the four selected positions into a priority string, and saves the round.
 * modifyScoreTempData stamps that string on the round's temp records and, for rounds with a
 * competition code, joins the competition and posts the score over the network. It then registers
 * or refetches the temp data through inherited helpers. When a free-score model is set, it writes
 * the free score, each round's course detail, fairway and three member rows in one
 * DataBaseTransactionManager.executeCoroutine block. mInputMode 0 chooses insert-style handling;
 * any other value chooses update-style handling.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.playinfo

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankFreeDetailMemberTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankFreeDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankFreeTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWaySubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWayTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairwayFreeTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMemberTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFreeTemp
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every collaborator has a default instance, so callers usually pass only the round data and the
 * extra-round flag. The nine score temp models go to the base class; the free-score models and the
 * competition model stay here for modifyScoreTempData.
 */
class Input2Select1stPlayerViewModel(
    private val roundTempData: ScoreRoundTempData?,
    private val isValidExtraRound: Boolean,
    friendMemberModel: ScoreFriendMemberDataModel = ScoreFriendMemberDataModel(),
    scoreBankTempDataModel: ScoreBankTempDataModel = ScoreBankTempDataModel(),
    scoreDetailTempModel: ScoreBankDetailTempDataModel = ScoreBankDetailTempDataModel(),
    scoreFairwayTempDataModel: ScoreFairWayTempDataModel = ScoreFairWayTempDataModel(),
    scoreDetailMemberTempModel: ScoreBankDetailMemberTempDataModel = ScoreBankDetailMemberTempDataModel(),
    scoreBankSubTempDataModel: ScoreBankSubTempDataModel = ScoreBankSubTempDataModel(),
    scoreBankDetailSubTempDataModel: ScoreBankDetailSubTempDataModel = ScoreBankDetailSubTempDataModel(),
    scoreFairwaySubTempDataModel: ScoreFairWaySubTempDataModel = ScoreFairWaySubTempDataModel(),
    scoreDetailMemberSubTempModel: ScoreBankDetailMemberSubTempDataModel = ScoreBankDetailMemberSubTempDataModel(),

    private val scoreBankFreeTempDataModel: ScoreBankFreeTempDataModel = ScoreBankFreeTempDataModel(),
    private val scoreBankFreeDetailTempDataModel: ScoreBankFreeDetailTempDataModel = ScoreBankFreeDetailTempDataModel(),
    private val scoreFairwayFreeTempDataModel: ScoreFairwayFreeTempDataModel = ScoreFairwayFreeTempDataModel(),
    private val scoreBankFreeDetailMemberTempDataModel: ScoreBankFreeDetailMemberTempDataModel = ScoreBankFreeDetailMemberTempDataModel(),

    private val compeModel: CompeModel = CompeModel(),
    ) : ScoreTempModifyAndroidViewModel(
    friendMemberModel = friendMemberModel,
    scoreBankTempDataModel = scoreBankTempDataModel,
    scoreDetailTempModel = scoreDetailTempModel,
    scoreFairwayTempDataModel = scoreFairwayTempDataModel,
    scoreDetailMemberTempModel = scoreDetailMemberTempModel,
    scoreBankSubTempDataModel = scoreBankSubTempDataModel,
    scoreBankDetailSubTempDataModel = scoreBankDetailSubTempDataModel,
    scoreFairwaySubTempDataModel = scoreFairwaySubTempDataModel,
    scoreDetailMemberSubTempModel = scoreDetailMemberSubTempModel,

) {
    var mCompeCode: String? = null
    var mCompeOwner: String? = null
    var mEventId: String? = null
    var mGdoUserId: String? = null
    var mUserName: String? = null
    var mUserId: String? = null
    var mMember1: String? = null
    var mMember2: String? = null
    var mMember3: String? = null
    var mGcId = 0
    var mTeeNo = 0
    var mIdx = 0
    var mRoundDate: Long = 0
    var mRoundDateMaster: Long = 0
    var mDbType = 0
    var mScoreBankType = 0
    var mIsHistory = false // 履歴から選択されたか
    var scoreBankFreeModel: ScoreBankFreeModel? = null

    var mDirectDispCourseMap: Boolean = false
    var mUseCourseMap: Boolean = false

    var mIsPositionHasBeenSet: Boolean = false
    var isKeepCarryAndPinPosition: Boolean = false

    var mCurrentPosition: Int = 1
    // Four slots read by ownerPriority and userSelected; only entries above 0 count as selections.
    var mCurrentPositionSet: IntArray = intArrayOf(0, 0, 0, 0)
    // 0 sends modifyScoreTempData down the input path: isInput true for the competition post,
    // registerScoreTempData, and insert for the free score. Any other value uses fetchScoreData
    // and update.
    var mInputMode: Int = 0
    var mIsRollBack: Boolean = true

    // Posted from an IO coroutine, so observers get the value later on the main thread; it is null
    // when neither source holds a priority.
    val taskOwnerLoadResult = MutableLiveData<String?>()

    fun taskOwnerLoad() {
        viewModelScope.launch(Dispatchers.IO) {
            // The round temp record wins; the free-score record is read only when the round data
            // or its priority is null.
            val cp = roundTempData?.scoreBankTemp?.owner_priority
                ?: scoreBankFreeModel?.scoreBankFree?.owner_priority
            taskOwnerLoadResult.postValue(cp)
        }
    }

    fun ownerPriority() : String {
        val stringBuffer = StringBuffer()
        // Digits are joined in slot order, e.g. [2, 1, 0, 0] gives "2100". The loop variable
        // shadows the field of the same name, so the field is not changed.
        for (mCurrentPosition in mCurrentPositionSet) {
            stringBuffer.append(mCurrentPosition)
        }

        return stringBuffer.toString()
    }
    fun userSelected() : Int{
        var count = 0
        for (position in mCurrentPositionSet) {
            // With [2, 1, 0, 0] this returns 2, since zero slots are skipped.
            if (position > 0)
                count++
        }

        return count
    }

    fun restrictDialogForInputScoreStateUpdate() {
        // Writes through a fresh AppSharedPreferences instance; nothing in this class sets the
        // flag back to false.
        AppSharedPreferences().SHOULD_SHOW_RESTRICT_DIALOG_FOR_INPUT_SCORE = true
    }

    enum class ScoreRegisterResult {
        Success, NetworkError, OtherError
    }
    suspend fun modifyScoreTempData() : ScoreRegisterResult = withContext(Dispatchers.IO){
        val data = roundTempData
        // With no round data the method goes straight to the free-score block and can still return
        // Success.
        if (data != null) {
            // 状態3の成績がまだ無ければ新規データとして扱う
            val isNewData =
                AbstractScoreBankModel.getScoreBank(
                    data.scoreBankTemp.local_id,
                    3
                ) == null

            // Set before the competition call, so the scoreBankTemp passed to
            // joinCompeMultiAndPostScore already carries the new order. isNewData is computed
            // before this.
            data.scoreBankTemp.owner_priority = ownerPriority()
            data.extraScore?.owner_priority = ownerPriority()

            // 期間コンペの場合、参加申請と成績登録を行う
            if (data.scoreBankTemp.compe_code != null) {
                // Offline, the method returns NetworkError before any local write, so the free
                // score is not saved either.
                if (Utilities.isNetworkAvailable()) {
                    // The competition call is told it is a new input only when mInputMode is 0.
                    val mIsInput = mInputMode == 0

                    val joinCompeMultiAndPostScoreResult = compeModel.joinCompeMultiAndPostScore(mIsInput, data.scoreBankTemp)
                    when (joinCompeMultiAndPostScoreResult.first) {
                        CompeModel.JoinCompeMultiAndPostScoreResult.Success -> {
                            // On success the second element of the pair is cast to String and
                            // copied to both the main record and any extra-round record.
                            data.scoreBankTemp.compe_members = joinCompeMultiAndPostScoreResult.second as String
                            data.extraScore?.compe_members = joinCompeMultiAndPostScoreResult.second as String
                        }
                        CompeModel.JoinCompeMultiAndPostScoreResult.JoinMultiError,
                        CompeModel.JoinCompeMultiAndPostScoreResult.PostCompeScoreError,
                        CompeModel.JoinCompeMultiAndPostScoreResult.Error -> {
                            // Each of the three failure kinds is reported as OtherError. As with
                            // the offline case, the local registration and the free-score writes
                            // are skipped.
                            return@withContext ScoreRegisterResult.OtherError
                        }
                    }
                } else {
                    return@withContext ScoreRegisterResult.NetworkError
                }
            }
            // Reached for rounds without a competition code, or after a successful competition
            // post.
            if (mInputMode == 0) {
                registerScoreTempData(data)
            } else {
                // Receives isNewData from before the priority was changed, together with the
                // constructor's extra-round flag.
                fetchScoreData(data, isNewData, isValidExtraRound)
            }
        }

        // スコア登録ここから ---
        // フリースコアの場合、スコアを登録する
        scoreBankFreeModel?.let {
            // Runs whenever a free-score model is set, including when roundTempData is null. All
            // writes below share the db handle this block provides.
            DataBaseTransactionManager.executeCoroutine(this@Input2Select1stPlayerViewModel.getApplication<Application>()) { db ->
                // 成績データ更新
                val bankFree = it.scoreBankFree
                // Any other type skips every write below, and the method still returns Success.
                if (bankFree !is ScoreBankFreeTemp) {
                    // 登録するべきじゃない（ありえないはずだけど。。。
                } else {
                    // This uses the same mInputMode rule as the round data: 0 inserts and any
                    // other value updates.
                    if (mInputMode == 0) {
                        scoreBankFreeTempDataModel.insert(db, bankFree)
                    } else {
                        scoreBankFreeTempDataModel.update(db, bankFree)
                    }

                    // コース詳細
                    RoundType.entries.forEach { round ->
                        val rawLine = it.courseDetailList.getOrNull(round.ordinal)
                        // コース詳細 成績
                        scoreBankFreeDetailTempDataModel.modifyData(
                            db,
                            bankFree.score_no,
                            rawLine?.scoreBankFreeDetail as? ScoreBankFreeDetailTemp,
                            round
                        )
                        // フェアウェイ
                        scoreFairwayFreeTempDataModel.modifyData(
                            db,
                            bankFree.score_no,
                            rawLine?.fairway as? ScoreFairWayFreeTemp,
                            round
                        )
                        // メンバー詳細
                        val members = rawLine?.memberList
                        // Member numbers 1 to 3 map to list indexes 0 to 2. A missing round line,
                        // a missing member or an entry of another type is passed as null, so
                        // modifyData is still called three times for every round.
                        for (i in 1..3) {
                            scoreBankFreeDetailMemberTempDataModel.modifyData(
                                db,
                                bankFree.score_no,
                                i,
                                members?.getOrNull(i-1) as? ScoreBankFreeDetailMemberTemp,
                                round
                            )
                        }
                    }
                }
            }
        }
        // スコア登録ここまで ---
        return@withContext ScoreRegisterResult.Success
    }

}
