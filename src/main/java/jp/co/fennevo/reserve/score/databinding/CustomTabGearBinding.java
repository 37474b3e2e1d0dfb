/*
 * Wraps the views of the custom_tab_gear layout (an icon, a text label and their LinearLayout) so
 * callers can reach them by field instead of by id lookup. Instances come from inflating the
 * layout or from binding an existing view of it. Each convenience overload adds DataBindingUtil's
 * default component, and the component overloads call ViewDataBinding with
 * R.layout.custom_tab_gear.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class CustomTabGearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewTabGear;

  @NonNull
  public final LinearLayout layoutTabGear;

  @NonNull
  public final TextView textViewTabGear;

  /**
   * The parameter order (image, layout, text) must match what subclasses pass; each view is kept
   * for the life of the binding.
   */
  protected CustomTabGearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewTabGear, LinearLayout layoutTabGear, TextView textViewTabGear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTabGear = imageViewTabGear;
    this.layoutTabGear = layoutTabGear;
    this.textViewTabGear = textViewTabGear;
  }

  @NonNull
  public static CustomTabGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned binding's root is already inside root; the caller must
    // not add it again.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabGearBinding>inflateInternal(inflater, R.layout.custom_tab_gear, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabGearBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful where the tab view is added later by other code, because nothing is attached here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomTabGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomTabGearBinding>inflateInternal(inflater, R.layout.custom_tab_gear, null, false, component);
  }

  public static CustomTabGearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabGearBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from custom_tab_gear; the cast narrows the general binding that
    // ViewDataBinding builds for that layout id.
    return (CustomTabGearBinding)bind(component, view, R.layout.custom_tab_gear);
  }
}
