/*
 * Declares typed, non-null references to the views of the first-player selection layout, along
 * with the static entry points that inflate or bind that layout. Each overload without a component
 * argument fetches DataBindingUtil's default component. It then forwards to a deprecated overload
 * that takes a component and calls ViewDataBinding with the fixed layout id. The concrete
 * ActivityInput2Select1stPlayerBindingImpl supplies the views to the protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;

/**
 * Abstract because the library creates the concrete binding for the layout; callers go through
 * inflate or bind, not a constructor.
 */
public abstract class ActivityInput2Select1stPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonInput2Select1stPlayer1;

  /**
   * Each player button has a paired TextView with a Number suffix, held as a separate field from
   * its Button.
   */
  @NonNull
  public final TextView buttonInput2Select1stPlayer1Number;

  @NonNull
  public final Button buttonInput2Select1stPlayer2;

  @NonNull
  public final TextView buttonInput2Select1stPlayer2Number;

  @NonNull
  public final Button buttonInput2Select1stPlayer3;

  @NonNull
  public final TextView buttonInput2Select1stPlayer3Number;

  @NonNull
  public final Button buttonInput2Select1stPlayerNA;

  @NonNull
  public final Button buttonInput2Select1stUser;

  @NonNull
  public final TextView buttonInput2Select1stUserNumber;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final HeaderView headerView;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The
   * subclass relies on this by passing bindings[12] first as buttonDone. Since most parameters are
   * Button or TextView, swapped arguments would still compile.
   */
  protected ActivityInput2Select1stPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDone, Button buttonInput2Select1stPlayer1,
      TextView buttonInput2Select1stPlayer1Number, Button buttonInput2Select1stPlayer2,
      TextView buttonInput2Select1stPlayer2Number, Button buttonInput2Select1stPlayer3,
      TextView buttonInput2Select1stPlayer3Number, Button buttonInput2Select1stPlayerNA,
      Button buttonInput2Select1stUser, TextView buttonInput2Select1stUserNumber,
      Button buttonReset, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.buttonInput2Select1stPlayer1 = buttonInput2Select1stPlayer1;
    this.buttonInput2Select1stPlayer1Number = buttonInput2Select1stPlayer1Number;
    this.buttonInput2Select1stPlayer2 = buttonInput2Select1stPlayer2;
    this.buttonInput2Select1stPlayer2Number = buttonInput2Select1stPlayer2Number;
    this.buttonInput2Select1stPlayer3 = buttonInput2Select1stPlayer3;
    this.buttonInput2Select1stPlayer3Number = buttonInput2Select1stPlayer3Number;
    this.buttonInput2Select1stPlayerNA = buttonInput2Select1stPlayerNA;
    this.buttonInput2Select1stUser = buttonInput2Select1stUser;
    this.buttonInput2Select1stUserNumber = buttonInput2Select1stUserNumber;
    this.buttonReset = buttonReset;
    this.headerView = headerView;
  }

  @NonNull
  public static ActivityInput2Select1stPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the same root and attachToRoot values are passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2Select1stPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_input_2_select_1st_player and returns the binding already typed
    // to this class.
    return ViewDataBinding.<ActivityInput2Select1stPlayerBinding>inflateInternal(inflater, R.layout.activity_input_2_select_1st_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInput2Select1stPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates the layout without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInput2Select1stPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so the root's layout
    // parameters from the layout file are not applied until it is added to a parent.
    return ViewDataBinding.<ActivityInput2Select1stPlayerBinding>inflateInternal(inflater, R.layout.activity_input_2_select_1st_player, null, false, component);
  }

  public static ActivityInput2Select1stPlayerBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, for example by setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInput2Select1stPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is produced, so the cast matches only when the
    // view was inflated from this layout.
    return (ActivityInput2Select1stPlayerBinding)bind(component, view, R.layout.activity_input_2_select_1st_player);
  }
}
