/*
 * Turns a flat slot array from mapBindings into per-hole row, cell and total-row arrays, using
 * slot positions computed from HOLE_COUNT and CELL_COUNT. It also creates one click callback per
 * hole. The setters for round info, row click listener and analysis flag each set a dirty bit and
 * ask for a rebind, while the round type is only stored. executeBindings applies three groups,
 * each also run by the full-rebind bit 0x10: round data (bit 0x1), the column visibilities for the
 * display mode (0x8) and the row listeners (0x4). A tap on a row goes to _internalCallbackOnClick,
 * which reads the listener and round type at that moment.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ParentScoreCardData;

/**
 * One half round of the score card: one row per hole (0-based 0..8) with hole number, par, yard,
 * stroke, putt, fairway keep, one-on and the three fellows' strokes, then the half's total row
 * headed by the course name. A tap on a row reports its hole to the row click listener. The
 * fairway keep and one-on cells show only in the analysis display, the fellows' cells only in the
 * other one; the putt cells only when putts are entered.
 */
public class LayoutScoreCardHoleByHoleBindingImpl extends LayoutScoreCardHoleByHoleBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    /**
     * Nine holes make up the half round; arrays below are indexed by 0-based hole.
     */
    private static final int HOLE_COUNT = 9;
    // cells of a hole row, in layout order
    private static final int CELL_HOLE_NO = 0;
    private static final int CELL_PAR = 1;
    private static final int CELL_YARD = 2;
    private static final int CELL_STROKE = 3;
    private static final int CELL_PUTT = 4;
    private static final int CELL_FAIRWAY_KEEP = 5;
    private static final int CELL_ONE_ON = 6;
    private static final int CELL_FIRST_FELLOW = 7;
    private static final int CELL_SECOND_FELLOW = 8;
    private static final int CELL_THIRD_FELLOW = 9;
    /**
     * Each hole takes CELL_COUNT + 1 = 11 slots: its row followed by its ten cells.
     */
    private static final int CELL_COUNT = 10;
    // the total row has the same cells from par on: its cell for CELL_x is at TOTAL_ROW + CELL_x
    private static final int TOTAL_ROW = 2 + HOLE_COUNT * (CELL_COUNT + 1) - 1;
    /**
     * 100 + 10 = 110, one past the last total cell at 109.
     */
    private static final int BORDER = TOTAL_ROW + CELL_COUNT;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the course name, then one row and its cells per hole, then the
        // total row's cells.
        sViewsWithIds = new SparseIntArray();
        // Only the border is found by id; every other slot is filled by position as laid out
        // above.
        sViewsWithIds.put(R.id.borderCourseNameRight, BORDER);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Row layouts by 0-based hole; they are shown, hidden and made clickable per hole.
     */
    @NonNull
    private final LinearLayout[] mHoleRows = new LinearLayout[HOLE_COUNT];
    /**
     * Cells by [hole][CELL_x], ten per hole, in the order of the CELL_ constants.
     */
    @NonNull
    private final TextView[][] mHoleCells = new TextView[HOLE_COUNT][CELL_COUNT];
    /**
     * Total-row cells by CELL_x; index CELL_HOLE_NO is never filled and stays null.
     */
    @NonNull
    private final TextView[] mTotalCells = new TextView[CELL_COUNT];
    /**
     * One callback per hole, made once in the constructor and reattached on each listener rebind.
     */
    @NonNull
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[HOLE_COUNT];
    /**
     * -1 marks every bit until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutScoreCardHoleByHoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // BORDER + 1 = 111 slots, 0 to 110.
        this(bindingComponent, root, mapBindings(bindingComponent, root, BORDER + 1, sIncludes, sViewsWithIds));
    }
    private LayoutScoreCardHoleByHoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the border at slot BORDER and the course-name TextView at slot
        // 1.
        super(bindingComponent, root, 0
            , (View) bindings[BORDER]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // txtCourseScore is the slot-1 view just passed to super, so its mapping tag is cleared
        // here with the others.
        this.txtCourseScore.setTag(null);
        for (int hole = 0; hole < HOLE_COUNT; hole++) {
            // For example, hole 0 takes row slot 2 and cells 3 to 12, hole 1 takes row slot 13,
            // and hole 8 takes row slot 90.
            int row = 2 + hole * (CELL_COUNT + 1);
            mHoleRows[hole] = (LinearLayout) bindings[row];
            mHoleRows[hole].setTag(null);
            for (int cell = 0; cell < CELL_COUNT; cell++) {
                // Cell slot is row + 1 + cell; for example, hole 1's stroke cell is 13 + 1 + 3 =
                // 17.
                mHoleCells[hole][cell] = (TextView) bindings[row + 1 + cell];
                mHoleCells[hole][cell].setTag(null);
            }
            // Source ids are the 1-based hole numbers.
            mCallbacks[hole] = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, hole + 1);
        }
        // Starts at CELL_PAR because the total row has no hole-number cell; see TOTAL_ROW.
        for (int cell = CELL_PAR; cell < CELL_COUNT; cell++) {
            mTotalCells[cell] = (TextView) bindings[TOTAL_ROW + cell];
            mTotalCells[cell].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits above the four bits 0x1, 0x2, 0x4 and 0x8 and runs every group in
                // executeBindings; 0x2 is never set, since round type has no rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 35, 36, 37 and 23 are the properties the setters report; any other id returns false.
        if (35 == variableId) {
            setRoundInfo((ParentScoreCardData) variable);
        }
        else if (36 == variableId) {
            setRoundType((RoundType) variable);
        }
        else if (37 == variableId) {
            setRowClickListener((ScoreCardActivity.ScoreCardRowClickListener) variable);
        }
        else if (23 == variableId) {
            setIsAnalysisDisplay((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoundInfo(@Nullable ParentScoreCardData RoundInfo) {
        this.mRoundInfo = RoundInfo;
        synchronized(this) {
            // Bit 0x1 drives the round-data group in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRoundType(@Nullable RoundType RoundType) {
        // Read only when a row is tapped, so no rebind is needed.
        this.mRoundType = RoundType;
    }
    @Override
    public void setRowClickListener(@Nullable ScoreCardActivity.ScoreCardRowClickListener RowClickListener) {
        this.mRowClickListener = RowClickListener;
        synchronized(this) {
            // Bit 0x4 drives only the group that reattaches the row listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsAnalysisDisplay(@Nullable Boolean IsAnalysisDisplay) {
        this.mIsAnalysisDisplay = IsAnalysisDisplay;
        synchronized(this) {
            // Bit 0x8 drives only the column-visibility group.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParentScoreCardData roundInfo = mRoundInfo;
        // safeUnbox turns null into false, so an unset flag shows the fellows' cells and hides
        // fairway keep and one-on.
        boolean isAnalysisDisplay = safeUnbox(mIsAnalysisDisplay);

        // 0x11 combines the round-info bit and the full-rebind bit.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.txtCourseScore, roundInfo != null ? roundInfo.getCourseName() : null);
            // a nine the round doesn't have (the back of a half round, an extra nine) is not shown
            DataBindingHandler.visibleOrGone(mboundView0, roundInfo != null);
            if (roundInfo != null) {
                // the stroke column is as wide as the user's name above it
                float strokeWidth = txtCourseScore.getResources().getDimension(roundInfo.isPuttInput()
                        ? R.dimen.score_card_name_column_width : R.dimen.score_card_fellow_name_column_width);
                // Every hole row gets the same stroke width and putt visibility as the total row
                // below, so the columns line up.
                for (TextView[] cells : mHoleCells) {
                    DataBindingHandler.setWidth(cells[CELL_STROKE], strokeWidth);
                    DataBindingHandler.visibleOrGone(cells[CELL_PUTT], roundInfo.isPuttInput());
                }
                DataBindingHandler.setWidth(mTotalCells[CELL_STROKE], strokeWidth);
                DataBindingHandler.visibleOrGone(mTotalCells[CELL_PUTT], roundInfo.isPuttInput());
                TextViewBindingAdapter.setText(mTotalCells[CELL_PAR], roundInfo.getTotalPar());
                TextViewBindingAdapter.setText(mTotalCells[CELL_YARD], roundInfo.getTotalYards());
                TextViewBindingAdapter.setText(mTotalCells[CELL_STROKE], roundInfo.getTotalScore());
                // Text colors are set only while round info is present; the null branch clears
                // text but leaves the last colors.
                mTotalCells[CELL_STROKE].setTextColor(roundInfo.getTotalScoreLabelColor());
                TextViewBindingAdapter.setText(mTotalCells[CELL_PUTT], roundInfo.getTotalPutt());
                TextViewBindingAdapter.setText(mTotalCells[CELL_FAIRWAY_KEEP], roundInfo.getFairWayKeepLabel());
                TextViewBindingAdapter.setText(mTotalCells[CELL_ONE_ON], roundInfo.getOneOnLabel());
                TextViewBindingAdapter.setText(mTotalCells[CELL_FIRST_FELLOW], roundInfo.getFirstFellowHalfTotal());
                TextViewBindingAdapter.setText(mTotalCells[CELL_SECOND_FELLOW], roundInfo.getSecondFellowHalfTotal());
                TextViewBindingAdapter.setText(mTotalCells[CELL_THIRD_FELLOW], roundInfo.getThirdFellowHalfTotal());
            } else {
                // Clears from CELL_PAR, since mTotalCells[CELL_HOLE_NO] is null.
                for (int cell = CELL_PAR; cell < CELL_COUNT; cell++) {
                    TextViewBindingAdapter.setText(mTotalCells[cell], null);
                }
            }
            for (int hole = 0; hole < HOLE_COUNT; hole++) {
                TextView[] cells = mHoleCells[hole];
                if (roundInfo != null) {
                    // Whether each row shows is decided per 0-based hole by round info,
                    // independently of the half's own visibility.
                    DataBindingHandler.visibleOrGone(mHoleRows[hole], roundInfo.isShouldShowHole(hole));
                    TextViewBindingAdapter.setText(cells[CELL_HOLE_NO], roundInfo.getHoleNo(hole));
                    TextViewBindingAdapter.setText(cells[CELL_PAR], roundInfo.getHolePar(hole));
                    TextViewBindingAdapter.setText(cells[CELL_YARD], roundInfo.getHoleYard(hole));
                    TextViewBindingAdapter.setText(cells[CELL_STROKE], roundInfo.getHoleStroke(hole));
                    cells[CELL_STROKE].setTextColor(roundInfo.getScoreLabelColor(hole));
                    TextViewBindingAdapter.setText(cells[CELL_PUTT], roundInfo.getHolePutt(hole));
                    TextViewBindingAdapter.setText(cells[CELL_FAIRWAY_KEEP], roundInfo.getFairwayKeepLabel(hole));
                    TextViewBindingAdapter.setText(cells[CELL_ONE_ON], roundInfo.getOneOnLabel(hole));
                    TextViewBindingAdapter.setText(cells[CELL_FIRST_FELLOW], roundInfo.getFirstFellowScoreByHoleLabel(hole));
                    // The fellow number passed is 1-based (1 to 3), while the hole index is
                    // 0-based.
                    cells[CELL_FIRST_FELLOW].setTextColor(roundInfo.getFellowScoreLabelColor(1, hole));
                    TextViewBindingAdapter.setText(cells[CELL_SECOND_FELLOW], roundInfo.getSecondFellowScoreByHoleLabel(hole));
                    cells[CELL_SECOND_FELLOW].setTextColor(roundInfo.getFellowScoreLabelColor(2, hole));
                    TextViewBindingAdapter.setText(cells[CELL_THIRD_FELLOW], roundInfo.getThirdFellowScoreByHoleLabel(hole));
                    cells[CELL_THIRD_FELLOW].setTextColor(roundInfo.getFellowScoreLabelColor(3, hole));
                } else {
                    // With no round, all ten cells of each hole are cleared, while the rows'
                    // visibility is left as it was.
                    for (TextView cell : cells) {
                        TextViewBindingAdapter.setText(cell, null);
                    }
                }
            }
        }
        // 0x18 combines the analysis bit and the full-rebind bit. For example,
        // setIsAnalysisDisplay alone gives flags 0x8, which skips the data group (0x8 & 0x11 = 0)
        // and the listener group (0x8 & 0x14 = 0) and runs only this one.
        if ((dirtyFlags & 0x18L) != 0) {
            // copyOf to ten entries leaves the last one null; it is replaced by the total row so
            // that one loop covers nine hole rows plus totals. Only indexes 5 to 9 are used, and
            // these are filled in every row.
            TextView[][] rows = java.util.Arrays.copyOf(mHoleCells, HOLE_COUNT + 1);
            rows[HOLE_COUNT] = mTotalCells;
            for (TextView[] cells : rows) {
                DataBindingHandler.visibleOrGone(cells[CELL_FAIRWAY_KEEP], isAnalysisDisplay);
                DataBindingHandler.visibleOrGone(cells[CELL_ONE_ON], isAnalysisDisplay);
                DataBindingHandler.visibleOrGone(cells[CELL_FIRST_FELLOW], !isAnalysisDisplay);
                DataBindingHandler.visibleOrGone(cells[CELL_SECOND_FELLOW], !isAnalysisDisplay);
                DataBindingHandler.visibleOrGone(cells[CELL_THIRD_FELLOW], !isAnalysisDisplay);
            }
        }
        // 0x14 combines the listener bit and the full-rebind bit. The callbacks are attached even
        // when no listener is set, because they read mRowClickListener only at tap time.
        if ((dirtyFlags & 0x14L) != 0) {
            for (int hole = 0; hole < HOLE_COUNT; hole++) {
                mHoleRows[hole].setOnClickListener(mCallbacks[hole]);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ScoreCardActivity.ScoreCardRowClickListener rowClickListener = mRowClickListener;
        RoundType roundType = mRoundType;
        // A tap does nothing until both the listener and the round type are set; a round type set
        // later takes effect on the next tap without any rebind.
        if (rowClickListener != null && roundType != null) {
            rowClickListener.onRowClick(roundType, sourceId - 1);
        }
    }
}
