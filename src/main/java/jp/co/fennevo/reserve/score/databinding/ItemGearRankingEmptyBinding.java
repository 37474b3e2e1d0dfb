/*
 * Declares the abstract data-binding class for the item_gear_ranking_empty layout, which exposes
 * that layout's one TextView and a nullable Integer message id. The static inflate and bind
 * factories create or attach instances. Factories called without a component fill in
 * DataBindingUtil's default component and pass it to the component-taking variants. Those variants
 * hand the layout resource to ViewDataBinding. A subclass supplies setMessageId and turns the
 * stored id into the TextView's content.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemGearRankingEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @Bindable
  protected Integer mMessageId;

  protected ItemGearRankingEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
  }

  /**
   * Implementations must store the value in mMessageId and schedule a rebind so the view picks it
   * up.
   */
  public abstract void setMessageId(@Nullable Integer MessageId);

  @Nullable
  public Integer getMessageId() {
    return mMessageId;
  }

  @NonNull
  public static ItemGearRankingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearRankingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so the returned binding always matches the
    // item_gear_ranking_empty view hierarchy.
    return ViewDataBinding.<ItemGearRankingEmptyBinding>inflateInternal(inflater, R.layout.item_gear_ranking_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGearRankingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearRankingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must add
    // to a parent itself.
    return ViewDataBinding.<ItemGearRankingEmptyBinding>inflateInternal(inflater, R.layout.item_gear_ranking_empty, null, false, component);
  }

  public static ItemGearRankingEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGearRankingEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view already inflated from item_gear_ranking_empty; the result of the generic
    // bind is cast to this type.
    return (ItemGearRankingEmptyBinding)bind(component, view, R.layout.item_gear_ranking_empty);
  }
}
