/*
 * Callable wrapper: invoking an instance calls showNetworkErrorDialog on its Input2Activity.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

/**
 * ShowNetworkErrorDialog.
 */
internal class NetworkErrorDialogShower(private val activity: Input2Activity) {
    operator fun invoke() {
        activity.showNetworkErrorDialog()
    }
}
