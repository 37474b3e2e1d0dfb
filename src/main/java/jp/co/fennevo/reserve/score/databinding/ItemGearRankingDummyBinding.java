/*
 * Declares the typed handle for the item_gear_ranking_dummy layout, which has no view fields and
 * no bindable values. Its static overloads only inflate that layout, or bind an existing view, and
 * cast the result. A caller uses it just to obtain the root view through getRoot.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemGearRankingDummyBinding extends ViewDataBinding {
  /**
   * Only forwards the binding component, root and local field count, since there are no views to
   * keep.
   */
  protected ItemGearRankingDummyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGearRankingDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGearRankingDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gear_ranking_dummy; with attachToRoot true, the new view is also added to
    // root.
    return (ItemGearRankingDummyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gear_ranking_dummy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGearRankingDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGearRankingDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must add the returned root itself.
    return (ItemGearRankingDummyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gear_ranking_dummy, null, false, component);
  }

  public static ItemGearRankingDummyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGearRankingDummyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_gear_ranking_dummy.
    return (ItemGearRankingDummyBinding)bind(component, view, R.layout.item_gear_ranking_dummy);
  }
}
