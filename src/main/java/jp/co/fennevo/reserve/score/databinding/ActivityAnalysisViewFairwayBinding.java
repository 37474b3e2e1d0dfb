/*
 * Declares the typed view holder for the activity_analysis_view_fairway layout: each final field
 * refers to one view or included layout binding, and mViewModel holds the FairwayViewModel the
 * layout reads. The static inflate and bind methods are the entry points; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one, and those
 * hand the layout id to ViewDataBinding. A concrete subclass fills the fields from the view tree
 * and implements setViewModel, so callers get an instance from these factories and then set the
 * view model.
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
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.FairwayViewModel;

/**
 * Abstract, so an instance has to come from a subclass such as
 * ActivityAnalysisViewFairwayBindingImpl, which writes view model values into these views.
 */
public abstract class ActivityAnalysisViewFairwayBinding extends ViewDataBinding {
  @NonNull
  public final AnalysisFairwayTabLayoutBinding analysisFairwayTabLayout;

  @NonNull
  public final AnalysisLessonLayoutBinding analysisLessonLayout;

  @NonNull
  public final AnalysisRoundValidateLayoutBinding analysisRoundValidateLayout;

  @NonNull
  public final View analysisScoreUpLayout1;

  @NonNull
  public final View analysisScoreUpLayout2;

  @NonNull
  public final AnalysisTabButtonLayoutBinding analysisTabButtonLayout;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout fairwayButtonParent;

  @NonNull
  public final TextView fairwayKeepTxt;

  @NonNull
  public final TextView fairwayLeftTxt;

  @NonNull
  public final TextView fairwayRightTxt;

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
  public final LinearLayout linearColorchart;

  @NonNull
  public final LinearLayout linearPercent;

  @NonNull
  public final LinearLayout linearScoreBestWorst;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final ImageView notificationBanner;

  @NonNull
  public final TextView obTxt;

  @NonNull
  public final RelativeLayout parentChart;

  @NonNull
  public final TextView penaltyTxt;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ScrollView scrollViewFairway;

  @NonNull
  public final TextView textViewFairwayKeep;

  @Bindable
  protected FairwayViewModel mViewModel;

  /**
   * Receives views the subclass has already found and stores them unchanged; _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve, which
   * ActivityAnalysisViewFairwayBindingImpl sets to 9 for its four included bindings and five
   * LiveData values.
   */
  protected ActivityAnalysisViewFairwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnalysisFairwayTabLayoutBinding analysisFairwayTabLayout,
      AnalysisLessonLayoutBinding analysisLessonLayout,
      AnalysisRoundValidateLayoutBinding analysisRoundValidateLayout, View analysisScoreUpLayout1,
      View analysisScoreUpLayout2, AnalysisTabButtonLayoutBinding analysisTabButtonLayout,
      BarChart barChart, LinearLayout fairwayButtonParent, TextView fairwayKeepTxt,
      TextView fairwayLeftTxt, TextView fairwayRightTxt, View gallerySlideLayout1,
      View gallerySlideLayout2, ImageView icnQuestion, ImageButton imvLeft, ImageButton imvRight,
      LinearLayout linearColorchart, LinearLayout linearPercent, LinearLayout linearScoreBestWorst,
      TextView noDataTxt, ImageView notificationBanner, TextView obTxt,
      RelativeLayout parentChart, TextView penaltyTxt, PieChart pieChart,
      ScrollView scrollViewFairway, TextView textViewFairwayKeep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisFairwayTabLayout = analysisFairwayTabLayout;
    this.analysisLessonLayout = analysisLessonLayout;
    this.analysisRoundValidateLayout = analysisRoundValidateLayout;
    this.analysisScoreUpLayout1 = analysisScoreUpLayout1;
    this.analysisScoreUpLayout2 = analysisScoreUpLayout2;
    this.analysisTabButtonLayout = analysisTabButtonLayout;
    this.barChart = barChart;
    this.fairwayButtonParent = fairwayButtonParent;
    this.fairwayKeepTxt = fairwayKeepTxt;
    this.fairwayLeftTxt = fairwayLeftTxt;
    this.fairwayRightTxt = fairwayRightTxt;
    this.gallerySlideLayout1 = gallerySlideLayout1;
    this.gallerySlideLayout2 = gallerySlideLayout2;
    this.icnQuestion = icnQuestion;
    this.imvLeft = imvLeft;
    this.imvRight = imvRight;
    this.linearColorchart = linearColorchart;
    this.linearPercent = linearPercent;
    this.linearScoreBestWorst = linearScoreBestWorst;
    this.noDataTxt = noDataTxt;
    this.notificationBanner = notificationBanner;
    this.obTxt = obTxt;
    this.parentChart = parentChart;
    this.penaltyTxt = penaltyTxt;
    this.pieChart = pieChart;
    this.scrollViewFairway = scrollViewFairway;
    this.textViewFairwayKeep = textViewFairwayKeep;
  }

  /**
   * Implementations store the model and schedule a rebind, so passing null detaches the model and
   * the next pass writes null values into the bound text views.
   */
  public abstract void setViewModel(@Nullable FairwayViewModel viewModel);

  @Nullable
  public FairwayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAnalysisViewFairwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a new tree with no parent, using the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAnalysisViewFairwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root has no parent, so layout_
    // attributes on the root element that need a parent are not applied until the caller adds the
    // root to a container.
    return ViewDataBinding.<ActivityAnalysisViewFairwayBinding>inflateInternal(inflater, R.layout.activity_analysis_view_fairway, null, false, component);
  }

  @NonNull
  public static ActivityAnalysisViewFairwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the root element take layout parameters from that parent, and attachToRoot
    // decides whether it is added to the parent straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAnalysisViewFairwayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for the root element's layout parameters and attaches to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityAnalysisViewFairwayBinding>inflateInternal(inflater, R.layout.activity_analysis_view_fairway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisViewFairwayBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAnalysisViewFairwayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the view can be matched to this layout, and the result is cast to
    // this type, so view is expected to be the root of an activity_analysis_view_fairway tree.
    return (ActivityAnalysisViewFairwayBinding)bind(component, view, R.layout.activity_analysis_view_fairway);
  }
}
