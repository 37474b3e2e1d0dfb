/*
 * Binds the gear ranking header menu layout to a GearRankingViewModel and keeps two views current:
 * a heart view showing how many entries the view model's heartList holds, and an update date text
 * that is prefixed and hidden when the date is null. setViewModel and changes to the observed
 * heartList LiveData set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views whose bits are set. The genre buttons and the
 * heart container are only found by id and handed to the parent class; no values are bound to
 * them.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutGearRankingHeaderMenuBindingImpl extends LayoutGearRankingHeaderMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 3 to
        // 11 are views found only by id. Slots 0 to 2 are the root, the update date text and the
        // heart view, which are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gear_ranking_genre_all, 3);
        sViewsWithIds.put(R.id.gear_ranking_genre_driver, 4);
        sViewsWithIds.put(R.id.gear_ranking_genre_fairway, 5);
        sViewsWithIds.put(R.id.gear_ranking_genre_utility, 6);
        sViewsWithIds.put(R.id.gear_ranking_genre_iron, 7);
        sViewsWithIds.put(R.id.gear_ranking_genre_wedge, 8);
        sViewsWithIds.put(R.id.gear_ranking_genre_putter, 9);
        sViewsWithIds.put(R.id.gear_ranking_genre_ball, 10);
        sViewsWithIds.put(R.id.gear_ranking_heart_container, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGearRankingHeaderMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot index, 11, plus one, so a new id mapped to a higher slot would
        // need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutGearRankingHeaderMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only heartList, tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find these views during mapping are cleared once the references are
        // stored.
        this.gearRankingHeart.setTag(null);
        this.gearRankingUpdateDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no view model is ever
        // set.
        invalidateAll();
    }

    /**
     * Assigns bit 0x4 rather than OR-ing it in. 0x4 is in both masks that executeBindings tests
     * (0x7 and 0x6), so every bound view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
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
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel ViewModel) {
        // Bit 0x2 makes the next pass reread both heartList and updateDate from the new model.
        // notifyPropertyChanged(45) tells listeners on this binding that the viewModel property
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartList((androidx.lifecycle.MutableLiveData<org.json.JSONArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeartList(androidx.lifecycle.MutableLiveData<org.json.JSONArray> ViewModelHeartList, int fieldId) {
        // fieldId 0 signals a new LiveData value. Bit 0x1 passes mask 0x7 but not 0x6, so only the
        // heart count text is recomputed and the update date is left alone.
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
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUpdateDate = null;
        java.lang.String viewModelHeartListCount = null;
        androidx.lifecycle.MutableLiveData<org.json.JSONArray> viewModelHeartList = null;
        int viewModelUpdateDateBooleanViewGONEViewVISIBLE = 0;
        jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel viewModel = mViewModel;
        org.json.JSONArray viewModelHeartListGetValue = null;
        boolean viewModelUpdateDateIsNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heartList
                    viewModelHeartList = viewModel.getHeartList();
                }
            // Registration runs even when the view model is null. Passing null drops the observer
            // from any earlier heartList, so old data stops causing rebinds.
            updateLiveDataRegistration(0, viewModelHeartList);

                if (viewModelHeartList != null) {
                    // read viewModel.heartList.getValue()
                    viewModelHeartListGetValue = viewModelHeartList.getValue();
                }

                // read viewModel.heartList.getValue().length(), 0 when there is no list
                int heartCount = 0;
                if (viewModelHeartListGetValue != null) {
                    heartCount = viewModelHeartListGetValue.length();
                }
                // Example: a JSONArray of three entries gives "3". A null model, a null LiveData
                // or a null value each give "0".
                viewModelHeartListCount = java.lang.String.valueOf(heartCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateDate
                    viewModelUpdateDate = viewModel.getUpdateDate();
                }

                // read viewModel.updateDate == null
                viewModelUpdateDateIsNull = (viewModelUpdateDate) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelUpdateDateIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.updateDate == null ? View.GONE : View.VISIBLE
                viewModelUpdateDateBooleanViewGONEViewVISIBLE = (viewModelUpdateDateIsNull) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gearRankingHeart, viewModelHeartListCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The text is the gear_ranking_updated_prefix resource string followed by the
                // date. The visibility set on the next line hides the view when the date is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gearRankingUpdateDate, this.gearRankingUpdateDate.getResources().getString(R.string.gear_ranking_updated_prefix) + viewModelUpdateDate);
            this.gearRankingUpdateDate.setVisibility(viewModelUpdateDateBooleanViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
