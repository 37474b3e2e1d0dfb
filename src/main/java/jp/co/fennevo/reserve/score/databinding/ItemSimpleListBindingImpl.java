/*
 * Fills a list row from three values: a course name shown in the text view, an unsupported Boolean
 * that swaps the right arrow for the unsupported image, and a click listener set on the whole row.
 * Each setter records its bit in mDirtyFlags and asks for a rebind. executeBindings takes and
 * clears those bits under the lock and updates only the views whose masks match. Bit 0x8 stands
 * for a full rebind and is part of every mask.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSimpleListBindingImpl extends ItemSimpleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSimpleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the row's ConstraintLayout, 1 the text, 2 the arrow
        // and 3 the unsupported image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSimpleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imgMapUnsupported.setTag(null);
        this.itemParentView.setTag(null);
        this.rightArrow.setTag(null);
        this.textViewContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is left set, and since the masks 0xa, 0xc and 0x9 all include it, the
                // first pass after construction writes every view.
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
        // Ids 7, 43 and 3 are the ones each setter passes to notifyPropertyChanged. A value of the
        // wrong type fails its cast with ClassCastException, and an unknown id returns false.
        if (7 == variableId) {
            setCourseName((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setUnsupported((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseName(@Nullable java.lang.String CourseName) {
        this.mCourseName = CourseName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUnsupported(@Nullable java.lang.Boolean Unsupported) {
        this.mUnsupported = Unsupported;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
            // Clearing the flags inside the lock means a setter called later in this pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String courseName = mCourseName;
        java.lang.Boolean unsupported = mUnsupported;
        android.view.View.OnClickListener click = mClick;
        int rightArrowVisibility = 0;
        int imgMapUnsupportedVisibility = 0;
        boolean unsupportedUnboxed = false;

        // Mask 0xa is unsupported's bit 0x2 plus 0x8. safeUnbox maps a null Boolean to false, so a
        // row whose flag was never set shows the arrow and hides the unsupported image.
        if ((dirtyFlags & 0xaL) != 0) {
                    unsupportedUnboxed = ViewDataBinding.safeUnbox(unsupported);
                if((dirtyFlags & 0xaL) != 0) {
                    if(unsupportedUnboxed) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                    // the arrow hides and the unsupported mark shows when the course is unsupported
                    rightArrowVisibility = ((unsupportedUnboxed) ? (View.INVISIBLE) : (View.VISIBLE));
                    // INVISIBLE rather than GONE keeps both images' space in the layout, whichever
                    // one is shown.
                    imgMapUnsupportedVisibility = ((unsupportedUnboxed) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        // Mask 0xc pairs click's bit 0x4 with 0x8, so a changed or null listener replaces the
        // row's earlier one.
        if ((dirtyFlags & 0xcL) != 0) {
            this.itemParentView.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.imgMapUnsupported.setVisibility(imgMapUnsupportedVisibility);
            this.rightArrow.setVisibility(rightArrowVisibility);
        }
        // Mask 0x9 pairs courseName's bit 0x1 with 0x8. Example: after only setClick, dirtyFlags
        // is 0x4, so 0x4 & 0x9 and 0x4 & 0xa are both 0 and only the listener is reset.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewContent, courseName);
        }
    }
    // dirty flag bits: 0x1 courseName, 0x2 unsupported, 0x4 click, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
