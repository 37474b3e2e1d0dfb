/*
 * Contract for a screen that takes part in course map downloads. It exposes the download and
 * premium-plan view models, the social login, loading and downloading dialogs, and success and
 * failure callbacks. It also receives abort events through Downloading.AbortDownloadListener.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel

/**
 * @class: CourseMapDownload
 * @description: コースマップダウンロード共通
 */
interface CourseMapDownload : Downloading.AbortDownloadListener {
    val courseMapDownloadViewModel: CourseMapDownloadViewModel
    fun dialogSocialLogin(): DialogSocialLogin
    val premiumPlanViewModel: PremiumPlanViewModel
    val loadingDialog: LoadingDialogFragment
    val downloadingDialog: Downloading
    fun onCourseMapDownloadSuccess()
    fun onCourseMapDownloadFailure()

    /**
     * Two-state outcome of a course map download.
     */
    enum class CourseMapDownloadResultStatus {
        Success,
        Failure
    }
}
