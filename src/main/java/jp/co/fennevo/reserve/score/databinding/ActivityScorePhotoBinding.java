/*
 * Declares the typed handle for the score photo layout: final fields for its buttons, images,
 * containers, a custom HeaderView, a PhotoView from the PhotoView library and a nested canvas
 * binding, plus one bindable ScorePhotoViewModel. A subclass implements setViewModel; getViewModel
 * just returns mViewModel. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_score_photo, with DataBindingUtil's default component standing in when none is
 * given, and bind wraps a view already inflated from that layout.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.viewmodel.photo.ScorePhotoViewModel;

/**
 * Each field is assigned once in the constructor from what a subclass passes, so it keeps pointing
 * at the same view for the life of the binding.
 */
public abstract class ActivityScorePhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPhotoSelected;

  /**
   * A nested binding for an included layout; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutBackGroundCanvasBinding frameCanvas;

  @NonNull
  public final ImageView frameStamp;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageMode;

  @NonNull
  public final ImageView imgDefaultPhoto;

  @NonNull
  public final ImageView layoutMode;

  @NonNull
  public final LinearLayout menuArea;

  @NonNull
  public final FrameLayout operationArea;

  @NonNull
  public final ConstraintLayout photoArea;

  /**
   * A view found by its id like the others; it is a field of its own, separate from getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView runShare;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final ImageView selectScore;

  @NonNull
  public final ConstraintLayout shareImageLayout;

  /**
   * The PhotoView library's ImageView subclass, held like any other view here.
   */
  @NonNull
  public final PhotoView shareImagePhoto;

  @NonNull
  public final ConstraintLayout shareScoreControlArea;

  @NonNull
  public final ImageView startCamera;

  /**
   * Nothing in this class writes it; getViewModel returns it as is, null until a subclass stores a
   * value.
   */
  @Bindable
  protected ScorePhotoViewModel mViewModel;

  /**
   * After the first three, parameters follow alphabetical field order and are filled positionally
   * by a subclass; keep both lists aligned when adding or renaming a view.
   */
  protected ActivityScorePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPhotoSelected, LayoutBackGroundCanvasBinding frameCanvas, ImageView frameStamp,
      HeaderView headerView, ImageView imageMode, ImageView imgDefaultPhoto, ImageView layoutMode,
      LinearLayout menuArea, FrameLayout operationArea, ConstraintLayout photoArea,
      ConstraintLayout rootView, ImageView runShare, ImageView saveImage, ImageView selectScore,
      ConstraintLayout shareImageLayout, PhotoView shareImagePhoto,
      ConstraintLayout shareScoreControlArea, ImageView startCamera) {
    // The base keeps the component and root and sizes its observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhotoSelected = btnPhotoSelected;
    this.frameCanvas = frameCanvas;
    this.frameStamp = frameStamp;
    this.headerView = headerView;
    this.imageMode = imageMode;
    this.imgDefaultPhoto = imgDefaultPhoto;
    this.layoutMode = layoutMode;
    this.menuArea = menuArea;
    this.operationArea = operationArea;
    this.photoArea = photoArea;
    this.rootView = rootView;
    this.runShare = runShare;
    this.saveImage = saveImage;
    this.selectScore = selectScore;
    this.shareImageLayout = shareImageLayout;
    this.shareImagePhoto = shareImagePhoto;
    this.shareScoreControlArea = shareScoreControlArea;
    this.startCamera = startCamera;
  }

  /**
   * Implemented by subclasses, which decide how the value reaches mViewModel and what it marks for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable ScorePhotoViewModel viewModel);

  @Nullable
  public ScorePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScorePhotoBinding>inflateInternal(inflater, R.layout.activity_score_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning an unattached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScorePhotoBinding>inflateInternal(inflater, R.layout.activity_score_photo, null, false, component);
  }

  /**
   * The view must be the root of an activity_score_photo inflation; the result is cast to this
   * type.
   */
  public static ActivityScorePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScorePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScorePhotoBinding)bind(component, view, R.layout.activity_score_photo);
  }
}
