/*
 * Callback pair for reporting when a spinner's dropdown opens and when it closes.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

public interface OnSpinnerEventsListener {
    void onSpinnerOpened();

    void onSpinnerClosed();
}
