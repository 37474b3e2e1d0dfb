/*
 * Declares the typed binding for a section footer item whose only variable is a click listener,
 * held in mOnClick with the setter left to a subclass. Its static factories inflate
 * section_footer_item or wrap a view already built from it. Overloads without a component add the
 * default one and call deprecated twins. Those twins pass this layout's id to inflateInternal or
 * ViewDataBinding.bind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of section_footer_item.xml that app code reaches through the binding.
 */
public abstract class SectionFooterItemBinding extends ViewDataBinding {

  /**
   * Bindable, so the setter can announce changes under this variable's id. The field is null until
   * a listener is given.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  protected SectionFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the listener and queues a rebind, so the view picks it up on the next
   * binding pass.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SectionFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the footer layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<SectionFooterItemBinding>inflateInternal(inflater, R.layout.section_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view comes back detached for the caller to place.
    return ViewDataBinding.<SectionFooterItemBinding>inflateInternal(inflater, R.layout.section_footer_item, null, false, component);
  }

  public static SectionFooterItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the footer layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result for the footer layout id to this type.
    return (SectionFooterItemBinding)bind(component, view, R.layout.section_footer_item);
  }
}
