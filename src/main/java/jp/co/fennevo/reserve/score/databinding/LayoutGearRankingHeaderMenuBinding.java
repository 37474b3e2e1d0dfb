/*
 * Abstract binding for the gear ranking header menu. It holds final references to the genre
 * buttons, the heart button, its container and the update-date text, all assigned once in the
 * constructor from views that the concrete subclass has resolved. It also holds a bindable view
 * model, which the subclass's setViewModel stores and which getViewModel returns. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Genre buttons and heart count of the gear ranking header, bound to GearRankingViewModel.
 */
public abstract class LayoutGearRankingHeaderMenuBinding extends ViewDataBinding {

  /**
   * This field and the seven after it are one button per genre, and they are public so screen code
   * can reach them directly.
   */
  @NonNull
  public final Button gearRankingGenreAll;

  @NonNull
  public final Button gearRankingGenreBall;

  @NonNull
  public final Button gearRankingGenreDriver;

  @NonNull
  public final Button gearRankingGenreFairway;

  @NonNull
  public final Button gearRankingGenreIron;

  @NonNull
  public final Button gearRankingGenrePutter;

  @NonNull
  public final Button gearRankingGenreUtility;

  @NonNull
  public final Button gearRankingGenreWedge;

  /**
   * Heart button, held apart from the genre buttons in its own container.
   */
  @NonNull
  public final Button gearRankingHeart;

  /**
   * Container around the heart button, exposed so it can be handled separately from the button
   * itself.
   */
  @NonNull
  public final FrameLayout gearRankingHeartContainer;

  /**
   * Text view for the ranking's update date.
   */
  @NonNull
  public final TextView gearRankingUpdateDate;

  /**
   * View model last given to setViewModel; it is null until one is set.
   */
  @Bindable
  protected jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel mViewModel;

  /**
   * The view parameters must stay in this order, because the subclass passes its cast slots
   * positionally; swapping two would assign the wrong view, or fail the cast if the types differ.
   */
  protected LayoutGearRankingHeaderMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, Button gearRankingGenreAll, Button gearRankingGenreBall, Button gearRankingGenreDriver, Button gearRankingGenreFairway, Button gearRankingGenreIron, Button gearRankingGenrePutter, Button gearRankingGenreUtility, Button gearRankingGenreWedge, Button gearRankingHeart, FrameLayout gearRankingHeartContainer, TextView gearRankingUpdateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gearRankingGenreAll = gearRankingGenreAll;
    this.gearRankingGenreBall = gearRankingGenreBall;
    this.gearRankingGenreDriver = gearRankingGenreDriver;
    this.gearRankingGenreFairway = gearRankingGenreFairway;
    this.gearRankingGenreIron = gearRankingGenreIron;
    this.gearRankingGenrePutter = gearRankingGenrePutter;
    this.gearRankingGenreUtility = gearRankingGenreUtility;
    this.gearRankingGenreWedge = gearRankingGenreWedge;
    this.gearRankingHeart = gearRankingHeart;
    this.gearRankingHeartContainer = gearRankingHeartContainer;
    this.gearRankingUpdateDate = gearRankingUpdateDate;
  }

  /**
   * The subclass stores the view model and schedules the views to be rebound from it.
   */
  public abstract void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel viewModel);

  @Nullable
  public jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutGearRankingHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or only takes layout parameters from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGearRankingHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id, so the result is typed as this binding.
    return ViewDataBinding.<LayoutGearRankingHeaderMenuBinding>inflateInternal(inflater, R.layout.layout_gear_ranking_header_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGearRankingHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGearRankingHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutGearRankingHeaderMenuBinding>inflateInternal(inflater, R.layout.layout_gear_ranking_header_menu, null, false, component);
  }

  public static LayoutGearRankingHeaderMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGearRankingHeaderMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (LayoutGearRankingHeaderMenuBinding)bind(component, view, R.layout.layout_gear_ranking_header_menu);
  }
}
