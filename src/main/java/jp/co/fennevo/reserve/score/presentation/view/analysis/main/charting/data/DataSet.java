/*
 * Holds one series for bar and pie charts: its entry list, label, colors and value-drawing switch.
 * Charts walk the entries in list order and pass each entry or segment index to getColor. One
 * color paints everything until setColors replaces the list.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.utils.ColorTemplate;

/**
 * Entries of one series with their colors. Colors repeat when there are fewer colors than
 * entries (or stack segments).
 */
public abstract class DataSet<E> {

    private final List<E> mEntries;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;

    public DataSet(List<E> entries, String label) {
        // A null list becomes an empty one, so charts that loop over the entries draw nothing and
        // never hit null.
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        // One default color gives getColor something to wrap over before setColors is called.
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<E> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColors(int... colors) {
        mColors = ColorTemplate.createColors(colors);
    }

    public int getColor(int index) {
        // Wraps the index: with 3 colors, index 4 gets the color at index 1.
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
