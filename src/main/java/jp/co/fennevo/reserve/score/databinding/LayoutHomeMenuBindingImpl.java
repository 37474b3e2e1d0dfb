/*
 * Binds a home menu layout to a HomeMenuViewModel by keeping its badges, competition label and
 * bottom banner in step with the view model's LiveData, and by forwarding taps on the menu entries
 * to the view model's click functions. The view model is attached through setVariable or setVm.
 * Each change to the view model or to one of its LiveData sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then reads and clears those bits and refreshes only the views whose bits
 * were set. Each tap goes through one shared callback listener, keyed by a source id, to
 * _internalCallbackOnClick, which reads the view model at the moment of the tap.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that all thirteen click listeners created in the constructor
 * report back to this one object, which tells them apart by the source id each listener was built
 * with.
 */
public class LayoutHomeMenuBindingImpl extends LayoutHomeMenuBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has no included
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array that mapBindings fills. This is how views
     * that have an id but no binding expression get found.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20 to 34 are reached through these ids. The superclass constructor reads these
        // slots, for example bindings[23] and bindings[34]. The lower slots, 0 to 19, are filled
        // from the binding tags on the views themselves.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_competition, 20);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.spaceCompeBadge, 21);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.graphBottomBannerLayout, 22);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bg_gear_item, 23);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_gear_item, 24);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bg_score_up, 25);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_score_up, 26);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bg_present, 27);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_present, 28);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bg_notice, 29);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_notice, 30);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_shop, 31);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_reserve, 32);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_news, 33);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.img_mygdo, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Views that only this class updates are kept in private fields. The rest are handed to the
     * superclass constructor, which exposes them as fields such as layoutAnalysisMenu and
     * graphBottomBannerImageView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mGearItemMenu;
    @NonNull
    private final android.view.View mGearItemBadge;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mScoreUpMenu;
    @NonNull
    private final android.view.View mScoreUpBadge;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPresentMenu;
    @NonNull
    private final android.view.View mPresentBadge;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mNoticeMenu;
    @NonNull
    private final android.view.View mNoticeBadge;
    @NonNull
    private final android.widget.LinearLayout mShopMenu;
    @NonNull
    private final android.widget.LinearLayout mReserveMenu;
    @NonNull
    private final android.widget.LinearLayout mNewsMenu;
    @NonNull
    private final android.widget.LinearLayout mMygdoMenu;
    /**
     * Gets its text from the competitionBadgeLabel LiveData and its visibility from the
     * shouldShowCompetitionBadge LiveData. Two separate dirty masks drive these two parts, so each
     * one updates on its own.
     */
    @NonNull
    private final android.widget.TextView mCompetitionBadgeLabel;
    /**
     * Shown or hidden as a whole depending on whether the graph bottom banner item exists; the
     * image inside it is set separately.
     */
    @NonNull
    private final android.widget.LinearLayout mGraphBottomBannerContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mScoreUpClickListener;
    /**
     * Every listener field is final and does not depend on the view model, so the same instances
     * stay valid when setVm replaces the view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mScorePhotoClickListener;
    @Nullable
    private final android.view.View.OnClickListener mShopClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCompetitionClickListener;
    @Nullable
    private final android.view.View.OnClickListener mReserveClickListener;
    @Nullable
    private final android.view.View.OnClickListener mGraphBottomBannerClickListener;
    @Nullable
    private final android.view.View.OnClickListener mMygdoClickListener;
    @Nullable
    private final android.view.View.OnClickListener mNewsClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPresentClickListener;
    @Nullable
    private final android.view.View.OnClickListener mGearItemClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAnalysisClickListener;
    @Nullable
    private final android.view.View.OnClickListener mScoreHistoryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mNoticeClickListener;

    /**
     * mapBindings walks the view tree under root and returns an array with 35 entries, indexed 0
     * to 34, the highest slot in sViewsWithIds. It places tagged views in their numbered slots and
     * id-only views in the slots listed in sViewsWithIds.
     */
    public LayoutHomeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array that mapBindings filled. Each cast below must match the kind of view at that
     * slot, or construction fails with a ClassCastException.
     */
    private LayoutHomeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields. It matches local ids 0 to 6, which are
        // used by updateLiveDataRegistration and handled by the cases in onFieldChange. The
        // remaining arguments become the superclass's public view fields, in the order its
        // constructor declares them.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Space) bindings[21]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it. After this,
        // the views' tags no longer hold binding markers.
        this.graphBottomBannerImageView.setTag(null);
        this.layoutAnalysisMenu.setTag(null);
        this.layoutCompeMenu.setTag(null);
        this.layoutScoreHistoryMenu.setTag(null);
        this.linearLayout.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mScoreUpMenu = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mScoreUpMenu.setTag(null);
        this.mScoreUpBadge = (android.view.View) bindings[11];
        this.mScoreUpBadge.setTag(null);
        this.mPresentMenu = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mPresentMenu.setTag(null);
        this.mPresentBadge = (android.view.View) bindings[13];
        this.mPresentBadge.setTag(null);
        this.mNoticeMenu = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mNoticeMenu.setTag(null);
        this.mNoticeBadge = (android.view.View) bindings[15];
        this.mNoticeBadge.setTag(null);
        this.mShopMenu = (android.widget.LinearLayout) bindings[16];
        this.mShopMenu.setTag(null);
        this.mReserveMenu = (android.widget.LinearLayout) bindings[17];
        this.mReserveMenu.setTag(null);
        this.mNewsMenu = (android.widget.LinearLayout) bindings[18];
        this.mNewsMenu.setTag(null);
        this.mMygdoMenu = (android.widget.LinearLayout) bindings[19];
        this.mMygdoMenu.setTag(null);
        this.mCompetitionBadgeLabel = (android.widget.TextView) bindings[5];
        this.mCompetitionBadgeLabel.setTag(null);
        this.mGraphBottomBannerContainer = (android.widget.LinearLayout) bindings[6];
        this.mGraphBottomBannerContainer.setTag(null);
        this.mGearItemMenu = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mGearItemMenu.setTag(null);
        this.mGearItemBadge = (android.view.View) bindings[9];
        this.mGearItemBadge.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mScoreUpClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 7);
        mScorePhotoClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 3);
        mShopClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 10);
        mCompetitionClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 4);
        mReserveClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 11);
        mGraphBottomBannerClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 5);
        mMygdoClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 13);
        mNewsClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 12);
        mPresentClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 8);
        mGearItemClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 6);
        mAnalysisClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 2);
        mScoreHistoryClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        mNoticeClickListener = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 9);
        // Schedules the first full bind. That bind attaches the click listeners and reads every
        // LiveData, because bit 0x100 is part of every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any bits already pending are dropped, which
                // loses nothing because 0x100 alone already passes every block's mask, from 0x181
                // to 0x1c0, in executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Only asks for executeBindings to run later. The views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so the
        // answer reflects a consistent value.
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setVm or a LiveData change, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the variable id that this layout uses for the view model; setVm reports the same
        // id to property listeners. Any other id leaves the binding untouched and returns false,
        // which tells the caller the layout has no such variable.
        if (46 == variableId) {
            // A non-matching object type fails here with a ClassCastException rather than being
            // ignored.
            setVm((jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel Vm) {
        // mVm is the superclass field that executeBindings and the click callback read. Setting
        // null is allowed: the badges then hide and taps do nothing.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is included in every block's mask in executeBindings. So a new view model
            // makes every LiveData be fetched again from it and registered again, even when none
            // of their values changed.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the vm variable changed, using the same id 46 as
        // setVariable.
        notifyPropertyChanged(46);
        // Asks for a later rebind; the views update only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, from 0
        // to 6, so each case must stay paired with the LiveData registered under that id. Unknown
        // ids return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                // The cast relies on local id 0 always being registered with the gear item
                // LiveData.
                return onChangeVmShouldShowGearItemBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShouldShowScoreUpBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmGraphBottomBanner((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item>) object, fieldId);
            case 3 :
                return onChangeVmShouldShowCompetitionBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShouldShowPresentBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmShouldShowNoticeBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmCompetitionBadgeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShouldShowGearItemBadge(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowGearItemBadge, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports. Any other id returns
        // false, so nothing is marked dirty. On a match, bit 0x1 selects the gear item block (mask
        // 0x181) on the next bind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowScoreUpBadge(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowScoreUpBadge, int fieldId) {
        // Bit 0x2 selects only the score-up badge block (mask 0x182).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGraphBottomBanner(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item> VmGraphBottomBanner, int fieldId) {
        // Bit 0x4 selects the banner block (mask 0x184), which refreshes both the banner image and
        // the banner container's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowCompetitionBadge(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowCompetitionBadge, int fieldId) {
        // Bit 0x8 drives only the visibility of the competition label (mask 0x188), not its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowPresentBadge(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowPresentBadge, int fieldId) {
        // Bit 0x10 selects the present badge block (mask 0x190).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowNoticeBadge(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowNoticeBadge, int fieldId) {
        // Bit 0x20 selects the notice badge block (mask 0x1a0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompetitionBadgeLabel(androidx.lifecycle.LiveData<java.lang.String> VmCompetitionBadgeLabel, int fieldId) {
        // Bit 0x40 refreshes only the competition label's text (mask 0x1c0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags so that the rest of the method needs no lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives while the views are being
            // updated sets fresh bits and triggers another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item> vmGraphBottomBanner = null;
        // Reads the view model once. A setVm call in the middle of a bind therefore cannot mix
        // values from two view models; it sets 0x80 again and causes another pass.
        jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel vm = mVm;
        java.lang.Boolean vmShouldShowGearItemBadgeGetValue = null;
        java.lang.Boolean vmShouldShowScoreUpBadgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowScoreUpBadge = null;
        java.lang.Boolean vmShouldShowCompetitionBadgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowPresentBadge = null;
        boolean vmGraphBottomBannerBoolean = false;
        java.lang.String vmGraphBottomBannerVmGraphBottomBannerGetValueGetImg = null;
        int vmShouldShowNoticeBadgeViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmShouldShowGearItemBadgeGetValue1 = null;
        java.lang.Boolean vmShouldShowNoticeBadgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowGearItemBadge = null;
        int vmShouldShowGearItemBadgeViewVISIBLEViewGONE1 = 0;
        java.lang.Boolean vmShouldShowPresentBadgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowNoticeBadge = null;
        java.lang.String vmCompetitionBadgeLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCompetitionBadgeLabel = null;
        jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item vmGraphBottomBannerGetValue1 = null;
        java.lang.Boolean vmShouldShowNoticeBadgeGetValue1 = null;
        boolean vmGraphBottomBannerViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowCompetitionBadge = null;
        java.lang.Boolean vmShouldShowPresentBadgeGetValue1 = null;
        int vmShouldShowPresentBadgeViewVISIBLEViewGONE1 = 0;
        int vmShouldShowCompetitionBadgeViewVISIBLEViewGONE1 = 0;
        java.lang.Boolean vmShouldShowCompetitionBadgeGetValue1 = null;
        int vmShouldShowScoreUpBadgeViewVISIBLEViewGONE1 = 0;
        java.lang.Boolean vmShouldShowScoreUpBadgeGetValue1 = null;

        // 0x1ff covers bits 0 through 8: each LiveData bit, the vm bit 0x80 and the full-refresh
        // bit 0x100. If none of these is set, no view model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100, 0x80 and 0x1. This block runs on a full refresh, on a new view
            // model, or when the gear item LiveData changes, and not when an unrelated LiveData
            // changes.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model the LiveData stays null. Its value stays null,
                    // safeUnbox turns that into false, and the badge ends up GONE.
                    if (vm != null) {
                        // read vm.shouldShowGearItemBadge
                        vmShouldShowGearItemBadge = vm.getShouldShowGearItemBadge();
                    }
                    // Moves the observer for local id 0 to the current LiveData. An update from
                    // that LiveData then reaches onFieldChange case 0. Passing null removes the
                    // observer.
                    updateLiveDataRegistration(0, vmShouldShowGearItemBadge);


                    if (vmShouldShowGearItemBadge != null) {
                        // read vm.shouldShowGearItemBadge.getValue()
                        vmShouldShowGearItemBadgeGetValue1 = vmShouldShowGearItemBadge.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.shouldShowGearItemBadge.getValue())
                    vmShouldShowGearItemBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowGearItemBadgeGetValue1);
                // Records in the local flags which side of the condition applies: 0x40000 for true
                // and 0x20000 for false, as in the flag mapping.
                if((dirtyFlags & 0x181L) != 0) {
                    if(vmShouldShowGearItemBadgeGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(vm.shouldShowGearItemBadge.getValue()) ? View.VISIBLE : View.GONE
                    vmShouldShowGearItemBadgeViewVISIBLEViewGONE1 = ((vmShouldShowGearItemBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x182 is 0x100, 0x80 and 0x2. The score-up badge becomes VISIBLE only when its
            // LiveData holds true; null or false gives GONE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.shouldShowScoreUpBadge
                        vmShouldShowScoreUpBadge = vm.getShouldShowScoreUpBadge();
                    }
                    // Local id 1 pairs with onFieldChange case 1.
                    updateLiveDataRegistration(1, vmShouldShowScoreUpBadge);


                    if (vmShouldShowScoreUpBadge != null) {
                        // read vm.shouldShowScoreUpBadge.getValue()
                        vmShouldShowScoreUpBadgeGetValue1 = vmShouldShowScoreUpBadge.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.shouldShowScoreUpBadge.getValue())
                    vmShouldShowScoreUpBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowScoreUpBadgeGetValue1);
                if((dirtyFlags & 0x182L) != 0) {
                    if(vmShouldShowScoreUpBadgeGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(vm.shouldShowScoreUpBadge.getValue()) ? View.VISIBLE : View.GONE
                    vmShouldShowScoreUpBadgeViewVISIBLEViewGONE1 = ((vmShouldShowScoreUpBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x184 is 0x100, 0x80 and 0x4. Here the banner's presence, rather than a Boolean
            // value, decides visibility, so an empty LiveData hides the container.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.graphBottomBanner
                        vmGraphBottomBanner = vm.getGraphBottomBanner();
                    }
                    // Local id 2 pairs with onFieldChange case 2, so a new banner item re-runs
                    // this block.
                    updateLiveDataRegistration(2, vmGraphBottomBanner);


                    if (vmGraphBottomBanner != null) {
                        // read vm.graphBottomBanner.getValue()
                        vmGraphBottomBannerGetValue1 = vmGraphBottomBanner.getValue();
                    }


                    // read (vm.graphBottomBanner.getValue()) != (null)
                    vmGraphBottomBannerBoolean = (vmGraphBottomBannerGetValue1) != (null);
                // When there is no banner item, the image string stays null and null is passed on
                // to imageURI.
                if (vmGraphBottomBannerGetValue1 != null) {
                    // read vm.graphBottomBanner.getValue().getImg()
                    vmGraphBottomBannerVmGraphBottomBannerGetValueGetImg = vmGraphBottomBannerGetValue1.getImg();
                }

                    // read (vm.graphBottomBanner.getValue()) != (null)
                    vmGraphBottomBannerViewVISIBLEViewGONE = ((vmGraphBottomBannerBoolean) ? (true) : (false));
            }
            // 0x188 is 0x100, 0x80 and 0x8. This block computes only the competition label's
            // visibility; its text comes from the 0x1c0 block.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.shouldShowCompetitionBadge
                        vmShouldShowCompetitionBadge = vm.getShouldShowCompetitionBadge();
                    }
                    // Local id 3 pairs with onFieldChange case 3.
                    updateLiveDataRegistration(3, vmShouldShowCompetitionBadge);


                    if (vmShouldShowCompetitionBadge != null) {
                        // read vm.shouldShowCompetitionBadge.getValue()
                        vmShouldShowCompetitionBadgeGetValue1 = vmShouldShowCompetitionBadge.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.shouldShowCompetitionBadge.getValue())
                    vmShouldShowCompetitionBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowCompetitionBadgeGetValue1);
                if((dirtyFlags & 0x188L) != 0) {
                    if(vmShouldShowCompetitionBadgeGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(vm.shouldShowCompetitionBadge.getValue()) ? View.VISIBLE : View.GONE
                    vmShouldShowCompetitionBadgeViewVISIBLEViewGONE1 = ((vmShouldShowCompetitionBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x190 is 0x100, 0x80 and 0x10. A null or false value from shouldShowPresentBadge
            // gives GONE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.shouldShowPresentBadge
                        vmShouldShowPresentBadge = vm.getShouldShowPresentBadge();
                    }
                    // Local id 4 pairs with onFieldChange case 4.
                    updateLiveDataRegistration(4, vmShouldShowPresentBadge);


                    if (vmShouldShowPresentBadge != null) {
                        // read vm.shouldShowPresentBadge.getValue()
                        vmShouldShowPresentBadgeGetValue1 = vmShouldShowPresentBadge.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.shouldShowPresentBadge.getValue())
                    vmShouldShowPresentBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowPresentBadgeGetValue1);
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmShouldShowPresentBadgeGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(vm.shouldShowPresentBadge.getValue()) ? View.VISIBLE : View.GONE
                    vmShouldShowPresentBadgeViewVISIBLEViewGONE1 = ((vmShouldShowPresentBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a0 is 0x100, 0x80 and 0x20. A null or false notice value gives GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.shouldShowNoticeBadge
                        vmShouldShowNoticeBadge = vm.getShouldShowNoticeBadge();
                    }
                    // Local id 5 pairs with onFieldChange case 5.
                    updateLiveDataRegistration(5, vmShouldShowNoticeBadge);


                    if (vmShouldShowNoticeBadge != null) {
                        // read vm.shouldShowNoticeBadge.getValue()
                        vmShouldShowNoticeBadgeGetValue1 = vmShouldShowNoticeBadge.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.shouldShowNoticeBadge.getValue())
                    vmShouldShowNoticeBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowNoticeBadgeGetValue1);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmShouldShowNoticeBadgeGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(vm.shouldShowNoticeBadge.getValue()) ? View.VISIBLE : View.GONE
                    vmShouldShowNoticeBadgeViewVISIBLEViewGONE = ((vmShouldShowNoticeBadgeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c0 is 0x100, 0x80 and 0x40. When the view model or its LiveData is null, the
            // label text stays null.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.competitionBadgeLabel
                        vmCompetitionBadgeLabel = vm.getCompetitionBadgeLabel();
                    }
                    // Local id 6 pairs with onFieldChange case 6, the last of the 7 fields
                    // declared to the superclass.
                    updateLiveDataRegistration(6, vmCompetitionBadgeLabel);


                    if (vmCompetitionBadgeLabel != null) {
                        // read vm.competitionBadgeLabel.getValue()
                        vmCompetitionBadgeLabelGetValue = vmCompetitionBadgeLabel.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on a full refresh (0x100). They never need re-attaching
            // when the view model changes, because the callback reads mVm at the time of each tap.
            this.graphBottomBannerImageView.setOnClickListener(mGraphBottomBannerClickListener);
            this.layoutAnalysisMenu.setOnClickListener(mAnalysisClickListener);
            this.layoutCompeMenu.setOnClickListener(mCompetitionClickListener);
            this.layoutScoreHistoryMenu.setOnClickListener(mScoreHistoryClickListener);
            this.linearLayout.setOnClickListener(mScorePhotoClickListener);
            this.mScoreUpMenu.setOnClickListener(mScoreUpClickListener);
            this.mPresentMenu.setOnClickListener(mPresentClickListener);
            this.mNoticeMenu.setOnClickListener(mNoticeClickListener);
            this.mShopMenu.setOnClickListener(mShopClickListener);
            this.mReserveMenu.setOnClickListener(mReserveClickListener);
            this.mNewsMenu.setOnClickListener(mNewsClickListener);
            this.mMygdoMenu.setOnClickListener(mMygdoClickListener);
            this.mGearItemMenu.setOnClickListener(mGearItemClickListener);
        }
        // Uses the same mask as the banner block, so the values computed there are current. The
        // image string and the presence flag go to the DataBindingHandler helpers.
        if ((dirtyFlags & 0x184L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.imageURI(this.graphBottomBannerImageView, vmGraphBottomBannerVmGraphBottomBannerGetValueGetImg);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mGraphBottomBannerContainer, vmGraphBottomBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The badge is either VISIBLE or GONE, never INVISIBLE, so a hidden badge takes up no
            // space in the layout.
            this.mScoreUpBadge.setVisibility(vmShouldShowScoreUpBadgeViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mPresentBadge.setVisibility(vmShouldShowPresentBadgeViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs only when bit 0x20, 0x80 or 0x100 was set, so changes to other badges leave
            // this one alone.
            this.mNoticeBadge.setVisibility(vmShouldShowNoticeBadgeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Goes through TextViewBindingAdapter.setText rather than calling setText directly;
            // null text comes from a missing view model or LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCompetitionBadgeLabel, vmCompetitionBadgeLabelGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The label's visibility and text are applied in separate blocks, so a change to one
            // LiveData does not rewrite the other property.
            this.mCompetitionBadgeLabel.setVisibility(vmShouldShowCompetitionBadgeViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The gear item badge is applied last. It uses the value computed in the 0x181 block,
            // which runs under the same mask.
            this.mGearItemBadge.setVisibility(vmShouldShowGearItemBadgeViewVISIBLEViewGONE1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel vm = mVm;

        // sourceId is the id given to the listener in the constructor, from 1 to 13. Ids with no
        // case do nothing. Each case stops without any effect if the view model or its function
        // property is null at the time of the tap.
        switch(sourceId) {
            case 5: {
                // The view model is read at tap time, so a tap after setVm reaches the new view
                // model, and a tap while the view model is null is ignored.
                if (vm != null) {
                    // vm.clickGraphBottomBanner
                    kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> vmClickGraphBottomBanner = vm.getClickGraphBottomBanner();
                    if (vmClickGraphBottomBanner != null) {
                        // vm.graphBottomBanner
                        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item> vmGraphBottomBanner = vm.getGraphBottomBanner();
                        if (vmGraphBottomBanner != null) {
                            // vm.graphBottomBanner.getValue()
                            jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item vmGraphBottomBannerGetValue = vmGraphBottomBanner.getValue();
                            // The tap passes the banner item's url to clickGraphBottomBanner. If
                            // no banner item is present the tap is ignored, which matches the
                            // container being hidden in that case.
                            if (vmGraphBottomBannerGetValue != null) {
                                // vm.clickGraphBottomBanner.invoke(vm.graphBottomBanner.getValue().getUrl())
                                vmClickGraphBottomBanner.invoke(vmGraphBottomBannerGetValue.getUrl());
                            }
                        }
                    }
                }
                break;
            }
            // Id 2 is the listener attached to layoutAnalysisMenu; it calls clickAnalysis with no
            // arguments.
            case 2: {
                if (vm != null) {
                    // vm.clickAnalysis
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickAnalysis = vm.getClickAnalysis();
                    if (vmClickAnalysis != null) {
                        vmClickAnalysis.invoke();
                    }
                }
                break;
            }
            // Id 9 belongs to the notice menu container, not to its badge, so taps work whether or
            // not the badge is shown.
            case 9: {
                if (vm != null) {
                    // vm.clickNotice
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickNotice = vm.getClickNotice();
                    if (vmClickNotice != null) {
                        vmClickNotice.invoke();
                    }
                }
                break;
            }
            // Id 6 belongs to the gear item menu container and calls clickGearItem.
            case 6: {
                if (vm != null) {
                    // vm.clickGearItem
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickGearItem = vm.getClickGearItem();
                    if (vmClickGearItem != null) {
                        vmClickGearItem.invoke();
                    }
                }
                break;
            }
            // Id 12 belongs to the news menu and calls clickNewsApp.
            case 12: {
                if (vm != null) {
                    // vm.clickNewsApp
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickNewsApp = vm.getClickNewsApp();
                    if (vmClickNewsApp != null) {
                        vmClickNewsApp.invoke();
                    }
                }
                break;
            }
            // Id 13 belongs to the mygdo menu and calls clickMYGDO.
            case 13: {
                if (vm != null) {
                    // vm.clickMYGDO
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickMYGDO = vm.getClickMYGDO();
                    if (vmClickMYGDO != null) {
                        vmClickMYGDO.invoke();
                    }
                }
                break;
            }
            // Id 3 is the listener attached to the superclass's linearLayout field and calls
            // clickScorePhoto.
            case 3: {
                if (vm != null) {
                    // vm.clickScorePhoto
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickScorePhoto = vm.getClickScorePhoto();
                    if (vmClickScorePhoto != null) {
                        vmClickScorePhoto.invoke();
                    }
                }
                break;
            }
            // Id 7 belongs to the score-up menu container and calls clickScoreUp.
            case 7: {
                if (vm != null) {
                    // vm.clickScoreUp
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickScoreUp = vm.getClickScoreUp();
                    if (vmClickScoreUp != null) {
                        vmClickScoreUp.invoke();
                    }
                }
                break;
            }
            // Id 4 belongs to layoutCompeMenu and calls clickCompetition.
            case 4: {
                if (vm != null) {
                    // vm.clickCompetition
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickCompetition = vm.getClickCompetition();
                    if (vmClickCompetition != null) {
                        vmClickCompetition.invoke();
                    }
                }
                break;
            }
            // Id 1 belongs to layoutScoreHistoryMenu and calls clickScoreHistory.
            case 1: {
                if (vm != null) {
                    // vm.clickScoreHistory
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickScoreHistory = vm.getClickScoreHistory();
                    if (vmClickScoreHistory != null) {
                        vmClickScoreHistory.invoke();
                    }
                }
                break;
            }
            // Id 8 belongs to the present menu container and calls clickPresent.
            case 8: {
                if (vm != null) {
                    // vm.clickPresent
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickPresent = vm.getClickPresent();
                    if (vmClickPresent != null) {
                        vmClickPresent.invoke();
                    }
                }
                break;
            }
            // Id 11 belongs to the reserve menu and calls clickReserveApp.
            case 11: {
                if (vm != null) {
                    // vm.clickReserveApp
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickReserveApp = vm.getClickReserveApp();
                    if (vmClickReserveApp != null) {
                        vmClickReserveApp.invoke();
                    }
                }
                break;
            }
            // Id 10 belongs to the shop menu and calls clickShopApp. It is the highest case
            // number, matching the shop listener's id.
            case 10: {
                if (vm != null) {
                    // vm.clickShopApp
                    kotlin.jvm.functions.Function0<kotlin.Unit> vmClickShopApp = vm.getClickShopApp();
                    if (vmClickShopApp != null) {
                        vmClickShopApp.invoke();
                    }
                }
                // Each case ends with break, so one tap invokes at most one view model function.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.shouldShowGearItemBadge
        flag 1 (0x2L): vm.shouldShowScoreUpBadge
        flag 2 (0x4L): vm.graphBottomBanner
        flag 3 (0x8L): vm.shouldShowCompetitionBadge
        flag 4 (0x10L): vm.shouldShowPresentBadge
        flag 5 (0x20L): vm.shouldShowNoticeBadge
        flag 6 (0x40L): vm.competitionBadgeLabel
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.shouldShowScoreUpBadge==true ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vm.shouldShowScoreUpBadge==true ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.shouldShowNoticeBadge==true ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.shouldShowNoticeBadge==true ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.shouldShowPresentBadge==true ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.shouldShowPresentBadge==true ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.shouldShowCompetitionBadge==true ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.shouldShowCompetitionBadge==true ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.shouldShowGearItemBadge==true ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): vm.shouldShowGearItemBadge==true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
