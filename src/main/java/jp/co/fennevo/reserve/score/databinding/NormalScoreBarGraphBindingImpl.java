/*
 * Binds a bar-graph item layout to a NormalScoreBarGraphViewModel. The model's score and putt
 * strings go into two value views, and its best and putt-visibility flags become VISIBLE or
 * INVISIBLE for the best-score icon and the putt value. The constructor maps the inflated views
 * into slots and then calls invalidateAll, which marks the whole binding dirty. setViewModel or
 * setVariable marks only the model as dirty. executeBindings later copies and clears mDirtyFlags
 * under the object's lock, then reads the model and writes the views. onFieldChange returns false,
 * so no observed field ever triggers a rebind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class NormalScoreBarGraphBindingImpl extends NormalScoreBarGraphBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slot numbers here: score at 4,
        // putt at 5 and border at 6. The private constructor reads these slots back out of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score, 4);
        sViewsWithIds.put(R.id.putt, 5);
        sViewsWithIds.put(R.id.border, 6);
    }

    public NormalScoreBarGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and fills an array of 7 slots, numbered 0 to 6, which
        // covers the views used at slots 0 to 3 plus the three id-only views listed above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private NormalScoreBarGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The BarDrawingView arguments come from slots 4, 5 and 6, so they reach the right
        // superclass parameters only while this argument order stays in step with the id table
        // above.
        super(bindingComponent, roots[0], 0
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.IconView) bindings[1]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarDrawingView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarDrawingView) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.ScorePuttValueView) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarDrawingView) bindings[4]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.ScorePuttValueView) bindings[2]
            );
        // Clearing the tags removes the binding markers from the mapped views. setRootTag then
        // links the root views back to this binding.
        this.bestScoreIcon.setTag(null);
        this.graphContainer.setTag(null);
        this.puttValue.setTag(null);
        this.scoreValue.setTag(null);
        setRootTag(roots);
        // Sets flag 0x2, so the first executeBindings pass writes every view even if no view model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits instead of adding to them. Because executeBindings
                // tests the mask 0x3, 0x2 on its own is enough for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit raised on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the only variable id this binding accepts. For any other id it returns false and
        // leaves the value unset.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 45 matches the id checked in setVariable. requestRebind then arranges for
        // executeBindings to run.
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
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs while the
            // views are being written raises a fresh bit for the next pass instead of having it
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel viewModel = mViewModel;
        int bestScoreIconVisibility = 0;
        int puttValueVisibility = 0;
        java.lang.String viewModelPutt = null;
        boolean viewModelIsPuttValueVisible = false;
        boolean viewModelIsBest = false;
        java.lang.String viewModelScore = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay. Both booleans are false, so the icon
                // and the putt value become INVISIBLE. Both strings are null, and null is what
                // TextViewBindingAdapter.setText receives for the two value views.
                if (viewModel != null) {
                    // read viewModel.isPuttValueVisible()
                    viewModelIsPuttValueVisible = viewModel.isPuttValueVisible();
                    // read viewModel.isBest()
                    viewModelIsBest = viewModel.isBest();
                    // read viewModel.putt
                    viewModelPutt = viewModel.getPutt();
                    // read viewModel.score
                    viewModelScore = viewModel.getScore();
                }
            // Records in the local copy which branch each condition took, following the flag
            // mapping below. For example, isPuttValueVisible true sets 0x20 and false sets 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsPuttValueVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsBest) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isBest() ? View.VISIBLE : View.INVISIBLE
                bestScoreIconVisibility = ((viewModelIsBest) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.isPuttValueVisible() ? View.VISIBLE : View.INVISIBLE
                puttValueVisibility = ((viewModelIsPuttValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only if the model changed or everything was invalidated. For example,
        // dirtyFlags 0x1 gives 0x1 & 0x3 = 1 and rebinds, while 0 skips all four writes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bestScoreIcon.setVisibility(bestScoreIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.puttValue, viewModelPutt);
            this.puttValue.setVisibility(puttValueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreValue, viewModelScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isBest() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): viewModel.isBest() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.isPuttValueVisible() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.isPuttValueVisible() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
