/*
 * View binding for a row of four photo thumbnails, each with a check-mark image. The inflate
 * overloads create the layout and hand its root to bind. bind looks up all eight image views by id
 * and builds the binding only when every one is found. If an id is missing, it fails with an
 * exception that names that id.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fennevo.reserve.score.R;

/**
 * View binding of layout_score_photo_image.xml, a row of four photo thumbnails with their check
 * marks. The layout is a plain one, so this binding only looks its views up.
 */
public final class LayoutScorePhotoImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied view to LinearLayout, so a different root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView thumbnail3;

  @NonNull
  public final ImageView thumbnail4;

  @NonNull
  public final ImageView thumbnailCheck1;

  @NonNull
  public final ImageView thumbnailCheck2;

  @NonNull
  public final ImageView thumbnailCheck3;

  @NonNull
  public final ImageView thumbnailCheck4;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutScorePhotoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail1, @NonNull ImageView thumbnail2, @NonNull ImageView thumbnail3, @NonNull ImageView thumbnail4, @NonNull ImageView thumbnailCheck1, @NonNull ImageView thumbnailCheck2, @NonNull ImageView thumbnailCheck3, @NonNull ImageView thumbnailCheck4) {
    this.rootView = rootView;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnail4 = thumbnail4;
    this.thumbnailCheck1 = thumbnailCheck1;
    this.thumbnailCheck2 = thumbnailCheck2;
    this.thumbnailCheck3 = thumbnailCheck3;
    this.thumbnailCheck4 = thumbnailCheck4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScorePhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScorePhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // attachment stays explicit. When attachToParent is true, the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_score_photo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScorePhotoImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the first failed lookup jump past construction with id still holding
    // the id that was missing. For example, if thumbnail3 is absent, the lookup stops there and
    // the checks for thumbnail4 and the check marks are skipped.
    missingId: {
      id = R.id.thumbnail1;
      ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail2;
      ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail3;
      ImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = R.id.thumbnail4;
      ImageView thumbnail4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail4 == null) {
        break missingId;
      }

      id = R.id.thumbnailCheck1;
      ImageView thumbnailCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCheck1 == null) {
        break missingId;
      }

      id = R.id.thumbnailCheck2;
      ImageView thumbnailCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCheck2 == null) {
        break missingId;
      }

      id = R.id.thumbnailCheck3;
      ImageView thumbnailCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCheck3 == null) {
        break missingId;
      }

      id = R.id.thumbnailCheck4;
      ImageView thumbnailCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCheck4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views.
      return new LayoutScorePhotoImageBinding((LinearLayout) rootView, thumbnail1, thumbnail2, thumbnail3, thumbnail4, thumbnailCheck1, thumbnailCheck2, thumbnailCheck3, thumbnailCheck4);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
