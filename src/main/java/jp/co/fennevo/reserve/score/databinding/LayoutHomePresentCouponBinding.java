/*
 * Declares the abstract binding for layout_home_present_coupon. It holds typed references to a
 * RecyclerView and a title TextView, plus a bindable HomePresentViewModel. Static factories
 * inflate that layout or attach to a view already built from it. The concrete subclass implements
 * setVm to store the model in mVm and schedule a view update.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.HomePresentViewModel;

public abstract class LayoutHomePresentCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPresentCoupon;

  @NonNull
  public final TextView txtPresentCouponTitle;

  /**
   * Null until setVm is called; getVm returns it unchanged, and the subclass reads it both when
   * binding and when a click arrives.
   */
  @Bindable
  protected HomePresentViewModel mVm;

  /**
   * The subclass passes the views it found in the inflated layout and the number of observable
   * slots it uses.
   */
  protected LayoutHomePresentCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerPresentCoupon, TextView txtPresentCouponTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPresentCoupon = recyclerPresentCoupon;
    this.txtPresentCouponTitle = txtPresentCouponTitle;
  }

  public abstract void setVm(@Nullable HomePresentViewModel Vm);

  @Nullable
  public HomePresentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutHomePresentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePresentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so every binding made here wraps the same view tree; root and
    // attachToRoot follow LayoutInflater.inflate.
    return ViewDataBinding.<LayoutHomePresentCouponBinding>inflateInternal(inflater, R.layout.layout_home_present_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomePresentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePresentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach step, so placing the returned root view is up to the
    // caller.
    return ViewDataBinding.<LayoutHomePresentCouponBinding>inflateInternal(inflater, R.layout.layout_home_present_coupon, null, false, component);
  }

  public static LayoutHomePresentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomePresentCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutHomePresentCouponBinding)bind(component, view, R.layout.layout_home_present_coupon);
  }
}
