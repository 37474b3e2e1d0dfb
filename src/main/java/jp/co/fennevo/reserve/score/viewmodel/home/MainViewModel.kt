/*
 * Gives the main screen access token lookup, a competition-invite flag, competition status checks
 * and score data recovery, delegating to the login, competition and recovery models and to the
 * preference store. Every collaborator has a default built in the constructor.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import androidx.lifecycle.AndroidViewModel
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel(private val loginUserModel: LoginUserModel = LoginUserModel(),
                    private val compeModel: CompeModel = CompeModel(),
                    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
                    private val prefs : AppSharedPreferences = AppSharedPreferences()
) : AndroidViewModel(ScoreApplication.getInstance()) {


    /**
     * Read on every access from the login model; it may be null.
     */
    val accessToken : String?
                get() = loginUserModel.availableAccessToken


    /**
     * Backed by preferences, so the value outlives this view model.
     */
    var isInvitationCompe: Boolean
        get() = prefs.START_FROM_COMPE
        set(value) {
            prefs.START_FROM_COMPE = value
        }


    fun clearCompePeoriaRule(){
        prefs.COMPE_PEORIA_RULE= false
    }

    /**
     * Sends a tracking event and clears the first-start flag before checking login; logged-out
     * users get CompeLogin without any fetch.
     */
    suspend fun haveCompePlaned(): CompeModel.CompeAlertStatus {
        Tracking.TopMenuCompe.send()
        val target = AppSharedPreferences()
        target.COMPE_FIRST_START = false
        return if (loginUserModel.isLogin()) {
            compeModel.fetchCompeInfo(DateTimeUtils.epochMsNow())
        } else {
            CompeModel.CompeAlertStatus.CompeLogin
        }
    }

    /**
     * Runs recovery on the IO dispatcher so the caller's thread is not blocked.
     */
    suspend fun validateAndUpdateScoreData(localId: String): ScoreCourseDataRecovery.RecoveryWS403Status {
        return withContext(Dispatchers.IO) {
            recoveryWS403Model.recovery(localId)
        }
    }


}
