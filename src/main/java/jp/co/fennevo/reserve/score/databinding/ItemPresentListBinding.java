/*
 * Exposes typed handles to five views of the present list item: alreadyRead, date, description,
 * picture and pictureContainer. This layout has no bound variables. Every inflate and bind
 * overload resolves to R.layout.item_present_list. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemPresentListBinding extends ViewDataBinding {
  @NonNull
  public final View alreadyRead;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ConstraintLayout pictureContainer;

  /**
   * Stores the views the subclass located; the fields are final and refer to the same views for
   * the binding's lifetime.
   */
  protected ItemPresentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alreadyRead, TextView date, TextView description, ImageView picture,
      ConstraintLayout pictureContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRead = alreadyRead;
    this.date = date;
    this.description = description;
    this.picture = picture;
    this.pictureContainer = pictureContainer;
  }

  @NonNull
  public static ItemPresentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_present_list into root's context and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPresentListBinding>inflateInternal(inflater, R.layout.item_present_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the caller must add the returned view to a
    // parent.
    return ViewDataBinding.<ItemPresentListBinding>inflateInternal(inflater, R.layout.item_present_list, null, false, component);
  }

  public static ItemPresentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast assumes the view was inflated from
    // item_present_list.
    return (ItemPresentListBinding)bind(component, view, R.layout.item_present_list);
  }
}
