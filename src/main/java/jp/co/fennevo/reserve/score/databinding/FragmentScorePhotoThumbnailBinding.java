/*
 * Holds typed references to the two views of the fragment_score_photo_thumbnail layout, a Button
 * and an ImageView, and offers static inflate and bind entry points. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the overloads that take
 * one. Those overloads either inflate this layout's resource or look up the binding for a view
 * that already exists.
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

public abstract class FragmentScorePhotoThumbnailBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so it refers to the same Button for the life
   * of the binding.
   */
  @NonNull
  public final Button btnPhotoSelected;

  @NonNull
  public final ImageView imageRotation;

  /**
   * The two views are positional: btnPhotoSelected comes before imageRotation, and a subclass must
   * pass them in that order.
   */
  protected FragmentScorePhotoThumbnailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPhotoSelected, ImageView imageRotation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhotoSelected = btnPhotoSelected;
    this.imageRotation = imageRotation;
  }

  @NonNull
  public static FragmentScorePhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_score_photo_thumbnail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScorePhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching it only when attachToRoot is true, and returns its
    // binding typed as this class.
    return ViewDataBinding.<FragmentScorePhotoThumbnailBinding>inflateInternal(inflater, R.layout.fragment_score_photo_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScorePhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_score_photo_thumbnail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScorePhotoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root view detached; the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<FragmentScorePhotoThumbnailBinding>inflateInternal(inflater, R.layout.fragment_score_photo_thumbnail, null, false, component);
  }

  public static FragmentScorePhotoThumbnailBinding bind(@NonNull View view) {
    // Not marked NonNull, unlike the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentScorePhotoThumbnailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_score_photo_thumbnail.
    return (FragmentScorePhotoThumbnailBinding)bind(component, view, R.layout.fragment_score_photo_thumbnail);
  }
}
