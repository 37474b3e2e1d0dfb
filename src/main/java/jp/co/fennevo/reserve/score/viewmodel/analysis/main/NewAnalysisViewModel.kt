/*
 * Backs the score analysis screens: it fetches the user's handicap on an IO coroutine and saves it
 * in the local database, loads the rounds to analyse (keeping only nine-hole courses), and
 * computes averages from them. It also sends a tracking event for each analysis tab. The view
 * reads MutableLiveData flags from it, and getHdcp reports its outcome through getHdcpResult,
 * leaving any server message in errorText. The view must set gcID, roundNum, localId, isOneRound
 * and roundDate before calling getScoreBankAnalysisList or getAverageList, because both read them.
 */
package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.Hdcp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.infrastructure.repository.GetHdcpRepositoryImpl
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.FairwayFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.HdcpFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.ParFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.PuttFragment
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.ScoreFragment
import jp.co.fennevo.reserve.score.repository.api.GetHdcpRepository
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.ScoreAnalysisUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class NewAnalysisViewModel(private val getHdcpRepository: GetHdcpRepository = GetHdcpRepositoryImpl()): AndroidViewModel(ScoreApplication.getInstance()) {

    // UI表示・切り替え
    val showLoadingDialog = MutableLiveData<Boolean>()
    val nextPage = MutableLiveData<Boolean>()
    val previousPage = MutableLiveData<Boolean>()
    val progressDialogAbort = MutableLiveData<Boolean>()
    val upGradeScoreAnalysisFinish = MutableLiveData<Boolean>()
    val getHdcpResult = MutableLiveData<Boolean>()

    var localId: String? = null
    var roundDate: Long = 0

    var gcID: Int = 0
    var needTracking = false
    var gcName: String? = null
    var timeChange: String? = null
    var visibleProcess = false
    /**
     * -1 is the default; -2 together with isOneRound and a non-empty localId switches
     * getScoreBankAnalysisList to single-round mode.
     */
    var roundNum: Int = -1
    var isOneRound = false
    var oneRoundTemp = false

    var currentPage: Tab = Tab.SCORE
    var onType: ParFragment.OnType = ParFragment.OnType.PAR_ON

    var listValues = ArrayList<String>()
    var errorText: String = ""

    // Adapter
    var isInitializedAdapter: Boolean = false
    private val loginUserModel = LoginUserModel()

    /**
     * onPreProcess runs on the caller's thread before the coroutine starts, so the view can show
     * loading first. The work runs on Dispatchers.IO, which is why results go out through
     * postValue.
     */
    fun getHdcp(onPreProcess: () -> Unit) {
        onPreProcess()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = LoginSession.getInstance().userId
                //アクセストークンの有効期限が切れていた場合新しく発行し直す。
                val response = loginUserModel.getAndValidAccessToken()?.let {
                    // If no access token comes back, response stays null and the when falls to its
                    // else branch, leaving errorText empty. A null userId makes !! throw, and the
                    // generic catch turns that into a posted false.
                    getHdcpRepository.getHdcp(userId!!, it)
                }
                when{
                    // Error code "0" means success. The user's existing Hdcp row is updated, or a
                    // new one is inserted with user_id set. show_hdcp stores the integer
                    // conversion of the handicap, while show_hdcp_detail keeps the handicap as
                    // returned.
                    response != null && response.errorCode == "0" -> {
                        val hdcp = DatabaseManager.getSelectionItem(getApplication(), Hdcp::class.java, "user_id=?", arrayOf(userId), null) as? Hdcp
                        if (hdcp == null) {
                            val hdcp = Hdcp()
                            hdcp.real_hdcp = response.api.result.realHandicap
                            hdcp.show_hdcp = response.api.result.handicap.toInt()
                            hdcp.show_hdcp_detail = response.api.result.handicap
                            hdcp.user_id = userId
                            DatabaseManager.insert(getApplication(), hdcp)
                        } else {
                            hdcp.real_hdcp = response.api.result.realHandicap
                            hdcp.show_hdcp = response.api.result.handicap.toInt()
                            hdcp.show_hdcp_detail = response.api.result.handicap
                            DatabaseManager.update(getApplication(), hdcp)
                        }
                        getHdcpResult.postValue(true)
                    }
                    // Error code "6" clears the stored access token, yet the result is still
                    // reported as true.
                    response?.errorCode == "6" -> {
                        LoginSession.getInstance().resetAccessToken(false)
                        getHdcpResult.postValue(true)
                    }
                    else -> {
                        errorText = response?.errorMsg ?: ""
                        getHdcpResult.postValue(false)
                    }
                }
            }catch (e:HttpException){
                // Only HTTP 401 clears the stored access token. Every HTTP error, 401 included,
                // posts false and leaves errorText unchanged.
                if(e.code() == 401){
                    LoginSession.getInstance().resetAccessToken(false)
                }
                getHdcpResult.postValue(false)
            }catch (e: Exception){
                getHdcpResult.postValue(false)
            }
        }
    }

    /**
     * 分析対象のラウンド一覧を取得し、9ホールコースのものだけを返す
     */
    fun getScoreBankAnalysisList(): List<ScoreBankAnalysis> {
        val scoreBankAnalysisList = when {
            // Example: if isOneRound is true but localId is null, this branch is skipped. The list
            // query then runs with roundNum -2.
            isOneRound && roundNum == -2 && !localId.isNullOrEmpty() -> {
                ScoreAnalysisUtils.getScoreAnalysisSingle(localId) as ArrayList<ScoreBankAnalysis>

            }
            else -> ScoreAnalysisUtils.getScoreAnalysisList(getApplication(), 0, gcID, roundNum) as ArrayList<ScoreBankAnalysis>
        }

        // Returns a new list holding only the rounds that pass isValidNineHoleCourse.
        return scoreBankAnalysisList.filter { isValidNineHoleCourse(it) }
    }

    fun getAverageList(): ArrayList<Float> {
        return ScoreAnalysisUtils.getScoreAnalysisListResult(
            getApplication(),
            LoginSession.getInstance().userId,
            getScoreBankAnalysisList(),
            gcID,
            roundDate,
            roundNum)
    }

    private fun isValidNineHoleCourse(scoreAnalysis: ScoreBankAnalysis): Boolean {
        // The FRONT detail is dereferenced without a null check. A missing BACK detail counts as
        // nine-hole, so a round with only front data passes whenever its front course is
        // nine-hole.
        val isGolfCourseInfoNineHole = AbstractScoreBankModel.getScoreBankDetail(scoreAnalysis.local_id, RoundType.FRONT, 0).isNineHoleCourse()
        val isMapInfoNineHole = AbstractScoreBankModel.getScoreBankDetail(scoreAnalysis.local_id, RoundType.BACK, 0)?.isNineHoleCourse() ?: true

        return isGolfCourseInfoNineHole && isMapInfoNineHole
    }

    /**
     * Matches the fragment's class simpleName; a null or unmatched name sends nothing. The Score
     * and Putt tabs each send two events, and the Par tab chooses its event from the current
     * onType.
     */
    fun sendAnalysisTabChangeTracking(fragmentName: String?) {
        when (fragmentName) {
            ScoreFragment::class.simpleName -> {
                Tracking.AnalysScore.send()
                Tracking.AnalysScoreOld.send()
            }
            PuttFragment::class.simpleName -> {
                Tracking.AnalysPutt.send()
                Tracking.AnalysPuttOld.send()
            }
            FairwayFragment::class.simpleName -> {
                Tracking.AnalysFWKeepScreen.send()
            }
            ParFragment::class.simpleName -> {
                when (onType) {
                    ParFragment.OnType.PAR_ON -> Tracking.AnalysParOnScreen.send()
                    ParFragment.OnType.BOGEY_ON -> Tracking.AnalysBogieOnScreen.send()
                }
            }
            HdcpFragment::class.simpleName -> {
                Tracking.AnalysHDCPScreen.send()
            }
        }
    }

    enum class Tab {
        SCORE, PUTT, FAIRWAY, ON_RATE, HDCP;
        companion object {
            /**
             * Looks the value up by ordinal. For example, 2 gives FAIRWAY, while an out-of-range
             * value such as 7 or -1 falls back to SCORE.
             */
            fun fromOrdinal(ordinal: Int): Tab = values().let { pages -> pages.find { it.ordinal == ordinal }} ?: SCORE
        }
    }

    companion object {
        const val TEN_ROUND_DURATION = 10
        /**
         * Equals the number of Tab values, which is five.
         */
        const val PAGE_COUNT = 5
        const val DEFAULT_COMPUTE = 4
    }

}
