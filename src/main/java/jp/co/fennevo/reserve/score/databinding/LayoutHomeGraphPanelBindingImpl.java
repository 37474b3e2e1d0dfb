/*
 * Binds a LineGraphViewModel to the home graph panel: it shows putt text, a best-score icon, the
 * selected score's date and total, and the panel's visibility, and it forwards panel clicks to the
 * view model. Setting the view model, or a change in either of the two observed LiveData values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, reads only the values they cover, and writes them to the views. Bit 0x1 tracks
 * scorePanelVisibility, 0x2 scorePanelTargetScore, 0x4 the view model itself, and 0x8 a full
 * invalidation.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.BR;
import jp.co.fennevo.reserve.score.R;

public class LayoutHomeGraphPanelBindingImpl extends LayoutHomeGraphPanelBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have ids but no bound expression; 5 and 6 are their indexes in the
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreTitle, 5);
        sViewsWithIds.put(R.id.puttTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutHomeGraphPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indexes 0 to 6, which the private constructor casts into the view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeGraphPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observation slots; ids 0 and 1 are used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        // Clears the view tags that mapBindings used to find these views, once each view is held
        // in a field.
        this.mboundView3.setTag(null);
        this.panelDate.setTag(null);
        this.putt.setTag(null);
        this.score.setTag(null);
        this.scorePanel.setTag(null);
        // Links the root view to this binding, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, so the first executeBindings runs every section and also attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, but nothing is lost. 0x8 is part of every
                // section mask (0xc, 0xd, 0xe), so for example 0x8 & 0xd = 0x8 and every value is
                // re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts, including one set while a pass is under way.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id used for the view model, the same id passed to notifyPropertyChanged below.
        // Any other id returns false, which tells the caller the variable was not handled here.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three section masks 0xc, 0xd and 0xe, so a new view model
            // refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is visibility and 1 is
        // the target score. The return value tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeScorePanelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeScorePanelTargetScore((androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel.GraphData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScorePanelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ScorePanelVisibility, int fieldId) {
        // LiveData changes arrive with BR._all. Any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScorePanelTargetScore(androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel.GraphData> ScorePanelTargetScore, int fieldId) {
        if (fieldId == BR._all) {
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
        // The snapshot and the reset happen under one lock. A change that lands during this pass
        // sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPutt = null;
        java.lang.Boolean viewModelScorePanelVisibilityGetValue = null;
        int viewModelIsBestScoreViewVISIBLEViewINVISIBLE = 0;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel.GraphData viewModelScorePanelTargetScoreGetValue = null;
        int viewModelScorePanelVisibilityViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelScorePanelVisibility = null;
        boolean viewModelIsBestScore = false;
        java.lang.String viewModelScorePanelTargetScoreTotalScoreToString = null;
        int viewModelScorePanelTargetScoreTotalScore = 0;
        java.lang.String viewModelScorePanelTargetScoreDateString = null;
        androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel.GraphData> viewModelScorePanelTargetScore = null;
        jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel viewModel = mViewModel;

        // 0xf means at least one of the four tracked bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is set when the view model was replaced or everything was invalidated. putt and
            // isBestScore are plain reads that nothing observes, so they refresh only in those two
            // cases.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.putt()
                    viewModelPutt = viewModel.putt();
                    // read viewModel.isBestScore
                    viewModelIsBestScore = viewModel.isBestScore();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsBestScore) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isBestScore ? View.VISIBLE : View.INVISIBLE
                    viewModelIsBestScoreViewVISIBLEViewINVISIBLE = ((viewModelIsBestScore) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xd covers a visibility LiveData change, a new view model, or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.scorePanelVisibility
                    viewModelScorePanelVisibility = viewModel.getScorePanelVisibility();
                }
                // Re-registering slot 0 moves observation to the current LiveData, or to none when
                // the view model is null.
                updateLiveDataRegistration(0, viewModelScorePanelVisibility);


                    // read viewModel.scorePanelVisibility.getValue()
                    viewModelScorePanelVisibilityGetValue = viewModelScorePanelVisibility != null ? viewModelScorePanelVisibility.getValue() : null;


                    // read safeUnbox(viewModel.scorePanelVisibility.getValue())
                    boolean viewModelScorePanelVisibilityGetValueViewModelScorePanelVisibilityGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScorePanelVisibilityGetValue);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // LiveData therefore gives View.INVISIBLE, not View.GONE, so the panel keeps its
                // layout space.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelScorePanelVisibilityGetValueViewModelScorePanelVisibilityGetValueBoolean0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read safeUnbox(viewModel.scorePanelVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelScorePanelVisibilityViewVISIBLEViewINVISIBLE = ((viewModelScorePanelVisibilityGetValueViewModelScorePanelVisibilityGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xe covers a target-score LiveData change, a new view model, or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.scorePanelTargetScore
                    viewModelScorePanelTargetScore = viewModel.getScorePanelTargetScore();
                }
                updateLiveDataRegistration(1, viewModelScorePanelTargetScore);


                    // read viewModel.scorePanelTargetScore.getValue()
                    viewModelScorePanelTargetScoreGetValue = viewModelScorePanelTargetScore != null ? viewModelScorePanelTargetScore.getValue() : null;


                if ((dirtyFlags & 0xeL) != 0) {
                    // When the GraphData value is null, the total stays 0, so the score text
                    // becomes "0".
                    if(viewModelScorePanelTargetScoreGetValue != null) {
                        // read viewModel.scorePanelTargetScore.getValue().totalScore
                        viewModelScorePanelTargetScoreTotalScore = viewModelScorePanelTargetScoreGetValue.getTotalScore();
                    }

                    // read Integer.toString(viewModel.scorePanelTargetScore.getValue().totalScore)
                    viewModelScorePanelTargetScoreTotalScoreToString = java.lang.Integer.toString(viewModelScorePanelTargetScoreTotalScore);

                    // scorePanelDateString also gets a null GraphData when no value is set. With
                    // no view model, the date text stays null.
                    if(viewModel != null) {
                        // read viewModel.scorePanelDateString(viewModel.scorePanelTargetScore.getValue())
                        viewModelScorePanelTargetScoreDateString = viewModel.scorePanelDateString(viewModelScorePanelTargetScoreGetValue);
                    }
                }
            }
        }

        // The writes use the same masks as the reads. A view is touched only when its inputs may
        // have changed, and it receives the values computed above.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(viewModelIsBestScoreViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.putt, viewModelPutt);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelDate, viewModelScorePanelTargetScoreDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, viewModelScorePanelTargetScoreTotalScoreToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.scorePanel.setVisibility(viewModelScorePanelVisibilityViewVISIBLEViewINVISIBLE);
        }
        // The callback object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.scorePanel.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.scorePanelTargetScore
        androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel.GraphData> viewModelScorePanelTargetScore = null;
        // viewModel
        jp.co.fennevo.reserve.score.viewmodel.home.LineGraphViewModel viewModel = mViewModel;
        // viewModel.scorePanelTargetScore.getValue()
        jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel.GraphData viewModelScorePanelTargetScoreGetValue = null;
        // viewModel.clickScorePanel != null
        boolean viewModelClickScorePanelJavaLangObjectNull = false;
        // viewModel.clickScorePanel
        kotlin.jvm.functions.Function1<jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent, kotlin.Unit> viewModelClickScorePanel = null;

        // The view model, the clickScorePanel function, the LiveData and its value are all read at
        // click time. If any of them is null, the click does nothing.
        if (viewModel != null) {
            // read viewModel.clickScorePanel
            viewModelClickScorePanel = viewModel.getClickScorePanel();

            viewModelClickScorePanelJavaLangObjectNull = (viewModelClickScorePanel) != (null);
            if (viewModelClickScorePanelJavaLangObjectNull) {


                // read viewModel.scorePanelTargetScore
                viewModelScorePanelTargetScore = viewModel.getScorePanelTargetScore();

                if (viewModelScorePanelTargetScore != null) {
                    // read viewModel.scorePanelTargetScore.getValue()
                    viewModelScorePanelTargetScoreGetValue = viewModelScorePanelTargetScore.getValue();

                    if (viewModelScorePanelTargetScoreGetValue != null) {
                        // Passes the score held inside the current GraphData, typed as
                        // AbstractScoreBankParent in the function's signature.
                        viewModelClickScorePanel.invoke(viewModelScorePanelTargetScoreGetValue.getScore());
                    }
                }
            }
        }
    }
}
