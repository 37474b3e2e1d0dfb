/*
 * Builds and shows each home-screen dialog on the child FragmentManager the caller passes in. Most
 * methods also send a screen event to both Tracking and CSAnalytics. Dialogs whose answer matters
 * carry a HomeFragment id, or a recovery status code, so the hosting fragment can tell which
 * dialog replied. The class keeps no state, so its methods can be called in any order. The one
 * exception to fire-and-forget is showSyncingDialog, which returns the progress dialog so the
 * caller can keep driving it.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import androidx.fragment.app.FragmentManager

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VariousDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.home.BarProgressDialog
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class HomeFragmentDialogHelper {

    /**
     * Asks whether to resume an input in progress, with close and resume buttons; the answer
     * returns under HomeFragment.RESUME_INPUT_DIALOG.
     */
    fun showResumeInputDialog(childFragmentManager: FragmentManager) {
        val dialog = YesNoDialogFragment.newInstance(
            HomeFragment.RESUME_INPUT_DIALOG,
            R.string.home_resume_input_dialog_title,
            R.string.home_resume_input_dialog_body,
            R.string.common_close,
            R.string.home_resume_input_dialog_positive
        )
        // show commits the fragment transaction asynchronously, so the dialog may not be attached
        // yet when the events below are sent.
        dialog.show(childFragmentManager, "resume_input_dialog")
        // Both analytics calls go out on every show, not once per session.
        Tracking.AndroidDialogHomeEditing.send()
        CSAnalytics.Screen.AndroidDialogHomeEditing.send()
    }

    /**
     * A single OK button whose id, SYNC_COMPLETE_DIALOG, is what the host sees when the user
     * confirms.
     */
    fun showSyncCompleteDialog(childFragmentManager: FragmentManager) {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.home_sync_complete_title,
            R.string.home_sync_complete_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    HomeFragment.SYNC_COMPLETE_DIALOG
                )
            )
        )
        dialog.show(childFragmentManager, "sync_complete_dialog")
        Tracking.AndroidDialogHomesyncDoneProject.send()
        CSAnalytics.Screen.AndroidDialogHomesyncDoneProject.send()
    }

    /**
     * Shown when the user stopped the sync; the second button, common_to_group, is a separate
     * choice from simply cancelling.
     */
    fun showSyncUserAbortDialog(childFragmentManager: FragmentManager) {
        val dialog = YesNoDialogFragment.newInstance(
            HomeFragment.SYNC_USER_ABORT_DIALOG,
            R.string.home_sync_user_abort_title,
            R.string.home_sync_user_abort_body,
            R.string.common_cancel,
            R.string.common_to_group
        )
        dialog.show(childFragmentManager, "sync_user_abort_dialog")
        Tracking.AndroidDialogHomesyncCancelProject.send()
        CSAnalytics.Screen.AndroidDialogHomesyncCancelProject.send()
    }

    /**
     * success and error fill the title's two format arguments in that order, so the strings are
     * resolved here instead of passing resource ids. For example, success 3 and error 1 put 3
     * first and 1 second.
     */
    fun showSyncCompletePartialErrorDialog(
        childFragmentManager: FragmentManager,
        success: Int,
        error: Int
    ) {
        val app = ScoreApplication.getInstance()
        val dialog = YesNoDialogFragment.newInstance(
            HomeFragment.SYNC_COMPLETE_PARTIAL_ERROR_DIALOG,
            app.getString(R.string.home_sync_partial_error_title, success, error),
            app.getString(R.string.home_sync_partial_error_body),
            app.getString(R.string.common_cancel),
            app.getString(R.string.common_to_group)
        )
        dialog.show(childFragmentManager, "sync_complete_partial_error_dialog")
        Tracking.AndroidDialogHomesyncErrorProject.send()
        CSAnalytics.Screen.AndroidDialogHomesyncErrorProject.send()
    }

    /**
     * Uses the same button layout as the user-abort dialog, but reports a distinct id and a
     * connection-error event.
     */
    fun showAbortDialog(childFragmentManager: FragmentManager) {
        val dialog = YesNoDialogFragment.newInstance(
            HomeFragment.SYNC_ABORT_DIALOG,
            R.string.home_sync_abort_title,
            R.string.home_sync_abort_body,
            R.string.common_cancel,
            R.string.common_to_group
        )
        dialog.show(childFragmentManager, "sync_abort_dialog")
        Tracking.AndroidDialogHomesyncConnectionerrorProject.send()
        CSAnalytics.Screen.AndroidDialogHomesyncConnectionerrorProject.send()
    }

    /**
     * Returns the dialog already shown, so the caller holds the only reference it needs to update
     * or dismiss the progress bar.
     */
    fun showSyncingDialog(childFragmentManager: FragmentManager, max: Int): BarProgressDialog {
        val dialog = BarProgressDialog.newInstance(max)
        dialog.show(childFragmentManager, "syncing_dialog")
        Tracking.AndroidDialogHomesyncProgress.send()
        CSAnalytics.Screen.AndroidDialogHomesyncProgress.send()
        return dialog
    }

    /**
     * scoreCount is formatted into the title, so the prompt can state how many scores are waiting
     * to sync.
     */
    fun showSyncDialog(childFragmentManager: FragmentManager, scoreCount: Int) {
        val app = ScoreApplication.getInstance()
        val dialog = YesNoDialogFragment.newInstance(
            HomeFragment.SYNC_DIALOG,
            app.getString(R.string.home_sync_title, scoreCount),
            app.getString(R.string.home_sync_body),
            app.getString(R.string.common_later),
            app.getString(R.string.common_sync)
        )
        dialog.show(childFragmentManager, "sync_dialog")
        Tracking.AndroidDialogHomesync.send()
        CSAnalytics.Screen.AndroidDialogHomesync.send()
    }

    /**
     * showNow commits synchronously, so the dialog is attached before this returns; unlike the
     * sync dialogs, no event is sent.
     */
    fun showReviewDialog(childFragmentManager: FragmentManager) {
        VariousDialogFragment.newInstance(
            VariousDialogFragment.DialogType.GOOGLE_PLAY
        ).showNow(childFragmentManager, VariousDialogFragment.tag)
    }

    /**
     * The OK button reports SYNC_NETWORK_ERROR_DIALOG back to the host.
     */
    fun showErrorNetwork(childFragmentManager: FragmentManager) {
        val app = ScoreApplication.getInstance()
        val title = app.getString(R.string.common_network_off_dialog_title)
        val body = app.getString(R.string.common_network_off_dialog_body)
        val btnOk = arrayOf(
            VerticalButtonDialogItem.IdButton(
                R.string.common_ok,
                HomeFragment.SYNC_NETWORK_ERROR_DIALOG
            )
        )

        // The "ERROR_NETWORK" suffix keeps this tag apart from showErrorDialog's "ERROR_COMPE"
        // tag, even though both start from ErrorDialogFragment.tag.
        VerticalButtonDialogFragment.newInstance(title, body, btnOk)
            .showNow(childFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
    }

    fun showScoreFilterDialog(
        childFragmentManager: FragmentManager,
        roundFilterList: List<RoundFilterCondition>
    ) {
        // Here the event is sent before showing; the sync dialogs send theirs after.
        Tracking.TopGraphRoundFilter.send()
        RoundFilterDialogFragment
            .newInstance(roundFilterList)
            .show(childFragmentManager, RoundFilterDialogFragment.TAG)
    }

    fun showHelpDialog(childFragmentManager: FragmentManager) {
        Tracking.TopHelp.send()
        GraphHelpDialog().show(childFragmentManager, "HelpDialog")
    }

    fun showErrorDialog(childFragmentManager: FragmentManager) {
        val app = ScoreApplication.getInstance()
        val title = app.getString(R.string.common_error)
        val msg = app.getString(R.string.common_occurrence_error)

        // A title and message only, with no HomeFragment id, so the host gets no id back from this
        // error.
        ErrorDialogFragment.newInstance(title, msg).showNow(
            childFragmentManager,
            ErrorDialogFragment.tag + "ERROR_COMPE"
        )
    }

    /**
     * Passes DIALOG_NOT_LOGGED_IN so the host can tell the feature-description button from the
     * login button.
     */
    fun showNotLoggedInDialog(childFragmentManager: FragmentManager) {
        YesNoDialogFragment.newInstance(
            HomeFragment.DIALOG_NOT_LOGGED_IN,
            R.string.golf_group_use_login_dialog_msg,
            R.string.home_not_logged_in_dialog_body,
            R.string.common_feature_description,
            R.string.common_use_login
        ).showNow(childFragmentManager, "NotLoggedInDialog")
    }

    fun showFailedGetGolfCourseDataDialog(
        childFragmentManager: FragmentManager,
        status: ScoreCourseDataRecovery.RecoveryWS403Status
    ) {
        // The button id is status.code and the tag is status.name, so each recovery status gets
        // its own fragment tag and reply id. The network-off variant below differs only in its
        // text.
        VerticalButtonDialogFragment.newInstance(
            R.string.recovery_3307_dialog_failure_title,
            R.string.recovery_3307_dialog_failure_message,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    status.code
                )
            )
        ).show(childFragmentManager, status.name)
    }

    fun showNetworkOffGetGolfCourseDataDialog(
        childFragmentManager: FragmentManager,
        status: ScoreCourseDataRecovery.RecoveryWS403Status
    ) {
        VerticalButtonDialogFragment.newInstance(
            R.string.recovery_3307_dialog_network_off_title,
            R.string.recovery_3307_dialog_network_off_message,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    status.code
                )
            )
        ).show(childFragmentManager, status.name)
    }
}
