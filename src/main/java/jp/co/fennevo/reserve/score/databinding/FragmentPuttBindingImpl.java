/*
 * Keeps the views of the putt analysis screen in step with a PuttViewModel, and drives three
 * included sub-layout bindings. The constructor takes views from an array that mapBindings fills
 * by index, passes the typed entries to the superclass, then calls invalidateAll. Each observed
 * LiveData has a local field id from 0 to 14, and its change handler sets one bit in mDirtyFlags;
 * setViewModel sets bit 0x8000 and invalidateAll sets bit 0x10000. executeBindings takes and
 * clears the flags under the object lock, reads again only the values whose bits are set, and
 * writes the matching views. It then runs the included bindings. Every access to mDirtyFlags goes
 * through synchronized(this), so change callbacks and the binding pass can come from different
 * threads.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.viewmodel.analysis.main.PuttViewModel;

/**
 * Fills the view fields declared by FragmentPuttBinding and adds the dirty-flag bookkeeping that
 * decides which views each binding pass rewrites.
 */
public class FragmentPuttBindingImpl extends FragmentPuttBinding  {

    /**
     * Names the included layouts by the slot of the parent view that holds them: slot 1 holds the
     * round-validate and tab-button layouts, whose bindings land in slots 19 and 20, and slot 15
     * holds the lesson layout in slot 21.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no bound expression:
     * slots 16 to 18 and 22 to 33.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the length of the bindings array, covering slots 0 to 33, and must match the count
        // passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"analysis_round_validate_layout", "analysis_tab_button_layout"},
            new int[] {19, 20},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_round_validate_layout,
                jp.co.fennevo.reserve.score.R.layout.analysis_tab_button_layout});
        sIncludes.setIncludes(15, 
            new String[] {"analysis_lesson_layout"},
            new int[] {21},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_lesson_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.gallery_slide_layout1, 16);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.analysis_score_up_layout, 17);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.gallery_slide_layout2, 18);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.parent_chart, 22);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.pie_chart, 23);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.bar_chart, 24);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.imv_left, 25);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.imv_right, 26);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.no_data_txt, 27);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_avg_center, 28);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_colorchart, 29);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_percent, 30);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.layout_analysis_score_text, 31);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_score_best_worst, 32);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.notificationBanner, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView15;

    /**
     * mapBindings walks the view tree under root and returns an Object[34] indexed by the slot
     * numbers in sIncludes, sViewsWithIds and the layout's own tags; the private constructor then
     * picks entries out by those indices.
     */
    public FragmentPuttBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentPuttBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observed fields, the same as the cases 0 to 14 in
        // onFieldChange. The casts must follow the parameter order of the superclass constructor,
        // and each slot must hold a view of the cast type, or a ClassCastException is thrown.
        super(bindingComponent, root, 15
            , (jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding) bindings[21]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding) bindings[19]
            , (android.view.View) bindings[17]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding) bindings[20]
            , (jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[22]
            , (jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart) bindings[23]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Links each included binding to this one as its container, so the nested bindings are
        // handled together with this binding.
        setContainedBinding(this.analysisLessonLayout);
        setContainedBinding(this.analysisRoundValidateLayout);
        setContainedBinding(this.analysisTabButtonLayout);
        // Clears the tags that mapBindings read to find the bound views.
        this.icnQuestion.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.scrollViewPutt.setTag(null);
        this.tvAvgScore.setTag(null);
        this.tvBest.setTag(null);
        this.tvNameCourseBest.setTag(null);
        this.tvNameCourseWorst.setTag(null);
        this.tvOnePutt.setTag(null);
        this.tvThreePutt.setTag(null);
        this.tvTimeBest.setTag(null);
        this.tvTimeWorst.setTag(null);
        this.tvTitleChart.setTag(null);
        this.tvTwoPutt.setTag(null);
        this.tvWorst.setTag(null);
        this.tvZeroPutt.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets flag 0x10000, so the first binding pass reads and writes every bound view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10000, dropping any other pending bits. This loses nothing,
     * because every read/write mask in executeBindings includes 0x10000. The included bindings are
     * invalidated too, and a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        analysisRoundValidateLayout.invalidateAll();
        analysisTabButtonLayout.invalidateAll();
        analysisLessonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the three included
     * bindings does. The lock is released before the child checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (analysisRoundValidateLayout.hasPendingBindings()) {
            return true;
        }
        if (analysisTabButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (analysisLessonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 45 is the variable id this binding uses for its view model, the same id notified in
     * setViewModel. Any other id returns false to tell the caller the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            // A value that is not a PuttViewModel throws ClassCastException here; null is allowed.
            setViewModel((PuttViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8000 is part of every section mask, so a new model, or null, makes the next pass read
     * again all eleven LiveData values and move each observer to the new model's LiveData. With a
     * null model every text becomes null and the title and icon are set to GONE.
     */
    @Override
    public void setViewModel(@Nullable PuttViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written outside the lock, but executeBindings reads it only after it
            // has taken the flags, so a model set before this bit is raised is seen by the pass
            // that consumes the bit.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included bindings, so their LiveData observers follow the same
     * lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        analysisRoundValidateLayout.setLifecycleOwner(lifecycleOwner);
        analysisTabButtonLayout.setLifecycleOwner(lifecycleOwner);
        analysisLessonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change on a registered local field to the handler that sets its dirty bit. The local
     * ids are the ones given to updateLiveDataRegistration in executeBindings; unknown ids return
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameCourseBest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnePutt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAnalysisTabButtonLayout((jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNameCourseWorst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleAndQuestionIconVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTwoPutt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAvgScore((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelZeroPutt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAnalysisRoundValidateLayout((jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding) object, fieldId);
            case 10 :
                return onChangeViewModelTimeWorst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTimeBest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelWorst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAnalysisLessonLayout((jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding) object, fieldId);
            case 14 :
                return onChangeViewModelThreePutt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, setting the bit of its local id (here 0x1 for id 0)
     * and returning true so a rebind follows. Any other fieldId returns false and leaves the flags
     * alone.
     */
    private boolean onChangeViewModelNameCourseBest(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameCourseBest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 from local id 1 makes the next pass read onePutt again and write tvOnePutt.
     */
    private boolean onChangeViewModelOnePutt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOnePutt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not in the 0x1ddfb guard or any section mask, so it only marks this binding as
     * pending; the tab-button binding itself is run at the end of executeBindings.
     */
    private boolean onChangeAnalysisTabButtonLayout(jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding AnalysisTabButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 from local id 3 selects the section that reads best and sets tvBest.
     */
    private boolean onChangeViewModelBest(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 from local id 4 selects the section that reads nameCourseWorst and sets
     * tvNameCourseWorst.
     */
    private boolean onChangeViewModelNameCourseWorst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameCourseWorst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 from local id 5 makes the next pass compute the visibility shared by icnQuestion
     * and tvTitleChart.
     */
    private boolean onChangeViewModelTitleAndQuestionIconVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleAndQuestionIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 from local id 6 selects the section that reads twoPutt and sets tvTwoPutt.
     */
    private boolean onChangeViewModelTwoPutt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTwoPutt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 from local id 7 selects the avgScore section; this LiveData holds a CharSequence,
     * which is passed to setText as it is.
     */
    private boolean onChangeViewModelAvgScore(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAvgScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 from local id 8 selects the section that reads zeroPutt and sets tvZeroPutt.
     */
    private boolean onChangeViewModelZeroPutt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZeroPutt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the tab-button handler, bit 0x200 is tested by no section, so it only marks pending
     * work for the round-validate layout.
     */
    private boolean onChangeAnalysisRoundValidateLayout(jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding AnalysisRoundValidateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 from local id 10 selects the section that reads timeWorst and sets tvTimeWorst.
     */
    private boolean onChangeViewModelTimeWorst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeWorst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 from local id 11 selects the section that reads timeBest and sets tvTimeBest.
     */
    private boolean onChangeViewModelTimeBest(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeBest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 from local id 12 selects the section that reads worst and sets tvWorst.
     */
    private boolean onChangeViewModelWorst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWorst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested by no section, so it only marks pending work for the lesson layout.
     */
    private boolean onChangeAnalysisLessonLayout(jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding AnalysisLessonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 from local id 14 selects the section with mask 0x1c000, which sets tvThreePutt.
     */
    private boolean onChangeViewModelThreePutt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThreePutt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each section mask is its own bit ORed with 0x8000 (view model) and 0x10000 (invalidate all).
     * For example, if only twoPutt changed, dirtyFlags is 0x40: 0x40 & 0x1ddfb is nonzero, only
     * the 0x18040 tests match, so twoPutt is read again and only tvTwoPutt is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being written sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameCourseBestGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameCourseBest = null;
        java.lang.String viewModelOnePuttGetValue = null;
        java.lang.String viewModelBestGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOnePutt = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBest = null;
        java.lang.String viewModelNameCourseWorstGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameCourseWorst = null;
        boolean viewModelTitleAndQuestionIconVisibleGetValue = false;
        java.lang.String viewModelTwoPuttGetValue = null;
        int viewModelTitleAndQuestionIconVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleAndQuestionIconVisible = null;
        java.lang.String viewModelWorstGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTwoPutt = null;
        java.lang.CharSequence viewModelAvgScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAvgScore = null;
        java.lang.String viewModelZeroPuttGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZeroPutt = null;
        java.lang.String viewModelTimeWorstGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeWorst = null;
        java.lang.String viewModelTimeBestGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeBest = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWorst = null;
        java.lang.String viewModelThreePuttGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThreePutt = null;
        // The model is read once into a local, so a whole pass uses one model even if setViewModel
        // runs meanwhile.
        jp.co.fennevo.reserve.score.viewmodel.analysis.main.PuttViewModel viewModel = mViewModel;

        // 0x1ddfb is the union of all section masks; when only included-layout bits are set, the
        // whole read phase is skipped.
        if ((dirtyFlags & 0x1ddfbL) != 0) {


            if ((dirtyFlags & 0x18001L) != 0) {

                    // With no model the LiveData stays null; the registration below then drops the
                    // old observer, and the displayed value becomes null.
                    if (viewModel != null) {
                        // read viewModel.nameCourseBest
                        viewModelNameCourseBest = viewModel.getNameCourseBest();
                    }
                    // Observes the current LiveData as local id 0, replacing any LiveData
                    // registered under that id before, so its changes come back through
                    // onChangeViewModelNameCourseBest.
                    updateLiveDataRegistration(0, viewModelNameCourseBest);


                    if (viewModelNameCourseBest != null) {
                        // read viewModel.nameCourseBest.getValue()
                        viewModelNameCourseBestGetValue = viewModelNameCourseBest.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onePutt
                        viewModelOnePutt = viewModel.getOnePutt();
                    }
                    // Observes onePutt as local id 1; onFieldChange routes id 1 to
                    // onChangeViewModelOnePutt.
                    updateLiveDataRegistration(1, viewModelOnePutt);


                    if (viewModelOnePutt != null) {
                        // read viewModel.onePutt.getValue()
                        viewModelOnePuttGetValue = viewModelOnePutt.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.best
                        viewModelBest = viewModel.getBest();
                    }
                    // Registered as local id 3; id 2 belongs to the tab-button layout, which is
                    // why the LiveData ids skip it.
                    updateLiveDataRegistration(3, viewModelBest);


                    if (viewModelBest != null) {
                        // read viewModel.best.getValue()
                        viewModelBestGetValue = viewModelBest.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameCourseWorst
                        viewModelNameCourseWorst = viewModel.getNameCourseWorst();
                    }
                    updateLiveDataRegistration(4, viewModelNameCourseWorst);


                    if (viewModelNameCourseWorst != null) {
                        // read viewModel.nameCourseWorst.getValue()
                        viewModelNameCourseWorstGetValue = viewModelNameCourseWorst.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleAndQuestionIconVisible
                        viewModelTitleAndQuestionIconVisible = viewModel.getTitleAndQuestionIconVisible();
                    }
                    updateLiveDataRegistration(5, viewModelTitleAndQuestionIconVisible);


                    // safeUnbox turns a null Boolean into false, so a missing value hides the
                    // title and icon.
                    if (viewModelTitleAndQuestionIconVisible != null) {
                        // read viewModel.titleAndQuestionIconVisible.getValue()
                        viewModelTitleAndQuestionIconVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleAndQuestionIconVisible.getValue());
                    }
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelTitleAndQuestionIconVisibleGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.titleAndQuestionIconVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelTitleAndQuestionIconVisibleViewVISIBLEViewGONE = ((viewModelTitleAndQuestionIconVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.twoPutt
                        viewModelTwoPutt = viewModel.getTwoPutt();
                    }
                    updateLiveDataRegistration(6, viewModelTwoPutt);


                    if (viewModelTwoPutt != null) {
                        // read viewModel.twoPutt.getValue()
                        viewModelTwoPuttGetValue = viewModelTwoPutt.getValue();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avgScore
                        viewModelAvgScore = viewModel.getAvgScore();
                    }
                    // Observes avgScore as local id 7.
                    updateLiveDataRegistration(7, viewModelAvgScore);


                    if (viewModelAvgScore != null) {
                        // read viewModel.avgScore.getValue()
                        viewModelAvgScoreGetValue = viewModelAvgScore.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zeroPutt
                        viewModelZeroPutt = viewModel.getZeroPutt();
                    }
                    updateLiveDataRegistration(8, viewModelZeroPutt);


                    if (viewModelZeroPutt != null) {
                        // read viewModel.zeroPutt.getValue()
                        viewModelZeroPuttGetValue = viewModelZeroPutt.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeWorst
                        viewModelTimeWorst = viewModel.getTimeWorst();
                    }
                    // Local id 10 is used because id 9 belongs to the round-validate layout.
                    updateLiveDataRegistration(10, viewModelTimeWorst);


                    if (viewModelTimeWorst != null) {
                        // read viewModel.timeWorst.getValue()
                        viewModelTimeWorstGetValue = viewModelTimeWorst.getValue();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeBest
                        viewModelTimeBest = viewModel.getTimeBest();
                    }
                    updateLiveDataRegistration(11, viewModelTimeBest);


                    if (viewModelTimeBest != null) {
                        // read viewModel.timeBest.getValue()
                        viewModelTimeBestGetValue = viewModelTimeBest.getValue();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.worst
                        viewModelWorst = viewModel.getWorst();
                    }
                    // Observes worst as local id 12; id 13 belongs to the lesson layout, so
                    // threePutt comes next as id 14.
                    updateLiveDataRegistration(12, viewModelWorst);


                    if (viewModelWorst != null) {
                        // read viewModel.worst.getValue()
                        viewModelWorstGetValue = viewModelWorst.getValue();
                    }
            }
            // 0x1c000 is 0x4000 (threePutt) ORed with 0x8000 and 0x10000.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.threePutt
                        viewModelThreePutt = viewModel.getThreePutt();
                    }
                    updateLiveDataRegistration(14, viewModelThreePutt);


                    if (viewModelThreePutt != null) {
                        // read viewModel.threePutt.getValue()
                        viewModelThreePuttGetValue = viewModelThreePutt.getValue();
                    }
            }
        }
        // The write phase tests the same masks as the read phase, so a view is set only in a pass
        // that has just read its value, and is never overwritten with a stale default.
        if ((dirtyFlags & 0x18020L) != 0) {

            // One computed visibility drives both the question icon and the chart title, so they
            // are always shown or hidden together.
            this.icnQuestion.setVisibility(viewModelTitleAndQuestionIconVisibleViewVISIBLEViewGONE);
            this.tvTitleChart.setVisibility(viewModelTitleAndQuestionIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // avgScore reaches the view as a CharSequence; every other text is a String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgScore, viewModelAvgScoreGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest, viewModelBestGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCourseBest, viewModelNameCourseBestGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCourseWorst, viewModelNameCourseWorstGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnePutt, viewModelOnePuttGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThreePutt, viewModelThreePuttGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeBest, viewModelTimeBestGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeWorst, viewModelTimeWorstGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTwoPutt, viewModelTwoPuttGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorst, viewModelWorstGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZeroPutt, viewModelZeroPuttGetValue);
        }
        // The included bindings run after this layout's own views are written, on every pass,
        // whatever dirty bits this binding held.
        executeBindingsOn(analysisRoundValidateLayout);
        executeBindingsOn(analysisTabButtonLayout);
        executeBindingsOn(analysisLessonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameCourseBest
        flag 1 (0x2L): viewModel.onePutt
        flag 2 (0x4L): analysisTabButtonLayout
        flag 3 (0x8L): viewModel.best
        flag 4 (0x10L): viewModel.nameCourseWorst
        flag 5 (0x20L): viewModel.titleAndQuestionIconVisible
        flag 6 (0x40L): viewModel.twoPutt
        flag 7 (0x80L): viewModel.avgScore
        flag 8 (0x100L): viewModel.zeroPutt
        flag 9 (0x200L): analysisRoundValidateLayout
        flag 10 (0x400L): viewModel.timeWorst
        flag 11 (0x800L): viewModel.timeBest
        flag 12 (0x1000L): viewModel.worst
        flag 13 (0x2000L): analysisLessonLayout
        flag 14 (0x4000L): viewModel.threePutt
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): viewModel.titleAndQuestionIconVisible.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.titleAndQuestionIconVisible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
