/*
 * Keeps the member-selection tab bar in step with two LiveData<Boolean> values from
 * SelectMemberViewModel. isActiveGolfFriendTab decides the borders, text colors and text styles of
 * both tabs. isShowGroupFilter shows or removes golfFriendFilter. setViewModel, invalidateAll and
 * onFieldChange record what changed as bits in mDirtyFlags. executeBindings later takes and clears
 * those bits and rewrites only the views whose inputs changed.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutSelectMemberNavigateBindingImpl extends LayoutSelectMemberNavigateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id occupy fixed slots 6 to 10 of the bindings array. Slots 0 to 5 hold
        // the root and the views found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigate_describe, 6);
        sViewsWithIds.put(R.id.tab_golf_friend_member, 7);
        sViewsWithIds.put(R.id.tab_fellow_list, 8);
        sViewsWithIds.put(R.id.group_filter, 9);
        sViewsWithIds.put(R.id.selected_group_name, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSelectMemberNavigateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSelectMemberNavigateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots, one for each LiveData that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views in slots 0 to 5 have their tags cleared after mapping; the id-found views
        // in slots 6 to 10 are left as they are.
        this.golfFriendFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabFellowListBorder.setTag(null);
        this.tabFellowListText.setTag(null);
        this.tabGolfFriendMemberBorder.setTag(null);
        this.tabGolfFriendMemberText.setTag(null);
        // setRootTag records this binding on the root view, so a later bind on that view can find
        // it. invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0xf, 0xd, 0xe) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and drops to false for any id other than the view model's, so callers can
        // tell the variable was not applied.
        boolean variableSet = true;
        // 45 is the binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.selectmember.SelectMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.selectmember.SelectMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both blocks of executeBindings run, so the LiveData registrations move
            // to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that property 45 changed before the views are rebound.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for
        // isActiveGolfFriendTab, 1 for isShowGroupFilter. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsActiveGolfFriendTab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowGroupFilter((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsActiveGolfFriendTab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActiveGolfFriendTab, int fieldId) {
        // Only fieldId 0 marks the flag. Any other id returns false, so no rebind is requested for
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowGroupFilter(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowGroupFilter, int fieldId) {
        // Same rule as the golf-friend tab, but it sets bit 0x2, which only the group-filter block
        // reads.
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
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being written sets fresh bits instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue = false;
        jp.co.fennevo.reserve.score.viewmodel.selectmember.SelectMemberViewModel viewModel = mViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsShowGroupFilterGetValue = false;
        int viewModelIsActiveGolfFriendTabViewINVISIBLEViewVISIBLE = 0;
        int colorGetColorViewTabFellowListTextC101010C3695D6 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActiveGolfFriendTab = null;
        boolean androidXDatabindingViewDataBindingNotViewModelIsActiveGolfFriendTabGetValue = false;
        int colorGetColorViewTabGolfFriendMemberTextC3695D6C101010 = 0;
        int viewModelIsActiveGolfFriendTabViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowGroupFilter = null;
        int viewModelIsShowGroupFilterViewVISIBLEViewGONE = 0;

        // Bits: 0x1 means the golf-friend-tab LiveData changed, 0x2 the group-filter LiveData, 0x4
        // a new view model and 0x8 full invalidation. 0xf is any of them.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8. A change that fires only the group-filter LiveData (0x2)
            // therefore leaves the tab views untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.isActiveGolfFriendTab : null
                    viewModelIsActiveGolfFriendTab = ((viewModel != null) ? viewModel.isActiveGolfFriendTab() : null);
                    // Points slot 0 at the current LiveData, which is how its later changes reach
                    // onFieldChange. The registration runs before the value is read.
                    updateLiveDataRegistration(0, viewModelIsActiveGolfFriendTab);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isActiveGolfFriendTab : null)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsActiveGolfFriendTab != null ? viewModelIsActiveGolfFriendTab.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue) {
                            dirtyFlags |= 0x2a20L;
                    }
                    else {
                            dirtyFlags |= 0x1510L;
                    }
                }
                    // read safeUnbox(viewModel.isActiveGolfFriendTab)? @color/C_101010 : @color/C_3695D6
                    colorGetColorViewTabFellowListTextC101010C3695D6 = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue) ? (getColorFromResource(tabFellowListText, R.color.C_101010)) : (getColorFromResource(tabFellowListText, R.color.C_3695D6)));
                    // read !safeUnbox(viewModel.isActiveGolfFriendTab)
                    androidXDatabindingViewDataBindingNotViewModelIsActiveGolfFriendTabGetValue = !androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue;
                    // read safeUnbox(viewModel.isActiveGolfFriendTab)? View.INVISIBLE : View.VISIBLE
                    viewModelIsActiveGolfFriendTabViewINVISIBLEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read safeUnbox(viewModel.isActiveGolfFriendTab)? @color/C_3695D6 : @color/C_101010
                    colorGetColorViewTabGolfFriendMemberTextC3695D6C101010 = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue) ? (getColorFromResource(tabGolfFriendMemberText, R.color.C_3695D6)) : (getColorFromResource(tabGolfFriendMemberText, R.color.C_101010)));
                    // read safeUnbox(viewModel.isActiveGolfFriendTab)? View.VISIBLE : View.INVISIBLE
                    viewModelIsActiveGolfFriendTabViewVISIBLEViewINVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: a filter-only change gives flags 0x2; 0x2 & 0xd is
            // 0, so the tab block is skipped, and 0x2 & 0xe is 2, so only this block runs.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel != null ? viewModel.isShowGroupFilter : null
                    viewModelIsShowGroupFilter = ((viewModel != null) ? viewModel.isShowGroupFilter() : null);
                    // Slot 1 tracks isShowGroupFilter. A null model or null LiveData is passed
                    // through here as null.
                    updateLiveDataRegistration(1, viewModelIsShowGroupFilter);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isShowGroupFilter : null)
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsShowGroupFilterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowGroupFilter != null ? viewModelIsShowGroupFilter.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelIsShowGroupFilterGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.isShowGroupFilter)? View.VISIBLE : View.GONE
                    viewModelIsShowGroupFilterViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelIsShowGroupFilterGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // A null model or null value unboxes to false, which gives GONE, so golfFriendFilter takes
        // no space, unlike the tab borders, which use INVISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.golfFriendFilter.setVisibility(viewModelIsShowGroupFilterViewVISIBLEViewGONE);
        }
        // With a false or null value, tabFellowListBorder is VISIBLE, its text uses C_3695D6 and
        // gets true for the dynamic style. The golf-friend border is INVISIBLE, its text uses
        // C_101010 and gets false. A true value swaps every one of these.
        if ((dirtyFlags & 0xdL) != 0) {
            this.tabFellowListBorder.setVisibility(viewModelIsActiveGolfFriendTabViewINVISIBLEViewVISIBLE);
            this.tabFellowListText.setTextColor(colorGetColorViewTabFellowListTextC101010C3695D6);
            // The two labels always receive opposite flags, so exactly one of them gets true.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.setDynamicTextStyle(this.tabFellowListText, androidXDatabindingViewDataBindingNotViewModelIsActiveGolfFriendTabGetValue);
            this.tabGolfFriendMemberBorder.setVisibility(viewModelIsActiveGolfFriendTabViewVISIBLEViewINVISIBLE);
            this.tabGolfFriendMemberText.setTextColor(colorGetColorViewTabGolfFriendMemberTextC3695D6C101010);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.setDynamicTextStyle(this.tabGolfFriendMemberText, androidXDatabindingViewDataBindingSafeUnboxViewModelIsActiveGolfFriendTabGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
