/*
 * Maps course map download outcomes and related prompts to dialogs shown on the hosting activity.
 * showResultDialog routes a GLXManager.DLResult: a success shows nothing, a timeout gets a fixed
 * dialog, and every other status goes to handleGlxError. handleGlxError groups GLXError codes into
 * titled messages that include the numeric code. Other entry points confirm a download, confirm an
 * update, or report missing storage and token errors. All dialogs share the COMMON_ALERT tag and
 * the private builders showDialog and showGlxErrorDialog. The only state read beyond the activity
 * is two resume records in AppSharedPreferences, which decide the wording of the update dialog.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

import androidx.appcompat.app.AppCompatActivity

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.model.coursemap.GLXError
import jp.co.fennevo.reserve.score.model.coursemap.GLXManager
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities

/**
 *   コースマップ共通ダイアログヘルパー
 */
internal class CourseMapDownloadDialogHelper<T>(
    private val activity: T
) where
        /**
         * The bounds require the activity to be a CourseMapDownload screen that also implements
         * both dialog click listener types. It supplies the fragment manager for every dialog and
         * matches both dialog kinds shown here.
         */
        T : AppCompatActivity,
        T : CourseMapDownload,
        T : VerticalButtonDialogClickListener,
        T : YesNoDialogFragment.YesNoDialogClickListener {

    fun showResultDialog(result: GLXManager.DLResult) {
        // Any status other than Success or Timeout is resolved from result.errorCode alone,
        // through handleGlxError.
        when (result.status) {
            // A successful download shows no dialog here.
            GLXManager.DLStatus.Success -> {}
            // A timeout uses a fixed title without the error code and the failure result code,
            // bypassing the GLX error grouping.
            GLXManager.DLStatus.Timeout -> {
                showDialog(
                    R.string.gps_dialog_download_timeout_no_error_title,
                    R.string.gps_dialog_download_timeout_content,
                    CourseMapDownloadDialogResultCode.DOWNLOAD_COMPLETED_DIALOG_FAILURE_RESULT_CODE.resultCode
                )
            }

            else -> handleGlxError(result.errorCode)
        }
    }

    // Single OK dialog for lack of storage, answered with NO_SPACE_DIALOG_RESULT_CODE.
    fun showNoSpaceErrorDialog() {
        val fragment = VerticalButtonDialogFragment.newInstance(
            R.string.gps_dialog_nospaces_title,
            R.string.gps_dialog_nospaces_content,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    CourseMapDownloadDialogResultCode.NO_SPACE_DIALOG_RESULT_CODE.resultCode
                )
            ),
        )
        fragment.show(
            activity.supportFragmentManager,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        )
    }

    fun showConfirmDownloadDialog(isSubScribed: Boolean) {
        // Both title and body switch on subscription state. The buttons are cancel and
        // get-map-data, answered under DOWNLOAD_DIALOG_RESULT_CODE.
        val fragment = YesNoDialogFragment.newInstance(
            CourseMapDownloadYesNoDialogResultCode.DOWNLOAD_DIALOG_RESULT_CODE.resultCode,
            if (isSubScribed) R.string.gps_dialog_download_confirm_title_enabled_subscribed else R.string.gps_dialog_download_confirm_title_disabled_subscribed,
            if (isSubScribed) R.string.gps_dialog_download_confirm_content_enabled_subscribed else R.string.gps_dialog_download_confirm_content_disabled_subscribed,
            R.string.common_cancel,
            R.string.gps_dialog_download_confirm_get_map_data_button
        )
        fragment.show(
            activity.supportFragmentManager,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        )
    }

    fun showNotConnectErrorDialog() {
        // The connectivity check picks the message. With a network present the failure is reported
        // as a token server error; without one it is reported as a network error. Each case has
        // its own result code.
        if (Utilities.isNetworkAvailable()) {
            showDialog(
                R.string.glx_token_server_error_dialog_title,
                R.string.glx_token_server_error_dialog_body,
                CourseMapDownloadDialogResultCode.GLX_TOKEN_SERVER_ERROR_DIALOG_RESULT_CODE.resultCode
            )
        } else {
            showDialog(
                R.string.glx_token_network_error_dialog_title,
                R.string.glx_token_network_error_dialog_body,
                CourseMapDownloadDialogResultCode.GLX_TOKEN_NETWORK_ERROR_DIALOG_RESULT_CODE.resultCode
            )
        }
    }

    // Every branch except CANCELLED goes through showGlxErrorDialog, so its title is formatted
    // with the code. Most groups answer with the CANCEL result code. The download limit answers
    // with LIMIT, and Play services network errors and unmatched codes answer with FAILURE.
    fun handleGlxError(errorCode: Int) {
        when (errorCode) {
            GLXError.BAD_REQUEST.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_bad_request_title,
                    R.string.gps_dialog_download_bad_request_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }

            GLXError.INVALID_DEVICE.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_invalid_device_title,
                    R.string.gps_dialog_download_invalid_device_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }
            GLXError.INVALID_HOLE_INDEX.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_data_error_title,
                    R.string.gps_dialog_download_data_error_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }

            // Network errors
            GLXError.NETWORK_LOST.code, GLXError.NETWORK_ERROR.code, GLXError.NETWORK_TIMEOUT.code -> {
                // Lost, failed and timed-out connections share one message.
                showGlxErrorDialog(
                    R.string.gps_dialog_download_timeout_title,
                    R.string.gps_dialog_download_timeout_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }

            GLXError.COURSE_NOT_FOUND.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_maintain_title,
                    R.string.gps_dialog_download_maintain_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }

            GLXError.FILE_DOWNLOAD_ERROR.code, GLXError.INTERNAL_SERVER_ERROR.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_server_error_title,
                    R.string.gps_dialog_download_server_error_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }

            // These six codes share the SDK error message.
            GLXError.NOT_FOUND.code, GLXError.FILE_PARSE_ERROR.code, GLXError.SECURE_CONNECTION_FAILED.code,
            GLXError.INVALID_COURSE_FILE.code, GLXError.FILE_UNARCHIVE_ERROR.code, GLXError.INTERNAL_SDK_ERROR.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_sdk_error_title,
                    R.string.gps_dialog_download_sdk_error_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }

            GLXError.UNAUTHORIZED.code, GLXError.PLAY_SERVICE_OUT_DATED.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_unauthorized_title,
                    R.string.gps_dialog_download_unauthorized_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE
                )
            }
            // DL cancel
            GLXError.CANCELLED.code -> {
                // Cancellation takes the plain showDialog path, so its title is not formatted with
                // the code. It passes 0 as the content argument and answers with the cancelled
                // result code.
                showDialog(
                    R.string.gps_dialog_download_cancel_title,
                    0,
                    CourseMapDownloadDialogResultCode.DOWNLOAD_COMPLETED_DIALOG_CANCELLED_RESULT_CODE.resultCode
                )
            }
            // download limit error.
            GLXError.TOO_MANY_COURSE_DOWNLOAD.code -> {
                // This is the only branch that answers with
                // GLX_ERROR_DIALOG_STATUS_LIMIT_RESULT_CODE.
                showGlxErrorDialog(
                    R.string.gps_dialog_download_limit_title,
                    R.string.gps_dialog_download_limit_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_LIMIT_RESULT_CODE
                )
            }
            GLXError.PLAY_SERVICE_NETWORK_ERROR.code -> {
                showGlxErrorDialog(
                    R.string.gps_dialog_download_play_service_error_title,
                    R.string.gps_dialog_download_play_service_error_content,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_FAILURE_RESULT_CODE
                )
            }
            else -> {
                // Unmatched codes get a generic title with the code and no body text, because
                // showGlxErrorDialog turns a null content into an empty string.
                showGlxErrorDialog(
                    R.string.gps_dialog_download_other_title,
                    null,
                    errorCode,
                    CourseMapDownloadDialogResultCode.GLX_ERROR_DIALOG_STATUS_FAILURE_RESULT_CODE,
                )
            }
        }
    }

    // The body depends on whether gcId is tied to a stored resume record and on the caller. If the
    // course is in use and the call comes from course select, the clear body is used. If it is in
    // use and the call comes from elsewhere, the clear-diff body is used; otherwise the plain
    // body. For example, gcId 5 matching the resume record with the default false flag picks
    // body_clear_diff. The buttons are later and update, answered under
    // UPDATE_DOWNLOAD_DIALOG_RESULT_CODE.
    fun showUpdateConfirmDialog(gcId: Int, isFromCourseSelectActivity: Boolean = false) {
        val isAlreadyUseCourseMap = isAlreadyUseCourseMap(gcId)
        val fragment = YesNoDialogFragment.newInstance(
            CourseMapDownloadYesNoDialogResultCode.UPDATE_DOWNLOAD_DIALOG_RESULT_CODE.resultCode,
            R.string.course_map_update_data_dialog_title,
            if (isFromCourseSelectActivity && isAlreadyUseCourseMap) R.string.course_map_update_data_dialog_body_clear else if (isAlreadyUseCourseMap) R.string.course_map_update_data_dialog_body_clear_diff else R.string.course_map_update_data_dialog_body,
            R.string.common_later,
            R.string.gps_dialog_update_button
        )
        fragment.show(
            activity.supportFragmentManager,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        )
    }

    // Resolves the title and formats it with the error code. For example, a title string "Error
    // %d" with code 7 becomes "Error 7". String.format uses the default locale. A null content
    // becomes an empty body.
    private fun showGlxErrorDialog(
        title: Int,
        content: Int?,
        errorCode: Int,
        glxErrorDialogResultCode: CourseMapDownloadDialogResultCode
    ) {
        val fragment = VerticalButtonDialogFragment.newInstance(
            String.format(activity.resources.getString(title), errorCode),
            content?.let { activity.resources.getString(it) } ?: "",
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    glxErrorDialogResultCode.resultCode
                ),
            ),
        )
        fragment.show(
            activity.supportFragmentManager,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        )
    }

    // Passes the resource ids straight to the fragment, unlike showGlxErrorDialog, which resolves
    // strings first. As a result, these titles never carry an error code.
    private fun showDialog(title: Int, content: Int, resultCode: Int) {
        val fragment = VerticalButtonDialogFragment.newInstance(
            title,
            content,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    resultCode
                )
            ),
        )
        fragment.show(
            activity.supportFragmentManager,
            Constant.DialogFragmentTag.COMMON_ALERT.value
        )
    }

    // True when either stored resume record names this course.
    private fun isAlreadyUseCourseMap(gcId: Int): Boolean {
        // 途中再開でコースマップを利用中のユーザーのチェック
        val useMapInfo = AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO
        // With no stored record the left side is null, which never equals an Int, so this check is
        // false.
        val useMap = useMapInfo?.gcId == gcId
        // GPSモードからスコア清算を行っている利用者のチェック
        val inputScoreGpsInfo = AppSharedPreferences().COURSE_MAP_RESUME_GOLFCOURSE_INFO_INPUT_SCORE
        // Same comparison for the record kept while entering scores from GPS mode. A new
        // AppSharedPreferences instance is created for each read.
        val inputScoreGpsMode = inputScoreGpsInfo?.gcId == gcId

        // 紐づく利用者チェックのいずれかがtrue
        return useMap || inputScoreGpsMode
    }
}
