/*
 * Holds the header and RecyclerView of the club settings screen and offers the shared factory
 * pattern. Calls to inflate go to inflateInternal with R.layout.activity_setting_club, and calls
 * to bind go to the base class bind with the same id. Overloads without a component substitute
 * DataBindingUtil's default component before delegating.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivitySettingClubBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView settingClubRv;

  /**
   * The two views are kept in final fields, so a subclass must supply both at construction.
   */
  protected ActivitySettingClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, RecyclerView settingClubRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.settingClubRv = settingClubRv;
  }

  @NonNull
  public static ActivitySettingClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivitySettingClubBinding>inflateInternal(inflater, R.layout.activity_setting_club, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivitySettingClubBinding>inflateInternal(inflater, R.layout.activity_setting_club, null, false, component);
  }

  public static ActivitySettingClubBinding bind(@NonNull View view) {
    // Attaches to an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySettingClubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting_club.
    return (ActivitySettingClubBinding)bind(component, view, R.layout.activity_setting_club);
  }
}
