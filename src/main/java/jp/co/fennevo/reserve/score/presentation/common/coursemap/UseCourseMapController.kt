/*
 * Drives the course map use flow for a host activity that supplies view models, a loading dialog
 * and dialog listeners. useCourseMap shows the loading dialog, checks service end, login and plan
 * status, then asks for purchase info. The collector started in setUpUseCourseMap handles that
 * result and starts the download for the gcId stored in targetGcId. Dialog button callbacks are
 * either handled here (the login prompt) or passed on to CourseMapDownloadController.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

import android.util.Log
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.billing.FirebaseEventModel
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The activity must implement all four bounds, because the flow reads its view models and dialogs
 * and the helpers receive it as their listener.
 */
class UseCourseMapController<T>(private val activity: T) where T : AppCompatActivity, T : CourseMapDownload,
                                                              T : VerticalButtonDialogClickListener,
                                                              T : YesNoDialogFragment.YesNoDialogClickListener {
    /**
     * Both helpers wrap the same activity, so their dialogs and downloads act on the host this
     * controller was built with.
     */
    private val courseMapDownloadController = CourseMapDownloadController(activity)
    private val commonDialogHelper = CommonDialogHelper(activity)

    /**
     * コースマップ使用処理
     */
    suspend fun useCourseMap(gcId: Int) {
        // Everything runs on the main dispatcher because it shows and dismisses dialog fragments.
        withContext(Dispatchers.Main) {
            // The gcId is stored before any check, so the collector later downloads this course
            // even though it receives no id itself.
            targetGcId = gcId

            Log.d("課金_コースマップDL", "-------------コースマップ 使用プロセス 開始-------------")

            // ローディング表示
            activity.loadingDialog.showNow(activity.supportFragmentManager, LoadingDialogFragment.tag)

            // サービス終了判定
            val serviceEndInfo = activity.courseMapDownloadViewModel.outOfServiceInfo()
            // Each early return dismisses the loading dialog before showing its own dialog; on the
            // path that continues, the loading dialog stays up until the collector dismisses it.
            if (serviceEndInfo != null) {
                Log.d("課金_コースマップDL", "コースマップ 使用不可 サービス終了")
                activity.loadingDialog.dismiss()
                commonDialogHelper.showOutOfService(serviceEndInfo)
                return@withContext
            }

            // ログインしているか
            if (Utilities.isLogin().not()) {
                // ログインしていない
                // ローディング終了
                activity.loadingDialog.dismiss()
                Log.d("課金_コースマップDL", "コースマップ 使用不可 未ログイン ログイン確認ダイアログ表示")

                // ログイン確認ダイアログ表示
                commonDialogHelper.confirmLogin(activity.premiumPlanViewModel.isSubScribedPremiumPlan())
                return@withContext
            }
            Log.d("課金_コースマップDL", "コースマップ 使用可")

            // 課金確認
            if (activity.premiumPlanViewModel.isSubScribedPremiumPlan()) {
                Log.d("課金_コースマップDL", "コースマップ 使用可 有効なプレミアムプランユーザー")
                activity.premiumPlanViewModel.referPurchaseLink(FirebaseEventModel.Event.UseCoursemap)
            } else {
                Log.d("課金_コースマップDL", "コースマップ 使用可 非プレミアムプランユーザー")
            }

            // 購入情報の取得
            activity.premiumPlanViewModel.fetchPurchaseInfo()
        }
    }

    /**
     * 課金処理のための設定
     */
    fun setUpUseCourseMap() {
        // コースマップダウンロード処理の設定
        courseMapDownloadController.setUpCourseMapDownload()

        // In this class the download starts only inside this collector, so it must be set up
        // before useCourseMap can lead to a download.
        activity.launch(
            {
                activity.premiumPlanViewModel.purchaseInfoFlow.collect { purchaseInfo ->
                    activity.loadingDialog.dismiss()

                    if (purchaseInfo.isConnectedGooglePlay) {
                        // The purchase is the second element of the pair; a null pair or null
                        // purchase clears the premium plan.
                        val purchase = purchaseInfo.purchaseInfo?.second
                        if (purchase != null) {
                            // 購入情報の登録
                            activity.premiumPlanViewModel.purchaseInsert(purchase)

                            // 非消費型項目の付与
                            activity.premiumPlanViewModel.disburseNonConsumableEntitlement(purchase)
                        } else {
                            // 課金プラン情報の初期化
                            activity.premiumPlanViewModel.clearPremiumPlan()
                        }
                    } else {
                        // Google Play に接続できない場合のエラーダイアログ表示
                        commonDialogHelper.showGoogleLoginErrorDialog()
                    }

                    // targetGcId starts at 0, so purchase info that arrives before any
                    // useCourseMap call, or after a call with an id of 0 or less, starts no
                    // download.
                    if (targetGcId <= 0) {
                        return@collect
                    }

                    // コースマップダウンロード
                    courseMapDownloadController.startCourseMapDownloadProcess(targetGcId)
                }
            },
            {
                // The second lambda passed to launch dismisses the loading dialog when launch runs
                // it.
                activity.loadingDialog.dismiss()
            },
        )
    }

    /**
     * Yes No ダイアログボタン押下
     */
    fun onClickYesNoDialogButton(gcId: Int, dialogResultCode: Int, negativeButtonOrPositiveButton: Boolean) {
        // Unknown result codes are ignored with no action.
        val result = CourseMapDownloadYesNoDialogResultCode.entries.firstOrNull { it.resultCode == dialogResultCode }
            ?: return

        // A negative press is forwarded with false for every known code, including the login
        // prompt.
        if (negativeButtonOrPositiveButton.not()) {
            courseMapDownloadController.onClickYesNoDialog(gcId, dialogResultCode, false)
            return
        }

        when (result) {
            // Only a positive press on the login prompt is handled here; every other positive
            // press is forwarded with true.
            CourseMapDownloadYesNoDialogResultCode.USE_LOGIN_DIALOG_RESULT_CODE -> {
                Tracking.CoursemapInfoCoursemapLoginDialogYes.send()
                if (Utilities.isNetworkAvailable()) {
                    Utilities.login(activity.dialogSocialLogin())
                    {
                        Log.d("課金_コースマップDL", "ログイン画面へ遷移")
                        // After the login callback, login is checked again; on success the whole
                        // useCourseMap flow restarts for the same gcId, so the checks run again
                        // with the new login state.
                        if (Utilities.isLogin()) {
                            Log.d("課金_コースマップDL", "ログイン結果 成功")
                            activity.launch(
                                {
                                    useCourseMap(gcId)
                                },
                                {
                                    activity.loadingDialog.dismiss()
                                },
                            )
                        } else {
                            Log.d("課金_コースマップDL", "ログイン結果 失敗")
                            activity.onCourseMapDownloadFailure()
                        }
                    }
                } else {
                    commonDialogHelper.showNetworkErrorDialog()
                }
            }

            else -> {
                courseMapDownloadController.onClickYesNoDialog(gcId, dialogResultCode, true)
            }
        }
    }

    /**
     * 縦並びボタンダイアログのボタン押下
     */
    fun onClickVerticalButtonDialog(dialogResultCode: Int) {
        courseMapDownloadController.onClickVerticalButtonDialog(dialogResultCode)
    }

    fun cancelDownload() {
        courseMapDownloadController.cancelDownload()
    }

    private var targetGcId = 0
}
