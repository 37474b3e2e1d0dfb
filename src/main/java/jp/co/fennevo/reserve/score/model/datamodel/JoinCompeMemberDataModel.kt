/*
 * Joins members to a competition one at a time and sorts them by the status each join call
 * returns. joinAndFetchCompeMember loops over the members and calls joinCompeMember for each one.
 * That helper gets a valid access token, calls the repository, and matches the response codes
 * against JoinCompeStatus. It resets the shared token on token statuses and maps any returned
 * competition payload into a CompeDetailInfo. A 4xx HTTP failure resets the token and retries the
 * same member once.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole
import jp.co.fennevo.reserve.score.infrastructure.repository.JoinCompeSingleRepositoryImpl
import jp.co.fennevo.reserve.score.model.ApiTokenModel
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.api.JoinCompeSingleRepository
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import retrofit2.HttpException

/**
 * Join compe member datamodel
 */
class JoinCompeMemberDataModel constructor(
    private val repository: JoinCompeSingleRepository = JoinCompeSingleRepositoryImpl(),
    private val apiTokenModel: ApiTokenModel = ApiTokenModel(),
) {

    /**
     * 参加しようとするメンバーが参加済みでなければ、CompeDetailAndMemberData.joinedMembers に格納されます。
     * すでに参加済みであれば、CompeDetailAndMemberData.existJoinedMembers に格納されます。
     *
     * @return CompeDetailAndMemberData or null if the token is invalid.
     */
    suspend fun joinAndFetchCompeMember(compeCode: String, compeMembers: List<CompeMember>): CompeDetailAndMemberData? {
        // Starts as an empty CompeDetailInfo and is only ever replaced by non-null values, so the
        // returned updateCompeDetail is never null.
        var updateCompeDetail: CompeDetailInfo? = CompeDetailInfo()
        val joinedMembers = mutableListOf<CompeMember>()
        val existJoinedMembers = mutableListOf<CompeMember>()
        compeMembers.forEach {
            val joinResult = joinCompeMember(compeCode, it)
            // The last member whose response carries competition data wins; for example, if only
            // the second of three members gets data back, that detail is returned.
            joinResult.compeDetail?.let { compeDetailInfo -> updateCompeDetail = compeDetailInfo }
            when (joinResult.joinCompeStatus) {
                JoinCompeStatus.InvalidToken, JoinCompeStatus.RefreshToken -> {
                    // Returning here drops the whole batch, so members joined earlier in the loop
                    // are not reported to the caller.
                    return null
                }
                JoinCompeStatus.ErrorExistJoinMember -> {
                    existJoinedMembers += it
                }
                else -> Unit
            }
            // Other statuses, such as 116 or null when no code matched, put the member in neither
            // list.
            if (joinResult.joinCompeStatus == JoinCompeStatus.Success) {
                joinedMembers += it
            }
        }
        return CompeDetailAndMemberData(joinedMembers, existJoinedMembers, updateCompeDetail)
    }

    private suspend fun joinCompeMember(compeCode: String, compeMember: CompeMember, isRetryCall: Boolean = false): JoinCompeResult {
        return runCatching {
            val token = apiTokenModel.getValidAccessToken()
            val result = repository.joinCompeSingleMember(
                token,
                compeCode,
                null,
                compeMember.name
            )

            // status、error_status、errorCode のいずれかに一致するステータスを探す
            val joinCompeStatus = JoinCompeStatus.values().find {
                // The first constant in declaration order that matches any of the three fields is
                // chosen; for example, status "1" with errorCode "119" yields Success, because
                // Success is declared first.
                it.stateCode == result.api.status || it.stateCode == result.api.errorStatus || it.stateCode == result.errorCode
            }
            // only reset token
            if (joinCompeStatus == JoinCompeStatus.InvalidToken || joinCompeStatus == JoinCompeStatus.RefreshToken) {
                // The status is still returned afterwards, so the caller stops and returns null.
                GolfCourseDetailUtils.resetToken()
            }

            val compeDetail = result.api.compe?.run {
                val mapCompeDetail = CompeDetailInfo().apply {
                    compe_code = this@run.compeCode
                    compe_owner = compeOwner
                    compe_name = compeName
                    play_date = DateTimeUtils.epochMsYYYYMMDD2(playDate)
                    gc_id = gcId
                    idx = this@run.idx
                    gc_name = gcName
                    weather = this@run.weather.toInt()
                    wind = this@run.wind.toInt()
                    memberTotal = compeMembersCount
                    peoria_rule = peoriaRule
                    net_ranking = netRanking
                    double_cut = doubleParCut
                    handicap_max36 = handicapLimit36
                    // Each course in courseList becomes one CourseHiddenHole, and its hidden holes
                    // start as an empty string.
                    mCourseHiddenHoles = this@run.courseList.map {
                        CourseHiddenHole().apply {
                            course_id_no = it.courseIdNo
                            course_name = it.courseName
                            inout_type = it.inoutType
                            hidden_holes = ""
                        }
                    }
                }
                mapCompeDetail
            }

            JoinCompeResult(
                joinCompeStatus = joinCompeStatus, compeDetail = compeDetail,
            )
        }.getOrElse {
            // Only codes 400 to 499 are retried. The retry passes isRetryCall = true, so a second
            // 4xx is rethrown, and 5xx or non-HTTP errors propagate straight to the caller of
            // joinAndFetchCompeMember.
            if (it is HttpException && it.code() >= 400 && it.code() < 500) {
                GolfCourseDetailUtils.resetToken()
                if (isRetryCall) throw it
                else return joinCompeMember(compeCode,compeMember,isRetryCall = true)
            } else {
                throw it
            }
        }
    }

    /**
     * Result of a batch join: newly joined members, members already in the competition, and the
     * latest competition detail.
     */
    data class CompeDetailAndMemberData(
        val joinedMembers: List<CompeMember>,
        val existJoinedMembers: List<CompeMember>,
        val updateCompeDetail: CompeDetailInfo?,
    )

    private data class JoinCompeResult(
        val joinCompeStatus: JoinCompeStatus?,
        val compeDetail: CompeDetailInfo?
    )

    /**
     * Each stateCode is compared as a string against the response's status, errorStatus and
     * errorCode.
     */
    enum class JoinCompeStatus(val stateCode: String) {
        Success("1"),
        RefreshToken("5"),
        InvalidToken("6"),

        ParamsError("103"),

        ErrorCountZero("115"),
        ErrorLimitOverMember("116"),
        ErrorCompeNotExist("117"),
        ErrorExistJoinMember("119"),
    }
}
