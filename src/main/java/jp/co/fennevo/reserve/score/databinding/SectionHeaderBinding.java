/*
 * Declares the typed binding for a section header whose only variable is the title string, held in
 * mTitle with the setter left to a subclass. Static factories inflate section_header or wrap a
 * view already built from it. The short overloads add the default component and call deprecated
 * twins. Those twins pass this layout's id to inflateInternal or ViewDataBinding.bind.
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
 * Views of section_header.xml that app code reaches through the binding.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {

  /**
   * Bindable, so the setter can announce changes under this variable's id. The field is null until
   * a title is set.
   */
  @Bindable
  protected java.lang.String mTitle;

  protected SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the title and queues a rebind, so the text changes on the next binding
   * pass.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, root, attachToRoot, component);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller gets a detached root view to add itself.
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, null, false, component);
  }

  public static SectionHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup result for the header layout id to this type.
    return (SectionHeaderBinding)bind(component, view, R.layout.section_header);
  }
}
