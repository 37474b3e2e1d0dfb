/*
 * Sends a competition score to the server on the IO dispatcher and reports whether it was
 * accepted. The body comes from LeaderBoardMakeBody, is wrapped in an XML envelope asking for a
 * JSON reply, and is posted with an access token from ApiTokenModel. A 4xx reply resets the token
 * and repeats the post once.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity
import jp.co.fennevo.reserve.score.infrastructure.repository.CompeRepositoryImpl
import jp.co.fennevo.reserve.score.model.ApiTokenModel
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.api.CompeRepository
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.LeaderBoardMakeBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PostCompeScoreDataModel {

    private val compeRepository: CompeRepository = CompeRepositoryImpl()

    private val apiTokenModel: ApiTokenModel = ApiTokenModel()

    suspend fun postScoreCompe(
        compeCode: String,
        scoreInputEntities: List<List<ScoreInputEntity>>,
        userId: String,
        isRetryCall: Boolean = false,
    ): Boolean =
        withContext(Dispatchers.IO) {
            // Built outside the try, so an exception from makeBody reaches the caller instead of
            // becoming false.
            val apiScore = LeaderBoardMakeBody.getInstance().makeBody(compeCode, scoreInputEntities, userId)
            return@withContext try {
                val response =
                    compeRepository.postCompeScore(
                        accessToken = apiTokenModel.getValidAccessToken(),
                        body = "<data><response_type>json</response_type><api>$apiScore</api></data>",
                    )
                // Only the status string "1" counts as success; any other status returns false.
                response.api.status == "1"
            } catch (e: Exception) {
                when (e) {
                    is HttpException -> {
                        // Codes outside 400..499, such as 500, return false without a retry.
                        when (e.code()) {
                            // A client error resets the token and retries once
                            in 400..499 -> {
                                GolfCourseDetailUtils.resetToken()
                                return@withContext if (!isRetryCall) {
                                    // The retry passes true, so a second 4xx (say 401 then 401)
                                    // returns false instead of recursing again.
                                    postScoreCompe(compeCode, scoreInputEntities, userId, true)
                                } else {
                                    false
                                }
                            }
                            else -> false
                        }
                    }
                    else -> false
                }
            }
        }
}
