/*
 * Holds typed references to the views of the competition handicap members layout and provides
 * static inflate and bind factories for it. Each factory ends in either inflateInternal or the
 * base bind call with R.layout.activity_compe_handicap_members. The overloads without a component
 * argument supply DataBindingUtil's default component. The protected constructor is called by a
 * subclass that finds the views and passes them in, and the final fields are set once there.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Callers get an instance from the factories and read the public fields; building the instance
 * from an inflated tree is left to a subclass.
 */
public abstract class ActivityCompeHandicapMembersBinding extends ViewDataBinding {

  @NonNull
  public final TextView compeDetailLlDeleteCompeTextview;

  @NonNull
  public final ImageView compeHdcpChMenu;

  @NonNull
  public final LinearLayout compeHdcpHeader;

  @NonNull
  public final LinearLayout compeHdcpHeaderForSelect;

  @NonNull
  public final Button compeHdcpLockButton;

  @NonNull
  public final ImageView compeHdcpLockIcon;

  @NonNull
  public final Button handicapSave;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout memberDelete;

  @NonNull
  public final Button memberSelect;

  @NonNull
  public final TextView pickPlayerTvTotal;

  @NonNull
  public final RecyclerView selectCompeMemberRv;

  @NonNull
  public final TextView tvTitleHdcp;

  /**
   * Receives each view already cast by the subclass. _localFieldCount is the number of observed
   * objects, passed straight to ViewDataBinding; the implementation in this document passes 0.
   */
  protected ActivityCompeHandicapMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compeDetailLlDeleteCompeTextview, ImageView compeHdcpChMenu,
      LinearLayout compeHdcpHeader, LinearLayout compeHdcpHeaderForSelect, Button compeHdcpLockButton,
      ImageView compeHdcpLockIcon, Button handicapSave, HeaderView headerView,
      LinearLayout memberDelete, Button memberSelect, TextView pickPlayerTvTotal,
      RecyclerView selectCompeMemberRv, TextView tvTitleHdcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compeDetailLlDeleteCompeTextview = compeDetailLlDeleteCompeTextview;
    this.compeHdcpChMenu = compeHdcpChMenu;
    this.compeHdcpHeader = compeHdcpHeader;
    this.compeHdcpHeaderForSelect = compeHdcpHeaderForSelect;
    this.compeHdcpLockButton = compeHdcpLockButton;
    this.compeHdcpLockIcon = compeHdcpLockIcon;
    this.handicapSave = handicapSave;
    this.headerView = headerView;
    this.memberDelete = memberDelete;
    this.memberSelect = memberSelect;
    this.pickPlayerTvTotal = pickPlayerTvTotal;
    this.selectCompeMemberRv = selectCompeMemberRv;
    this.tvTitleHdcp = tvTitleHdcp;
  }

  @NonNull
  public static ActivityCompeHandicapMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompeHandicapMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id into root, attaching it only when
    // attachToRoot is true, and returns the binding for it cast to this type.
    return ViewDataBinding.<ActivityCompeHandicapMembersBinding>inflateInternal(inflater, R.layout.activity_compe_handicap_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeHandicapMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for the form that has no parent argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCompeHandicapMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself. With no parent, the layout root's own layout parameters are not applied.
    return ViewDataBinding.<ActivityCompeHandicapMembersBinding>inflateInternal(inflater, R.layout.activity_compe_handicap_members, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCompeHandicapMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This method is deprecated.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCompeHandicapMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create, and the result is cast to this
    // type.
    return (ActivityCompeHandicapMembersBinding)bind(component, view, R.layout.activity_compe_handicap_members);
  }
}
