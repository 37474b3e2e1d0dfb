/*
 * Connects one ScoreViewModel's LiveData fields to a score-analysis layout: twelve TextViews get
 * text and one gets its visibility, and three included layout bindings are carried along. The
 * constructor resolves 35 view slots from the inflated tree, passes them to the superclass and
 * links the included bindings. A single bitmask, mDirtyFlags, is shared: setViewModel,
 * invalidateAll and the LiveData change callbacks set bits under a lock and request a rebind.
 * executeBindings later takes and clears the mask, re-reads and re-observes only the flagged
 * fields, writes the matching views, and then runs the included bindings.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentScoreBindingImpl extends FragmentScoreBinding  {

    /**
     * Describes which view slots host included layouts; mapBindings uses it to place each included
     * layout's binding into the slot array rather than a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their slot index (16 to 34),
     * so mapBindings can still store them for the superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 35 is the total slot count, one more than the highest index used (34), and must equal
        // the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The three arrays run in parallel: the layout with index 1 holds two includes, whose
        // bindings land in slots 19 and 20 and whose layouts come from the two layout resources in
        // the same order.
        sIncludes.setIncludes(1, 
            new String[] {"analysis_round_validate_layout", "analysis_tab_button_layout"},
            new int[] {19, 20},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_round_validate_layout,
                jp.co.fennevo.reserve.score.R.layout.analysis_tab_button_layout});
        // Slot 15 holds the third include; its binding lands in slot 21, the index cast to
        // AnalysisLessonLayoutBinding in the private constructor.
        sIncludes.setIncludes(15, 
            new String[] {"analysis_lesson_layout"},
            new int[] {21},
            new int[] {jp.co.fennevo.reserve.score.R.layout.analysis_lesson_layout});
        // Slots 16 to 18 and 22 to 34 are filled by id lookup; slots 0 to 15 are filled from the
        // layout's own binding tags, and slots 19 to 21 hold the included bindings.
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
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.icn_question, 29);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_colorchart, 30);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_percent, 31);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.layout_analysis_score_text, 32);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.linear_score_best_worst, 33);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.notificationBanner, 34);
    }
    /**
     * The container that holds the first two included layouts, kept as a field only so its binding
     * tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The container of the third included layout (slot 15), held for the same tag clearing.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;

    /**
     * Resolves every view slot in a single pass over the tree and hands the resulting array to the
     * private constructor.
     */
    public FragmentScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 passed to super is the number of observable slots; it matches onFieldChange's cases 0
     * to 15 and flag bits 0 to 15, so adding an observed field means raising it and extending
     * both.
     */
    private FragmentScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding) bindings[21]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding) bindings[19]
            , (android.view.View) bindings[17]
            , (jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding) bindings[20]
            , (jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[22]
            , (jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart) bindings[23]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Registers each included binding with this one as its container, which the base class
        // relies on to treat it as a child of this binding.
        setContainedBinding(this.analysisLessonLayout);
        setContainedBinding(this.analysisRoundValidateLayout);
        setContainedBinding(this.analysisTabButtonLayout);
        // Slots 1 and 15 have no superclass field, so they are cast and kept here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        // Each view that was found by its binding tag has that tag cleared once mapped, leaving
        // the tag free for other code.
        this.scrollViewScore.setTag(null);
        this.tvAvgScore.setTag(null);
        this.tvBest.setTag(null);
        this.tvBirdie.setTag(null);
        this.tvBogey.setTag(null);
        this.tvBogeyPlus.setTag(null);
        this.tvEaglePlus.setTag(null);
        this.tvNameCourseBest.setTag(null);
        this.tvNameCourseWorst.setTag(null);
        this.tvPar.setTag(null);
        this.tvTimeBest.setTag(null);
        this.tvTimeWorst.setTag(null);
        this.tvTitleChart.setTag(null);
        this.tvWorst.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any view model is set.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 17 alone rather than OR-ing it in, because every read group in
     * executeBindings also tests 0x20000, so this one bit already forces a full refresh; the
     * included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        analysisRoundValidateLayout.invalidateAll();
        analysisTabButtonLayout.invalidateAll();
        analysisLessonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding or any of the three included bindings still has flags waiting
     * for executeBindings; the included ones are checked outside the lock since they hold their
     * own state.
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
     * Only variable id 45 is accepted, the same id setViewModel notifies; any other id returns
     * false, so the caller can tell the variable does not belong to this layout. A value that is
     * not a ScoreViewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.analysis.main.ScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 16 is part of every read mask in executeBindings, so replacing the view model (including
     * with null) makes the next pass re-read and re-register all thirteen LiveData fields. A null
     * view model leaves each text set to null and the title INVISIBLE.
     */
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.analysis.main.ScoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * The owner is passed down to the three included bindings so that their LiveData observers
     * follow the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        analysisRoundValidateLayout.setLifecycleOwner(lifecycleOwner);
        analysisTabButtonLayout.setLifecycleOwner(lifecycleOwner);
        analysisLessonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration
     * for that object, so each case here must stay in step with those registration calls and the
     * flag mapping; an unknown slot returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPercentBirdie((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameCourseBest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAnalysisTabButtonLayout((jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelNameCourseWorst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPercentBogeyPlus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleAndQuestionIconVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBestScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAvgScore((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelWorstScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAnalysisRoundValidateLayout((jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding) object, fieldId);
            case 10 :
                return onChangeViewModelPercentBogey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTimeWorst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPercentPar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPercentEagle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelTimeBest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAnalysisLessonLayout((jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all (a LiveData value change) marks bit 0; returning true
     * tells the base class to request a rebind, while any other field id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelPercentBirdie(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentBirdie, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks bit 0x2, whose read group refreshes the best course name.
     */
    private boolean onChangeViewModelNameCourseBest(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameCourseBest, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is outside the 0x37dfb read mask, so this change re-reads no view model field;
     * returning true still requests a pass, which then runs the included bindings at its end.
     */
    private boolean onChangeAnalysisTabButtonLayout(jp.co.fennevo.reserve.score.databinding.AnalysisTabButtonLayoutBinding AnalysisTabButtonLayout, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8; slot 2 is taken by the included tab button binding, which is why the
     * view model slots skip a number here.
     */
    private boolean onChangeViewModelNameCourseWorst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameCourseWorst, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentBogeyPlus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentBogeyPlus, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the only visibility binding; the value is Boolean, unlike the String and
     * CharSequence fields.
     */
    private boolean onChangeViewModelTitleAndQuestionIconVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleAndQuestionIconVisible, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBestScore(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBestScore, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only CharSequence field, so styled text can reach tvAvgScore.
     */
    private boolean onChangeViewModelAvgScore(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAvgScore, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorstScore(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWorstScore, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the tab button handler, bit 0x200 falls outside the read mask and only leads to a pass.
     */
    private boolean onChangeAnalysisRoundValidateLayout(jp.co.fennevo.reserve.score.databinding.AnalysisRoundValidateLayoutBinding AnalysisRoundValidateLayout, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentBogey(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentBogey, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeWorst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeWorst, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentPar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentPar, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentEagle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentEagle, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeBest(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeBest, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 likewise only requests a pass; none of the groups reads it.
     */
    private boolean onChangeAnalysisLessonLayout(jp.co.fennevo.reserve.score.databinding.AnalysisLessonLayoutBinding AnalysisLessonLayout, int fieldId) {
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads each flagged LiveData and re-registers its observer, then
     * it writes the views whose bits were set, and finally it runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, which equals View.VISIBLE, but it is only written to the view when its
        // group ran and computed a real value.
        int viewModelTitleAndQuestionIconVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelPercentBirdie = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentBogeyPlus = null;
        java.lang.String viewModelNameCourseBest = null;
        java.lang.String viewModelBestScore = null;
        java.lang.String viewModelNameCourseWorst = null;
        // The view model is read once, so the whole pass works on one instance even if
        // setViewModel runs concurrently.
        jp.co.fennevo.reserve.score.viewmodel.analysis.main.ScoreViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelAvgScore = null;
        java.lang.String viewModelPercentBogey = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleAndQuestionIconVisible = null;
        java.lang.Boolean viewModelTitleAndQuestionIconVisibleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentBirdieAndroidxLifecycleMutableLiveDataJavaLangString = null;
        java.lang.String viewModelPercentBogeyPlusGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentPar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentEagle = null;
        java.lang.String viewModelPercentEagleGet = null;
        java.lang.String viewModelPercentPar1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameCourseBestAndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameCourseWorstAndroidxLifecycleMutableLiveDataJavaLangString = null;
        java.lang.String viewModelWorstScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWorstScoreAndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentBogey1 = null;
        java.lang.String viewModelTimeBest = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeBestAndroidxLifecycleMutableLiveDataJavaLangString = null;
        java.lang.String viewModelTimeWorst = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeWorstAndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBestScoreAndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAvgScoreAndroidxLifecycleMutableLiveDataJavaLangCharSequence = null;

        // 0x37dfb is bits 0, 1, 3 to 8, 10 to 14, 16 and 17; the included-layout bits 2, 9 and 15
        // are left out, so their changes alone skip the whole read phase.
        if ((dirtyFlags & 0x37dfbL) != 0) {


                // Each group's mask is its own bit OR 0x30000 (view model replaced or all
                // invalidated); for example 0x30001 runs when percentBirdie changed, when
                // setViewModel ran, or after invalidateAll.
                if ((dirtyFlags & 0x30001L) != 0) {

                        // read viewModel.percentBirdie
                        viewModelPercentBirdie = null;
                        // read viewModel.percentBirdie
                        viewModelPercentBirdieAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.percentBirdie
                        viewModelPercentBirdieAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getPercentBirdie();
                    }
                    // Registering in slot 0 moves the observer to the current LiveData and drops
                    // the old one; passing null, when there is no view model, just removes the
                    // observation.
                    updateLiveDataRegistration(0, viewModelPercentBirdieAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelPercentBirdieAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.percentBirdie.getValue()
                        viewModelPercentBirdie = viewModelPercentBirdieAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
                if ((dirtyFlags & 0x30002L) != 0) {

                        // read viewModel.nameCourseBest
                        viewModelNameCourseBest = null;
                        // read viewModel.nameCourseBest
                        viewModelNameCourseBestAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.nameCourseBest
                        viewModelNameCourseBestAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getNameCourseBest();
                    }
                    // Same pattern for slot 1; a null LiveData or a null value leaves the text
                    // null.
                    updateLiveDataRegistration(1, viewModelNameCourseBestAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelNameCourseBestAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.nameCourseBest.getValue()
                        viewModelNameCourseBest = viewModelNameCourseBestAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
                if ((dirtyFlags & 0x30008L) != 0) {

                        // read viewModel.nameCourseWorst
                        viewModelNameCourseWorst = null;
                        // read viewModel.nameCourseWorst
                        viewModelNameCourseWorstAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.nameCourseWorst
                        viewModelNameCourseWorstAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getNameCourseWorst();
                    }
                    // Slot 3 must match the case in onFieldChange that sets 0x8.
                    updateLiveDataRegistration(3, viewModelNameCourseWorstAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelNameCourseWorstAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.nameCourseWorst.getValue()
                        viewModelNameCourseWorst = viewModelNameCourseWorstAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
                if ((dirtyFlags & 0x30010L) != 0) {

                        // read viewModel.percentBogeyPlus
                        viewModelPercentBogeyPlus = null;
                        // read viewModel.percentBogeyPlus.getValue()
                        viewModelPercentBogeyPlusGet = null;
                    if (viewModel != null) {
                        // read viewModel.percentBogeyPlus
                        viewModelPercentBogeyPlus = viewModel.getPercentBogeyPlus();
                    }
                    // Unlike most groups, this one reads the value into a separate local, but the
                    // flow is identical.
                    updateLiveDataRegistration(4, viewModelPercentBogeyPlus);


                    if (viewModelPercentBogeyPlus != null) {
                        // read viewModel.percentBogeyPlus.getValue()
                        viewModelPercentBogeyPlusGet = viewModelPercentBogeyPlus.getValue();
                    }
                }
                if ((dirtyFlags & 0x30020L) != 0) {

                        // read viewModel.titleAndQuestionIconVisible
                        viewModelTitleAndQuestionIconVisible = null;
                    if (viewModel != null) {
                        // read viewModel.titleAndQuestionIconVisible
                        viewModelTitleAndQuestionIconVisible = viewModel.getTitleAndQuestionIconVisible();
                    }
                    // Registered even when null so that a later view model swap stops observing
                    // the old instance.
                    updateLiveDataRegistration(5, viewModelTitleAndQuestionIconVisible);


                    if (viewModelTitleAndQuestionIconVisible != null) {
                        // read viewModel.titleAndQuestionIconVisible.getValue()
                        viewModelTitleAndQuestionIconVisibleGet = viewModelTitleAndQuestionIconVisible.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing view model, LiveData
                    // or value all hide the title, for example null becomes false and yields
                    // View.INVISIBLE rather than View.GONE, keeping its space in the layout.
                    boolean viewModelTitleAndQuestionIconVisibleGetViewModelTitleAndQuestionIconVisibleBooleanTrueDynamicUtilSafeUnboxViewModelTitleAndQuestionIconVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleAndQuestionIconVisibleGet);
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelTitleAndQuestionIconVisibleGetViewModelTitleAndQuestionIconVisibleBooleanTrueDynamicUtilSafeUnboxViewModelTitleAndQuestionIconVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.titleAndQuestionIconVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelTitleAndQuestionIconVisibleViewVISIBLEViewINVISIBLE = ((viewModelTitleAndQuestionIconVisibleGetViewModelTitleAndQuestionIconVisibleBooleanTrueDynamicUtilSafeUnboxViewModelTitleAndQuestionIconVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x30040L) != 0) {

                        // read viewModel.bestScore
                        viewModelBestScore = null;
                        // read viewModel.bestScore
                        viewModelBestScoreAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.bestScore
                        viewModelBestScoreAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getBestScore();
                    }
                    // Slot 6 pairs with the onFieldChange case that sets 0x40.
                    updateLiveDataRegistration(6, viewModelBestScoreAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelBestScoreAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.bestScore.getValue()
                        viewModelBestScore = viewModelBestScoreAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
                if ((dirtyFlags & 0x30080L) != 0) {

                        // read viewModel.avgScore
                        viewModelAvgScore = null;
                        // read viewModel.avgScore
                        viewModelAvgScoreAndroidxLifecycleMutableLiveDataJavaLangCharSequence = null;
                    if (viewModel != null) {
                        // read viewModel.avgScore
                        viewModelAvgScoreAndroidxLifecycleMutableLiveDataJavaLangCharSequence = viewModel.getAvgScore();
                    }
                    // Keeps the CharSequence type through to setText, so spans in the value are
                    // not flattened.
                    updateLiveDataRegistration(7, viewModelAvgScoreAndroidxLifecycleMutableLiveDataJavaLangCharSequence);


                    if (viewModelAvgScoreAndroidxLifecycleMutableLiveDataJavaLangCharSequence != null) {
                        // read viewModel.avgScore.getValue()
                        viewModelAvgScore = viewModelAvgScoreAndroidxLifecycleMutableLiveDataJavaLangCharSequence.getValue();
                    }
                }
                if ((dirtyFlags & 0x30100L) != 0) {

                        // read viewModel.worstScore
                        viewModelWorstScore = null;
                        // read viewModel.worstScore
                        viewModelWorstScoreAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.worstScore
                        viewModelWorstScoreAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getWorstScore();
                    }
                    // Slot 8 pairs with bit 0x100.
                    updateLiveDataRegistration(8, viewModelWorstScoreAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelWorstScoreAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.worstScore.getValue()
                        viewModelWorstScore = viewModelWorstScoreAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
                if ((dirtyFlags & 0x30400L) != 0) {

                        // read viewModel.percentBogey
                        viewModelPercentBogey = null;
                        // read viewModel.percentBogey
                        viewModelPercentBogey1 = null;
                    if (viewModel != null) {
                        // read viewModel.percentBogey
                        viewModelPercentBogey1 = viewModel.getPercentBogey();
                    }
                    // Slot 10 follows slot 8 because slot 9 belongs to the included round validate
                    // binding.
                    updateLiveDataRegistration(10, viewModelPercentBogey1);


                    if (viewModelPercentBogey1 != null) {
                        // read viewModel.percentBogey.getValue()
                        viewModelPercentBogey = viewModelPercentBogey1.getValue();
                    }
                }
                if ((dirtyFlags & 0x30800L) != 0) {

                        // read viewModel.timeWorst
                        viewModelTimeWorst = null;
                        // read viewModel.timeWorst
                        viewModelTimeWorstAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.timeWorst
                        viewModelTimeWorstAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getTimeWorst();
                    }
                    // Slot 11 pairs with bit 0x800.
                    updateLiveDataRegistration(11, viewModelTimeWorstAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelTimeWorstAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.timeWorst.getValue()
                        viewModelTimeWorst = viewModelTimeWorstAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
                if ((dirtyFlags & 0x31000L) != 0) {

                        // read viewModel.percentPar
                        viewModelPercentPar = null;
                        // read viewModel.percentPar.getValue()
                        viewModelPercentPar1 = null;
                    if (viewModel != null) {
                        // read viewModel.percentPar
                        viewModelPercentPar = viewModel.getPercentPar();
                    }
                    // The value goes into viewModelPercentPar1 because the plain name already
                    // holds the LiveData.
                    updateLiveDataRegistration(12, viewModelPercentPar);


                    if (viewModelPercentPar != null) {
                        // read viewModel.percentPar.getValue()
                        viewModelPercentPar1 = viewModelPercentPar.getValue();
                    }
                }
                if ((dirtyFlags & 0x32000L) != 0) {

                        // read viewModel.percentEagle
                        viewModelPercentEagle = null;
                        // read viewModel.percentEagle.getValue()
                        viewModelPercentEagleGet = null;
                    if (viewModel != null) {
                        // read viewModel.percentEagle
                        viewModelPercentEagle = viewModel.getPercentEagle();
                    }
                    // Slot 13 pairs with bit 0x2000; the value is shown in tvEaglePlus.
                    updateLiveDataRegistration(13, viewModelPercentEagle);


                    if (viewModelPercentEagle != null) {
                        // read viewModel.percentEagle.getValue()
                        viewModelPercentEagleGet = viewModelPercentEagle.getValue();
                    }
                }
                if ((dirtyFlags & 0x34000L) != 0) {

                        // read viewModel.timeBest
                        viewModelTimeBest = null;
                        // read viewModel.timeBest
                        viewModelTimeBestAndroidxLifecycleMutableLiveDataJavaLangString = null;
                    if (viewModel != null) {
                        // read viewModel.timeBest
                        viewModelTimeBestAndroidxLifecycleMutableLiveDataJavaLangString = viewModel.getTimeBest();
                    }
                    // Slot 14 pairs with bit 0x4000, the last view model bit.
                    updateLiveDataRegistration(14, viewModelTimeBestAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (viewModelTimeBestAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read viewModel.timeBest.getValue()
                        viewModelTimeBest = viewModelTimeBestAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
                }
        }
        // The write phase uses the same masks as the read phase, so a view is only touched when
        // its local was just computed; with a null view model the text written is null.
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgScore, viewModelAvgScore);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBest, viewModelBestScore);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Each percentage string goes straight to its TextView; any formatting has to be done
            // in the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirdie, viewModelPercentBirdie);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBogey, viewModelPercentBogey);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBogeyPlus, viewModelPercentBogeyPlusGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEaglePlus, viewModelPercentEagleGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCourseBest, viewModelNameCourseBest);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCourseWorst, viewModelNameCourseWorst);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // tvPar takes the value local, not the LiveData held in viewModelPercentPar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPar, viewModelPercentPar1);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeBest, viewModelTimeBest);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeWorst, viewModelTimeWorst);
        }
        // Visibility changes only tvTitleChart here; for example a value of true sets View.VISIBLE
        // and false or null sets View.INVISIBLE.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.tvTitleChart.setVisibility(viewModelTitleAndQuestionIconVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorst, viewModelWorstScore);
        }
        // The included bindings run after this binding's own views, and each runs only if it has
        // pending changes of its own.
        executeBindingsOn(analysisRoundValidateLayout);
        executeBindingsOn(analysisTabButtonLayout);
        executeBindingsOn(analysisLessonLayout);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20000
     * before any pass; bits 18 and 19 are only ever set on the local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.percentBirdie
        flag 1 (0x2L): viewModel.nameCourseBest
        flag 2 (0x4L): analysisTabButtonLayout
        flag 3 (0x8L): viewModel.nameCourseWorst
        flag 4 (0x10L): viewModel.percentBogeyPlus
        flag 5 (0x20L): viewModel.titleAndQuestionIconVisible
        flag 6 (0x40L): viewModel.bestScore
        flag 7 (0x80L): viewModel.avgScore
        flag 8 (0x100L): viewModel.worstScore
        flag 9 (0x200L): analysisRoundValidateLayout
        flag 10 (0x400L): viewModel.percentBogey
        flag 11 (0x800L): viewModel.timeWorst
        flag 12 (0x1000L): viewModel.percentPar
        flag 13 (0x2000L): viewModel.percentEagle
        flag 14 (0x4000L): viewModel.timeBest
        flag 15 (0x8000L): analysisLessonLayout
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.titleAndQuestionIconVisible.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 19 (0x80000L): viewModel.titleAndQuestionIconVisible.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
