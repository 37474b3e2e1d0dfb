/*
 * Shows seven string values from a CourseMapViewModel in debug TextViews and keeps each one in
 * step with the MutableLiveData it comes from. A 64-bit dirty mask records what has changed.
 * setViewModel and invalidateAll set broad bits, and each LiveData callback routed through
 * onFieldChange sets one bit. requestRebind schedules a pass that ends in executeBindings. That
 * method takes and clears the mask under the object lock, re-reads and re-observes only the
 * LiveData whose masks match, and then writes those strings into their TextViews. Slot ids 0 to 6
 * must stay the same across onFieldChange, the updateLiveDataRegistration calls and the bit masks.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Holds the viewModel passed through setViewModel or setVariable, and drives the view fields
 * declared by LayoutCourseMapDebugBinding.
 */
public class LayoutCourseMapDebugBindingImpl extends LayoutCourseMapDebugBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the mapposition id at slot 8 of the bindings array, so mapBindings finds that view
        // by id; slots 0 to 7 are found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapposition, 8);
    }

    public LayoutCourseMapDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, are requested; slot 0 is the LinearLayout passed on as debugArea and
        // slot 8 is the mapposition view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCourseMapDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, one per LiveData, with ids 0 to 6, the
        // same ids used by onFieldChange and updateLiveDataRegistration. Each array index must
        // hold a view of the type it is cast to, or construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the eight views that are not mapposition; mapposition is located by
        // its id and keeps its tag.
        this.accuracy.setTag(null);
        this.datetime.setTag(null);
        this.debugArea.setTag(null);
        this.getPointTime.setTag(null);
        this.maxScale.setTag(null);
        this.nowScale.setTag(null);
        this.userLatitude.setTag(null);
        this.userLongitude.setTag(null);
        // Marks the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Construction ends with a full refresh request, so the first pass sets every TextView
        // even before a viewModel exists, when all texts are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it, which is enough because every mask
                // tested in executeBindings includes 0x100; for example, 0x100 & 0x181 is nonzero,
                // so all seven blocks rerun.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 45, so the caller can tell the variable does not
        // belong to this layout; for id 45, a value of another type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        // 45: id of the viewModel variable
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
        // The field is written outside the lock, but executeBindings copies it once into a local,
        // so a single pass works against a single viewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is part of every per-value mask, so a new viewModel, or null, makes
            // executeBindings fetch, re-observe and show all seven LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 to 6, and it selects
        // which dirty bit is set; any other slot returns false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPointTimeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserLongitudeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserLatitudeValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMaxScaleValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNowScaleValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccuracy((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDatetime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPointTimeValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPointTimeValue, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the caller a rebind is needed;
        // any other fieldId is ignored. The six methods below follow the same rule for bits 0x2 to
        // 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserLongitudeValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserLongitudeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserLatitudeValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserLatitudeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxScaleValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMaxScaleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNowScaleValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNowScaleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccuracy(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccuracy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatetime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDatetime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null. A skipped block leaves its value null, but the matching
        // setText is skipped by the same mask, so no TextView is blanked by mistake.
        java.lang.String viewModelGetPointTimeValueGetValue = null;
        java.lang.String viewModelUserLongitudeValueGetValue = null;
        java.lang.String viewModelUserLatitudeValueGetValue = null;
        java.lang.String viewModelMaxScaleValueGetValue = null;
        java.lang.String viewModelNowScaleValueGetValue = null;
        java.lang.String viewModelAccuracyGetValue = null;
        java.lang.String viewModelDatetimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPointTimeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserLongitudeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserLatitudeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMaxScaleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNowScaleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccuracy = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDatetime = null;
        jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8; when none is set, nothing is read, observed or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means bit 0 (this LiveData changed), bit 7 (new viewModel) or bit 8 (full
            // refresh). For example, a mask of 0x80 after setViewModel passes this test and all
            // six tests below.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPointTimeValue
                        viewModelGetPointTimeValue = viewModel.getGetPointTimeValue();
                    }
                    // Points slot 0 at the current LiveData, so later changes arrive as
                    // localFieldId 0; when the viewModel is null, null is passed and slot 0 is
                    // left with no LiveData.
                    updateLiveDataRegistration(0, viewModelGetPointTimeValue);


                    // A null LiveData, or a null value inside it, leaves the text null.
                    if (viewModelGetPointTimeValue != null) {
                        // read viewModel.getPointTimeValue.getValue()
                        viewModelGetPointTimeValueGetValue = viewModelGetPointTimeValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userLongitudeValue
                        viewModelUserLongitudeValue = viewModel.getUserLongitudeValue();
                    }
                    updateLiveDataRegistration(1, viewModelUserLongitudeValue);


                    if (viewModelUserLongitudeValue != null) {
                        // read viewModel.userLongitudeValue.getValue()
                        viewModelUserLongitudeValueGetValue = viewModelUserLongitudeValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userLatitudeValue
                        viewModelUserLatitudeValue = viewModel.getUserLatitudeValue();
                    }
                    updateLiveDataRegistration(2, viewModelUserLatitudeValue);


                    if (viewModelUserLatitudeValue != null) {
                        // read viewModel.userLatitudeValue.getValue()
                        viewModelUserLatitudeValueGetValue = viewModelUserLatitudeValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.maxScaleValue
                        viewModelMaxScaleValue = viewModel.getMaxScaleValue();
                    }
                    updateLiveDataRegistration(3, viewModelMaxScaleValue);


                    if (viewModelMaxScaleValue != null) {
                        // read viewModel.maxScaleValue.getValue()
                        viewModelMaxScaleValueGetValue = viewModelMaxScaleValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nowScaleValue
                        viewModelNowScaleValue = viewModel.getNowScaleValue();
                    }
                    updateLiveDataRegistration(4, viewModelNowScaleValue);


                    if (viewModelNowScaleValue != null) {
                        // read viewModel.nowScaleValue.getValue()
                        viewModelNowScaleValueGetValue = viewModelNowScaleValue.getValue();
                    }
            }
            // 0x1a0 means bit 5, 7 or 8. A change to accuracy alone (0x20) runs only this block
            // and, further down, only the accuracy setText.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accuracy
                        viewModelAccuracy = viewModel.getAccuracy();
                    }
                    updateLiveDataRegistration(5, viewModelAccuracy);


                    if (viewModelAccuracy != null) {
                        // read viewModel.accuracy.getValue()
                        viewModelAccuracyGetValue = viewModelAccuracy.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.datetime
                        viewModelDatetime = viewModel.getDatetime();
                    }
                    updateLiveDataRegistration(6, viewModelDatetime);


                    if (viewModelDatetime != null) {
                        // read viewModel.datetime.getValue()
                        viewModelDatetimeGetValue = viewModelDatetime.getValue();
                    }
            }
        }
        // Views are written only after every read, each under the same mask as its read block, so
        // a pass touches only the TextViews whose source changed.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accuracy, viewModelAccuracyGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, viewModelDatetimeGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getPointTime, viewModelGetPointTimeValueGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxScale, viewModelMaxScaleValueGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowScale, viewModelNowScaleValueGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLatitude, viewModelUserLatitudeValueGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLongitude, viewModelUserLongitudeValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPointTimeValue
        flag 1 (0x2L): viewModel.userLongitudeValue
        flag 2 (0x4L): viewModel.userLatitudeValue
        flag 3 (0x8L): viewModel.maxScaleValue
        flag 4 (0x10L): viewModel.nowScaleValue
        flag 5 (0x20L): viewModel.accuracy
        flag 6 (0x40L): viewModel.datetime
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
