/*
 * Holds final references to the views of the activity_compe_login layout and offers static
 * factories that build a binding, either by inflating that layout or by attaching to a view tree
 * that is already inflated. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.activity_compe_login. The overloads without a component fill in DataBindingUtil's
 * default component. The included pattern layout is exposed as its own nested binding rather than
 * as a plain view, so its views are reached through that object.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityCompeLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout compeLoginCreate;

  @NonNull
  public final TextView compeLoginCreateSubTv;

  @NonNull
  public final LinearLayout compeLoginJoin;

  @NonNull
  public final ImageButton compeLoginJoinDesInfoBtn;

  @NonNull
  public final RelativeLayout compeLoginJoinDesLayout;

  @NonNull
  public final TextView compeLoginJoinSubTv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout loginCompeLayout;

  /**
   * Nested binding for the included compe_login_pattern_layout. The concrete subclass forwards
   * invalidation, pending checks and the lifecycle owner to it, so it rebinds together with this
   * screen.
   */
  @NonNull
  public final CompeLoginPatternLayoutBinding patternLayout;

  /**
   * Only subclasses call this, passing views already resolved from the inflated tree.
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, for patternLayout.
   */
  protected ActivityCompeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout compeLoginCreate, TextView compeLoginCreateSubTv, LinearLayout compeLoginJoin,
      ImageButton compeLoginJoinDesInfoBtn, RelativeLayout compeLoginJoinDesLayout,
      TextView compeLoginJoinSubTv, HeaderView headerView, LinearLayout loginCompeLayout,
      CompeLoginPatternLayoutBinding patternLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compeLoginCreate = compeLoginCreate;
    this.compeLoginCreateSubTv = compeLoginCreateSubTv;
    this.compeLoginJoin = compeLoginJoin;
    this.compeLoginJoinDesInfoBtn = compeLoginJoinDesInfoBtn;
    this.compeLoginJoinDesLayout = compeLoginJoinDesLayout;
    this.compeLoginJoinSubTv = compeLoginJoinSubTv;
    this.headerView = headerView;
    this.loginCompeLayout = loginCompeLayout;
    this.patternLayout = patternLayout;
  }

  @NonNull
  public static ActivityCompeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. The cast holds because the
    // binding runtime maps this layout id to a subclass of this type.
    return (ActivityCompeLoginBinding)inflateInternal(inflater, R.layout.activity_compe_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the tree is returned detached and no parent
    // layout params are applied.
    return (ActivityCompeLoginBinding)inflateInternal(inflater, R.layout.activity_compe_login, null, false, component);
  }

  /**
   * Expects a view whose tree was inflated from activity_compe_login; the binding is built over
   * the existing views instead of inflating new ones.
   */
  public static ActivityCompeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompeLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from activity_compe_login, since the layout id passed
    // here selects the binding class.
    return (ActivityCompeLoginBinding)bind(component, view, R.layout.activity_compe_login);
  }
}
