/*
 * Puts a CompeScoreDetailButtonViewModel onto the views of the six-button summary layout and turns
 * clicks on eight regions into calls to the model's lambdas. setVm and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * clears them, then updates the views. Bit 0x1 marks a new model and bit 0x2 marks a full
 * invalidation, and together they decide whether visibility, text and icon are recomputed.
 * Listeners are attached only when the full-invalidation bit is set. Each listener reads mVm when
 * the click happens, so swapping the model needs no re-attachment.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets all eight click listeners share one dispatcher,
 * _internalCallbackOnClick, which tells them apart by the source id each one was built with.
 */
public class ActivityInput4SummarySixButtonLayoutBindingImpl extends ActivityInput4SummarySixButtonLayoutBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    /**
     * A null value means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. mapBindings uses it to find the views that
     * carry an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 19 are filled by id lookup. executeBindings never writes to any of these
        // views, so they are exposed only as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input4_score_card_text, 12);
        sViewsWithIds.put(R.id.imageView5, 13);
        sViewsWithIds.put(R.id.input4_analytics_text, 14);
        sViewsWithIds.put(R.id.input4_score_photo_text, 15);
        sViewsWithIds.put(R.id.input4_reference_vacant_text, 16);
        sViewsWithIds.put(R.id.input4_leader_board_text, 17);
        sViewsWithIds.put(R.id.input4_compe_member_text, 18);
        sViewsWithIds.put(R.id.input4_compe_info_text, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is built with a fixed source id, and that id, not the number in the field
     * name, picks the case in _internalCallbackOnClick. For example, mCallback33 carries 7.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;

    public ActivityInput4SummarySixButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 20 slots (0 to 19). Slot 0 is the root LinearLayout, slots
        // 1 to 11 are the views that have expressions or listeners, and slots 12 to 19 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityInput4SummarySixButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The casts must follow
        // the base constructor's parameter order; for example, slot 9 becomes input4SumaryBack and
        // slot 11 becomes input4SumaryBackImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tags that were used to locate the bound views while mapping, so the views'
        // tags are free again.
        this.input4AnalyticsCover.setTag(null);
        this.input4BackText.setTag(null);
        this.input4SumaryBack.setTag(null);
        this.input4SumaryBackImage.setTag(null);
        this.input4SumaryLlCompeDetail.setTag(null);
        this.input4SumaryLlCompeMember.setTag(null);
        this.input4SumaryLlCompeScore.setTag(null);
        this.layoutInput4Analysis.setTag(null);
        this.layoutInput4ReferenceVacant.setTag(null);
        this.layoutInput4ScorePhoto.setTag(null);
        this.layoutInput4ToScoreCard.setTag(null);
        // The root container. executeBindings hides it whenever no model is set.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // In _internalCallbackOnClick the ids mean: 1 score card, 2 analytics, 3 score photo, 4
        // vacancy, 5 leader board, 6 compe member, 7 compe detail, 8 score history.
        mCallback33 = new OnClickListener(this, 7);
        mCallback29 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        mCallback34 = new OnClickListener(this, 8);
        mCallback32 = new OnClickListener(this, 6);
        mCallback31 = new OnClickListener(this, 5);
        // Sets the full-invalidation bit, so the first binding pass both applies the null-model
        // state (root gone) and attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // 46 is the same id that setVm reports through notifyPropertyChanged, so both paths refer
        // to the vm variable.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only 0x1 and not 0x2, so a new model refreshes visibility, text and icon but
            // does not re-attach listeners, which already read mVm on every click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's vm property before the rebind has actually
        // run.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setVm that arrives during this
        // pass sets fresh bits and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
        java.lang.String vmScoreHistoryText = null;
        boolean vmIsRoundPlaying = false;
        boolean vmIsHomeIcon = false;
        boolean vmJavaLangObjectNull = false;
        int vmJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int vmIsRoundPlayingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable vmIsHomeIconInput4SumaryBackImageDrawable = null;

        // The 0x3 mask covers both a new model and a full invalidation. Either one forces all
        // three model-derived properties to be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // read vm == null
                vmJavaLangObjectNull = (vm) == (null);
            // Records which side of the null check was taken in the local snapshot only;
            // mDirtyFlags is not touched here.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // When the model is null, the text stays null and both booleans stay false. These
                // defaults decide the visibility and icon chosen below.
                if (vm != null) {
                    // read vm.scoreHistoryText
                    vmScoreHistoryText = vm.getScoreHistoryText();
                    // read vm.isRoundPlaying
                    vmIsRoundPlaying = vm.isRoundPlaying();
                    // read vm.isHomeIcon
                    vmIsHomeIcon = vm.isHomeIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsRoundPlaying) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsHomeIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read vm == null ? View.GONE : View.VISIBLE
                vmJavaLangObjectNullViewGONEViewVISIBLE = ((vmJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.isRoundPlaying ? View.VISIBLE : View.GONE
                vmIsRoundPlayingViewVISIBLEViewGONE = ((vmIsRoundPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.isHomeIcon ? @drawable/icn_ss09home : @drawable/icn_ss07history
                if(vmIsHomeIcon) {
                        // AppCompatResources loads the drawable with the image view's own context,
                        // so theme-dependent resources resolve the same way they would for that
                        // view.
                        vmIsHomeIconInput4SumaryBackImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.input4SumaryBackImage.getContext(), R.drawable.icn_ss09home);
                }
                else {
                        // Also taken when the model is null, because vmIsHomeIcon then stays
                        // false.
                        vmIsHomeIconInput4SumaryBackImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.input4SumaryBackImage.getContext(), R.drawable.icn_ss07history);
                }
        }
        // Example: with a model where isRoundPlaying is true, isHomeIcon is false and
        // scoreHistoryText is "X", the cover becomes VISIBLE, the back text shows "X", the history
        // icon is used and the root is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.input4AnalyticsCover.setVisibility(vmIsRoundPlayingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input4BackText, vmScoreHistoryText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.input4SumaryBackImage, vmIsHomeIconInput4SumaryBackImageDrawable);
            // Hiding the root container when there is no model keeps the buttons from showing with
            // placeholder values.
            this.mboundView0.setVisibility(vmJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full invalidation, which the constructor always
        // triggers. A plain setVm does not reach this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.input4SumaryBack.setOnClickListener(mCallback34);
            this.input4SumaryLlCompeDetail.setOnClickListener(mCallback33);
            this.input4SumaryLlCompeMember.setOnClickListener(mCallback32);
            this.input4SumaryLlCompeScore.setOnClickListener(mCallback31);
            this.layoutInput4Analysis.setOnClickListener(mCallback28);
            this.layoutInput4ReferenceVacant.setOnClickListener(mCallback30);
            this.layoutInput4ScorePhoto.setOnClickListener(mCallback29);
            this.layoutInput4ToScoreCard.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. An id outside 1 to 8
        // falls through and does nothing.
        switch(sourceId) {
            // Score card region, layoutInput4ToScoreCard.
            case 1: {
                // localize variables for thread safety
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
                // vm.onClickScoreCard != null
                boolean vmOnClickScoreCardJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onClickScoreCard
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickScoreCard = null;



                // If the model is null, or it has no lambda for this action, the click is silently
                // ignored. Every case below follows the same rule.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickScoreCard = vm.getOnClickScoreCard();

                    vmOnClickScoreCardJavaLangObjectNull = (vmOnClickScoreCard) != (null);
                    if (vmOnClickScoreCardJavaLangObjectNull) {


                        vmOnClickScoreCard.invoke();
                    }
                }
                break;
            }
            // Analytics region, layoutInput4Analysis, which calls onClickAnalytics.
            case 2: {
                // localize variables for thread safety
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
                // vm.onClickAnalytics != null
                boolean vmOnClickAnalyticsJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onClickAnalytics
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickAnalytics = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickAnalytics = vm.getOnClickAnalytics();

                    vmOnClickAnalyticsJavaLangObjectNull = (vmOnClickAnalytics) != (null);
                    if (vmOnClickAnalyticsJavaLangObjectNull) {


                        vmOnClickAnalytics.invoke();
                    }
                }
                break;
            }
            // Score photo region, layoutInput4ScorePhoto, which calls onClickScorePhoto.
            case 3: {
                // localize variables for thread safety
                // vm.onClickScorePhoto
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickScorePhoto = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onClickScorePhoto != null
                boolean vmOnClickScorePhotoJavaLangObjectNull = false;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickScorePhoto = vm.getOnClickScorePhoto();

                    vmOnClickScorePhotoJavaLangObjectNull = (vmOnClickScorePhoto) != (null);
                    if (vmOnClickScorePhotoJavaLangObjectNull) {


                        vmOnClickScorePhoto.invoke();
                    }
                }
                break;
            }
            // Reference-vacant region, layoutInput4ReferenceVacant, which calls onClickVacancy.
            case 4: {
                // localize variables for thread safety
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
                // vm.onClickVacancy
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickVacancy = null;
                // vm.onClickVacancy != null
                boolean vmOnClickVacancyJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickVacancy = vm.getOnClickVacancy();

                    vmOnClickVacancyJavaLangObjectNull = (vmOnClickVacancy) != (null);
                    if (vmOnClickVacancyJavaLangObjectNull) {


                        vmOnClickVacancy.invoke();
                    }
                }
                break;
            }
            // The input4SumaryLlCompeScore region calls onClickLeaderBoard, not a score-named
            // lambda.
            case 5: {
                // localize variables for thread safety
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
                // vm.onClickLeaderBoard
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickLeaderBoard = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onClickLeaderBoard != null
                boolean vmOnClickLeaderBoardJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickLeaderBoard = vm.getOnClickLeaderBoard();

                    vmOnClickLeaderBoardJavaLangObjectNull = (vmOnClickLeaderBoard) != (null);
                    if (vmOnClickLeaderBoardJavaLangObjectNull) {


                        vmOnClickLeaderBoard.invoke();
                    }
                }
                break;
            }
            // Competition member region, input4SumaryLlCompeMember, which calls
            // onClickCompeMember.
            case 6: {
                // localize variables for thread safety
                // vm.onClickCompeMember
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickCompeMember = null;
                // vm.onClickCompeMember != null
                boolean vmOnClickCompeMemberJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickCompeMember = vm.getOnClickCompeMember();

                    vmOnClickCompeMemberJavaLangObjectNull = (vmOnClickCompeMember) != (null);
                    if (vmOnClickCompeMemberJavaLangObjectNull) {


                        vmOnClickCompeMember.invoke();
                    }
                }
                break;
            }
            // Competition detail region, input4SumaryLlCompeDetail, which calls
            // onClickCompeDetail.
            case 7: {
                // localize variables for thread safety
                // vm.onClickCompeDetail
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickCompeDetail = null;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
                // vm.onClickCompeDetail != null
                boolean vmOnClickCompeDetailJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickCompeDetail = vm.getOnClickCompeDetail();

                    vmOnClickCompeDetailJavaLangObjectNull = (vmOnClickCompeDetail) != (null);
                    if (vmOnClickCompeDetailJavaLangObjectNull) {


                        vmOnClickCompeDetail.invoke();
                    }
                }
                break;
            }
            // The input4SumaryBack region calls onClickScoreHistory, and its label comes from the
            // model's scoreHistoryText.
            case 8: {
                // localize variables for thread safety
                // vm.onClickScoreHistory != null
                boolean vmOnClickScoreHistoryJavaLangObjectNull = false;
                // vm
                jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.onClickScoreHistory
                kotlin.jvm.functions.Function0<kotlin.Unit> vmOnClickScoreHistory = null;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmOnClickScoreHistory = vm.getOnClickScoreHistory();

                    vmOnClickScoreHistoryJavaLangObjectNull = (vmOnClickScoreHistory) != (null);
                    if (vmOnClickScoreHistoryJavaLangObjectNull) {


                        vmOnClickScoreHistory.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): vm.isRoundPlaying ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.isRoundPlaying ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.isHomeIcon ? @drawable/icn_ss09home : @drawable/icn_ss07history
        flag 5 (0x20L): vm.isHomeIcon ? @drawable/icn_ss09home : @drawable/icn_ss07history
        flag 6 (0x40L): vm == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): vm == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
