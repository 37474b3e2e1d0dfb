/*
 * Declares the typed handle for the score analysis layout. It exposes the layout's views as final
 * non-null fields: nested bindings for three sections, the BarChart and PieChart, left and right
 * image buttons, and the text views of the score summary. It also holds a ScoreViewModel for
 * layout expressions. Instances come from the static inflate and bind factories tied to
 * R.layout.fragment_score. The concrete subclass supplies the views and implements setViewModel.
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
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ScoreViewModel;

public abstract class FragmentScoreBinding extends ViewDataBinding {
  /**
   * These sections arrive as their own binding objects, so their inner views are reached through
   * this field, such as analysisLessonLayout.someView, rather than directly here.
   */
  @NonNull
  public final AnalysisLessonLayoutBinding analysisLessonLayout;

  @NonNull
  public final AnalysisRoundValidateLayoutBinding analysisRoundValidateLayout;

  /**
   * Typed as a plain View, unlike the binding-typed sections, so its children are reached only
   * through view lookups or casts.
   */
  @NonNull
  public final View analysisScoreUpLayout;

  @NonNull
  public final AnalysisTabButtonLayoutBinding analysisTabButtonLayout;

  /**
   * Both charts are the app's own classes under presentation.view.analysis.main.charting, so chart
   * data and drawing are configured through those types.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final View gallerySlideLayout1;

  @NonNull
  public final View gallerySlideLayout2;

  @NonNull
  public final ImageView icnQuestion;

  /**
   * This class sets no listeners on either button, so any click handling must be attached by the
   * code that holds the binding.
   */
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

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final ImageView notificationBanner;

  @NonNull
  public final RelativeLayout parentChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ScrollView scrollViewScore;

  @NonNull
  public final TextView tvAvgScore;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBirdie;

  @NonNull
  public final TextView tvBogey;

  @NonNull
  public final TextView tvBogeyPlus;

  @NonNull
  public final TextView tvEaglePlus;

  @NonNull
  public final TextView tvNameCourseBest;

  @NonNull
  public final TextView tvNameCourseWorst;

  @NonNull
  public final TextView tvPar;

  @NonNull
  public final TextView tvTimeBest;

  @NonNull
  public final TextView tvTimeWorst;

  @NonNull
  public final TextView tvTitleChart;

  @NonNull
  public final TextView tvWorst;

  /**
   * Set by setViewModel in the subclass and returned by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected ScoreViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass passes the extracted views.
   * Swapping two parameters of the same type, such as two TextViews, would compile and silently
   * bind the wrong view.
   */
  protected FragmentScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalysisLessonLayoutBinding analysisLessonLayout,
      AnalysisRoundValidateLayoutBinding analysisRoundValidateLayout, View analysisScoreUpLayout,
      AnalysisTabButtonLayoutBinding analysisTabButtonLayout, BarChart barChart,
      View gallerySlideLayout1, View gallerySlideLayout2, ImageView icnQuestion,
      ImageButton imvLeft, ImageButton imvRight, LinearLayout layoutAnalysisScoreText,
      LinearLayout linearAvgCenter, LinearLayout linearColorchart, LinearLayout linearPercent,
      LinearLayout linearScoreBestWorst, TextView noDataTxt, ImageView notificationBanner,
      RelativeLayout parentChart, PieChart pieChart, ScrollView scrollViewScore,
      TextView tvAvgScore, TextView tvBest, TextView tvBirdie, TextView tvBogey,
      TextView tvBogeyPlus, TextView tvEaglePlus, TextView tvNameCourseBest,
      TextView tvNameCourseWorst, TextView tvPar, TextView tvTimeBest, TextView tvTimeWorst,
      TextView tvTitleChart, TextView tvWorst) {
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
    this.scrollViewScore = scrollViewScore;
    this.tvAvgScore = tvAvgScore;
    this.tvBest = tvBest;
    this.tvBirdie = tvBirdie;
    this.tvBogey = tvBogey;
    this.tvBogeyPlus = tvBogeyPlus;
    this.tvEaglePlus = tvEaglePlus;
    this.tvNameCourseBest = tvNameCourseBest;
    this.tvNameCourseWorst = tvNameCourseWorst;
    this.tvPar = tvPar;
    this.tvTimeBest = tvTimeBest;
    this.tvTimeWorst = tvTimeWorst;
    this.tvTitleChart = tvTitleChart;
    this.tvWorst = tvWorst;
  }

  public abstract void setViewModel(@Nullable ScoreViewModel viewModel);

  @Nullable
  public ScoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this is the same as the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is a detached hierarchy ready to be
    // attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is left unattached and gets no
    // layout parameters from a container.
    return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, null, false, component);
  }

  public static FragmentScoreBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_score layout, the id passed to the base
    // lookup.
    return (FragmentScoreBinding)bind(component, view, R.layout.fragment_score);
  }
}
