/*
 * Declares the typed handle for the item_gear_news_more row, whose only view is a LinearLayout,
 * along with a bindable click listener for it. An instance comes from an inflate overload or from
 * bind on an existing view. The listener reaches the layout only through the subclass's setOnClick
 * and the binding pass that follows.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemGearNewsMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutViewMoreGearNews;

  /**
   * Kept so getOnClick returns the last listener set, even before it has been applied to the
   * layout.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ItemGearNewsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutViewMoreGearNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutViewMoreGearNews = layoutViewMoreGearNews;
  }

  /**
   * Null is allowed; once the bindings run, it removes the layout's listener.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemGearNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGearNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gear_news_more through the given component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return (ItemGearNewsMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gear_news_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGearNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGearNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, which leaves the caller to attach the row.
    return (ItemGearNewsMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gear_news_more, null, false, component);
  }

  public static ItemGearNewsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGearNewsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_gear_news_more.
    return (ItemGearNewsMoreBinding)bind(component, view, R.layout.item_gear_news_more);
  }
}
