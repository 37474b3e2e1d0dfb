/*
 * Keeps the info item's two text views in step with its title and value variables. Each setter
 * records its variable as a bit in mDirtyFlags and requests a rebind. A new value posted by the
 * observed LiveData sets the same bit through onFieldChange. executeBindings then takes and clears
 * the flags under the lock and writes only the text views whose bits are set. Every method here
 * reads or writes the flag word inside synchronized(this).
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHomeGraphInfoItemBindingImpl extends LayoutHomeGraphInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null tell mapBindings that this layout has no included layouts and no extra views
        // to collect by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutHomeGraphInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the array mapBindings fills, one slot per bound view, indexed 0 to 2 as
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeGraphInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local slots: only the value LiveData, registered in slot
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping leaves the view without the binding marker it carried in
        // the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both text views even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 alone passes both the 0x5 and the 0x6 mask in
                // executeBindings, so every view is refreshed.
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
        // Any id other than 39 or 44 returns false, telling the caller this binding has no such
        // variable. A value of the wrong type makes the cast throw ClassCastException.
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (44 == variableId) {
            setValue((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Title is a plain String and is not observed, so a later change reaches the view only
        // through another setTitle call.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable androidx.lifecycle.LiveData<java.lang.String> Value) {
        // Swaps the observer on slot 0 to the new LiveData before the field is stored, so values
        // it posts come back through onFieldChange.
        updateLiveDataRegistration(0, Value);
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and this binding uses only
        // slot 0, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(androidx.lifecycle.LiveData<java.lang.String> Value, int fieldId) {
        // Returning true makes the base class schedule a rebind, and the 0x1 bit makes that pass
        // re-read the value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock. A setter that runs during the pass sets a fresh bit
        // and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangStringTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> valueJavaLangStringValue = null;
        java.lang.String valueJavaLangStringValueGetValue = null;

        titleJavaLangStringTitle = mTitle;
        valueJavaLangStringValue = mValue;

        // 0x5 means value or invalidate-all. For example, after only setTitle the flags are 0x2,
        // this test fails, and the LiveData is not read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null LiveData, or one holding null, leaves the text null, and the first text
                // view is set empty.
                if (valueJavaLangStringValue != null) {
                    // read value.getValue()
                    valueJavaLangStringValueGetValue = valueJavaLangStringValue.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, valueJavaLangStringValueGetValue);
        }
        // 0x6 means title or invalidate-all, so a value-only change (0x1) leaves the second text
        // view untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleJavaLangStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: value
        0x2L: title
        0x4L: invalidate all
    */
}
