/*
 * Declares the typed view holder for the free-play detail layout. It holds three included
 * detail-group bindings named front, back and add sections, a start button with its text view, and
 * a header view, all fixed at construction. Its static inflate and bind overloads resolve to this
 * layout resource and return the concrete subclass made for it, so callers only work with this
 * abstract type.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityInput2FreeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ItemInput2FreeDetailGroupBinding addSection;

  @NonNull
  public final ItemInput2FreeDetailGroupBinding backSection;

  @NonNull
  public final LinearLayout buttonInput2RoundStart;

  @NonNull
  public final TextView buttonInput2RoundStartTextview;

  @NonNull
  public final ItemInput2FreeDetailGroupBinding frontSection;

  @NonNull
  public final HeaderView headerView;

  /**
   * Receives views that the subclass has already found and cast; the local field count is passed
   * on so the base class can size its table of observed fields.
   */
  protected ActivityInput2FreeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemInput2FreeDetailGroupBinding addSection,
      ItemInput2FreeDetailGroupBinding backSection, LinearLayout buttonInput2RoundStart,
      TextView buttonInput2RoundStartTextview, ItemInput2FreeDetailGroupBinding frontSection,
      HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSection = addSection;
    this.backSection = backSection;
    this.buttonInput2RoundStart = buttonInput2RoundStart;
    this.buttonInput2RoundStartTextview = buttonInput2RoundStartTextview;
    this.frontSection = frontSection;
    this.headerView = headerView;
  }

  @NonNull
  public static ActivityInput2FreeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view and uses the default component, so the returned tree is not
    // attached anywhere yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2FreeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is handed to the binding so that binding adapters can be looked up on it; a
    // null root with attachToRoot false yields a detached tree.
    return ViewDataBinding.<ActivityInput2FreeDetailsBinding>inflateInternal(inflater, R.layout.activity_input_2_free_details, null, false, component);
  }

  @NonNull
  public static ActivityInput2FreeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated tree is added
    // to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2FreeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInput2FreeDetailsBinding>inflateInternal(inflater, R.layout.activity_input_2_free_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInput2FreeDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2FreeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which concrete binding to create for the view; the cast
    // relies on the view having come from activity_input_2_free_details.
    return (ActivityInput2FreeDetailsBinding)bind(component, view, R.layout.activity_input_2_free_details);
  }
}
