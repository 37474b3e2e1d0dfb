/*
 * Holds direct references to the views of the activity_input_4_summary_three_button_layout layout,
 * along with the Input4SummaryViewModel.ScoreDetailButtonViewModel they show. It follows the same
 * pattern as the six-button binding: the static inflate and bind methods create an instance
 * through ViewDataBinding, and a subclass implements setVm. The view set is different, though. The
 * back area is a ConstraintLayout rather than a RelativeLayout, there are four button layouts
 * instead of seven, and a second cover view and a newIcon text are added.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.input.score.done.Input4SummaryViewModel;

/**
 * A different model type from the six-button binding, so the two bindings cannot share a view
 * model.
 */
public abstract class ActivityInput4SummaryThreeButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final View input4AnalyticsCover;

  @NonNull
  public final TextView input4AnalyticsText;

  @NonNull
  public final TextView input4BackText;

  /**
   * A cover view for the reference-vacant button, which has no counterpart in the six-button
   * binding.
   */
  @NonNull
  public final View input4ReferenceVacantCover;

  @NonNull
  public final TextView input4ReferenceVacantText;

  @NonNull
  public final TextView input4ScoreCardText;

  @NonNull
  public final TextView input4ScorePhotoText;

  /**
   * Typed as ConstraintLayout, so code shared with the six-button binding cannot assign this field
   * to a RelativeLayout variable.
   */
  @NonNull
  public final ConstraintLayout input4SumaryBack;

  @NonNull
  public final ImageView input4SumaryBackImage;

  @NonNull
  public final RelativeLayout layoutInput4Analysis;

  @NonNull
  public final RelativeLayout layoutInput4ReferenceVacant;

  @NonNull
  public final RelativeLayout layoutInput4ScorePhoto;

  @NonNull
  public final RelativeLayout layoutInput4ToScoreCard;

  /**
   * Final like the other views. Its text and visibility depend on whatever the subclass binds.
   */
  @NonNull
  public final TextView newIcon;

  @Bindable
  protected Input4SummaryViewModel.ScoreDetailButtonViewModel mVm;

  /**
   * Only stores the views that the subclass has already found. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields watched.
   */
  protected ActivityInput4SummaryThreeButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView5, View input4AnalyticsCover,
      TextView input4AnalyticsText, TextView input4BackText, View input4ReferenceVacantCover,
      TextView input4ReferenceVacantText, TextView input4ScoreCardText,
      TextView input4ScorePhotoText, ConstraintLayout input4SumaryBack,
      ImageView input4SumaryBackImage, RelativeLayout layoutInput4Analysis,
      RelativeLayout layoutInput4ReferenceVacant, RelativeLayout layoutInput4ScorePhoto,
      RelativeLayout layoutInput4ToScoreCard, TextView newIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.input4AnalyticsCover = input4AnalyticsCover;
    this.input4AnalyticsText = input4AnalyticsText;
    this.input4BackText = input4BackText;
    this.input4ReferenceVacantCover = input4ReferenceVacantCover;
    this.input4ReferenceVacantText = input4ReferenceVacantText;
    this.input4ScoreCardText = input4ScoreCardText;
    this.input4ScorePhotoText = input4ScorePhotoText;
    this.input4SumaryBack = input4SumaryBack;
    this.input4SumaryBackImage = input4SumaryBackImage;
    this.layoutInput4Analysis = layoutInput4Analysis;
    this.layoutInput4ReferenceVacant = layoutInput4ReferenceVacant;
    this.layoutInput4ScorePhoto = layoutInput4ScorePhoto;
    this.layoutInput4ToScoreCard = layoutInput4ToScoreCard;
    this.newIcon = newIcon;
  }

  /**
   * Left abstract. The subclass decides how a new model is stored and when the views are updated.
   */
  public abstract void setVm(@Nullable Input4SummaryViewModel.ScoreDetailButtonViewModel vm);

  @Nullable
  public Input4SummaryViewModel.ScoreDetailButtonViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInput4SummaryThreeButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput4SummaryThreeButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout with root as the parent for layout parameters, and
    // attaches the result only when attachToRoot is true.
    return ViewDataBinding.<ActivityInput4SummaryThreeButtonLayoutBinding>inflateInternal(inflater, R.layout.activity_input_4_summary_three_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInput4SummaryThreeButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput4SummaryThreeButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false yield a detached tree that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityInput4SummaryThreeButtonLayoutBinding>inflateInternal(inflater, R.layout.activity_input_4_summary_three_button_layout, null, false, component);
  }

  public static ActivityInput4SummaryThreeButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInput4SummaryThreeButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from this layout resource. The cast assumes the returned
    // binding has this type.
    return (ActivityInput4SummaryThreeButtonLayoutBinding)bind(component, view, R.layout.activity_input_4_summary_three_button_layout);
  }
}
