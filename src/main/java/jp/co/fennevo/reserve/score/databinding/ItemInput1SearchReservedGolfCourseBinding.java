/*
 * Declares the binding for a reserved golf course row: it exposes five views and holds three
 * bindable inputs, a click listener, a view model and a reservation record. The subclass
 * implements the setters and maps these values onto the views. The static inflate overloads all
 * end in ViewDataBinding.inflateInternal with the item_input1_search_reserved_golf_course layout.
 * bind wraps a view that is already inflated, with the default component when none is given.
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
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse;
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.Input1SearchReservedGolfCourseViewModel;

public abstract class ItemInput1SearchReservedGolfCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDetailScore;

  @NonNull
  public final ImageView imgMapUnsupported;

  /**
   * The row's root layout; the bound click listener is attached here.
   */
  @NonNull
  public final RelativeLayout input1SearchReservedRlRootview;

  @NonNull
  public final TextView textViewGolfCourseName;

  @NonNull
  public final TextView textViewReservedDate;

  /**
   * Row click listener; the getter returns whatever the setter stored, including null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * View model that decides, for a given reservation, which of the two icon views is visible.
   */
  @Bindable
  protected Input1SearchReservedGolfCourseViewModel mViewModel;

  /**
   * Reservation record that supplies the course name and the round date shown in the row.
   */
  @Bindable
  protected GetReservedGolfCourseResponse.Api mReserve;

  protected ItemInput1SearchReservedGolfCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewDetailScore, ImageView imgMapUnsupported,
      RelativeLayout input1SearchReservedRlRootview, TextView textViewGolfCourseName,
      TextView textViewReservedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDetailScore = imageViewDetailScore;
    this.imgMapUnsupported = imgMapUnsupported;
    this.input1SearchReservedRlRootview = input1SearchReservedRlRootview;
    this.textViewGolfCourseName = textViewGolfCourseName;
    this.textViewReservedDate = textViewReservedDate;
  }

  /**
   * Implementations store the listener and schedule a rebind; there is no other way to write
   * mClick from outside.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Implementations store the view model and schedule a rebind, so icon visibility is recomputed.
   */
  public abstract void setViewModel(
      @Nullable Input1SearchReservedGolfCourseViewModel ViewModel);

  @Nullable
  public Input1SearchReservedGolfCourseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the reservation and schedule a rebind of the texts and icons that depend
   * on it.
   */
  public abstract void setReserve(@Nullable GetReservedGolfCourseResponse.Api Reserve);

  @Nullable
  public GetReservedGolfCourseResponse.Api getReserve() {
    return mReserve;
  }

  /**
   * Uses root as the parent for layout parameters and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ItemInput1SearchReservedGolfCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInput1SearchReservedGolfCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInput1SearchReservedGolfCourseBinding>inflateInternal(inflater, R.layout.item_input1_search_reserved_golf_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInput1SearchReservedGolfCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInput1SearchReservedGolfCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<ItemInput1SearchReservedGolfCourseBinding>inflateInternal(inflater, R.layout.item_input1_search_reserved_golf_course, null, false, component);
  }

  public static ItemInput1SearchReservedGolfCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInput1SearchReservedGolfCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; another layout cannot yield this
    // binding type.
    return (ItemInput1SearchReservedGolfCourseBinding)bind(component, view, R.layout.item_input1_search_reserved_golf_course);
  }
}
