/*
 * Declares the abstract data-binding class for the item_gear_ranking_rank layout, which exposes
 * nine views: two LinearLayouts, four ImageViews and three TextViews. It also carries four
 * bindable variables: a GearRankingViewModel, a GearRankingRankItem and two click listeners. As in
 * the other binding classes, the inflate and bind factories without a component fill in
 * DataBindingUtil's default component. The component-taking variants pass the fixed layout
 * resource to ViewDataBinding. The four setters are abstract, so a subclass must store each value
 * and schedule the view updates, while the getters return whatever was last stored.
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
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel;

public abstract class ItemGearRankingRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRankBody;

  @NonNull
  public final ImageView itemRankHeart;

  @NonNull
  public final ImageView itemRankIcon;

  @NonNull
  public final ImageView itemRankImageUrl;

  @NonNull
  public final TextView itemRankMakerName;

  @NonNull
  public final TextView itemRankProductName;

  @NonNull
  public final ImageView itemRankStatus;

  @NonNull
  public final TextView itemRankText;

  @NonNull
  public final LinearLayout layoutRank;

  /**
   * Bindable view model for this row; it stays null until setViewModel is called, and getViewModel
   * returns it as stored.
   */
  @Bindable
  protected GearRankingViewModel mViewModel;

  /**
   * Bindable rank entry for this row, returned as stored by getRankItem and null until set.
   */
  @Bindable
  protected GearRankingRankItem mRankItem;

  /**
   * Click handler for opening a URL, held here for the subclass's bindings and null until set.
   */
  @Bindable
  protected View.OnClickListener mOpenUrlEvent;

  /**
   * Click handler for the heart, held for the subclass's bindings and null until set.
   */
  @Bindable
  protected View.OnClickListener mHeartClickEvent;

  /**
   * Receives the views in a fixed order, body, heart, icon, image, maker name, product name,
   * status, rank text and rank layout, and callers must supply them in that order.
   */
  protected ItemGearRankingRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRankBody, ImageView itemRankHeart, ImageView itemRankIcon,
      ImageView itemRankImageUrl, TextView itemRankMakerName, TextView itemRankProductName,
      ImageView itemRankStatus, TextView itemRankText, LinearLayout layoutRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRankBody = itemRankBody;
    this.itemRankHeart = itemRankHeart;
    this.itemRankIcon = itemRankIcon;
    this.itemRankImageUrl = itemRankImageUrl;
    this.itemRankMakerName = itemRankMakerName;
    this.itemRankProductName = itemRankProductName;
    this.itemRankStatus = itemRankStatus;
    this.itemRankText = itemRankText;
    this.layoutRank = layoutRank;
  }

  /**
   * Implementations must store the view model in mViewModel and request a rebind for the change to
   * reach the views.
   */
  public abstract void setViewModel(@Nullable GearRankingViewModel ViewModel);

  @Nullable
  public GearRankingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the item in mRankItem; the views only change after a binding pass.
   */
  public abstract void setRankItem(@Nullable GearRankingRankItem RankItem);

  @Nullable
  public GearRankingRankItem getRankItem() {
    return mRankItem;
  }

  /**
   * Implementations store the listener in mOpenUrlEvent and schedule a rebind.
   */
  public abstract void setOpenUrlEvent(@Nullable View.OnClickListener OpenUrlEvent);

  @Nullable
  public View.OnClickListener getOpenUrlEvent() {
    return mOpenUrlEvent;
  }

  /**
   * Implementations store the listener in mHeartClickEvent and schedule a rebind.
   */
  public abstract void setHeartClickEvent(@Nullable View.OnClickListener HeartClickEvent);

  @Nullable
  public View.OnClickListener getHeartClickEvent() {
    return mHeartClickEvent;
  }

  @NonNull
  public static ItemGearRankingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearRankingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every binding created by these factories matches the
    // item_gear_ranking_rank hierarchy.
    return ViewDataBinding.<ItemGearRankingRankBinding>inflateInternal(inflater, R.layout.item_gear_ranking_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGearRankingRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGearRankingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy that the caller must
    // attach itself.
    return ViewDataBinding.<ItemGearRankingRankBinding>inflateInternal(inflater, R.layout.item_gear_ranking_rank, null, false, component);
  }

  public static ItemGearRankingRankBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGearRankingRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_gear_ranking_rank; the generic bind result is cast
    // to this type.
    return (ItemGearRankingRankBinding)bind(component, view, R.layout.item_gear_ranking_rank);
  }
}
