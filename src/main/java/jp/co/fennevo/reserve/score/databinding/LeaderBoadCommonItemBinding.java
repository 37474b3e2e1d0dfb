/*
 * Gives typed access to the ten views of the leader_boad_common_item layout and creates bindings
 * for it. Each inflate overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and hands off to the deprecated overload that takes the
 * same other arguments. That overload calls ViewDataBinding.inflateInternal with
 * R.layout.leader_boad_common_item, and bind follows the same pattern through the base bind. The
 * concrete subclass supplies the views through the protected constructor, after which the final
 * fields never change.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of leader_boad_common_item.xml that app code reaches through the binding.
 */
public abstract class LeaderBoadCommonItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView lbCommonItemCompeName;

  @NonNull
  public final TextView lbCommonItemCourseName;

  @NonNull
  public final LinearLayout lbCommonItemFooter;

  @NonNull
  public final ImageView lbCommonItemHdcpOrPeoria;

  @NonNull
  public final LinearLayout lbCommonItemLayout;

  @NonNull
  public final TextView lbCommonItemMemberCount;

  @NonNull
  public final TextView lbCommonItemPlayDate;

  @NonNull
  public final ImageView lbCommonItemTodayIcon;

  @NonNull
  public final ImageView lbCommonItemWeather;

  @NonNull
  public final TextView lbCommonItemWind;

  /**
   * Parameters come in alphabetical order of field name rather than layout order, so a subclass
   * must match each view to its parameter by name, not by its position in the tree.
   */
  protected LeaderBoadCommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lbCommonItemCompeName, TextView lbCommonItemCourseName, LinearLayout lbCommonItemFooter, ImageView lbCommonItemHdcpOrPeoria, LinearLayout lbCommonItemLayout, TextView lbCommonItemMemberCount, TextView lbCommonItemPlayDate, ImageView lbCommonItemTodayIcon, ImageView lbCommonItemWeather, TextView lbCommonItemWind) {
    // _localFieldCount tells the base class how many observable fields to track;
    // LeaderBoadCommonItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lbCommonItemCompeName = lbCommonItemCompeName;
    this.lbCommonItemCourseName = lbCommonItemCourseName;
    this.lbCommonItemFooter = lbCommonItemFooter;
    this.lbCommonItemHdcpOrPeoria = lbCommonItemHdcpOrPeoria;
    this.lbCommonItemLayout = lbCommonItemLayout;
    this.lbCommonItemMemberCount = lbCommonItemMemberCount;
    this.lbCommonItemPlayDate = lbCommonItemPlayDate;
    this.lbCommonItemTodayIcon = lbCommonItemTodayIcon;
    this.lbCommonItemWeather = lbCommonItemWeather;
    this.lbCommonItemWind = lbCommonItemWind;
  }

  @NonNull
  public static LeaderBoadCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderBoadCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: true adds the new view to root,
    // while false uses root only for layout parameters.
    return ViewDataBinding.<LeaderBoadCommonItemBinding>inflateInternal(inflater, R.layout.leader_boad_common_item, root, attachToRoot, component);
  }

  @NonNull
  public static LeaderBoadCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderBoadCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // parameters.
    return ViewDataBinding.<LeaderBoadCommonItemBinding>inflateInternal(inflater, R.layout.leader_boad_common_item, null, false, component);
  }

  public static LeaderBoadCommonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderBoadCommonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here: view must already be the root of an inflated
    // leader_boad_common_item tree, the layout id handed on to the base bind.
    return (LeaderBoadCommonItemBinding)bind(component, view, R.layout.leader_boad_common_item);
  }
}
