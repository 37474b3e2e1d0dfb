/*
 * Declares the abstract data-binding class for the item_gear_ranking_heart layout, which exposes
 * five views: a body LinearLayout, heart and product images, and maker and product name texts. It
 * also carries three bindable variables: a GearRankingRankItem and two click listeners, one for
 * opening a URL and one for the heart. The static inflate and bind factories follow the usual
 * pattern: calls made without a component use DataBindingUtil's default component, and the
 * component-taking variants pass the fixed layout resource to ViewDataBinding. A subclass
 * implements the three setters, and its binding pass copies the item's fields and listeners onto
 * the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem;

public abstract class ItemGearRankingHeartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final ImageView itemRankHeart;

  @NonNull
  public final ImageView itemRankImageUrl;

  @NonNull
  public final TextView itemRankMakerName;

  @NonNull
  public final TextView itemRankProductName;

  /**
   * Source of the product name, image URL and maker name shown by the subclass; null leaves those
   * three values null when they are bound.
   */
  @Bindable
  protected GearRankingRankItem mRankItem;

  /**
   * Listener that the subclass attaches to the maker name, the product name and an inner
   * container, so tapping any of them runs the same handler.
   */
  @Bindable
  protected View.OnClickListener mOpenUrlEvent;

  /**
   * Listener that the subclass attaches only to the heart image.
   */
  @Bindable
  protected View.OnClickListener mHeartClickEvent;

  /**
   * The subclass passes these views in from its mapped view array, so the argument order must
   * match the order of the fields.
   */
  protected ItemGearRankingHeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBody, ImageView itemRankHeart, ImageView itemRankImageUrl,
      TextView itemRankMakerName, TextView itemRankProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBody = itemBody;
    this.itemRankHeart = itemRankHeart;
    this.itemRankImageUrl = itemRankImageUrl;
    this.itemRankMakerName = itemRankMakerName;
    this.itemRankProductName = itemRankProductName;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind; the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setRankItem(@Nullable GearRankingRankItem RankItem);

  @Nullable
  public GearRankingRankItem getRankItem() {
    return mRankItem;
  }

  /**
   * Like setRankItem, changing the listener takes effect on the next binding pass.
   */
  public abstract void setOpenUrlEvent(@Nullable View.OnClickListener OpenUrlEvent);

  @Nullable
  public View.OnClickListener getOpenUrlEvent() {
    return mOpenUrlEvent;
  }

  public abstract void setHeartClickEvent(@Nullable View.OnClickListener HeartClickEvent);

  @Nullable
  public View.OnClickListener getHeartClickEvent() {
    return mHeartClickEvent;
  }

  @NonNull
  public static ItemGearRankingHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearRankingHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so the returned binding always matches the
    // item_gear_ranking_heart hierarchy.
    return ViewDataBinding.<ItemGearRankingHeartBinding>inflateInternal(inflater, R.layout.item_gear_ranking_heart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGearRankingHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearRankingHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy that the caller must attach
    // itself.
    return ViewDataBinding.<ItemGearRankingHeartBinding>inflateInternal(inflater, R.layout.item_gear_ranking_heart, null, false, component);
  }

  public static ItemGearRankingHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGearRankingHeartBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_gear_ranking_heart; the generic bind result is cast to
    // this type.
    return (ItemGearRankingHeartBinding)bind(component, view, R.layout.item_gear_ranking_heart);
  }
}
