/*
 * Keeps a home-screen graph info panel in step with a HomeViewModel: it binds ten of the model's
 * LiveData fields to text, colours, backgrounds and alpha, and forwards four clicks to the model's
 * click functions. Change notifications from the LiveData fields and from the three included item
 * bindings set bits in mDirtyFlags. executeBindings takes those bits and rebinds only the views
 * whose bits are set. Setting a new view model or calling invalidateAll sets a bit that every mask
 * includes, so all fields are read again. Click listeners are attached once and read mViewModel
 * when the click happens, so swapping the model needs no new listeners.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import jp.co.fennevo.reserve.score.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding for the graph info layout; it also acts as the click listener target, receiving each
 * wrapped click with a source id from 1 to 4.
 */
public class LayoutHomeGraphInfoBindingImpl extends LayoutHomeGraphInfoBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: 21 binding slots in all, three of them filled by child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so they
     * can be looked up during mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 here must equal the count passed to mapBindings in the public constructor, or the
        // array would not hold every slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The view in slot 12 hosts three included layouts, placed in slots 13, 14 and 15: one
        // plain item and two fraction items.
        sIncludes.setIncludes(12, 
            new String[] {"layout_home_graph_info_item", "layout_home_graph_info_item_fraction", "layout_home_graph_info_item_fraction"},
            new int[] {13, 14, 15},
            new int[] {jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item, jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item_fraction, jp.co.fennevo.reserve.score.R.layout.layout_home_graph_info_item_fraction});
        // Slots 16 to 20 are the plain id-only views; they are passed to the superclass but never
        // bound here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.buttonArea, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.guideArea, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.scoreLabel, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.puttLabel, 19);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.layoutHelpIcon, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text shows viewModel.baseLineType; its colour follows isShowBaseLine.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Tapping it runs the help click (source id 4).
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Parent of the three included item layouts, as declared in sIncludes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Background swaps between the normal and loading drawable while graph data loads.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Text shows viewModel.roundFilterTitle; its colour dims while graph data loads.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Alpha drops to 0.2 while graph data loads, else stays 1.0.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Tapping it runs the settings click (source id 2).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Background swaps with the loading state like mboundView2; tapping it also runs the settings
     * click (source id 3).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Text colour dims to C_33EEEEEE while loading, else white.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Alpha follows the loading state, the same as mboundView4.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Background is a colour drawable whose shade follows isShowBaseLine.
     */
    @NonNull
    private final android.view.View mboundView9;
    /**
     * The four click wrappers; each one routes to _internalCallbackOnClick with its own source id,
     * so one switch handles every click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * One bit per field plus bits 12 (view model) and 13 (full rebind); see the flag map at the
     * end. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Fills a 21-slot array with the root, the tagged views, the id-only views and the included
     * bindings, then hands it to the private constructor.
     */
    public LayoutHomeGraphInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view or binding type; the slot numbers must match sIncludes and
     * sViewsWithIds.
     */
    private LayoutHomeGraphInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local observable slots, ids 0 to 11, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 12
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBinding) bindings[15]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBinding) bindings[14]
            , (jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemBinding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Registers each included binding as a child, so its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.averagePutt);
        setContainedBinding(this.averageScore);
        setContainedBinding(this.bestScore);
        // Clearing each view's tag removes the marker used during mapping, so the tag is free for
        // other use.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // scoreFilter is a superclass field filled from one of the slots above; it receives the
        // score filter click.
        this.scoreFilter.setTag(null);
        // Links the root view back to this binding so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 2);
        // Source ids here must match the cases in _internalCallbackOnClick.
        mCallback1 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        mCallback4 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 4);
        mCallback3 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets titles, listeners and all
        // values.
        invalidateAll();
    }

    /**
     * Sets only bit 13, not 12, yet every per-field mask in executeBindings includes 0x2000, so
     * all fields are still read; bit 13 alone also runs the one-time title and listener block.
     */
    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, since a full rebind covers any bits that were pending.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Children are invalidated too, so their own views are rebuilt when they execute at the
        // end of executeBindings.
        bestScore.invalidateAll();
        averageScore.invalidateAll();
        averagePutt.invalidateAll();
        // Schedules executeBindings; it does not bind immediately.
        requestRebind();
    }

    /**
     * True if this binding or any of the three children still has work; the own flags are checked
     * under the lock, the children without it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bestScore.hasPendingBindings()) {
            return true;
        }
        if (averageScore.hasPendingBindings()) {
            return true;
        }
        if (averagePutt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 45 is accepted, the same id setViewModel notifies with; any other id
     * returns false so the caller knows it was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            // The cast throws ClassCastException if a non-HomeViewModel is passed under id 45.
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 12, which every per-field mask includes; executeBindings then
     * fetches each LiveData again from the new model and moves the observers to it.
     */
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel ViewModel) {
        // Stored before the flag is set, so a rebind that runs after the flag sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Passing the owner down lets the included bindings observe LiveData with the same lifecycle;
     * without it they would not update.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bestScore.setLifecycleOwner(lifecycleOwner);
        averageScore.setLifecycleOwner(lifecycleOwner);
        averagePutt.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId says which observed object changed: 0, 5 and 11 are the child bindings, 1 to 4
     * and 6 to 10 the LiveData slots given to updateLiveDataRegistration. A true result makes the
     * caller schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown id falls through and returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAverageScore((jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAveragePuttFraction((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBaseLineType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAveragePuttString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGraphDataLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBestScore((jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemBinding) object, fieldId);
            case 6 :
                return onChangeViewModelRoundFilterTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowBaseLine((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBestScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAverageScoreString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAverageScoreFraction((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAveragePutt((jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0, a change of the whole object, and sets the
     * single bit for its slot; any other fieldId is ignored and returns false.
     */
    private boolean onChangeAverageScore(jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBinding AverageScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not in any mask in executeBindings; it only keeps
                    // hasPendingBindings true until the children execute at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings re-read averagePuttFraction and pass it to averagePutt.
     */
    private boolean onChangeViewModelAveragePuttFraction(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAveragePuttFraction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseLineType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBaseLineType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAveragePuttString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAveragePuttString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGraphDataLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGraphDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child change on bestScore; like bit 0x1, bit 0x20 only schedules the pass in which the child
     * executes.
     */
    private boolean onChangeBestScore(jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemBinding BestScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundFilterTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRoundFilterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBaseLine(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBaseLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBestScore(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBestScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverageScoreString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAverageScoreString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAverageScoreFraction(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAverageScoreFraction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child change on averagePutt, bit 0x800, handled the same way as the other two children.
     */
    private boolean onChangeAveragePutt(jp.co.fennevo.reserve.score.databinding.LayoutHomeGraphInfoItemFractionBinding AveragePutt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Rebinds only views whose inputs changed, then runs the three children. Example: if
     * isGraphDataLoading posts true, bit 0x10 is set, only the 0x3010 reads and writes run, and
     * mboundView4 and mboundView8 get alpha 0.2f.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock; a change that arrives during
        // binding sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Despite the name, this holds the isShowBaseLine colour for mboundView9's background.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseViewCGR80F8DF00ViewCGRF8DF00ViewModelIsGraphDataLoadingBooleanTrueDrawable = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAveragePuttFraction = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLine = false;
        // Read once into a local, so a concurrent setViewModel cannot change the model halfway
        // through this pass.
        jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
        java.lang.String viewModelAveragePuttFractionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBaseLineType = null;
        java.lang.String viewModelBaseLineTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAveragePuttString = null;
        java.lang.String viewModelAveragePuttStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGraphDataLoading = null;
        java.lang.Boolean viewModelIsGraphDataLoadingGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanTrueViewCWhiteViewC80FFFFFF = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRoundFilterTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowBaseLine = null;
        java.lang.Boolean viewModelIsShowBaseLineGetValue = null;
        java.lang.String viewModelRoundFilterTitleGetValue = null;
        // Despite the name, this holds the loading-dependent background drawable for mboundView2.
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseViewCGR80F8DF00ViewCGRF8DF00ViewModelIsGraphDataLoadingBooleanTrue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBestScore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading = false;
        java.lang.String viewModelBestScoreGetValue = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseDrawableViewModelIsGraphDataLoadingBooleanTrueDrawableViewCBgLoadingRoundFrameViewCBgRoundFrameViewModelIsGraphDataLoadingBooleanTrueDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAverageScoreString = null;
        java.lang.String viewModelAverageScoreStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAverageScoreFraction = null;
        java.lang.String viewModelAverageScoreFractionGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoadingViewModelIsGraphDataLoadingBooleanTrueViewCSetAlpha02ViewSetAlpha10 = 0;
        // Despite the name, this holds mboundView3's text colour from the loading state.
        int androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNull = 0;
        int mboundView7TextColor = 0;

        // 0x37de is every LiveData bit plus bits 12 and 13; if only child bits (0x1, 0x20, 0x800)
        // are set, all reads are skipped.
        if ((dirtyFlags & 0x37deL) != 0) {


            // Each mask is the field's own bit OR 0x1000 OR 0x2000, so the field is re-read on its
            // own change, a model swap, or a full rebind.
            if ((dirtyFlags & 0x3002L) != 0) {

                    // With a null model the LiveData stays null, the observer is dropped, and the
                    // value stays null.
                    if (viewModel != null) {
                        // read viewModel.averagePuttFraction
                        viewModelAveragePuttFraction = viewModel.getAveragePuttFraction();
                    }
                    // Moves the observer for slot 1 to this LiveData, dropping any old one, so
                    // later posts arrive as onFieldChange(1, ...).
                    updateLiveDataRegistration(1, viewModelAveragePuttFraction);


                    if (viewModelAveragePuttFraction != null) {
                        // read viewModel.averagePuttFraction.getValue()
                        viewModelAveragePuttFractionGetValue = viewModelAveragePuttFraction.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseLineType
                        viewModelBaseLineType = viewModel.getBaseLineType();
                    }
                    updateLiveDataRegistration(2, viewModelBaseLineType);


                    if (viewModelBaseLineType != null) {
                        // read viewModel.baseLineType.getValue()
                        viewModelBaseLineTypeGetValue = viewModelBaseLineType.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.averagePuttString
                        viewModelAveragePuttString = viewModel.getAveragePuttString();
                    }
                    updateLiveDataRegistration(3, viewModelAveragePuttString);


                    if (viewModelAveragePuttString != null) {
                        // read viewModel.averagePuttString.getValue()
                        viewModelAveragePuttStringGetValue = viewModelAveragePuttString.getValue();
                    }
            }
            // The loading state drives six values at once: two text colours, two backgrounds and
            // one alpha shared by two images.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGraphDataLoading
                        viewModelIsGraphDataLoading = viewModel.isGraphDataLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsGraphDataLoading);


                    if (viewModelIsGraphDataLoading != null) {
                        // read viewModel.isGraphDataLoading.getValue()
                        viewModelIsGraphDataLoadingGetValue = viewModelIsGraphDataLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGraphDataLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGraphDataLoadingGetValue);
                // Records which branch was taken in the local copy only; mDirtyFlags is not
                // touched here.
                if((dirtyFlags & 0x3010L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading) {
                            dirtyFlags |= 0xa288000L;
                    }
                    else {
                            dirtyFlags |= 0x5144000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGraphDataLoading.getValue()) ? @color/C_33EEEEEE : @color/white
                    mboundView7TextColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading) ? (getColorFromResource(mboundView7, R.color.C_33EEEEEE)) : (getColorFromResource(mboundView7, R.color.white)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGraphDataLoading.getValue()) ? @drawable/border_radius_background_black_loading : @drawable/border_radius_background_black
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseDrawableViewModelIsGraphDataLoadingBooleanTrueDrawableViewCBgLoadingRoundFrameViewCBgRoundFrameViewModelIsGraphDataLoadingBooleanTrueDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading) ? (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.border_radius_background_black_loading)) : (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.border_radius_background_black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGraphDataLoading.getValue()) ? 0.2f : 1.0f
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoadingViewModelIsGraphDataLoadingBooleanTrueViewCSetAlpha02ViewSetAlpha10 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading) ? (0.2f) : (1.0f));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGraphDataLoading.getValue()) ? @drawable/border_radius_background_black_loading : @drawable/border_radius_background_black
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseViewCGR80F8DF00ViewCGRF8DF00ViewModelIsGraphDataLoadingBooleanTrue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.border_radius_background_black_loading)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.border_radius_background_black)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGraphDataLoading.getValue()) ? @color/C_33EEEEEE : @color/white
                    androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNull = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoading) ? (getColorFromResource(mboundView3, R.color.C_33EEEEEE)) : (getColorFromResource(mboundView3, R.color.white)));
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roundFilterTitle
                        viewModelRoundFilterTitle = viewModel.getRoundFilterTitle();
                    }
                    updateLiveDataRegistration(6, viewModelRoundFilterTitle);


                    if (viewModelRoundFilterTitle != null) {
                        // read viewModel.roundFilterTitle.getValue()
                        viewModelRoundFilterTitleGetValue = viewModelRoundFilterTitle.getValue();
                    }
            }
            // isShowBaseLine drives mboundView10's text colour and mboundView9's background
            // colour; null counts as false, giving the dimmer C_80FFFFFF and C_80F8DF00.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBaseLine
                        viewModelIsShowBaseLine = viewModel.isShowBaseLine();
                    }
                    updateLiveDataRegistration(7, viewModelIsShowBaseLine);


                    if (viewModelIsShowBaseLine != null) {
                        // read viewModel.isShowBaseLine.getValue()
                        viewModelIsShowBaseLineGetValue = viewModelIsShowBaseLine.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLine = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBaseLineGetValue);
                // As with the loading state, these branch bits go into the local copy only.
                if((dirtyFlags & 0x3080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLine) {
                            dirtyFlags |= 0x820000L;
                    }
                    else {
                            dirtyFlags |= 0x410000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue()) ? @color/white : @color/C_80FFFFFF
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanTrueViewCWhiteViewC80FFFFFF = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLine) ? (getColorFromResource(mboundView10, R.color.white)) : (getColorFromResource(mboundView10, R.color.C_80FFFFFF)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue()) ? @color/C_F8DF00 : @color/C_80F8DF00
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseViewCGR80F8DF00ViewCGRF8DF00ViewModelIsGraphDataLoadingBooleanTrueDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLine) ? (getColorFromResource(mboundView9, R.color.C_F8DF00)) : (getColorFromResource(mboundView9, R.color.C_80F8DF00)));

            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bestScore
                        viewModelBestScore = viewModel.getBestScore();
                    }
                    updateLiveDataRegistration(8, viewModelBestScore);


                    if (viewModelBestScore != null) {
                        // read viewModel.bestScore.getValue()
                        viewModelBestScoreGetValue = viewModelBestScore.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.averageScoreString
                        viewModelAverageScoreString = viewModel.getAverageScoreString();
                    }
                    updateLiveDataRegistration(9, viewModelAverageScoreString);


                    if (viewModelAverageScoreString != null) {
                        // read viewModel.averageScoreString.getValue()
                        viewModelAverageScoreStringGetValue = viewModelAverageScoreString.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.averageScoreFraction
                        viewModelAverageScoreFraction = viewModel.getAverageScoreFraction();
                    }
                    updateLiveDataRegistration(10, viewModelAverageScoreFraction);


                    if (viewModelAverageScoreFraction != null) {
                        // read viewModel.averageScoreFraction.getValue()
                        viewModelAverageScoreFractionGetValue = viewModelAverageScoreFraction.getValue();
                    }
            }
        }
        // Runs only on a full rebind: titles come from string resources and listeners are attached
        // once. A model swap (0x1000) does not re-run this, as the listeners read mViewModel at
        // click time.
        if ((dirtyFlags & 0x2000L) != 0) {

                this.averagePutt.setTitle(getRoot().getResources().getString(R.string.common_average_putt_count));
                this.averageScore.setTitle(getRoot().getResources().getString(R.string.common_average_score));
                this.bestScore.setTitle(getRoot().getResources().getString(R.string.common_best_score));
            this.mboundView11.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.scoreFilter.setOnClickListener(mCallback1);
        }
        // The children receive the LiveData objects themselves, not their values, so each child
        // observes its own value from here on.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.averagePutt.setValue(viewModelAveragePuttString);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.averagePutt.setFraction(viewModelAveragePuttFraction);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.averageScore.setValue(viewModelAverageScoreString);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.averageScore.setFraction(viewModelAverageScoreFraction);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.bestScore.setValue(viewModelBestScore);
        }
        // Unlike the children, mboundView10 gets the string value; a null model gives null text.
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBaseLineTypeGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mboundView10.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanTrueViewCWhiteViewC80FFFFFF);
            // The colour int is wrapped in a colour drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseViewCGR80F8DF00ViewCGRF8DF00ViewModelIsGraphDataLoadingBooleanTrueDrawable));
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseViewCGR80F8DF00ViewCGRF8DF00ViewModelIsGraphDataLoadingBooleanTrue);
            this.mboundView3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowBaseLineBooleanFalseDrawableViewModelIsGraphDataLoadingBooleanTrueDrawableViewCBgLoadingRoundFrameViewCBgRoundFrameViewModelIsGraphDataLoadingBooleanTrueDrawable);
            this.mboundView7.setTextColor(mboundView7TextColor);
            // Alpha is set only on SDK 11 or higher; on older builds the images keep their alpha.
            if (getBuildSdkInt() >= 11) {

                this.mboundView4.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoadingViewModelIsGraphDataLoadingBooleanTrueViewCSetAlpha02ViewSetAlpha10);
                this.mboundView8.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelIsGraphDataLoadingViewModelIsGraphDataLoadingBooleanTrueViewCSetAlpha02ViewSetAlpha10);
            }
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRoundFilterTitleGetValue);
        }
        // Children run last, after their LiveData and titles were set above, so they bind with
        // this pass's inputs; each call does nothing if the child has no pending bits.
        executeBindingsOn(bestScore);
        executeBindingsOn(averageScore);
        executeBindingsOn(averagePutt);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps each source id to a model click: 1 score filter, 2 and 3 settings, 4 help. A null
        // model or a null click function makes the tap a no-op, and unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Invokes the Kotlin function held by the model; it returns Unit, which is
                    // ignored.
                    Function0<Unit> clickScoreFilter = viewModel.getClickScoreFilter();
                    if (clickScoreFilter != null) {
                        clickScoreFilter.invoke();
                    }
                }
                break;
            }
            // Source 2 comes from mboundView5.
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    Function0<Unit> clickSetting = viewModel.getClickSetting();
                    if (clickSetting != null) {
                        clickSetting.invoke();
                    }
                }
                break;
            }
            // Source 3 comes from mboundView6 and runs the same settings function as source 2.
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    Function0<Unit> clickSetting = viewModel.getClickSetting();
                    if (clickSetting != null) {
                        clickSetting.invoke();
                    }
                }
                break;
            }
            // Source 4 comes from mboundView11 and runs the help function.
            case 4: {
                // localize variables for thread safety
                // viewModel
                jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    Function0<Unit> clickHelp = viewModel.getClickHelp();
                    if (clickHelp != null) {
                        clickHelp.invoke();
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): averageScore
        flag 1 (0x2L): viewModel.averagePuttFraction
        flag 2 (0x4L): viewModel.baseLineType
        flag 3 (0x8L): viewModel.averagePuttString
        flag 4 (0x10L): viewModel.isGraphDataLoading
        flag 5 (0x20L): bestScore
        flag 6 (0x40L): viewModel.roundFilterTitle
        flag 7 (0x80L): viewModel.isShowBaseLine
        flag 8 (0x100L): viewModel.bestScore
        flag 9 (0x200L): viewModel.averageScoreString
        flag 10 (0x400L): viewModel.averageScoreFraction
        flag 11 (0x800L): averagePutt
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
