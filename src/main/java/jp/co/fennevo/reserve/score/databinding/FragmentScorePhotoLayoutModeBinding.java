/*
 * Holds typed references to the views of the fragment_score_photo_layout_mode layout and offers
 * static ways to get an instance. Each inflate overload that takes no component passes
 * DataBindingUtil's default component to the overload that does, and that overload calls
 * inflateInternal with this layout's resource id. The bind overloads wrap a view tree that already
 * exists. The view references are final and set once by the constructor, so a concrete subclass
 * must find every view before it calls super.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentScorePhotoLayoutModeBinding extends ViewDataBinding {
  /**
   * The eight tee-mark FrameLayouts are declared in alphabetical order, and the constructor takes
   * them in that same order. Whoever builds the argument list must follow this order, not the
   * order of the views in the layout.
   */
  @NonNull
  public final FrameLayout layoutTeeMarkBlack;

  @NonNull
  public final FrameLayout layoutTeeMarkBlue;

  @NonNull
  public final FrameLayout layoutTeeMarkGreen;

  @NonNull
  public final FrameLayout layoutTeeMarkPink;

  @NonNull
  public final FrameLayout layoutTeeMarkRed;

  @NonNull
  public final FrameLayout layoutTeeMarkSilver;

  @NonNull
  public final FrameLayout layoutTeeMarkWhite;

  @NonNull
  public final FrameLayout layoutTeeMarkYellow;

  /**
   * Parent ConstraintLayout that holds the tee-mark color views declared above.
   */
  @NonNull
  public final ConstraintLayout layoutTeeingColorItems;

  @NonNull
  public final TextView txtFontColorBlack;

  @NonNull
  public final TextView txtFontColorWhite;

  @NonNull
  public final TextView txtFrameHole;

  @NonNull
  public final TextView txtFrameNone;

  @NonNull
  public final TextView txtFrameScoreCharacter;

  @NonNull
  public final TextView txtFrameTotal;

  @NonNull
  public final TextView txtImgBase;

  @NonNull
  public final TextView txtImgPhoto;

  /**
   * Both teeing fields are CheckBox widgets despite their txt prefix, so callers can read and set
   * their checked state.
   */
  @NonNull
  public final CheckBox txtTeeingAreaLabel;

  @NonNull
  public final CheckBox txtTeeingColorMark;

  /**
   * The arguments are positional. Swapping two FrameLayouts or two TextViews still compiles but
   * wires the wrong view to a field. _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected FragmentScorePhotoLayoutModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutTeeMarkBlack, FrameLayout layoutTeeMarkBlue,
      FrameLayout layoutTeeMarkGreen, FrameLayout layoutTeeMarkPink, FrameLayout layoutTeeMarkRed,
      FrameLayout layoutTeeMarkSilver, FrameLayout layoutTeeMarkWhite,
      FrameLayout layoutTeeMarkYellow, ConstraintLayout layoutTeeingColorItems,
      TextView txtFontColorBlack, TextView txtFontColorWhite, TextView txtFrameHole,
      TextView txtFrameNone, TextView txtFrameScoreCharacter, TextView txtFrameTotal,
      TextView txtImgBase, TextView txtImgPhoto, CheckBox txtTeeingAreaLabel,
      CheckBox txtTeeingColorMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTeeMarkBlack = layoutTeeMarkBlack;
    this.layoutTeeMarkBlue = layoutTeeMarkBlue;
    this.layoutTeeMarkGreen = layoutTeeMarkGreen;
    this.layoutTeeMarkPink = layoutTeeMarkPink;
    this.layoutTeeMarkRed = layoutTeeMarkRed;
    this.layoutTeeMarkSilver = layoutTeeMarkSilver;
    this.layoutTeeMarkWhite = layoutTeeMarkWhite;
    this.layoutTeeMarkYellow = layoutTeeMarkYellow;
    this.layoutTeeingColorItems = layoutTeeingColorItems;
    this.txtFontColorBlack = txtFontColorBlack;
    this.txtFontColorWhite = txtFontColorWhite;
    this.txtFrameHole = txtFrameHole;
    this.txtFrameNone = txtFrameNone;
    this.txtFrameScoreCharacter = txtFrameScoreCharacter;
    this.txtFrameTotal = txtFrameTotal;
    this.txtImgBase = txtImgBase;
    this.txtImgPhoto = txtImgPhoto;
    this.txtTeeingAreaLabel = txtTeeingAreaLabel;
    this.txtTeeingColorMark = txtTeeingColorMark;
  }

  @NonNull
  public static FragmentScorePhotoLayoutModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_score_photo_layout_mode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScorePhotoLayoutModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding built for that layout typed as this class.
    return ViewDataBinding.<FragmentScorePhotoLayoutModeBinding>inflateInternal(inflater, R.layout.fragment_score_photo_layout_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScorePhotoLayoutModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the root element of the layout are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_score_photo_layout_mode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScorePhotoLayoutModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentScorePhotoLayoutModeBinding>inflateInternal(inflater, R.layout.fragment_score_photo_layout_mode, null, false, component);
  }

  /**
   * Unlike the inflate overloads, this is not marked NonNull.
   */
  public static FragmentScorePhotoLayoutModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentScorePhotoLayoutModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library lookup for this layout id and casts the result. The cast assumes
    // the view was inflated from this layout.
    return (FragmentScorePhotoLayoutModeBinding)bind(component, view, R.layout.fragment_score_photo_layout_mode);
  }
}
