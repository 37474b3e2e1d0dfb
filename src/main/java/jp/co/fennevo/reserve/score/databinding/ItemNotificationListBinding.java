/*
 * Binding base for item_notification_list, a layout that declares no variables: the binding only
 * holds typed references to seven views, namely a read-state View, date and description TextViews,
 * two ConstraintLayouts, a LinearLayout and an ImageView. It has no setters, so code that fills a
 * notification row writes text, images and state straight to these fields. The static factories
 * inflate the layout or attach to an existing view by its layout id, and the default-component
 * overloads forward to deprecated ones that take the component as Object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemNotificationListBinding extends ViewDataBinding {
  /**
   * Typed only as View, so without a cast just the generic View methods are available on it.
   */
  @NonNull
  public final View alreadyRead;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView picture;

  /**
   * The fields are final, so each binding stays tied to the exact views of the row it was created
   * for; a recycled row keeps its binding.
   */
  protected ItemNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alreadyRead, TextView date, TextView description, LinearLayout descriptionContainer,
      ConstraintLayout imageContainer, ConstraintLayout itemContainer, ImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRead = alreadyRead;
    this.date = date;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.imageContainer = imageContainer;
    this.itemContainer = itemContainer;
    this.picture = picture;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when none is given; a non-null root with false only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding the library builds for the inflated row.
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the row is returned unattached, and its root has no parent layout
    // params.
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, null, false, component);
  }

  public static ItemNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemNotificationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_notification_list layout; otherwise the mapping and this
    // cast do not match.
    return (ItemNotificationListBinding)bind(component, view, R.layout.item_notification_list);
  }
}
