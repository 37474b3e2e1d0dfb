/*
 * Handles the outcome of the location permission request for CourseMapActivity. On allow it starts
 * the location service and then checks the location mode. On either kind of denial it first
 * switches GPS mode off in the activity's main view model and then hands over to the base
 * listener.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener
import jp.co.fennevo.reserve.score.presentation.service.coursemap.LocationService

/**
 * GPS権限確認
 */
class CheckPermissionListener(
    private val activity: CourseMapActivity,
    verticalButtonFragment: VerticalButtonDialogFragment,
    yesNoFragment: YesNoDialogFragment
) : FragmentActivityListener<CourseMapActivity>(
    activity, verticalButtonFragment, yesNoFragment
) {

    /**
     * 許可時
     */
    override fun allow() {
        // The service is started before the location-mode check runs, not after it.
        LocationService.startLocationService(activity)
        // 位置情報モードが有効か確認する
        activity.checkGetLocationModeIsEnabled()
    }

    /**
     * 拒否時
     */
    override fun denied() {
        // All three flags are cleared before super.denied(), so they are already off when the base
        // class handles the denial.
        activity.mainViewModel.isShowHighAccuracyModeDialog = false
        activity.mainViewModel.gpsMode.value = false
        activity.mainViewModel.allFunctionalityCustomData.enableGpsMode = false
        super.denied()
    }

    /**
     * 強く拒否された時
     */
    override fun strongDenied() {
        // These are the same resets as in denied(); keep both handlers in step when either one
        // changes.
        activity.mainViewModel.isShowHighAccuracyModeDialog = false
        activity.mainViewModel.gpsMode.value = false
        activity.mainViewModel.allFunctionalityCustomData.enableGpsMode = false
        super.strongDenied()
    }
}
