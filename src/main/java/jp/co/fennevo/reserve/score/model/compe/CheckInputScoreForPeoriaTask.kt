/*
 * Decides on a background thread whether any player in a competition's leaderboard already has
 * front or back scores entered, and passes that Boolean to the callback on the main thread.
 * getLeaderBoard uses the logged-in user id, or the guest id when there is no access token, then
 * fetches and parses the leaderboard XML. It returns the leaderboard only when the status code is
 * "1" and a follow-up competition members request does not report error "6". A missing id, a
 * failed request or any other status gives null, which doInBackground turns into false.
 */
package jp.co.fennevo.reserve.score.model.compe

import android.os.AsyncTask
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

class CheckInputScoreForPeoriaTask(
    private val competitionDetailInfo: CompeDetailInfo?,
    private val onPostProcess: (Boolean) -> Unit
) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg voids: Void?): Boolean {
        // A null leaderboard, from any failure path in getLeaderBoard, reports false.
        val leaderBoard = getLeaderBoard() ?: return false
        // Returns true at the first member with any back or front score; false only if every
        // member has both lists null or empty, including when there are no members.
        leaderBoard.leaderBoardMembers.forEach { lbm ->
            if (!lbm.backScores.isNullOrEmpty()) {
                return true
            }
            if (!lbm.frontScores.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    override fun onPostExecute(isPeriaLock: Boolean) {
        super.onPostExecute(isPeriaLock)
        onPostProcess(isPeriaLock)
    }

    private fun getLeaderBoard(): LeaderBoard? {
        val user = LoginSession.getInstance().accessToken
        var userId = LoginSession.getInstance().userId
        val compe_code = competitionDetailInfo?.compe_code
        // Without an access token the guest id replaces the user id, even if a user id is stored.
        if (user == null) {
            userId = CompeGuestSession.getInstance().guestId
        }
        if (userId == null) {
            return null
        }
        val leaderBoardXML =
            CompeWebService.getInstance().getLeaderBoardTableXmlResult(compe_code, userId, 1) ?: return null
        val leaderBoardHandler = CompeHandlerModel.getInstance().getLeaderBoardTableHandler(leaderBoardXML)
        // Invalid api token
        if ("6" == leaderBoardHandler.apiErrorCode) {
            // Both the login access token and the course detail token are cleared before the task
            // reports false.
            LoginSession.getInstance().resetAccessToken(false)
            GolfCourseDetailUtils.resetToken()
            return null
        }
        if ("1" == leaderBoardHandler.statusCode) {
            // The leader board is only used if the compe members request is accepted too
            val compeMembersXMLResult =
                CompeWebService.getInstance().getCompeMembersXmlResult(compe_code, userId) ?: return null
            val compeMembersHandler = CompeHandlerModel.getInstance().getCompeMembersHandler(compeMembersXMLResult)
            // Invalid api token
            if ("6" == compeMembersHandler.apiErrorCode) {
                return null
            }
            return leaderBoardHandler.leaderBoard
        } else if ("115" == leaderBoardHandler.statusCode) {
            // The !! requires competitionDetailInfo to be non-null on this branch; the play date
            // is recorded, but the result is still null.
            CompeUtils.setCheckUpcomingCompeOn(competitionDetailInfo!!.play_date)
        }
        return null
    }
}
