/*
 * Binds a score summary screen to an Input4ViewModel, showing the user's and three fellows' values
 * and switching the visibility of handicap, sync and leaderboard controls. The constructor
 * collects the layout's views, keeps the unnamed bound ones in private fields, and marks
 * everything dirty so the first pass fills every view. Each LiveData read from the view model is
 * observed under a local id from 0 to 10. When one emits, onFieldChange sets that id's bit in
 * mDirtyFlags. executeBindings then takes and clears those bits under a lock and rewrites only the
 * views whose source changed.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel;

public class ActivityInput4BindingImpl extends ActivityInput4Binding {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerView, 30);
        sViewsWithIds.put(R.id.scroll_input_4_summary_all, 31);
        sViewsWithIds.put(R.id.layout_input_4_summary_all, 32);
        sViewsWithIds.put(R.id.ll_header_roundfinish, 33);
        sViewsWithIds.put(R.id.txtDescription, 34);
        sViewsWithIds.put(R.id.btnScoreCard, 35);
        sViewsWithIds.put(R.id.btnSaveScore, 36);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Each mboundViewN field holds bindings[N], a view with a bound expression but no generated
     * public field. 9 and 10 show the user's score and UserPat, 11–13 the fellows' scores, 16–19
     * the handicap row, 22–25 the net row, and the ImageViews 2, 8, 14 and 20 follow handicap
     * mode.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // long field to hold which of the binding fields are dirty.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 37 slots (0–36). It finds bound views by
     * their tags and the views listed in sViewsWithIds by id, so every index used below must be
     * less than 37.
     */
    public ActivityInput4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observed local fields, one for each LiveData id 0–10
     * used in onFieldChange and updateLiveDataRegistration.
     */
    private ActivityInput4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[35]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            );
        // Clearing the tags that mapBindings used to find each bound view leaves the views' tags
        // free.
        this.actInput4SumaryMember1NameView.setTag(null);
        this.actInput4SumaryMember2NameView.setTag(null);
        this.actInput4SumaryMember3NameView.setTag(null);
        this.btnLeaderBoard.setTag(null);
        this.imgBtnSyncNowHelp.setTag(null);
        this.llParentHdcp.setTag(null);
        this.llParentNet.setTag(null);
        this.llTitle.setTag(null);
        this.llTitleGross.setTag(null);
        this.lnParent.setTag(null);
        // Views without a superclass field are cast from their slot here, and their tags are
        // cleared the same way.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.switchBtnSyncNow.setTag(null);
        this.tvMyselfInput4.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // Forces a first full pass before any view model is set. With vm null, every text is set
        // to null and every visibility flag is passed as false.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of OR-ing it in, which drops other pending bits. That is harmless
     * because every mask tested in executeBindings includes 0x1000, so every group is re-read and
     * every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, whether a single LiveData, a new vm or a full invalidate, means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 46, the same id setVm reports through notifyPropertyChanged, is accepted.
     * Any other id leaves the binding unchanged and returns false so the caller can tell the
     * variable was not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which is in every mask in executeBindings. The next pass therefore re-reads
     * all eleven LiveData from the new vm and moves each observer registration to them. A null vm
     * clears all registrations, and the views get null texts and false visibility.
     */
    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Reports the change under the same id 46 that setVariable accepts, then schedules a
        // rebind so the new vm reaches the views.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * localFieldId is the index the LiveData was registered under in executeBindings. Each case
     * sets the matching bit from the flag mapping. An unknown id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmThirdFellow((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel.Fellow>) object, fieldId);
            case 1 :
                return onChangeVmIsCompetition((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsHandicapMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUserPat((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFirstFellow((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel.Fellow>) object, fieldId);
            case 5 :
                return onChangeVmUserHandicap((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmUserScore((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmSecondFellow((androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel.Fellow>) object, fieldId);
            case 8 :
                return onChangeVmUserColumnTitleLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmUserNet((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmIsCompetitionMember((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. Only then is bit 0x1 set and true returned to ask
     * for a rebind; any other fieldId is ignored. The ten handlers below follow the same pattern
     * with their own bits.
     */
    private boolean onChangeVmThirdFellow(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel.Fellow> VmThirdFellow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. That bit feeds notVmIsCompetition and the three sync controls.
     */
    private boolean onChangeVmIsCompetition(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsCompetition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. That bit drives the eight views that follow handicap mode.
     */
    private boolean onChangeVmIsHandicapMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsHandicapMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserPat(androidx.lifecycle.LiveData<java.lang.String> VmUserPat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10. The first fellow's name, score, handicap and net are refreshed together.
     */
    private boolean onChangeVmFirstFellow(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel.Fellow> VmFirstFellow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserHandicap(androidx.lifecycle.LiveData<java.lang.String> VmUserHandicap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserScore(androidx.lifecycle.LiveData<java.lang.String> VmUserScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for the second fellow's four texts.
     */
    private boolean onChangeVmSecondFellow(androidx.lifecycle.LiveData<jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4ViewModel.Fellow> VmSecondFellow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserColumnTitleLabel(androidx.lifecycle.LiveData<java.lang.String> VmUserColumnTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserNet(androidx.lifecycle.LiveData<java.lang.String> VmUserNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400. That bit alone controls the leaderboard button.
     */
    private boolean onChangeVmIsCompetitionMember(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsCompetitionMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies mDirtyFlags and zeroes it inside one lock. A LiveData that changes while this method
     * runs sets a fresh bit and causes another pass, so the change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read into a local once, so every group in this pass sees the same view model even
        // if setVm runs concurrently.
        Input4ViewModel vm = mVm;
        LiveData<Input4ViewModel.Fellow> vmThirdFellow = null;
        Input4ViewModel.Fellow vmThirdFellowValue = null;
        String vmThirdFellowName = null;
        String vmThirdFellowScore = null;
        String vmThirdFellowHandicap = null;
        String vmThirdFellowNet = null;
        LiveData<Boolean> vmIsCompetition = null;
        Boolean vmIsCompetitionGetValue = null;
        boolean notVmIsCompetition = false;
        LiveData<Boolean> vmIsHandicapMode = null;
        Boolean vmIsHandicapModeGetValue = null;
        boolean vmIsHandicapModeUnboxed = false;
        LiveData<String> vmUserPat = null;
        String vmUserPatValue = null;
        LiveData<Input4ViewModel.Fellow> vmFirstFellow = null;
        Input4ViewModel.Fellow vmFirstFellowValue = null;
        String vmFirstFellowName = null;
        String vmFirstFellowScore = null;
        String vmFirstFellowHandicap = null;
        String vmFirstFellowNet = null;
        LiveData<String> vmUserHandicap = null;
        String vmUserHandicapValue = null;
        LiveData<String> vmUserScore = null;
        String vmUserScoreValue = null;
        LiveData<Input4ViewModel.Fellow> vmSecondFellow = null;
        Input4ViewModel.Fellow vmSecondFellowValue = null;
        String vmSecondFellowName = null;
        String vmSecondFellowScore = null;
        String vmSecondFellowHandicap = null;
        String vmSecondFellowNet = null;
        LiveData<String> vmUserColumnTitleLabel = null;
        String vmUserColumnTitleLabelValue = null;
        LiveData<String> vmUserNet = null;
        String vmUserNetValue = null;
        LiveData<Boolean> vmIsCompetitionMember = null;
        Boolean vmIsCompetitionMemberGetValue = null;
        boolean vmIsCompetitionMemberUnboxed = false;

        // 0x1fff covers all 13 bits (0–12). If no bit is set, every read below is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is 0x1000 (full invalidate) or 0x800 (new vm) or 0x1 (thirdFellow). For
            // example, a bare thirdFellow emission gives 0x1, and 0x1 & 0x1801 is nonzero, so this
            // group runs.
            if ((dirtyFlags & 0x1801L) != 0) {
                // read vm.thirdFellow
                if (vm != null) {
                    vmThirdFellow = vm.getThirdFellow();
                }
                // Registering again under id 0 moves the observer to the current LiveData. When vm
                // is null, null is passed, which drops the old observer.
                updateLiveDataRegistration(0, vmThirdFellow);
                // read vm.thirdFellow.getValue()
                vmThirdFellowValue = vmThirdFellow != null ? vmThirdFellow.getValue() : null;
                // If the LiveData holds no Fellow, all four strings stay null and the third
                // fellow's views receive null text.
                if (vmThirdFellowValue != null) {
                    // read vm.thirdFellow.getValue().score
                    vmThirdFellowScore = vmThirdFellowValue.getScore();
                    // read vm.thirdFellow.getValue().name
                    vmThirdFellowName = vmThirdFellowValue.getName();
                    // read vm.thirdFellow.getValue().handicap
                    vmThirdFellowHandicap = vmThirdFellowValue.getHandicap();
                    // read vm.thirdFellow.getValue().net
                    vmThirdFellowNet = vmThirdFellowValue.getNet();
                }
            }
            // Runs on 0x1000, 0x800 or 0x2 (isCompetition).
            if ((dirtyFlags & 0x1802L) != 0) {
                // read vm.isCompetition
                if (vm != null) {
                    vmIsCompetition = vm.isCompetition();
                }
                updateLiveDataRegistration(1, vmIsCompetition);
                // read vm.isCompetition.getValue()
                vmIsCompetitionGetValue = vmIsCompetition != null ? vmIsCompetition.getValue() : null;
                // read !vm.isCompetition.getValue()
                notVmIsCompetition = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(vmIsCompetitionGetValue)));
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read vm.isHandicapMode
                if (vm != null) {
                    vmIsHandicapMode = vm.isHandicapMode();
                }
                updateLiveDataRegistration(2, vmIsHandicapMode);
                // read vm.isHandicapMode.getValue()
                vmIsHandicapModeGetValue = vmIsHandicapMode != null ? vmIsHandicapMode.getValue() : null;
                // A null or missing handicap-mode value counts as false.
                vmIsHandicapModeUnboxed = ViewDataBinding.safeUnbox(vmIsHandicapModeGetValue);
            }
            // Runs on 0x1000, 0x800 or 0x8 (UserPat).
            if ((dirtyFlags & 0x1808L) != 0) {
                // read vm.UserPat
                if (vm != null) {
                    vmUserPat = vm.getUserPat();
                }
                updateLiveDataRegistration(3, vmUserPat);
                // read vm.UserPat.getValue()
                vmUserPatValue = vmUserPat != null ? vmUserPat.getValue() : null;
            }
            // Runs on 0x1000, 0x800 or 0x10 (firstFellow). The handling matches the third fellow's
            // group, under local id 4.
            if ((dirtyFlags & 0x1810L) != 0) {
                // read vm.firstFellow
                if (vm != null) {
                    vmFirstFellow = vm.getFirstFellow();
                }
                updateLiveDataRegistration(4, vmFirstFellow);
                // read vm.firstFellow.getValue()
                vmFirstFellowValue = vmFirstFellow != null ? vmFirstFellow.getValue() : null;
                if (vmFirstFellowValue != null) {
                    // read vm.firstFellow.getValue().score
                    vmFirstFellowScore = vmFirstFellowValue.getScore();
                    // read vm.firstFellow.getValue().name
                    vmFirstFellowName = vmFirstFellowValue.getName();
                    // read vm.firstFellow.getValue().handicap
                    vmFirstFellowHandicap = vmFirstFellowValue.getHandicap();
                    // read vm.firstFellow.getValue().net
                    vmFirstFellowNet = vmFirstFellowValue.getNet();
                }
            }
            // Runs on 0x1000, 0x800 or 0x20 (UserHandicap).
            if ((dirtyFlags & 0x1820L) != 0) {
                // read vm.UserHandicap
                if (vm != null) {
                    vmUserHandicap = vm.getUserHandicap();
                }
                updateLiveDataRegistration(5, vmUserHandicap);
                // read vm.UserHandicap.getValue()
                vmUserHandicapValue = vmUserHandicap != null ? vmUserHandicap.getValue() : null;
            }
            // Runs on 0x1000, 0x800 or 0x40 (UserScore).
            if ((dirtyFlags & 0x1840L) != 0) {
                // read vm.UserScore
                if (vm != null) {
                    vmUserScore = vm.getUserScore();
                }
                updateLiveDataRegistration(6, vmUserScore);
                // read vm.UserScore.getValue()
                vmUserScoreValue = vmUserScore != null ? vmUserScore.getValue() : null;
            }
            // Runs on 0x1000, 0x800 or 0x80 (secondFellow), under local id 7.
            if ((dirtyFlags & 0x1880L) != 0) {
                // read vm.secondFellow
                if (vm != null) {
                    vmSecondFellow = vm.getSecondFellow();
                }
                updateLiveDataRegistration(7, vmSecondFellow);
                // read vm.secondFellow.getValue()
                vmSecondFellowValue = vmSecondFellow != null ? vmSecondFellow.getValue() : null;
                if (vmSecondFellowValue != null) {
                    // read vm.secondFellow.getValue().score
                    vmSecondFellowScore = vmSecondFellowValue.getScore();
                    // read vm.secondFellow.getValue().name
                    vmSecondFellowName = vmSecondFellowValue.getName();
                    // read vm.secondFellow.getValue().handicap
                    vmSecondFellowHandicap = vmSecondFellowValue.getHandicap();
                    // read vm.secondFellow.getValue().net
                    vmSecondFellowNet = vmSecondFellowValue.getNet();
                }
            }
            // 0x1900 is 0x1000, 0x800 or 0x100 (UserColumnTitleLabel).
            if ((dirtyFlags & 0x1900L) != 0) {
                // read vm.UserColumnTitleLabel
                if (vm != null) {
                    vmUserColumnTitleLabel = vm.getUserColumnTitleLabel();
                }
                updateLiveDataRegistration(8, vmUserColumnTitleLabel);
                // read vm.UserColumnTitleLabel.getValue()
                vmUserColumnTitleLabelValue = vmUserColumnTitleLabel != null ? vmUserColumnTitleLabel.getValue() : null;
            }
            // 0x1a00 is 0x1000, 0x800 or 0x200 (UserNet).
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read vm.UserNet
                if (vm != null) {
                    vmUserNet = vm.getUserNet();
                }
                updateLiveDataRegistration(9, vmUserNet);
                // read vm.UserNet.getValue()
                vmUserNetValue = vmUserNet != null ? vmUserNet.getValue() : null;
            }
            // 0x1c00 is 0x1000, 0x800 or 0x400 (isCompetitionMember).
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read vm.isCompetitionMember
                if (vm != null) {
                    vmIsCompetitionMember = vm.isCompetitionMember();
                }
                updateLiveDataRegistration(10, vmIsCompetitionMember);
                // read vm.isCompetitionMember.getValue()
                vmIsCompetitionMemberGetValue = vmIsCompetitionMember != null ? vmIsCompetitionMember.getValue() : null;
                // A null membership value is treated as false, so the leaderboard button is passed
                // false.
                vmIsCompetitionMemberUnboxed = ViewDataBinding.safeUnbox(vmIsCompetitionMemberGetValue);
            }
        }
        // The writes reuse the read masks exactly. A view is written only when its local was
        // re-read in this pass. Otherwise the local would still hold its null or false default and
        // would blank the view.
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.actInput4SumaryMember1NameView, vmFirstFellowName);
            TextViewBindingAdapter.setText(this.mboundView11, vmFirstFellowScore);
            TextViewBindingAdapter.setText(this.mboundView17, vmFirstFellowHandicap);
            TextViewBindingAdapter.setText(this.mboundView23, vmFirstFellowNet);
        }
        // Second fellow column: name, score, handicap and net.
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.actInput4SumaryMember2NameView, vmSecondFellowName);
            TextViewBindingAdapter.setText(this.mboundView12, vmSecondFellowScore);
            TextViewBindingAdapter.setText(this.mboundView18, vmSecondFellowHandicap);
            TextViewBindingAdapter.setText(this.mboundView24, vmSecondFellowNet);
        }
        // Third fellow column, written from the values read under bit 0x1.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.actInput4SumaryMember3NameView, vmThirdFellowName);
            TextViewBindingAdapter.setText(this.mboundView13, vmThirdFellowScore);
            TextViewBindingAdapter.setText(this.mboundView19, vmThirdFellowHandicap);
            TextViewBindingAdapter.setText(this.mboundView25, vmThirdFellowNet);
        }
        // The leaderboard button follows isCompetitionMember directly.
        if ((dirtyFlags & 0x1c00L) != 0) {
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.btnLeaderBoard, vmIsCompetitionMemberUnboxed);
        }
        // The sync help button, mboundView28 and the sync switch share notVmIsCompetition, so all
        // three show or hide together.
        if ((dirtyFlags & 0x1802L) != 0) {
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.imgBtnSyncNowHelp, notVmIsCompetition);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView28, notVmIsCompetition);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.switchBtnSyncNow, notVmIsCompetition);
        }
        // All eight handicap-related views get the same flag, so the handicap and net rows and
        // their headers switch together.
        if ((dirtyFlags & 0x1804L) != 0) {
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.llParentHdcp, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.llParentNet, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.llTitle, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.llTitleGross, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView14, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView2, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView20, vmIsHandicapModeUnboxed);
            jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone(this.mboundView8, vmIsHandicapModeUnboxed);
        }
        // The user's own column: UserPat, then handicap, net and score each in their own view,
        // each written only when its bit is set.
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, vmUserPatValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, vmUserHandicapValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, vmUserNetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmUserScoreValue);
        }
        // The user column's title label comes from UserColumnTitleLabel. It is rewritten on bits
        // 0x100, 0x800 or 0x1000.
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.tvMyselfInput4, vmUserColumnTitleLabelValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.thirdFellow
        flag 1 (0x2L): vm.isCompetition
        flag 2 (0x4L): vm.isHandicapMode
        flag 3 (0x8L): vm.UserPat
        flag 4 (0x10L): vm.firstFellow
        flag 5 (0x20L): vm.UserHandicap
        flag 6 (0x40L): vm.UserScore
        flag 7 (0x80L): vm.secondFellow
        flag 8 (0x100L): vm.UserColumnTitleLabel
        flag 9 (0x200L): vm.UserNet
        flag 10 (0x400L): vm.isCompetitionMember
        flag 11 (0x800L): vm
        flag 12 (0x1000L): null
    flag mapping end*/
}
