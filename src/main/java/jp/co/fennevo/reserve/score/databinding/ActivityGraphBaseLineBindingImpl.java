/*
 * Binds a GraphBaseLineViewModel to a screen of score buttons, a switch, text views and a
 * resizable description area. It pushes nine LiveData values into those views and sends clicks and
 * switch changes back to function values held by the view model. Changes are collected as bits in
 * mDirtyFlags: setVm, invalidateAll and the onChange handlers OR bits in under the instance lock.
 * executeBindings then takes and clears the set, re-reads and re-applies only the values whose
 * bits are present. Events come in through the five callback objects built in the constructor and
 * are dispatched on their source id in _internalCallbackOnClick and
 * _internalCallbackOnCheckedChanged.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

/**
 * Implements both callback listener interfaces so that all five listener objects created in the
 * constructor can call back into this one instance, each identified by an integer source id.
 */
public class ActivityGraphBaseLineBindingImpl extends ActivityGraphBaseLineBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener, jp.co.fennevo.reserve.score.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views listed here are found by id and get the fixed slots 11 to 14 in the bindings
        // array; they have no bound expressions and are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.border_graph_base_line_header, 12);
        sViewsWithIds.put(R.id.layout_base_line_description, 13);
        sViewsWithIds.put(R.id.layout_sample_score, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds the view at the matching index of the bindings array; for
     * example, mboundView10 is bindings[10], which shows the target score text and is also
     * clickable.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each callback keeps the source id given at construction (mCallback47 is 1, mCallback48 is 2,
     * mCallback49 is 3, mCallback50 is 4, mCallback51 is 5); the _internalCallback methods switch
     * on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings walks the root view and fills a 15-slot array: indexes 0 to 10 hold tagged views
     * and 11 to 14 hold the id-mapped views above. The result is then passed to the private
     * constructor.
     */
    public ActivityGraphBaseLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGraphBaseLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observable local slots, matching localFieldId 0 to 8 in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Each bound view's tag is reset to null once mapBindings has located the view.
        this.baseLineDescription.setTag(null);
        this.btnAverageScore.setTag(null);
        this.btnGoalScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so that the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback49 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 3);
        // These ids must match the cases in _internalCallbackOnClick (1 onToolbarBack, 3
        // onClickAverage, 4 onClickTarget, 5 onClickEditTargetScore) and the checked-change
        // handler (2). The callbacks are created before invalidateAll so that the first
        // executeBindings pass can attach them.
        mCallback47 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        mCallback50 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 4);
        mCallback48 = new jp.co.fennevo.reserve.score.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback51 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 5);
        // Must come last: it marks everything dirty and requests the first executeBindings pass,
        // which uses the views and callbacks assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so this single bit re-reads every LiveData and also attaches the listeners,
                // which happens under no other bit. Assigning the value instead of OR-ing it drops
                // narrower pending bits, which this bit already covers.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the variable id for vm, the same id that setVm passes to notifyPropertyChanged.
        // Any other id returns false to tell the caller the variable was not taken.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is the vm bit. Every per-LiveData mask in executeBindings includes it, so
            // replacing the view model re-reads all nine LiveData getters and re-registers each
            // slot on the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        // Only requests a rebind; the views are updated later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these cases must stay in step with those calls. Each handler sets dirty bit 1 << slot;
        // for example, slot 5 (round filter label) sets 0x20. An unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsSelectedTargetScore((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAverageRoundScore((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTargetScoreText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsActiveBaseLineScoreContents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsActiveTargetEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmRoundFilterLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsEnabledBaseLine((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsSelectedAverageScore((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmDescriptionHeight((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelectedTargetScore(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSelectedTargetScore, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is bit 0x1 set and true
        // returned; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAverageRoundScore(androidx.lifecycle.LiveData<java.lang.String> VmAverageRoundScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTargetScoreText(androidx.lifecycle.LiveData<java.lang.String> VmTargetScoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsActiveBaseLineScoreContents(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsActiveBaseLineScoreContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsActiveTargetEdit(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsActiveTargetEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRoundFilterLabel(androidx.lifecycle.LiveData<java.lang.String> VmRoundFilterLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabledBaseLine(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsEnabledBaseLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSelectedAverageScore(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSelectedAverageScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Description height is the only MutableLiveData among the nine slots. Its change sets 0x100,
     * which later drives setHeight on baseLineDescription.
     */
    private boolean onChangeVmDescriptionHeight(androidx.lifecycle.MutableLiveData<java.lang.Float> VmDescriptionHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the view
        // updates below then sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0.0f, so a null vm or null LiveData leaves the
        // views bound to these defaults.
        float vmDescriptionHeightGetValue = 0.0f;
        jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSelectedTargetScore = null;
        boolean vmIsSelectedTargetScoreGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmAverageRoundScore = null;
        java.lang.String vmAverageRoundScoreGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTargetScoreText = null;
        java.lang.String vmTargetScoreTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsActiveBaseLineScoreContents = null;
        boolean vmIsActiveBaseLineScoreContentsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsActiveTargetEdit = null;
        boolean vmIsActiveTargetEditGetValue = false;
        float vmIsActiveTargetEditAlpha = 0.0f;
        androidx.lifecycle.LiveData<java.lang.String> vmRoundFilterLabel = null;
        java.lang.String vmRoundFilterLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEnabledBaseLine = null;
        boolean vmIsEnabledBaseLineGetValue = false;
        float vmIsEnabledBaseLineAlpha = 0.0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsSelectedAverageScore = null;
        boolean vmIsSelectedAverageScoreGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmDescriptionHeight = null;

        // 0x7ff covers bits 0 to 10, which are the nine field bits, the vm bit 0x200 and the
        // full-refresh bit 0x400; with none set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each block's mask is one field bit plus 0x200 and 0x400. For example, 0x601 runs
            // this block when isSelectedTargetScore changes, when vm is replaced or on a full
            // refresh, but not when only 0x2 (average score) is set.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.isSelectedTargetScore()
                        vmIsSelectedTargetScore = vm.isSelectedTargetScore();
                    }
                    // Registers the current LiveData in slot 0 so its later changes reach
                    // onFieldChange case 0. With a null vm, null is registered and safeUnbox then
                    // yields false.
                    updateLiveDataRegistration(0, vmIsSelectedTargetScore);

                    // read safeUnbox(vm.isSelectedTargetScore().getValue())
                    vmIsSelectedTargetScoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectedTargetScore != null ? vmIsSelectedTargetScore.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.getAverageRoundScore()
                        vmAverageRoundScore = vm.getAverageRoundScore();
                    }
                    updateLiveDataRegistration(1, vmAverageRoundScore);

                    // A missing LiveData or missing value leaves the string null, and null is then
                    // passed to setText on mboundView7.
                    if (vmAverageRoundScore != null) {
                        // read vm.getAverageRoundScore().getValue()
                        vmAverageRoundScoreGetValue = vmAverageRoundScore.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vm != null) {
                        // read vm.getTargetScoreText()
                        vmTargetScoreText = vm.getTargetScoreText();
                    }
                    updateLiveDataRegistration(2, vmTargetScoreText);

                    if (vmTargetScoreText != null) {
                        // read vm.getTargetScoreText().getValue()
                        vmTargetScoreTextGetValue = vmTargetScoreText.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.isActiveBaseLineScoreContents()
                        vmIsActiveBaseLineScoreContents = vm.isActiveBaseLineScoreContents();
                    }
                    updateLiveDataRegistration(3, vmIsActiveBaseLineScoreContents);

                    // read safeUnbox(vm.isActiveBaseLineScoreContents().getValue())
                    vmIsActiveBaseLineScoreContentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsActiveBaseLineScoreContents != null ? vmIsActiveBaseLineScoreContents.getValue() : null);
            }
            // isActiveTargetEdit drives both enablement and opacity of mboundView10: true gives
            // alpha 1.0, while false or null gives 0.3.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.isActiveTargetEdit()
                        vmIsActiveTargetEdit = vm.isActiveTargetEdit();
                    }
                    updateLiveDataRegistration(4, vmIsActiveTargetEdit);

                    // read safeUnbox(vm.isActiveTargetEdit().getValue())
                    vmIsActiveTargetEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsActiveTargetEdit != null ? vmIsActiveTargetEdit.getValue() : null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(vmIsActiveTargetEditGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read safeUnbox(vm.isActiveTargetEdit().getValue()) ? 1.0f : 0.3f
                vmIsActiveTargetEditAlpha = (vmIsActiveTargetEditGetValue) ? (1.0f) : (0.3f);
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.getRoundFilterLabel()
                        vmRoundFilterLabel = vm.getRoundFilterLabel();
                    }
                    updateLiveDataRegistration(5, vmRoundFilterLabel);

                    if (vmRoundFilterLabel != null) {
                        // read vm.getRoundFilterLabel().getValue()
                        vmRoundFilterLabelGetValue = vmRoundFilterLabel.getValue();
                    }
            }
            // One flag enables four views and sets the opacity of two of them; for example, a
            // false or null value gives alpha 0.3 on mboundView4 and mboundView9 and disables all
            // four.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.isEnabledBaseLine()
                        vmIsEnabledBaseLine = vm.isEnabledBaseLine();
                    }
                    updateLiveDataRegistration(6, vmIsEnabledBaseLine);

                    // read safeUnbox(vm.isEnabledBaseLine().getValue())
                    vmIsEnabledBaseLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEnabledBaseLine != null ? vmIsEnabledBaseLine.getValue() : null);
                if((dirtyFlags & 0x640L) != 0) {
                    if(vmIsEnabledBaseLineGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read safeUnbox(vm.isEnabledBaseLine().getValue()) ? 1.0f : 0.3f
                vmIsEnabledBaseLineAlpha = (vmIsEnabledBaseLineGetValue) ? (1.0f) : (0.3f);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.isSelectedAverageScore()
                        vmIsSelectedAverageScore = vm.isSelectedAverageScore();
                    }
                    updateLiveDataRegistration(7, vmIsSelectedAverageScore);

                    // read safeUnbox(vm.isSelectedAverageScore().getValue())
                    vmIsSelectedAverageScoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSelectedAverageScore != null ? vmIsSelectedAverageScore.getValue() : null);
            }
            // The height unboxes to 0.0f when the LiveData or its value is null, and that 0.0f is
            // still passed to setHeight below.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vm != null) {
                        // read vm.getDescriptionHeight()
                        vmDescriptionHeight = vm.getDescriptionHeight();
                    }
                    updateLiveDataRegistration(8, vmDescriptionHeight);

                    // read safeUnbox(vm.getDescriptionHeight().getValue())
                    vmDescriptionHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDescriptionHeight != null ? vmDescriptionHeight.getValue() : null);
            }
        }
        // View updates follow. Each uses the same mask as its read block, so a view is touched
        // only when its input may have changed.
        if ((dirtyFlags & 0x700L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.setHeight(this.baseLineDescription, vmDescriptionHeightGetValue);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // sets. A later setVm does not reattach them, and it has no need to, because each callback
        // reads mVm only when it fires.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnAverageScore.setOnClickListener(mCallback49);
            this.btnGoalScore.setOnClickListener(mCallback50);
            this.mboundView1.setOnClickListener(mCallback47);
            this.mboundView10.setOnClickListener(mCallback51);
            // Only the checked-change callback is installed. The inverse listener is null, so
            // there is no two-way write-back from the switch into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, mCallback48, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isEnabled(this.btnAverageScore, vmIsEnabledBaseLineGetValue);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isEnabled(this.btnGoalScore, vmIsEnabledBaseLineGetValue);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isEnabled(this.mboundView4, vmIsEnabledBaseLineGetValue);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isEnabled(this.mboundView9, vmIsEnabledBaseLineGetValue);
            // Opacity is applied only when the build SDK level is 11 or higher; the isEnabled
            // calls above run regardless.
            if(getBuildSdkInt() >= 11) {

                this.mboundView4.setAlpha(vmIsEnabledBaseLineAlpha);
                this.mboundView9.setAlpha(vmIsEnabledBaseLineAlpha);
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // btnAverageScore's selected state follows isSelectedAverageScore, while the target
            // side uses mboundView9 with isSelectedTargetScore at the end of this method.
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isSelected(this.btnAverageScore, vmIsSelectedAverageScoreGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmTargetScoreTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            if(getBuildSdkInt() >= 11) {

                this.mboundView10.setAlpha(vmIsActiveTargetEditAlpha);
            }
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isEnabled(this.mboundView10, vmIsActiveTargetEditGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // If the checked state actually changes here, the switch's checked-change callback
            // fires and forwards the value to vm's onSwitchChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmIsActiveBaseLineScoreContentsGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRoundFilterLabelGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmAverageRoundScoreGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            jp.co.fennevo.reserve.score.extension.DataBindingHandler.isSelected(this.mboundView9, vmIsSelectedTargetScoreGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm.onClickAverage
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickAverageInvoke = null;
        // vm.onClickAverage != null
        boolean vmOnClickAverageInvokeJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel vm = mVm;
        // vm.onClickTarget
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickTargetInvoke = null;
        // vm.onClickTarget != null
        boolean vmOnClickTargetInvokeJavaLangObjectNull = false;
        // vm.onClickEditTargetScore != null
        boolean vmOnClickEditTargetScoreJavaLangObjectNull = false;
        // vm.onClickEditTargetScore
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickEditTargetScoreInvoke = null;
        // vm.onToolbarBack != null
        boolean vmOnToolbarBackJavaLangObjectNull = false;
        // vm.onToolbarBack
        kotlin.jvm.functions.Function0<kotlin.Unit> vmOnToolbarBackInvoke = null;



        // sourceId identifies the view that was clicked: 3 is btnAverageScore, 4 btnGoalScore, 5
        // mboundView10 and 1 mboundView1; other ids do nothing. mVm is read once into vm, so a
        // null check and the call below always use the same instance. A null vm or null function
        // turns the click into a no-op.
        switch(sourceId) {
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickAverageInvoke = vm.getOnClickAverage();
                    vmOnClickAverageInvokeJavaLangObjectNull = (vmOnClickAverageInvoke) != (null);


                    if (vmOnClickAverageInvokeJavaLangObjectNull) {


                        // vm.onClickAverage.invoke()
                        vmOnClickAverageInvoke.invoke();


                    }
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickTargetInvoke = vm.getOnClickTarget();
                    vmOnClickTargetInvokeJavaLangObjectNull = (vmOnClickTargetInvoke) != (null);


                    if (vmOnClickTargetInvokeJavaLangObjectNull) {


                        // vm.onClickTarget.invoke()
                        vmOnClickTargetInvoke.invoke();


                    }
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickEditTargetScoreInvoke = vm.getOnClickEditTargetScore();
                    vmOnClickEditTargetScoreJavaLangObjectNull = (vmOnClickEditTargetScoreInvoke) != (null);


                    if (vmOnClickEditTargetScoreJavaLangObjectNull) {


                        // vm.onClickEditTargetScore.invoke()
                        vmOnClickEditTargetScoreInvoke.invoke();


                    }
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnToolbarBackInvoke = vm.getOnToolbarBack();
                    vmOnToolbarBackJavaLangObjectNull = (vmOnToolbarBackInvoke) != (null);


                    if (vmOnToolbarBackJavaLangObjectNull) {


                        // vm.onToolbarBack.invoke()
                        vmOnToolbarBackInvoke.invoke();


                    }
                }
                break;
            }
        }
    }
    /**
     * Only the switch uses this path, with source id 2, so sourceId is not checked. The new
     * checked state is passed as the only argument to onSwitchChanged. With no vm or no function,
     * the change is ignored, but the switch keeps its new state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm.onSwitchChanged != null
        boolean vmOnSwitchChangedJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel vm = mVm;
        // callbackArg_1
        boolean callbackArg1 = callbackArg_1;
        // vm.onSwitchChanged.invoke(callbackArg_1)
        kotlin.Unit vmOnSwitchChangedInvokeCallbackArg1 = null;
        // vm.onSwitchChanged
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> vmOnSwitchChanged = null;


        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vmOnSwitchChanged = vm.getOnSwitchChanged();
            vmOnSwitchChangedJavaLangObjectNull = (vmOnSwitchChanged) != (null);


            if (vmOnSwitchChangedJavaLangObjectNull) {


                // vm.onSwitchChanged.invoke(callbackArg_1)
                vmOnSwitchChangedInvokeCallbackArg1 = vmOnSwitchChanged.invoke(callbackArg1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
