package jp.co.fennevo.reserve.score.model

import jp.co.fennevo.reserve.score.infrastructure.repository.ScoreListRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.GetScoreListResponse
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.repository.ApiStatus
import jp.co.fennevo.reserve.score.repository.api.ScoreListRepository
import jp.co.fennevo.reserve.score.utils.DateTimeUtils

/**
 * スコアデータ取得
 */
class GetScoreListModel (
    private val repository: ScoreListRepository =
        ScoreListRepositoryImpl(),
    private val loginUserModel: LoginUserModel = LoginUserModel()
){
    /**
     * スコアデータ取得
     * Apiに対し、ゲストユーザID、またはログインユーザIDでリクエストして、スコア一覧を取得します。
     * @return スコア一覧（アクセストークンが取得できない場合はnull）
     * リクエストに失敗した場合はRuntimeExceptionをthrowします
     */
    suspend fun getScoreList(userId: String): List<ScoreRound>? {

        // When no access token comes back from loginUserModel, the method returns null before any
        // request is sent, so callers must tell null (no token) apart from an empty list (request
        // succeeded with no rounds).
        val idToken =
            loginUserModel.getAndValidAccessToken() ?: return null

        // The token from the previous step and the caller's userId go to the repository together
        // in a single fetch.
        val result =  repository.fetch(idToken, userId)

        // Any status other than ApiStatus.Success.value counts as a failure; the comparison uses
        // the raw value, not the enum.
        if (result.api.status != ApiStatus.Success.value) {
            // result.errorMsg becomes the exception message, so a failed request yields no partial
            // list.
            throw RuntimeException(result.errorMsg)
        }

        // A missing scoreBank or roundList becomes an empty list rather than null, so the
        // concatenation at the end always has two lists.
        val res1 = result.api.scoreBank?.roundList
            ?.map {
                // Each timestamp field passes through DateTimeUtils.epochMsYYYYMMDDHHMMSS; the
                // other fields are copied unchanged.
                NormalScoreRound(
                    scoreId = it.scoreId,
                    userId = it.userId,
                    scoreDbIdx = it.scoreDbIdx,
                    roundDate = DateTimeUtils.epochMsYYYYMMDDHHMMSS(it.roundDate),
                    gcId = it.gcId,
                    modifyDateTime =  DateTimeUtils.epochMsYYYYMMDDHHMMSS(it.modifyDateTime),
                    createDateTime =  DateTimeUtils.epochMsYYYYMMDDHHMMSS(it.createDateTime),
                )
            }
            ?: emptyList()

        // scoreBankFree gets the same null handling as scoreBank above.
        val res2 = result.api.scoreBankFree?.roundList
            ?.map {
                // Free rounds carry scoreNo instead of scoreId, scoreDbIdx and gcId.
                FreeScoreRound(
                    userId = it.userId,
                    roundDate = DateTimeUtils.epochMsYYYYMMDDHHMMSS(it.roundDate),
                    scoreNo = it.scoreNo,
                    modifyDateTime =  DateTimeUtils.epochMsYYYYMMDDHHMMSS(it.modifyDateTime),
                    createDateTime =  DateTimeUtils.epochMsYYYYMMDDHHMMSS(it.createDateTime),
                )
            }
            ?: emptyList()

        // Normal rounds come first in response order, then free rounds, with no sorting or
        // deduplication; for example, 2 normal and 3 free rounds give 5 items, with the normal
        // ones at indices 0 and 1.
        return res1 + res2
    }

    /**
     * スコア１ラウンド
     */
    sealed class ScoreRound(
        open val userId: String,
        open val roundDate: Long,
        open val modifyDateTime: Long,
        open val createDateTime: Long,
    )

    /**
     * スコア１ラウンド（scoreBank）
     */
    data class NormalScoreRound(
        val scoreId: Long,
        override val userId: String,
        val scoreDbIdx: Int,
        override val roundDate: Long,
        val gcId: Int,
        override val modifyDateTime: Long,
        override val createDateTime: Long
    ):ScoreRound(userId, roundDate, modifyDateTime, createDateTime)

    /**
     * スコア１ラウンド（scoreBankFree）
     */
    data class FreeScoreRound(
        override val userId: String,
        override val roundDate: Long,
        val scoreNo: Int,
        override val modifyDateTime: Long,
        override val createDateTime: Long,
    ):ScoreRound(userId, roundDate, modifyDateTime, createDateTime)
}
