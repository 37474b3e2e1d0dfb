/*
 * Holds the paging state and the initial header entry for the competition list, and fetches one
 * page of competitions per call. The init block seeds compeListDataList with a single header entry
 * chosen by the guest flag. Each compeDataLoad call advances pageIndex, clears stored competition
 * history, requests that page from CompeWebService, and records the totals from a successful
 * response. isLoadMore compares those totals with the page counter, and reset rewinds the counter
 * so the next load starts again at page 1.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe.list

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.api.CompeInfo
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompeListViewModel(isJoinAsGuest: Boolean) :
    AndroidViewModel(ScoreApplication.getInstance()) {

    companion object {
        /**
         * Number of competitions requested per page; sent with every list request.
         */
        const val COMPE_LIST_PAGE_SIZE = 20
    }

    /**
     * Starts at 0 and is incremented before each request, so the first call asks for page 1.
     */
    private var pageIndex = 0
    /**
     * Stays 0 until a response with status "1" arrives, so isLoadMore is false before the first
     * successful load.
     */
    private var totalPages = 0
    var totalCompe = 0

    /**
     * Passed unchanged as the first argument of getCompeListXmlResult.
     */
    var getListMode = 2
    var compeListDataList: List<CompeListData>

    /**
     * The list starts with exactly one entry, which is LogoutHeader for a guest and LoginHeader
     * otherwise.
     */
    init {
        val list = mutableListOf<CompeListData>()
        if (isJoinAsGuest) {
            list.add(CompeListDataLogoutHeader())
        } else {
            list.add(CompeListDataLoginHeader())
        }
        compeListDataList = list
    }

    private val loginUserModel = LoginUserModel()

    /**
     * For example, with totalPages 3, this is true after page 1 has loaded and false once
     * pageIndex reaches 3.
     */
    fun isLoadMore(): Boolean {
        return totalPages > pageIndex
    }

    /**
     * Leaves totalCompe and compeListDataList untouched; call it before reloading from the first
     * page.
     */
    fun reset() {
        pageIndex = 0
        totalPages = 0
    }

    /**
     * The trim removes leading and trailing characters up to and including space, which covers
     * control characters, before the value is standardized and validated.
     */
    fun validateCompeCodeAndUserName(value: String): Boolean {
        return ValidationUtils.validateText(
            ValidationUtils.standardizedMemberName(
                value.trim { it <= ' ' }
            )
        )
    }

    /**
     * Runs on the IO dispatcher and returns an empty list when there is no user id, no response,
     * error code "6", or any status other than "1".
     */
    suspend fun compeDataLoad(): List<CompeInfo> = withContext(Dispatchers.IO) {
        // The counter advances even if the request then fails, so a failed page is skipped on the
        // next call unless reset is called first.
        pageIndex += 1
        CompeUtils.getInstance().deleteAllCompeHistory(getApplication<Application>())
        // A logged-in user is identified by the session user id, and anyone else by the guest id.
        val userId = if (loginUserModel.isLogin()) {
            LoginSession.getInstance().userId
        } else {
            CompeGuestSession.getInstance().guestId
        }
        userId?.let {
            val date = DateTimeUtils.epochMsNow()
            val strDate = DateTimeUtils.formatYYYYMMDD3(date)
            val response =
                CompeWebService.getInstance().getCompeListXmlResult(
                    getListMode,
                    strDate,
                    userId,
                    pageIndex,
                    COMPE_LIST_PAGE_SIZE
                )
            response?.let {
                val handler =
                    CompeHandlerModel.getInstance().getCompeListHandler(response)
                // With error code "6", both stored tokens are reset, the totals are left
                // unchanged, and the call returns an empty list.
                if ("6" == handler.apiErrorCode) {
                    LoginSession.getInstance().resetAccessToken(false)
                    GolfCourseDetailUtils.resetToken()
                } else if ("1" == handler.statusCode) {
                    totalCompe = handler.totalCompe
                    totalPages = handler.totalPages
                    return@withContext handler.compeInfoList
                }
            }
        }
        return@withContext emptyList()
    }

}
