/*
 * Declares the binding for layout_back_ground_canvas. Its fields hold three nested bindings, of
 * types ShareScoreTypeABinding, ShareScoreTypeBBinding and ShareScoreTypeCBinding, plus a
 * ConstraintLayout kept in shareImageHidden. It carries one bindable value, a ScorePhotoViewModel,
 * set through an abstract setter and read back through getViewModel. The static inflate and bind
 * overloads build or attach the binding from R.layout.layout_back_ground_canvas, and the shorter
 * ones supply DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel;

public abstract class LayoutBackGroundCanvasBinding extends ViewDataBinding {
  /**
   * These three fields hold binding objects rather than views, so each nested layout's own views
   * and variables are reached through them.
   */
  @NonNull
  public final ShareScoreTypeABinding layoutFrameTypeA;

  @NonNull
  public final ShareScoreTypeBBinding layoutFrameTypeB;

  @NonNull
  public final ShareScoreTypeCBinding layoutFrameTypeC;

  @NonNull
  public final ConstraintLayout shareImageHidden;

  /**
   * This field stays null until the subclass's setViewModel writes it; getViewModel returns it as
   * is.
   */
  @Bindable
  protected ScorePhotoViewModel mViewModel;

  protected LayoutBackGroundCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShareScoreTypeABinding layoutFrameTypeA,
      ShareScoreTypeBBinding layoutFrameTypeB, ShareScoreTypeCBinding layoutFrameTypeC,
      ConstraintLayout shareImageHidden) {
    // Each nested binding and the ConstraintLayout are stored as passed, while the root and local
    // field count go to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFrameTypeA = layoutFrameTypeA;
    this.layoutFrameTypeB = layoutFrameTypeB;
    this.layoutFrameTypeC = layoutFrameTypeC;
    this.shareImageHidden = shareImageHidden;
  }

  public abstract void setViewModel(@Nullable ScorePhotoViewModel viewModel);

  @Nullable
  public ScorePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBackGroundCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackGroundCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBackGroundCanvasBinding>inflateInternal(inflater, R.layout.layout_back_ground_canvas, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBackGroundCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackGroundCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<LayoutBackGroundCanvasBinding>inflateInternal(inflater, R.layout.layout_back_ground_canvas, null, false, component);
  }

  public static LayoutBackGroundCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBackGroundCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view already inflated from layout_back_ground_canvas instead of inflating a new
    // one; the cast assumes the binding returned for that layout is this type.
    return (LayoutBackGroundCanvasBinding)bind(component, view, R.layout.layout_back_ground_canvas);
  }
}
