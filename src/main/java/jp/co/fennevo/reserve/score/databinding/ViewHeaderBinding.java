/*
 * Exposes the header layout view_header: a left and a right ImageButton, a title TextView, and the
 * ConstraintLayout that contains them. inflate overloads create the tree with
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing tree with
 * ViewDataBinding.bind, both keyed by R.layout.view_header. The non-deprecated forms only add
 * DataBindingUtil's default component. No variables are declared, so callers set click handlers
 * and text directly on these four fields.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ViewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ConstraintLayout rlHeaderView;

  @NonNull
  public final TextView tvHeader;

  /**
   * The order of the arguments is fixed by the implementing subclass. btnLeft and btnRight have
   * the same type, so swapping them would still compile but would swap the buttons.
   */
  protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLeft, ImageButton btnRight, ConstraintLayout rlHeaderView,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.rlHeaderView = rlHeaderView;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the header is not yet
    // part of root.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header tree comes back detached.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, null, false, component);
  }

  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a view_header tree, because the binding is looked up by that
    // layout id before the cast.
    return (ViewHeaderBinding)bind(component, view, R.layout.view_header);
  }
}
