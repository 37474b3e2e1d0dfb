/*
 * Exposes the five views of the activity_compe_member layout as final fields: a RecyclerView, the
 * header and three pick-player views. It also offers inflate and bind factories. Each overload
 * reduces to inflateInternal or bind with R.layout.activity_compe_member. When no component is
 * passed, the default one from DataBindingUtil is used, and the result is cast to this type. The
 * fields are set once, in the constructor a subclass calls, and are never reassigned.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityCompeMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView compeMemberRv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout pickPlayerLlDelete;

  @NonNull
  public final TextView pickPlayerTvTitleOnTop;

  @NonNull
  public final TextView pickPlayerTvTotal;

  /**
   * The subclass passes the views resolved from the inflated tree in this parameter order.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityCompeMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView compeMemberRv, HeaderView headerView, LinearLayout pickPlayerLlDelete,
      TextView pickPlayerTvTitleOnTop, TextView pickPlayerTvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compeMemberRv = compeMemberRv;
    this.headerView = headerView;
    this.pickPlayerLlDelete = pickPlayerLlDelete;
    this.pickPlayerTvTitleOnTop = pickPlayerTvTitleOnTop;
    this.pickPlayerTvTotal = pickPlayerTvTotal;
  }

  @NonNull
  public static ActivityCompeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityCompeMemberBinding)inflateInternal(inflater, R.layout.activity_compe_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree with no parent layout params applied.
    return (ActivityCompeMemberBinding)inflateInternal(inflater, R.layout.activity_compe_member, null, false, component);
  }

  /**
   * For a view already inflated from activity_compe_member; existing views are reused rather than
   * inflated again.
   */
  public static ActivityCompeMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompeMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for views from this layout.
    return (ActivityCompeMemberBinding)bind(component, view, R.layout.activity_compe_member);
  }
}
