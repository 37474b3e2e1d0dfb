/*
 * Binds a summary screen's button row to a ScoreDetailButtonViewModel. executeBindings reads the
 * model's round-playing and free-score flags to show or hide two cover views, and hides the whole
 * root when no model is set. Five click listeners forward taps to Kotlin function properties on
 * the model. mDirtyFlags, guarded by synchronizing on this, records pending work: setVm sets 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags in one locked step.
 * Visibility is recomputed on either bit, but listeners are installed only on 0x2.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivityInput4SummaryThreeButtonLayoutBindingImpl extends ActivityInput4SummaryThreeButtonLayoutBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slot indexes in the array that mapBindings fills. The
        // constructor reads slots 8 to 15 from these entries, while slots 0 to 7 are located by
        // mapBindings itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input4_score_card_text, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.input4_analytics_text, 10);
        sViewsWithIds.put(R.id.input4_score_photo_text, 11);
        sViewsWithIds.put(R.id.input4_reference_vacant_text, 12);
        sViewsWithIds.put(R.id.input4_back_text, 13);
        sViewsWithIds.put(R.id.input_4_sumary_back_image, 14);
        sViewsWithIds.put(R.id.new_icon, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners, dispatched to _internalCallbackOnClick by source id
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityInput4SummaryThreeButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 must exceed the highest slot used, which is 15, or mapBindings
        // cannot store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInput4SummaryThreeButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass parameter expects at that position, so a
        // slot pointing at the wrong kind of view fails here with ClassCastException. For example,
        // slot 3 becomes input4AnalyticsCover, slot 6 becomes input4ReferenceVacantCover and slot
        // 0 is the root kept as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Resets the tag on each view this binding updates, once mapBindings has already located
        // them through the slots.
        this.input4AnalyticsCover.setTag(null);
        this.input4ReferenceVacantCover.setTag(null);
        this.input4SumaryBack.setTag(null);
        this.layoutInput4Analysis.setTag(null);
        this.layoutInput4ReferenceVacant.setTag(null);
        this.layoutInput4ScorePhoto.setTag(null);
        this.layoutInput4ToScoreCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding object so the library can return it for that
        // root later.
        setRootTag(root);
        // listeners
        mCallback45 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 4);
        mCallback43 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 2);
        mCallback42 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        mCallback46 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 5);
        mCallback44 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 3);
        // Sets 0x2 so the first pass installs the listeners and computes visibility. mVm is still
        // null at that point, so the root starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Any pending 0x1 is overwritten, which loses
                // nothing because 0x2 alone satisfies both the 0x3 visibility mask and the 0x2
                // listener mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted; any other id returns false and leaves mVm untouched. A
        // value of the wrong type under id 46 throws ClassCastException.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only 0x1, so the next pass recomputes visibility without reinstalling
            // listeners. The listeners read mVm at click time and so pick up the new model anyway.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 46, then schedules executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed. A change to isRoundPlaying or isFreeScore on the same
        // model therefore shows only after another setVm or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setVm arriving mid-pass sets fresh bits for
        // a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vm = mVm;
        boolean vmIsNull = false;
        boolean vmPlaying = false;
        boolean vmIsFreeScore = false;
        int analyticsCoverVisibility = 0;
        int referenceVacantCoverVisibility = 0;
        int rootVisibility = 0;

        // Mask 0x3 matches a pass caused by either setVm (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                    // read vm == null
                    vmIsNull = (vm) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // With a null model both flags stay false, so both covers end up GONE along
                    // with the root.
                    if (vm != null) {
                        // read vm.isRoundPlaying
                        vmPlaying = vm.isRoundPlaying();
                        // read vm.isFreeScore
                        vmIsFreeScore = vm.isFreeScore();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmPlaying) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmIsFreeScore) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // Example: a non-null model with isRoundPlaying true and isFreeScore false
                    // gives root VISIBLE, analytics cover VISIBLE and reference-vacant cover GONE.
                    rootVisibility = ((vmIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    analyticsCoverVisibility = ((vmPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    referenceVacantCoverVisibility = ((vmIsFreeScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.input4AnalyticsCover.setVisibility(analyticsCoverVisibility);
            this.input4ReferenceVacantCover.setVisibility(referenceVacantCoverVisibility);
            this.mboundView0.setVisibility(rootVisibility);
        }
        // The listener objects are final and never change, so installing them once per
        // invalidateAll is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.input4SumaryBack.setOnClickListener(mCallback46);
            this.layoutInput4Analysis.setOnClickListener(mCallback43);
            this.layoutInput4ReferenceVacant.setOnClickListener(mCallback45);
            this.layoutInput4ScorePhoto.setOnClickListener(mCallback44);
            this.layoutInput4ToScoreCard.setOnClickListener(mCallback42);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case rereads mVm at tap time. It does nothing when the model or the chosen
        // function is null, and discards the returned Unit. Source ids outside 1 to 5 match no
        // case and are ignored.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmNotNull = false;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vm = mVm;
                // vm.getOnClickScoreCard
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickScoreCard = null;
                // vm.getOnClickScoreCard.invoke()
                kotlin.Unit vmOnClickScoreCardInvoke = null;


                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vmOnClickScoreCard = vm.getOnClickScoreCard();

                    if (vmOnClickScoreCard != null) {
                        vmOnClickScoreCardInvoke = vmOnClickScoreCard.invoke();
                    }
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmNotNull = false;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vm = mVm;
                // vm.getOnClickAnalytics
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickAnalytics = null;
                // vm.getOnClickAnalytics.invoke()
                kotlin.Unit vmOnClickAnalyticsInvoke = null;


                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vmOnClickAnalytics = vm.getOnClickAnalytics();

                    if (vmOnClickAnalytics != null) {
                        vmOnClickAnalyticsInvoke = vmOnClickAnalytics.invoke();
                    }
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmNotNull = false;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vm = mVm;
                // vm.getOnClickScorePhoto
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickScorePhoto = null;
                // vm.getOnClickScorePhoto.invoke()
                kotlin.Unit vmOnClickScorePhotoInvoke = null;


                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vmOnClickScorePhoto = vm.getOnClickScorePhoto();

                    if (vmOnClickScorePhoto != null) {
                        vmOnClickScorePhotoInvoke = vmOnClickScorePhoto.invoke();
                    }
                }
                break;
            }
            // Id 4 comes from mCallback45, which is attached to layoutInput4ReferenceVacant.
            case 4: {
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vm = mVm;
                // vm.getOnClickVacancy
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickVacancy = null;
                // vm != null
                boolean vmNotNull = false;
                // vm.getOnClickVacancy.invoke()
                kotlin.Unit vmOnClickVacancyInvoke = null;


                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vmOnClickVacancy = vm.getOnClickVacancy();

                    if (vmOnClickVacancy != null) {
                        vmOnClickVacancyInvoke = vmOnClickVacancy.invoke();
                    }
                }
                break;
            }
            // Id 5 comes from mCallback46, which is attached to input4SumaryBack, and it invokes
            // getOnClickBottomRight.
            case 5: {
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vm = mVm;
                // vm != null
                boolean vmNotNull = false;
                // vm.getOnClickBottomRight.invoke()
                kotlin.Unit vmOnClickBottomRightInvoke = null;
                // vm.getOnClickBottomRight
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickBottomRight = null;


                vmNotNull = (vm) != (null);
                if (vmNotNull) {




                    vmOnClickBottomRight = vm.getOnClickBottomRight();

                    if (vmOnClickBottomRight != null) {
                        vmOnClickBottomRightInvoke = vmOnClickBottomRight.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
