/*
 * Holds typed references to the views of the share_score_type_a layout plus a bindable
 * ScorePhotoViewModel, so one object gives access to the whole score-sharing view. Callers obtain
 * an instance only through the static inflate and bind methods, which hand the layout id to
 * ViewDataBinding; that returns a concrete subclass whose constructor call passes every view into
 * the protected constructor here. View fields are final and set once, while the view model is
 * written to mViewModel by the subclass's setViewModel and read back through getViewModel.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel;

/**
 * Abstract because setViewModel has no body here, so the class cannot be instantiated directly and
 * only the static factories produce usable instances.
 */
public abstract class ShareScoreTypeABinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aLlShareScoreGrad;

  @NonNull
  public final TextView columnTitleNo;

  @NonNull
  public final ConstraintLayout layoutBackCourseName;

  @NonNull
  public final LinearLayout layoutBackScorePutt;

  @NonNull
  public final LinearLayout layoutCourseName;

  @NonNull
  public final ConstraintLayout layoutFrontCourseName;

  @NonNull
  public final LinearLayout layoutFrontScorePutt;

  @NonNull
  public final LinearLayout layoutHoleByScore;

  @NonNull
  public final LinearLayout layoutScorePhotoTotal;

  /**
   * The eighteen hole-number views are declared in name order rather than numeric order, so 10 to
   * 18 sit between 1 and 2. The constructor parameters follow the same order, so anyone passing
   * views by position must keep that sorting or numbers land on the wrong holes.
   */
  @NonNull
  public final TextView shareHoleNo1;

  @NonNull
  public final TextView shareHoleNo10;

  @NonNull
  public final TextView shareHoleNo11;

  @NonNull
  public final TextView shareHoleNo12;

  @NonNull
  public final TextView shareHoleNo13;

  @NonNull
  public final TextView shareHoleNo14;

  @NonNull
  public final TextView shareHoleNo15;

  @NonNull
  public final TextView shareHoleNo16;

  @NonNull
  public final TextView shareHoleNo17;

  @NonNull
  public final TextView shareHoleNo18;

  @NonNull
  public final TextView shareHoleNo2;

  @NonNull
  public final TextView shareHoleNo3;

  @NonNull
  public final TextView shareHoleNo4;

  @NonNull
  public final TextView shareHoleNo5;

  @NonNull
  public final TextView shareHoleNo6;

  @NonNull
  public final TextView shareHoleNo7;

  @NonNull
  public final TextView shareHoleNo8;

  @NonNull
  public final TextView shareHoleNo9;

  /**
   * The eighteen hole-score views use the same name ordering as the hole-number views, and
   * shareHoleScoreN is the score view matching shareHoleNoN for the same N.
   */
  @NonNull
  public final TextView shareHoleScore1;

  @NonNull
  public final TextView shareHoleScore10;

  @NonNull
  public final TextView shareHoleScore11;

  @NonNull
  public final TextView shareHoleScore12;

  @NonNull
  public final TextView shareHoleScore13;

  @NonNull
  public final TextView shareHoleScore14;

  @NonNull
  public final TextView shareHoleScore15;

  @NonNull
  public final TextView shareHoleScore16;

  @NonNull
  public final TextView shareHoleScore17;

  @NonNull
  public final TextView shareHoleScore18;

  @NonNull
  public final TextView shareHoleScore2;

  @NonNull
  public final TextView shareHoleScore3;

  @NonNull
  public final TextView shareHoleScore4;

  @NonNull
  public final TextView shareHoleScore5;

  @NonNull
  public final TextView shareHoleScore6;

  @NonNull
  public final TextView shareHoleScore7;

  @NonNull
  public final TextView shareHoleScore8;

  @NonNull
  public final TextView shareHoleScore9;

  @NonNull
  public final LinearLayout shareScoreTypeHoleBg;

  /**
   * The txtBack and txtFront views form parallel sets of label, name, putt and score views,
   * grouped under layoutBackCourseName and layoutFrontCourseName by name only.
   */
  @NonNull
  public final TextView txtBackInoutLabel;

  @NonNull
  public final TextView txtBackRoundName;

  @NonNull
  public final TextView txtBackRoundPutt;

  @NonNull
  public final TextView txtBackRoundScore;

  @NonNull
  public final TextView txtFrontInoutLabel;

  @NonNull
  public final TextView txtFrontRoundName;

  @NonNull
  public final TextView txtFrontRoundPutt;

  @NonNull
  public final TextView txtFrontRoundScore;

  /**
   * The course name, round date, totals and teeing area views are also declared in the type B
   * class, so code that fills both layouts can treat those fields alike.
   */
  @NonNull
  public final TextView txtGolfCourseName;

  @NonNull
  public final TextView txtScorePhotoRoundDate;

  @NonNull
  public final TextView txtScorePhotoTotalPutt;

  @NonNull
  public final TextView txtScorePhotoTotalScore;

  @NonNull
  public final TextView txtTeeingAreaName;

  @Bindable
  protected ScorePhotoViewModel mViewModel;

  /**
   * Receives every view in the same sorted order as the field declarations; a mismatch in argument
   * order would silently bind views to the wrong fields because most share the TextView type.
   */
  protected ShareScoreTypeABinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aLlShareScoreGrad, TextView columnTitleNo,
      ConstraintLayout layoutBackCourseName, LinearLayout layoutBackScorePutt,
      LinearLayout layoutCourseName, ConstraintLayout layoutFrontCourseName,
      LinearLayout layoutFrontScorePutt, LinearLayout layoutHoleByScore,
      LinearLayout layoutScorePhotoTotal, TextView shareHoleNo1, TextView shareHoleNo10,
      TextView shareHoleNo11, TextView shareHoleNo12, TextView shareHoleNo13, TextView shareHoleNo14,
      TextView shareHoleNo15, TextView shareHoleNo16, TextView shareHoleNo17, TextView shareHoleNo18,
      TextView shareHoleNo2, TextView shareHoleNo3, TextView shareHoleNo4, TextView shareHoleNo5,
      TextView shareHoleNo6, TextView shareHoleNo7, TextView shareHoleNo8, TextView shareHoleNo9,
      TextView shareHoleScore1, TextView shareHoleScore10, TextView shareHoleScore11,
      TextView shareHoleScore12, TextView shareHoleScore13, TextView shareHoleScore14,
      TextView shareHoleScore15, TextView shareHoleScore16, TextView shareHoleScore17,
      TextView shareHoleScore18, TextView shareHoleScore2, TextView shareHoleScore3,
      TextView shareHoleScore4, TextView shareHoleScore5, TextView shareHoleScore6,
      TextView shareHoleScore7, TextView shareHoleScore8, TextView shareHoleScore9,
      LinearLayout shareScoreTypeHoleBg, TextView txtBackInoutLabel, TextView txtBackRoundName,
      TextView txtBackRoundPutt, TextView txtBackRoundScore, TextView txtFrontInoutLabel,
      TextView txtFrontRoundName, TextView txtFrontRoundPutt, TextView txtFrontRoundScore,
      TextView txtGolfCourseName, TextView txtScorePhotoRoundDate, TextView txtScorePhotoTotalPutt,
      TextView txtScorePhotoTotalScore, TextView txtTeeingAreaName) {
    // The super call must come first in Java; the local field count tells ViewDataBinding how many
    // observable expression fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.aLlShareScoreGrad = aLlShareScoreGrad;
    this.columnTitleNo = columnTitleNo;
    this.layoutBackCourseName = layoutBackCourseName;
    this.layoutBackScorePutt = layoutBackScorePutt;
    this.layoutCourseName = layoutCourseName;
    this.layoutFrontCourseName = layoutFrontCourseName;
    this.layoutFrontScorePutt = layoutFrontScorePutt;
    this.layoutHoleByScore = layoutHoleByScore;
    this.layoutScorePhotoTotal = layoutScorePhotoTotal;
    this.shareHoleNo1 = shareHoleNo1;
    this.shareHoleNo10 = shareHoleNo10;
    this.shareHoleNo11 = shareHoleNo11;
    this.shareHoleNo12 = shareHoleNo12;
    this.shareHoleNo13 = shareHoleNo13;
    this.shareHoleNo14 = shareHoleNo14;
    this.shareHoleNo15 = shareHoleNo15;
    this.shareHoleNo16 = shareHoleNo16;
    this.shareHoleNo17 = shareHoleNo17;
    this.shareHoleNo18 = shareHoleNo18;
    this.shareHoleNo2 = shareHoleNo2;
    this.shareHoleNo3 = shareHoleNo3;
    this.shareHoleNo4 = shareHoleNo4;
    this.shareHoleNo5 = shareHoleNo5;
    this.shareHoleNo6 = shareHoleNo6;
    this.shareHoleNo7 = shareHoleNo7;
    this.shareHoleNo8 = shareHoleNo8;
    this.shareHoleNo9 = shareHoleNo9;
    this.shareHoleScore1 = shareHoleScore1;
    this.shareHoleScore10 = shareHoleScore10;
    this.shareHoleScore11 = shareHoleScore11;
    this.shareHoleScore12 = shareHoleScore12;
    this.shareHoleScore13 = shareHoleScore13;
    this.shareHoleScore14 = shareHoleScore14;
    this.shareHoleScore15 = shareHoleScore15;
    this.shareHoleScore16 = shareHoleScore16;
    this.shareHoleScore17 = shareHoleScore17;
    this.shareHoleScore18 = shareHoleScore18;
    this.shareHoleScore2 = shareHoleScore2;
    this.shareHoleScore3 = shareHoleScore3;
    this.shareHoleScore4 = shareHoleScore4;
    this.shareHoleScore5 = shareHoleScore5;
    this.shareHoleScore6 = shareHoleScore6;
    this.shareHoleScore7 = shareHoleScore7;
    this.shareHoleScore8 = shareHoleScore8;
    this.shareHoleScore9 = shareHoleScore9;
    this.shareScoreTypeHoleBg = shareScoreTypeHoleBg;
    this.txtBackInoutLabel = txtBackInoutLabel;
    this.txtBackRoundName = txtBackRoundName;
    this.txtBackRoundPutt = txtBackRoundPutt;
    this.txtBackRoundScore = txtBackRoundScore;
    this.txtFrontInoutLabel = txtFrontInoutLabel;
    this.txtFrontRoundName = txtFrontRoundName;
    this.txtFrontRoundPutt = txtFrontRoundPutt;
    this.txtFrontRoundScore = txtFrontRoundScore;
    this.txtGolfCourseName = txtGolfCourseName;
    this.txtScorePhotoRoundDate = txtScorePhotoRoundDate;
    this.txtScorePhotoTotalPutt = txtScorePhotoTotalPutt;
    this.txtScorePhotoTotalScore = txtScorePhotoTotalScore;
    this.txtTeeingAreaName = txtTeeingAreaName;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind; passing null clears it.
   */
  public abstract void setViewModel(@Nullable ScorePhotoViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public ScorePhotoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate the
   * same layout.
   */
  @NonNull
  public static ShareScoreTypeABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareScoreTypeABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.share_score_type_a into root when attachToRoot is true and
    // returns the binding cast to this type.
    return ViewDataBinding.<ShareScoreTypeABinding>inflateInternal(inflater, R.layout.share_score_type_a, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters that depend on a parent ViewGroup are not
   * applied to the root view.
   */
  @NonNull
  public static ShareScoreTypeABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareScoreTypeABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, matching the single-argument overload above.
    return ViewDataBinding.<ShareScoreTypeABinding>inflateInternal(inflater, R.layout.share_score_type_a, null, false, component);
  }

  /**
   * Binds to an already inflated view, which must be the root of share_score_type_a for the result
   * to make sense.
   */
  @NonNull
  public static ShareScoreTypeABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareScoreTypeABinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the general binding type for the
    // given layout id.
    return (ShareScoreTypeABinding)bind(component, view, R.layout.share_score_type_a);
  }
}
