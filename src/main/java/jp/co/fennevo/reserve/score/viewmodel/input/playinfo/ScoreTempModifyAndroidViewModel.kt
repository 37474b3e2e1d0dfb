/*
 * Writes one round's temporary score data to local storage, either saving over a round that
 * already exists or registering a new one. Each write goes to a data model object given to the
 * constructor. Both methods move to the IO dispatcher and do all their writes inside one
 * DataBaseTransactionManager.executeCoroutine call, passing the same executor to every data model.
 * A null round skips every write.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.playinfo

import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankSubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWaySubTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWayTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Subclasses get every data model through this constructor, and the application instance comes
 * from ScoreApplication.getInstance() rather than from a parameter.
 */
abstract class ScoreTempModifyAndroidViewModel(
  friendMemberModel: ScoreFriendMemberDataModel,
  scoreBankTempDataModel: ScoreBankTempDataModel,
  scoreDetailTempModel: ScoreBankDetailTempDataModel,
  scoreFairwayTempDataModel: ScoreFairWayTempDataModel,
  scoreDetailMemberTempModel: ScoreBankDetailMemberTempDataModel,
  scoreBankSubTempDataModel: ScoreBankSubTempDataModel,
  scoreBankDetailSubTempDataModel: ScoreBankDetailSubTempDataModel,
  scoreFairwaySubTempDataModel: ScoreFairWaySubTempDataModel,
  scoreDetailMemberSubTempModel: ScoreBankDetailMemberSubTempDataModel
) : AndroidViewModel(ScoreApplication.getInstance()) {


  val friendMemberModel = friendMemberModel
  val scoreBankTempDataModel = scoreBankTempDataModel
  val scoreDetailTempModel = scoreDetailTempModel
  val scoreFairwayTempDataModel = scoreFairwayTempDataModel
  val scoreDetailMemberTempModel = scoreDetailMemberTempModel
  
  /**
   * The Sub models hold the extra-round rows, kept apart from the main round rows above.
   */
  val scoreBankSubTempDataModel = scoreBankSubTempDataModel
  val scoreBankDetailSubTempDataModel = scoreBankDetailSubTempDataModel
  val scoreFairwaySubTempDataModel = scoreFairwaySubTempDataModel
  val scoreDetailMemberSubTempModel = scoreDetailMemberSubTempModel

  /**
   * The two flags pick what happens to the extra rows. If isValidExtraRound is false, they are
   * deleted. If it is true and isNotRegisteredExtraScoreBank is false, they are updated. If both
   * are true, they are inserted.
   */
  protected suspend fun fetchScoreData(
    scoreRoundData: ScoreRoundTempData?,
    isNotRegisteredExtraScoreBank: Boolean,
    isValidExtraRound: Boolean
  ) {
    return withContext(Dispatchers.IO) {
      DataBaseTransactionManager.executeCoroutine(ScoreApplication.getInstance()) { executor ->
        scoreRoundData?.run {
          // The main bank row is updated here, while registerScoreTempData inserts it, so this
          // path expects the row to exist already.
          scoreBankTempDataModel.update(executor, scoreRoundData.scoreBankTemp)
          scoreDetailTempModel.modifyScoreBankDetailTemps(executor, scoreRoundData.scoreDetails)
          scoreFairwayTempDataModel.modifyScoreFairwayTemps(executor, scoreRoundData.scoreFairWays)
          scoreDetailMemberTempModel.modifyScoreBankDetailMemberTemps(executor, scoreRoundData.scoreMemberDetails)
          // 延長が無効な場合
          if (!isValidExtraRound) {
            // 延期スコア系削除処理
            scoreRoundData.extraScore?.let { scoreBankSubTempDataModel.delete(executor, it) }
            // Unlike extraScore, extraDetail and extraFairway are passed to delete and update
            // without a null check, so those models get whatever value the round holds.
            scoreBankDetailSubTempDataModel.delete(executor, scoreRoundData.extraDetail)
            scoreFairwaySubTempDataModel.delete(executor, scoreRoundData.extraFairway)
          } else {
            // 既に登録されていた場合はUPDATE
            if (!isNotRegisteredExtraScoreBank) {
              // 延長を更新する場合
              scoreRoundData.extraScore?.let { scoreBankSubTempDataModel.update(executor, it) }
              scoreBankDetailSubTempDataModel.update(executor, scoreRoundData.extraDetail)
              scoreFairwaySubTempDataModel.update(executor, scoreRoundData.extraFairway)
            } else {
              // 延長を新規で登録する場合
              scoreRoundData.extraScore?.run { scoreBankSubTempDataModel.insert(executor, this) }
              // For a new extra round, each part is inserted only when present, so a round with
              // only extraScore set writes one row.
              scoreRoundData.extraDetail?.run { scoreBankDetailSubTempDataModel.insert(executor, this) }
              scoreRoundData.extraFairway?.run { scoreFairwaySubTempDataModel.insert(executor, this) }
            }
          }
          // The extra member details are saved whatever the two flags are, including when the
          // extra rows were just deleted.
          scoreRoundData.extraMemberDetails?.run { scoreDetailMemberSubTempModel.modifyScoreBankDetailMemberTemps(executor, this) }
          scoreRoundData.golfFriendMembers?.run {
            // Only GolfFriend elements are kept, so a list holding two GolfFriend entries and one
            // other object inserts two friends.
            val friendMembers = this.filterIsInstance<GolfFriend>()
            // Deleting by the round's local_id before inserting replaces the friend list instead
            // of adding to it. If the order were swapped, the rows just inserted could be deleted.
            friendMemberModel.execDeleteFriendMemberTemp(executor, scoreRoundData.scoreBankTemp.local_id)
            friendMemberModel.execInsertFriendMemberTemp(executor, scoreRoundData.scoreBankTemp, friendMembers)
          }
        }
      }
    }
  }

  /**
   * The preferences object is built after the run block, so a null round still returns it with the
   * same flag values.
   */
  protected suspend fun registerScoreTempData(scoreRoundData: ScoreRoundTempData?) : AppSharedPreferences {
   return withContext(Dispatchers.IO) {
      DataBaseTransactionManager.executeCoroutine(ScoreApplication.getInstance()) { executor ->
        scoreRoundData?.run {
          scoreBankTempDataModel.insert(executor, this.scoreBankTemp)
          scoreDetailTempModel.modifyScoreBankDetailTemps(executor, this.scoreDetails)
          scoreFairwayTempDataModel.modifyScoreFairwayTemps(executor, this.scoreFairWays)
          scoreDetailMemberTempModel.modifyScoreBankDetailMemberTemps(executor, this.scoreMemberDetails)

          // No flags apply on first registration, so every extra part that is present is inserted.
          this.extraScore?.run { scoreBankSubTempDataModel.insert(executor, this) }
          this.extraDetail?.run { scoreBankDetailSubTempDataModel.insert(executor, this) }
          this.extraFairway?.run { scoreFairwaySubTempDataModel.insert(executor, this) }
          this.extraMemberDetails?.run { scoreDetailMemberSubTempModel.modifyScoreBankDetailMemberTemps(executor, this) }

          // メンバーも登録するデータの場合
          this.golfFriendMembers?.run {
            val friendMembers = this.filterIsInstance<GolfFriend>()
            // There is no delete first here, unlike fetchScoreData, because this path is for a
            // round being registered.
            friendMemberModel.execInsertFriendMemberTemp(executor, scoreRoundData.scoreBankTemp, friendMembers)
          }
        }
        // The new preferences set SCORE_CARD_DIALOG_SHOW to true and clear
        // SCORE_CARD_DISPLAY_PARAMS.
        val appSharedPreferences = AppSharedPreferences()
        appSharedPreferences.SCORE_CARD_DIALOG_SHOW = true
        appSharedPreferences.SCORE_CARD_DISPLAY_PARAMS = null
        // This labelled return makes the preferences object the lambda's result, which then
        // becomes the value this method returns.
        return@executeCoroutine appSharedPreferences
      }
    }
  }

}
