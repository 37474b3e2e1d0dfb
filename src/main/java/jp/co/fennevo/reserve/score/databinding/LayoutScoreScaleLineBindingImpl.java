/*
 * Binds a HomeViewModel to the score scale-line views by tracking six LiveData values through one
 * dirty-flag word. setViewModel or invalidateAll sets flag bits and asks for a rebind, while
 * LiveData changes arrive in onFieldChange, which maps each registration slot to its own bit.
 * executeBindings takes and clears the flags under the object lock and re-reads only the values
 * whose bit, or the model or invalidate bit, is set. It then re-registers the matching LiveData
 * and pushes translations and visibilities into baseLine, guideLineByScoreBand, line2 and line3;
 * line1 is held but gets no values here.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutScoreScaleLineBindingImpl extends LayoutScoreScaleLineBinding {

    /**
     * No included layouts are declared, so mapBindings resolves nothing through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // line1 goes to slot 5, after the root in slot 0 and the four bound views in slots 1 to 4,
        // which is why mapBindings below is given 6 slots.
        sViewsWithIds.put(R.id.line1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Resolves the views under root into a six-element array before delegating to the private
     * constructor that unpacks it.
     */
    public LayoutScoreScaleLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutScoreScaleLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the field order: baseLine is slot 4,
        // guideLineByScoreBand 3, line1 5, line2 1 and line3 2, and a mismatch would bind the
        // wrong view. The 6 passed as local field count matches the six LiveData registration
        // slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.LineView) bindings[4]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.LineView) bindings[3]
            , (android.view.View) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.LineView) bindings[1]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.LineView) bindings[2]
            );
        // Clears the tags that were used to find these views; line1 is left alone because it was
        // found by id, not by tag.
        this.baseLine.setTag(null);
        this.guideLineByScoreBand.setTag(null);
        this.line2.setTag(null);
        this.line3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks everything dirty so the first pass reads every value even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80 alone rather than adding to them. 0x80 is
                // part of every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so
                // each block reruns; with no model, each translation unboxes to 0f, baseLine
                // becomes GONE and the guide line INVISIBLE.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set by a setter, a LiveData change or invalidateAll, until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows this layout has no such variable.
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
        // Stores the model before setting bit 0x40, which every mask includes, so the next pass
        // re-reads all six LiveData from this model and moves each observer registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // base-line translation, 1 standard-line translation, 2 and 3 scale-line translations, 4
        // base-line visibility, 5 guide-line value. An unknown slot returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBaseLineTranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelStandardLineTranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelScaleLine2TranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelScaleLine3TranslateY((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowBaseLine((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelScaleGuideLineByScoreBand((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBaseLineTranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelBaseLineTranslateY, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which signals that a rebind is needed;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as slot 0, marking bit 0x2 for the standard-line translation.
     */
    private boolean onChangeViewModelStandardLineTranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelStandardLineTranslateY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x4 for the line2 translation.
     */
    private boolean onChangeViewModelScaleLine2TranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelScaleLine2TranslateY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x8 for the line3 translation.
     */
    private boolean onChangeViewModelScaleLine3TranslateY(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelScaleLine3TranslateY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x10 for the base-line visibility value.
     */
    private boolean onChangeViewModelIsShowBaseLine(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBaseLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 0x20 for the guide-line value.
     */
    private boolean onChangeViewModelScaleGuideLineByScoreBand(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelScaleGuideLineByScoreBand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that lands while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelScaleGuideLineByScoreBandGetValue = null;
        java.lang.Float viewModelBaseLineTranslateYGetValue = null;
        float viewModelBaseLineTranslateYGetValueUnboxed = 0f;
        java.lang.Float viewModelStandardLineTranslateYGetValue = null;
        float viewModelStandardLineTranslateYGetValueUnboxed = 0f;
        jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowBaseLine = null;
        java.lang.Float viewModelScaleLine2TranslateYGetValue = null;
        float viewModelScaleLine2TranslateYGetValueUnboxed = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelBaseLineTranslateY = null;
        java.lang.Float viewModelScaleLine3TranslateYGetValue = null;
        float viewModelScaleLine3TranslateYGetValueUnboxed = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelScaleGuideLineByScoreBand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelScaleLine3TranslateY = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelScaleLine2TranslateY = null;
        java.lang.Boolean viewModelIsShowBaseLineGetValue = null;
        boolean viewModelIsShowBaseLineGetValueUnboxed = false;
        int viewModelBaseLineVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelStandardLineTranslateY = null;
        boolean viewModelScaleGuideLineByScoreBandGetValueIsNull = false;
        int viewModelScaleGuideLineByScoreBandGetValueIsNullViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (base-line LiveData changed) plus 0x40 (new model) and 0x80
            // (invalidate); any of them re-reads the base-line translation.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseLineTranslateY
                        viewModelBaseLineTranslateY = viewModel.getBaseLineTranslateY();
                    }
                    // Called even when the LiveData is null, so slot 0 keeps following the current
                    // model's LiveData, or nothing when there is no model.
                    updateLiveDataRegistration(0, viewModelBaseLineTranslateY);


                    if (viewModelBaseLineTranslateY != null) {
                        // read viewModel.baseLineTranslateY.getValue()
                        viewModelBaseLineTranslateYGetValue = viewModelBaseLineTranslateY.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.baseLineTranslateY.getValue())
                    viewModelBaseLineTranslateYGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBaseLineTranslateYGetValue);
            }
            // Same read, register and unbox sequence for slot 1; its value later moves
            // guideLineByScoreBand.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.standardLineTranslateY
                        viewModelStandardLineTranslateY = viewModel.getStandardLineTranslateY();
                    }
                    updateLiveDataRegistration(1, viewModelStandardLineTranslateY);


                    if (viewModelStandardLineTranslateY != null) {
                        // read viewModel.standardLineTranslateY.getValue()
                        viewModelStandardLineTranslateYGetValue = viewModelStandardLineTranslateY.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.standardLineTranslateY.getValue())
                    viewModelStandardLineTranslateYGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStandardLineTranslateYGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleLine2TranslateY
                        viewModelScaleLine2TranslateY = viewModel.getScaleLine2TranslateY();
                    }
                    updateLiveDataRegistration(2, viewModelScaleLine2TranslateY);


                    if (viewModelScaleLine2TranslateY != null) {
                        // read viewModel.scaleLine2TranslateY.getValue()
                        viewModelScaleLine2TranslateYGetValue = viewModelScaleLine2TranslateY.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scaleLine2TranslateY.getValue())
                    viewModelScaleLine2TranslateYGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScaleLine2TranslateYGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleLine3TranslateY
                        viewModelScaleLine3TranslateY = viewModel.getScaleLine3TranslateY();
                    }
                    updateLiveDataRegistration(3, viewModelScaleLine3TranslateY);


                    if (viewModelScaleLine3TranslateY != null) {
                        // read viewModel.scaleLine3TranslateY.getValue()
                        viewModelScaleLine3TranslateYGetValue = viewModelScaleLine3TranslateY.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scaleLine3TranslateY.getValue())
                    viewModelScaleLine3TranslateYGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScaleLine3TranslateYGetValue);
            }
            // Base-line visibility: a true value gives View.VISIBLE; false, null or no model all
            // unbox to false and give View.GONE, which also removes the line's space in the
            // layout.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBaseLine
                        viewModelIsShowBaseLine = viewModel.isShowBaseLine();
                    }
                    updateLiveDataRegistration(4, viewModelIsShowBaseLine);


                    if (viewModelIsShowBaseLine != null) {
                        // read viewModel.isShowBaseLine.getValue()
                        viewModelIsShowBaseLineGetValue = viewModelIsShowBaseLine.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue())
                    viewModelIsShowBaseLineGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBaseLineGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsShowBaseLineGetValueUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue()) ? View.VISIBLE : View.GONE
                    viewModelBaseLineVISIBLEViewGONE = ((viewModelIsShowBaseLineGetValueUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            // Only whether the guide-line Integer is null matters here. For example, 2 gives
            // View.VISIBLE, while null or no model gives View.INVISIBLE, which hides the line but
            // keeps its space; the number itself is not used.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleGuideLineByScoreBand
                        viewModelScaleGuideLineByScoreBand = viewModel.getScaleGuideLineByScoreBand();
                    }
                    updateLiveDataRegistration(5, viewModelScaleGuideLineByScoreBand);


                    if (viewModelScaleGuideLineByScoreBand != null) {
                        // read viewModel.scaleGuideLineByScoreBand.getValue()
                        viewModelScaleGuideLineByScoreBandGetValue = viewModelScaleGuideLineByScoreBand.getValue();
                    }


                    // read (viewModel.scaleGuideLineByScoreBand.getValue()) == (null)
                    viewModelScaleGuideLineByScoreBandGetValueIsNull = (viewModelScaleGuideLineByScoreBandGetValue) == (null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelScaleGuideLineByScoreBandGetValueIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (viewModel.scaleGuideLineByScoreBand.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
                    viewModelScaleGuideLineByScoreBandGetValueIsNullViewINVISIBLEViewVISIBLE = ((viewModelScaleGuideLineByScoreBandGetValueIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // Views are written only for bits set in the snapshot, so a change to line3's translation
        // alone touches only line3.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.baseLine.setVisibility(viewModelBaseLineVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.baseLine, viewModelBaseLineTranslateYGetValueUnboxed);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.guideLineByScoreBand.setVisibility(viewModelScaleGuideLineByScoreBandGetValueIsNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // guideLineByScoreBand is moved by the standard-line translation (bit 0x2), while its
            // visibility comes from the guide-line value (bit 0x20), so the two can change
            // independently.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.guideLineByScoreBand, viewModelStandardLineTranslateYGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.line2, viewModelScaleLine2TranslateYGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // line3 takes slot 3's translation; like line2, its visibility is never set here, so
            // it stays as inflated.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.updateTranslationY(this.line3, viewModelScaleLine3TranslateYGetValueUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.baseLineTranslateY
        flag 1 (0x2L): viewModel.standardLineTranslateY
        flag 2 (0x4L): viewModel.scaleLine2TranslateY
        flag 3 (0x8L): viewModel.scaleLine3TranslateY
        flag 4 (0x10L): viewModel.isShowBaseLine
        flag 5 (0x20L): viewModel.scaleGuideLineByScoreBand
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): (viewModel.scaleGuideLineByScoreBand.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): (viewModel.scaleGuideLineByScoreBand.getValue()) == (null) ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBaseLine.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
