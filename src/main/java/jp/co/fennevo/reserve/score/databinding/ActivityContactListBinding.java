/*
 * Gives typed access to the views of activity_contact_list: a back image, a plain border View, the
 * contact RecyclerView, an OK button and a ConstraintLayout header. Inflate overloads create the
 * tree and bind overloads wrap an existing one. Each resolves through a ViewDataBinding helper
 * with R.layout.activity_contact_list, uses DataBindingUtil's default component when none is
 * given, and casts to this type.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivityContactListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView friendListContactListView;

  @NonNull
  public final Button friendListContactOkButton;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The subclass supplies views resolved from the inflated tree in this order. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View border, RecyclerView friendListContactListView,
      Button friendListContactOkButton, ConstraintLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.border = border;
    this.friendListContactListView = friendListContactListView;
    this.friendListContactOkButton = friendListContactOkButton;
    this.header = header;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout params.
    return (ActivityContactListBinding)inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree with no parent layout params.
    return (ActivityContactListBinding)inflateInternal(inflater, R.layout.activity_contact_list, null, false, component);
  }

  public static ActivityContactListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_contact_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class, so the cast holds only for views from
    // this layout.
    return (ActivityContactListBinding)bind(component, view, R.layout.activity_contact_list);
  }
}
