/*
 * Defines the typed binding for the putt-analysis fragment, holding final references to its
 * charts, text views, buttons and included sub-layouts. The constructor stores each argument into
 * the matching field in one pass, after the base class records the root and the observable-field
 * count. Static inflate and bind overloads fall back to the default component and cast the base
 * class's result for R.layout.fragment_putt. A PuttViewModel is held in a bindable field.
 * Subclasses implement the setter that stores it and schedules a rebind, while the getter here
 * just returns it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart;
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.PuttViewModel;

public abstract class FragmentPuttBinding extends ViewDataBinding {

    /**
     * Nested bindings such as this give access to the views inside an included layout through
     * their own fields.
     */
    @NonNull
    public final AnalysisLessonLayoutBinding analysisLessonLayout;
    @NonNull
    public final AnalysisRoundValidateLayoutBinding analysisRoundValidateLayout;
    /**
     * Typed as a plain View, unlike the other included layouts, so only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View analysisScoreUpLayout;
    @NonNull
    public final AnalysisTabButtonLayoutBinding analysisTabButtonLayout;
    /**
     * Uses the project's own chart classes from the charting package rather than a library type.
     */
    @NonNull
    public final BarChart barChart;
    /**
     * The two slide layouts are plain Views, so any children they hold are reached only by lookup
     * on them.
     */
    @NonNull
    public final View gallerySlideLayout1;
    @NonNull
    public final View gallerySlideLayout2;
    @NonNull
    public final ImageView icnQuestion;
    @NonNull
    public final ImageButton imvLeft;
    @NonNull
    public final ImageButton imvRight;
    @NonNull
    public final LinearLayout layoutAnalysisScoreText;
    @NonNull
    public final LinearLayout linearAvgCenter;
    @NonNull
    public final LinearLayout linearColorchart;
    @NonNull
    public final LinearLayout linearPercent;
    @NonNull
    public final LinearLayout linearScoreBestWorst;
    /**
     * The text view shown in place of the charts when there is nothing to plot.
     */
    @NonNull
    public final TextView noDataTxt;
    @NonNull
    public final ImageView notificationBanner;
    @NonNull
    public final RelativeLayout parentChart;
    @NonNull
    public final PieChart pieChart;
    /**
     * Scroll container for the fragment's content; callers can use it to reset or read the scroll
     * position.
     */
    @NonNull
    public final ScrollView scrollViewPutt;
    @NonNull
    public final TextView tvAvgScore;
    @NonNull
    public final TextView tvBest;
    @NonNull
    public final TextView tvNameCourseBest;
    @NonNull
    public final TextView tvNameCourseWorst;
    @NonNull
    public final TextView tvOnePutt;
    @NonNull
    public final TextView tvThreePutt;
    @NonNull
    public final TextView tvTimeBest;
    @NonNull
    public final TextView tvTimeWorst;
    @NonNull
    public final TextView tvTitleChart;
    @NonNull
    public final TextView tvTwoPutt;
    @NonNull
    public final TextView tvWorst;
    /**
     * One text view for each putt count from zero to three, alongside the shared percentage
     * layout.
     */
    @NonNull
    public final TextView tvZeroPutt;
    /**
     * Marked bindable so layout expressions can read the model's properties. It stays null until
     * setViewModel is called.
     */
    @Bindable
    protected PuttViewModel mViewModel;
    //region Private/Protected methods
    protected FragmentPuttBinding(Object _bindingComponent, View _root, int _localFieldCount, AnalysisLessonLayoutBinding analysisLessonLayout, AnalysisRoundValidateLayoutBinding analysisRoundValidateLayout, View analysisScoreUpLayout, AnalysisTabButtonLayoutBinding analysisTabButtonLayout, BarChart barChart, View gallerySlideLayout1, View gallerySlideLayout2, ImageView icnQuestion, ImageButton imvLeft, ImageButton imvRight, LinearLayout layoutAnalysisScoreText, LinearLayout linearAvgCenter, LinearLayout linearColorchart, LinearLayout linearPercent, LinearLayout linearScoreBestWorst, TextView noDataTxt, ImageView notificationBanner, RelativeLayout parentChart, PieChart pieChart, ScrollView scrollViewPutt, TextView tvAvgScore, TextView tvBest, TextView tvNameCourseBest, TextView tvNameCourseWorst, TextView tvOnePutt, TextView tvThreePutt, TextView tvTimeBest, TextView tvTimeWorst, TextView tvTitleChart, TextView tvTwoPutt, TextView tvWorst, TextView tvZeroPutt) {
        // Arguments are assigned in declaration order. A subclass that passes two views of the
        // same type in swapped positions compiles fine but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisLessonLayout = analysisLessonLayout;
        this.analysisRoundValidateLayout = analysisRoundValidateLayout;
        this.analysisScoreUpLayout = analysisScoreUpLayout;
        this.analysisTabButtonLayout = analysisTabButtonLayout;
        this.barChart = barChart;
        this.gallerySlideLayout1 = gallerySlideLayout1;
        this.gallerySlideLayout2 = gallerySlideLayout2;
        this.icnQuestion = icnQuestion;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.layoutAnalysisScoreText = layoutAnalysisScoreText;
        this.linearAvgCenter = linearAvgCenter;
        this.linearColorchart = linearColorchart;
        this.linearPercent = linearPercent;
        this.linearScoreBestWorst = linearScoreBestWorst;
        this.noDataTxt = noDataTxt;
        this.notificationBanner = notificationBanner;
        this.parentChart = parentChart;
        this.pieChart = pieChart;
        this.scrollViewPutt = scrollViewPutt;
        this.tvAvgScore = tvAvgScore;
        this.tvBest = tvBest;
        this.tvNameCourseBest = tvNameCourseBest;
        this.tvNameCourseWorst = tvNameCourseWorst;
        this.tvOnePutt = tvOnePutt;
        this.tvThreePutt = tvThreePutt;
        this.tvTimeBest = tvTimeBest;
        this.tvTimeWorst = tvTimeWorst;
        this.tvTitleChart = tvTitleChart;
        this.tvTwoPutt = tvTwoPutt;
        this.tvWorst = tvWorst;
        this.tvZeroPutt = tvZeroPutt;
    }
    //endregion
    //region Public methods
    @NonNull
    public static FragmentPuttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, keeping behaviour
        // identical when no component is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPuttBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on R.layout.fragment_putt resolving to a subclass of this binding.
        return (FragmentPuttBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_putt, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPuttBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPuttBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters come from its own attributes
        // alone.
        return (FragmentPuttBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_putt, null, false, component);
    }
    public static FragmentPuttBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPuttBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_putt instead of inflating a new one.
        return (FragmentPuttBinding)bind(component, view, R.layout.fragment_putt);
    }
    //endregion
    @Nullable
    public PuttViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before the first call.
        return mViewModel;
    }
    /**
     * Left to the subclass, which stores the model and triggers re-evaluation of the layout
     * expressions that depend on it.
     */
    public abstract void setViewModel(@Nullable PuttViewModel viewModel);
}
