package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

import java.util.List;

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.utils.ColorTemplate;

public class PieDataSet extends DataSet<PieEntry> {

    /** Gap between slices, in dp. */
    private float mSliceSpace = 0f;
    /** How far a selected slice may stand out, in dp; the pie is drawn that much smaller. */
    private float mSelectionShift = 18f;
    /** Color of lines leading to values drawn outside the slices (none are, here). */
    private int mValueLineColor = ColorTemplate.COLOR_NONE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float sliceSpace) {
        mSliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        mSelectionShift = selectionShift;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public int getValueLineColor() {
        return mValueLineColor;
    }
}
