/*
 * Exposes the views of the gear ranking settings layout as public final fields and offers static
 * factories that either inflate R.layout.activity_gear_ranking_settings or wrap a view already
 * inflated from it. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand the
 * work to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass,
 * ActivityGearRankingSettingsBindingImpl, fills every field through the protected constructor, so
 * callers reach each button and image by field instead of looking it up by id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of activity_gear_ranking_settings.xml that app code reaches through the binding.
 */
public abstract class ActivityGearRankingSettingsBinding extends ViewDataBinding {

  /**
   * The six age buttons are separate fields from Age10 to Age60; nothing in this class groups them
   * or ties them to gearRankingSettingsAgeRadio, so any selection logic lives in the code that
   * uses the binding.
   */
  @NonNull
  public final Button gearRankingSettingsAge10;

  @NonNull
  public final Button gearRankingSettingsAge20;

  @NonNull
  public final Button gearRankingSettingsAge30;

  @NonNull
  public final Button gearRankingSettingsAge40;

  @NonNull
  public final Button gearRankingSettingsAge50;

  @NonNull
  public final Button gearRankingSettingsAge60;

  @NonNull
  public final ImageView gearRankingSettingsAgeRadio;

  @NonNull
  public final Button gearRankingSettingsCancel;

  @NonNull
  public final ImageView gearRankingSettingsCheck1;

  @NonNull
  public final Button gearRankingSettingsGenderMan;

  @NonNull
  public final Button gearRankingSettingsGenderWoman;

  @NonNull
  public final Button gearRankingSettingsSave;

  /**
   * The score buttons are declared in name order (105, 106, 85, 95), not numeric order, and the
   * constructor takes them in that same order, so a new score field has to be placed to match its
   * argument position.
   */
  @NonNull
  public final Button gearRankingSettingsScore105;

  @NonNull
  public final Button gearRankingSettingsScore106;

  @NonNull
  public final Button gearRankingSettingsScore85;

  @NonNull
  public final Button gearRankingSettingsScore95;

  @NonNull
  public final ImageView gearRankingSettingsScoreRadio;

  /**
   * Assigns each view the subclass passes to the field of the same name; _localFieldCount goes
   * straight to ViewDataBinding as the number of observed fields. Argument order is the contract
   * with the subclass, which passes bindings[4] first for gearRankingSettingsAge10. Because most
   * parameters are Buttons, swapping two of them still compiles but gives a field the wrong view.
   */
  protected ActivityGearRankingSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button gearRankingSettingsAge10, Button gearRankingSettingsAge20, Button gearRankingSettingsAge30, Button gearRankingSettingsAge40, Button gearRankingSettingsAge50, Button gearRankingSettingsAge60, ImageView gearRankingSettingsAgeRadio, Button gearRankingSettingsCancel, ImageView gearRankingSettingsCheck1, Button gearRankingSettingsGenderMan, Button gearRankingSettingsGenderWoman, Button gearRankingSettingsSave, Button gearRankingSettingsScore105, Button gearRankingSettingsScore106, Button gearRankingSettingsScore85, Button gearRankingSettingsScore95, ImageView gearRankingSettingsScoreRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gearRankingSettingsAge10 = gearRankingSettingsAge10;
    this.gearRankingSettingsAge20 = gearRankingSettingsAge20;
    this.gearRankingSettingsAge30 = gearRankingSettingsAge30;
    this.gearRankingSettingsAge40 = gearRankingSettingsAge40;
    this.gearRankingSettingsAge50 = gearRankingSettingsAge50;
    this.gearRankingSettingsAge60 = gearRankingSettingsAge60;
    this.gearRankingSettingsAgeRadio = gearRankingSettingsAgeRadio;
    this.gearRankingSettingsCancel = gearRankingSettingsCancel;
    this.gearRankingSettingsCheck1 = gearRankingSettingsCheck1;
    this.gearRankingSettingsGenderMan = gearRankingSettingsGenderMan;
    this.gearRankingSettingsGenderWoman = gearRankingSettingsGenderWoman;
    this.gearRankingSettingsSave = gearRankingSettingsSave;
    this.gearRankingSettingsScore105 = gearRankingSettingsScore105;
    this.gearRankingSettingsScore106 = gearRankingSettingsScore106;
    this.gearRankingSettingsScore85 = gearRankingSettingsScore85;
    this.gearRankingSettingsScore95 = gearRankingSettingsScore95;
    this.gearRankingSettingsScoreRadio = gearRankingSettingsScoreRadio;
  }

  /**
   * Uses the default component; root supplies layout params, and when attachToRoot is true the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityGearRankingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGearRankingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id shown and returns the binding that data binding
    // creates for that layout, typed as this class.
    return ViewDataBinding.<ActivityGearRankingSettingsBinding>inflateInternal(inflater, R.layout.activity_gear_ranking_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root view gets container layout params
   * only once a caller adds it somewhere.
   */
  @NonNull
  public static ActivityGearRankingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGearRankingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGearRankingSettingsBinding>inflateInternal(inflater, R.layout.activity_gear_ranking_settings, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must be the root of an
   * activity_gear_ranking_settings inflation.
   */
  public static ActivityGearRankingSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGearRankingSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup matches this layout, and the result is cast to this
    // type.
    return (ActivityGearRankingSettingsBinding)bind(component, view, R.layout.activity_gear_ranking_settings);
  }
}
