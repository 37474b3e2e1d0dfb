/*
 * Holds the views of the member selection layout as final typed fields and offers static factories
 * that either inflate R.layout.activity_select_member or attach to a view already inflated from
 * it. Each overload without a component fills in DataBindingUtil's default component and forwards
 * to the overload that takes one. The inflate overloads end in inflateInternal with this layout
 * id. The bind overloads end in the base class bind and cast the result. A subclass collects the
 * eight views and passes them to the protected constructor, which sets each field once.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public abstract class ActivitySelectMemberBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View border;

  @NonNull
  public final Button friendListContactButton;

  @NonNull
  public final RecyclerView friendListListView;

  @NonNull
  public final Button friendListOkButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout mainContents;

  @NonNull
  public final TextView title;

  /**
   * Callers pass views that are already cast to these types. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ActivitySelectMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, View border, Button friendListContactButton,
      RecyclerView friendListListView, Button friendListOkButton, ConstraintLayout header,
      ConstraintLayout mainContents, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.border = border;
    this.friendListContactButton = friendListContactButton;
    this.friendListListView = friendListListView;
    this.friendListOkButton = friendListOkButton;
    this.header = header;
    this.mainContents = mainContents;
    this.title = title;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards so that both public inflate paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. If root is null, nothing is
    // attached.
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated standalone and the caller must add
    // it to a hierarchy, for example as an activity's content view.
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, null, false, component);
  }

  /**
   * The view must come from activity_select_member, because the result is cast to this class.
   */
  public static ActivitySelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout matching R.layout.activity_select_member.
    return (ActivitySelectMemberBinding)bind(component, view, R.layout.activity_select_member);
  }
}
