/*
 * Sends a competition create or update request through the repository and turns the response into
 * a CreateCompeResult. createCompe gets a valid access token and the user id and name, then maps
 * the detail object's fields and its course hidden-hole list into the request. The response's
 * error code is checked before the API status, so an error code of 6 overrides any status. An
 * HttpException resets the token and retries once, and a second failure is rethrown to the caller.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import android.content.Context
import androidx.annotation.StringRes
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.infrastructure.repository.CreateCompeRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.request.CreateCompeRequestBody
import jp.co.fennevo.reserve.score.infrastructure.response.CreateCompeResponse
import jp.co.fennevo.reserve.score.model.ApiTokenModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.api.CreateCompeRepository
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import retrofit2.HttpException

/**
 * Both dependencies default to new instances when the caller passes none.
 */
class CreateCompeDataModel(
    private val repository: CreateCompeRepository = CreateCompeRepositoryImpl(),
    private val apiTokenModel: ApiTokenModel = ApiTokenModel()
) {
    /**
     * value is the number sent to the repository as the edit mode: 1 for Create and 2 for Update.
     */
    enum class CreateCompeMode(val value: Int) {
        Create(1),
        Update(2)
    }

    /**
     * Every error variant carries a string resource id through AbstractError, so a caller can show
     * a message for any error case the same way; Success carries the response's current id, which
     * may be null.
     */
    sealed class CreateCompeResult {
        data class InvalidToken(@StringRes override val errorMessageStringId: Int) : AbstractError(errorMessageStringId)
        data class WasDelete(@StringRes override val errorMessageStringId: Int) : AbstractError(errorMessageStringId)
        data class Error(@StringRes override val errorMessageStringId: Int) : AbstractError(errorMessageStringId)
        data class Success(val currentId: String?) : CreateCompeResult()

        sealed class AbstractError(@StringRes open val errorMessageStringId: Int) : CreateCompeResult()
    }

    /**
     * The default userIdAndUserName is evaluated on each call, so the retry reads the sessions
     * again instead of reusing the first call's pair.
     */
    suspend fun createCompe(
        context: Context,
        compeDetailInfo: CompeDetailInfo,
        editMode: CreateCompeMode,
        isRetryCall: Boolean = false,
        userIdAndUserName: Pair<String, String> = userIdAndUserName()
    ): CreateCompeResult {
        return try {
            // Courses with a course_id_no of zero or below are dropped before the list is sent,
            // and a null compe_code is sent as an empty string.
            val createCompeResponse: CreateCompeResponse = repository.createCompe(
                apiTokenModel.getValidAccessToken(),
                editMode.value,
                compeDetailInfo.compe_code ?: "",
                userIdAndUserName.first,
                compeDetailInfo.compe_name,
                DateTimeUtils.formatYYYYMMDD3(compeDetailInfo.play_date),
                compeDetailInfo.gc_id,
                compeDetailInfo.idx,
                compeDetailInfo.gc_name,
                compeDetailInfo.weather,
                compeDetailInfo.wind,
                compeDetailInfo.peoria_rule,
                compeDetailInfo.net_ranking,
                compeDetailInfo.double_cut,
                compeDetailInfo.handicap_max36,
                compeDetailInfo.handicap_lock,
                userIdAndUserName.second,
                compeDetailInfo.mCourseHiddenHoles
                    .filter { it.course_id_no > 0 }
                    .map { item ->
                        CreateCompeRequestBody.Api.Course(
                            item.hidden_holes,
                            item.course_id_no,
                            item.inout_type,
                            item.course_name
                        )
                    }
                    .toList()
            )
            when (createCompeResponse.errorCode) {
                "6".toInt() -> {
                    CreateCompeResult.InvalidToken(R.string.common_occurrence_error)
                }

                else -> when (createCompeResponse.api.status) {
                    "1" -> {
                        // Writes the returned competition code back into the caller's detail
                        // object, so that object carries it after the call.
                        compeDetailInfo.compe_code = createCompeResponse.api.result?.compeCode
                        CreateCompeResult.Success(createCompeResponse.api.result?.currentId)
                    }

                    "115" -> {
                        CreateCompeResult.WasDelete(R.string.compe_join_was_delete_text)
                    }

                    "118" -> {
                        CreateCompeResult.Error(R.string.compe_create_duplicate)
                    }

                    else -> {
                        CreateCompeResult.Error(R.string.common_occurrence_error)
                    }
                }
            }
        } catch (e: HttpException) {
            // Reset token to try again
            GolfCourseDetailUtils.resetToken()
            // The retry passes true here, so a second HttpException is rethrown instead of
            // starting another retry.
            if (isRetryCall) {
                throw e
            }
            createCompe(context, compeDetailInfo, editMode, isRetryCall = true)
        }
    }

    private fun userIdAndUserName(): Pair<String, String> {
        // A null login access token is treated as guest use, so the guest id and name are sent
        // instead.
        return if (LoginSession.getInstance().accessToken == null) {
            CompeGuestSession.getInstance().guestId to CompeGuestSession.getInstance().guestName
        } else {
            LoginSession.getInstance().userId to LoginSession.getInstance().userName
        }
    }
}
