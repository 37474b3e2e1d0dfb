/*
 * Holds references to the two views of the view_fuchidori_text_with_icon layout, an ImageView and
 * a FuchidoriTextView. It offers static factories that either inflate that layout or attach to a
 * view tree that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The shorter overloads only add DataBindingUtil's default
 * component. No variables are declared, so callers use the binding just to reach the two final
 * view fields.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView;

public abstract class ViewFuchidoriTextWithIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FuchidoriTextView text;

  /**
   * Subclasses pass in the views already found in the inflated tree. The fields are final, so
   * these references stay fixed for the life of the binding, and _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ViewFuchidoriTextWithIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, FuchidoriTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ViewFuchidoriTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewFuchidoriTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ViewFuchidoriTextWithIconBinding>inflateInternal(inflater, R.layout.view_fuchidori_text_with_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFuchidoriTextWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewFuchidoriTextWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view tree comes back detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ViewFuchidoriTextWithIconBinding>inflateInternal(inflater, R.layout.view_fuchidori_text_with_icon, null, false, component);
  }

  public static ViewFuchidoriTextWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewFuchidoriTextWithIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding by layout id, so view must be the root of a tree inflated
    // from view_fuchidori_text_with_icon for this cast to hold.
    return (ViewFuchidoriTextWithIconBinding)bind(component, view, R.layout.view_fuchidori_text_with_icon);
  }
}
