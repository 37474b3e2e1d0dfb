/*
 * A ViewModel that loads the logged-in user's reserved golf courses on the IO dispatcher and
 * reports the outcome as an integer code through reserveGolfCourseResult. On success it keeps the
 * list in mReservedGolfCourseList, and on a server error it keeps the message in mErrorText.
 * getGolfCourseDetail takes one reservation, looks up local course data and member names, and
 * posts the combined result to detail. Observers should read those fields only after the matching
 * LiveData emits.
 */
package jp.co.fennevo.reserve.score.viewmodel.input.courseselect

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.infrastructure.repository.GetReservedGolfCourseRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse
import jp.co.fennevo.reserve.score.model.coursemap.GCMappingModel
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.api.GetReservedGolfCourseRepository
import jp.co.fennevo.reserve.score.repository.GolfCourseModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

class Input1SearchReservedGolfCourseViewModel(
        application: Application,
        private val getReservedGolfCourseRepository: GetReservedGolfCourseRepository = GetReservedGolfCourseRepositoryImpl()
) : AndroidViewModel(application) {

    /**
     * Outcome codes posted to reserveGolfCourseResult by getReserveGolfCourse.
     */
    companion object {
        const val RESULT_ERROR = 0
        const val RESULT_NOT_FOUND = 1
        const val RESULT_SUCCESS = 2
        const val RESULT_INVALID_TOKEN = 3
    }

    var mUserId: String? = null
    var mAccessToken: String? = null

    /**
     * The result flag is true only when the local course lookup succeeded. member1 to member3 hold
     * the member names after the first list entry.
     */
    data class GolfCourseDetailResult(val reservedGolfCourse: GetReservedGolfCourseResponse.Api,
                                      var result: Boolean,
                                      var member1: String?,
                                      var member2: String?,
                                      var member3: String?)

    val detail: MutableLiveData<GolfCourseDetailResult> = MutableLiveData()
    val reserveGolfCourseResult: MutableLiveData<Int> = MutableLiveData()
    var mErrorText: String = ""

    private val loginUserModel = LoginUserModel()
    var mReservedGolfCourseList: List<GetReservedGolfCourseResponse.Api>? = null

    fun getReserveGolfCourse() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: GetReservedGolfCourseResponse?
            try {
                // When no valid token is available, no request is sent, and the null response
                // later becomes RESULT_ERROR.
                val accessToken = loginUserModel.getAndValidAccessToken()
                if (accessToken == null) {
                    response = null
                } else {
                    val userId = LoginSession.getInstance().getUserId()
                    response = getReservedGolfCourseRepository.getReservedGolfCourse(userId, accessToken)
                }
            } catch (e: HttpException) {
                // HTTP 401 is treated like an invalid token, and any other HTTP status is a plain
                // error. mErrorText is not changed on these exception paths.
                if (e.code() == 401) {
                    reserveGolfCourseResult.postValue(RESULT_INVALID_TOKEN)
                } else {
                    reserveGolfCourseResult.postValue(RESULT_ERROR)
                }
                return@launch
            } catch (e: Exception) {
                reserveGolfCourseResult.postValue(RESULT_ERROR)
                return@launch
            }

            if (response == null) {
                reserveGolfCourseResult.postValue(RESULT_ERROR)
                return@launch
            }

            // Error code "0" means the call succeeded. It still counts as not found when the list
            // is empty or when its first entry carries a non-null status. Later entries are not
            // checked.
            if (response.errorCode != null && "0" == response.errorCode) {
                if (response.api.isEmpty() || response.api.get(0).status != null) {
                    reserveGolfCourseResult.postValue(RESULT_NOT_FOUND)
                    return@launch
                }
                // The list is stored before the code is posted, so an observer reacting to
                // RESULT_SUCCESS can read it.
                mReservedGolfCourseList = response.api
                reserveGolfCourseResult.postValue(RESULT_SUCCESS)
                return@launch
            }

            // Error code "6" in the response body also means the token is invalid.
            if ("6" == response.errorCode) {
                reserveGolfCourseResult.postValue(RESULT_INVALID_TOKEN)
                return@launch
            }

            // Any other code is an error. The text is saved before posting so an observer can show
            // it, and a null text becomes "".
            mErrorText = response.errorText ?: ""
            reserveGolfCourseResult.postValue(RESULT_ERROR)
        }
    }

    var fromCourseMap: Boolean = false

    /**
     * Returns false whenever fromCourseMap is unset. Otherwise it returns true when GCMappingModel
     * reports the course as unavailable.
     */
    fun isUnSupportedCourseMap(reserve: GetReservedGolfCourseResponse.Api): Boolean {
        return fromCourseMap && !GCMappingModel(reserve.gcId).isAvailableGc
    }

    var mIsFromCompe: Boolean = false

    fun getGolfCourseDetail(mReservedGolfCourse: GetReservedGolfCourseResponse.Api) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = GolfCourseDetailResult(mReservedGolfCourse, false, null, null, null)

            parseMemberName(data)

            // On success, the passed reservation object is changed in place. If it came from
            // mReservedGolfCourseList, the entry in that list changes too.
            val gcGeneral = GolfCourseModel.getGCGeneralById(getApplication<Application>(), mReservedGolfCourse.gcId, 0)
            if (gcGeneral != null) {
                mReservedGolfCourse.idx = gcGeneral.idx
                mReservedGolfCourse.golfCourse = gcGeneral.gc_name
                data.result = true
            } else {
                data.result = false
            }
            detail.postValue(data)
        }
    }

    // Copies the second to fourth member names into the result.
    internal fun parseMemberName(data: GolfCourseDetailResult) {
        val memberName = data.reservedGolfCourse.memberList.map { it.name }
        // For names [A, B, C, D, E], member1 is B, member2 is C and member3 is D, and E is
        // dropped. With zero or one name, all three stay null.
        if (memberName.size >= 2) {
            when (memberName.size) {
                2 -> {
                    data.member1 = memberName[1]
                }
                3 -> {
                    data.member1 = memberName[1]
                    data.member2 = memberName[2]
                }
                else -> {
                    data.member1 = memberName[1]
                    data.member2 = memberName[2]
                    data.member3 = memberName[3]
                }
            }
        }
    }
}
