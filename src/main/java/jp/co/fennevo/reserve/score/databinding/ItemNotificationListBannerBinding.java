/*
 * Binding base for item_notification_list_banner, with two bindable variables, a click listener
 * and an image URI string, and no view fields exposed to callers. The setters are abstract; the
 * concrete binding stores the value, marks it dirty and rebinds, while the getters here only
 * return the stored field. Static factories inflate or bind by the layout id, and the
 * default-component overloads forward to deprecated ones that take the component as Object.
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

public abstract class ItemNotificationListBannerBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mBannerClick;

  @Bindable
  protected String mImageUri;

  /**
   * The banner observes no observable fields, so the concrete binding passes 0 here.
   */
  protected ItemNotificationListBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Go through this setter; assigning mBannerClick directly skips dirty marking, so the view would
   * keep its old listener.
   */
  public abstract void setBannerClick(@Nullable View.OnClickListener bannerClick);

  @Nullable
  public View.OnClickListener getBannerClick() {
    return mBannerClick;
  }

  /**
   * Same rule as for the click listener: writing mImageUri directly never reaches the ImageView.
   */
  public abstract void setImageUri(@Nullable String imageUri);

  @Nullable
  public String getImageUri() {
    return mImageUri;
  }

  @NonNull
  public static ItemNotificationListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the banner binding; attachToRoot decides whether the new view is added
    // to root at once.
    return ViewDataBinding.<ItemNotificationListBannerBinding>inflateInternal(inflater, R.layout.item_notification_list_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the banner view is unattached and has no parent layout params.
    return ViewDataBinding.<ItemNotificationListBannerBinding>inflateInternal(inflater, R.layout.item_notification_list_banner, null, false, component);
  }

  public static ItemNotificationListBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemNotificationListBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of item_notification_list_banner.
    return (ItemNotificationListBannerBinding)bind(component, view, R.layout.item_notification_list_banner);
  }
}
