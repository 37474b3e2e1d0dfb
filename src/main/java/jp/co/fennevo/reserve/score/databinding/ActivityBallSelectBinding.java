/*
 * Wraps the activity_ball_select layout and holds references to its header, the maker-select row,
 * the maker-name text, a recycler list and a footer with a free-input button. It also carries one
 * bindable variable, a BallSelectViewModel. The subclass applies the view model to the views
 * through the abstract setViewModel. Callers obtain an instance from inflate or bind, then hand it
 * a view model. Undeprecated overloads pass DataBindingUtil's default component through to the
 * deprecated ones, which name this layout id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.viewmodel.ball.select.BallSelectViewModel;

public abstract class ActivityBallSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotoFreeInputText;

  @NonNull
  public final RelativeLayout footerButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout llMakerSelect;

  /**
   * The subclass fills this text view from the view model's makerName value, not from code in the
   * activity.
   */
  @NonNull
  public final TextView textMakerName;

  @Bindable
  protected BallSelectViewModel mViewModel;

  protected ActivityBallSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGotoFreeInputText, RelativeLayout footerButton, HeaderView headerView,
      RecyclerView list, RelativeLayout llMakerSelect, TextView textMakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoFreeInputText = btnGotoFreeInputText;
    this.footerButton = footerButton;
    this.headerView = headerView;
    this.list = list;
    this.llMakerSelect = llMakerSelect;
    this.textMakerName = textMakerName;
  }

  /**
   * Implementations must store the model, mark it dirty and schedule a rebind; null is accepted
   * and leaves the maker name unset.
   */
  public abstract void setViewModel(@Nullable BallSelectViewModel viewModel);

  @Nullable
  public BallSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBallSelectBinding>inflateInternal(inflater, R.layout.activity_ball_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBallSelectBinding>inflateInternal(inflater, R.layout.activity_ball_select, null, false, component);
  }

  /**
   * Uses the default component, like the no-component inflate overloads.
   */
  public static ActivityBallSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBallSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBallSelectBinding)bind(component, view, R.layout.activity_ball_select);
  }
}
