/*
 * Loads a competition's member list on a background coroutine and publishes it through the fellows
 * LiveData, and passes member deletion on to CompeModel. fetchCompetitionFellows picks the
 * requesting user id, fetches XML through CompeWebService, parses it with CompeHandlerModel, then
 * posts either the members or an empty list.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.create

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompeMembersViewModel :
    AndroidViewModel(ScoreApplication.getInstance()) {
    /**
     * Exposed read-only but created as MutableLiveData so the fetch can cast it back and post to
     * it; it stays empty until a fetch posts.
     */
    val fellows: LiveData<List<CompeMember>> =
        MutableLiveData()

    private val compeModel = CompeModel()

    fun fetchCompetitionFellows(
        competitionCode: String
    ) {
        // Runs on Dispatchers.Default, so the result must be delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            // guests without an access token are identified by their guest id
            val accessToken = LoginSession.getInstance().accessToken
            val loginUserId = LoginSession.getInstance().userId
            val userId: String? =
                if (accessToken == null) {
                    CompeGuestSession.getInstance().guestId
                } else {
                    loginUserId
                }

            // A null response posts nothing, leaving observers with the previous list.
            CompeWebService.getInstance().getCompeMembersXmlResult(
                competitionCode,
                userId
            )?.let {
                val result = CompeHandlerModel.getInstance().getCompeMembersHandler(it)

                val competitionFellows: List<CompeMember> =
                    if (result.apiErrorCode == "6") {
                        LoginSession.getInstance().resetAccessToken(false)
                        GolfCourseDetailUtils.resetToken()

                        emptyList()
                    } else if (result.statusCode != "1") {
                        emptyList()
                    } else {
                        result.compeMembers
                    }

                (this@CompeMembersViewModel.fellows
                        as? MutableLiveData<List<CompeMember>>)?.postValue(competitionFellows)
            }
        }
    }

    /**
     * Returns whatever CompeModel.deleteComeMember returns; fellows is not refreshed by this call.
     */
    suspend fun deleteCompeMember(
        competitionCode: String,
        userId: String,
        competitionFellows: List<CompeMember>
    ): String? {
        return compeModel.deleteComeMember(
            competitionCode, userId,
            competitionFellows
        )
    }
}
