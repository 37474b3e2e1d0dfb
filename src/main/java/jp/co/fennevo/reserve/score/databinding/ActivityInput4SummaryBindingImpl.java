/*
 * Binds an Input4SummaryViewModel to the round-summary screen. It finds the layout's views once,
 * copies the view model's labels and visibility flags into them, and routes five click sources
 * back to function properties on the view model. Changes are tracked in a bitmask of dirty flags:
 * setVm, invalidateAll and the two observed LiveData values each set a bit, a rebind is then
 * scheduled, and executeBindings uses the bits to decide which groups of views to refresh. Two
 * included button-row bindings get their sub view models from that pass, and are invalidated,
 * given the lifecycle owner and executed together with this one. Clicks read the current view
 * model when they happen, so the listeners are attached only on a full invalidation.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.generated.callback.OnClickListener;

/**
 * Implements the listener interface so that each OnClickListener built in the constructor forwards
 * its click, tagged with a source id, to _internalCallbackOnClick.
 */
public class ActivityInput4SummaryBindingImpl extends ActivityInput4SummaryBinding implements OnClickListener.Listener {

    /**
     * Include table handed to mapBindings, telling it which child layouts sit inside which view so
     * they become nested bindings rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding slots for views located by id instead of by a binding tag;
     * these take slots 35 to 42, after the tagged views and the two includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 43 is the length of the array mapBindings fills; every index cast in the private
        // constructor, 0 through 42, must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Both includes sit under slot 6, the LinearLayout kept as mboundView6. The names, the
        // slots 33 and 34 and the layout ids are matched by position, so reordering one array
        // without the others swaps the two row bindings.
        sIncludes.setIncludes(6, 
            new String[] {"activity_input_4_summary_three_button_layout", "activity_input_4_summary_six_button_layout"},
            new int[] {33, 34},
            new int[] {R.layout.activity_input_4_summary_three_button_layout,
                R.layout.activity_input_4_summary_six_button_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found this way get no setTag(null) in the constructor, because they were located
        // by id and not by tag.
        sViewsWithIds.put(R.id.headerView, 35);
        sViewsWithIds.put(R.id.course_info_layout, 36);
        sViewsWithIds.put(R.id.scroll_input_4_all, 37);
        sViewsWithIds.put(R.id.ll_title, 38);
        sViewsWithIds.put(R.id.back_home_button, 39);
        sViewsWithIds.put(R.id.input4_summary_round_memo_edit_text, 40);
        sViewsWithIds.put(R.id.input4_summary_ball_title, 41);
        sViewsWithIds.put(R.id.input4_summary_round_memo_companion_title, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Parent of the two included button rows; it has no superclass field, so it is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Each listener carries the source id passed later to _internalCallbackOnClick: 2 is the sync
     * layout, 3 the sync help button, 4 the memo edit button, 5 the ball layer, and mCallback22
     * uses 1 for the detail button.
     */
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback22;

