/*
 * Concrete banner binding: it holds the root LinearLayout, a ConstraintLayout and an ImageView,
 * sets the click listener on the ConstraintLayout, and passes the image URI to
 * DataBindingHandler.imageURI together with the ImageView. Each setter stores its value, sets one
 * dirty bit, notifies observers and requests a rebind; executeBindings then takes and clears the
 * mask and updates only the views whose bit is set. Bit 2 is set only by invalidateAll, and the
 * 0x5 and 0x6 masks both include it, so a full pass applies both values.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.extension.DataBindingHandler;

public class ItemNotificationListBannerBindingImpl extends ItemNotificationListBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-mapped views; all three views are found by their binding
        // tags and fill slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemNotificationListBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotificationListBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, which both execute masks contain: 0x4 & 0x5 and 0x4 & 0x6 are both
                // non-zero, so the first pass sets the listener and the image even when both are
                // null.
                mDirtyFlags = 0x4L;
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
        // 2 and 21 are the same property ids the setters pass to notifyPropertyChanged; any other
        // id returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setBannerClick((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setImageUri((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerClick(@Nullable android.view.View.OnClickListener BannerClick) {
        // Store, mark dirty, notify, then rebind; setting the same value again still marks it
        // dirty and causes another pass.
        this.mBannerClick = BannerClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setImageUri(@Nullable java.lang.String ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step, so a setter that runs during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock, so a value may be newer than the bits; its setter has
        // also set its bit, so the next pass applies it again.
        java.lang.String imageUri = mImageUri;
        android.view.View.OnClickListener bannerClick = mBannerClick;

        // 0x5 is the bannerClick bit plus the full-pass bit. For example, after only setImageUri
        // the mask is 0x2: 0x2 & 0x5 is 0, so the listener is skipped, and 0x2 & 0x6 is 2, so the
        // image is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(bannerClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingHandler.imageURI(this.mboundView2, imageUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerClick
        flag 1 (0x2L): imageUri
        flag 2 (0x4L): null
    flag mapping end*/
}
