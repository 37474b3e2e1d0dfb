/*
 * Declares the typed handle for the item_gear_news row: seven views held as final fields and one
 * bindable GearNews value. Callers obtain it from an inflate overload, or from bind on an existing
 * view, and then hand a GearNews to setGearNews. The concrete subclass derives the date text,
 * title, picture, colors, arrow and new label from that single object.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.GearNews;

public abstract class ItemGearNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout itemNotificationRlRootview;

  /**
   * Held like the other views, but no binding writes to it. The subclass locates it by id instead
   * of by tag.
   */
  @NonNull
  public final RelativeLayout layoutItemGearNew;

  @NonNull
  public final ImageView notificationIvPicture;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvNew;

  @NonNull
  public final TextView txvParams;

  /**
   * The row's only input. The subclass reads updated, title, isRead, isNew and imageUrl from it,
   * and treats null as an item whose numeric flags are 0.
   */
  @Bindable
  protected GearNews mGearNews;

  protected ItemGearNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, LinearLayout itemNotificationRlRootview,
      RelativeLayout layoutItemGearNew, ImageView notificationIvPicture, TextView txvDate,
      TextView txvNew, TextView txvParams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.itemNotificationRlRootview = itemNotificationRlRootview;
    this.layoutItemGearNew = layoutItemGearNew;
    this.notificationIvPicture = notificationIvPicture;
    this.txvDate = txvDate;
    this.txvNew = txvNew;
    this.txvParams = txvParams;
  }

  /**
   * Stores the item and schedules a rebind. The views change only when the pending bindings run.
   */
  public abstract void setGearNews(@Nullable GearNews GearNews);

  @Nullable
  public GearNews getGearNews() {
    return mGearNews;
  }

  @NonNull
  public static ItemGearNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGearNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gear_news through the given component and casts the result to this type. With
    // attachToRoot true, the row is also added to root.
    return (ItemGearNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gear_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGearNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGearNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are generated and the caller must attach
    // the row itself.
    return (ItemGearNewsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gear_news, null, false, component);
  }

  public static ItemGearNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGearNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_gear_news.
    return (ItemGearNewsBinding)bind(component, view, R.layout.item_gear_news);
  }
}
