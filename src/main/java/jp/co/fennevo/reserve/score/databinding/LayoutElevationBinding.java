/*
 * Declares the views of layout_elevation (a LinearLayout and two icons) plus two bindable inputs,
 * an Integer index and a CourseMapViewModel, that a subclass applies to those views. The getters
 * return the stored fields directly, but the setters are abstract, so storing a value and
 * scheduling a rebind is left to the concrete binding. Static inflate and bind overloads fall back
 * to DataBindingUtil.getDefaultComponent() and use the fixed layout id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapViewModel;

public abstract class LayoutElevationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout elevationLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Written by the subclass setter, which then notifies the matching property id.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected CourseMapViewModel mViewModel;

  protected LayoutElevationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout elevationLayout, ImageView icon1, ImageView icon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevationLayout = elevationLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  /**
   * Accepts null; how a null index is read is up to the implementing class.
   */
  public abstract void setIndex(@Nullable Integer index);

  /**
   * Returns the last value passed to setIndex, or null before any call.
   */
  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setViewModel(@Nullable CourseMapViewModel viewModel);

  @Nullable
  public CourseMapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static LayoutElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutElevationBinding>inflateInternal(inflater, R.layout.layout_elevation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElevationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutElevationBinding>inflateInternal(inflater, R.layout.layout_elevation, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated layout_elevation.
   */
  public static LayoutElevationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElevationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutElevationBinding)bind(component, view, R.layout.layout_elevation);
  }
}
