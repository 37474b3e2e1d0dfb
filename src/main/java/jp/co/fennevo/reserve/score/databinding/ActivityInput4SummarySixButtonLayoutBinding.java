/*
 * Holds direct references to the views of the activity_input_4_summary_six_button_layout layout,
 * along with the Input4SummaryViewModel.CompeScoreDetailButtonViewModel those views show. The
 * static inflate and bind methods build an instance through ViewDataBinding, so callers get a
 * concrete subclass without naming it. Storing the model and updating views from it is left to the
 * subclass's setVm. Callers first inflate or bind, then hand the model to setVm; getVm returns
 * whatever was last set, or null before that.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel;

/**
 * Subclasses must supply setVm. Every view field is final and non-null once the constructor runs,
 * so callers can touch the views without checking for null.
 */
public abstract class ActivityInput4SummarySixButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final View input4AnalyticsCover;

  @NonNull
  public final TextView input4AnalyticsText;

  @NonNull
  public final TextView input4BackText;

  @NonNull
  public final TextView input4CompeInfoText;

  @NonNull
  public final TextView input4CompeMemberText;

  @NonNull
  public final TextView input4LeaderBoardText;

  @NonNull
  public final TextView input4ReferenceVacantText;

  @NonNull
  public final TextView input4ScoreCardText;

  @NonNull
  public final TextView input4ScorePhotoText;

  @NonNull
  public final RelativeLayout input4SumaryBack;

  @NonNull
  public final ImageView input4SumaryBackImage;

  @NonNull
  public final RelativeLayout input4SumaryLlCompeDetail;

  @NonNull
  public final RelativeLayout input4SumaryLlCompeMember;

  @NonNull
  public final RelativeLayout input4SumaryLlCompeScore;

  @NonNull
  public final RelativeLayout layoutInput4Analysis;

  @NonNull
  public final RelativeLayout layoutInput4ReferenceVacant;

  @NonNull
  public final RelativeLayout layoutInput4ScorePhoto;

  @NonNull
  public final RelativeLayout layoutInput4ToScoreCard;

  @Bindable
  protected Input4SummaryViewModel.CompeScoreDetailButtonViewModel mVm;

  /**
   * Only stores the views the subclass has already located. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass watches, and the implementation in this package passes
   * 0.
   */
  protected ActivityInput4SummarySixButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView5, View input4AnalyticsCover,
      TextView input4AnalyticsText, TextView input4BackText, TextView input4CompeInfoText,
      TextView input4CompeMemberText, TextView input4LeaderBoardText,
      TextView input4ReferenceVacantText, TextView input4ScoreCardText,
      TextView input4ScorePhotoText, RelativeLayout input4SumaryBack,
      ImageView input4SumaryBackImage, RelativeLayout input4SumaryLlCompeDetail,
      RelativeLayout input4SumaryLlCompeMember, RelativeLayout input4SumaryLlCompeScore,
      RelativeLayout layoutInput4Analysis, RelativeLayout layoutInput4ReferenceVacant,
      RelativeLayout layoutInput4ScorePhoto, RelativeLayout layoutInput4ToScoreCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.input4AnalyticsCover = input4AnalyticsCover;
    this.input4AnalyticsText = input4AnalyticsText;
    this.input4BackText = input4BackText;
    this.input4CompeInfoText = input4CompeInfoText;
    this.input4CompeMemberText = input4CompeMemberText;
    this.input4LeaderBoardText = input4LeaderBoardText;
    this.input4ReferenceVacantText = input4ReferenceVacantText;
    this.input4ScoreCardText = input4ScoreCardText;
    this.input4ScorePhotoText = input4ScorePhotoText;
    this.input4SumaryBack = input4SumaryBack;
    this.input4SumaryBackImage = input4SumaryBackImage;
    this.input4SumaryLlCompeDetail = input4SumaryLlCompeDetail;
    this.input4SumaryLlCompeMember = input4SumaryLlCompeMember;
    this.input4SumaryLlCompeScore = input4SumaryLlCompeScore;
    this.layoutInput4Analysis = layoutInput4Analysis;
    this.layoutInput4ReferenceVacant = layoutInput4ReferenceVacant;
    this.layoutInput4ScorePhoto = layoutInput4ScorePhoto;
    this.layoutInput4ToScoreCard = layoutInput4ToScoreCard;
  }

  /**
   * In the implementation shown, this stores the model, marks it dirty and schedules a rebind, so
   * the views change on the next binding pass and not inside this call.
   */
  public abstract void setVm(
      @Nullable Input4SummaryViewModel.CompeScoreDetailButtonViewModel vm);

  @Nullable
  public Input4SummaryViewModel.CompeScoreDetailButtonViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component, so this is the overload to prefer over the deprecated one
   * below.
   */
  @NonNull
  public static ActivityInput4SummarySixButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
      ) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout resource with root as its parent for layout parameters and
   * adds it to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityInput4SummarySixButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInput4SummarySixButtonLayoutBinding>inflateInternal(inflater, R.layout.activity_input_4_summary_six_button_layout, root, attachToRoot, component);
  }

  /**
   * Produces a detached view tree, because the overload below passes a null root and false.
   */
  @NonNull
  public static ActivityInput4SummarySixButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput4SummarySixButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view has no layout parameters from a container, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityInput4SummarySixButtonLayoutBinding>inflateInternal(inflater, R.layout.activity_input_4_summary_six_button_layout, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one, so the view must come from
   * this same layout resource.
   */
  public static ActivityInput4SummarySixButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInput4SummarySixButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ActivityInput4SummarySixButtonLayoutBinding)bind(component, view, R.layout.activity_input_4_summary_six_button_layout);
  }
}
