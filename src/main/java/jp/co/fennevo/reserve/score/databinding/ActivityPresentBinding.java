/*
 * Declares the abstract binding for the present list screen: an included header binding, a message
 * text view and a recycler view. Its static factories inflate or bind `activity_present` through
 * the library's helpers and return the concrete subclass. No bindable variables are declared.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

/**
 * The concrete subclass maps these views, and manages the header include as a child binding.
 */
public abstract class ActivityPresentBinding extends ViewDataBinding {
  /**
   * The header is the binding of an included layout, not a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView noInfoMessage;

  @NonNull
  public final RecyclerView present;

  /**
   * The local field count passed up sizes the base class's list of observed fields.
   */
  protected ActivityPresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBinding header, TextView noInfoMessage, RecyclerView present) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.noInfoMessage = noInfoMessage;
    this.present = present;
  }

  @NonNull
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `root` may be null; the view is attached to it only when `attachToRoot` is true.
    return ViewDataBinding.<ActivityPresentBinding>inflateInternal(inflater, R.layout.activity_present, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view detached from any parent.
    return ViewDataBinding.<ActivityPresentBinding>inflateInternal(inflater, R.layout.activity_present, null, false, component);
  }

  public static ActivityPresentBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPresentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check that the view came from `activity_present` before the
    // cast.
    return (ActivityPresentBinding)bind(component, view, R.layout.activity_present);
  }
}
