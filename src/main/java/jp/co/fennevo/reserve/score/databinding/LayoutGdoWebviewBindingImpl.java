/*
 * Binds a screen of a header, a progress area, a WebView and a row of icon buttons that has no
 * bound variables, so its only job is to find the views once and hand them to the superclass.
 * mapBindings walks the root and fills a slot array: the root goes in slot 0, and each id in
 * sViewsWithIds goes in its listed slot. The private constructor casts those slots to their view
 * types. The dirty-flag methods meet the ViewDataBinding contract, and executeBindings only clears
 * the flag because there is nothing to apply.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutGdoWebviewBindingImpl extends LayoutGdoWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; the slots run 1 to 11,
        // with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLeftButton, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.progressArea, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.webviewGdo, 5);
        sViewsWithIds.put(R.id.btnWebBack, 6);
        sViewsWithIds.put(R.id.btnWebForward, 7);
        sViewsWithIds.put(R.id.btnWebReload, 8);
        sViewsWithIds.put(R.id.btnShare, 9);
        sViewsWithIds.put(R.id.openExternalBrowser, 10);
        sViewsWithIds.put(R.id.backToScore, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutGdoWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest slot listed above (11); a new id at slot
        // 12 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutGdoWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The arguments follow
        // the superclass constructor's parameter order, not slot order, so slot 11 comes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (ImageButton) bindings[10]
            , (FrameLayout) bindings[3]
            , (ProgressBar) bindings[4]
            , (WebView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that let mapping find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 stands for a full rebind and is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so a
            // request made during a rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
