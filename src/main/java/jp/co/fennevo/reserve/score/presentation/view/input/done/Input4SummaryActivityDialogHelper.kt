/*
 * Builds and shows the dialogs of the score summary screen. Each method makes one dialog fragment
 * through a factory newInstance call, passing string resource ids (or strings already resolved
 * from Resources), integer button or request ids, and a fixed tag, then hands it to the caller's
 * FragmentManager. The class keeps no reference to a dialog after showing it and reads no result
 * itself. Dialogs that share the same text are told apart only by those integer ids and tags. A
 * few methods also send a Tracking event, and some use showNow instead of show.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.done

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.SaienUtils
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VariousDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonFloatingCloseDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.utils.tracking.Tracking

/**
 * Has no fields and takes no constructor arguments, so one instance can serve any number of calls
 * in any order, and nothing carries over from one dialog to the next.
 */
class Input4SummaryActivityDialogHelper {

    fun showLoginConfirmDialog(supportFragmentManager: FragmentManager) {
        // The first argument 26 is what separates this confirm from showSyncConfirmDialog, which
        // uses 1000. The tag "SyncOnceConfirm" is the same in both, so a lookup by tag cannot tell
        // them apart, and the message text is shared as well.
        YesNoDialogFragment.newInstance(
            26,
            R.string.sync_login_confirm_dialog_title,
            R.string.yard_point_message_confirm,
            R.string.common_cancel,
            R.string.common_sync
        ).show(supportFragmentManager, "SyncOnceConfirm")
    }

