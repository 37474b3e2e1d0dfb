package jp.co.fennevo.reserve.score.presentation.common.customview.chart;

/**
 * Listener when complete animation
 */
public interface ChartViewListener {
    /**
     * Called with true once the grow animation has run through every bar.
     */
    void callback(boolean isComplete);
}
