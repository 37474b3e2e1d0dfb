/*
 * Brings a stored temporary free-detail member record in line with the value a caller wants.
 * modifyData looks up the current row through getScoreBankFreeDetailMemberTemp and then picks
 * delete, update or insert. That write runs on the Executor the caller passes in. Every step runs
 * on the IO dispatcher.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import android.content.Context
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMemberTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.database.Executor
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreBankFreeDetailMemberTempDataModel(
    private val context: Context = ScoreApplication.getInstance()
) {

    suspend fun modifyData(
        executor: Executor,
        scoreNo: Int, memberId: Int, freeDetailMember: ScoreBankFreeDetailMemberTemp?,
        roundType: RoundType
    ) = withContext(Dispatchers.IO) {
        // The round type's ordinal is used as inout_type, so reordering the RoundType constants
        // changes which rows match.
        val oldData =
            getScoreBankFreeDetailMemberTemp(scoreNo, memberId, roundType.ordinal)

        if (oldData != null && freeDetailMember == null) {
            // The caller passed null, so the row read back from the database is the one deleted.
            delete(executor, oldData)
        } else if (oldData != null && freeDetailMember != null) {
            // The incoming object is written, not oldData.
            update(executor, freeDetailMember)
        } else if (oldData == null && freeDetailMember != null) {
            insert(executor, freeDetailMember)
        } else {
            // Neither a stored row nor a new value exists, so nothing changes.
            Unit
        }
    }

    suspend fun getScoreBankFreeDetailMemberTemp(
        scoreNo: Int,
        memberId: Int,
        inoutType: Int
    ): ScoreBankFreeDetailMemberTemp? =
        withContext(Dispatchers.IO) {
            // as? turns a result of any other type into null, which modifyData treats as no stored
            // row.
            DatabaseManager.getSelectionItem(
                context,
                ScoreBankFreeDetailMemberTemp::class.java,
                "score_no=? AND member_id=? AND inout_type=?",
                arrayOf(scoreNo.toString(), memberId.toString(), inoutType.toString()),
                null
            ) as? ScoreBankFreeDetailMemberTemp
        }

    private suspend fun insert(executor: Executor, detail: ScoreBankFreeDetailMemberTemp) =
        withContext(Dispatchers.IO) {
            executor.insert(detail)
        }

    private suspend fun update(executor: Executor, detail: ScoreBankFreeDetailMemberTemp) =
        withContext(Dispatchers.IO) {
            executor.update(detail)
        }

    private suspend fun delete(executor: Executor, detail: ScoreBankFreeDetailMemberTemp) =
        withContext(Dispatchers.IO) {
            executor.delete(detail)
        }
}
