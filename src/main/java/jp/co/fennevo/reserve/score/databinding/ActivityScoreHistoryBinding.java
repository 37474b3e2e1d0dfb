/*
 * Declares the typed handle for the score history layout: final fields for each view with an id,
 * one of which is the nested binding of an included selection layout, plus static factories. The
 * layout declares no variables, so there are no setters or getters. The inflate overloads all end
 * in ViewDataBinding.inflateInternal with R.layout.activity_score_history, using DataBindingUtil's
 * default component when none is given, and bind wraps a view already inflated from that layout.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

public abstract class ActivityScoreHistoryBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View; reach its views through its fields.
   */
  @NonNull
  public final ActivitySelectionScorelistLayoutBinding activitySelectionScorelistLayout;

  /**
   * A custom view referenced directly, unlike the included selection layout, which comes as a
   * binding.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView listViewScoreList;

  @NonNull
  public final TextView notSyncedNum;

  @NonNull
  public final ProgressBar numProgress;

  @NonNull
  public final LinearLayout sclistDeleteScore;

  @NonNull
  public final LinearLayout sclistDeleteScoreArea;

  @NonNull
  public final Button sync;

  @NonNull
  public final TextView syncLabel;

  @NonNull
  public final TextView totalRecord;

  @NonNull
  public final TextView unit;

  /**
   * After the first three, parameters follow alphabetical field order and are filled positionally
   * by a subclass, so adding a view means changing both argument lists in step.
   */
  protected ActivityScoreHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivitySelectionScorelistLayoutBinding activitySelectionScorelistLayout,
      HeaderView headerView, RecyclerView listViewScoreList, TextView notSyncedNum,
      ProgressBar numProgress, LinearLayout sclistDeleteScore, LinearLayout sclistDeleteScoreArea,
      Button sync, TextView syncLabel, TextView totalRecord, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySelectionScorelistLayout = activitySelectionScorelistLayout;
    this.headerView = headerView;
    this.listViewScoreList = listViewScoreList;
    this.notSyncedNum = notSyncedNum;
    this.numProgress = numProgress;
    this.sclistDeleteScore = sclistDeleteScore;
    this.sclistDeleteScoreArea = sclistDeleteScoreArea;
    this.sync = sync;
    this.syncLabel = syncLabel;
    this.totalRecord = totalRecord;
    this.unit = unit;
  }

  @NonNull
  public static ActivityScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreHistoryBinding>inflateInternal(inflater, R.layout.activity_score_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScoreHistoryBinding>inflateInternal(inflater, R.layout.activity_score_history, null, false, component);
  }

  /**
   * The view must be the root of an activity_score_history inflation; the result is cast to this
   * type.
   */
  public static ActivityScoreHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoreHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScoreHistoryBinding)bind(component, view, R.layout.activity_score_history);
  }
}
