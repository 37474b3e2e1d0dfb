package jp.co.fennevo.reserve.score.viewmodel.compe.selectmember

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the members of one competition on the IO dispatcher and publishes them through members.
 * compeCode must be set before getCompeMembers is called. A token error yields an empty list,
 * while a missing response or another status yields null.
 */
class SelectCompeMemberViewModel : AndroidViewModel(ScoreApplication.getInstance()) {

    val members: LiveData<List<CompeMember>> = MutableLiveData()
    /**
     * If this is not assigned, reading it inside the coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compeCode: String

    /**
     * The Job is returned so callers can wait for or cancel the load.
     */
    fun getCompeMembers(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The guest id is chosen when no access token is stored.
            val userId =
                if (LoginSession.getInstance().accessToken == null) CompeGuestSession.getInstance().guestId
                else LoginSession.getInstance().userId
            // Stays null unless the handler reports error "6" (giving an empty list) or status
            // "1", so observers can tell failure from an empty result.
            var compeMembers: List<CompeMember>? = null
            val xml = CompeWebService.getInstance().getCompeMembersXmlResult(compeCode, userId)
            xml?.run {
                val compeMembersHandler = CompeHandlerModel.getInstance().getCompeMembersHandler(this)
                compeMembersHandler?.run {
                    when {
                        "6" == apiErrorCode -> {
                            LoginSession.getInstance().resetAccessToken(false)
                            GolfCourseDetailUtils.resetToken()
                            compeMembers = emptyList()
                        }
                        "1" == statusCode -> {
                            compeMembers = this.compeMembers
                        }
                    }
                }
            }
            (members as MutableLiveData<List<CompeMember>?>).postValue(compeMembers)
        }
    }
}
