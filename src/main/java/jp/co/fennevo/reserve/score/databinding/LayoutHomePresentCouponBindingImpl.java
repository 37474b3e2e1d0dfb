/*
 * Connects a HomePresentViewModel to the layout_home_present_coupon views. The model's adapter
 * LiveData feeds the RecyclerView, its emptiness LiveData switches between mboundView3 and the
 * list, and a click on mboundView1 runs the model's see-more function. mDirtyFlags tracks four
 * causes: 0x1 adapter changed, 0x2 emptiness changed, 0x4 model replaced and 0x8 full
 * invalidation. executeBindings tests masks built from these bits, so each view is touched only
 * when one of its inputs changed. The two LiveData values are observed through slots 0 and 1,
 * which executeBindings re-registers each time it reads them from the current model.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutHomePresentCouponBindingImpl extends LayoutHomePresentCouponBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title has a view id, placed in slot 4. Slots 0 to 3 come from view tags, which
        // are cleared in the constructor.
        sViewsWithIds.put(R.id.txt_present_coupon_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public LayoutHomePresentCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomePresentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 for the adapter LiveData and slot 1 for the emptiness
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerPresentCoupon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // The listener built just above forwards clicks to _internalCallbackOnClick with source id
        // 1. This invalidation sets bit 0x8, the only bit that attaches that listener to
        // mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits, but 0x8 alone still matches every mask
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the binding id of the vm variable
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel Vm) {
        // The model itself is not observed; only its two LiveData properties are, once
        // executeBindings registers them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings, so
                // each LiveData change maps to its own dirty bit.
                return onChangeVmPresentCouponAdapter((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.presentation.view.home.HomePresentCouponRecyclerAdapter>) object, fieldId);
            case 1 :
                return onChangeVmIsEmptyPresentCoupon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPresentCouponAdapter(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.presentation.view.home.HomePresentCouponRecyclerAdapter> VmPresentCouponAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEmptyPresentCoupon(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsEmptyPresentCoupon, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsEmptyPresentCouponGetValue = false;
        jp.co.fennevo.reserve.score.presentation.view.home.HomePresentCouponRecyclerAdapter vmPresentCouponAdapterGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEmptyPresentCoupon = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.presentation.view.home.HomePresentCouponRecyclerAdapter> vmPresentCouponAdapter = null;
        boolean vmIsEmptyPresentCouponBoolean = false;
        jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel vm = mVm;
        boolean vmIsEmptyPresentCouponAndroidVisibilityGoneAndroidVisibilityVisibleRecyclerPresentCouponVisibleOrGoneVmIsEmptyPresentCouponAndroidVisibilityVisibleAndroidVisibilityGone = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8, the causes that can change the adapter; 0xe is 0x2,
            // 0x4 and 0x8 for the emptiness flag. Example: a new adapter value sets only 0x1, so
            // only this block and the setAdapter block run, and visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.getPresentCouponAdapter()
                            vmPresentCouponAdapter = vm.getPresentCouponAdapter();
                        }
                        // This is called even when vm is null, so replacing the model with null
                        // drops the old observer and the list gets a null adapter.
                        updateLiveDataRegistration(0, vmPresentCouponAdapter);


                        if (vmPresentCouponAdapter != null) {
                            // read vm.getPresentCouponAdapter().getValue()
                            vmPresentCouponAdapterGetValue = vmPresentCouponAdapter.getValue();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.isEmptyPresentCoupon()
                            vmIsEmptyPresentCoupon = vm.isEmptyPresentCoupon();
                        }
                        // Re-registering on every pass follows a new model's LiveData, so changes
                        // to the old model's LiveData stop setting bit 0x2.
                        updateLiveDataRegistration(1, vmIsEmptyPresentCoupon);


                        if (vmIsEmptyPresentCoupon != null) {
                            // read vm.isEmptyPresentCoupon().getValue()
                            vmIsEmptyPresentCouponGetValue = vmIsEmptyPresentCoupon.getValue();
                        }


                        // read safeUnbox(vm.isEmptyPresentCoupon().getValue())
                        vmIsEmptyPresentCouponBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmptyPresentCouponGetValue);


                        // read !safeUnbox(vm.isEmptyPresentCoupon().getValue())
                        vmIsEmptyPresentCouponAndroidVisibilityGoneAndroidVisibilityVisibleRecyclerPresentCouponVisibleOrGoneVmIsEmptyPresentCouponAndroidVisibilityVisibleAndroidVisibilityGone = !vmIsEmptyPresentCouponBoolean;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on bit 0x8, because mCallback35 never changes and later model swaps
            // do not need to reattach it.
            this.mboundView1.setOnClickListener(mCallback35);
        }
        // mboundView3 gets the empty flag and the list gets its negation, so the two always
        // receive opposite values. A null model or null value counts as not empty: the list gets
        // true and mboundView3 gets false.
        if ((dirtyFlags & 0xeL) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView3, vmIsEmptyPresentCouponBoolean);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.recyclerPresentCoupon, vmIsEmptyPresentCouponAndroidVisibilityGoneAndroidVisibilityVisibleRecyclerPresentCouponVisibleOrGoneVmIsEmptyPresentCouponAndroidVisibilityVisibleAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recyclerPresentCoupon.setAdapter(vmPresentCouponAdapterGetValue);
        }
    }
    /**
     * Reads mVm when the click happens, so the current model is used rather than the one bound
     * earlier. sourceId is not checked, because this layout has one callback. A null model or a
     * null see-more function makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.getOnClickSeeMore() != null
        boolean vmGetOnClickSeeMoreJavaLangObjectNull = false;
        // vm
        jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel vm = mVm;
        // vm.getOnClickSeeMore()
        kotlin.jvm.functions.Function0<kotlin.Unit> vmGetOnClickSeeMore = null;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vmGetOnClickSeeMore = vm.getOnClickSeeMore();

            vmGetOnClickSeeMoreJavaLangObjectNull = (vmGetOnClickSeeMore) != (null);
            if (vmGetOnClickSeeMoreJavaLangObjectNull) {

                vmGetOnClickSeeMore.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
