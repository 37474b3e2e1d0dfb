/*
 * Declares typed view handles for the present-coupon item (date, thumbnail, title) and the
 * HomePresentCouponItemViewModel bound to it. The inflate overloads inflate
 * R.layout.item_present_coupon through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that is already inflated. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Storing the model and reflecting it in the views is left
 * to the subclass's setVm.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.home.HomePresentCouponItemViewModel;

public abstract class ItemPresentCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The subclass's setVm assigns this and getVm returns it; the views show it only after the next
   * binding pass.
   */
  @Bindable
  protected HomePresentCouponItemViewModel mVm;

  /**
   * The subclass passes in the views it found in the inflated tree. The fields are final, so they
   * point at the same views for the binding's whole lifetime.
   */
  protected ItemPresentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, ImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  public abstract void setVm(@Nullable HomePresentCouponItemViewModel vm);

  @Nullable
  public HomePresentCouponItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemPresentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the inflation for every inflate overload that takes a parent; root, if given, supplies
    // layout params as with LayoutInflater.
    return ViewDataBinding.<ItemPresentCouponBinding>inflateInternal(inflater, R.layout.item_present_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ItemPresentCouponBinding>inflateInternal(inflater, R.layout.item_present_coupon, null, false, component);
  }

  public static ItemPresentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresentCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding made for view matches item_present_coupon, which the
    // cast relies on.
    return (ItemPresentCouponBinding)bind(component, view, R.layout.item_present_coupon);
  }
}
