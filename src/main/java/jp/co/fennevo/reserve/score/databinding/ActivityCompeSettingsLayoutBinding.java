/*
 * Gives typed access to the settings screen's header and five buttons in
 * activity_compe_settings_layout, without any findViewById lookups. A binding is obtained through
 * the inflate overloads, which create the view tree, or through bind, which wraps a tree that
 * already exists. Each path ends in a ViewDataBinding helper with
 * R.layout.activity_compe_settings_layout and casts the result to this type. The fields are final
 * and set once, in the constructor a subclass calls.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityCompeSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button compeSettingChangeBtn;

  @NonNull
  public final Button compeSettingDoubleCut;

  @NonNull
  public final Button compeSettingHdcpMax;

  @NonNull
  public final Button compeSettingNetRanking;

  @NonNull
  public final Button compeSettingPeoria;

  @NonNull
  public final HeaderView headerView;

  /**
   * Parameter order must match the order in which the subclass resolves the views.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityCompeSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button compeSettingChangeBtn, Button compeSettingDoubleCut,
      Button compeSettingHdcpMax, Button compeSettingNetRanking, Button compeSettingPeoria,
      HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compeSettingChangeBtn = compeSettingChangeBtn;
    this.compeSettingDoubleCut = compeSettingDoubleCut;
    this.compeSettingHdcpMax = compeSettingHdcpMax;
    this.compeSettingNetRanking = compeSettingNetRanking;
    this.compeSettingPeoria = compeSettingPeoria;
    this.headerView = headerView;
  }

  @NonNull
  public static ActivityCompeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ActivityCompeSettingsLayoutBinding)inflateInternal(inflater, R.layout.activity_compe_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree, for example for an activity that sets the root
    // as its content view.
    return (ActivityCompeSettingsLayoutBinding)inflateInternal(inflater, R.layout.activity_compe_settings_layout, null, false, component);
  }

  public static ActivityCompeSettingsLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_compe_settings_layout instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompeSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast holds only for views from
    // this layout.
    return (ActivityCompeSettingsLayoutBinding)bind(component, view, R.layout.activity_compe_settings_layout);
  }
}
