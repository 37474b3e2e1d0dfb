/*
 * Binds two nullable Integer resource ids onto a section-title row: one becomes the image view's
 * background and the other the text view's text. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock, then touches only the views whose bit, or the full-rebind bit 0x4, is set. The constructor
 * ends with invalidateAll, so the first pass writes both views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingClubSectionTitleBindingImpl extends ItemSettingClubSectionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSettingClubSectionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views from the root: index 0 is the root LinearLayout, 1
        // the ImageView and 2 the TextView, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingClubSectionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSettingCLub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 0x4, which both masks in
                // executeBindings (0x5 and 0x6) include, so every view is rewritten.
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
        // Ids 40 and 41 are the same ones the matching setters pass to notifyPropertyChanged. A
        // value that is not an Integer fails the cast with ClassCastException, and any other id
        // returns false as unhandled.
        if (40 == variableId) {
            setTitleId((java.lang.Integer) variable);
        }
        else if (41 == variableId) {
            setTitleImageId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleId(@Nullable java.lang.Integer TitleId) {
        this.mTitleId = TitleId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setTitleImageId(@Nullable java.lang.Integer TitleImageId) {
        this.mTitleImageId = TitleImageId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
            // Copying and zeroing inside the lock means a setter that runs during the rest of this
            // pass keeps its bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer titleId = mTitleId;
        java.lang.Integer titleImageId = mTitleImageId;
        int titleIdJavaLangObjectNull = 0;
        int titleImageIdJavaLangObjectNull = 0;

        // Mask 0x5 is titleId's bit 0x1 plus 0x4, and mask 0x6 is titleImageId's bit 0x2 plus 0x4.
        // Example: after only setTitleImageId, dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the text
        // is left alone, while 0x2 & 0x6 is 0x2 and the background is set.
        if ((dirtyFlags & 0x5L) != 0) {
            titleIdJavaLangObjectNull = ViewDataBinding.safeUnbox(titleId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Integer into 0, and setBackgroundResource(0) removes the
            // background.
            titleImageIdJavaLangObjectNull = ViewDataBinding.safeUnbox(titleImageId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageViewSetting.setBackgroundResource(titleImageIdJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.textViewSettingCLub.setText(titleIdJavaLangObjectNull);
        }
    }
    // dirty flag bits: 0x1 titleId, 0x2 titleImageId, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
