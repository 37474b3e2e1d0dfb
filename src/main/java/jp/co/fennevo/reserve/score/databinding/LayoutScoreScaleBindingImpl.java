/*
 * Keeps the score-scale views in step with a HomeViewModel. Three scale labels take their text
 * from Integer LiveData values, two of them and the band guide line are shifted vertically by
 * Float LiveData values, and the guide line is hidden when its band value is null. Each of the
 * seven LiveData values, a new view model and a full invalidate owns one bit of mDirtyFlags.
 * Change callbacks and setViewModel set bits and request a rebind; executeBindings takes and
 * clears the bits under the object lock, reads only the values whose bits are set, and writes only
 * the affected views. Null values are unboxed to 0 or 0.0f before use.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.BR;

/**
 * Concrete binding for layout_score_scale; it has no included layout and no child binding to
 * forward calls to.
 */
public class LayoutScoreScaleBindingImpl extends LayoutScoreScaleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all five views are found through their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutScoreScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array: the root at 0, then the four views at 1 to 4 in the
        // order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutScoreScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed local fields, ids 0 to 6 in onFieldChange, one for each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.ScaleView) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.ScaleView) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.ScaleView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on every bound view now that each is held in a field.
        this.mboundView0.setTag(null);
        this.scale1.setTag(null);
        this.scale2.setTag(null);
        this.scale3.setTag(null);
        this.scaleGuideLineByScoreBand.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x100 alone is enough, since every mask tested in
                // executeBindings (0x181 through 0x1c0, and 0x1ff) contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, as there is no child binding.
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
        // Id 45 is the only variable accepted, and its value must be a HomeViewModel or the cast
        // throws ClassCastException; other ids return false.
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
        // Stores the model before setting bit 0x80, which every block in executeBindings tests, so
        // the next pass re-reads all seven LiveData values from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property observers that the property with id 45 changed, then schedules the
        // pass.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration order in executeBindings, not the names: 0 is scale3, 1
        // scale1, 2 scale2, 3 the standard line offset, 4 and 5 the scale line offsets, and 6 the
        // band guide line; a mismatch here would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScale3((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelScale1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelScale2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStandardLineTranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelScaleLine2TranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelScaleLine3TranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeViewModelScaleGuideLineByScoreBand((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, a whole-value change, by ORing in its bit (0x1 for
     * scale3 here, then 0x2 to 0x40 below in id order) and returning true so a rebind follows;
     * other field ids return false.
     */
    private boolean onChangeViewModelScale3(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScale3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScale1(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScale1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScale2(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScale2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStandardLineTranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelStandardLineTranslateY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleLine2TranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelScaleLine2TranslateY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleLine3TranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelScaleLine3TranslateY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScaleGuideLineByScoreBand(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScaleGuideLineByScoreBand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; updates that land during the pass set bits again and
        // cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scale3Text = null;
        java.lang.Integer viewModelScale3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScale3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScale1 = null;
        java.lang.Integer viewModelScale1GetValue = null;
        java.lang.String scale1Text = null;
        java.lang.Integer viewModelScale2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScale2 = null;
        java.lang.Float viewModelStandardLineTranslateYValue = null;
        float viewModelStandardLineTranslateYGetValue = 0.0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelStandardLineTranslateY = null;
        java.lang.String scale2Text = null;
        int viewModelScaleGuideLineByScoreBandGetValueInt = 0;
        java.lang.Float viewModelScaleLine2TranslateYValue = null;
        float viewModelScaleLine2TranslateYGetValue = 0.0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelScaleLine2TranslateY = null;
        java.lang.Integer viewModelScaleGuideLineByScoreBandGetValue = null;
        java.lang.String stringValueOfViewModelScaleGuideLineByScoreBandGetValueInt = null;
        int viewModelScaleGuideLineByScoreBandGetValueIntViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScaleGuideLineByScoreBand = null;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelScaleGuideLineByScoreBandGetValueBoolean = false;
        java.lang.Float viewModelScaleLine3TranslateYValue = null;
        float viewModelScaleLine3TranslateYGetValue = 0.0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelScaleLine3TranslateY = null;
        int viewModelScale3GetValueInt = 0;

        // 0x1ff is all nine bits, so this outer test passes whenever anything is dirty; each inner
        // block then tests its own bit plus 0x80 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = scale3 (0x1) | viewModel (0x80) | full invalidate (0x100).
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scale3
                        viewModelScale3 = viewModel.getScale3();
                    }
                    // Observes scale3 under local id 0; a null view model passes null and drops
                    // any earlier observer for that id.
                    updateLiveDataRegistration(0, viewModelScale3);


                    if (viewModelScale3 != null) {
                        // read viewModel.scale3.getValue()
                        viewModelScale3GetValue = viewModelScale3.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scale3.getValue())
                    viewModelScale3GetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScale3GetValue);


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scale3.getValue()))
                    scale3Text = java.lang.String.valueOf(viewModelScale3GetValueInt);
            }
            // Scale1 follows the same pattern with bit 0x2 and id 1. Example: a value of 150 gives
            // the text "150", while a null value unboxes to 0 and shows "0", not an empty label.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scale1
                        viewModelScale1 = viewModel.getScale1();
                    }
                    updateLiveDataRegistration(1, viewModelScale1);


                    if (viewModelScale1 != null) {
                        // read viewModel.scale1.getValue()
                        viewModelScale1GetValue = viewModelScale1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scale1.getValue())
                    int viewModelScale1GetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScale1GetValue);


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scale1.getValue()))
                    scale1Text = java.lang.String.valueOf(viewModelScale1GetValueInt);
            }
            // Scale2 uses bit 0x4 and id 2, and its text goes to the scale2 view.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scale2
                        viewModelScale2 = viewModel.getScale2();
                    }
                    updateLiveDataRegistration(2, viewModelScale2);


                    if (viewModelScale2 != null) {
                        // read viewModel.scale2.getValue()
                        viewModelScale2GetValue = viewModelScale2.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scale2.getValue())
                    int viewModelScale2GetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScale2GetValue);


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scale2.getValue()))
                    scale2Text = java.lang.String.valueOf(viewModelScale2GetValueInt);
            }
            // The standard-line offset (bit 0x8, id 3) is applied to scaleGuideLineByScoreBand
            // further down, not to a view of its own; null unboxes to 0.0f.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.standardLineTranslateY
                        viewModelStandardLineTranslateY = viewModel.getStandardLineTranslateY();
                    }
                    updateLiveDataRegistration(3, viewModelStandardLineTranslateY);


                    if (viewModelStandardLineTranslateY != null) {
                        // read viewModel.standardLineTranslateY.getValue()
                        viewModelStandardLineTranslateYValue = viewModelStandardLineTranslateY.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardLineTranslateY.getValue())
                    viewModelStandardLineTranslateYGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStandardLineTranslateYValue);
            }
            // Bits 0x10 and 0x20, ids 4 and 5, carry the vertical offsets for scale2 and scale3.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleLine2TranslateY
                        viewModelScaleLine2TranslateY = viewModel.getScaleLine2TranslateY();
                    }
                    updateLiveDataRegistration(4, viewModelScaleLine2TranslateY);


                    if (viewModelScaleLine2TranslateY != null) {
                        // read viewModel.scaleLine2TranslateY.getValue()
                        viewModelScaleLine2TranslateYValue = viewModelScaleLine2TranslateY.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scaleLine2TranslateY.getValue())
                    viewModelScaleLine2TranslateYGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScaleLine2TranslateYValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleLine3TranslateY
                        viewModelScaleLine3TranslateY = viewModel.getScaleLine3TranslateY();
                    }
                    updateLiveDataRegistration(5, viewModelScaleLine3TranslateY);


                    if (viewModelScaleLine3TranslateY != null) {
                        // read viewModel.scaleLine3TranslateY.getValue()
                        viewModelScaleLine3TranslateYValue = viewModelScaleLine3TranslateY.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scaleLine3TranslateY.getValue())
                    viewModelScaleLine3TranslateYGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScaleLine3TranslateYValue);
            }
            // Band guide line value, bit 0x40 and id 6. The null test uses the boxed value before
            // safeUnbox, so null and 0 differ: null gives "0" with View.INVISIBLE, while 0 gives
            // "0" with View.VISIBLE.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleGuideLineByScoreBand
                        viewModelScaleGuideLineByScoreBand = viewModel.getScaleGuideLineByScoreBand();
                    }
                    updateLiveDataRegistration(6, viewModelScaleGuideLineByScoreBand);


                    if (viewModelScaleGuideLineByScoreBand != null) {
                        // read viewModel.scaleGuideLineByScoreBand.getValue()
                        viewModelScaleGuideLineByScoreBandGetValue = viewModelScaleGuideLineByScoreBand.getValue();
                    }


                    // read (viewModel.scaleGuideLineByScoreBand.getValue()) == (null)
                    viewModelScaleGuideLineByScoreBandGetValueBoolean = (viewModelScaleGuideLineByScoreBandGetValue) == (null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scaleGuideLineByScoreBand.getValue())
                    viewModelScaleGuideLineByScoreBandGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScaleGuideLineByScoreBandGetValue);
                // Branch bits 0x400 (value null) and 0x200 (not null) are recorded in the local
                // copy only.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelScaleGuideLineByScoreBandGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read (viewModel.scaleGuideLineByScoreBand.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
                    viewModelScaleGuideLineByScoreBandGetValueIntViewINVISIBLEViewVISIBLE = ((viewModelScaleGuideLineByScoreBandGetValueBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scaleGuideLineByScoreBand.getValue()))
                    stringValueOfViewModelScaleGuideLineByScoreBandGetValueInt = java.lang.String.valueOf(viewModelScaleGuideLineByScoreBandGetValueInt);
            }
        }
        // Text writes go through TextViewBindingAdapter.setText, which skips the write when the
        // text has not changed.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scale1, scale1Text);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scale2, scale2Text);
        }
        // Each offset is unboxed to a float before it reaches
        // DataBindingHandler.updateTranslationY, so a null value arrives as 0.0f.
        if ((dirtyFlags & 0x190L) != 0) {

                jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.scale2, viewModelScaleLine2TranslateYGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scale3, scale3Text);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.scale3, viewModelScaleLine3TranslateYGetValue);
        }
        // Text and visibility share bit 0x40, so they are rewritten together in the same pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scaleGuideLineByScoreBand, stringValueOfViewModelScaleGuideLineByScoreBandGetValueInt);
            this.scaleGuideLineByScoreBand.setVisibility(viewModelScaleGuideLineByScoreBandGetValueIntViewINVISIBLEViewVISIBLE);
        }
        // The guide line's vertical offset comes from standardLineTranslateY (bit 0x8), separately
        // from its text and visibility.
        if ((dirtyFlags & 0x188L) != 0) {

                jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.scaleGuideLineByScoreBand, viewModelStandardLineTranslateYGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scale3
        flag 1 (0x2L): viewModel.scale1
        flag 2 (0x4L): viewModel.scale2
        flag 3 (0x8L): viewModel.standardLineTranslateY
        flag 4 (0x10L): viewModel.scaleLine2TranslateY
        flag 5 (0x20L): viewModel.scaleLine3TranslateY
        flag 6 (0x40L): viewModel.scaleGuideLineByScoreBand
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
