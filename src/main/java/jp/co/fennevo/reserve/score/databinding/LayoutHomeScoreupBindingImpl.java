/*
 * Binds a HomeScoreUpViewModel to a section made of a ConstraintLayout root, a clickable TextView,
 * a container holding three included sub-content item bindings, and a no-data text. setVm stores
 * the model and sets dirty bit 0x40. executeBindings then reads the model's firstItem, secondItem
 * and thirdItem LiveData and its shouldShowEmptyInfo LiveData, and observes them as local fields
 * 0, 4, 2 and 1. When one of these LiveData changes, onFieldChange sets one dirty bit for that
 * source, so the next pass rebinds only that part. mDirtyFlags is the shared state and is guarded
 * by synchronized(this). The three included bindings are invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.extension.DataBindingHandler;

/**
 * Implements the Listener interface so that mCallback37 can hand root-text clicks back to
 * _internalCallbackOnClick.
 */
public class LayoutHomeScoreupBindingImpl extends LayoutHomeScoreupBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for binding slots 0 to 7. Slot 2 is the container of the three includes placed in
        // slots 4, 5 and 6, and all three inflate the same sub-content item layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_home_sub_content_item", "layout_home_sub_content_item", "layout_home_sub_content_item"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_home_sub_content_item, R.layout.layout_home_sub_content_item,
                R.layout.layout_home_sub_content_item});
        // Views without a binding tag are found by resource id instead; textScoreUpTitle goes into
        // slot 7 this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textScoreUpTitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding mboundView2;
    /**
     * Built once in the constructor and attached to mboundView1 only on a full invalidation (bit
     * 0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    /**
     * mapBindings walks the inflated root and fills an eight-slot array, indexed as sIncludes and
     * sViewsWithIds describe, before the private constructor reads it.
     */
    public LayoutHomeScoreupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHomeScoreupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields. onFieldChange handles ids 0 to 5 to
        // match it.
        super(bindingComponent, root, 6
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) bindings[4]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Links each included binding to this one so the child's rebind requests go through this
        // binding. The third include is linked the same way below.
        setContainedBinding(this.layoutGearItemFirst);
        setContainedBinding(this.layoutGearItemSecond);
        // Clears the binding tag that mapBindings used to find the view. textScoreUpTitle was
        // found by id, so it has no such tag to clear.
        this.layoutScoreUpItems.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The third include is kept in a private field, unlike the first two, but every method
        // below treats all three the same way.
        this.mboundView2 = (jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.textScoreUpNoData.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80, so the first pass binds
        // everything and attaches the click listener.
        invalidateAll();
    }

    /**
     * Every block mask in executeBindings includes 0x80, so this forces a full rebind. The
     * children are invalidated too, so their views are also redrawn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutGearItemFirst.invalidateAll();
        layoutGearItemSecond.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three included bindings has dirty bits
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutGearItemFirst.hasPendingBindings()) {
            return true;
        }
        if (layoutGearItemSecond.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 46 is the same id that setVm passes to notifyPropertyChanged. Any other id returns false,
     * which tells the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reads no LiveData here. The next executeBindings pass swaps the observers. A null model
     * unregisters all four LiveData, hides all three items and passes them null.
     */
    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, because their own LiveData observers need a
     * lifecycle owner too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutGearItemFirst.setLifecycleOwner(lifecycleOwner);
        layoutGearItemSecond.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids follow the updateLiveDataRegistration calls in executeBindings (0 first, 1
     * empty flag, 2 third, 4 second). Ids 3 and 5 belong to the included bindings and set bits 0x8
     * and 0x20. No block mask reads those bits, so they only make hasPendingBindings report true
     * until the next pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstItem((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem>) object, fieldId);
            case 1 :
                return onChangeVmShouldShowEmptyInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmThirdItem((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem>) object, fieldId);
            case 3 :
                return onChangeLayoutGearItemSecond((jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) object, fieldId);
            case 4 :
                return onChangeVmSecondItem((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem>) object, fieldId);
            case 5 :
                return onChangeLayoutGearItemFirst((jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change to the observed value. Any other id returns false, so no
     * rebind is requested for it.
     */
    private boolean onChangeVmFirstItem(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> VmFirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowEmptyInfo(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowEmptyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThirdItem(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> VmThirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGearItemSecond(jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding LayoutGearItemSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecondItem(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> VmSecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGearItemFirst(jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding LayoutGearItemFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs only when its mask overlaps the dirty bits. For example, a firstItem
     * change sets 0x1, and 0x1 & 0xc1 is not 0, so only the first item and its visibility are
     * rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A change that arrives while
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel vm = mVm;
        boolean vmFirstItemNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShouldShowEmptyInfoVmShouldShowEmptyInfoGetValue = false;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem vmFirstItemValue = null;
        boolean vmThirdItemNotNull = false;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem vmThirdItemValue = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem vmSecondItemValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowEmptyInfo = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> vmSecondItem = null;
        java.lang.Boolean vmShouldShowEmptyInfoGetValue = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> vmFirstItem = null;
        int vmFirstItemVisibility = 0x0;
        int vmSecondItemVisibility = 0x0;
        int vmThirdItemVisibility = 0x0;
        boolean vmSecondItemNotNull = false;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> vmThirdItem = null;
        boolean showScoreUpItems = false;

        // 0xd7 is the union of the four block masks 0xc1, 0xc2, 0xc4 and 0xd0. It skips all model
        // reads when only 0x8 or 0x20 is set.
        if ((dirtyFlags & 0xd7L) != 0) {


            // 0xc1 = 0x80 (full rebind) | 0x40 (new model) | 0x1 (firstItem changed).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.firstItem
                        vmFirstItem = vm.getFirstItem();
                    }
                    // Runs even when vmFirstItem is null, so that switching models drops the
                    // observer on the old LiveData and slot 0 follows the current model.
                    updateLiveDataRegistration(0, vmFirstItem);


                    if (vmFirstItem != null) {
                        // read vm.firstItem.getValue()
                        vmFirstItemValue = vmFirstItem.getValue();
                    }


                    // A null item value gives GONE for the first include and setItem(null). A
                    // non-null value gives VISIBLE.
                    vmFirstItemNotNull = (vmFirstItemValue) != (null);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(vmFirstItemNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    // read vm.firstItem.getValue() != null ? VISIBLE : GONE
                    vmFirstItemVisibility = ((vmFirstItemNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0xc2 = 0x80 | 0x40 | 0x2 (shouldShowEmptyInfo changed).
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (vm != null) {
                        // read vm.shouldShowEmptyInfo
                        vmShouldShowEmptyInfo = vm.getShouldShowEmptyInfo();
                    }
                    updateLiveDataRegistration(1, vmShouldShowEmptyInfo);


                    if (vmShouldShowEmptyInfo != null) {
                        // read vm.shouldShowEmptyInfo.getValue()
                        vmShouldShowEmptyInfoGetValue = vmShouldShowEmptyInfo.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. A missing LiveData or unset value
                    // therefore shows the item container and hides the no-data text.
                    androidxDatabindingViewDataBindingSafeUnboxVmShouldShowEmptyInfoVmShouldShowEmptyInfoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowEmptyInfoGetValue);
                // The item container and the no-data text always receive opposite flags from one
                // value.
                showScoreUpItems = !(androidxDatabindingViewDataBindingSafeUnboxVmShouldShowEmptyInfoVmShouldShowEmptyInfoGetValue);
            }
            // 0xc4 = 0x80 | 0x40 | 0x4 (thirdItem changed); the third item is observed as local
            // field 2.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (vm != null) {
                        // read vm.thirdItem
                        vmThirdItem = vm.getThirdItem();
                    }
                    updateLiveDataRegistration(2, vmThirdItem);


                    if (vmThirdItem != null) {
                        // read vm.thirdItem.getValue()
                        vmThirdItemValue = vmThirdItem.getValue();
                    }


                    vmThirdItemNotNull = (vmThirdItemValue) != (null);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(vmThirdItemNotNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    // read vm.thirdItem.getValue() != null ? VISIBLE : GONE
                    vmThirdItemVisibility = ((vmThirdItemNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10. secondItem is observed as local field 4 (bit 0x10), not
            // 3, because 3 belongs to layoutGearItemSecond.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (vm != null) {
                        // read vm.secondItem
                        vmSecondItem = vm.getSecondItem();
                    }
                    updateLiveDataRegistration(4, vmSecondItem);


                    if (vmSecondItem != null) {
                        // read vm.secondItem.getValue()
                        vmSecondItemValue = vmSecondItem.getValue();
                    }


                    vmSecondItemNotNull = (vmSecondItemValue) != (null);
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(vmSecondItemNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    // read vm.secondItem.getValue() != null ? VISIBLE : GONE
                    vmSecondItemVisibility = ((vmSecondItemNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Visibility and item are set together under the same mask, so a hidden include always
        // also holds a null item.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.layoutGearItemFirst.getRoot().setVisibility(vmFirstItemVisibility);
            this.layoutGearItemFirst.setItem(vmFirstItemValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.layoutGearItemSecond.getRoot().setVisibility(vmSecondItemVisibility);
            this.layoutGearItemSecond.setItem(vmSecondItemValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both calls share the mask 0xc2 and are given opposite booleans, so exactly one of
            // the two views is requested visible.
            DataBindingHandler.visibleOrGone(this.layoutScoreUpItems, showScoreUpItems);
            DataBindingHandler.visibleOrGone(this.textScoreUpNoData, androidxDatabindingViewDataBindingSafeUnboxVmShouldShowEmptyInfoVmShouldShowEmptyInfoGetValue);
        }
        // The listener is set only on a full invalidation. It reads mVm at click time, so a later
        // setVm needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.getRoot().setVisibility(vmThirdItemVisibility);
            this.mboundView2.setItem(vmThirdItemValue);
        }
        // Runs the children's pending bindings now, so the items just passed to setItem reach
        // their views in this same pass.
        executeBindingsOn(layoutGearItemFirst);
        executeBindingsOn(layoutGearItemSecond);
        executeBindingsOn(mboundView2);
    }
    /**
     * sourceId is not checked because mCallback37 is this binding's only click callback. The model
     * is read when the click happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel vm = mVm;



        // vm.onClickSeeMore.invoke()
        kotlin.Unit vmOnClickSeeMoreInvoke = null;
        // vm.onClickSeeMore != null
        boolean vmOnClickSeeMoreNotNull = false;
        // vm != null
        boolean vmNotNull = false;
        // vm.onClickSeeMore
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickSeeMore = null;



        // A null model or a null onClickSeeMore makes the click do nothing.
        vmNotNull = (vm) != (null);
        if (vmNotNull) {


            vmOnClickSeeMore = vm.getOnClickSeeMore();

            vmOnClickSeeMoreNotNull = (vmOnClickSeeMore) != (null);
            if (vmOnClickSeeMoreNotNull) {


                vmOnClickSeeMoreInvoke = vmOnClickSeeMore.invoke();
            }
        }
    }
    /**
     * The all-ones initial value is overwritten by the constructor's invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
