/*
 * Concrete binding for layout_course_map_point that finds all views in one pass, attaches the
 * included pin-point binding as a child, and pushes the CourseMapViewModel into
 * pointToPointYardArea. A long of dirty bits records what changed: 0x1 means the included binding
 * changed, 0x2 the view model, and 0x4 a full invalidate. Setters and change callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the lock and
 * applies only the affected updates.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class LayoutCourseMapPointBindingImpl extends LayoutCourseMapPointBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 binding slots: 0 is the root, 1 is pointToPointYardArea, 2 is the include, and 3 to
        // 12 are the id-bearing views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_course_map_pin_point"},
            new int[] {2},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_course_map_pin_point});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.wrapHazardLayout, 3);
        sViewsWithIds.put(R.id.drawHazardLineView, 4);
        sViewsWithIds.put(R.id.hazardLayout, 5);
        sViewsWithIds.put(R.id.drawPointToPointYardLineView, 6);
        sViewsWithIds.put(R.id.greenEdgePoint, 7);
        sViewsWithIds.put(R.id.pinPoint, 8);
        sViewsWithIds.put(R.id.carryInstrumentationPointArea, 9);
        sViewsWithIds.put(R.id.currentLocationPointArea, 10);
        sViewsWithIds.put(R.id.userTapPointArea, 11);
        sViewsWithIds.put(R.id.drawPointToPointUnderLineView, 12);
    }
    private long mDirtyFlags = -1L;

    public LayoutCourseMapPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings, and each slot must match its cast; for example, slot 9 must
     * be a CarryInstrumentationPointArea or a ClassCastException is thrown. The count of 1
     * reserves local field id 0 for the included binding.
     */
    private LayoutCourseMapPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.CarryInstrumentationPointArea) bindings[9]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.CurrentLocationPointArea) bindings[10]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView) bindings[4]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView) bindings[12]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.DrawLineView) bindings[6]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.GreenEdgePointView) bindings[7]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.HazardArea) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinView) bindings[8]
            , (jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPinPointBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.PointToPointYardArea) bindings[1]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea.UserTapPointArea) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Registers the included binding so that its changes arrive in onFieldChange with local
        // field id 0.
        setContainedBinding(this.pinPointLayout);
        // Clears the lookup tags from the two views that were found by tag rather than by id.
        this.pointLayout.setTag(null);
        this.pointToPointYardArea.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the view model into the area, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces every binding; the included binding is invalidated as well
                // so both run.
                mDirtyFlags = 4L;
        }
        pinPointLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while any bit is set here or in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pinPointLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type for id 45 throws a ClassCastException.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x2; the field is written first, so the next pass reads the newest
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pinPointLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePinPointLayout((jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPinPointBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinPointLayout(jp.co.fennevo.reserve.score.databinding.LayoutCourseMapPinPointBinding PinPointLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the bits under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel viewModel = mViewModel;
        // 0x6 covers the view-model bit and the full-invalidate bit. Example: after setViewModel
        // the bits are 0x2, and 0x2 & 0x6 = 0x2, so the area receives the model. If only the
        // include changed, the bits are 0x1, and 0x1 & 0x6 = 0, so the area is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.pointToPointYardArea.setViewModel(viewModel);
        }
        // Runs whatever the bits are, so the included layout applies its own pending bindings.
        executeBindingsOn(pinPointLayout);
    }
}
