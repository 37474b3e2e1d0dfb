/*
 * Declares the binding contract for the item_simple_list layout. It holds four view references,
 * which a subclass supplies from the inflated tree, and three bindable values: a course name, an
 * unsupported flag and a click listener. The setters for these values are left abstract for a
 * subclass to implement. The static inflate and bind overloads all resolve to
 * R.layout.item_simple_list, with the short forms filling in DataBindingUtil's default component.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class ItemSimpleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMapUnsupported;

  @NonNull
  public final ConstraintLayout itemParentView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView textViewContent;

  /**
   * These backing fields are protected and written by the subclass setters; the getters below only
   * read them and return null until a setter has run.
   */
  @Bindable
  protected String mCourseName;

  @Bindable
  protected Boolean mUnsupported;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already cast and are stored as passed, while _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ItemSimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMapUnsupported, ConstraintLayout itemParentView, ImageView rightArrow,
      TextView textViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMapUnsupported = imgMapUnsupported;
    this.itemParentView = itemParentView;
    this.rightArrow = rightArrow;
    this.textViewContent = textViewContent;
  }

  public abstract void setCourseName(@Nullable String courseName);

  @Nullable
  public String getCourseName() {
    return mCourseName;
  }

  public abstract void setUnsupported(@Nullable Boolean unsupported);

  @Nullable
  public Boolean getUnsupported() {
    return mUnsupported;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters,
    // and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleListBinding>inflateInternal(inflater, R.layout.item_simple_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemSimpleListBinding>inflateInternal(inflater, R.layout.item_simple_list, null, false, component);
  }

  public static ItemSimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view already inflated from item_simple_list instead of inflating a new one; the
    // cast assumes the binding returned for that layout is this type.
    return (ItemSimpleListBinding)bind(component, view, R.layout.item_simple_list);
  }
}
