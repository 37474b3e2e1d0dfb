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
 * One half round of the score card: the course name and one row per hole (0-based 0..8) with hole
 * number, par, yard, stroke, putt, fairway keep and one-on. A tap on a row reports its hole to the
 * row click listener. The fairway keep and one-on cells show only in the analysis display.
 */
public class LayoutScoreCardHoleByHoleBindingImpl extends LayoutScoreCardHoleByHoleBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    private static final int HOLE_COUNT = 9;
    // cells of a hole row, in layout order
    private static final int CELL_HOLE_NO = 0;
    private static final int CELL_PAR = 1;
    private static final int CELL_YARD = 2;
    private static final int CELL_STROKE = 3;
    private static final int CELL_PUTT = 4;
    private static final int CELL_FAIRWAY_KEEP = 5;
    private static final int CELL_ONE_ON = 6;
    private static final int CELL_COUNT = 7;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the course name, then one row and its cells per hole.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderCourseNameRight, 2 + HOLE_COUNT * (CELL_COUNT + 1));
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout[] mHoleRows = new LinearLayout[HOLE_COUNT];
    @NonNull
    private final TextView[][] mHoleCells = new TextView[HOLE_COUNT][CELL_COUNT];
    @NonNull
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[HOLE_COUNT];
    private long mDirtyFlags = -1L;

    public LayoutScoreCardHoleByHoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 + HOLE_COUNT * (CELL_COUNT + 1), sIncludes, sViewsWithIds));
    }
    private LayoutScoreCardHoleByHoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2 + HOLE_COUNT * (CELL_COUNT + 1)]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCourseScore.setTag(null);
        for (int hole = 0; hole < HOLE_COUNT; hole++) {
            int row = 2 + hole * (CELL_COUNT + 1);
            mHoleRows[hole] = (LinearLayout) bindings[row];
            mHoleRows[hole].setTag(null);
            for (int cell = 0; cell < CELL_COUNT; cell++) {
                mHoleCells[hole][cell] = (TextView) bindings[row + 1 + cell];
                mHoleCells[hole][cell].setTag(null);
            }
            // Source ids are the 1-based hole numbers.
            mCallbacks[hole] = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, hole + 1);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsAnalysisDisplay(@Nullable Boolean IsAnalysisDisplay) {
        this.mIsAnalysisDisplay = IsAnalysisDisplay;
        synchronized(this) {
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
        boolean isAnalysisDisplay = safeUnbox(mIsAnalysisDisplay);

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.txtCourseScore, roundInfo != null ? roundInfo.getCourseName() : null);
            for (int hole = 0; hole < HOLE_COUNT; hole++) {
                TextView[] cells = mHoleCells[hole];
                if (roundInfo != null) {
                    DataBindingHandler.visibleOrGone(mHoleRows[hole], roundInfo.isShouldShowHole(hole));
                    TextViewBindingAdapter.setText(cells[CELL_HOLE_NO], roundInfo.getHoleNo(hole));
                    TextViewBindingAdapter.setText(cells[CELL_PAR], roundInfo.getHolePar(hole));
                    TextViewBindingAdapter.setText(cells[CELL_YARD], roundInfo.getHoleYard(hole));
                    TextViewBindingAdapter.setText(cells[CELL_STROKE], roundInfo.getHoleStroke(hole));
                    cells[CELL_STROKE].setTextColor(roundInfo.getScoreLabelColor(hole));
                    TextViewBindingAdapter.setText(cells[CELL_PUTT], roundInfo.getHolePutt(hole));
                    TextViewBindingAdapter.setText(cells[CELL_FAIRWAY_KEEP], roundInfo.getFairwayKeepLabel(hole));
                    TextViewBindingAdapter.setText(cells[CELL_ONE_ON], roundInfo.getOneOnLabel(hole));
                } else {
                    for (TextView cell : cells) {
                        TextViewBindingAdapter.setText(cell, null);
                    }
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            for (int hole = 0; hole < HOLE_COUNT; hole++) {
                DataBindingHandler.visibleOrGone(mHoleCells[hole][CELL_FAIRWAY_KEEP], isAnalysisDisplay);
                DataBindingHandler.visibleOrGone(mHoleCells[hole][CELL_ONE_ON], isAnalysisDisplay);
            }
        }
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
        if (rowClickListener != null && roundType != null) {
            rowClickListener.onRowClick(roundType, sourceId - 1);
        }
    }
}
