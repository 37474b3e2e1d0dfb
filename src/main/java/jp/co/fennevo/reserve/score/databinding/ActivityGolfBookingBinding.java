/*
 * Holds the six named views of the golf booking layout, namely two image buttons, a HeaderView and
 * three container layouts, as final fields, and offers static inflate and bind factories for
 * R.layout.activity_golf_booking. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call into
 * ViewDataBinding. A subclass supplies every view through the protected constructor, so callers
 * use fields instead of id lookups.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Views of the golf booking screen. The layout declares no variables.
 */
public abstract class ActivityGolfBookingBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnAppDownload;

  @NonNull
  public final ImageButton btnAppOpen;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ConstraintLayout relateBottom;

  @NonNull
  public final RelativeLayout relateCenter;

  @NonNull
  public final RelativeLayout relateTop;

  /**
   * Stores each view the subclass supplies. The parameter order is the contract with that
   * subclass, and since btnAppDownload and btnAppOpen share a type, swapping them would still
   * compile but wire the wrong button, as would swapping relateCenter and relateTop.
   */
  protected ActivityGolfBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnAppDownload, ImageButton btnAppOpen, HeaderView headerView, ConstraintLayout relateBottom, RelativeLayout relateCenter, RelativeLayout relateTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppDownload = btnAppDownload;
    this.btnAppOpen = btnAppOpen;
    this.headerView = headerView;
    this.relateBottom = relateBottom;
    this.relateCenter = relateCenter;
    this.relateTop = relateTop;
  }

  @NonNull
  public static ActivityGolfBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root gives layout params, and attachToRoot decides whether the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGolfBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGolfBookingBinding>inflateInternal(inflater, R.layout.activity_golf_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGolfBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGolfBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGolfBookingBinding>inflateInternal(inflater, R.layout.activity_golf_booking, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_golf_booking instead of inflating a new one.
   */
  public static ActivityGolfBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGolfBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout, and the result is cast to this type.
    return (ActivityGolfBookingBinding)bind(component, view, R.layout.activity_golf_booking);
  }
}
