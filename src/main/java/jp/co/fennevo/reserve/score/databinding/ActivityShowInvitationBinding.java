/*
 * Holds typed references to the twelve views of the activity_show_invitation layout and offers
 * static ways to get them, either by inflating that layout or by binding a view that was already
 * inflated from it. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to the matching overload that takes one. That overload hands
 * R.layout.activity_show_invitation to ViewDataBinding, which builds the concrete binding. Every
 * view field is final and set only in the constructor, so a subclass must supply all twelve views
 * when it is created.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityShowInvitationBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageButton showInvitationInfo;

  @NonNull
  public final RelativeLayout showInvitationInfoLn;

  @NonNull
  public final Button showInvitationJoin;

  @NonNull
  public final EditText showInvitationUserName;

  @NonNull
  public final ImageView showInvitationUserNameClearText;

  @NonNull
  public final LinearLayout showInvitationUserNameLayout;

  @NonNull
  public final LinearLayout showInvitationViewPageLn;

  @NonNull
  public final LinearLayout showInviteBtJoin;

  @NonNull
  public final LinearLayout showInviteBtJoinDisplay;

  @NonNull
  public final LinearLayout showInviteBtLogin;

  @NonNull
  public final LinearLayout showInviteJoinLayout;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the subclass
   * for this layout passes 0 because the layout declares no variables.
   */
  protected ActivityShowInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView headerView, ImageButton showInvitationInfo,
      RelativeLayout showInvitationInfoLn, Button showInvitationJoin, EditText showInvitationUserName,
      ImageView showInvitationUserNameClearText, LinearLayout showInvitationUserNameLayout,
      LinearLayout showInvitationViewPageLn, LinearLayout showInviteBtJoin,
      LinearLayout showInviteBtJoinDisplay, LinearLayout showInviteBtLogin,
      LinearLayout showInviteJoinLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.showInvitationInfo = showInvitationInfo;
    this.showInvitationInfoLn = showInvitationInfoLn;
    this.showInvitationJoin = showInvitationJoin;
    this.showInvitationUserName = showInvitationUserName;
    this.showInvitationUserNameClearText = showInvitationUserNameClearText;
    this.showInvitationUserNameLayout = showInvitationUserNameLayout;
    this.showInvitationViewPageLn = showInvitationViewPageLn;
    this.showInviteBtJoin = showInviteBtJoin;
    this.showInviteBtJoinDisplay = showInviteBtJoinDisplay;
    this.showInviteBtLogin = showInviteBtLogin;
    this.showInviteJoinLayout = showInviteJoinLayout;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null, and then nothing
   * is attached.
   */
  @NonNull
  public static ActivityShowInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding inflateInternal creates, so it must stay the
   * id of the invitation layout.
   */
  @NonNull
  @Deprecated
  public static ActivityShowInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowInvitationBinding>inflateInternal(inflater, R.layout.activity_show_invitation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityShowInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityShowInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowInvitationBinding>inflateInternal(inflater, R.layout.activity_show_invitation, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new tree, so the view must have been inflated
   * from activity_show_invitation.
   */
  public static ActivityShowInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is looked up by this layout id and the result is cast to this type, so a view from
    // another layout cannot be bound here.
    return (ActivityShowInvitationBinding)bind(component, view, R.layout.activity_show_invitation);
  }
}
