/*
 * Keeps three text views in step with the title, value and fraction variables. Value and fraction
 * are observed LiveData in slots 0 and 1, so a posted change sets its dirty bit through
 * onFieldChange. The setters set a bit and request a rebind. executeBindings takes and clears the
 * flags under the lock and recomputes only the outputs whose masks match. Besides the fraction's
 * text, its null-ness controls whether that view is shown.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHomeGraphInfoItemFractionBindingImpl extends LayoutHomeGraphInfoItemFractionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null tell mapBindings there are no included layouts and no extra views to collect
        // by id.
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
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutHomeGraphInfoItemFractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, one slot per bound view, indexed 0 to 3 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeGraphInfoItemFractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local slots: slot 0 for value and slot 1 for fraction, matching the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a full first pass so all three text views and the fraction's visibility get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks used in executeBindings (0x9, 0xa and 0xc), so every
                // view is rewritten.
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
        // Ids 39, 44 and 11 map to title, value and fraction; any other id returns false. A
        // wrongly typed argument makes the cast throw ClassCastException.
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (44 == variableId) {
            setValue((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (11 == variableId) {
            setFraction((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Title is not observed; only a new setTitle call changes the third text view.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable androidx.lifecycle.LiveData<java.lang.String> Value) {
        // Slot 0 now observes the new LiveData, replacing any earlier one in that slot.
        updateLiveDataRegistration(0, Value);
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setFraction(@Nullable androidx.lifecycle.LiveData<java.lang.String> Fraction) {
        // Slot 1 is fraction's. Its changes reach onFieldChange with localFieldId 1.
        updateLiveDataRegistration(1, Fraction);
        this.mFraction = Fraction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFraction((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(androidx.lifecycle.LiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFraction(androidx.lifecycle.LiveData<java.lang.String> Fraction, int fieldId) {
        // Returning true makes the base class schedule a rebind, and the 0x2 bit makes that pass
        // re-read the fraction.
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
        // Snapshot and clear under one lock, so a change arriving mid-pass sets a new bit and
        // causes another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangStringTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> valueJavaLangStringValue = null;
        java.lang.String valueJavaLangStringValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> fractionJavaLangStringFraction = null;
        java.lang.String fractionJavaLangStringFractionGetValue = null;
        boolean booleanFractionGetValueNull = false;
        int booleanFractionGetValueViewGONEViewVISIBLE = 0;

        titleJavaLangStringTitle = mTitle;
        valueJavaLangStringValue = mValue;
        fractionJavaLangStringFraction = mFraction;

        // 0x9 means value or invalidate-all. A fraction-only change (0x2) skips reading the value.
        if ((dirtyFlags & 0x9L) != 0) {

                if (valueJavaLangStringValue != null) {
                    // read value.getValue()
                    valueJavaLangStringValueGetValue = valueJavaLangStringValue.getValue();
                }
        }
        // 0xa means fraction or invalidate-all. For example, setFraction on a LiveData holding
        // null gives flags 0x2, which passes. The read yields null, so the test is true and the
        // visibility becomes View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (fractionJavaLangStringFraction != null) {
                    // read fraction.getValue()
                    fractionJavaLangStringFractionGetValue = fractionJavaLangStringFraction.getValue();
                }

                // read (fraction.getValue()) == (null)
                booleanFractionGetValueNull = (fractionJavaLangStringFractionGetValue) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanFractionGetValueNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read fraction.getValue() == null ? View.GONE : View.VISIBLE
                booleanFractionGetValueViewGONEViewVISIBLE = ((fractionJavaLangStringFractionGetValue) == (null)) ? (View.GONE) : (View.VISIBLE);
        }
        // Applies the same 0x9 mask as the read above, so the first text view is written only when
        // its string was just read.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, valueJavaLangStringValueGetValue);
        }
        // The text and the visibility both come from the same single read of fraction, so they
        // cannot disagree within one pass.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fractionJavaLangStringFractionGetValue);
            this.mboundView2.setVisibility(booleanFractionGetValueViewGONEViewVISIBLE);
        }
        // 0xc means title or invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleJavaLangStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: value
        0x2L: fraction
        0x4L: title
        0x8L: invalidate all
        0x10L: fraction.getValue() != null
        0x20L: fraction.getValue() == null
    */
}
