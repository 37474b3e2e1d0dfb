/*
 * Holds the state of a free-format score detail input screen: it loads a score's detail rows into
 * LiveData and saves the in-memory ScoreBankFreeModel to the temporary score tables. scoreLoad
 * posts its result from an IO coroutine to mResultMaster. saveFreeScoreData needs
 * scoreBankFreeModel to be assigned first and reads mInputMode to choose between insert and
 * update. It then writes, for every RoundType, the detail, the fairway and three member rows, all
 * through one executor.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.playinfo

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMemberTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFreeTemp
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankFreeDetailMemberTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankFreeDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankFreeTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairwayFreeTempDataModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each data model defaults to a new instance and can be replaced through the constructor.
 */
class Input2FreeDetailViewModel(
    application: Application = ScoreApplication.getInstance(),
    private val scoreBankFreeTempDataModel: ScoreBankFreeTempDataModel = ScoreBankFreeTempDataModel(),
    private val scoreBankFreeDetailTempDataModel: ScoreBankFreeDetailTempDataModel = ScoreBankFreeDetailTempDataModel(),
    private val scoreFairwayFreeTempDataModel: ScoreFairwayFreeTempDataModel = ScoreFairwayFreeTempDataModel(),
    private val scoreBankFreeDetailMemberTempDataModel: ScoreBankFreeDetailMemberTempDataModel = ScoreBankFreeDetailMemberTempDataModel()
) : AndroidViewModel(application) {

    /**
     * Must be assigned before saveFreeScoreData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scoreBankFreeModel: ScoreBankFreeModel

    /**
     * Receives null when the screen is not opened from a played score, and otherwise the loaded
     * detail list.
     */
    val mResultMaster = MutableLiveData<ArrayList<AbstractScoreBankFreeDetail?>?>()

    var mScoreNoPrevious = 0

    var mHoleAddName: String? = null
    var mHoleBackName: String? = null

    // 履歴のフラグ
    var mIsHistory = false

    /**
     * 0 makes saveFreeScoreData insert the header row; any other value makes it update the row.
     */
    var mInputMode = 0

    var mIsFromPlayed = false

    var mIsRollBack = false
    var mRoundDate = -1L
    var mScoreNo = -1
    var mMaxHole = 1
    var mMember1: String? = null
    var mMember2: String? = null
    var mMember3: String? = null

    fun scoreLoad(scoreNo: String) {
        // postValue is used because this block runs on an IO thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (!mIsFromPlayed) {
                mResultMaster.postValue(null)
            } else {
                // Calls the companion-level loader with the raw scoreNo string, not the
                // scoreBankFreeModel instance.
                val tempList = ScoreBankFreeModel.getScoreBankFreeDetailList(scoreNo, 4)
                mResultMaster.postValue(tempList)
            }
        }
    }

    suspend fun saveFreeScoreData() = withContext(Dispatchers.IO) {
        // If the header is not a ScoreBankFreeTemp, the method returns without writing anything.
        val scoreBankFree =
            scoreBankFreeModel.scoreBankFree as? ScoreBankFreeTemp ?: return@withContext

        DataBaseTransactionManager.executeCoroutine(
            getApplication<Application>() as Context,
            { executor ->
                if (mInputMode == 0) {
                    // DBに書き込む
                    scoreBankFreeTempDataModel.insert(executor, scoreBankFree)
                } else {
                    // DBを書き込む
                    scoreBankFreeTempDataModel.update(executor, scoreBankFree)
                }

                for (round in RoundType.entries) {
                    // getOrNull yields null when courseDetailList has fewer entries than rounds,
                    // so that round's modifyData calls receive null objects.
                    val detailList = scoreBankFreeModel.courseDetailList.getOrNull(round.ordinal)

                    scoreBankFreeDetailTempDataModel.modifyData(
                        executor,
                        scoreBankFree.score_no,
                        detailList?.scoreBankFreeDetail as? ScoreBankFreeDetailTemp,
                        round
                    )
                    scoreFairwayFreeTempDataModel.modifyData(
                        executor,
                        scoreBankFree.score_no,
                        detailList?.fairway as? ScoreFairWayFreeTemp,
                        round
                    )
                    // メンバー1〜3
                    for (index in 1..3) {
                        // Member slot index runs 1 to 3 while the list is zero-based, so index 1
                        // reads memberList[0]. A missing or wrongly typed entry is passed as null.
                        scoreBankFreeDetailMemberTempDataModel.modifyData(
                            executor,
                            scoreBankFree.score_no,
                            index,
                            detailList?.memberList?.getOrNull(index - 1) as? ScoreBankFreeDetailMemberTemp,
                            round
                        )
                    }
                }
            }
        )
    }
}
