package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter;

/**
 * Turns a value drawn on a chart into its label text.
 */
public interface IValueFormatter {

    String getFormattedValue(float value);
}
