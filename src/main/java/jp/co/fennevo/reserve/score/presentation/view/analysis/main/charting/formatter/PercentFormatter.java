package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter;

import java.text.DecimalFormat;

/**
 * Shows a value that already is a percentage with one decimal: 42.35 gives "42.4 %".
 */
public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
