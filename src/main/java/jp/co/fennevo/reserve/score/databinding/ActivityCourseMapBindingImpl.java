/*
 * Binds the course map screen's views to a CourseMapMainViewModel. Two LiveData strings fill the
 * courseName and golfCourseName text views, a LiveData Boolean drives an unnamed view through
 * DataBindingHandler.visibleOrGone, and changeViewMode is set to GONE on every full refresh.
 * Changes are recorded as bits in mDirtyFlags by setViewModel, by invalidateAll and by the
 * onChange handlers that onFieldChange dispatches to, and each of these asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * values whose bits are set, moves their LiveData observers and writes the results into the views.
 */
package jp.co.fennevo.reserve.score.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;

public class ActivityCourseMapBindingImpl extends ActivityCourseMapBinding {

    /**
     * No included layouts, so mapBindings resolves views only by their tags and by the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array, and each slot number must match the index
     * cast in the private constructor. Slots 0 to 4 are the root and the views without an entry
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 5);
        sViewsWithIds.put(R.id.menuButton, 6);
        sViewsWithIds.put(R.id.gpsButton, 7);
        sViewsWithIds.put(R.id.courseMapTab, 8);
        sViewsWithIds.put(R.id.courseMapPager, 9);
        sViewsWithIds.put(R.id.courseMapHeaderContainer, 10);
        sViewsWithIds.put(R.id.debugArea, 11);
        sViewsWithIds.put(R.id.bugButton, 12);
        sViewsWithIds.put(R.id.accuracyEdit, 13);
        sViewsWithIds.put(R.id.locationToTeeButton, 14);
        sViewsWithIds.put(R.id.courseMapInfoContainer, 15);
    }
    /**
     * The view in slot 4, which has no id entry; only executeBindings touches it, through its
     * visibility.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10. Bit 0x1 is the course name, 0x2 the golf course name, 0x4
     * the availability flag, 0x8 a new view model and 0x10 a full refresh; higher bits are branch
     * markers used only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size 16 covers slots 0 to 15, one past the highest index in sViewsWithIds.
     */
    public ActivityCourseMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCourseMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[13]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[3]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[15]
                , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.CourseMapCustomViewPager) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.Button) bindings[14]
                , (android.widget.ImageButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the tags that mapBindings used to locate these views once they have been
        // captured.
        this.changeViewMode.setTag(null);
        this.courseName.setTag(null);
        this.golfCourseName.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that the text and visibility are filled from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bits. 0x10 alone makes every branch of executeBindings
            // run, because each mask it tests includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false and leaves the binding
        // unchanged. An object of the wrong type fails the cast with ClassCastException.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new view model.
        // Bit 0x8 is in all three masks, so all three LiveData values are re-read and their
        // observers moved.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners under the same id 45 that setVariable accepts.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the course name, 1
        // the golf course name and 2 the availability flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindGolfCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAvailableAllFunctionality((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindCourseName, int fieldId) {
        // Only fieldId 0, the whole-value change, sets bit 0x1 and returns true to signal that the
        // binding is dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindGolfCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBindGolfCourseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAvailableAllFunctionality(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAvailableAllFunctionality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAvailableAllFunctionalityViewGONEViewVISIBLE = false;
        java.lang.String viewModelBindCourseNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindGolfCourseNameValue = null;
        java.lang.String viewModelBindGolfCourseNameGetValue = null;
        java.lang.String javaLangStringViewModelBindCourseNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAvailableAllFunctionality = false;
        java.lang.Boolean viewModelIsAvailableAllFunctionalityGetValue = null;
        java.lang.String javaLangStringViewModelBindGolfCourseNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAvailableAllFunctionality = null;
        boolean viewModelBindGolfCourseNameIsEmpty = false;
        boolean javaLangStringViewModelBindCourseNameGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBindCourseNameValue = null;
        java.lang.Boolean javaLangBooleanViewModelIsAvailableAllFunctionality = null;
        jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x10L) != 0) {
            dirtyFlags |= 0x80L;
        }

        // 0x1f is the union of the five input bits; when none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers a full refresh, a new view model or a course name change. For example,
            // when the course name LiveData emits, 0x1 is set, this block runs, and the golf name
            // and availability blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCourseName
                    viewModelBindCourseNameValue = viewModel.getBindCourseName();
                }
                // Points observer slot 0 at the current LiveData, or clears it when the view model
                // is null, so that later emissions reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelBindCourseNameValue);


                if (viewModelBindCourseNameValue != null) {
                    // read viewModel.bindCourseName.getValue()
                    viewModelBindCourseNameGetValue = viewModelBindCourseNameValue.getValue();
                }


                // read javaLangStringViewModelBindCourseNameGetValue1 = (viewModelBindCourseNameGetValue) == (null)
                if (viewModelBindCourseNameGetValue == null) {
                    javaLangStringViewModelBindCourseNameGetValue1 = true;
                }
                // Records which branch applies: bit 0x400 means the value is null and 0x200 means
                // it is present. The text selection below reads these bits.
                if (javaLangStringViewModelBindCourseNameGetValue1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The same steps for the golf course name, with mask 0x1a, 0x40 for a null value and
            // 0x20 for a present one.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindGolfCourseName
                    viewModelBindGolfCourseNameValue = viewModel.getBindGolfCourseName();
                }
                updateLiveDataRegistration(1, viewModelBindGolfCourseNameValue);


                if (viewModelBindGolfCourseNameValue != null) {
                    // read viewModel.bindGolfCourseName.getValue()
                    viewModelBindGolfCourseNameGetValue = viewModelBindGolfCourseNameValue.getValue();
                }


                // read viewModelBindGolfCourseNameIsEmpty = (viewModelBindGolfCourseNameGetValue) == (null)
                if (viewModelBindGolfCourseNameGetValue == null) {
                    viewModelBindGolfCourseNameIsEmpty = true;
                }
                if (viewModelBindGolfCourseNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x1c reads the availability LiveData into observer slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAvailableAllFunctionality()
                    viewModelIsAvailableAllFunctionality = viewModel.isAvailableAllFunctionality();
                }
                updateLiveDataRegistration(2, viewModelIsAvailableAllFunctionality);


                if (viewModelIsAvailableAllFunctionality != null) {
                    // read viewModel.isAvailableAllFunctionality().getValue()
                    viewModelIsAvailableAllFunctionalityGetValue = viewModelIsAvailableAllFunctionality.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAvailableAllFunctionality().getValue())
                javaLangBooleanViewModelIsAvailableAllFunctionality = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAvailableAllFunctionalityGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAvailableAllFunctionality().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAvailableAllFunctionalityViewGONEViewVISIBLE = !javaLangBooleanViewModelIsAvailableAllFunctionality;
                // safeUnbox turns a null Boolean into false, and the result is then negated. A
                // true from the view model therefore yields false, while a null view model or
                // value yields true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAvailableAllFunctionality = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAvailableAllFunctionalityViewGONEViewVISIBLE);
            }
        }
        // Bit 0x20 keeps the golf course name that was read; bit 0x40, below, substitutes "" for a
        // null name.
        if ((dirtyFlags & 0x20L) != 0) {

            if (viewModelBindGolfCourseNameIsEmpty) {
            }
            else {
                // read javaLangStringViewModelBindGolfCourseNameGetValue = viewModel.bindGolfCourseName.getValue()
                javaLangStringViewModelBindGolfCourseNameGetValue = viewModelBindGolfCourseNameGetValue;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            if (viewModelBindGolfCourseNameIsEmpty) {
                javaLangStringViewModelBindGolfCourseNameGetValue = "";
            }
        }
        // Same choice for the course name. If the value is null, 0x400 is set and courseName gets
        // "" rather than null; otherwise 0x200 passes the value through.
        if ((dirtyFlags & 0x200L) != 0) {

            if (javaLangStringViewModelBindCourseNameGetValue1) {
            }
            else {
                // read javaLangStringViewModelBindCourseNameGetValue = viewModel.bindCourseName.getValue()
                javaLangStringViewModelBindCourseNameGetValue = viewModelBindCourseNameGetValue;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

            if (javaLangStringViewModelBindCourseNameGetValue1) {
                javaLangStringViewModelBindCourseNameGetValue = "";
            }
        }

        // Only a full refresh hides changeViewMode; setViewModel or a LiveData change alone never
        // touches it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.changeViewMode.setVisibility(android.view.View.GONE);
        }
        // Writes only when a course name input changed, so unrelated emissions do not reset this
        // text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, javaLangStringViewModelBindCourseNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golfCourseName, javaLangStringViewModelBindGolfCourseNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The negated availability value is applied only when mask 0x1c matched.
            DataBindingHandler.visibleOrGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAvailableAllFunctionality);
        }
    }
}
