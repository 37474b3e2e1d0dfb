/*
 * Holds typed references for the layout_notification layout: a banner image, a footer view, an
 * included header binding, a no-info message text, and a RecyclerView for the notification list.
 * The static inflate and bind methods pass that layout to ViewDataBinding and cast the result. The
 * concrete subclass fills the fields through the protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerInfo;

  @NonNull
  public final View footerList;

  /**
   * This is a nested binding for the included header layout, not a plain view. Its own binding
   * type exposes the header's views and setters.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView noInfoMessage;

  @NonNull
  public final RecyclerView notification;

  /**
   * The arguments are assigned by position. _localFieldCount is forwarded to the base class, and
   * the concrete subclass uses it to observe the header.
   */
  protected LayoutNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerInfo, View footerList, HeaderBinding header, TextView noInfoMessage,
      RecyclerView notification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerInfo = bannerInfo;
    this.footerList = footerList;
    this.header = header;
    this.noInfoMessage = noInfoMessage;
    this.notification = notification;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_notification under the optional root and casts the result. attachToRoot
    // follows the usual LayoutInflater rules.
    return (LayoutNotificationBinding)ViewDataBinding.<LayoutNotificationBinding>inflateInternal(inflater, R.layout.layout_notification, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is unattached.
    return (LayoutNotificationBinding)ViewDataBinding.<LayoutNotificationBinding>inflateInternal(inflater, R.layout.layout_notification, null, false, component);
  }

  public static LayoutNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against layout_notification and casts the result.
    return (LayoutNotificationBinding)bind(component, view, R.layout.layout_notification);
  }
}
