/*
 * Offers field access to the dialog_gear_ranking_splash_heart views: a heart icon, a text view for
 * the app version and a RelativeLayout that acts as the close control. Callers either inflate the
 * layout or bind an existing root of it. The overloads that omit the component pass
 * DataBindingUtil's default, and the component overloads hand
 * R.layout.dialog_gear_ranking_splash_heart to ViewDataBinding.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class DialogGearRankingSplashHeartBinding extends ViewDataBinding {
  /**
   * The close control is a RelativeLayout rather than a Button, so its click listener is set on
   * the layout itself.
   */
  @NonNull
  public final RelativeLayout heartCloseButton;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final TextView textViewAppVersion;

  /**
   * The three views are assigned once and stay the same for the life of the binding.
   */
  protected DialogGearRankingSplashHeartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout heartCloseButton, ImageView heartIcon,
      TextView textViewAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartCloseButton = heartCloseButton;
    this.heartIcon = heartIcon;
    this.textViewAppVersion = textViewAppVersion;
  }

  @NonNull
  public static DialogGearRankingSplashHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed, but attaching then has no parent, so attachToRoot should be false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGearRankingSplashHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGearRankingSplashHeartBinding>inflateInternal(inflater, R.layout.dialog_gear_ranking_splash_heart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGearRankingSplashHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must show it, for example as a
    // dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGearRankingSplashHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The default-component overload calls this; the component is null unless the app registered
    // one.
    return ViewDataBinding.<DialogGearRankingSplashHeartBinding>inflateInternal(inflater, R.layout.dialog_gear_ranking_splash_heart, null, false, component);
  }

  public static DialogGearRankingSplashHeartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGearRankingSplashHeartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root inflated from dialog_gear_ranking_splash_heart.
    return (DialogGearRankingSplashHeartBinding)bind(component, view, R.layout.dialog_gear_ranking_splash_heart);
  }
}
