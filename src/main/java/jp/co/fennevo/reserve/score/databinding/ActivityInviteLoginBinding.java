/*
 * Abstract binding for the invite and login layout, holding final references to sixteen of its
 * views: the login buttons, a video view, page-indicator images and a looping view pager. Its
 * static inflate and bind methods delegate to ViewDataBinding with R.layout.activity_invite_login.
 * A concrete subclass such as ActivityInviteLoginBindingImpl locates the views and passes them up
 * through the constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.LoopViewPager;

public abstract class ActivityInviteLoginBinding extends ViewDataBinding {
  public final Button btnFbLogin;

  public final Button btnGoogleLogin;

  public final Button btnLineLogin;

  public final Button btnLogin;

  public final Button btnSkip;

  public final Space btnSpace;

  public final Button btnYahooLogin;

  public final LinearLayout loginButtons;

  public final VideoView loginVideoView;

  public final ImageView pageCircle1;

  public final ImageView pageCircle2;

  public final ImageView pageCircle3;

  public final LinearLayout pageCircleArea;

  public final ImageView scorer;

  public final ConstraintLayout screen;

  public final LoopViewPager viewPager;

  /**
   * Callers must pass views in exactly this parameter order. Several parameters share the Button
   * type, so swapping two of them would still compile but attach the wrong widget to the field.
   */
  protected ActivityInviteLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFbLogin, Button btnGoogleLogin, Button btnLineLogin, Button btnLogin,
      Button btnSkip, Space btnSpace, Button btnYahooLogin, LinearLayout loginButtons,
      VideoView loginVideoView, ImageView pageCircle1, ImageView pageCircle2,
      ImageView pageCircle3, LinearLayout pageCircleArea, ImageView scorer,
      ConstraintLayout screen, LoopViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFbLogin = btnFbLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLineLogin = btnLineLogin;
    this.btnLogin = btnLogin;
    this.btnSkip = btnSkip;
    this.btnSpace = btnSpace;
    this.btnYahooLogin = btnYahooLogin;
    this.loginButtons = loginButtons;
    this.loginVideoView = loginVideoView;
    this.pageCircle1 = pageCircle1;
    this.pageCircle2 = pageCircle2;
    this.pageCircle3 = pageCircle3;
    this.pageCircleArea = pageCircleArea;
    this.scorer = scorer;
    this.screen = screen;
    this.viewPager = viewPager;
  }

  /**
   * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
   * overload taking a component.
   */
  public static ActivityInviteLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed through the explicit
    // generic argument.
    return ViewDataBinding.<ActivityInviteLoginBinding>inflateInternal(inflater, R.layout.activity_invite_login, root, attachToRoot, component);
  }

  public static ActivityInviteLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteLoginBinding inflate(LayoutInflater inflater, Object component) {
    // Inflating with a null parent and attachToRoot false leaves the view detached, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityInviteLoginBinding>inflateInternal(inflater, R.layout.activity_invite_login, null, false, component);
  }

  public static ActivityInviteLoginBinding bind(View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteLoginBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from activity_invite_login.
    return (ActivityInviteLoginBinding)bind(component, view, R.layout.activity_invite_login);
  }
}
