/*
 * Adds members to a compe through JoinCompeMemberDataModel and gives the caller the newly joined
 * and already joined member lists. It also keeps the refreshed CompeDetailInfo from the same call
 * in updateCompeDetail for later reads.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.create

import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.model.datamodel.JoinCompeMemberDataModel
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember

class AddNewCompeMemberViewModel(
    private val joinCompeMemberDataModel: JoinCompeMemberDataModel = JoinCompeMemberDataModel()
) : AndroidViewModel(ScoreApplication.getInstance()) {


    suspend fun joinCompeNewMember(compeCode: String, compeMembers: List<CompeMember>): JoinCompeMemberData? {
        val joinedMembersResult =
            joinCompeMemberDataModel.joinAndFetchCompeMember(compeCode, compeMembers)
        // Overwritten on every call, so a null result also clears any detail stored earlier; read
        // it only after joinCompeNewMember has returned.
        updateCompeDetail = joinedMembersResult?.updateCompeDetail
        return joinedMembersResult?.let {
            JoinCompeMemberData(
                it.joinedMembers,
                it.existJoinedMembers
            )
        }
    }

    var updateCompeDetail: CompeDetailInfo? = null
    data class JoinCompeMemberData(
        val joinedMembers: List<CompeMember>,
        val existJoinedMembers: List<CompeMember>
    )
}
