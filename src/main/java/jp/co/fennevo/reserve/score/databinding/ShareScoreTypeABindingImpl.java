/*
 * Binds a ScorePhotoViewModel to a score-sharing layout: course names, in/out labels, 18 hole
 * numbers and scores, front, back and total figures, the round date and the tee name, plus text
 * colours and two backgrounds that flip between a white and a black scheme. mDirtyFlags holds the
 * pending work: bits 0–9 mark which of ten observed LiveData properties changed, bit 10 (0x400) a
 * new view model and bit 11 (0x800) a full refresh. setViewModel sets its bit and schedules a
 * pass, and the onChange handlers set theirs and return true so the superclass schedules one.
 * executeBindings then takes and clears the bits under the lock, re-reads each property whose own
 * bit or bits 10–11 are set, re-registers that LiveData and writes only the views fed by it. The
 * constructor ends with invalidateAll, so the first pass binds every view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

/**
 * Only one variable, the view model, is bound. The views are fields of ShareScoreTypeABinding that
 * the private constructor fills from the slots mapBindings finds.
 */
public class ShareScoreTypeABindingImpl extends ShareScoreTypeABinding  {

    /**
     * No included layout carries its own binding, so mapBindings is given no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 54 to 60 of the bindings array, for views the layout reaches by id
     * alone; slots 0 to 53 come from views tagged in the layout. The slot count of 61 in the
     * public constructor is one past the highest slot, 60, so adding an id here means raising that
     * count too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance; after this block it is
        // only read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_score_photo_total, 54);
        sViewsWithIds.put(R.id.layout_course_name, 55);
        sViewsWithIds.put(R.id.layout_front_course_name, 56);
        sViewsWithIds.put(R.id.layout_back_course_name, 57);
        sViewsWithIds.put(R.id.layout_front_score_putt, 58);
        sViewsWithIds.put(R.id.layout_back_score_putt, 59);
        // These seven views receive no bound value in executeBindings; they are only handed to the
        // superclass as fields.
        sViewsWithIds.put(R.id.layout_hole_by_score, 60);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5, a plain View: executeBindings sets its background to the selected tee marker
     * drawable and its visibility from shouldShowTeeMaker.
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * Entry point used on inflation. mapBindings walks root and fills a 61-slot array: slots 0–53
     * come from tagged views and slots 54–60 from sViewsWithIds. The filled array is then handed
     * to the private constructor.
     */
    public ShareScoreTypeABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Splits the slot array into typed view references. Each cast must match the view type at that
     * slot in the layout, or construction fails with a ClassCastException.
     */
    private ShareScoreTypeABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed-field slots, matching the registration ids 0–9 used in
        // executeBindings and onFieldChange. The view arguments follow the superclass
        // constructor's parameter order, not slot order, which is why the slot numbers jump (1,
        // 17, 57, 59, 55, ...). Reordering them silently swaps views between fields whenever the
        // types agree.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tag removes the marker that mapBindings used to find each bound view,
        // leaving the view's tag free. The seven views found by id through sViewsWithIds carry no
        // such marker and are not touched.
        this.aLlShareScoreGrad.setTag(null);
        this.columnTitleNo.setTag(null);
        // Slot 0 is the root ConstraintLayout. It gets no bound value but has its marker tag
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only View methods are used on it: setBackground through the adapter and setVisibility in
        // executeBindings.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.shareHoleNo1.setTag(null);
        this.shareHoleNo10.setTag(null);
        this.shareHoleNo11.setTag(null);
        this.shareHoleNo12.setTag(null);
        this.shareHoleNo13.setTag(null);
        this.shareHoleNo14.setTag(null);
        this.shareHoleNo15.setTag(null);
        this.shareHoleNo16.setTag(null);
        this.shareHoleNo17.setTag(null);
        this.shareHoleNo18.setTag(null);
        this.shareHoleNo2.setTag(null);
        this.shareHoleNo3.setTag(null);
        this.shareHoleNo4.setTag(null);
        this.shareHoleNo5.setTag(null);
        this.shareHoleNo6.setTag(null);
        this.shareHoleNo7.setTag(null);
        this.shareHoleNo8.setTag(null);
        this.shareHoleNo9.setTag(null);
        this.shareHoleScore1.setTag(null);
        this.shareHoleScore10.setTag(null);
        this.shareHoleScore11.setTag(null);
        this.shareHoleScore12.setTag(null);
        this.shareHoleScore13.setTag(null);
        this.shareHoleScore14.setTag(null);
        this.shareHoleScore15.setTag(null);
        this.shareHoleScore16.setTag(null);
        this.shareHoleScore17.setTag(null);
        this.shareHoleScore18.setTag(null);
        this.shareHoleScore2.setTag(null);
        this.shareHoleScore3.setTag(null);
        this.shareHoleScore4.setTag(null);
        this.shareHoleScore5.setTag(null);
        this.shareHoleScore6.setTag(null);
        this.shareHoleScore7.setTag(null);
        this.shareHoleScore8.setTag(null);
        this.shareHoleScore9.setTag(null);
        this.shareScoreTypeHoleBg.setTag(null);
        this.txtBackInoutLabel.setTag(null);
        this.txtBackRoundName.setTag(null);
        this.txtBackRoundPutt.setTag(null);
        this.txtBackRoundScore.setTag(null);
        this.txtFrontInoutLabel.setTag(null);
        this.txtFrontRoundName.setTag(null);
        this.txtFrontRoundPutt.setTag(null);
        this.txtFrontRoundScore.setTag(null);
        this.txtGolfCourseName.setTag(null);
        this.txtScorePhotoRoundDate.setTag(null);
        this.txtScorePhotoTotalPutt.setTag(null);
        this.txtScorePhotoTotalScore.setTag(null);
        this.txtTeeingAreaName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The first full bind: invalidateAll sets bit 11, which every section mask in
        // executeBindings contains. All views therefore receive values on the next pass. Without a
        // view model, the texts go null and the in/out labels, tee marker view and tee name go
        // GONE.
        invalidateAll();
    }

    /**
     * After this call, the next pass re-reads all ten properties and rewrites every bound view,
     * whatever was pending before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 11 alone is enough, because each section tests
                // 0xc00 together with its own bit. Any pending single-property bits are covered by
                // it.
                mDirtyFlags = 0x800L;
                mDirtyFlagsLocal = 0x0L;
        }
        // Schedules executeBindings; the views change on that later pass, not during this call.
        requestRebind();
    }

    /**
     * True between a change (setViewModel, an onChange handler or invalidateAll) and the pass that
     * clears the flags. Both masks are read under the same lock that every writer of the masks
     * uses, so this sees them in a consistent state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsLocal != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that do not know the concrete binding type. Id 45 is routed to
     * setViewModel, and a false return for any other id tells the caller this layout has no such
     * variable. For id 45, a value that is not a ScorePhotoViewModel fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is also the id passed to notifyPropertyChanged in setViewModel; the two must stay
        // equal.
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // True only when the id was 45 and the value was handed on.
            return variableSet;
    }

    /**
     * Setting the same model again still marks bit 10. The next pass then re-reads every property,
     * re-registers each LiveData and repeats all the colour lookups.
     */
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel ViewModel) {
        // The field is written outside the lock, but executeBindings copies it to a local before
        // reading any property, so one pass sees a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 10 is part of every section mask. A new view model therefore makes the next pass
            // re-read all ten properties and move every LiveData registration from the old model
            // to the new one. Null is accepted and brings every view back to its default.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding, as an Observable, that variable 45 changed.
        notifyPropertyChanged(45);
        // Schedules the pass directly; with bit 10 already set, that pass runs every section.
        super.requestRebind();
    }

    /**
     * Called by the superclass when a registered LiveData emits. localFieldId is the slot number
     * given to updateLiveDataRegistration for that property (0–9). Returning true makes the
     * superclass schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its property: 0 selectedTeeMarker, 1 frontCourseInOut, 2
        // shouldShowTeeMaker, 3 viewInfo, 4 isLabelWhite, 5 shouldShowTeeAreaName, 6 courseName, 7
        // backCourseName, 8 frontCourseName, 9 backCourseInOut. This map must stay in step with
        // the updateLiveDataRegistration calls and with the bit each handler sets (bit n for slot
        // n).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTeeMarker((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelFrontCourseInOut((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowTeeMaker((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelViewInfo((androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLabelWhite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShouldShowTeeAreaName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBackCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFrontCourseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBackCourseInOut((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes no flag and asks for no pass.
        return false;
    }
    /**
     * Slot 0 sets bit 0 (0x1); the next pass then re-reads selectedTeeMarker and resets
     * mboundView5's background.
     */
    private boolean onChangeViewModelSelectedTeeMarker(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSelectedTeeMarker, int fieldId) {
        // fieldId is 0 when a LiveData's value changes. Any other id leaves the flags alone and
        // returns false, so no pass is scheduled; the same check guards every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives the front in/out label's text and its visibility, which is GONE only
     * while the value is null.
     */
    private boolean onChangeViewModelFrontCourseInOut(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFrontCourseInOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives mboundView5's visibility: VISIBLE only when shouldShowTeeMaker holds
     * true, and null counts as false.
     */
    private boolean onChangeViewModelShouldShowTeeMaker(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowTeeMaker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8): a new ViewInfo value rewrites all 36 hole cells, the front, back and total
     * score and putt texts, the round date and the tee name in one pass.
     */
    private boolean onChangeViewModelViewInfo(androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo> ViewModelViewInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) recolours every coloured text view to white or black and swaps both
     * backgrounds. It is the largest section, since it resolves one colour resource per view.
     */
    private boolean onChangeViewModelIsLabelWhite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLabelWhite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives only txtTeeingAreaName's visibility. That view's text comes from
     * viewInfo and its colour from isLabelWhite, so three bits feed the one view.
     */
    private boolean onChangeViewModelShouldShowTeeAreaName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowTeeAreaName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives txtGolfCourseName's text.
     */
    private boolean onChangeViewModelCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCourseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the back round name text.
     */
    private boolean onChangeViewModelBackCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBackCourseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) drives the front round name text; its section mask is 0xd00, that is 0xc00
     * plus this bit.
     */
    private boolean onChangeViewModelFrontCourseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFrontCourseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) drives the back in/out label's text and visibility under mask 0xe00 (0xc00
     * plus this bit). Bits 10 and 11 belong to setViewModel and invalidateAll, so a new observed
     * property would take bit 12 or above.
     */
    private boolean onChangeViewModelBackCourseInOut(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBackCourseInOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each binding pass in two phases. First, each of the ten sections tests its mask,
     * reads its property through the view model and registers the LiveData in its slot. Second,
     * the same masks are tested again to write the computed values to the views. A value computed
     * under one mask must be written under that same mask. A section that did not run leaves its
     * locals at the defaults declared below, and writing them elsewhere would blank or hide views
     * that did not change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears both masks in one locked step. A LiveData change or
        // setViewModel that arrives while this pass runs sets fresh bits and schedules another
        // pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlagsLocal = 0;
        }
        // Defaults for when the view model, a LiveData or its value is null: null texts and
        // drawables, false booleans, and 0 for colours and visibilities. Sections that do not run
        // keep these, and their views are then not written either.
        android.graphics.drawable.Drawable viewModelSelectedTeeMarker = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSelectedTeeMarker1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFrontCourseInOut1 = null;
        java.lang.String viewModelFrontCourseInOutGet = null;
        boolean viewModelFrontCourseInOutGetValueNull = false;
        int viewModelFrontCourseInOutGetValueNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowTeeMaker = null;
        java.lang.Boolean viewModelShouldShowTeeMakerGetValue = null;
        boolean viewModelShouldShowTeeMakerGetValueD = false;
        int viewModelShouldShowTeeMakerGetValueTeeMakerV = 0;
        androidx.lifecycle.MutableLiveData<jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo> viewModelViewInfo = null;
        jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel.ViewInfo viewModelViewInfoGet = null;
        java.lang.String viewModelTeeName = null;
        java.lang.String viewModelFormatRoundDate = null;
        java.lang.String viewModelBackScore = null;
        java.lang.String viewModelTotalScore = null;
        java.lang.String viewModelFrontScore = null;
        java.lang.String viewModelBackPutt = null;
        java.lang.String viewModelTotalPutt = null;
        java.lang.String viewModelFrontPutt = null;
        java.lang.String[] viewModelScoreList = null;
        java.lang.String[] viewModelCourseNoList = null;
        java.lang.String viewModelScoreListGet = null;
        java.lang.String viewModelScoreListGet1 = null;
        java.lang.String viewModelScoreListGet2 = null;
        java.lang.String viewModelScoreListGet3 = null;
        java.lang.String viewModelScoreListGet4 = null;
        java.lang.String viewModelScoreListGet5 = null;
        java.lang.String viewModelScoreListGet6 = null;
        java.lang.String viewModelScoreListGet7 = null;
        java.lang.String viewModelScoreListGet8 = null;
        java.lang.String viewModelScoreListGet9 = null;
        java.lang.String viewModelScoreListGet10 = null;
        java.lang.String viewModelScoreListGet11 = null;
        java.lang.String viewModelScoreListGet12 = null;
        java.lang.String viewModelScoreListGet13 = null;
        java.lang.String viewModelScoreListGet14 = null;
        java.lang.String viewModelScoreListGet15 = null;
        java.lang.String viewModelScoreListGet16 = null;
        java.lang.String viewModelScoreListGet17 = null;
        java.lang.String viewModelCourseNoListGet = null;
        java.lang.String viewModelCourseNoListGet1 = null;
        java.lang.String viewModelCourseNoListGet2 = null;
        java.lang.String viewModelCourseNoListGet3 = null;
        java.lang.String viewModelCourseNoListGet4 = null;
        java.lang.String viewModelCourseNoListGet5 = null;
        java.lang.String viewModelCourseNoListGet6 = null;
        java.lang.String viewModelCourseNoListGet7 = null;
        java.lang.String viewModelCourseNoListGet8 = null;
        java.lang.String viewModelCourseNoListGet9 = null;
        java.lang.String viewModelCourseNoListGet10 = null;
        java.lang.String viewModelCourseNoListGet11 = null;
        java.lang.String viewModelCourseNoListGet12 = null;
        java.lang.String viewModelCourseNoListGet13 = null;
        java.lang.String viewModelCourseNoListGet14 = null;
        java.lang.String viewModelCourseNoListGet15 = null;
        java.lang.String viewModelCourseNoListGet16 = null;
        java.lang.String viewModelCourseNoListGet17 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLabelWhite = null;
        java.lang.Boolean viewModelIsLabelWhiteGetValue = null;
        boolean viewModelIsLabelWhiteGetValue1 = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawable = null;
        // Holds whichever of the two grid background colours isLabelWhite selects, although its
        // name mentions only one of them.
        int colorC50FFFFFF = 0;
        int columnTitleNoTextColor = 0;
        int shareHoleNo1TextColor = 0;
        int shareHoleNo2TextColor = 0;
        int shareHoleNo3TextColor = 0;
        int shareHoleNo4TextColor = 0;
        int shareHoleNo5TextColor = 0;
        int shareHoleNo6TextColor = 0;
        int shareHoleNo7TextColor = 0;
        int shareHoleNo8TextColor = 0;
        int shareHoleNo9TextColor = 0;
        int shareHoleNo10TextColor = 0;
        int shareHoleNo11TextColor = 0;
        int shareHoleNo12TextColor = 0;
        int shareHoleNo13TextColor = 0;
        int shareHoleNo14TextColor = 0;
        int shareHoleNo15TextColor = 0;
        int shareHoleNo16TextColor = 0;
        int shareHoleNo17TextColor = 0;
        int shareHoleNo18TextColor = 0;
        int shareHoleScore1TextColor = 0;
        int shareHoleScore2TextColor = 0;
        int shareHoleScore3TextColor = 0;
        int shareHoleScore4TextColor = 0;
        int shareHoleScore5TextColor = 0;
        int shareHoleScore6TextColor = 0;
        int shareHoleScore7TextColor = 0;
        int shareHoleScore8TextColor = 0;
        int shareHoleScore9TextColor = 0;
        int shareHoleScore10TextColor = 0;
        int shareHoleScore11TextColor = 0;
        int shareHoleScore12TextColor = 0;
        int shareHoleScore13TextColor = 0;
        int shareHoleScore14TextColor = 0;
        int shareHoleScore15TextColor = 0;
        int shareHoleScore16TextColor = 0;
        int shareHoleScore17TextColor = 0;
        int shareHoleScore18TextColor = 0;
        int txtBackInoutLabelTextColor = 0;
        int txtBackRoundNameTextColor = 0;
        int txtBackRoundPuttTextColor = 0;
        int txtBackRoundScoreTextColor = 0;
        int txtFrontInoutLabelTextColor = 0;
        int txtFrontRoundNameTextColor = 0;
        int txtFrontRoundPuttTextColor = 0;
        int txtFrontRoundScoreTextColor = 0;
        int txtGolfCourseNameTextColor = 0;
        int txtScorePhotoRoundDateTextColor = 0;
        int txtScorePhotoTotalPuttTextColor = 0;
        int txtScorePhotoTotalScoreTextColor = 0;
        int txtTeeingAreaNameTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowTeeAreaName = null;
        java.lang.Boolean viewModelShouldShowTeeAreaNameGetValue = null;
        boolean viewModelShouldShowTeeAreaName1 = false;
        int viewModelShouldShowTeeAreaName1V = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCourseName1 = null;
        java.lang.String viewModelCourseName2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBackCourseName1 = null;
        java.lang.String viewModelBackCourseNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFrontCourseName = null;
        java.lang.String viewModelFrontCourseNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBackCourseInOut1 = null;
        java.lang.String viewModelBackCourseInOutGet = null;
        boolean viewModelBackCourseInOutGetValueNull = false;
        int viewModelBackCourseInOutGetValueNullViewGONEViewVISIBLE = 0;

        // mViewModel is read once for the whole pass, so a concurrent setViewModel cannot mix two
        // models; the new model is picked up by the next pass through bit 10.
        jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel viewModel = mViewModel;

        // 0xfff covers bits 0–11, that is all property, view-model and full-refresh bits. With
        // none set, the read phase is skipped, and every write mask below fails as well.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 means a full refresh (0x800), a new view model (0x400) or a selectedTeeMarker
            // change (0x1). Each later section mask is built the same way: 0xc00 plus that
            // property's own bit, for example 0xc10 for isLabelWhite.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // With no view model the LiveData reference stays null; the registration below
                    // then drops any earlier observer in slot 0, and the drawable stays null.
                    if (viewModel != null) {
                        // read viewModel.selectedTeeMarker
                        viewModelSelectedTeeMarker1 = viewModel.getSelectedTeeMarker();
                    }
                    // Registering after each fresh read means later emissions reach onFieldChange
                    // with slot 0, and replacing the view model moves the observer from the old
                    // LiveData to the new one. Emissions reach this binding only while a lifecycle
                    // owner is set on it.
                    updateLiveDataRegistration(0, viewModelSelectedTeeMarker1);


                    // getValue gives the value current at pass time, so several values set between
                    // passes collapse to the last one.
                    if (viewModelSelectedTeeMarker1 != null) {
                        // read viewModel.selectedTeeMarker.getValue()
                        viewModelSelectedTeeMarker = viewModelSelectedTeeMarker1.getValue();
                    }
            }
            // The in/out label uses a plain null test: an empty string still leaves the label
            // VISIBLE with no text, and only null hides it.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frontCourseInOut
                        viewModelFrontCourseInOut1 = viewModel.getFrontCourseInOut();
                    }
                    updateLiveDataRegistration(1, viewModelFrontCourseInOut1);


                    if (viewModelFrontCourseInOut1 != null) {
                        // read viewModel.frontCourseInOut.getValue()
                        viewModelFrontCourseInOutGet = viewModelFrontCourseInOut1.getValue();
                    }


                    // read viewModel.frontCourseInOut.getValue() == null
                    viewModelFrontCourseInOutGetValueNull = (viewModelFrontCourseInOutGet) == (null);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelFrontCourseInOutGetValueNull) {
                            // These ORs record which branch was taken. They go only into the local
                            // copy, after mDirtyFlags was already cleared, so they carry nothing
                            // to a later pass; the same holds for the matching ORs in the other
                            // sections.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.frontCourseInOut.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelFrontCourseInOutGetValueNullViewGONEViewVISIBLE = viewModelFrontCourseInOutGetValueNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // safeUnbox turns a null Boolean into false, so mboundView5 stays GONE until
            // shouldShowTeeMaker holds true.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowTeeMaker
                        viewModelShouldShowTeeMaker = viewModel.getShouldShowTeeMaker();
                    }
                    updateLiveDataRegistration(2, viewModelShouldShowTeeMaker);


                    if (viewModelShouldShowTeeMaker != null) {
                        // read viewModel.shouldShowTeeMaker.getValue()
                        viewModelShouldShowTeeMakerGetValue = viewModelShouldShowTeeMaker.getValue();
                    }


                    // read viewModel.shouldShowTeeMaker.getValue().booleanValue()
                    viewModelShouldShowTeeMakerGetValueD = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTeeMakerGetValue);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelShouldShowTeeMakerGetValueD) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                    // read viewModel.shouldShowTeeMaker.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    viewModelShouldShowTeeMakerGetValueTeeMakerV = viewModelShouldShowTeeMakerGetValueD ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // viewInfo feeds the 18-hole grid and the summary texts. It is read in null-guarded
            // steps: the LiveData, then its value, then the two arrays. A null at any step leaves
            // every dependent text null.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewInfo
                        viewModelViewInfo = viewModel.getViewInfo();
                    }
                    updateLiveDataRegistration(3, viewModelViewInfo);


                    if (viewModelViewInfo != null) {
                        // read viewModel.viewInfo.getValue()
                        viewModelViewInfoGet = viewModelViewInfo.getValue();
                    }


                    // When viewInfo holds null, every field below stays null, so resetting
                    // ViewInfo clears the whole scorecard instead of keeping old numbers.
                    if (viewModelViewInfoGet != null) {
                        // read viewModel.viewInfo.getValue().teeName
                        viewModelTeeName = viewModelViewInfoGet.getTeeName();
                        // read viewModel.viewInfo.getValue().formatRoundDate
                        viewModelFormatRoundDate = viewModelViewInfoGet.getFormatRoundDate();
                        // read viewModel.viewInfo.getValue().backScore
                        viewModelBackScore = viewModelViewInfoGet.getBackScore();
                        // read viewModel.viewInfo.getValue().scoreList
                        viewModelScoreList = viewModelViewInfoGet.getScoreList();
                        // read viewModel.viewInfo.getValue().totalScore
                        viewModelTotalScore = viewModelViewInfoGet.getTotalScore();
                        // read viewModel.viewInfo.getValue().courseNoList
                        viewModelCourseNoList = viewModelViewInfoGet.getCourseNoList();
                        // read viewModel.viewInfo.getValue().frontScore
                        viewModelFrontScore = viewModelViewInfoGet.getFrontScore();
                        // read viewModel.viewInfo.getValue().backPutt
                        viewModelBackPutt = viewModelViewInfoGet.getBackPutt();
                        // read viewModel.viewInfo.getValue().totalPutt
                        viewModelTotalPutt = viewModelViewInfoGet.getTotalPutt();
                        // read viewModel.viewInfo.getValue().frontPutt
                        viewModelFrontPutt = viewModelViewInfoGet.getFrontPutt();
                    }


                    // scoreList[i] fills the score cell of hole i + 1, so index 0 goes to
                    // shareHoleScore1 and index 17 to shareHoleScore18. getFromArray gives null
                    // instead of throwing for an index past the end, so a 9-entry array leaves
                    // holes 10–18 without text. The order of these reads has no effect.
                    if (viewModelScoreList != null) {
                        // read viewModel.viewInfo.getValue().scoreList[13]
                        viewModelScoreListGet13 = getFromArray(viewModelScoreList, 13);
                    // read viewModel.viewInfo.getValue().scoreList[5]
                    viewModelScoreListGet5 = getFromArray(viewModelScoreList, 5);
                    // read viewModel.viewInfo.getValue().scoreList[4]
                    viewModelScoreListGet4 = getFromArray(viewModelScoreList, 4);
                    // read viewModel.viewInfo.getValue().scoreList[1]
                    viewModelScoreListGet1 = getFromArray(viewModelScoreList, 1);
                    // read viewModel.viewInfo.getValue().scoreList[12]
                    viewModelScoreListGet12 = getFromArray(viewModelScoreList, 12);
                    // read viewModel.viewInfo.getValue().scoreList[6]
                    viewModelScoreListGet6 = getFromArray(viewModelScoreList, 6);
                    // read viewModel.viewInfo.getValue().scoreList[11]
                    viewModelScoreListGet11 = getFromArray(viewModelScoreList, 11);
                    // read viewModel.viewInfo.getValue().scoreList[0]
                    viewModelScoreListGet = getFromArray(viewModelScoreList, 0);
                    // read viewModel.viewInfo.getValue().scoreList[17]
                    viewModelScoreListGet17 = getFromArray(viewModelScoreList, 17);
                    // read viewModel.viewInfo.getValue().scoreList[16]
                    viewModelScoreListGet16 = getFromArray(viewModelScoreList, 16);
                    // read viewModel.viewInfo.getValue().scoreList[2]
                    viewModelScoreListGet2 = getFromArray(viewModelScoreList, 2);
                    // read viewModel.viewInfo.getValue().scoreList[7]
                    viewModelScoreListGet7 = getFromArray(viewModelScoreList, 7);
                    // read viewModel.viewInfo.getValue().scoreList[10]
                    viewModelScoreListGet10 = getFromArray(viewModelScoreList, 10);
                    // read viewModel.viewInfo.getValue().scoreList[9]
                    viewModelScoreListGet9 = getFromArray(viewModelScoreList, 9);
                    // read viewModel.viewInfo.getValue().scoreList[15]
                    viewModelScoreListGet15 = getFromArray(viewModelScoreList, 15);
                    // read viewModel.viewInfo.getValue().scoreList[3]
                    viewModelScoreListGet3 = getFromArray(viewModelScoreList, 3);
                    // read viewModel.viewInfo.getValue().scoreList[14]
                    viewModelScoreListGet14 = getFromArray(viewModelScoreList, 14);
                    // read viewModel.viewInfo.getValue().scoreList[8]
                    viewModelScoreListGet8 = getFromArray(viewModelScoreList, 8);
                    }


                    // courseNoList feeds the hole-number row the same way, index i to
                    // shareHoleNo(i + 1). The two arrays are read independently, so their lengths
                    // need not match, and cells past either end get no text.
                    if (viewModelCourseNoList != null) {
                        // read viewModel.viewInfo.getValue().courseNoList[3]
                        viewModelCourseNoListGet3 = getFromArray(viewModelCourseNoList, 3);
                    // read viewModel.viewInfo.getValue().courseNoList[12]
                    viewModelCourseNoListGet12 = getFromArray(viewModelCourseNoList, 12);
                    // read viewModel.viewInfo.getValue().courseNoList[17]
                    viewModelCourseNoListGet17 = getFromArray(viewModelCourseNoList, 17);
                    // read viewModel.viewInfo.getValue().courseNoList[9]
                    viewModelCourseNoListGet9 = getFromArray(viewModelCourseNoList, 9);
                    // read viewModel.viewInfo.getValue().courseNoList[4]
                    viewModelCourseNoListGet4 = getFromArray(viewModelCourseNoList, 4);
                    // read viewModel.viewInfo.getValue().courseNoList[11]
                    viewModelCourseNoListGet11 = getFromArray(viewModelCourseNoList, 11);
                    // read viewModel.viewInfo.getValue().courseNoList[16]
                    viewModelCourseNoListGet16 = getFromArray(viewModelCourseNoList, 16);
                    // read viewModel.viewInfo.getValue().courseNoList[7]
                    viewModelCourseNoListGet7 = getFromArray(viewModelCourseNoList, 7);
                    // read viewModel.viewInfo.getValue().courseNoList[2]
                    viewModelCourseNoListGet2 = getFromArray(viewModelCourseNoList, 2);
                    // read viewModel.viewInfo.getValue().courseNoList[10]
                    viewModelCourseNoListGet10 = getFromArray(viewModelCourseNoList, 10);
                    // read viewModel.viewInfo.getValue().courseNoList[15]
                    viewModelCourseNoListGet15 = getFromArray(viewModelCourseNoList, 15);
                    // read viewModel.viewInfo.getValue().courseNoList[8]
                    viewModelCourseNoListGet8 = getFromArray(viewModelCourseNoList, 8);
                    // read viewModel.viewInfo.getValue().courseNoList[6]
                    viewModelCourseNoListGet6 = getFromArray(viewModelCourseNoList, 6);
                    // read viewModel.viewInfo.getValue().courseNoList[1]
                    viewModelCourseNoListGet1 = getFromArray(viewModelCourseNoList, 1);
                    // read viewModel.viewInfo.getValue().courseNoList[14]
                    viewModelCourseNoListGet14 = getFromArray(viewModelCourseNoList, 14);
                    // read viewModel.viewInfo.getValue().courseNoList[13]
                    viewModelCourseNoListGet13 = getFromArray(viewModelCourseNoList, 13);
                    // read viewModel.viewInfo.getValue().courseNoList[5]
                    viewModelCourseNoListGet5 = getFromArray(viewModelCourseNoList, 5);
                    // read viewModel.viewInfo.getValue().courseNoList[0]
                    viewModelCourseNoListGet = getFromArray(viewModelCourseNoList, 0);
                    }
            }
            // One flag sets the whole colour scheme. True gives white text, bg_grad_black behind
            // aLlShareScoreGrad and C_50FFFFFF behind shareScoreTypeHoleBg. False or null gives
            // black text, bg_grad_white and C_50000000.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLabelWhite
                        viewModelIsLabelWhite = viewModel.isLabelWhite();
                    }
                    // The slot 4 registration takes a read-only LiveData, since the binding only
                    // observes and reads it.
                    updateLiveDataRegistration(4, viewModelIsLabelWhite);


                    if (viewModelIsLabelWhite != null) {
                        // read viewModel.isLabelWhite.getValue()
                        viewModelIsLabelWhiteGetValue = viewModelIsLabelWhite.getValue();
                    }


                    // read viewModel.isLabelWhite.getValue().booleanValue()
                    viewModelIsLabelWhiteGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLabelWhiteGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelIsLabelWhiteGetValue1) {
                            dirtyFlags |= 3072205511444799488L;
                    }
                    else {
                            dirtyFlags |= 1536102755722399744L;
                    }
                }
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore2TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore2, android.R.color.white) : getColorFromResource(shareHoleScore2, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo15TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo15, android.R.color.white) : getColorFromResource(shareHoleNo15, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore7TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore7, android.R.color.white) : getColorFromResource(shareHoleScore7, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo8TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo8, android.R.color.white) : getColorFromResource(shareHoleNo8, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo14TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo14, android.R.color.white) : getColorFromResource(shareHoleNo14, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore3TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore3, android.R.color.white) : getColorFromResource(shareHoleScore3, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo1TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo1, android.R.color.white) : getColorFromResource(shareHoleNo1, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore13TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore13, android.R.color.white) : getColorFromResource(shareHoleScore13, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore11TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore11, android.R.color.white) : getColorFromResource(shareHoleScore11, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore10TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore10, android.R.color.white) : getColorFromResource(shareHoleScore10, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtBackInoutLabelTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtBackInoutLabel, android.R.color.white) : getColorFromResource(txtBackInoutLabel, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @drawable/bg_grad_black : @drawable/bg_grad_white
                    androidxAppcompatContentResResourcesGetDrawable = viewModelIsLabelWhiteGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(aLlShareScoreGrad.getContext(), R.drawable.bg_grad_black) : androidx.appcompat.content.res.AppCompatResources.getDrawable(aLlShareScoreGrad.getContext(), R.drawable.bg_grad_white);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo18TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo18, android.R.color.white) : getColorFromResource(shareHoleNo18, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore18TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore18, android.R.color.white) : getColorFromResource(shareHoleScore18, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore16TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore16, android.R.color.white) : getColorFromResource(shareHoleScore16, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo7TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo7, android.R.color.white) : getColorFromResource(shareHoleNo7, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @color/C_50FFFFFF : @color/C_50000000
                    colorC50FFFFFF = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareScoreTypeHoleBg, R.color.C_50FFFFFF) : getColorFromResource(shareScoreTypeHoleBg, R.color.C_50000000);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo13TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo13, android.R.color.white) : getColorFromResource(shareHoleNo13, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore8TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore8, android.R.color.white) : getColorFromResource(shareHoleScore8, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo11TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo11, android.R.color.white) : getColorFromResource(shareHoleNo11, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    columnTitleNoTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(columnTitleNo, android.R.color.white) : getColorFromResource(columnTitleNo, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtFrontInoutLabelTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtFrontInoutLabel, android.R.color.white) : getColorFromResource(txtFrontInoutLabel, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore4TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore4, android.R.color.white) : getColorFromResource(shareHoleScore4, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo5TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo5, android.R.color.white) : getColorFromResource(shareHoleNo5, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtScorePhotoTotalPuttTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtScorePhotoTotalPutt, android.R.color.white) : getColorFromResource(txtScorePhotoTotalPutt, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo17TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo17, android.R.color.white) : getColorFromResource(shareHoleNo17, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo6TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo6, android.R.color.white) : getColorFromResource(shareHoleNo6, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo12TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo12, android.R.color.white) : getColorFromResource(shareHoleNo12, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo3TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo3, android.R.color.white) : getColorFromResource(shareHoleNo3, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtScorePhotoTotalScoreTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtScorePhotoTotalScore, android.R.color.white) : getColorFromResource(txtScorePhotoTotalScore, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore9TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore9, android.R.color.white) : getColorFromResource(shareHoleScore9, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtFrontRoundScoreTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtFrontRoundScore, android.R.color.white) : getColorFromResource(txtFrontRoundScore, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtBackRoundScoreTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtBackRoundScore, android.R.color.white) : getColorFromResource(txtBackRoundScore, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore5TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore5, android.R.color.white) : getColorFromResource(shareHoleScore5, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo16TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo16, android.R.color.white) : getColorFromResource(shareHoleNo16, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtFrontRoundNameTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtFrontRoundName, android.R.color.white) : getColorFromResource(txtFrontRoundName, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtBackRoundNameTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtBackRoundName, android.R.color.white) : getColorFromResource(txtBackRoundName, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo9TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo9, android.R.color.white) : getColorFromResource(shareHoleNo9, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore15TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore15, android.R.color.white) : getColorFromResource(shareHoleScore15, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtTeeingAreaNameTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtTeeingAreaName, android.R.color.white) : getColorFromResource(txtTeeingAreaName, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore12TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore12, android.R.color.white) : getColorFromResource(shareHoleScore12, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtFrontRoundPuttTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtFrontRoundPutt, android.R.color.white) : getColorFromResource(txtFrontRoundPutt, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore1TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore1, android.R.color.white) : getColorFromResource(shareHoleScore1, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo2TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo2, android.R.color.white) : getColorFromResource(shareHoleNo2, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtBackRoundPuttTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtBackRoundPutt, android.R.color.white) : getColorFromResource(txtBackRoundPutt, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtGolfCourseNameTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtGolfCourseName, android.R.color.white) : getColorFromResource(txtGolfCourseName, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore14TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore14, android.R.color.white) : getColorFromResource(shareHoleScore14, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    txtScorePhotoRoundDateTextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(txtScorePhotoRoundDate, android.R.color.white) : getColorFromResource(txtScorePhotoRoundDate, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore6TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore6, android.R.color.white) : getColorFromResource(shareHoleScore6, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo4TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo4, android.R.color.white) : getColorFromResource(shareHoleNo4, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleNo10TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleNo10, android.R.color.white) : getColorFromResource(shareHoleNo10, android.R.color.black);
                    // read viewModel.isLabelWhite.getValue().booleanValue() ? @android:color/white : @android:color/black
                    shareHoleScore17TextColor = viewModelIsLabelWhiteGetValue1 ? getColorFromResource(shareHoleScore17, android.R.color.white) : getColorFromResource(shareHoleScore17, android.R.color.black);
            }
            // Controls only whether the tee name shows. Null is treated as false, so the tee name
            // stays GONE while the value is null or false.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowTeeAreaName
                        viewModelShouldShowTeeAreaName = viewModel.getShouldShowTeeAreaName();
                    }
                    updateLiveDataRegistration(5, viewModelShouldShowTeeAreaName);


                    if (viewModelShouldShowTeeAreaName != null) {
                        // read viewModel.shouldShowTeeAreaName.getValue()
                        viewModelShouldShowTeeAreaNameGetValue = viewModelShouldShowTeeAreaName.getValue();
                    }


                    // read viewModel.shouldShowTeeAreaName.getValue().booleanValue()
                    viewModelShouldShowTeeAreaName1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTeeAreaNameGetValue);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelShouldShowTeeAreaName1) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                    // read viewModel.shouldShowTeeAreaName.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    viewModelShouldShowTeeAreaName1V = viewModelShouldShowTeeAreaName1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // This section and the next two only pass a string through with no null check, so a
            // null value clears the text.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.courseName
                        viewModelCourseName1 = viewModel.getCourseName();
                    }
                    // The slot numbers given to updateLiveDataRegistration must match
                    // onFieldChange's switch. Swapping two would make a change to one property
                    // refresh the other's views.
                    updateLiveDataRegistration(6, viewModelCourseName1);


                    if (viewModelCourseName1 != null) {
                        // read viewModel.courseName.getValue()
                        viewModelCourseName2 = viewModelCourseName1.getValue();
                    }
            }
            // backCourseName and frontCourseName are separate LiveData with separate bits, so
            // updating one name rewrites only its own text view.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCourseName
                        viewModelBackCourseName1 = viewModel.getBackCourseName();
                    }
                    updateLiveDataRegistration(7, viewModelBackCourseName1);


                    if (viewModelBackCourseName1 != null) {
                        // read viewModel.backCourseName.getValue()
                        viewModelBackCourseNameGetValue = viewModelBackCourseName1.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frontCourseName
                        viewModelFrontCourseName = viewModel.getFrontCourseName();
                    }
                    updateLiveDataRegistration(8, viewModelFrontCourseName);


                    if (viewModelFrontCourseName != null) {
                        // read viewModel.frontCourseName.getValue()
                        viewModelFrontCourseNameGet = viewModelFrontCourseName.getValue();
                    }
            }
            // Mirrors the front in/out section with slot 9 and mask 0xe00; the back label hides on
            // null independently of the front one.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCourseInOut
                        viewModelBackCourseInOut1 = viewModel.getBackCourseInOut();
                    }
                    updateLiveDataRegistration(9, viewModelBackCourseInOut1);


                    if (viewModelBackCourseInOut1 != null) {
                        // read viewModel.backCourseInOut.getValue()
                        viewModelBackCourseInOutGet = viewModelBackCourseInOut1.getValue();
                    }


                    // read viewModel.backCourseInOut.getValue() == null
                    viewModelBackCourseInOutGetValueNull = (viewModelBackCourseInOutGet) == (null);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelBackCourseInOutGetValueNull) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read viewModel.backCourseInOut.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelBackCourseInOutGetValueNullViewGONEViewVISIBLE = viewModelBackCourseInOutGetValueNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Write phase for the colour scheme. It runs only when isLabelWhite changed, the view
        // model was replaced or a full refresh was asked for. Text colours, the gradient and the
        // grid background are all written in this one block, so they change together.
        if ((dirtyFlags & 0xc10L) != 0) {

            // The gradient drawable, loaded with aLlShareScoreGrad's context in the read phase,
            // becomes that view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.aLlShareScoreGrad, androidxAppcompatContentResResourcesGetDrawable);
            // columnTitleNo is coloured here but gets no text from this binding.
            this.columnTitleNo.setTextColor(columnTitleNoTextColor);
            this.shareHoleNo1.setTextColor(shareHoleNo1TextColor);
            this.shareHoleNo10.setTextColor(shareHoleNo10TextColor);
            this.shareHoleNo11.setTextColor(shareHoleNo11TextColor);
            this.shareHoleNo12.setTextColor(shareHoleNo12TextColor);
            this.shareHoleNo13.setTextColor(shareHoleNo13TextColor);
            this.shareHoleNo14.setTextColor(shareHoleNo14TextColor);
            this.shareHoleNo15.setTextColor(shareHoleNo15TextColor);
            this.shareHoleNo16.setTextColor(shareHoleNo16TextColor);
            this.shareHoleNo17.setTextColor(shareHoleNo17TextColor);
            this.shareHoleNo18.setTextColor(shareHoleNo18TextColor);
            this.shareHoleNo2.setTextColor(shareHoleNo2TextColor);
            this.shareHoleNo3.setTextColor(shareHoleNo3TextColor);
            this.shareHoleNo4.setTextColor(shareHoleNo4TextColor);
            this.shareHoleNo5.setTextColor(shareHoleNo5TextColor);
            this.shareHoleNo6.setTextColor(shareHoleNo6TextColor);
            this.shareHoleNo7.setTextColor(shareHoleNo7TextColor);
            this.shareHoleNo8.setTextColor(shareHoleNo8TextColor);
            this.shareHoleNo9.setTextColor(shareHoleNo9TextColor);
            this.shareHoleScore1.setTextColor(shareHoleScore1TextColor);
            this.shareHoleScore10.setTextColor(shareHoleScore10TextColor);
            this.shareHoleScore11.setTextColor(shareHoleScore11TextColor);
            this.shareHoleScore12.setTextColor(shareHoleScore12TextColor);
            this.shareHoleScore13.setTextColor(shareHoleScore13TextColor);
            this.shareHoleScore14.setTextColor(shareHoleScore14TextColor);
            this.shareHoleScore15.setTextColor(shareHoleScore15TextColor);
            this.shareHoleScore16.setTextColor(shareHoleScore16TextColor);
            this.shareHoleScore17.setTextColor(shareHoleScore17TextColor);
            this.shareHoleScore18.setTextColor(shareHoleScore18TextColor);
            this.shareHoleScore2.setTextColor(shareHoleScore2TextColor);
            this.shareHoleScore3.setTextColor(shareHoleScore3TextColor);
            this.shareHoleScore4.setTextColor(shareHoleScore4TextColor);
            this.shareHoleScore5.setTextColor(shareHoleScore5TextColor);
            this.shareHoleScore6.setTextColor(shareHoleScore6TextColor);
            this.shareHoleScore7.setTextColor(shareHoleScore7TextColor);
            this.shareHoleScore8.setTextColor(shareHoleScore8TextColor);
            this.shareHoleScore9.setTextColor(shareHoleScore9TextColor);
            // The grid colour is an int, wrapped by Converters.convertColorToDrawable into a
            // ColorDrawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shareScoreTypeHoleBg, androidx.databinding.adapters.Converters.convertColorToDrawable(colorC50FFFFFF));
            this.txtBackInoutLabel.setTextColor(txtBackInoutLabelTextColor);
            this.txtBackRoundName.setTextColor(txtBackRoundNameTextColor);
            this.txtBackRoundPutt.setTextColor(txtBackRoundPuttTextColor);
            this.txtBackRoundScore.setTextColor(txtBackRoundScoreTextColor);
            this.txtFrontInoutLabel.setTextColor(txtFrontInoutLabelTextColor);
            this.txtFrontRoundName.setTextColor(txtFrontRoundNameTextColor);
            this.txtFrontRoundPutt.setTextColor(txtFrontRoundPuttTextColor);
            this.txtFrontRoundScore.setTextColor(txtFrontRoundScoreTextColor);
            this.txtGolfCourseName.setTextColor(txtGolfCourseNameTextColor);
            this.txtScorePhotoRoundDate.setTextColor(txtScorePhotoRoundDateTextColor);
            this.txtScorePhotoTotalPutt.setTextColor(txtScorePhotoTotalPuttTextColor);
            this.txtScorePhotoTotalScore.setTextColor(txtScorePhotoTotalScoreTextColor);
            this.txtTeeingAreaName.setTextColor(txtTeeingAreaNameTextColor);
        }
        // mboundView5's background and visibility come from separate bits (0x1 and 0x4). A new
        // marker drawable can therefore arrive while the view is hidden, and it shows as soon as
        // shouldShowTeeMaker turns true.
        if ((dirtyFlags & 0xc01L) != 0) {

            // A null drawable, from a missing view model, LiveData or value, clears the marker
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelSelectedTeeMarker);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView5.setVisibility(viewModelShouldShowTeeMakerGetValueTeeMakerV);
        }
        // Writes every text derived from viewInfo. Each cell is shifted by one from its array
        // index, for example shareHoleNo10 takes courseNoList[9].
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo1, viewModelCourseNoListGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo10, viewModelCourseNoListGet9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo11, viewModelCourseNoListGet10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo12, viewModelCourseNoListGet11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo13, viewModelCourseNoListGet12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo14, viewModelCourseNoListGet13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo15, viewModelCourseNoListGet14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo16, viewModelCourseNoListGet15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo17, viewModelCourseNoListGet16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo18, viewModelCourseNoListGet17);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo2, viewModelCourseNoListGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo3, viewModelCourseNoListGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo4, viewModelCourseNoListGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo5, viewModelCourseNoListGet4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo6, viewModelCourseNoListGet5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo7, viewModelCourseNoListGet6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo8, viewModelCourseNoListGet7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleNo9, viewModelCourseNoListGet8);
            // The score cells follow the same shift: shareHoleScore1 takes scoreList[0] and
            // shareHoleScore18 takes scoreList[17].
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore1, viewModelScoreListGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore10, viewModelScoreListGet9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore11, viewModelScoreListGet10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore12, viewModelScoreListGet11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore13, viewModelScoreListGet12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore14, viewModelScoreListGet13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore15, viewModelScoreListGet14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore16, viewModelScoreListGet15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore17, viewModelScoreListGet16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore18, viewModelScoreListGet17);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore2, viewModelScoreListGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore3, viewModelScoreListGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore4, viewModelScoreListGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore5, viewModelScoreListGet4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore6, viewModelScoreListGet5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore7, viewModelScoreListGet6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore8, viewModelScoreListGet7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHoleScore9, viewModelScoreListGet8);
            // The front, back and total figures and the round date are shown as the strings
            // ViewInfo holds; no number formatting happens in this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBackRoundPutt, viewModelBackPutt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBackRoundScore, viewModelBackScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFrontRoundPutt, viewModelFrontPutt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFrontRoundScore, viewModelFrontScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScorePhotoRoundDate, viewModelFormatRoundDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScorePhotoTotalPutt, viewModelTotalPutt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScorePhotoTotalScore, viewModelTotalScore);
            // txtTeeingAreaName gets its text here even while the 0xc20 block keeps it GONE, so
            // showing it later needs no new read of viewInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTeeingAreaName, viewModelTeeName);
        }
        // Text and visibility are written in the same block, so the back label's text and its
        // visibility always come from the same read of backCourseInOut.
        if ((dirtyFlags & 0xe00L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one first, so
            // an unchanged label is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBackInoutLabel, viewModelBackCourseInOutGet);
            this.txtBackInoutLabel.setVisibility(viewModelBackCourseInOutGetValueNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // No visibility is bound for the round names, so a null name leaves an empty text view
            // that is still visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBackRoundName, viewModelBackCourseNameGetValue);
        }
        // Same pairing for the front label, under mask 0xc02.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFrontInoutLabel, viewModelFrontCourseInOutGet);
            this.txtFrontInoutLabel.setVisibility(viewModelFrontCourseInOutGetValueNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFrontRoundName, viewModelFrontCourseNameGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGolfCourseName, viewModelCourseName2);
        }
        // Only visibility is set here; the tee name's text and colour are written by the 0xc08 and
        // 0xc10 blocks.
        if ((dirtyFlags & 0xc20L) != 0) {

            // The value is VISIBLE or GONE, never INVISIBLE, so a hidden tee name gives up its
            // space in the layout.
            this.txtTeeingAreaName.setVisibility(viewModelShouldShowTeeAreaName1V);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second pending mask: reset by invalidateAll and executeBindings, and tested by
     * hasPendingBindings. Its all-ones start value, like that of mDirtyFlags, is replaced in the
     * constructor by invalidateAll.
     */
    private  long mDirtyFlagsLocal = 0xffffffffffffffffL;
}
