/*
 * Gives typed access to six controls of the leader_board_compe_rule_layout layout: four
 * SwitchCompat toggles, an ImageButton and a Button. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those either inflate
 * R.layout.leader_board_compe_rule_layout through ViewDataBinding.inflateInternal or, for bind,
 * attach to an existing view. The fields are final and set once by the protected constructor that
 * LeaderBoardCompeRuleLayoutBindingImpl calls.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of leader_board_compe_rule_layout.xml that app code reaches through the binding.
 */
public abstract class LeaderBoardCompeRuleLayoutBinding extends ViewDataBinding {

  @NonNull
  public final SwitchCompat lbDoubleCutBtn;

  @NonNull
  public final SwitchCompat lbHdcpMax36Btn;

  @NonNull
  public final SwitchCompat lbNetRuleBtn;

  @NonNull
  public final ImageButton lbPeoriaInfoBtn;

  @NonNull
  public final SwitchCompat lbPeoriaRuleBtn;

  @NonNull
  public final Button lbSettingHoleBtn;

  /**
   * Views arrive in alphabetical order of field name, not the order they appear in the layout; the
   * subclass picks each one from its mapped slot.
   */
  protected LeaderBoardCompeRuleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat lbDoubleCutBtn, SwitchCompat lbHdcpMax36Btn, SwitchCompat lbNetRuleBtn, ImageButton lbPeoriaInfoBtn, SwitchCompat lbPeoriaRuleBtn, Button lbSettingHoleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbDoubleCutBtn = lbDoubleCutBtn;
    this.lbHdcpMax36Btn = lbHdcpMax36Btn;
    this.lbNetRuleBtn = lbNetRuleBtn;
    this.lbPeoriaInfoBtn = lbPeoriaInfoBtn;
    this.lbPeoriaRuleBtn = lbPeoriaRuleBtn;
    this.lbSettingHoleBtn = lbSettingHoleBtn;
  }

  @NonNull
  public static LeaderBoardCompeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderBoardCompeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to it.
    return ViewDataBinding.<LeaderBoardCompeRuleLayoutBinding>inflateInternal(inflater, R.layout.leader_board_compe_rule_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderBoardCompeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderBoardCompeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is unattached and gets no parent layout parameters.
    return ViewDataBinding.<LeaderBoardCompeRuleLayoutBinding>inflateInternal(inflater, R.layout.leader_board_compe_rule_layout, null, false, component);
  }

  public static LeaderBoardCompeRuleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderBoardCompeRuleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one; the layout id tells the base
    // bind which layout the view must come from.
    return (LeaderBoardCompeRuleLayoutBinding)bind(component, view, R.layout.leader_board_compe_rule_layout);
  }
}
