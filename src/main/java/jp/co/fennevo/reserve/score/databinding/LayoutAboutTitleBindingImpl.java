/*
 * Shows the app version string in the one TextView of layout_about_title that has no public field.
 * setAppVersion stores the string, sets bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, and writes the string to that view when bit 0x1 or the
 * full-rebind bit 0x2 is set. Because the constructor ends with invalidateAll, the text is written
 * once even if no version is ever set.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutAboutTitleBindingImpl extends LayoutAboutTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutAboutTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout, and index 1 is the TextView,
        // which is kept privately in mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAboutTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left, which the mask 0x3 in executeBindings includes, so the
                // text view is rewritten on the next pass.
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
        // Id 1 is the one setAppVersion passes to notifyPropertyChanged; a non-String value fails
        // the cast, and any other id returns false.
        if (1 == variableId) {
            setAppVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppVersion(@Nullable java.lang.String AppVersion) {
        this.mAppVersion = AppVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a version set later in this pass keeps bit 0x1 for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String AppVersion = mAppVersion;

        // Mask 0x3 covers both bits, so either a new version (0x1) or a full rebind (0x2) rewrites
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, AppVersion);
        }
    }
    // dirty flag bits: 0x1 appVersion, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
