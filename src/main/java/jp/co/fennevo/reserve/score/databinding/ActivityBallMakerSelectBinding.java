/*
 * Wraps the activity_ball_maker_select layout and gives direct references to four of its views: a
 * free-input text button, a footer container, a header and a recycler list. The static inflate
 * overloads build the view tree from that layout. The bind overloads attach to a tree that has
 * already been inflated. The shorter overloads pass DataBindingUtil's default component to their
 * deprecated counterparts, so each path ends in one call that carries this layout id. No bindable
 * variable is declared, so the layout receives no data through this type.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityBallMakerSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotoFreeInputText;

  @NonNull
  public final RelativeLayout footerButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView list;

  /**
   * The concrete subclass finds the views and passes them in, so each final field is set once and
   * never changes. _localFieldCount tells the base class how many observable fields it has to
   * track.
   */
  protected ActivityBallMakerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGotoFreeInputText, RelativeLayout footerButton, HeaderView headerView,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoFreeInputText = btnGotoFreeInputText;
    this.footerButton = footerButton;
    this.headerView = headerView;
    this.list = list;
  }

  @NonNull
  public static ActivityBallMakerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBallMakerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBallMakerSelectBinding>inflateInternal(inflater, R.layout.activity_ball_maker_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBallMakerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBallMakerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityBallMakerSelectBinding>inflateInternal(inflater, R.layout.activity_ball_maker_select, null, false, component);
  }

  public static ActivityBallMakerSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBallMakerSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_ball_maker_select.
    return (ActivityBallMakerSelectBinding)bind(component, view, R.layout.activity_ball_maker_select);
  }
}
