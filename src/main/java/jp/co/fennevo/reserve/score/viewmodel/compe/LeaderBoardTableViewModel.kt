/*
 * Runs score data recovery for a record identified by localId off the main thread and reports the
 * outcome through LiveData. validateAndUpdateScoreData first calls the course data recovery model,
 * then runs tee yard recovery only on success, and finally posts the status paired with the
 * caller's Intent. The companion factory builds instances from the application singleton.
 */
package jp.co.fennevo.reserve.score.viewmodel.compe

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.recovery.ScoreTeeYardRecovery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaderBoardTableViewModel (
    context: Application,
    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
    private val recoveryTeeYardModel: ScoreTeeYardRecovery = ScoreTeeYardRecovery()
) : AndroidViewModel(context) {

    /**
     * Carries the recovery status together with the Intent handed in by the caller, unchanged, so
     * the observer can act on both.
     */
    data class ValidateUpdateScoreDataResult(
        val status: ScoreCourseDataRecovery.RecoveryWS403Status,
        val nextIntent: Intent
    )


    /**
     * Exposed read-only to observers but backed by a MutableLiveData, written with postValue
     * because the writer runs on a background thread.
     */
    val recoveryWS403Result : LiveData<ValidateUpdateScoreDataResult> = MutableLiveData()

    companion object {
        fun provideFactory(
        ): ViewModelProvider.AndroidViewModelFactory {
            return object : ViewModelProvider.AndroidViewModelFactory() {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                    extras: CreationExtras
                ): T {
                    // The factory ignores modelClass and extras and always returns this view
                    // model, leaving the tee yard model at its default.
                    val application: Application = ScoreApplication.getInstance()
                    val courseDataRecovery = ScoreCourseDataRecovery()
                    @Suppress("UNCHECKED_CAST")
                    return LeaderBoardTableViewModel(application, courseDataRecovery) as T
                }
            }
        }
    }

    fun validateAndUpdateScoreData(localId: String, intent: Intent) {
        viewModelScope.launch(Dispatchers.IO) {
            val recoveryWS403Result = recoveryWS403Model.recovery(localId)
            val validateResult = ValidateUpdateScoreDataResult(recoveryWS403Result, intent)
            // Tee yard data is only recovered after the score recovery succeeded
            if (validateResult.status == ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success) {
                // Awaited before the post, so observers see the result only after tee yard
                // recovery has finished.
                recoveryTeeYard(localId)
            }
            (this@LeaderBoardTableViewModel.recoveryWS403Result as? MutableLiveData)?.postValue(
                validateResult
            )
        }
    }

    private suspend fun recoveryTeeYard(localId: String) {
        withContext(Dispatchers.IO) {
            recoveryTeeYardModel.recovery(localId)
        }
    }
}
