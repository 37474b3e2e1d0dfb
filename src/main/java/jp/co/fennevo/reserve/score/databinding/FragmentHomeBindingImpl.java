/*
 * Binds the home screen layout to a HomeViewModel and its child view models, keeping the views,
 * eight included sub-layout bindings and six click handlers in step with it. The constructor takes
 * every view from a 31-slot array filled by mapBindings, attaches the included bindings, and ends
 * with invalidateAll so the first pass sets everything. Changes arrive as bits in mDirtyFlags:
 * setViewModel, invalidateAll and the handlers for fourteen observed fields each OR in their own
 * bit and ask for a rebind. executeBindings takes and clears those bits, re-reads and re-registers
 * only the LiveData whose bits are set, pushes the results to the views, and then runs the
 * included bindings. Clicks go through _internalCallbackOnClick, which reads the current view
 * model at click time and calls the matching Kotlin function.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

/**
 * Implements the click Listener so that each of the six OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    /**
     * Shared by every instance: it is filled once in the static block and handed to mapBindings on
     * each construction to say which slots hold included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the size of the bindings array, slots 0 to 30, and must equal the count passed to
        // mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The layout in slot 1 (mboundView1) includes the menu, present-coupon, gear-item and
        // score-up layouts, whose bindings land in slots 20, 21, 22 and 23 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_menu", "layout_home_present_coupon", "layout_home_gear_item", "layout_home_scoreup"},
            new int[] {20, 21, 22, 23},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_home_menu, jp.co.fennevo.reserve.score.R.layout.layout_home_present_coupon, jp.co.fennevo.reserve.score.R.layout.layout_home_gear_item, jp.co.fennevo.reserve.score.R.layout.layout_home_scoreup});
        // The layout in slot 3 (graphContainer) includes the graph-info, scale-line, scale and
        // no-graph layouts, whose bindings land in slots 16 to 19 in that order.
        sIncludes.setIncludes(3, 
            new String[] {"layout_home_graph_info", "layout_score_scale_line", "layout_score_scale", "layout_home_no_graph"},
            new int[] {16, 17, 18, 19},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info, jp.co.fennevo.reserve.score.R.layout.layout_score_scale_line, jp.co.fennevo.reserve.score.R.layout.layout_score_scale, jp.co.fennevo.reserve.score.R.layout.layout_home_no_graph});
        // Views found by resource id get slots 24 to 30; they have no bound values here and are
        // only passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollHomeMenu, 24);
        sViewsWithIds.put(R.id.rootView, 25);
        sViewsWithIds.put(R.id.toolbar_home, 26);
        sViewsWithIds.put(R.id.pinchArea, 27);
        sViewsWithIds.put(R.id.layoutFooter, 28);
        sViewsWithIds.put(R.id.divider_vertical2, 29);
        sViewsWithIds.put(R.id.new_icon, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2; receives the homeBackground drawable through setImageDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Slot 4; carries mCallback9, which runs clickToolbarMenu.
     */
    @NonNull
    private final android.widget.ImageButton mboundView4;
    /**
     * Slot 5; carries mCallback10 (clickToolbarLogin) and is VISIBLE only while
     * shouldShowLoginButton is true, GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Slot 9; its visibility follows isGraphDataLoading through visibleOrGone.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Holds the included menu binding from slot 20, not the view in slot 11; that ImageView is
     * mboundView111.
     */
    @NonNull
    private final jp.co.fennevo.reserve.score.databinding.LayoutHomeMenuBinding mboundView11;
    /**
     * Slot 10; carries mCallback11, which passes the current footer banner URL to
     * clickFooterBanner.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Slot 11; shows the footer banner image through imageURI.
     */
    @NonNull
    private final android.widget.ImageView mboundView111;
    /**
     * Included gear-item binding from slot 22.
     */
    @NonNull
    private final jp.co.fennevo.reserve.score.databinding.LayoutHomeGearItemBinding mboundView12;
    /**
     * Included score-up binding from slot 23.
     */
    @NonNull
    private final jp.co.fennevo.reserve.score.databinding.LayoutHomeScoreupBinding mboundView13;
    /**
     * Slot 15; VISIBLE while isDuringInputScore is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Created once and attached only when bit 0x8000 is set: mCallback9 goes on mboundView4,
     * mCallback10 on mboundView5, mCallback11 on mboundView10, mCallback12 on buttonCourseMap,
     * mCallback13 on buttonScoreInput and mCallback14 on buttonGolfFriend.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and returns an array indexed by slot, using sIncludes to
     * create the included bindings and sViewsWithIds to place views found by id.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, matching the cases of onFieldChange. The
        // casts must follow the superclass constructor's parameter order, and a slot holding
        // another type would throw ClassCastException.
        super(bindingComponent, root, 14
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.BarGraphView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoBinding) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.line.LineGraphView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeNoGraphBinding) bindings[19]
            , (android.view.View) bindings[27]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomePresentCouponBinding) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleBinding) bindings[18]
            , (jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleLineBinding) bindings[17]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.ObserveScrollView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.GraphScrollSliderView) bindings[8]
            );
        // Clears the tag on each bound view once mapBindings has placed it in the array.
        this.barGraphLayout.setTag(null);
        this.buttonCourseMap.setTag(null);
        this.buttonGolfFriend.setTag(null);
        this.buttonScoreInput.setTag(null);
        this.graphContainer.setTag(null);
        // Makes the included binding a child of this one so its rebind requests go through this
        // binding; each of the eight included bindings gets the same call.
        setContainedBinding(this.graphInfo);
        this.lineGraphArea.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (jp.co.fennevo.reserve.score.databinding.LayoutHomeMenuBinding) bindings[20];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.ImageView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (jp.co.fennevo.reserve.score.databinding.LayoutHomeGearItemBinding) bindings[22];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (jp.co.fennevo.reserve.score.databinding.LayoutHomeScoreupBinding) bindings[23];
        setContainedBinding(this.mboundView13);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.noGraph);
        setContainedBinding(this.presentCouponArea);
        this.scoreContainer.setTag(null);
        setContainedBinding(this.scoreScale);
        setContainedBinding(this.scoreScaleLine);
        this.viewGraphScrollSlider.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback11 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 3);
        mCallback12 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 4);
        mCallback9 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        mCallback13 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 5);
        mCallback14 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 6);
        mCallback10 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 2);
        // Must come last, after every field is assigned, because it sets bit 0x8000 and touches
        // all included bindings; the pass it schedules is the one that first attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: 0x8000 is part of every mask tested in executeBindings, so on
        // its own it forces every expression and the listeners to be rebound, and any other
        // pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately;
        // requestRebind then schedules a single pass that reaches them all through
        // executeBindingsOn.
        graphInfo.invalidateAll();
        scoreScaleLine.invalidateAll();
        scoreScale.invalidateAll();
        noGraph.invalidateAll();
        mboundView11.invalidateAll();
        presentCouponArea.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the eight included bindings still has unapplied
     * changes; the first one found with pending work ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are checked in the same order in which they are invalidated and
        // executed.
        if (graphInfo.hasPendingBindings()) {
            return true;
        }
        if (scoreScaleLine.hasPendingBindings()) {
            return true;
        }
        if (scoreScale.hasPendingBindings()) {
            return true;
        }
        if (noGraph.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (presentCouponArea.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 45, the viewModel variable, is accepted; any other id returns false and changes
     * nothing. A value of the wrong type fails the cast with ClassCastException, while null passes
     * through and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45: viewModel
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every value mask (0xc001 through 0xe000) but not the
            // listener-only test of 0x8000, so the next pass re-reads all nine LiveData properties
            // and the child view models and leaves the listeners as they are.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding's property 45 that it changed; requestRebind then
        // schedules the pass that applies the new view model.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included binding as well, since without an owner their LiveData
     * expressions would not be observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        graphInfo.setLifecycleOwner(lifecycleOwner);
        scoreScaleLine.setLifecycleOwner(lifecycleOwner);
        scoreScale.setLifecycleOwner(lifecycleOwner);
        noGraph.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        presentCouponArea.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes. localFieldId is the id under which the field was
     * registered, the same ids passed to updateLiveDataRegistration, and it picks the handler. Ids
     * 0 to 13 map to bits 0x1 to 0x2000 in order; for example, id 6 (footerBanner) sets 0x40. An
     * unknown id returns false, and a true return asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelIsGraphDataLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeScoreScaleLine((jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleLineBinding) object, fieldId);
            case 3 :
                return onChangeViewModelScrollBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeScoreScale((jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleBinding) object, fieldId);
            case 5 :
                return onChangeViewModelNoExistsRoundData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFooterBanner((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item>) object, fieldId);
            case 7 :
                return onChangeGraphInfo((jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsDuringInputScore((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeNoGraph((jp.co.fennevo.reserve.score.databinding.LayoutHomeNoGraphBinding) object, fieldId);
            case 10 :
                return onChangeViewModelShouldShowLoginButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelGraphVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangePresentCouponArea((jp.co.fennevo.reserve.score.databinding.LayoutHomePresentCouponBinding) object, fieldId);
            case 13 :
                return onChangeViewModelSliderThumbWidth((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0 counts as a change. It ORs the
     * field's bit, here 0x1, under the lock and returns true; any other fieldId returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModelHomeBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelHomeBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGraphDataLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGraphDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Handlers for included bindings (local ids 2, 4, 7, 9 and 12) use the same pattern as the
     * LiveData ones; this one sets 0x4.
     */
    private boolean onChangeScoreScaleLine(jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleLineBinding ScoreScaleLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8; it triggers the 0xc008 block, which sets the graph scroll slider to
     * VISIBLE or INVISIBLE.
     */
    private boolean onChangeViewModelScrollBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScrollBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeScoreScale(jp.co.fennevo.reserve.score.databinding.LayoutScoreScaleBinding ScoreScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoExistsRoundData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoExistsRoundData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40; mask 0xc040 picks it up and refreshes the banner image on
     * mboundView111.
     */
    private boolean onChangeViewModelFooterBanner(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item> ViewModelFooterBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeGraphInfo(jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoBinding GraphInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDuringInputScore(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDuringInputScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeNoGraph(jp.co.fennevo.reserve.score.databinding.LayoutHomeNoGraphBinding NoGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400; it drives the visibility of mboundView5 through mask 0xc400.
     */
    private boolean onChangeViewModelShouldShowLoginButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowLoginButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800; mask 0xc800 uses it to switch between the graphs and the no-graph
     * layout.
     */
    private boolean onChangeViewModelGraphVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGraphVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePresentCouponArea(jp.co.fennevo.reserve.score.databinding.LayoutHomePresentCouponBinding PresentCouponArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    /**
     * 0x2000 is the last field bit; 0x4000 and 0x8000 above it belong to setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelSliderThumbWidth(androidx.lifecycle.LiveData<java.lang.Float> ViewModelSliderThumbWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and schedules another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false, 0 or 0f, so a null viewModel or a null LiveData hands
        // these defaults to the views instead of failing.
        android.graphics.drawable.Drawable viewModelHomeBackgroundValue = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeMenuViewModel viewModelHomeMenuViewModel = null;
        java.lang.Boolean viewModelIsDuringInputScoreValue = null;
        int viewModelIsDuringInputScoreViewVISIBLEViewGONE = 0;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeGearItemViewModel viewModelGearItemViewModel = null;
        float viewModelSliderThumbWidthValueUnboxed = 0f;
        jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel viewModelLineGraphViewModel = null;
        // Read once into a local so the whole pass uses one view model, even if setViewModel runs
        // meanwhile.
        jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
        int viewModelGraphVisibilityViewINVISIBLEViewVISIBLE = 0;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeScoreUpViewModel viewModelScoreUpViewModel = null;
        java.lang.Boolean viewModelGraphVisibilityValue = null;
        int viewModelShouldShowLoginButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFooterBannerValueImg = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDuringInputScore = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowLoginButton = null;
        java.lang.Boolean viewModelIsGraphDataLoadingValue = null;
        jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item viewModelFooterBannerValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelSliderThumbWidth = null;
        java.lang.Boolean viewModelNoExistsRoundDataValue = null;
        androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item> viewModelFooterBanner = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGraphVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScrollBarVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoExistsRoundData = null;
        java.lang.Float viewModelSliderThumbWidthValue = null;
        java.lang.Boolean viewModelScrollBarVisibilityValue = null;
        java.lang.Boolean viewModelShouldShowLoginButtonValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelHomeBackground = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel viewModelPresentCouponAreaVm = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGraphDataLoading = null;
        int viewModelScrollBarVisibilityVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsGraphDataLoadingValueUnboxed = false;
        boolean viewModelScrollBarVisibilityValueUnboxed = false;
        boolean viewModelIsDuringInputScoreValueUnboxed = false;
        boolean viewModelShouldShowLoginButtonValueUnboxed = false;
        boolean viewModelGraphVisibilityValueUnboxed = false;

        // 0xed6b is the OR of every mask tested below: bits 0x1, 0x2, 0x8, 0x20, 0x40, 0x100,
        // 0x400, 0x800, 0x2000, 0x4000 and 0x8000. When none of them is set, no value needs
        // re-reading.
        if ((dirtyFlags & 0xed6bL) != 0) {


            // Worked case: if only homeBackground changed, dirtyFlags is 0x1, and 0x1 & 0xc001 is
            // non-zero. This block re-reads the drawable, every other block is skipped, and later
            // only setImageDrawable on mboundView2 runs.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeBackground
                        viewModelHomeBackground = viewModel.getHomeBackground();
                    }
                    // Registers the current LiveData under local id 0, replacing any earlier one
                    // or dropping it when null, so its later updates reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelHomeBackground);


                    if (viewModelHomeBackground != null) {
                        // read viewModel.homeBackground.getValue()
                        viewModelHomeBackgroundValue = viewModelHomeBackground.getValue();
                    }
            }
            // Runs on bit 0x2 or a view-model change; safeUnbox turns a null value into false,
            // which is then what visibleOrGone receives for mboundView9.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGraphDataLoading
                        viewModelIsGraphDataLoading = viewModel.isGraphDataLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsGraphDataLoading);


                    if (viewModelIsGraphDataLoading != null) {
                        // read viewModel.isGraphDataLoading.getValue()
                        viewModelIsGraphDataLoadingValue = viewModelIsGraphDataLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isGraphDataLoading.getValue())
                    viewModelIsGraphDataLoadingValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGraphDataLoadingValue);
            }
            // true maps to VISIBLE and false or null to INVISIBLE for the graph scroll slider, so
            // the slider keeps its layout space while hidden.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollBarVisibility
                        viewModelScrollBarVisibility = viewModel.getScrollBarVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelScrollBarVisibility);


                    if (viewModelScrollBarVisibility != null) {
                        // read viewModel.scrollBarVisibility.getValue()
                        viewModelScrollBarVisibilityValue = viewModelScrollBarVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.scrollBarVisibility.getValue())
                    viewModelScrollBarVisibilityValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollBarVisibilityValue);
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelScrollBarVisibilityValueUnboxed) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read safeUnbox(viewModel.scrollBarVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelScrollBarVisibilityVISIBLEViewINVISIBLE = ((viewModelScrollBarVisibilityValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // noGraph.setNoExists is later given this LiveData object itself, not its current
            // value.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noExistsRoundData
                        viewModelNoExistsRoundData = viewModel.getNoExistsRoundData();
                    }
                    updateLiveDataRegistration(5, viewModelNoExistsRoundData);


                    if (viewModelNoExistsRoundData != null) {
                        // read viewModel.noExistsRoundData.getValue()
                        viewModelNoExistsRoundDataValue = viewModelNoExistsRoundData.getValue();
                    }
            }
            // The image URL is read only when a banner Item exists; with no banner,
            // viewModelFooterBannerValueImg stays null and imageURI receives null.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerBanner
                        viewModelFooterBanner = viewModel.getFooterBanner();
                    }
                    updateLiveDataRegistration(6, viewModelFooterBanner);


                    if (viewModelFooterBanner != null) {
                        // read viewModel.footerBanner.getValue()
                        viewModelFooterBannerValue = viewModelFooterBanner.getValue();
                    }


                    if (viewModelFooterBannerValue != null) {
                        // read viewModel.footerBanner.getValue().getImg()
                        viewModelFooterBannerValueImg = viewModelFooterBannerValue.getImg();
                    }
            }
            // true gives VISIBLE and false or null gives GONE for mboundView15, so the text takes
            // no space unless isDuringInputScore is true.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDuringInputScore
                        viewModelIsDuringInputScore = viewModel.isDuringInputScore();
                    }
                    updateLiveDataRegistration(8, viewModelIsDuringInputScore);


                    if (viewModelIsDuringInputScore != null) {
                        // read viewModel.isDuringInputScore.getValue()
                        viewModelIsDuringInputScoreValue = viewModelIsDuringInputScore.getValue();
                    }


                    // read safeUnbox(viewModel.isDuringInputScore.getValue())
                    viewModelIsDuringInputScoreValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDuringInputScoreValue);
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelIsDuringInputScoreValueUnboxed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read safeUnbox(viewModel.isDuringInputScore.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsDuringInputScoreViewVISIBLEViewGONE = ((viewModelIsDuringInputScoreValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Child view models are plain getters, not LiveData, so they are read only on bit
            // 0x4000 or 0x8000; one replaced inside HomeViewModel later is not seen until
            // setViewModel or invalidateAll. With a null viewModel they stay null and the included
            // bindings receive null.
            if (((dirtyFlags & 0xc000L) != 0) && (viewModel != null)) {
                // read viewModel.gearItemViewModel
                viewModelGearItemViewModel = viewModel.getGearItemViewModel();
                // read viewModel.scoreUpViewModel
                viewModelScoreUpViewModel = viewModel.getScoreUpViewModel();
                // read viewModel.lineGraphViewModel
                viewModelLineGraphViewModel = viewModel.getLineGraphViewModel();
                // read viewModel.homePresentViewModel
                viewModelPresentCouponAreaVm = viewModel.getHomePresentViewModel();
                // read viewModel.homeMenuViewModel
                viewModelHomeMenuViewModel = viewModel.getHomeMenuViewModel();
            }
            // true gives VISIBLE and false or null gives GONE, applied to mboundView5, the view
            // that carries the login click.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowLoginButton
                        viewModelShouldShowLoginButton = viewModel.getShouldShowLoginButton();
                    }
                    updateLiveDataRegistration(10, viewModelShouldShowLoginButton);


                    if (viewModelShouldShowLoginButton != null) {
                        // read viewModel.shouldShowLoginButton.getValue()
                        viewModelShouldShowLoginButtonValue = viewModelShouldShowLoginButton.getValue();
                    }


                    // read safeUnbox(viewModel.shouldShowLoginButton.getValue())
                    viewModelShouldShowLoginButtonValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowLoginButtonValue);
                if((dirtyFlags & 0xc400L) != 0) {
                    if(viewModelShouldShowLoginButtonValueUnboxed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read safeUnbox(viewModel.shouldShowLoginButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShouldShowLoginButtonViewVISIBLEViewGONE = ((viewModelShouldShowLoginButtonValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The result is inverted: true gives INVISIBLE for the no-graph layout root and false
            // or null gives VISIBLE, while the bar and line graphs receive the raw boolean.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.graphVisibility
                        viewModelGraphVisibility = viewModel.getGraphVisibility();
                    }
                    updateLiveDataRegistration(11, viewModelGraphVisibility);


                    if (viewModelGraphVisibility != null) {
                        // read viewModel.graphVisibility.getValue()
                        viewModelGraphVisibilityValue = viewModelGraphVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.graphVisibility.getValue())
                    viewModelGraphVisibilityValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGraphVisibilityValue);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelGraphVisibilityValueUnboxed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read safeUnbox(viewModel.graphVisibility.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelGraphVisibilityViewINVISIBLEViewVISIBLE = ((viewModelGraphVisibilityValueUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Mask 0xe000 is bit 0x2000 plus the view-model and invalidate bits; a null width
            // unboxes to 0f, which setSliderWidth then receives.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sliderThumbWidth
                        viewModelSliderThumbWidth = viewModel.getSliderThumbWidth();
                    }
                    updateLiveDataRegistration(13, viewModelSliderThumbWidth);


                    if (viewModelSliderThumbWidth != null) {
                        // read viewModel.sliderThumbWidth.getValue()
                        viewModelSliderThumbWidthValue = viewModelSliderThumbWidth.getValue();
                    }


                    // read safeUnbox(viewModel.sliderThumbWidth.getValue())
                    viewModelSliderThumbWidthValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSliderThumbWidthValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc800L) != 0) {

            // Example: a value of true gives barGraphLayout and lineGraphArea true and the
            // no-graph root INVISIBLE; false or null gives them false and the no-graph root
            // VISIBLE.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.barGraphLayout, viewModelGraphVisibilityValueUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrInvisible(this.lineGraphArea, viewModelGraphVisibilityValueUnboxed);
            this.noGraph.getRoot().setVisibility(viewModelGraphVisibilityViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // The custom views and included bindings get either the whole HomeViewModel or one of
            // its child view models, set here so that executeBindingsOn at the end binds against
            // them in this same pass.
            this.barGraphLayout.setViewModel(viewModel);
            this.graphInfo.setViewModel(viewModel);
            this.lineGraphArea.setViewModel(viewModelLineGraphViewModel);
            this.mboundView11.setVm(viewModelHomeMenuViewModel);
            this.mboundView12.setVm(viewModelGearItemViewModel);
            this.mboundView13.setVm(viewModelScoreUpViewModel);
            this.presentCouponArea.setVm(viewModelPresentCouponAreaVm);
            this.scoreScale.setViewModel(viewModel);
            this.scoreScaleLine.setViewModel(viewModel);
            this.viewGraphScrollSlider.setViewModel(viewModel);
        }
        // Only invalidateAll sets 0x8000, so listeners are attached on the first pass after
        // construction and on later invalidates, not on every view-model change; the handlers read
        // mViewModel at click time instead.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.buttonCourseMap.setOnClickListener(mCallback12);
            this.buttonGolfFriend.setOnClickListener(mCallback14);
            this.buttonScoreInput.setOnClickListener(mCallback13);
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.imageURI(this.mboundView111, viewModelFooterBannerValueImg);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.mboundView15.setVisibility(viewModelIsDuringInputScoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The drawable, null included, is applied to mboundView2 whenever homeBackground or
            // the view model changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelHomeBackgroundValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.mboundView5.setVisibility(viewModelShouldShowLoginButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // Shown while graph data is loading; a null loading value has already become false.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView9, viewModelIsGraphDataLoadingValueUnboxed);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Passes the LiveData object, so the included layout gets the property itself rather
            // than a snapshot of its value.
            this.noGraph.setNoExists(viewModelNoExistsRoundData);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // Uses the VISIBLE or INVISIBLE value computed in the 0xc008 block.
            this.viewGraphScrollSlider.setVisibility(viewModelScrollBarVisibilityVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            this.viewGraphScrollSlider.setSliderWidth(viewModelSliderThumbWidthValueUnboxed);
        }
        // Included bindings apply their own pending work last, after the variables above were
        // handed to them, so they bind against the new values in this same pass.
        executeBindingsOn(graphInfo);
        executeBindingsOn(scoreScaleLine);
        executeBindingsOn(scoreScale);
        executeBindingsOn(noGraph);
        executeBindingsOn(mboundView11);
        executeBindingsOn(presentCouponArea);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dispatches the click callbacks by their source id

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor's listeners: 1 is mboundView4, 2 is mboundView5, 3
        // is mboundView10, 4 is buttonCourseMap, 5 is buttonScoreInput and 6 is buttonGolfFriend.
        // An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.clickToolbarMenu
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.clickToolbarMenu.invoke()
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClickToolbarMenu = null;



                // The view model is read at click time, so a click before setViewModel, or after
                // it was set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelClickToolbarMenu = viewModel.getClickToolbarMenu();

                    // A null Kotlin function means no handler is set, and the click is dropped
                    // without error.
                    if (viewModelClickToolbarMenu != null) {
                        ((viewModelClickToolbarMenu)).invoke();
                    }
                }
                break;
            }
            // Footer banner click from mboundView10; it is the only case that passes an argument,
            // the banner's URL.
            case 3: {
                // viewModel.clickFooterBanner
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.clickFooterBanner.invoke(viewModel.footerBanner.getValue().getUrl())
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewModelClickFooterBanner = null;
                androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item> viewModelFooterBanner = null;
                jp.co.fennevo.reserve.score.infrastructure.BannerInfo.Item viewModelFooterBannerValue = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelClickFooterBanner = viewModel.getClickFooterBanner();

                    // The view model, the click function, the footerBanner LiveData and its
                    // current Item must all be non-null before anything is invoked; if any one is
                    // null the click does nothing.
                    if (viewModelClickFooterBanner != null) {
                        // footerBanner is read fresh here rather than taken from the last pass, so
                        // the URL belongs to the current banner, which can differ from the image
                        // shown if a rebind is still pending.
                        viewModelFooterBanner = viewModel.getFooterBanner();
                        if (viewModelFooterBanner != null) {
                            viewModelFooterBannerValue = viewModelFooterBanner.getValue();
                            // getUrl() is handed to the function as it returns, null included.
                            if (viewModelFooterBannerValue != null) {
                                ((viewModelClickFooterBanner)).invoke(viewModelFooterBannerValue.getUrl());
                            }
                        }
                    }
                }
                break;
            }
            // Course-map button (mCallback12); it calls clickCourseMap with no arguments when both
            // the view model and the function are non-null.
            case 4: {
                // viewModel.clickCourseMap
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.clickCourseMap.invoke()
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClickCourseMap = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelClickCourseMap = viewModel.getClickCourseMap();

                    if (viewModelClickCourseMap != null) {
                        ((viewModelClickCourseMap)).invoke();
                    }
                }
                break;
            }
            // Score-input button (mCallback13); it follows the same checks as the course-map case
            // and calls clickScoreInput.
            case 5: {
                // viewModel.clickScoreInput
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClickScoreInput = viewModel.getClickScoreInput();
                    if (viewModelClickScoreInput != null) {
                        viewModelClickScoreInput.invoke();
                    }
                }
                break;
            }
            // Golf-friend button (mCallback14); it calls clickGolfFriend when the view model and
            // the function are both present.
            case 6: {
                // viewModel.clickGolfFriend
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClickGolfFriend = viewModel.getClickGolfFriend();
                    if (viewModelClickGolfFriend != null) {
                        viewModelClickGolfFriend.invoke();
                    }
                }
                break;
            }
            // Login view mboundView5 (mCallback10); that view is GONE unless shouldShowLoginButton
            // is true, so taps normally reach this case only while it is shown.
            case 2: {
                // viewModel.clickToolbarLogin
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClickToolbarLogin = viewModel.getClickToolbarLogin();
                    if (viewModelClickToolbarLogin != null) {
                        viewModelClickToolbarLogin.invoke();
                    }
                }
                break;
            }
        }
    }
}
