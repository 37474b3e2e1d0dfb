/*
 * A bar series: it uses the DataSet entries, label and colors unchanged.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
