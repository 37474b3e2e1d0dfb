package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

/**
 * One slice: its share of the pie is value over the sum of all values.
 */
public class PieEntry {

    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label) {
        mValue = value;
        mLabel = label;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
