/*
 * Drives a competition handicap member screen by fetching a competition's detail and then its
 * members from a web service on the IO dispatcher, and by deleting the members the user selected.
 * Results reach the UI only through LiveData: compeMembers for the list and isSuccessCompeMenber
 * for a delete. Callers set compeCode, and compeOwner for deletes, before calling getCompeDetail
 * or deleteCompeMenber. A successful detail load stores compeDetailInfo and isHdcpLocked, and
 * createCompe relies on that stored detail. Every request treats API error code "6" the same way:
 * it resets the login tokens and posts false or an empty list.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.handicap

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeDetailHandler
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeMembersHandler
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.DeleteCompeMembersHandler
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCompeHandicapMemberViewModel : AndroidViewModel(ScoreApplication.getInstance()) {

    /**
     * Posted true only when the delete response status equals API_RESULT_SUCCESS. A null response,
     * error code "6" or any other status posts false.
     */
    val isSuccessCompeMenber = MutableLiveData<Boolean>()

    /**
     * Holds the coroutine from the latest getCompeDetail call, which covers both the detail and
     * the member requests. Nothing in this class cancels it.
     */
    var compeMembersJob: Job? = null
    /**
     * A null value means the request failed or returned an unexpected status. An empty list means
     * the session was reset after error "6". Any other value is the list from CompeMembersHandler.
     */
    val compeMembers: MutableLiveData<ArrayList<CompeMember>> = MutableLiveData()

    private var compeOwner: String? = null
    private var compeCode: String? = null
    private var compeDetailInfo : CompeDetailInfo? = null
    /**
     * Assigned only when the detail status is Success, so after CompeNotFound it keeps its earlier
     * value.
     */
    var isHdcpLocked = false

    private val compeModel: CompeModel = CompeModel()


    fun getCompeCode(): String? { return compeCode }
    fun setCompeCode(compeCode: String?) { this.compeCode = compeCode }
    fun getCompeOwner(): String? { return compeOwner }
    fun setCompeOwner(compeOwner: String?) { this.compeOwner = compeOwner }

    fun getCompeDetailInfo(): CompeDetailInfo? { return compeDetailInfo }
    fun setCompeDetailInfo(compeDetailInfo : CompeDetailInfo?) { this.compeDetailInfo = compeDetailInfo }

    /**
     * The !! throws if no detail has been stored yet, either by a successful getCompeDetail or by
     * setCompeDetailInfo. The call blocks on IO and returns its result to the suspended caller.
     */
    suspend fun createCompe(context: Context): CreateCompeDataModel.CreateCompeResult {
        return withContext(Dispatchers.IO) {
            compeModel.createCompe(context, getCompeDetailInfo()!!, CreateCompeDataModel.CreateCompeMode.Update)
        }
    }

    fun deleteCompeMenber(compeMembers: ArrayList<CompeMember>) {

        viewModelScope.launch(Dispatchers.IO) {

            // Builds the ids of the selected members. For example, selected ids 12 and 34 give
            // "12,34,"; the trailing comma becomes a space, and the trim below leaves "12,34". If
            // nothing is selected, an empty string is sent.
            val sb = StringBuilder()
            for (member in compeMembers.filter { it.isSelected }) {
                sb.append(member.id).append(",")
            }
            // drop the trailing separator
            if (sb.isNotEmpty() && sb[sb.length - 1] == ',') {
                sb.setCharAt(sb.length - 1, ' ')
            }

            val resultXml =
                CompeWebService.getInstance().deleteCompeMember(getCompeCode(), getCompeOwner(), sb.toString().trim { it <= ' ' }, 3)
            if (resultXml == null) {
                isSuccessCompeMenber.postValue(false)
            } else {
                val handler: DeleteCompeMembersHandler = CompeHandlerModel.getInstance().getDeleteCompeMembersHandler(resultXml)
                // error code "6": the login session is reset
                if ("6" == handler.getApiErrorCode()) {
                    LoginSession.getInstance().resetAccessToken(false)
                    GolfCourseDetailUtils.resetToken()
                    isSuccessCompeMenber.postValue(false)
                } else {
                    if (API_RESULT_SUCCESS == handler.getStatusCode()) {
                        isSuccessCompeMenber.postValue(true)
                    } else {
                        isSuccessCompeMenber.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Maps the detail status strings to cases. OtherStatus, with an empty string, is the fallback
     * used at the lookup below.
     */
    enum class CompeDetailResultCode(val statusCode: String) {
        Success("1"),
        InvalidParams("103"),
        CompeNotFound("115"),
        OtherStatus("")
    }

    fun getCompeDetail() {
        compeMembersJob = viewModelScope.launch(Dispatchers.IO) {

            // A guest id is used when there is no access token. The same id is then passed on to
            // the member request.
            var userId = LoginSession.getInstance().userId
            if (LoginSession.getInstance().accessToken == null) {
                userId = CompeGuestSession.getInstance().guestId
            }

            val resultXml = CompeWebService.getInstance().getCompeDetailXmlResult(userId, getCompeCode())
            if (resultXml == null) {
                compeMembers.postValue(null)
            } else {
                val handler: CompeDetailHandler = CompeHandlerModel.getInstance().getCompeDetailHandler(resultXml)
                // error code "6": the login session is reset
                if ("6" == handler.getApiErrorCode()) {
                    LoginSession.getInstance().resetAccessToken(false)
                    GolfCourseDetailUtils.resetToken()
                    compeMembers.postValue(ArrayList<CompeMember>())
                } else {

                    // Any status that matches no entry falls back to OtherStatus. InvalidParams
                    // ("103") has no branch of its own, so it also posts null through else.
                    when(CompeDetailResultCode.entries.firstOrNull { it.statusCode == handler.statusCode } ?: CompeDetailResultCode.OtherStatus) {
                        CompeDetailResultCode.Success -> {
                            compeDetailInfo = handler.getmCompeDetailInfo()
                            isHdcpLocked = compeDetailInfo?.handicap_lock == SelectCompeHandicapMemberActivity.HANDICAP_LOCK_ON
                            // Runs in the same coroutine, so compeMembers is posted only after the
                            // member request finishes.
                            getCompeMembers(userId)
                        }
                        CompeDetailResultCode.CompeNotFound -> {
                            // A missing competition still loads members, but compeDetailInfo and
                            // isHdcpLocked are left unchanged.
                            CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE)
                            getCompeMembers(userId)
                        }
                        else -> {
                            compeMembers.postValue(null)
                        }
                    }
                }
            }
        }
    }

    private suspend fun getCompeMembers(userId: String) {
        // Runs on IO and uses postValue because it is off the main thread. It returns nothing; its
        // result is posted to compeMembers.
        return withContext(Dispatchers.IO) {

            val resultXml = CompeWebService.getInstance().getCompeMembersXmlResult(getCompeCode(), userId)
            if (resultXml == null) {
                compeMembers.postValue(null)
            } else {
                val handler: CompeMembersHandler = CompeHandlerModel.getInstance().getCompeMembersHandler(resultXml)
                // error code "6": the login session is reset
                if ("6" == handler.getApiErrorCode()) {
                    LoginSession.getInstance().resetAccessToken(false)
                    GolfCourseDetailUtils.resetToken()
                    compeMembers.postValue(ArrayList<CompeMember>())
                } else {
                    if (API_RESULT_SUCCESS == handler.getStatusCode()) {
                        compeMembers.postValue(handler.getCompeMembers())
                    } else {
                        compeMembers.postValue(null)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Matches the Success status string used for detail responses.
         */
        private const val API_RESULT_SUCCESS = "1"
    }
}
