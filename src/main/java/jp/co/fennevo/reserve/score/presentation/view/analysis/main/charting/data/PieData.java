/*
 * Wraps the single PieDataSet of a pie. getDataSets shows it as a one-element list, and
 * setDrawValues passes straight through to that set.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

import java.util.Collections;
import java.util.List;

/**
 * A pie holds exactly one data set.
 */
public class PieData {

    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public List<PieDataSet> getDataSets() {
        return Collections.singletonList(mDataSet);
    }

    public void setDrawValues(boolean enabled) {
        mDataSet.setDrawValues(enabled);
    }
}
