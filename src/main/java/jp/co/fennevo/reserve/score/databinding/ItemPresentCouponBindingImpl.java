/*
 * Keeps the coupon item's date, title and thumbnail in step with a HomePresentCouponItemViewModel
 * and sends clicks on the root row to the model's onItemClick. setVm stores the model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags, reads three
 * values from the model and writes them to the views. Bit 0x2, set by invalidateAll, also installs
 * the click listener on the root. Clicks arrive in _internalCallbackOnClick, which reads mVm at
 * click time.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemPresentCouponBindingImpl extends ItemPresentCouponBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ItemPresentCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout in 0, thumbnail in 1, title in 2 and date in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPresentCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created before invalidateAll requests the first pass, because that pass installs it on
        // the root view.
        mCallback38 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 46 is the id that setVm passes to notifyPropertyChanged. Any other id returns false and
        // leaves the binding unchanged.
        if (46 == variableId) {
            // A non-null value of another type fails this cast with a ClassCastException.
            setVm((jp.co.fennevo.reserve.score.viewmodel.home.HomePresentCouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomePresentCouponItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, 0x2 from invalidateAll becomes
            // 0x3, so the first pass still installs the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        // Schedules executeBindings, so several setter calls made before it runs are merged into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setVm that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmDateCategory = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmThumbnail = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomePresentCouponItemViewModel Vm = mVm;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmTitleLabel = null;

        // 0x3 matches a new model (0x1) or a full invalidate (0x2). With a null model, all three
        // locals stay null and are passed to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Vm != null) {
                    // read Vm.titleLabel
                    androidxDatabindingViewDataBindingSafeUnboxVmTitleLabel = Vm.getTitleLabel();
                    // read Vm.dateCategory
                    androidxDatabindingViewDataBindingSafeUnboxVmDateCategory = Vm.getDateCategory();
                    // read Vm.thumbnail
                    androidxDatabindingViewDataBindingSafeUnboxVmThumbnail = Vm.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, androidxDatabindingViewDataBindingSafeUnboxVmDateCategory);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.imageURI(this.thumbnail, androidxDatabindingViewDataBindingSafeUnboxVmThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidxDatabindingViewDataBindingSafeUnboxVmTitleLabel);
        }
        // Only a full invalidate installs the listener; setVm alone (0x1) skips this, because the
        // listener looks up mVm when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback38);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        jp.co.fennevo.reserve.score.viewmodel.home.HomePresentCouponItemViewModel Vm = mVm;
        boolean VmJavaLangObjectNull = false;



        // If there is no model, or its onItemClick is null, the click does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {
            Function0<Unit> VmOnItemClick = Vm.getOnItemClick();
            if (VmOnItemClick != null) {
                VmOnItemClick.invoke();
            }
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
