/*
 * Binds the home gear item layout to a HomeGearItemViewModel. Each of three included sub-content
 * items is shown only when its firstItem, secondItem or thirdItem LiveData holds a non-null value.
 * shouldShowEmptyInfo chooses between the item container and a no-data text, and a see-more text
 * gets a click handler. Setting vm, a change in any observed LiveData, or invalidateAll sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes those bits, reads only the view
 * model values whose bits are set, updates the views, and finally flushes the three included
 * bindings. Invalidation, pending-binding checks and the lifecycle owner are all passed on to
 * those included bindings.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHomeGearItemBindingImpl extends LayoutHomeGearItemBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. Slot 2, the layoutGearItems container, holds three includes of
        // layout_home_sub_content_item whose bindings go into slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_home_sub_content_item", "layout_home_sub_content_item", "layout_home_sub_content_item"},
            new int[] {4, 5, 6},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_home_sub_content_item,
                jp.co.fennevo.reserve.score.R.layout.layout_home_sub_content_item,
                jp.co.fennevo.reserve.score.R.layout.layout_home_sub_content_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // textGearTitle is found by id into slot 7 and has no bound value.
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.textGearTitle, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding mboundView2;
    /**
     * Click listener for the see-more text in slot 1; it forwards to _internalCallbackOnClick with
     * source id 1.
     */
    private final android.view.View.OnClickListener mCallback40;

    public LayoutHomeGearItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 matches the slot count set up in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHomeGearItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields: three item LiveData, shouldShowEmptyInfo, and
        // the two exposed included bindings.
        super(bindingComponent, root, 6
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) bindings[4]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Linking each included binding to this one routes its rebind requests through this
        // binding, so all of them update in the same pass.
        this.setContainedBinding(this.layoutGearItemFirst);
        this.setContainedBinding(this.layoutGearItemSecond);
        this.layoutGearItems.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (jp.co.fennevo.reserve.score.databinding.LayoutHomeSubContentItemBinding) bindings[6];
        this.setContainedBinding(this.mboundView2);
        this.textGearItemNoData.setTag(null);
        setRootTag(root);
        // Created once and reused; attached to mboundView1 whenever the full-refresh bit 0x80 is
        // set.
        mCallback40 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than OR-ing it in. 0x80 is in every value mask (0xc1, 0xc2,
                // 0xc4, 0xd0), so all bound views are rewritten. The click listener, which tests
                // 0x80 alone, is also reattached.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, otherwise their own views would keep stale
        // content after a full refresh.
        layoutGearItemFirst.invalidateAll();
        layoutGearItemSecond.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because executeBindings here is what
        // flushes it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 (vm) is accepted; other ids return false and change nothing.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every value mask, so a new model rereads all four LiveData and moves
            // the observer registrations to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so the LiveData they observe is tracked with
        // this lifecycle as well.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGearItemFirst.setLifecycleOwner(lifecycleOwner);
        layoutGearItemSecond.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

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
        // Bit 0x8 is in none of the value masks, so a change here only causes a rebind, in which
        // executeBindingsOn refreshes the included binding.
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
        // Like 0x8, bit 0x20 only causes a rebind; the parent's own views are not reread for it.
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
        // Takes and clears the flags under the lock, so changes arriving during the view updates
        // set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> vmFirstItem = null;
        int vmThirdItemBooleanViewGONEViewVISIBLE = 0;
        boolean vmShouldShowEmptyInfoGetValue = false;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem vmSecondItemGetValue = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel vm = mVm;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> vmThirdItem = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem> vmSecondItem = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowEmptyInfo = null;
        boolean vmSecondItemBoolean = false;
        boolean vmShouldShowEmptyInfoGetValueBoolean = false;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem vmFirstItemGetValue = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeSubContentItem vmThirdItemGetValue = null;
        int vmFirstItemBooleanViewGONEViewVISIBLEFirst = 0;
        int vmSecondItemBooleanViewGONEViewVISIBLESecond = 0;
        boolean vmFirstItemBoolean = false;
        boolean vmThirdItemBoolean = false;

        // 0xd7 is the union of the four value masks. If only 0x8 or 0x20 is set, the whole read
        // phase is skipped and only the included bindings run.
        if ((dirtyFlags & 0xd7L) != 0) {

            // 0xc1 covers a firstItem change (0x1), a new vm (0x40) or a full refresh (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.firstItem
                        vmFirstItem = vm.getFirstItem();
                    }
                // Registering null when vm or its firstItem is null removes the observer from any
                // earlier LiveData in slot 0.
                updateLiveDataRegistration(0, vmFirstItem);

                    if (vmFirstItem != null) {
                        // read vm.firstItem.getValue()
                        vmFirstItemGetValue = vmFirstItem.getValue();
                    }

                    // read vm.firstItem.getValue() != null ? true : false
                    vmFirstItemBoolean = (vmFirstItemGetValue) != (null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(vmFirstItemBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read vm.firstItem.getValue() != null ? true : false ? View.VISIBLE : View.GONE
                    vmFirstItemBooleanViewGONEViewVISIBLEFirst = ((vmFirstItemBoolean) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xc2 covers a shouldShowEmptyInfo change, a new vm or a full refresh.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.shouldShowEmptyInfo
                        vmShouldShowEmptyInfo = vm.getShouldShowEmptyInfo();
                    }
                updateLiveDataRegistration(1, vmShouldShowEmptyInfo);

                    if (vmShouldShowEmptyInfo != null) {
                        // read vm.shouldShowEmptyInfo.getValue()
                        vmShouldShowEmptyInfoGetValue = ViewDataBinding.safeUnbox(vmShouldShowEmptyInfo.getValue());
                    }

                    // read !vm.shouldShowEmptyInfo.getValue()
                    vmShouldShowEmptyInfoGetValueBoolean = !vmShouldShowEmptyInfoGetValue;
            }
            // 0xc4 covers a thirdItem change, a new vm or a full refresh; the result works as for
            // the first item.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.thirdItem
                        vmThirdItem = vm.getThirdItem();
                    }
                updateLiveDataRegistration(2, vmThirdItem);

                    if (vmThirdItem != null) {
                        // read vm.thirdItem.getValue()
                        vmThirdItemGetValue = vmThirdItem.getValue();
                    }

                    // read vm.thirdItem.getValue() != null
                    vmThirdItemBoolean = (vmThirdItemGetValue) != (null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmThirdItemBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read vm.thirdItem.getValue() != null ? View.VISIBLE : View.GONE
                    vmThirdItemBooleanViewGONEViewVISIBLE = (vmThirdItemBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0xd0 covers a secondItem change (0x10), a new vm or a full refresh; 0x8 from the
            // included binding is not part of it.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.secondItem
                        vmSecondItem = vm.getSecondItem();
                    }
                updateLiveDataRegistration(4, vmSecondItem);

                    if (vmSecondItem != null) {
                        // read vm.secondItem.getValue()
                        vmSecondItemGetValue = vmSecondItem.getValue();
                    }

                    // read vm.secondItem.getValue() != null
                    vmSecondItemBoolean = (vmSecondItemGetValue) != (null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(vmSecondItemBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read vm.secondItem.getValue() != null ? View.VISIBLE : View.GONE
                    vmSecondItemBooleanViewGONEViewVISIBLESecond = (vmSecondItemBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Any group whose mask is not set keeps its defaults here (null, 0, false), so each write
        // is guarded by the same mask as its read to avoid overwriting views with those defaults.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.layoutGearItemFirst.getRoot().setVisibility(vmFirstItemBooleanViewGONEViewVISIBLEFirst);
            this.layoutGearItemFirst.setItem(vmFirstItemGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.layoutGearItemSecond.getRoot().setVisibility(vmSecondItemBooleanViewGONEViewVISIBLESecond);
            this.layoutGearItemSecond.setItem(vmSecondItemGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.layoutGearItems, vmShouldShowEmptyInfoGetValueBoolean);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.textGearItemNoData, vmShouldShowEmptyInfoGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full refresh. vm is read when the click happens, so replacing vm
            // needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // mboundView2 is the third included item from slot 6, which the parent class does not
            // expose.
            this.mboundView2.getRoot().setVisibility(vmThirdItemBooleanViewGONEViewVISIBLE);
            this.mboundView2.setItem(vmThirdItemGetValue);
        }
        // The included bindings run last, so the items just passed to setItem are bound in this
        // same pass.
        executeBindingsOn(layoutGearItemFirst);
        executeBindingsOn(layoutGearItemSecond);
        executeBindingsOn(mboundView2);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.onClickSeeMore != null
        boolean vmOnClickSeeMoreJavaLangObjectNull = false;
        // vm.onClickSeeMore
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickSeeMore = null;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vmOnClickSeeMore = vm.getOnClickSeeMore();

            vmOnClickSeeMoreJavaLangObjectNull = (vmOnClickSeeMore) != (null);
            if (vmOnClickSeeMoreJavaLangObjectNull) {

                vmOnClickSeeMore.invoke();
            }
        }
    }
    /**
     * Bit meanings: 0x1 firstItem, 0x2 shouldShowEmptyInfo, 0x4 thirdItem, 0x8 second included
     * binding, 0x10 secondItem, 0x20 first included binding, 0x40 vm replaced, 0x80 full refresh.
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
