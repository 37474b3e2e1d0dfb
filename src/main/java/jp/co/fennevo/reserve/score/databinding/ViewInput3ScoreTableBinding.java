/*
 * Holds references to the 29 views of the view_input_3_score_table layout: 4 ImageViews, 3
 * LinearLayouts and 22 TextViews. Most of them form per-slot groups with suffixes 0 to 3: owner
 * image, current score, sub score, total score and mark. The Pat views and textViewUserName exist
 * only for slot 0, and the member name views only for slots 1 to 3. inflate overloads build the
 * tree through ViewDataBinding.inflateInternal, and bind overloads wrap an existing tree through
 * ViewDataBinding.bind, both keyed by R.layout.view_input_3_score_table.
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

public abstract class ViewInput3ScoreTableBinding extends ViewDataBinding {
  /**
   * Owner images are indexed 0 to 3. The suffix matches the score and mark views of the same slot,
   * so code can choose a full row by index.
   */
  @NonNull
  public final ImageView imageViewOwner0;

  @NonNull
  public final ImageView imageViewOwner1;

  @NonNull
  public final ImageView imageViewOwner2;

  @NonNull
  public final ImageView imageViewOwner3;

  /**
   * The three LinearLayout fields are containers, not text. Showing or hiding one of them affects
   * every child view inside it.
   */
  @NonNull
  public final LinearLayout layoutUserPutt;

  @NonNull
  public final LinearLayout linearLayoutInput3Table;

  @NonNull
  public final LinearLayout lnTotalScore;

  /**
   * Only slot 0 has Pat views, current and total. Slots 1 to 3 have no matching fields.
   */
  @NonNull
  public final TextView textViewCurrentPat0;

  /**
   * Current scores cover slots 0 to 3. For example, textViewCurrentScore2 belongs with
   * imageViewOwner2 and tvMarkmember2.
   */
  @NonNull
  public final TextView textViewCurrentScore0;

  @NonNull
  public final TextView textViewCurrentScore1;

  @NonNull
  public final TextView textViewCurrentScore2;

  @NonNull
  public final TextView textViewCurrentScore3;

  /**
   * Member name views start at 1. Slot 0 has no textViewMember field and has textViewUserName
   * instead.
   */
  @NonNull
  public final TextView textViewMember1;

  @NonNull
  public final TextView textViewMember2;

  @NonNull
  public final TextView textViewMember3;

  /**
   * Sub scores also run from slot 0 to slot 3, so each slot has a current score, a sub score and a
   * total score view.
   */
  @NonNull
  public final TextView textViewSubScore0;

  @NonNull
  public final TextView textViewSubScore1;

  @NonNull
  public final TextView textViewSubScore2;

  @NonNull
  public final TextView textViewSubScore3;

  @NonNull
  public final TextView textViewTotalPat0;

  @NonNull
  public final TextView textViewTotalScore0;

  @NonNull
  public final TextView textViewTotalScore1;

  @NonNull
  public final TextView textViewTotalScore2;

  @NonNull
  public final TextView textViewTotalScore3;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Mark views cover all four slots, including slot 0, unlike the member name views.
   */
  @NonNull
  public final TextView tvMarkmember0;

  @NonNull
  public final TextView tvMarkmember1;

  @NonNull
  public final TextView tvMarkmember2;

  @NonNull
  public final TextView tvMarkmember3;

  /**
   * Twenty-two of the arguments are TextViews in one long run. A subclass that swaps two of them
   * still compiles, but the views end up wired to the wrong fields, so the order must match the
   * field list exactly.
   */
  protected ViewInput3ScoreTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewOwner0, ImageView imageViewOwner1,
      ImageView imageViewOwner2, ImageView imageViewOwner3, LinearLayout layoutUserPutt,
      LinearLayout linearLayoutInput3Table, LinearLayout lnTotalScore, TextView textViewCurrentPat0,
      TextView textViewCurrentScore0, TextView textViewCurrentScore1,
      TextView textViewCurrentScore2, TextView textViewCurrentScore3, TextView textViewMember1,
      TextView textViewMember2, TextView textViewMember3, TextView textViewSubScore0,
      TextView textViewSubScore1, TextView textViewSubScore2, TextView textViewSubScore3,
      TextView textViewTotalPat0, TextView textViewTotalScore0, TextView textViewTotalScore1,
      TextView textViewTotalScore2, TextView textViewTotalScore3, TextView textViewUserName,
      TextView tvMarkmember0, TextView tvMarkmember1, TextView tvMarkmember2,
      TextView tvMarkmember3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewOwner0 = imageViewOwner0;
    this.imageViewOwner1 = imageViewOwner1;
    this.imageViewOwner2 = imageViewOwner2;
    this.imageViewOwner3 = imageViewOwner3;
    this.layoutUserPutt = layoutUserPutt;
    this.linearLayoutInput3Table = linearLayoutInput3Table;
    this.lnTotalScore = lnTotalScore;
    this.textViewCurrentPat0 = textViewCurrentPat0;
    this.textViewCurrentScore0 = textViewCurrentScore0;
    this.textViewCurrentScore1 = textViewCurrentScore1;
    this.textViewCurrentScore2 = textViewCurrentScore2;
    this.textViewCurrentScore3 = textViewCurrentScore3;
    this.textViewMember1 = textViewMember1;
    this.textViewMember2 = textViewMember2;
    this.textViewMember3 = textViewMember3;
    this.textViewSubScore0 = textViewSubScore0;
    this.textViewSubScore1 = textViewSubScore1;
    this.textViewSubScore2 = textViewSubScore2;
    this.textViewSubScore3 = textViewSubScore3;
    this.textViewTotalPat0 = textViewTotalPat0;
    this.textViewTotalScore0 = textViewTotalScore0;
    this.textViewTotalScore1 = textViewTotalScore1;
    this.textViewTotalScore2 = textViewTotalScore2;
    this.textViewTotalScore3 = textViewTotalScore3;
    this.textViewUserName = textViewUserName;
    this.tvMarkmember0 = tvMarkmember0;
    this.tvMarkmember1 = tvMarkmember1;
    this.tvMarkmember2 = tvMarkmember2;
    this.tvMarkmember3 = tvMarkmember3;
  }

  @NonNull
  public static ViewInput3ScoreTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewInput3ScoreTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the table is returned
    // detached.
    return ViewDataBinding.<ViewInput3ScoreTableBinding>inflateInternal(inflater, R.layout.view_input_3_score_table, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInput3ScoreTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewInput3ScoreTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a container before the table
    // can be shown.
    return ViewDataBinding.<ViewInput3ScoreTableBinding>inflateInternal(inflater, R.layout.view_input_3_score_table, null, false, component);
  }

  public static ViewInput3ScoreTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewInput3ScoreTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the binding is resolved by layout id, view must be the root of a
    // view_input_3_score_table tree for this cast to hold.
    return (ViewInput3ScoreTableBinding)bind(component, view, R.layout.view_input_3_score_table);
  }
}
