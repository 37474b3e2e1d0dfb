/*
 * Declares the binding for the pager_text_item layout, holding its description text, title and top
 * spacer views. Its static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.pager_text_item. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

@SuppressWarnings("unchecked")
public abstract class PagerTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topSpace;

  /**
   * Subclasses pass in views they have already located. The fields are final, so each reference is
   * fixed for the life of the binding.
   */
  protected PagerTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView title, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.title = title;
    this.topSpace = topSpace;
  }

  @NonNull
  public static PagerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that have no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pager_text_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PagerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. If root is null, the view
    // is returned without a parent.
    return ViewDataBinding.<PagerTextItemBinding>inflateInternal(inflater, R.layout.pager_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static PagerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pager_text_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PagerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached, with no layout
    // params from a parent.
    return ViewDataBinding.<PagerTextItemBinding>inflateInternal(inflater, R.layout.pager_text_item, null, false, component);
  }

  public static PagerTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PagerTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pager_text_item layout, because the cast assumes
    // bind returns this binding type for that layout id.
    return (PagerTextItemBinding)bind(component, view, R.layout.pager_text_item);
  }
}
