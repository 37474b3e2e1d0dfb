/*
 * Copies putt text, score text, putt visibility and the round icon from an
 * ExOrHalfScoreBarGraphViewModel into the bar graph's views. setViewModel and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the four view-model values once, and writes them to exPuttValue,
 * exScoreValue and round. The three BarDrawingView views are found by id only and are not written
 * here.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarDrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.IconView;
import jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.ScorePuttValueView;
import jp.co.fennevo.reserve.score.viewmodel.home.ExOrHalfScoreBarGraphViewModel;

public class ExOrHalfScoreBarGraphBindingImpl extends ExOrHalfScoreBarGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached by id take slots 4 to 6; slots 0 to 3 go to the tagged container, round,
        // exScoreValue and exPuttValue, which the private constructor reads by those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exScore, 4);
        sViewsWithIds.put(R.id.exPutt, 5);
        sViewsWithIds.put(R.id.exBorder, 6);
    }

    /**
     * roots can hold several top-level views; roots[0] becomes the binding root and 7 is the total
     * slot count mapBindings fills.
     */
    public ExOrHalfScoreBarGraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ExOrHalfScoreBarGraphBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (BarDrawingView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (BarDrawingView) bindings[5]
            , (ScorePuttValueView) bindings[3]
            , (BarDrawingView) bindings[4]
            , (ScorePuttValueView) bindings[2]
            , (IconView) bindings[1]
            );
        // Clears the marker tags that mapBindings used to find the four tagged views.
        this.exGraphContainer.setTag(null);
        this.exPuttValue.setTag(null);
        this.exScoreValue.setTag(null);
        this.round.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; together with 0x1 for viewModel, the 0x3 mask
                // in executeBindings fires on either one.
                mDirtyFlags = 0x2L;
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
        // 45 is the generated id of the "viewModel" variable
        if (45 == variableId) {
            // A variable of another type throws ClassCastException at this cast, while null passes
            // through and clears the model.
            setViewModel((ExOrHalfScoreBarGraphViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller can tell the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExOrHalfScoreBarGraphViewModel ViewModel) {
        // The model is stored before the rebind request so that the pass reads it, and 0x1 is ORed
        // in so any pending 0x2 refresh bit is kept.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding learn that the viewModel property, id 45,
        // changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPuttRbg = null;
        boolean viewModelIsPuttValueVisible = false;
        int viewModelPuttValueVisibilityViewINVISIBLEViewVISIBLE = 0;
        int viewModelRoundImageResourceId = 0;
        ExOrHalfScoreBarGraphViewModel viewModel = mViewModel;
        java.lang.String viewModelScore = null;

        // Runs for a new model (0x1) or a full refresh (0x2); with neither bit set the pass writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: both texts become null, the
                // putt value becomes INVISIBLE and the image resource id stays 0.
                if (viewModel != null) {
                    // read viewModel.putt
                    viewModelPuttRbg = viewModel.getPutt();
                    // read viewModel.isPuttValueVisible()
                    viewModelIsPuttValueVisible = viewModel.isPuttValueVisible();
                    // read viewModel.roundImageResourceId
                    viewModelRoundImageResourceId = viewModel.getRoundImageResourceId();
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                }
            // Records in the local copy which visibility branch was taken: 0x8 when visible and
            // 0x4 when hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsPuttValueVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isPuttValueVisible() ? View.VISIBLE : View.INVISIBLE
                viewModelPuttValueVisibilityViewINVISIBLEViewVISIBLE = ((viewModelIsPuttValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.exPuttValue, viewModelPuttRbg);
            // For example, isPuttValueVisible true gives View.VISIBLE (0) and false gives
            // View.INVISIBLE (4), so the hidden putt value still keeps its space in the layout.
            this.exPuttValue.setVisibility(viewModelPuttValueVisibilityViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.exScoreValue, viewModelScore);
            this.round.setImageResource(viewModelRoundImageResourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isPuttValueVisible() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): viewModel.isPuttValueVisible() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
