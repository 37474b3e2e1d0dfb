/*
 * Implements ActivityBallSelectBinding by keeping the maker-name text view in step with the view
 * model's makerName LiveData. Changes are recorded as bits in mDirtyFlags under a lock on this. A
 * rebind is then requested, and executeBindings later takes a snapshot of the bits, clears them
 * and pushes the current value into the view. executeBindings also moves the LiveData observation
 * to whichever LiveData the current view model returns. When that LiveData reports a change,
 * onFieldChange sets its bit, which causes the next pass.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityBallSelectBindingImpl extends ActivityBallSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the seven-entry array that mapBindings fills. Slot 0 is
        // the root and slot 1 is textMakerName, which is not in this map and is located from the
        // layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.ll_makerSelect, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.footerButton, 5);
        sViewsWithIds.put(R.id.btnGotoFreeInputText, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBallSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBallSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the makerName LiveData, tracked as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags set in the layout on the root and the bound text view once they have
        // been mapped.
        this.mboundView0.setTag(null);
        this.textMakerName.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so the text reflects any view model set afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already passes the 0x7 mask in
                // executeBindings.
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
        // 45 is the one variable id this class accepts; any other id returns false so the caller
        // knows it was not applied.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.ball.select.BallSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.ball.select.BallSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable matches.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMakerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMakerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMakerName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true after setting bit 0x1 tells the base class a rebind is
                        // needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMakerNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMakerName = null;
        jp.co.fennevo.reserve.score.viewmodel.ball.select.BallSelectViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the model. For example, a new view model (0x2) plus a
        // LiveData change (0x1) gives 0x3, and 0x3 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.makerName
                    viewModelMakerName = viewModel.getMakerName();
                }
                // Re-registers local field 0 on the current LiveData, or unregisters it when the
                // view model or its makerName is null.
                updateLiveDataRegistration(0, viewModelMakerName);


                if (viewModelMakerName != null) {
                    // read viewModel.makerName.value
                    viewModelMakerNameGet = viewModelMakerName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMakerName, viewModelMakerNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.makerName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
