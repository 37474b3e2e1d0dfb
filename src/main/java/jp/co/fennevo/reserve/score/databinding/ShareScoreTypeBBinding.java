/*
 * Holds typed references to the views of the share_score_type_b layout plus a bindable
 * ScorePhotoViewModel, using the same factory pattern as the type A class. Static inflate and bind
 * methods resolve R.layout.share_score_type_b through ViewDataBinding, which builds a concrete
 * subclass and passes its seven views to the protected constructor. The view model is written to
 * mViewModel by the subclass's setViewModel and read by getViewModel.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel;

public abstract class ShareScoreTypeBBinding extends ViewDataBinding {
  /**
   * The root-level container of this layout; unlike type A this layout declares no per-hole or
   * front and back views.
   */
  @NonNull
  public final FrameLayout bLlShareScoreGrad;

  @NonNull
  public final LinearLayout layoutScorePhotoTotal;

  @NonNull
  public final TextView txtScoreGolfCourseName;

  @NonNull
  public final TextView txtScorePhotoRoundDate;

  @NonNull
  public final TextView txtScorePhotoTotalPutt;

  @NonNull
  public final TextView txtScorePhotoTotalScore;

  @NonNull
  public final TextView txtTeeingAreaName;

  @Bindable
  protected ScorePhotoViewModel mViewModel;

  /**
   * Views arrive in the same order as the field declarations, so passing them by position must
   * keep that order.
   */
  protected ShareScoreTypeBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bLlShareScoreGrad, LinearLayout layoutScorePhotoTotal,
      TextView txtScoreGolfCourseName, TextView txtScorePhotoRoundDate,
      TextView txtScorePhotoTotalPutt, TextView txtScorePhotoTotalScore,
      TextView txtTeeingAreaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bLlShareScoreGrad = bLlShareScoreGrad;
    this.layoutScorePhotoTotal = layoutScorePhotoTotal;
    this.txtScoreGolfCourseName = txtScoreGolfCourseName;
    this.txtScorePhotoRoundDate = txtScorePhotoRoundDate;
    this.txtScorePhotoTotalPutt = txtScorePhotoTotalPutt;
    this.txtScorePhotoTotalScore = txtScorePhotoTotalScore;
    this.txtTeeingAreaName = txtTeeingAreaName;
  }

  /**
   * Stores the model and triggers a rebind; null clears the bound model.
   */
  public abstract void setViewModel(@Nullable ScorePhotoViewModel viewModel);

  @Nullable
  public ScorePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareScoreTypeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareScoreTypeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.share_score_type_b, so inflating through this class never yields the type A
    // views.
    return ViewDataBinding.<ShareScoreTypeBBinding>inflateInternal(inflater, R.layout.share_score_type_b, root, attachToRoot, component);
  }

  @NonNull
  public static ShareScoreTypeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareScoreTypeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, like the single-argument overload.
    return ViewDataBinding.<ShareScoreTypeBBinding>inflateInternal(inflater, R.layout.share_score_type_b, null, false, component);
  }

  @NonNull
  public static ShareScoreTypeBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareScoreTypeBBinding bind(@NonNull View view, @Nullable Object component) {
    // The root view passed in must come from share_score_type_b, since the layout id decides which
    // binding is built.
    return (ShareScoreTypeBBinding)bind(component, view, R.layout.share_score_type_b);
  }
}
