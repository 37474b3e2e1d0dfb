/*
 * Holds the views of the score photo screen and keeps one of them in step with a
 * ScorePhotoViewModel. Changes arrive through setViewModel, through the view model's
 * shouldShowPhotoSelectedButton LiveData (observed field 0) and through the included background
 * canvas binding (observed field 1), and each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits and updates only what they cover: the visibility of
 * btnPhotoSelected and the view model handed on to the canvas binding. It ends by running the
 * canvas binding's own pending work.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityScorePhotoBindingImpl extends ActivityScorePhotoBinding  {

    /**
     * Table with 18 slots: the view in slot 1 hosts an include of layout_back_ground_canvas, and
     * that include's binding fills slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that have an id but no binding expression into slots 4 to 17; slots 0 to 2 are
     * found through layout tags, which the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_back_ground_canvas"},
            new int[] {3},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_back_ground_canvas});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.photoArea, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.share_image_photo, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.imgDefaultPhoto, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.share_score_control_area, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.menuArea, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.selectScore, 10);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.startCamera, 11);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.imageMode, 12);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.layoutMode, 13);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.frameStamp, 14);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.saveImage, 15);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.runShare, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.operationArea, 17);
    }

    /**
     * Bits: 0x1 means the LiveData changed, 0x2 the canvas binding changed, 0x4 a new view model
     * and 0x8 a full invalidation. The value -1 marks every bit dirty until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityScorePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count and must match the highest index used below plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityScorePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the observed-field table: slot 0 for the LiveData, slot 1 for the included
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (jp.co.fennevo.reserve.score.databinding.LayoutBackGroundCanvasBinding) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        // Clearing the tags on the three tag-mapped views stops a later bind from mapping them
        // again, and registering frameCanvas sends its changes here as local field 1.
        this.btnPhotoSelected.setTag(null);
        setContainedBinding(this.frameCanvas);
        this.rootView.setTag(null);
        this.shareImageLayout.setTag(null);
        setRootTag(root);
        // Needed so that the first pass sets the button's visibility even if no view model is ever
        // set; with a null view model the button ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings (0xd and 0xc), so the next
                // pass redoes every assignment. The included binding is invalidated too, because
                // its state is separate.
                mDirtyFlags = 0x8L;
        }
        frameCanvas.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work also counts when it sits only in the included binding, which keeps its own
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frameCanvas.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 45 is accepted; the false result for other ids tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 45: binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the new model's LiveData and pass the model to the
            // canvas. notifyPropertyChanged(45) tells listeners on this binding, and requestRebind
            // schedules the pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so that the included binding's LiveData observers follow the same lifecycle as
        // this one's.
        super.setLifecycleOwner(lifecycleOwner);
        frameCanvas.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is the LiveData, 1 the canvas binding.
        // Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldShowPhotoSelectedButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFrameCanvas((jp.co.fennevo.reserve.score.databinding.LayoutBackGroundCanvasBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowPhotoSelectedButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowPhotoSelectedButton, int fieldId) {
        // Only the catch-all field id marks a change; for any other id the method returns false
        // and nothing is redrawn.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrameCanvas(jp.co.fennevo.reserve.score.databinding.LayoutBackGroundCanvasBinding FrameCanvas, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShouldShowPhotoSelectedButtonGetValue = null;
        jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowPhotoSelectedButton = null;
        int viewModelShouldShowPhotoSelectedButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShouldShowPhotoSelectedButtonGetValueBoolean = false;

        // 0xd is 0x1, 0x4 and 0x8 together: a LiveData change, a new view model or a full
        // invalidation. A canvas-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.shouldShowPhotoSelectedButton
                    viewModelShouldShowPhotoSelectedButton = viewModel.getShouldShowPhotoSelectedButton();
                }
                // Points observed slot 0 at the current model's LiveData, or clears it when that
                // is null, so a later setValue comes back as onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelShouldShowPhotoSelectedButton);
                if (viewModelShouldShowPhotoSelectedButton != null) {
                    // read viewModel.shouldShowPhotoSelectedButton.getValue()
                    viewModelShouldShowPhotoSelectedButtonGetValue = viewModelShouldShowPhotoSelectedButton.getValue();
                }


                // read safeUnbox(viewModel.shouldShowPhotoSelectedButton.getValue())
                viewModelShouldShowPhotoSelectedButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowPhotoSelectedButtonGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShouldShowPhotoSelectedButtonGetValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewModel.shouldShowPhotoSelectedButton.getValue()) ? View.VISIBLE : View.GONE
                viewModelShouldShowPhotoSelectedButtonViewVISIBLEViewGONE = ((viewModelShouldShowPhotoSelectedButtonGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: the LiveData holds true, so safeUnbox gives true and the button is VISIBLE.
            // With null in the LiveData or no view model, safeUnbox gives false and the button is
            // GONE.
            this.btnPhotoSelected.setVisibility(viewModelShouldShowPhotoSelectedButtonViewVISIBLEViewGONE);
        }
        // 0xc means only a new view model or a full invalidation; a change in the LiveData value
        // alone (0x1) leaves the canvas's model as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.frameCanvas.setViewModel(viewModel);
        }
        // Runs on every pass, so changes that are pending only in the included binding, such as
        // 0x2 alone, still get applied.
        executeBindingsOn(frameCanvas);
    }
}
