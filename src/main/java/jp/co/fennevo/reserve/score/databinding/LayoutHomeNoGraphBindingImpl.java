/*
 * Binds one LiveData<Boolean> to the layout_home_no_graph views: its value sets the visibility of
 * inputScoreButton and picks which of two string resources fills title. State changes are recorded
 * as bits in mDirtyFlags, with 0x1 for a new or changed noExists and 0x2 for a full invalidation.
 * Setters and observer callbacks only set bits and request a rebind. executeBindings later reads
 * and clears the bits under the same lock and pushes the values to the views.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutHomeNoGraphBindingImpl extends LayoutHomeNoGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to slots 3 and 4 of the bindings array. Slots 0 to 2 are found through
        // view tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.buttonTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeNoGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHomeNoGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the noExists LiveData that setNoExists registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.inputScoreButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings writes the views even if setNoExists is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped; that does
                // not matter because the 0x3 mask in executeBindings matches 0x2 alone.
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
        // 29 is the binding id of the noExists variable
        if (29 == variableId) {
            setNoExists((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoExists(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> NoExists) {
        // Moves the slot 0 observer from the previous LiveData to this one; a null argument only
        // drops the old observer.
        updateLiveDataRegistration(0, NoExists);
        this.mNoExists = NoExists;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding about the noExists id before the rebind is
        // requested.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoExists((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoExists(androidx.lifecycle.LiveData<java.lang.Boolean> NoExists, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and sets no bit.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noExistsGetValue = false;
        int inputScoreButtonAndroidGoneInputScoreButtonInputScoreButtonAndroidVisibilityGoneInputScoreButton = 0;
        java.lang.String titleAndroidStringHomeNoRoundInTermTitleTitleAndroidStringHomeNoGraphTitleTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> noExists = mNoExists;
        boolean noExistsBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null LiveData leaves noExistsGetValue at false, and a null value makes it
                // null; safeUnbox turns both into false.
                if (noExists != null) {
                    // read noExists.getValue()
                    noExistsGetValue = noExists.getValue();
                }


                // read safeUnbox(noExists.getValue())
                noExistsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(noExistsGetValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(noExistsBoolean) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read !safeUnbox(noExists.getValue())
                noExistsBoolean = !noExistsBoolean;
            // After the negation, true means noExists is false or absent. Example: with a null
            // LiveData, the button becomes GONE and the title uses
            // home_no_round_in_term_title. With true, the button is VISIBLE (0) and the title uses
            // home_no_graph_title.
            if (noExistsBoolean) {
                    // 8 is View.GONE
                    inputScoreButtonAndroidGoneInputScoreButtonInputScoreButtonAndroidVisibilityGoneInputScoreButton = 8;
            } else {
                    inputScoreButtonAndroidGoneInputScoreButtonInputScoreButtonAndroidVisibilityGoneInputScoreButton = 0;
            }

            // read (!safeUnbox(noExists.getValue())) ? R.string.home_no_round_in_term_title : R.string.home_no_graph_title
            titleAndroidStringHomeNoRoundInTermTitleTitleAndroidStringHomeNoGraphTitleTitle = ((noExistsBoolean) ? (title.getResources().getString(R.string.home_no_round_in_term_title)) : (title.getResources().getString(R.string.home_no_graph_title)));
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written in the same block, so visibility and title text always come
            // from the same value.
            this.inputScoreButton.setVisibility(inputScoreButtonAndroidGoneInputScoreButtonInputScoreButtonAndroidVisibilityGoneInputScoreButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleAndroidStringHomeNoRoundInTermTitleTitleAndroidStringHomeNoGraphTitleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
