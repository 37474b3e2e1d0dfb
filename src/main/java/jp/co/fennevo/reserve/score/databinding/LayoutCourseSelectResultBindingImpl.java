/*
 * Binds a course name, a click listener and a support flag onto two nested constraint layouts, a
 * text view and an image view. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock, notifies the property and requests a rebind. executeBindings later takes and clears
 * those bits and writes only the views whose inputs changed. The constructor ends with
 * invalidateAll so that the first pass writes every view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCourseSelectResultBindingImpl extends LayoutCourseSelectResultBinding {

    /**
     * Both tables are null, so mapBindings finds the four views without any included layouts or id
     * lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutCourseSelectResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 and 1 are the two constraint layouts, 2 the name text and 3 the
        // unsupported-map image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCourseSelectResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Once the views are held in fields, the tags that were used to locate them during mapping
        // are cleared.
        this.golfCourseName.setTag(null);
        this.imgMapUnsupported.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 means a full refresh. It is part of every mask tested in executeBindings (0xc,
        // 0xa, 0x9), so all three views are written.
        synchronized(this) {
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
        // Routes by variable id. An id that is not listed returns false and stores nothing. A
        // value of the wrong type for a listed id throws ClassCastException from the cast.
        if (4 == variableId) {
            setClickEvent((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setGolfCourseName((String) variable);
        }
        else if (24 == variableId) {
            setIsSupport((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable android.view.View.OnClickListener ClickEvent) {
        // Only the dirty bit is guarded by the lock. The bits are 0x1 for the listener, 0x2 for
        // the name and 0x4 for the support flag.
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGolfCourseName(@Nullable String GolfCourseName) {
        this.mGolfCourseName = GolfCourseName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsSupport(@Nullable Boolean IsSupport) {
        this.mIsSupport = IsSupport;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A setter that runs during this pass then
        // sets a fresh bit and causes another rebind, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickEvent = mClickEvent;
        java.lang.String golfCourseName = mGolfCourseName;
        java.lang.Boolean isSupport = mIsSupport;
        int isSupportViewINVISIBLEViewVISIBLE = 0;
        boolean isSupportJavaLangBooleanFalse = false;

        // 0xc means the support flag changed (0x4) or a full refresh is pending (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null Boolean into false. So TRUE gives INVISIBLE, which keeps
                // the image's space, while FALSE or null gives VISIBLE.
                isSupportJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isSupport);
            if((dirtyFlags & 0xcL) != 0) {
                if(isSupportJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the "unsupported" image is hidden when the course is supported
                isSupportViewINVISIBLEViewVISIBLE = ((isSupportJavaLangBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0xa means the name changed (0x2) or a full refresh is pending.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golfCourseName, golfCourseName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imgMapUnsupported.setVisibility(isSupportViewINVISIBLEViewVISIBLE);
        }
        // 0x9 means the listener changed (0x1) or a full refresh is pending. A null listener is
        // passed as is, which removes the previous one.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setOnClickListener(clickEvent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
