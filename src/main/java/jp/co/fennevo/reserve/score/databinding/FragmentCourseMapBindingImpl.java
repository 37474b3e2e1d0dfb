/*
 * Implements the course map binding. The static tables tell mapBindings where each view and
 * included layout sits, the constructor stores the resulting array into the parent's fields, and a
 * long of dirty flags records what must be rebound. setViewModel and invalidateAll set flags and
 * request a rebind. executeBindings later reads and clears the flags, pushes the view model into
 * both included bindings when flag 2 or 3 is set, and runs their pending bindings. Lifecycle
 * owners and invalidation are forwarded to the two included bindings as well.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class FragmentCourseMapBindingImpl extends FragmentCourseMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: slot 0 is the root, slots 1 and 2 receive the included point and
        // debug bindings, and slots 3 to 5 the views put in sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_course_map_point", "layout_course_map_debug"},
            new int[] {1, 2},
            new int[] {R.layout.layout_course_map_point,
                R.layout.layout_course_map_debug});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gpsMapLayout, 3);
        sViewsWithIds.put(R.id.golfCourseMap, 4);
        sViewsWithIds.put(R.id.concentrically, 5);
    }

    public FragmentCourseMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array from the two tables; its
        // indices must agree with the casts in the private constructor, or a view lands in the
        // wrong field or a cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives the two included bindings observed slots 0 and 1, the ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.ConcentricallyView) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.co.fennevo.reserve.score.databinding.LayoutCourseMapDebugBinding) bindings[2]
            , (jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPointBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the included bindings as children of this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutCourseMapDebug);
        setContainedBinding(this.layoutCourseMapPoint);
        // Clears the tag that mapping relied on, then setRootTag links the root view back to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet 8 & 0xc is nonzero, so the next executeBindings still
                // pushes the view model into both included bindings.
                mDirtyFlags = 8L;
        }
        layoutCourseMapPoint.invalidateAll();
        layoutCourseMapDebug.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set, or if either included binding has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCourseMapPoint.hasPendingBindings()) {
            return true;
        }
        if (layoutCourseMapDebug.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel) variable);
        }
        else {
            // Any other id stores nothing and returns false, telling the caller the variable is
            // not declared on this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 marks the view model as changed; notifyPropertyChanged(45) then informs
            // observers of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their observations follow the same
        // lifecycle as this one.
        layoutCourseMapPoint.setLifecycleOwner(lifecycleOwner);
        layoutCourseMapDebug.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the point binding and slot 1 the debug binding; any other slot returns false,
        // and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCourseMapPoint((jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPointBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCourseMapDebug((jp.co.fennevo.reserve.score.databinding.LayoutCourseMapDebugBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCourseMapPoint(jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPointBinding LayoutCourseMapPoint, int fieldId) {
        // fieldId 0 is the id for a change to all properties; only then is flag 0 set and true
        // returned to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCourseMapDebug(jp.co.fennevo.reserve.score.databinding.LayoutCourseMapDebugBinding LayoutCourseMapDebug, int fieldId) {
        // Same rule as for the point binding, using flag 1.
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel viewModel = mViewModel;
        // 0xc covers flag 2 (view model set) and flag 3 (full invalidate). Example: flags 0x1
        // alone give 0x1 & 0xc = 0, so the view model is not pushed, though the included bindings
        // below still execute.
        if ((dirtyFlags & 0xcL) != 0) {

            layoutCourseMapDebug.setViewModel(viewModel);
            layoutCourseMapPoint.setViewModel(viewModel);
        }
        // Runs the included bindings' pending work on every pass, whichever flags were set.
        executeBindingsOn(layoutCourseMapPoint);
        executeBindingsOn(layoutCourseMapDebug);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCourseMapPoint
        flag 1 (0x2L): layoutCourseMapDebug
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
