/*
 * Declares the handles of the input3_list_item layout that app code works through: eleven number
 * ImageButtons, ten plus/minus ImageButtons, five TextViews, two LinearLayout containers and the
 * binding of a nested score-table layout. The protected constructor takes these in the same
 * alphabetical order as the fields and stores each one, so a subclass built from a mapped view
 * tree must pass its slots in that order. The static inflate overloads create the layout and its
 * binding through ViewDataBinding.inflateInternal, while bind attaches a binding to a view already
 * inflated from that layout. The overloads without a component use DataBindingUtil's default
 * component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of input3_list_item.xml that app code reaches through the binding.
 */
public abstract class Input3ListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton buttonInputNumber0;

  @NonNull
  public final ImageButton buttonInputNumber1;

  /**
   * Declared after 1 and before 2 by name order; the constructor parameters follow the same order,
   * so buttonInputNumber10 is the third parameter.
   */
  @NonNull
  public final ImageButton buttonInputNumber10;

  @NonNull
  public final ImageButton buttonInputNumber2;

  @NonNull
  public final ImageButton buttonInputNumber3;

  @NonNull
  public final ImageButton buttonInputNumber4;

  @NonNull
  public final ImageButton buttonInputNumber5;

  @NonNull
  public final ImageButton buttonInputNumber6;

  @NonNull
  public final ImageButton buttonInputNumber7;

  @NonNull
  public final ImageButton buttonInputNumber8;

  @NonNull
  public final ImageButton buttonInputNumber9;

  @NonNull
  public final TextView hdcp;

  @NonNull
  public final TextView holeNo;

  /**
   * A child binding rather than a View; its own fields give access to the nested layout's views.
   */
  @NonNull
  public final ViewInput3ScoreTableBinding input3ScoreTableView;

  @NonNull
  public final ImageButton inputMember1ScoreMinusBtn;

  @NonNull
  public final ImageButton inputMember1ScorePlusBtn;

  @NonNull
  public final ImageButton inputMember2ScoreMinusBtn;

  @NonNull
  public final ImageButton inputMember2ScorePlusBtn;

  @NonNull
  public final ImageButton inputMember3ScoreMinusBtn;

  @NonNull
  public final ImageButton inputMember3ScorePlusBtn;

  @NonNull
  public final ImageButton inputUserPatMinusBtn;

  @NonNull
  public final ImageButton inputUserPatPlusBtn;

  @NonNull
  public final ImageButton inputUserScoreMinusBtn;

  @NonNull
  public final ImageButton inputUserScorePlusBtn;

  @NonNull
  public final LinearLayout linearLayoutScoreInputNumber;

  @NonNull
  public final LinearLayout linearLayoutScoreInputPlus;

  @NonNull
  public final TextView nowHole;

  @NonNull
  public final TextView parNo;

  @NonNull
  public final TextView yard;

  protected Input3ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton buttonInputNumber0, ImageButton buttonInputNumber1, ImageButton buttonInputNumber10, ImageButton buttonInputNumber2, ImageButton buttonInputNumber3, ImageButton buttonInputNumber4, ImageButton buttonInputNumber5, ImageButton buttonInputNumber6, ImageButton buttonInputNumber7, ImageButton buttonInputNumber8, ImageButton buttonInputNumber9, TextView hdcp, TextView holeNo, ViewInput3ScoreTableBinding input3ScoreTableView, ImageButton inputMember1ScoreMinusBtn, ImageButton inputMember1ScorePlusBtn, ImageButton inputMember2ScoreMinusBtn, ImageButton inputMember2ScorePlusBtn, ImageButton inputMember3ScoreMinusBtn, ImageButton inputMember3ScorePlusBtn, ImageButton inputUserPatMinusBtn, ImageButton inputUserPatPlusBtn, ImageButton inputUserScoreMinusBtn, ImageButton inputUserScorePlusBtn, LinearLayout linearLayoutScoreInputNumber, LinearLayout linearLayoutScoreInputPlus, TextView nowHole, TextView parNo, TextView yard) {
    // _localFieldCount tells the base class how many observed slots to reserve; the fields are
    // final, so each one is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInputNumber0 = buttonInputNumber0;
    this.buttonInputNumber1 = buttonInputNumber1;
    this.buttonInputNumber10 = buttonInputNumber10;
    this.buttonInputNumber2 = buttonInputNumber2;
    this.buttonInputNumber3 = buttonInputNumber3;
    this.buttonInputNumber4 = buttonInputNumber4;
    this.buttonInputNumber5 = buttonInputNumber5;
    this.buttonInputNumber6 = buttonInputNumber6;
    this.buttonInputNumber7 = buttonInputNumber7;
    this.buttonInputNumber8 = buttonInputNumber8;
    this.buttonInputNumber9 = buttonInputNumber9;
    this.hdcp = hdcp;
    this.holeNo = holeNo;
    this.input3ScoreTableView = input3ScoreTableView;
    this.inputMember1ScoreMinusBtn = inputMember1ScoreMinusBtn;
    this.inputMember1ScorePlusBtn = inputMember1ScorePlusBtn;
    this.inputMember2ScoreMinusBtn = inputMember2ScoreMinusBtn;
    this.inputMember2ScorePlusBtn = inputMember2ScorePlusBtn;
    this.inputMember3ScoreMinusBtn = inputMember3ScoreMinusBtn;
    this.inputMember3ScorePlusBtn = inputMember3ScorePlusBtn;
    this.inputUserPatMinusBtn = inputUserPatMinusBtn;
    this.inputUserPatPlusBtn = inputUserPatPlusBtn;
    this.inputUserScoreMinusBtn = inputUserScoreMinusBtn;
    this.inputUserScorePlusBtn = inputUserScorePlusBtn;
    this.linearLayoutScoreInputNumber = linearLayoutScoreInputNumber;
    this.linearLayoutScoreInputPlus = linearLayoutScoreInputPlus;
    this.nowHole = nowHole;
    this.parNo = parNo;
    this.yard = yard;
  }

  @NonNull
  public static Input3ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so apps with no custom component can
    // call this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Input3ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.input3_list_item and returns its binding subclass; with
    // attachToRoot false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<Input3ListItemBinding>inflateInternal(inflater, R.layout.input3_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static Input3ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are taken from a container and the caller
    // must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Input3ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Input3ListItemBinding>inflateInternal(inflater, R.layout.input3_list_item, null, false, component);
  }

  public static Input3ListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from input3_list_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Input3ListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a ViewDataBinding, hence the
    // cast.
    return (Input3ListItemBinding)bind(component, view, R.layout.input3_list_item);
  }
}
