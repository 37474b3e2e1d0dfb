/*
 * Bundles temporary score records into one immutable Serializable value: the main score record,
 * plus detail, member-detail and fairway records, each paired with its update status, optional
 * extra-round counterparts and a member list. As a data class, it gets equality, copy and
 * component functions from these properties.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.playinfo

import java.io.Serializable

import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySubTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayTemp
import jp.co.fennevo.reserve.score.model.datamodel.BaseScoreBankDetailMemberDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWayTempDataModel

/**
 * Java serialization writes every non-null property, so each list element and nested object must
 * itself be Serializable, or writing an instance throws NotSerializableException. Nothing here
 * ties the nullable extra fields to isAvailableExtraRound. Member details are nested lists, while
 * the extra member details form one flat list.
 */
data class ScoreRoundTempData(
    val scoreBankTemp: ScoreBankTemp,
    val scoreDetails: List<Pair<ScoreBankDetailTempDataModel.DetailUpdateStatus, ScoreBankDetailTemp>>,
    val scoreMemberDetails: List<List<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberTemp>>>,
    val scoreFairWays: List<Pair<ScoreFairWayTempDataModel.FairwayUpdateStatus, ScoreFairWayTemp>>,
    val extraScore: ScoreBankSubTemp?,
    val extraDetail: ScoreBankDetailSubTemp?,
    val extraMemberDetails: List<Pair<BaseScoreBankDetailMemberDataModel.MemberUpdateStatus, ScoreBankDetailMemberSubTemp>>?,
    val extraFairway: ScoreFairWaySubTemp?,
    val golfFriendMembers: List<RoundMember?>?,
    val isAvailableExtraRound: Boolean
) : Serializable
