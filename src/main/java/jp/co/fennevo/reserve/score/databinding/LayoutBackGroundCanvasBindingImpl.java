/*
 * Binds a ScorePhotoViewModel onto a ConstraintLayout root that includes three share-score frame
 * layouts, A, B and C. All three frames receive the same view model, and each frame is shown or
 * hidden according to whether it matches the view model's frame type. Setters and change callbacks
 * only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits and decides what to push. Bit 0x8 marks a new view model and bit 0x10 marks a
 * full invalidation, and either one re-runs the frame choice before the three includes are flushed
 * in A, B, C order.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel;

public class LayoutBackGroundCanvasBindingImpl extends LayoutBackGroundCanvasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root, and slots 1 to 3 receive the bindings of the
        // three included layouts. The tag names, slot indexes and layout ids passed next line up
        // by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"share_score_type_a", "share_score_type_b", "share_score_type_c"},
            new int[] {1, 2, 3},
            new int[] {R.layout.share_score_type_a,
                R.layout.share_score_type_b,
                R.layout.share_score_type_c});
        // Null, because nothing in this layout is reached by a view id; views are found only
        // through the root and the include slots.
        sViewsWithIds = null;
    }

    public LayoutBackGroundCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the inflated tree using the include table
        // above, and the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBackGroundCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding, so onFieldChange receives ids 0 to 2.
        super(bindingComponent, root, 3
            , (jp.co.fennevo.reserve.score.databinding.ShareScoreTypeABinding) bindings[1]
            , (jp.co.fennevo.reserve.score.databinding.ShareScoreTypeBBinding) bindings[2]
            , (jp.co.fennevo.reserve.score.databinding.ShareScoreTypeCBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registering each include as a contained binding ties it to this binding, so it is
        // rebound as part of this binding's passes.
        setContainedBinding(this.layoutFrameTypeA);
        setContainedBinding(this.layoutFrameTypeB);
        setContainedBinding(this.layoutFrameTypeC);
        // Clears the tag on the root layout now that mapBindings has used it.
        this.shareImageHidden.setTag(null);
        setRootTag(root);
        // Starts in the full-invalidate state so the first pass applies the view model, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, outside the four mapped flags. It is assigned
                // rather than ORed, so earlier bits are dropped; 0x10 alone still passes the 0x18
                // test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Each child keeps its own dirty state, separate from this binding's flags, so each one is
        // invalidated as well.
        layoutFrameTypeA.invalidateAll();
        layoutFrameTypeB.invalidateAll();
        layoutFrameTypeC.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any bit set, or if any of the three
            // includes does, checked in A, B, C order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFrameTypeA.hasPendingBindings()) {
            return true;
        }
        if (layoutFrameTypeB.hasPendingBindings()) {
            return true;
        }
        if (layoutFrameTypeC.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the view model's variable id. Any other id is refused with false, so the caller
        // knows it was not handled here.
        if (45 == variableId) {
            setViewModel((ScorePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScorePhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read the frame type, since 0x8 & 0x18 = 0x8, which is
            // non-zero.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 45 changed, then schedules a binding pass.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each include, so data bound inside them is tied to the same
        // lifecycle as this binding.
        layoutFrameTypeA.setLifecycleOwner(lifecycleOwner);
        layoutFrameTypeB.setLifecycleOwner(lifecycleOwner);
        layoutFrameTypeC.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map C to 0, A to 1 and B to 2, matching bits 0x1, 0x4 and 0x2 below. Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFrameTypeC((jp.co.fennevo.reserve.score.databinding.ShareScoreTypeCBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFrameTypeA((jp.co.fennevo.reserve.score.databinding.ShareScoreTypeABinding) object, fieldId);
            case 2 :
                return onChangeLayoutFrameTypeB((jp.co.fennevo.reserve.score.databinding.ShareScoreTypeBBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFrameTypeC(jp.co.fennevo.reserve.score.databinding.ShareScoreTypeCBinding LayoutFrameTypeC, int fieldId) {
        // Only field id 0 of the child counts as a change. It marks bit 0x1 and returns true so
        // that a rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFrameTypeA(jp.co.fennevo.reserve.score.databinding.ShareScoreTypeABinding LayoutFrameTypeA, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutFrameTypeB(jp.co.fennevo.reserve.score.databinding.ShareScoreTypeBBinding LayoutFrameTypeB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // meanwhile leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScorePhotoViewModel viewModel = mViewModel;
        boolean viewModelFrameTypeC = false;
        boolean viewModelFrameTypeA = false;
        ScorePhotoViewModel.FrameType viewModelFrameType = null;
        boolean viewModelFrameTypeB = false;

        // Mask 0x18 combines the view model bit and the invalidate bit. Child bits do not pass it:
        // a change reported only by frame B sets 0x4, and 0x4 & 0x18 = 0, so only the flush calls
        // at the end run.
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model the frame type stays null, all three booleans stay false, and
            // every frame is passed false.
            if (viewModel != null) {
                viewModelFrameType = viewModel.getFrameType();
            }
            viewModelFrameTypeC = viewModelFrameType == ScorePhotoViewModel.FrameType.TypeC;
            viewModelFrameTypeA = viewModelFrameType == ScorePhotoViewModel.FrameType.TypeA;
            viewModelFrameTypeB = viewModelFrameType == ScorePhotoViewModel.FrameType.TypeB;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each frame gets the same view model and its own match flag. Because the frame type
            // equals at most one enum value, at most one frame root is passed true.
            layoutFrameTypeA.setViewModel(viewModel);
            DataBindingHandler.visibleOrInvisible(layoutFrameTypeA.getRoot(),viewModelFrameTypeA);
            layoutFrameTypeB.setViewModel(viewModel);
            DataBindingHandler.visibleOrInvisible(layoutFrameTypeB.getRoot(),viewModelFrameTypeB);
            layoutFrameTypeC.setViewModel(viewModel);
            DataBindingHandler.visibleOrInvisible(layoutFrameTypeC.getRoot(),viewModelFrameTypeC);
        }
        // Runs each include's pending bindings now, inside this pass, in A, B, C order.
        executeBindingsOn(layoutFrameTypeA);
        executeBindingsOn(layoutFrameTypeB);
        executeBindingsOn(layoutFrameTypeC);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFrameTypeC
        flag 1 (0x2L): layoutFrameTypeA
        flag 2 (0x4L): layoutFrameTypeB
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
