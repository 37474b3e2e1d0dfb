/*
 * Runs the course map download flow for a host activity that also supplies the download view
 * model, the dialogs and the success and failure callbacks. startCourseMapDownloadProcess gets a
 * GLX token if needed, checks the stored map version, then either reports to the activity or shows
 * a confirm dialog. The user's answer comes back through onClickYesNoDialog, which may call
 * download(), and download() checks free storage before asking the view model to fetch data.
 * setUpCourseMapDownload registers the observers that move the downloading dialog forward and
 * report the result, so it should run before any download starts.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

import android.content.Intent
import android.net.Uri
import android.os.StatFs
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.galtavel.golftech.helper.GLXStatus
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.coursemap.DLVersionCheckStatus
import jp.co.fennevo.reserve.score.model.coursemap.GLXManager
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect.CourseSelectActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** コースマップダウンロード */
class CourseMapDownloadController<T>(private val activity: T) where T : AppCompatActivity,
                                                                    T : CourseMapDownload,
                                                                    T : VerticalButtonDialogClickListener,
                                                                    T : YesNoDialogFragment.YesNoDialogClickListener {

    /** ダイアログヘルパー */
    private val courseMapDownloadDialogHelper = CourseMapDownloadDialogHelper(activity)

    /** ダイアログヘルパー */
    internal val commonDialogHelper = CommonDialogHelper(activity)

    /** コースマップダウンロード開始処理 */
    suspend fun startCourseMapDownloadProcess(gcId: Int, isSkipUpdateCourseMap: Boolean? = null) {
        // Runs on the main dispatcher because every branch shows or dismisses dialogs or calls
        // activity callbacks; the caller suspends until the flow ends.
        withContext(Dispatchers.Main) {
            activity.loadingDialog.showNow(activity.supportFragmentManager, LoadingDialogFragment.tag)

            // A new manager is made for each call, bound to the given course id.
            val manager = GLXManager(gcId)

            // コースマップ GlxToken発行
            val validateStatus = manager.validate().status
            // Only the token creation is inside this try; an exception thrown by validate() above
            // goes to the caller, not to these handlers.
            try {
                when (validateStatus) {
                    GLXStatus.ERROR -> {
                        // A null token counts as a network error; the loading dialog is closed
                        // first so the error dialog is not stacked over it.
                        if (activity.courseMapDownloadViewModel.createGlxToken() == null) {
                            activity.loadingDialog.dismiss()
                            Log.d(
                                "課金_コースマップDL",
                                "コースマップ GlxToken ネットワークエラー"
                            )
                            courseMapDownloadDialogHelper.showNotConnectErrorDialog()
                            return@withContext
                        }
                    }
                    GLXStatus.SUCCESS -> Unit
                }
            } catch (e: Exception) {
                activity.loadingDialog.dismiss()
                // Any 4xx code, for example 401, is treated as a login problem: the access token
                // is reset and a login prompt is shown. Other failures, such as a 503 or an
                // IOException, get the network error dialog.
                if (e is HttpException && e.code() in 400 until 500) {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ GlxToken ログインエラー"
                    )
                    LoginSession.getInstance().resetAccessToken(true)
                    commonDialogHelper.confirmLogin(activity.premiumPlanViewModel.isSubScribedPremiumPlan())
                } else {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ GlxToken ネットワークエラー"
                    )
                    courseMapDownloadDialogHelper.showNotConnectErrorDialog()
                }
                // Leaves the whole withContext block, so the version check below never runs after
                // a token failure.
                return@withContext
            }

            // ダウンロード判定
            val result = manager.checkCourseDLVersion()
            // Closed here before any branch below, so each result dialog or callback appears with
            // no loading dialog open.
            activity.loadingDialog.dismiss()

            // GLXError must stay above the generic Error branch; when takes the first match, and
            // since GLXError is a kind of Error, swapping them would send GLX errors to
            // onCourseMapDownloadFailure.
            when (result) {
                // 完了/最新
                is DLVersionCheckStatus.UpToDate -> {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ ダウンロード判定 完了/最新 DLVersionCheckStatus.UpToDate"
                    )
                    activity.onCourseMapDownloadSuccess()
                }
                // 古い
                is DLVersionCheckStatus.Old -> {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ ダウンロード判定 古い DLVersionCheckStatus.Old"
                    )
                    // コースマップアップデートをスキップしているか確認
                    val skip = isSkipUpdateCourseMap ?: activity.courseMapDownloadViewModel.isSkipUpdateCourseMap()
                    if (skip) {
                        activity.onCourseMapDownloadSuccess()
                    } else {
                        // The second argument is true only when the host is CourseSelectActivity.
                        courseMapDownloadDialogHelper.showUpdateConfirmDialog(
                            gcId,
                            activity is CourseSelectActivity
                        )
                    }
                }
                // 未完了
                is DLVersionCheckStatus.NotComplete -> {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ ダウンロード判定 未完了 DLVersionCheckStatus.NotComplete"
                    )
                    courseMapDownloadDialogHelper.showConfirmDownloadDialog(activity.premiumPlanViewModel.isSubScribedPremiumPlan())
                }
                // GLXエラー
                is DLVersionCheckStatus.Error.GLXError -> {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ ダウンロード判定 エラー DLVersionCheckStatus.Error.GLXError"
                    )
                    courseMapDownloadDialogHelper.handleGlxError(result.errorCode)
                }
                // エラー
                is DLVersionCheckStatus.Error -> {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ ダウンロード判定 エラー DLVersionCheckStatus.Error"
                    )
                    activity.onCourseMapDownloadFailure()
                }
            }
        }
    }

    /** コースマップダウンロード セットアップ */
    fun setUpCourseMapDownload() {
        // Bound to the activity lifecycle; each result closes the downloading dialog, Success is
        // passed on as success, and every other status shows a result dialog.
        activity.courseMapDownloadViewModel.result.observe(activity) {
            Log.d(
                "課金_コースマップDL",
                "コースマップ ダウンロード 結果 status: $it"
            )
            activity.downloadingDialog.dismiss()

            when (it.status) {
                GLXManager.DLStatus.Success -> {
                    Log.d(
                        "課金_コースマップDL",
                        "コースマップ ダウンロード 成功"
                    )
                    activity.onCourseMapDownloadSuccess()
                }
                else -> {
                    courseMapDownloadDialogHelper.showResultDialog(it)
                }
            }
        }
        // The total number of items to download sets the progress maximum.
        activity.courseMapDownloadViewModel.downloadMaxNumber.observe(activity) {
            activity.downloadingDialog.setMax(it)
        }
        // Each count update moves the progress bar forward.
        activity.courseMapDownloadViewModel.downloadCount.observe(activity) {
            activity.downloadingDialog.setDownloaded(it)
        }
    }

    /** ダイアログリザルトリスナー共通処理 */
    fun onClickYesNoDialog(gcId: Int, dialogResultCode: Int, negativeButtonOrPositiveButton: Boolean) {
        // Codes not in this enum are ignored, so other dialogs using the same listener fall
        // through with no effect. A true flag means the positive button.
        val resultCode = CourseMapDownloadYesNoDialogResultCode.entries.firstOrNull { it.resultCode == dialogResultCode } ?: return

        if (negativeButtonOrPositiveButton) {
            when (resultCode) {
                CourseMapDownloadYesNoDialogResultCode.DOWNLOAD_DIALOG_RESULT_CODE,
                CourseMapDownloadYesNoDialogResultCode.UPDATE_DOWNLOAD_DIALOG_RESULT_CODE -> {
                    download(gcId)
                }
                CourseMapDownloadYesNoDialogResultCode.USE_LOGIN_DIALOG_RESULT_CODE -> {
                    // Checked before opening login, since login cannot finish offline.
                    if (Utilities.isNetworkAvailable()) {
                        val modalExecutor = activity.dialogSocialLogin()
                        // The block runs after the login screen closes, so login state is read
                        // again to decide the outcome.
                        Utilities.login(modalExecutor) {
                            // ログイン画面へ遷移
                            Log.d(
                                "課金_コースマップDL",
                                "ログイン画面へ遷移"
                            )
                            // ログイン画面終了
                            if (Utilities.isLogin()) {
                                // ログイン成功
                                Log.d(
                                    "課金_コースマップDL",
                                    "ログイン結果 成功"
                                )
                                // Restarts the whole flow with no skip argument, so the stored
                                // skip setting is used; the second lambda only closes the loading
                                // dialog.
                                activity.launch(
                                    {
                                        startCourseMapDownloadProcess(gcId)
                                    },
                                    { activity.loadingDialog.dismiss() }
                                )
                            } else {
                                // ログイン失敗
                                Log.d(
                                    "課金_コースマップDL",
                                    "ログイン結果 失敗"
                                )
                                activity.onCourseMapDownloadFailure()
                            }
                        }
                    } else {
                        commonDialogHelper.showNetworkErrorDialog()
                    }
                }
                CourseMapDownloadYesNoDialogResultCode.OUT_OF_SERVICE_DIALOG_RESULT_CODE_1 -> {
                    // 利用停止予定案内URL
                    AppSharedPreferences().PREMIUM_ACCESS_CONDITIONS?.premiumPlanOutOfServiceInfo?.let {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Assigning flags replaces any flags set earlier on the intent.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    }
                }
            }
        } else {
            // Declining a download, the login prompt or the out-of-service notice ends the flow as
            // a failure.
            when (resultCode) {
                CourseMapDownloadYesNoDialogResultCode.DOWNLOAD_DIALOG_RESULT_CODE,
                CourseMapDownloadYesNoDialogResultCode.USE_LOGIN_DIALOG_RESULT_CODE,
                CourseMapDownloadYesNoDialogResultCode.OUT_OF_SERVICE_DIALOG_RESULT_CODE_1 -> {
                    activity.onCourseMapDownloadFailure()
                }
                CourseMapDownloadYesNoDialogResultCode.UPDATE_DOWNLOAD_DIALOG_RESULT_CODE -> {
                    // 以降アップデート確認を表示しない
                    AppSharedPreferences().SKIP_COURSE_MAP_UPDATE = true
                    activity.onCourseMapDownloadSuccess()
                }
            }
        }
    }

    /** ダイアログリザルトリスナー共通処理 */
    fun onClickVerticalButtonDialog(dialogResultCode: Int) {
        // Unknown codes are ignored, and only results mapped to Failure act; every other status
        // does nothing here.
        val resultCode = CourseMapDownloadDialogResultCode.entries.firstOrNull { it.resultCode == dialogResultCode } ?: return

        when (resultCode.courseMapDownloadResultStatus) {
            CourseMapDownload.CourseMapDownloadResultStatus.Failure -> {
                // ダウンロード失敗
                Log.d(
                    "課金_コースマップDL",
                    "コースマップ ダウンロード 失敗"
                )
                activity.onCourseMapDownloadFailure()
            }
            else -> Unit
        }
    }

    /** ダウンロードキャンセル */
    fun cancelDownload() {
        // ダウンロードキャンセル
        Log.d(
            "課金_コースマップDL",
            "コースマップ ダウンロード キャンセル"
        )
        // Only asks the view model to stop; this controller keeps no download state of its own.
        activity.courseMapDownloadViewModel.cancelDownload()
    }

    /** ダウンロード */
    private fun download(gcId: Int) {
        // Free space is checked before the downloading dialog opens, so a full device only sees
        // the no-space dialog.
        if (hasFreeSpaces()) {
            Log.d(
                "課金_コースマップDL",
                "コースマップ ダウンロード ストレージ空き容量判定 OK"
            )
            // ダウンロードHUD表示
            activity.downloadingDialog.show(
                activity.supportFragmentManager,
                Constant.DialogFragmentTag.COMMON_ALERT.value
            )
            // ダウンロード開始
            Log.d(
                "課金_コースマップDL",
                "コースマップ ダウンロード 開始"
            )
            // Progress and the final result come back through the observers set up in
            // setUpCourseMapDownload.
            activity.courseMapDownloadViewModel.downloadCourseMapData(gcId)
        } else {
            // エラーダイアログ表示
            Log.d(
                "課金_コースマップDL",
                "コースマップ ダウンロード ストレージ空き容量判定 NG"
            )
            courseMapDownloadDialogHelper.showNoSpaceErrorDialog()
        }
    }

    /** ストレージの空き容量判定 */
    private fun hasFreeSpaces(): Boolean {
        // 内部ストレージ空き容量判定
        val inflatedState = StatFs(activity.filesDir.absolutePath)
        // blockSize and availableBlocks return Int values.
        val inBlockSize = inflatedState.blockSize
        val inAvailableBlocks = inflatedState.availableBlocks
        // Converting to Long before multiplying avoids Int overflow: 1,000,000 blocks × 4096 bytes
        // is 4,096,000,000, above the Int maximum of 2,147,483,647.
        val inAvailableSize = inAvailableBlocks.toLong() * inBlockSize

        // キャッシュ領域空き容量判定
        val externalState = StatFs(activity.cacheDir.absolutePath)
        val exBlockSize = externalState.blockSize
        val exAvailableBlocks = externalState.availableBlocks
        // Same calculation as above, for the cache directory.
        val exAvailableSize = exAvailableBlocks.toLong() * exBlockSize

        val MB = 1024 * 1024
        // 1,048,576 × 200L gives 209,715,200 bytes as a Long.
        val targetFreeSize = MB * 200L

        // Both areas must have strictly more than 200 MB free; exactly 209,715,200 bytes in either
        // one fails.
        return (targetFreeSize < inAvailableSize) && (targetFreeSize < exAvailableSize)
    }
}