    fun showServerNetworkErrorDialog(supportFragmentManager: FragmentManager) {
        // The button id 1006 here, 1007 in the duplicate error and 1008 in the invalid token error
        // are the only values that tell these three single OK dialogs apart once a button is
        // pressed.
        val errorFragment = VerticalButtonDialogFragment.newInstance(
            R.string.yard_point_title_network_error,
            R.string.yard_point_message_network_error,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    1006
                )
            )
        )
        errorFragment.show(supportFragmentManager, "DIALOG_SERVER_NETWORK_ERROR")
    }

    fun showDuplicateErrorDialog(supportFragmentManager: FragmentManager) {
        // Unlike its neighbours, this call passes 0 in the slot where the others pass a title
        // resource id.
        val errorFragment = VerticalButtonDialogFragment.newInstance(
            0,
            R.string.sync_duplicate_error,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    1007
                )
            )
        )
        errorFragment.show(supportFragmentManager, "DIALOG_DUPLICATE_ERROR")
    }

    fun showInvalidTokenErrorDialog(supportFragmentManager: FragmentManager) {
        val errorFragment = VerticalButtonDialogFragment.newInstance(
            R.string.login_error_title,
            R.string.login_error_message,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    1008
                )
            )
        )
        errorFragment.show(supportFragmentManager, "DIALOG_INVALID_TOKEN_ERROR")
    }

    fun showSaienFinishDialog(
        context: Context,
        totalMoney: Int
    ) {
        // With a totalMoney of zero or below, nothing is shown at all. A value of 1 or more
        // reaches the finish dialog.
        if (totalMoney > 0) {
            SaienUtils.getInstance().showSaienFinishDialog(
                context,
                totalMoney,
                object : SaienUtils.SaienDialogListener {
                    override fun callbackListener(type: Int) {
                        // Do nothing when call back
                    }

                    override fun onClose() {
                        // Do nothing when close pop up
                    }
                })
        }
    }

    fun showBackupErrorDialog(supportFragmentManager: FragmentManager) {
        // Button id 14 goes with the tag "DIALOG_PARTIAL_ERROR", not with a tag containing
        // "BACKUP".
        val dialogFragment = VerticalButtonDialogFragment.newInstance(
            R.string.yard_point_title_failure,
            R.string.yard_point_message_failure,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    14
                )
            )
        )
        dialogFragment.show(supportFragmentManager, "DIALOG_PARTIAL_ERROR")
    }

    fun showSyncScoreSuccessYardPointDialog(supportFragmentManager: FragmentManager) {
        // Uses the same title and message as showSyncSuccessYardDialog but with no appended text,
        // button id 12 instead of 13, and a different tag.
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.yard_point_once_title_success,
            R.string.yard_point_message_success,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    12
                )
            )
        )
        fragment.show(supportFragmentManager, "DIALOG_SCORE_SYNC_SUCCESS")
    }

    fun showSyncScoreSuccessSelectGolfFriendMemberDetailDialog(supportFragmentManager: FragmentManager) {
        // The text is identical to showSyncScoreSuccessSelectGolfFriendMemberSimpleDialog. Only
        // the button id (7 here, 10 there) and the tag differ, so a change to one that should
        // apply to both must be made twice.
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.golf_group_sync_success_move_to_cooperation_dialog_title,
            R.string.golf_group_sync_success_move_to_cooperation_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    7
                )
            )
        )
        fragment.show(supportFragmentManager, "showSyncScoreSuccessDialog1")
    }

    fun showSyncScoreSuccessSelectGolfFriendMemberSimpleDialog(supportFragmentManager: FragmentManager) {
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.golf_group_sync_success_move_to_cooperation_dialog_title,
            R.string.golf_group_sync_success_move_to_cooperation_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    10
                )
            )
        )
        fragment.show(supportFragmentManager, "showSyncScoreSuccessDialog2")
    }

    fun showSyncScoreErrorDialog(supportFragmentManager: FragmentManager) {
        // Button id 8 identifies the sync score failure dialog.
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.input4_summary_sync_score_error_dialog_title,
            R.string.input4_summary_sync_score_error_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    8
                )
            )
        )
        fragment.show(supportFragmentManager, "showSyncScoreErrorDialog")
    }

    fun showNetworkErrorSimpleDialog(supportFragmentManager: FragmentManager) {
        // Shows the same two strings as showNetworkErrorDialog, but as a
        // VerticalButtonDialogFragment with button id 11 and through the asynchronous show(),
        // rather than as an ErrorDialogFragment through showNow.
        val dialogFragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_notice,
            R.string.cm_no_internet_connection,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    11
                )
            )
        )

        dialogFragment.show(supportFragmentManager, "DIALOG_NO_NETWORK_ERROR")
    }

    fun showNetworkErrorDetailDialog(supportFragmentManager: FragmentManager) {
        // The same strings as showNetworkErrorUrlDialog, separated from it only by button id 0
        // versus 21 and by the tag.
        val dialogFragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    0
                )
            )
        )

        dialogFragment.show(supportFragmentManager, "network_golf_friend_error_dialog")
    }

    fun showConfirmSyncScoreUpdatedDialog(supportFragmentManager: FragmentManager) {
        // Request id 6 marks the "score updated" variant. showConfirmSyncScoreDialog uses 9 with
        // the same message and the same tag "ConfirmSyncScoreDialog".
        val confirmDialogFragment = YesNoDialogFragment.newInstance(
            6,
            R.string.input4_summary_confirm_sync_score_updated_dialog_title,
            R.string.golf_group_sync_score_info_msg,
            R.string.common_cancel,
            R.string.common_sync
        )
        confirmDialogFragment.show(supportFragmentManager, "ConfirmSyncScoreDialog")
        // show() only schedules the fragment transaction, so this event is sent before the dialog
        // is actually attached.
        Tracking.AndroidDialogScoreDataInfoGolfmemberSyncUpdated.send()
    }

    fun showConfirmSyncScoreDialog(supportFragmentManager: FragmentManager) {
        // Request id 9, tag shared with the updated variant; only the title, the id and the
        // tracking event differ between the two.
        val confirmDialogFragment = YesNoDialogFragment.newInstance(
            9,
            R.string.input4_summary_confirm_sync_score_dialog_title,
            R.string.golf_group_sync_score_info_msg,
            R.string.common_cancel,
            R.string.common_sync
        )
        confirmDialogFragment.show(supportFragmentManager, "ConfirmSyncScoreDialog")
        Tracking.AndroidDialogScoreDataInfoGolfmemberSync.send()
    }

    fun showSyncSuccessYardDialog(
        resources: Resources,
        supportFragmentManager: FragmentManager,
        addYardMessage: SpannableStringBuilder?
    ) {
        // Combine main message with additional yard information if available
        val combinedMessage = SpannableStringBuilder(resources.getString(R.string.yard_point_message_success))
        // Append adds no separator. For a base "A" and an extra "B" the result is "AB", so any
        // line break has to be inside addYardMessage. Spans carried by addYardMessage keep their
        // styling after the append.
        addYardMessage?.let { combinedMessage.append(it) }

        // Create and configure the dialog
        val title = resources.getString(R.string.yard_point_once_title_success)
        // This overload takes an already built title string and CharSequence message instead of
        // resource ids, which is what lets the spanned text through. Button id 13 identifies it.
        val dialogFragment = VerticalButtonDialogFragment.newInstance(
            title,
            combinedMessage,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    13
                )
            )
        )

        // Display the dialog
        dialogFragment.show(supportFragmentManager, "DIALOG_SCORE_SYNC_SUCCESS_YARD")

    }

    fun showNetworkErrorDialog(
        resources: Resources,
        supportFragmentManager: FragmentManager
    ) {
        // Set title and message for the error dialog
        val title = resources.getString(R.string.common_notice)
        // These are the same two strings that showNetworkErrorSimpleDialog shows.
        val message = resources.getString(R.string.cm_no_internet_connection)

        // Create and show the error dialog fragment
        val errorDialogFragment = ErrorDialogFragment.newInstance(
            title,
            message
        )

        // Use showNow to ensure immediate UI update
        errorDialogFragment.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
    }

    fun showExistsScoreErrorDialog(
        resources: Resources,
        supportFragmentManager: FragmentManager
    ) {
        // Set title and message for the error dialog
        val title = resources.getString(R.string.common_notice)
        // Differs from showNetworkErrorDialog only in this message and in the "ERROR_SCORE_RECORD"
        // tag suffix.
        val message = resources.getString(R.string.common_error_registering_msg)

        // Create and show the error dialog fragment
        val errorDialogFragment = ErrorDialogFragment.newInstance(
            title,
            message
        )

        // Use showNow to ensure immediate UI update
        errorDialogFragment.showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_SCORE_RECORD")
    }

    fun showSyncHelpDialog(
        resources: Resources,
        supportFragmentManager: FragmentManager
    ) {
        // Set the title and message for the dialog
        val title = resources.getString(R.string.common_notice)
        val message = resources.getString(R.string.sc_input_4_help_msg)

        // Configure and create the dialog fragment with a button
        val dialogFragment = VerticalButtonDialogFragment.newInstance(
            title,
            message,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    3000
                )
            )
        )

        // Show the dialog fragment
        dialogFragment.showNow(supportFragmentManager, VariousDialogFragment.tag)
    }

    fun showSyncConfirmDialog(supportFragmentManager: FragmentManager) {
        // Request id 1000, tag "SyncOnceConfirm", shared with showLoginConfirmDialog.
        val dialogFragment = YesNoDialogFragment.newInstance(
            1000,
            R.string.yard_point_once_title_confirm,
            R.string.yard_point_message_confirm,
            R.string.common_cancel,
            R.string.common_sync
        )

        dialogFragment.show(supportFragmentManager, "SyncOnceConfirm")
    }

    fun showDeleteScoreDialog(
        supportFragmentManager: FragmentManager,
        isLogin: Boolean,
        isSynced: Boolean
    ) {
        // Only a logged-in user with a synced score gets the synced delete message. The other
        // three cases all get the not-login message: for example isLogin = true with isSynced =
        // false, or isLogin = false with either value.
        val message = if (isLogin) {
            if (isSynced) {
                R.string.sc_scorelist_synced_score_delete_confirm
            } else {
                R.string.sc_scorelist_dialog_message_not_login
            }
        } else {
            R.string.sc_scorelist_dialog_message_not_login
        }
        // The title is the same for every case and only the message varies. Request id 19, and the
        // positive button is labelled delete.
        val dialogFragment = YesNoDialogFragment.newInstance(
            19,
            R.string.sc_scorelist_synced_score_delete_confirm_title,
            message,
            R.string.common_cancel,
            R.string.common_delete
        )

        dialogFragment.show(supportFragmentManager, "DeleteScoreDialog")
    }

    fun showMenuDialog(
        supportFragmentManager: FragmentManager,
        isFreeScore: Boolean
    ) {
        // The order is fixed: edit (23), then delete (22), then optionally the report entry (24),
        // then cancel (25), which is always last.
        val buttons = arrayListOf<VerticalButtonDialogItem>(
            VerticalButtonDialogItem.IdButton(
                R.string.sc_input_4_edit_score,
                23
            ),
            VerticalButtonDialogItem.IdButton(
                R.string.sc_input_4_delete_score,
                22
            )
        )

        // The report entry is skipped for free scores. With isFreeScore = true the menu has 3
        // buttons; with false it has 4.
        if (!isFreeScore) {
            buttons.add(
                VerticalButtonDialogItem.IdButton(
                    R.string.course_map_menu_difference_report,
                    24
                )
            )
        }
        buttons.add(
            VerticalButtonDialogItem.IdButton(
                R.string.common_cancel,
                25
            )
        )

        // A 0 goes in the message slot of this menu.
        val dialogFragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_menu,
            0,
            buttons.toTypedArray()
        )

        dialogFragment.show(supportFragmentManager, "input4summary_menu_dialog")
    }

    fun showSaienDialog(
        context: Context,
        totalMoney: Int,
        syncScore: () -> Unit
    ) {
        // For a totalMoney of zero or below, no dialog appears and syncScore is not invoked by
        // this method.
        if (totalMoney > 0) {
            SaienUtils.getInstance().showSaienFirstDialog(
                context,
                totalMoney,
                object : SaienUtils.SaienDialogListener {
                    override fun callbackListener(type: Int) {
                        // Any button type reported by the dialog runs syncScore; the type value
                        // itself is never examined.
                        syncScore.invoke()
                    }

                    override fun onClose() {
                        // Do nothing when close pop up
                    }
                }
            )
        }
    }

    fun showGolfFriendMenuUnLinkedDialog(supportFragmentManager: FragmentManager) {
        // The spread operator passes the array as varargs, unlike the VerticalButtonDialogFragment
        // calls, which take the array itself. The unlinked menu has ids 15 and 16, and 16 ("to
        // group top") is shared with the linked menu.
        val verticalButtonDialogFragment = VerticalButtonFloatingCloseDialogFragment.newInstance(
            R.string.common_menu,
            R.string.input4_summary_golf_friend_menu_unlinked_description,
            *arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.input4_summary_golf_friend_menu_unlinked_button1,
                    15
                ),
                VerticalButtonDialogItem.IdButton(
                    R.string.common_to_group_top,
                    16
                )
            )
        )
        // Both golf friend menus use the tag "golf_friend_dialog". Only the button ids and the
        // tracking event sent after showing tell the two apart.
        verticalButtonDialogFragment.show(supportFragmentManager, "golf_friend_dialog")
        Tracking.AndroidDialogScoreDataInfoGolfmemberMenuNewevent.send()
    }

    fun showGolfFriendMenuLinkedDialog(supportFragmentManager: FragmentManager) {
        // The linked menu offers ids 2, 3 and 4 plus the shared 16.
        val verticalButtonDialogFragment = VerticalButtonFloatingCloseDialogFragment.newInstance(
            R.string.common_menu,
            R.string.input4_summary_golf_friend_menu_linked_dialog_description,
            *arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.input4_summary_golf_friend_menu_linked_dialog_button1,
                    2
                ),
                VerticalButtonDialogItem.IdButton(
                    R.string.input4_summary_golf_friend_menu_linked_dialog_button2,
                    3
                ),
                VerticalButtonDialogItem.IdButton(
                    R.string.input4_summary_golf_friend_menu_linked_dialog_button3,
                    4
                ),
                VerticalButtonDialogItem.IdButton(
                    R.string.common_to_group_top,
                    16
                )
            )
        )
        verticalButtonDialogFragment.show(supportFragmentManager, "golf_friend_dialog")
        Tracking.AndroidDialogScoreDataInfoGolfmemberMenuExistingevent.send()
    }

    fun showNotLoggedInDialog(supportFragmentManager: FragmentManager) {
        // Request id 17. The two button labels are the feature description and the login entry,
        // not cancel and confirm.
        val confirmDialogFragment = YesNoDialogFragment.newInstance(
            17,
            R.string.golf_group_use_login_dialog_msg,
            R.string.input4_summary_not_logged_in_dialog_body,
            R.string.common_feature_description,
            R.string.common_use_login
        )
        // Attached synchronously through showNow, like the sync check error dialog below.
        confirmDialogFragment.showNow(supportFragmentManager, "NotLoggedInDialog")
    }

    fun showSyncCheckErrorDialog(supportFragmentManager: FragmentManager) {
        // Request id 18, with the positive button leading to the group.
        val confirmDialogFragment = YesNoDialogFragment.newInstance(
            18,
            R.string.input4_summary_sync_check_error_dialog_title,
            R.string.input4_summary_sync_check_error_dialog_body,
            R.string.common_cancel,
            R.string.common_to_group
        )
        confirmDialogFragment.showNow(supportFragmentManager, "SyncCheckErrorDialog")
    }

    fun showLogoutErrorDialog(supportFragmentManager: FragmentManager) {
        // Button id 20 identifies the logout error dialog.
        val errorDialogFragment = VerticalButtonDialogFragment.newInstance(
            R.string.logout_error_dialog_title,
            R.string.logout_error_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    20
                )
            )
        )
        errorDialogFragment.show(supportFragmentManager, "logout_error_dialog")
    }

    fun showNetworkErrorUrlDialog(supportFragmentManager: FragmentManager) {
        // Button id 21 separates this from showNetworkErrorDetailDialog, which shows the same
        // title and body.
        val errorDialogFragment = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    21
                )
            )
        )
        errorDialogFragment.show(supportFragmentManager, "NetworkErrorUrlDialog")
    }
}
