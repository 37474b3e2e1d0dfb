/*
 * Binds the course-map info layout to two view models. It fills text views with the pin, back,
 * center and front yards and the tee number, and passes the inverse of the main view model's
 * availability flag to five overlay views. The setters and the LiveData change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings takes those bits and clears them under the
 * lock, re-reads only the values the bits cover, and registers observers on each LiveData it reads
 * before writing to the views. A null yard value falls back to the course_map_not_calc_yard
 * string, and the back and front yards also show that string whenever the availability flag is
 * false or null.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.fennevo.reserve.score.R;

/**
 * Keeps the two view-model references and the pending dirty bits; all reads and writes of
 * mDirtyFlags happen inside synchronized(this).
 */
public class FragmentCourseMapInfoBindingImpl extends FragmentCourseMapInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 11 through 51 of the bindings array. Slots 0 to 10 belong to
        // views that carry binding expressions, and those are assigned in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftButtons, 11);
        sViewsWithIds.put(R.id.teeRealButton, 12);
        sViewsWithIds.put(R.id.teeButton, 13);
        sViewsWithIds.put(R.id.teeButtonImage, 14);
        sViewsWithIds.put(R.id.carryInstrumentationRealButton, 15);
        sViewsWithIds.put(R.id.carryInstrumentationButton, 16);
        sViewsWithIds.put(R.id.yardInfo, 17);
        sViewsWithIds.put(R.id.selectedGreenType, 18);
        sViewsWithIds.put(R.id.greenChange, 19);
        sViewsWithIds.put(R.id.greenArea, 20);
        sViewsWithIds.put(R.id.pinPositionArea, 21);
        sViewsWithIds.put(R.id.pinPositionCursor, 22);
        sViewsWithIds.put(R.id.greenTypePinPosition, 23);
        sViewsWithIds.put(R.id.pinPositionY, 24);
        sViewsWithIds.put(R.id.greenBackArea, 25);
        sViewsWithIds.put(R.id.backCursor, 26);
        sViewsWithIds.put(R.id.greenTypeB, 27);
        sViewsWithIds.put(R.id.backY, 28);
        sViewsWithIds.put(R.id.greenCenterArea, 29);
        sViewsWithIds.put(R.id.centerCursor, 30);
        sViewsWithIds.put(R.id.greenTypeC, 31);
        sViewsWithIds.put(R.id.centerY, 32);
        sViewsWithIds.put(R.id.greenFrontArea, 33);
        sViewsWithIds.put(R.id.frontCursor, 34);
        sViewsWithIds.put(R.id.greenTypeF, 35);
        sViewsWithIds.put(R.id.centerF, 36);
        sViewsWithIds.put(R.id.setPinPositionRealButton, 37);
        sViewsWithIds.put(R.id.setPinPositionButton, 38);
        sViewsWithIds.put(R.id.lineShowRealButton, 39);
        sViewsWithIds.put(R.id.lineShowButton, 40);
        sViewsWithIds.put(R.id.elevationButton, 41);
        sViewsWithIds.put(R.id.elevationIcon, 42);
        sViewsWithIds.put(R.id.concentricallyRealButton, 43);
        sViewsWithIds.put(R.id.concentricallyButton, 44);
        sViewsWithIds.put(R.id.hazardShowRealButton, 45);
        sViewsWithIds.put(R.id.hazardShowButton, 46);
        sViewsWithIds.put(R.id.resetRealButton, 47);
        sViewsWithIds.put(R.id.resetButton, 48);
        sViewsWithIds.put(R.id.scoreInputAreaRealButton, 49);
        sViewsWithIds.put(R.id.scoreInputArea, 50);
        sViewsWithIds.put(R.id.scoreInput, 51);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public FragmentCourseMapInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 52 slots, indexes 0 to 51, which covers the highest index in
        // sViewsWithIds. sIncludes is null because the layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMapInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching localFieldId 0 to 5 in
        // onFieldChange and the ids passed to updateLiveDataRegistration. The casts must follow
        // the superclass constructor's parameter order, because each slot is tied to one view
        // through sViewsWithIds.
        super(bindingComponent, root, 6
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.GreenCursor) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (ConstraintLayout) bindings[15]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.GreenCursor) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[44]
            , (ConstraintLayout) bindings[43]
            , (ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.GreenCursor) bindings[34]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[46]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[40]
            , (ConstraintLayout) bindings[39]
            , (ConstraintLayout) bindings[21]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.GreenCursor) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[48]
            , (ConstraintLayout) bindings[47]
            , (android.widget.ImageView) bindings[51]
            , (ConstraintLayout) bindings[50]
            , (ConstraintLayout) bindings[49]
            , (ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on each bound view once it has been placed in the bindings array; the
        // same is done for the other bound views below.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.teeButtonNumber.setTag(null);
        this.yardB.setTag(null);
        this.yardC.setTag(null);
        this.yardF.setTag(null);
        this.yardPinPosition.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets flag 0x100 and requests a rebind. Every top-level mask in executeBindings includes
        // 0x100, so the first pass computes and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing both the all-ones start value of the field
                // and any pending bits, because 0x100 alone already selects every section.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means work is still pending; executeBindings resets the field to 0
            // at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 45 are the same ids that setMainVM and setViewModel pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (26 == variableId) {
            setMainVM((jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel) variable);
        }
        else if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainVM(@Nullable jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel MainVM) {
        // Null is accepted. executeBindings then reads the availability flag as false, so yardB
        // and yardF get the fallback string and true is passed to visibleOrGone for the five
        // overlay views.
        this.mMainVM = MainVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel ViewModel) {
        // Bit 0x80 falls inside the yard masks (0x19a, 0x1e5) but not inside 0x160, so a new
        // viewModel re-reads all yard and tee values but not the overlay state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 means the
        // LiveData value itself changed. A true result records that a rebind is needed, while an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackYard((MutableLiveData<java.lang.String>) observable, fieldId);
            case 1 :
                return onChangeViewModelCenterYard((MutableLiveData<java.lang.String>) observable, fieldId);
            case 2 :
                return onChangeViewModelFrontYard((MutableLiveData<java.lang.String>) observable, fieldId);
            case 3 :
                return onChangeViewModelTeePosition((MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 4 :
                return onChangeViewModelPinPositionYard((MutableLiveData<java.lang.String>) observable, fieldId);
            case 5 :
                return onChangeMainVMIsAvailableAllFunctionality((LiveData<java.lang.Boolean>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackYard(MutableLiveData<java.lang.String> ViewModelBackYard, int fieldId) {
        // Only a whole-value change (fieldId 0) marks backYard dirty; bit 0x1 lies in masks 0x1e5
        // and 0x1e1, so yardB is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterYard(MutableLiveData<java.lang.String> ViewModelCenterYard, int fieldId) {
        // Bit 0x2 lies only in 0x182 (and 0x19a), so a center change re-reads centerYard and
        // rewrites yardC alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontYard(MutableLiveData<java.lang.String> ViewModelFrontYard, int fieldId) {
        // Bit 0x4 lies in 0x1e5 and 0x1e4, so yardF is recomputed, which also re-reads the
        // availability flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeePosition(MutableLiveData<java.lang.Integer> ViewModelTeePosition, int fieldId) {
        // Bit 0x8 lies in 0x188, so only the tee number text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinPositionYard(MutableLiveData<java.lang.String> ViewModelPinPositionYard, int fieldId) {
        // Bit 0x10 lies in 0x190, so only yardPinPosition is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainVMIsAvailableAllFunctionality(LiveData<java.lang.Boolean> MainVMIsAvailableAllFunctionality, int fieldId) {
        // Bit 0x20 lies in 0x1e5 and 0x160, so the yardB and yardF texts and all five overlay
        // views are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so a setter call during this pass cannot mix
        // values from two different view models.
        jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel mainVM = mMainVM;
        jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapInfoViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> mainVMIsAvailableAllFunctionality = null;
        boolean mainVMIsAvailableAllFunctionalityMUnboxed = false;
        boolean mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed = false;
        MutableLiveData<java.lang.String> viewModelCenterYard = null;
        java.lang.String viewModelCenterYardValue = null;
        boolean viewModelCenterYardValueNull = false;
        MutableLiveData<java.lang.Integer> viewModelTeePosition = null;
        java.lang.Integer viewModelTeePositionValue = null;
        boolean viewModelTeePositionValueIsNull = false;
        java.lang.String teeButtonNumberJavaLangStringViewModelTeePositionValueInt0 = null;
        MutableLiveData<java.lang.String> viewModelPinPositionYard = null;
        java.lang.String viewModelPinPositionYardValue = null;
        boolean viewModelPinPositionYardValueNull = false;
        MutableLiveData<java.lang.String> viewModelBackYard = null;
        java.lang.String viewModelBackYardValue = null;
        boolean viewModelBackYardValueNull = false;
        MutableLiveData<java.lang.String> viewModelFrontYard = null;
        java.lang.String viewModelFrontYardValue = null;
        boolean viewModelFrontYardValueNull = false;
        java.lang.String yardBJavaLangStringYardBAndroidResourcesGetStringIdCourseMapNotCalcYard = null;
        java.lang.String yardFJavaLangStringYardFAndroidResourcesGetStringIdCourseMapNotCalcYard = null;
        java.lang.String mainVMIsAvailableAllFunctionalityJavaLangStringYardBAndroidResourcesGetStringIdCourseMapNotCalcYard = null;
        java.lang.String mainVMIsAvailableAllFunctionalityJavaLangStringYardFAndroidResourcesGetStringIdCourseMapNotCalcYard = null;

        // 0x1e5 covers backYard, frontYard, the availability flag, mainVM, viewModel and
        // invalidate-all, which are the inputs of yardB, yardF and the overlays, all of which
        // depend on the flag.
        if ((dirtyFlags & 0x1e5L) != 0) {
                if (mainVM != null) {
                        // read mainVM.isAvailableAllFunctionality
                        mainVMIsAvailableAllFunctionality = mainVM.isAvailableAllFunctionality();
                }
                // Points slot 5 at the current LiveData, or at nothing when mainVM is null, so
                // that later changes arrive through onFieldChange case 5.
                updateLiveDataRegistration(5, mainVMIsAvailableAllFunctionality);

                // read mainVM.isAvailableAllFunctionality.getValue()
                mainVMIsAvailableAllFunctionalityMUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mainVMIsAvailableAllFunctionality != null ? mainVMIsAvailableAllFunctionality.getValue() : null);
                // Adds 0x4000 when the flag is true or 0x2000 when it is false to the local copy.
                // Only 0x4000 leads to reading backYard, so when the flag is false yardB takes the
                // fallback string; for example, backYard "150" with the flag false still shows
                // course_map_not_calc_yard.
                if((dirtyFlags & 0x1e1L) != 0) {
                    if(mainVMIsAvailableAllFunctionalityMUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The same choice for the front yard, using 0x100000 for true and 0x80000 for
                // false.
                if((dirtyFlags & 0x1e4L) != 0) {
                    if(mainVMIsAvailableAllFunctionalityMUnboxed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            // 0x160 covers the flag, mainVM and invalidate-all; the overlays receive the negated
            // flag.
            if((dirtyFlags & 0x160L) != 0) {
                    // read !mainVM.isAvailableAllFunctionality.getValue()
                    mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed = !mainVMIsAvailableAllFunctionalityMUnboxed;
            }
        }
        // 0x19a covers centerYard, teePosition, pinPositionYard, viewModel and invalidate-all,
        // which are the values that do not depend on the availability flag.
        if ((dirtyFlags & 0x19aL) != 0) {

            if((dirtyFlags & 0x182L) != 0) {
                if(viewModel != null) {
                    // read viewModel.centerYard
                    viewModelCenterYard = viewModel.getCenterYard();
                }
                // Slot 1 follows the current centerYard LiveData, or is cleared when viewModel is
                // null; a null value later selects the fallback string for yardC.
                updateLiveDataRegistration(1, viewModelCenterYard);
                if(viewModelCenterYard != null) {
                    // read viewModel.centerYard.getValue()
                    viewModelCenterYardValue = viewModelCenterYard.getValue();
                }


                    viewModelCenterYardValueNull = (viewModelCenterYardValue) == (null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelCenterYardValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            if((dirtyFlags & 0x188L) != 0) {
                if(viewModel != null) {
                    // read viewModel.teePosition
                    viewModelTeePosition = viewModel.getTeePosition();
                }
                // Slot 3 tracks teePosition so that a later change rebuilds only the tee number.
                updateLiveDataRegistration(3, viewModelTeePosition);
                if(viewModelTeePosition != null) {
                    // read viewModel.teePosition.getValue()
                    viewModelTeePositionValue = viewModelTeePosition.getValue();
                }


                    // A null tee position shows as "1"; otherwise the integer is printed as is, so
                    // a value of 3 gives "3".
                    viewModelTeePositionValueIsNull = (viewModelTeePositionValue) == (null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelTeePositionValueIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.teePosition.getValue() == null ? 1 : viewModel.teePosition.getValue()
                    teeButtonNumberJavaLangStringViewModelTeePositionValueInt0 = Integer.toString(((viewModelTeePositionValueIsNull) ? (1) : (viewModelTeePositionValue.intValue())));
            }

            if((dirtyFlags & 0x190L) != 0) {
                if(viewModel != null) {
                    // read viewModel.pinPositionYard
                    viewModelPinPositionYard = viewModel.getPinPositionYard();
                }
                // Slot 4 tracks pinPositionYard; a null value later selects the fallback string
                // for yardPinPosition.
                updateLiveDataRegistration(4, viewModelPinPositionYard);
                if(viewModelPinPositionYard != null) {
                    // read viewModel.pinPositionYard.getValue()
                    viewModelPinPositionYardValue = viewModelPinPositionYard.getValue();
                }


                    viewModelPinPositionYardValueNull = (viewModelPinPositionYardValue) == (null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelPinPositionYardValueNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // Enters only when 0x4000 or 0x100000 was added above, so backYard and frontYard are read
        // only while the availability flag is true.
        if ((dirtyFlags & 0x104000L) != 0) {

            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                        // read viewModel.backYard
                        viewModelBackYard = viewModel.getBackYard();
                }
                // Slot 0 is registered here, inside the flag-true branch.
                updateLiveDataRegistration(0, viewModelBackYard);
                if (viewModelBackYard != null) {
                    // read viewModel.backYard.getValue()
                    viewModelBackYardValue = viewModelBackYard.getValue();
                }


                    // read (viewModel.backYard.getValue()) == (null)
                    viewModelBackYardValueNull = (viewModelBackYardValue) == (null);
                if((dirtyFlags & 0x4000L) != 0) {
                    if(viewModelBackYardValueNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }

            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                        // read viewModel.frontYard
                        viewModelFrontYard = viewModel.getFrontYard();
                }
                // Slot 2 is registered here, inside the flag-true branch.
                updateLiveDataRegistration(2, viewModelFrontYard);
                if (viewModelFrontYard != null) {
                    // read viewModel.frontYard.getValue()
                    viewModelFrontYardValue = viewModelFrontYard.getValue();
                }


                    // read (viewModel.frontYard.getValue()) == (null)
                    viewModelFrontYardValueNull = (viewModelFrontYardValue) == (null);
                if((dirtyFlags & 0x100000L) != 0) {
                    if(viewModelFrontYardValueNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        // Front text before the flag is applied: the LiveData value, or the fallback string when
        // that value is null.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read (viewModel.frontYard.getValue()) == (null) ? yardF.getResources().getString(R.string.course_map_not_calc_yard) : viewModel.frontYard.getValue()
                yardFJavaLangStringYardFAndroidResourcesGetStringIdCourseMapNotCalcYard = ((viewModelFrontYardValueNull) ? (yardF.getResources().getString(R.string.course_map_not_calc_yard)) : (viewModelFrontYardValue));
        }
        // Back text before the flag is applied, using the same null fallback as the front.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read (viewModel.backYard.getValue()) == (null) ? yardB.getResources().getString(R.string.course_map_not_calc_yard) : viewModel.backYard.getValue()
                yardBJavaLangStringYardBAndroidResourcesGetStringIdCourseMapNotCalcYard = ((viewModelBackYardValueNull) ? (yardB.getResources().getString(R.string.course_map_not_calc_yard)) : (viewModelBackYardValue));
        }
        // When the flag is true, yardB gets the back text from above. When it is false, that text
        // was never computed, so the fallback string is used directly.
        if ((dirtyFlags & 0x1e1L) != 0) {

                // read (mainVMIsAvailableAllFunctionalityMUnboxed) ? (backYard text) : (yardB.getResources().getString(R.string.course_map_not_calc_yard))
                mainVMIsAvailableAllFunctionalityJavaLangStringYardBAndroidResourcesGetStringIdCourseMapNotCalcYard = ((mainVMIsAvailableAllFunctionalityMUnboxed) ? (yardBJavaLangStringYardBAndroidResourcesGetStringIdCourseMapNotCalcYard) : (yardB.getResources().getString(R.string.course_map_not_calc_yard)));
        }
        // The same choice for yardF, using the front text.
        if ((dirtyFlags & 0x1e4L) != 0) {

                // read (mainVMIsAvailableAllFunctionalityMUnboxed) ? (frontYard text) : (yardF.getResources().getString(R.string.course_map_not_calc_yard))
                mainVMIsAvailableAllFunctionalityJavaLangStringYardFAndroidResourcesGetStringIdCourseMapNotCalcYard = ((mainVMIsAvailableAllFunctionalityMUnboxed) ? (yardFJavaLangStringYardFAndroidResourcesGetStringIdCourseMapNotCalcYard) : (yardF.getResources().getString(R.string.course_map_not_calc_yard)));
        }
        if ((dirtyFlags & 0x1e4L) != 0) {
            // Each setText below runs only when its mask matches, so unchanged views are not
            // rewritten.
            TextViewBindingAdapter.setText(this.yardF, mainVMIsAvailableAllFunctionalityJavaLangStringYardFAndroidResourcesGetStringIdCourseMapNotCalcYard);
        }
        if ((dirtyFlags & 0x1e1L) != 0) {
            TextViewBindingAdapter.setText(this.yardB, mainVMIsAvailableAllFunctionalityJavaLangStringYardBAndroidResourcesGetStringIdCourseMapNotCalcYard);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // Each of the five overlay views gets the inverse of the flag; for example, a true
            // flag passes false to visibleOrGone for views 10, 2, 7, 8 and 9.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView10, mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView2, mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView7, mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView8, mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView9, mainVMIsAvailableAllFunctionalityJavaLangBooleanFalseMainVMIsAvailableAllFunctionalityMUnboxed);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Writes the tee number string that was built from teePosition above.
            TextViewBindingAdapter.setText(this.teeButtonNumber, teeButtonNumberJavaLangStringViewModelTeePositionValueInt0);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The pin-position text is the LiveData value, or the fallback string when that value
            // or the LiveData itself is null.
            TextViewBindingAdapter.setText(this.yardPinPosition, ((viewModelPinPositionYardValueNull)?(yardPinPosition.getResources().getString(R.string.course_map_not_calc_yard)):(viewModelPinPositionYardValue)));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The center-yard text follows the same null fallback as the pin position.
            TextViewBindingAdapter.setText(this.yardC, ((viewModelCenterYardValueNull)?(yardC.getResources().getString(R.string.course_map_not_calc_yard)):(viewModelCenterYardValue)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backYard
        flag 1 (0x2L): viewModel.centerYard
        flag 2 (0x4L): viewModel.frontYard
        flag 3 (0x8L): viewModel.teePosition
        flag 4 (0x10L): viewModel.pinPositionYard
        flag 5 (0x20L): mainVM.isAvailableAllFunctionality
        flag 6 (0x40L): mainVM
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L) / flag 10 (0x400L): viewModel.pinPositionYard.getValue() non-null / null
        flag 11 (0x800L) / flag 12 (0x1000L): viewModel.centerYard.getValue() non-null / null
        flag 13 (0x2000L) / flag 14 (0x4000L): mainVM.isAvailableAllFunctionality false / true, for yardB
        flag 15 (0x8000L) / flag 16 (0x10000L): viewModel.teePosition.getValue() non-null / null
        flag 17 (0x20000L) / flag 18 (0x40000L): viewModel.frontYard.getValue() non-null / null
        flag 19 (0x80000L) / flag 20 (0x100000L): mainVM.isAvailableAllFunctionality false / true, for yardF
        flag 21 (0x200000L) / flag 22 (0x400000L): viewModel.backYard.getValue() non-null / null
    flag mapping end*/
}