    /**
     * Public entry point: mapBindings walks the inflated root once and returns the 43-slot array,
     * which the private constructor then unpacks.
     */
    public ActivityInput4SummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its field type through the superclass constructor. A slot index that
     * points at a view of another type fails here with ClassCastException, so the slot numbers
     * must stay in step with the layout.
     */
    private ActivityInput4SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching localFieldId 0 to 3 in
        // onFieldChange: the three-button row, the memo-edit LiveData, the six-button row and the
        // sync-layout LiveData.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (jp.co.fennevo.reserve.score.databinding.ActivityInput4SummarySixButtonLayoutBinding) bindings[34]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageButton) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.EditText) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[38]
            , (jp.co.fennevo.reserve.score.databinding.ActivityInput4SummaryThreeButtonLayoutBinding) bindings[33]
            , (android.widget.ScrollView) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views through their binding tags; once the references are stored
        // in fields, the tags are cleared.
        this.actInput4SumaryMember1HdcpView.setTag(null);
        this.actInput4SumaryMember1NameView.setTag(null);
        this.actInput4SumaryMember1NetView.setTag(null);
        this.actInput4SumaryMember1ScoreView.setTag(null);
        this.actInput4SumaryMember2HdcpView.setTag(null);
        this.actInput4SumaryMember2NameView.setTag(null);
        this.actInput4SumaryMember2NetView.setTag(null);
        this.actInput4SumaryMember2ScoreView.setTag(null);
        this.actInput4SumaryMember3HdcpView.setTag(null);
        this.actInput4SumaryMember3NameView.setTag(null);
        this.actInput4SumaryMember3NetView.setTag(null);
        this.actInput4SumaryMember3ScoreView.setTag(null);
        this.actInput4SumaryUserHdcpView.setTag(null);
        this.actInput4SumaryUserNetView.setTag(null);
        this.actInput4SumaryUserPatView.setTag(null);
        this.actInput4SumaryUserScoreView.setTag(null);
        // Included rows are registered as contained bindings instead of having a tag cleared;
        // compeMenuButtonView is the six-button row from slot 34.
        setContainedBinding(this.compeMenuButtonView);
        this.detailBtn.setTag(null);
        this.input4SummaryBallImage.setTag(null);
        this.input4SummaryBallLayer.setTag(null);
        this.input4SummaryBallLink.setTag(null);
        this.input4SummaryBallMakerName.setTag(null);
        this.input4SummaryBallName.setTag(null);
        this.input4SummaryDescriptionTextview.setTag(null);
        this.input4SummaryRoundMemoCompanionMember.setTag(null);
        this.input4SummaryRoundMemoEditButton.setTag(null);
        this.input4SummaryRoundMemoText.setTag(null);
        this.input4SyncHelpBtn.setTag(null);
        this.layoutInput4Sync.setTag(null);
        // The root and slot 6 have no superclass field, so they are cast and kept in this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.menuButtonView);
        this.textViewGolfCourseName.setTag(null);
        this.tvMyselfInput4summary.setTag(null);
        this.tvRoundDate.setTag(null);
        // Attaches this binding to the root view as its tag so the binding can be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 4);
        mCallback26 = new OnClickListener(this, 5);
        mCallback22 = new OnClickListener(this, 1);
        // The constructor ends with a full invalidation, so the first pass sets every text,
        // visibility and click listener even before a view model is supplied.
        invalidateAll();
    }

    /**
     * Marks everything stale, cascades to both included rows so they redraw too, then schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        // Writes to the flags share this binding's monitor with executeBindings, which reads and
        // clears them under the same lock.
        synchronized(this) {
                // This assigns rather than ORs, so older bits are dropped. That is harmless
                // because 0x20 is part of every mask executeBindings tests, and it alone opens the
                // listener block.
                mDirtyFlags = 0x20L;
        }
        menuButtonView.invalidateAll();
        compeMenuButtonView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included row has pending
     * bindings, checked in that order with early return.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included rows are checked outside the lock, since their own state decides the
        // answer.
        if (menuButtonView.hasPendingBindings()) {
            return true;
        }
        if (compeMenuButtonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for variable id 46, the id routed to setVm; any other id is left unset and
     * reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x10, which every view-model-dependent mask contains. It
     * does not set 0x20, so click listeners are not reattached; they need not be, because each
     * click reads mVm afresh.
     */
    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change of property 46 to anyone observing this binding, then schedules the
        // rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to both included rows so their LiveData observations follow this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuButtonView.setLifecycleOwner(lifecycleOwner);
        compeMenuButtonView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. localFieldId picks the source
     * registered in that slot, and a true result means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 3 are the LiveData slots registered by updateLiveDataRegistration in
        // executeBindings, and 0 and 2 are the included rows; any other id returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuButtonView((jp.co.fennevo.reserve.score.databinding.ActivityInput4SummaryThreeButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmIsActiveMemoEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCompeMenuButtonView((jp.co.fennevo.reserve.score.databinding.ActivityInput4SummarySixButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangeVmVisibleSyncLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuButtonView(jp.co.fennevo.reserve.score.databinding.ActivityInput4SummaryThreeButtonLayoutBinding MenuButtonView, int fieldId) {
        // Only fieldId 0, the whole-object change, counts here; any other fieldId is reported as
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks executeBindings tests, so it only marks this
                    // binding as pending. The row itself refreshes through executeBindingsOn at
                    // the end of each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the memo-edit LiveData emits. Bit 0x2 lets executeBindings redo only the memo
     * text visibility.
     */
    private boolean onChangeVmIsActiveMemoEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsActiveMemoEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the six-button row, recorded in bit 0x4, which likewise only marks the binding
     * pending.
     */
    private boolean onChangeCompeMenuButtonView(jp.co.fennevo.reserve.score.databinding.ActivityInput4SummarySixButtonLayoutBinding CompeMenuButtonView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sync-layout LiveData change in bit 0x8. Only masks 0x3a and 0x38 contain this bit, so only
     * the sync layout's visibility is redone.
     */
    private boolean onChangeVmVisibleSyncLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVisibleSyncLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass copies the dirty bits and clears the field under the lock, so a change that
     * arrives mid-pass sets fresh bits and leads to another pass instead of being lost. The pass
     * then reads only what the set bits need and writes only the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserNetLabel = null;
        boolean vmVisibleBallImage = false;
        int vmVisibleBallImageViewGONEViewVISIBLE = 0;
        java.lang.String vmFirstMemberNetLabel = null;
        java.lang.String vmFirstMemberHdcpLabel = null;
        java.lang.String vmSecondMemberName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsActiveMemoEditMode = null;
        jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel vm = mVm;
        int vmIsActiveMemoEditModeViewGONEViewVISIBLE = 0;
        java.lang.String vmThirdMemberName = null;
        java.lang.String vmUserPat = null;
        boolean vmIsScoreBankFreeType = false;
        int vmIsScoreBankFreeTypeViewVISIBLEViewGONE = 0;
        java.lang.String vmBallMakerName = null;
        java.lang.String vmUserName = null;
        java.lang.String vmGetThirdMemberHdcpLabel = null;
        java.lang.String vmFirstMemberScoreLabel = null;
        int vmVisibleBallLinkViewGONEViewVISIBLE = 0;
        java.lang.String vmBallName = null;
        jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.ScoreDetailButtonViewModel vmScoreDetailButtonViewModel = null;
        java.lang.String vmGolfCourseName = null;
        java.lang.String vmSecondMemberHdcpLabel = null;
        java.lang.String vmUserHdcpLabel = null;
        java.lang.String vmUserScore = null;
        java.lang.String vmCompanionName = null;
        jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel.CompeScoreDetailButtonViewModel vmCompeScoreDetailButtonViewModel = null;
        java.lang.String vmThirdMemberScoreLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisibleSyncLayout = null;
        int vmVisibleSyncLayoutViewVISIBLEViewGONE = 0;
        java.lang.String vmDescriptionText = null;
        boolean vmVisibleBallLink = false;
        java.lang.String vmThirdMemberNetLabel = null;
        boolean vmVisibleBallLayer = false;
        int vmVisibleBallLayerViewGONEViewVISIBLE = 0;
        java.lang.String vmFirstMemberName = null;
        java.lang.String vmSecondMemberNetLabel = null;
        java.lang.String vmRoundDateLabel = null;
        java.lang.String vmSecondMemberScoreLabel = null;

        // 0x3a joins bits 0x20, 0x10, 0x8 and 0x2, the union of the three inner masks, so the read
        // phase is skipped when only an included row changed. Example: after only the memo
        // LiveData emits, the flags are 0x2, which passes here and at 0x32 but fails 0x30 and
        // 0x38.
        if ((dirtyFlags & 0x3aL) != 0) {

            // 0x30 means a full invalidation or a new view model. The plain getters below are not
            // observed, so their values reach the screen only when one of these two bits is set.
            if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model every label stays null and every flag stays false. All
                // texts are blanked, and the ternaries below hide the ball image, link and layer
                // while showing the detail button.
                if (vm != null) {
                    // read vm.userNetLabel
                    vmUserNetLabel = vm.getUserNetLabel();
                    // read vm.isVisibleBallImage
                    vmVisibleBallImage = vm.isVisibleBallImage();
                    // read vm.firstMemberNetLabel
                    vmFirstMemberNetLabel = vm.getFirstMemberNetLabel();
                    // read vm.firstMemberHdcpLabel
                    vmFirstMemberHdcpLabel = vm.getFirstMemberHdcpLabel();
                    // read vm.secondMemberName
                    vmSecondMemberName = vm.getSecondMemberName();
                    // read vm.thirdMemberName
                    vmThirdMemberName = vm.getThirdMemberName();
                    // read vm.userPat
                    vmUserPat = vm.getUserPat();
                    // read vm.isScoreBankFreeType
                    vmIsScoreBankFreeType = vm.isScoreBankFreeType();
                    // read vm.ballMakerName
                    vmBallMakerName = vm.getBallMakerName();
                    // read vm.userName
                    vmUserName = vm.getUserName();
                    // read vm.getThirdMemberHdcpLabel
                    vmGetThirdMemberHdcpLabel = vm.getGetThirdMemberHdcpLabel();
                    // read vm.firstMemberScoreLabel
                    vmFirstMemberScoreLabel = vm.getFirstMemberScoreLabel();
                    // read vm.ballName
                    vmBallName = vm.getBallName();
                    // read vm.scoreDetailButtonViewModel
                    vmScoreDetailButtonViewModel = vm.getScoreDetailButtonViewModel();
                    // read vm.golfCourseName
                    vmGolfCourseName = vm.getGolfCourseName();
                    // read vm.secondMemberHdcpLabel
                    vmSecondMemberHdcpLabel = vm.getSecondMemberHdcpLabel();
                    // read vm.userHdcpLabel
                    vmUserHdcpLabel = vm.getUserHdcpLabel();
                    // read vm.userScore
                    vmUserScore = vm.getUserScore();
                    // read vm.companionName
                    vmCompanionName = vm.getCompanionName();
                    // read vm.compeScoreDetailButtonViewModel
                    vmCompeScoreDetailButtonViewModel = vm.getCompeScoreDetailButtonViewModel();
                    // read vm.thirdMemberScoreLabel
                    vmThirdMemberScoreLabel = vm.getThirdMemberScoreLabel();
                    // read vm.descriptionText
                    vmDescriptionText = vm.getDescriptionText();
                    // read vm.isVisibleBallLink
                    vmVisibleBallLink = vm.isVisibleBallLink();
                    // read vm.thirdMemberNetLabel
                    vmThirdMemberNetLabel = vm.getThirdMemberNetLabel();
                    // read vm.isVisibleBallLayer
                    vmVisibleBallLayer = vm.isVisibleBallLayer();
                    // read vm.firstMemberName
                    vmFirstMemberName = vm.getFirstMemberName();
                    // read vm.secondMemberNetLabel
                    vmSecondMemberNetLabel = vm.getSecondMemberNetLabel();
                    // read vm.roundDateLabel
                    vmRoundDateLabel = vm.getRoundDateLabel();
                    // read vm.secondMemberScoreLabel
                    vmSecondMemberScoreLabel = vm.getSecondMemberScoreLabel();
                }


                // These higher bits record which branch each visibility choice took; they live
                // only in the local copy and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x30L) != 0) {
                    if(vmVisibleBallImage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(vmIsScoreBankFreeType) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(vmVisibleBallLink) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(vmVisibleBallLayer) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Ball image, link and layer show only when their flag is true; otherwise they are
                // GONE and take no layout space.
                vmVisibleBallImageViewGONEViewVISIBLE = vmVisibleBallImage ? android.view.View.VISIBLE : android.view.View.GONE;
                // Inverted: a free-type score bank hides the detail button and anything else shows
                // it. Example: isScoreBankFreeType false yields VISIBLE.
                vmIsScoreBankFreeTypeViewVISIBLEViewGONE = vmIsScoreBankFreeType ? android.view.View.GONE : android.view.View.VISIBLE;
                vmVisibleBallLinkViewGONEViewVISIBLE = vmVisibleBallLink ? android.view.View.VISIBLE : android.view.View.GONE;
                vmVisibleBallLayerViewGONEViewVISIBLE = vmVisibleBallLayer ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x32 adds the memo LiveData bit, so this block runs on a new view model, on a full
            // refresh, or when isActiveMemoEditMode emits.
            if ((dirtyFlags & 0x32L) != 0) {

                if (vm != null) {
                    // read vm.isActiveMemoEditMode
                    vmIsActiveMemoEditMode = vm.isActiveMemoEditMode();
                }
                // Points observer slot 1 at the current model's LiveData. Passing null when there
                // is no model drops the previous observation, so a replaced model's LiveData stops
                // causing rebinds.
                updateLiveDataRegistration(1, vmIsActiveMemoEditMode);

                // read vm.isActiveMemoEditMode.getValue()
                boolean vmIsActiveMemoEditModeJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsActiveMemoEditMode != null ? vmIsActiveMemoEditMode.getValue() : null);

                if ((dirtyFlags & 0x32L) != 0) {
                    if(vmIsActiveMemoEditModeJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Edit mode on hides the memo text and off shows it. A missing LiveData or an
                // unset value unboxes to false through safeUnbox, so the text shows.
                if(vmIsActiveMemoEditModeJavaLangObjectNull) {
                        vmIsActiveMemoEditModeViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                        vmIsActiveMemoEditModeViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }

            // 0x38 adds the sync LiveData bit and follows the same re-registration pattern as the
            // memo block, using observer slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                if (vm != null) {
                    // read vm.isVisibleSyncLayout
                    vmVisibleSyncLayout = vm.isVisibleSyncLayout();
                }
                updateLiveDataRegistration(3, vmVisibleSyncLayout);

                // read vm.isVisibleSyncLayout.getValue()
                boolean vmVisibleSyncLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleSyncLayout != null ? vmVisibleSyncLayout.getValue() : null);

                if ((dirtyFlags & 0x38L) != 0) {
                    if(vmVisibleSyncLayoutGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // The opposite sense from the memo text: true shows the sync layout, while false,
                // a null value or a missing LiveData hides it.
                vmVisibleSyncLayoutViewVISIBLEViewGONE = vmVisibleSyncLayoutGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // These writes use the same 0x30 condition as the reads above, so a pass caused only by a
        // LiveData bit leaves these views untouched.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember1HdcpView, vmFirstMemberHdcpLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember1NameView, vmFirstMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember1NetView, vmFirstMemberNetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember1ScoreView, vmFirstMemberScoreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember2HdcpView, vmSecondMemberHdcpLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember2NameView, vmSecondMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember2NetView, vmSecondMemberNetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember2ScoreView, vmSecondMemberScoreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember3HdcpView, vmGetThirdMemberHdcpLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember3NameView, vmThirdMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember3NetView, vmThirdMemberNetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryMember3ScoreView, vmThirdMemberScoreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryUserHdcpView, vmUserHdcpLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryUserNetView, vmUserNetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryUserPatView, vmUserPat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actInput4SumaryUserScoreView, vmUserScore);
            // The six-button row receives the competition detail sub model, and the three-button
            // row, a few lines down, the plain detail sub model; both are read from the same view
            // model in this pass.
            this.compeMenuButtonView.setVm(vmCompeScoreDetailButtonViewModel);
            this.detailBtn.setVisibility(vmIsScoreBankFreeTypeViewVISIBLEViewGONE);
            this.input4SummaryBallImage.setVisibility(vmVisibleBallImageViewGONEViewVISIBLE);
            this.input4SummaryBallLayer.setVisibility(vmVisibleBallLayerViewGONEViewVISIBLE);
            this.input4SummaryBallLink.setVisibility(vmVisibleBallLinkViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input4SummaryBallMakerName, vmBallMakerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input4SummaryBallName, vmBallName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input4SummaryDescriptionTextview, vmDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input4SummaryRoundMemoCompanionMember, vmCompanionName);
            this.menuButtonView.setVm(vmScoreDetailButtonViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewGolfCourseName, vmGolfCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyselfInput4summary, vmUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoundDate, vmRoundDateLabel);
        }
        // Listeners are attached only on a full invalidation, which the constructor performs. They
        // need no refresh when the view model changes, because each click reads mVm when it
        // happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.detailBtn.setOnClickListener(mCallback22);
            this.input4SummaryBallLayer.setOnClickListener(mCallback26);
            this.input4SummaryRoundMemoEditButton.setOnClickListener(mCallback25);
            this.input4SyncHelpBtn.setOnClickListener(mCallback24);
            this.layoutInput4Sync.setOnClickListener(mCallback23);
        }
        // The guard matters: on a pass without these bits the local still holds its default 0,
        // which equals View.VISIBLE, and writing it would wrongly show the memo text.
        if ((dirtyFlags & 0x32L) != 0) {

            this.input4SummaryRoundMemoText.setVisibility(vmIsActiveMemoEditModeViewGONEViewVISIBLE);
        }
        // Same guard for the sync layout, which the default local 0 would otherwise make visible.
        if ((dirtyFlags & 0x38L) != 0) {

            this.layoutInput4Sync.setVisibility(vmVisibleSyncLayoutViewVISIBLEViewGONE);
        }
        // Included rows run their pending bindings last, after this pass has handed them their sub
        // view models, so they render the values just set.
        executeBindingsOn(menuButtonView);
        executeBindingsOn(compeMenuButtonView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel vm = mVm;
        // vm.onClickSync
        kotlin.jvm.functions.Function0<kotlin.Unit> VmOnClickSync = null;
        // vm.onClickBallLayer != null
        boolean vmOnClickBallLayerJavaLangObjectNull = false;
        // vm.onClickSyncHelp != null
        boolean vmOnClickSyncHelpJavaLangObjectNull = false;
        // vm.onClickSyncHelp
        kotlin.jvm.functions.Function0<kotlin.Unit> VmOnClickSyncHelp = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.onClickMemoEdit != null
        boolean vmOnClickMemoEditJavaLangObjectNull = false;
        // vm.onClickDetail
        kotlin.jvm.functions.Function0<kotlin.Unit> VmOnClickDetail = null;
        // vm.onClickDetail != null
        boolean vmOnClickDetailJavaLangObjectNull = false;
        // vm.onClickBallLayer
        kotlin.jvm.functions.Function0<kotlin.Unit> VmOnClickBallLayer = null;
        // vm.onClickSync != null
        boolean vmOnClickSyncJavaLangObjectNull = false;
        // vm.onClickMemoEdit
        kotlin.jvm.functions.Function0<kotlin.Unit> VmOnClickMemoEdit = null;



        // Dispatches on the source id fixed when each OnClickListener was built; the clicked view
        // argument is not used. Each case reads the current mVm and its function property and
        // calls it only when both are non-null, so a click before setVm, or on a model with no
        // handler, does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.onClickDetail
                    VmOnClickDetail = vm.getOnClickDetail();
                    // vm.onClickDetail != null
                    vmOnClickDetailJavaLangObjectNull = (VmOnClickDetail) != (null);
                    if (vmOnClickDetailJavaLangObjectNull) {

                        // Handlers take no arguments and return Unit, so nothing is passed back to
                        // the view.
                        VmOnClickDetail.invoke();
                    }
                }
                break;
            }
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.onClickSync
                    VmOnClickSync = vm.getOnClickSync();
                    // vm.onClickSync != null
                    vmOnClickSyncJavaLangObjectNull = (VmOnClickSync) != (null);
                    if (vmOnClickSyncJavaLangObjectNull) {

                        // Reached from clicks on the whole sync layout, source id 2.
                        VmOnClickSync.invoke();
                    }
                }
                break;
            }
            case 3: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.onClickSyncHelp
                    VmOnClickSyncHelp = vm.getOnClickSyncHelp();
                    // vm.onClickSyncHelp != null
                    vmOnClickSyncHelpJavaLangObjectNull = (VmOnClickSyncHelp) != (null);
                    if (vmOnClickSyncHelpJavaLangObjectNull) {

                        // Reached from the sync help button, source id 3.
                        VmOnClickSyncHelp.invoke();
                    }
                }
                break;
            }
            case 4: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.onClickMemoEdit
                    VmOnClickMemoEdit = vm.getOnClickMemoEdit();
                    // vm.onClickMemoEdit != null
                    vmOnClickMemoEditJavaLangObjectNull = (VmOnClickMemoEdit) != (null);
                    if (vmOnClickMemoEditJavaLangObjectNull) {

                        // Reached from the memo edit button, source id 4.
                        VmOnClickMemoEdit.invoke();
                    }
                }
                break;
            }
            case 5: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.onClickBallLayer
                    VmOnClickBallLayer = vm.getOnClickBallLayer();
                    // vm.onClickBallLayer != null
                    vmOnClickBallLayerJavaLangObjectNull = (VmOnClickBallLayer) != (null);
                    if (vmOnClickBallLayerJavaLangObjectNull) {

                        // Reached from the ball layer, source id 5; that layer is GONE unless
                        // isVisibleBallLayer was true at the last view-model pass.
                        VmOnClickBallLayer.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
