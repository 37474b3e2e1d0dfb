/*
 * Builds a DecimalFormat pattern from the digit count once, in the constructor, and reuses it for
 * every value.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter;

import java.text.DecimalFormat;

/**
 * Shows a value with a fixed number of decimals: with 0 digits, 7.56 gives "8".
 */
public class DefaultValueFormatter implements IValueFormatter {

    private final DecimalFormat mFormat;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("0");
        // Digits 2 gives "0" + ".0" + "0" = "0.00". Digits 0 skips the loop and leaves "0".
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        mFormat = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
