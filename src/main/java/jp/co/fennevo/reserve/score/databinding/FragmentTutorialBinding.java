/*
 * Holds typed references to the views of the fragment_tutorial layout and offers static inflate
 * and bind entry points. These are the close and description ImageViews, the button area, and five
 * Buttons whose names point to the first page, pages in between and the last page. The overloads
 * without a component forward with DataBindingUtil's default component. Inflation goes through
 * inflateInternal with this layout's id, and binding an existing view casts the result of the
 * library's lookup.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  /**
   * The five Button fields are non-null and final, so a caller that shows or hides buttons per
   * page works on these same instances throughout.
   */
  @NonNull
  public final Button betweenPageButtonOne;

  @NonNull
  public final Button betweenPageButtonTwo;

  /**
   * Parent ConstraintLayout for the page buttons; changing its visibility affects all the buttons
   * it holds.
   */
  @NonNull
  public final ConstraintLayout buttonArea;

  @NonNull
  public final ImageView closeTutorial;

  /**
   * An ImageView, so the description is shown as an image and not set as text.
   */
  @NonNull
  public final ImageView description;

  @NonNull
  public final Button firstPageButton;

  @NonNull
  public final Button lastPageButtonOne;

  @NonNull
  public final Button lastPageButtonTwo;

  /**
   * Eight positional view arguments. Buttons that share a type can be swapped without a compile
   * error, so the order must match the field names.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button betweenPageButtonOne, Button betweenPageButtonTwo, ConstraintLayout buttonArea,
      ImageView closeTutorial, ImageView description, Button firstPageButton,
      Button lastPageButtonOne, Button lastPageButtonTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betweenPageButtonOne = betweenPageButtonOne;
    this.betweenPageButtonTwo = betweenPageButtonTwo;
    this.buttonArea = buttonArea;
    this.closeTutorial = closeTutorial;
    this.description = description;
    this.firstPageButton = firstPageButton;
    this.lastPageButtonOne = lastPageButtonOne;
    this.lastPageButtonTwo = lastPageButtonTwo;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding typed
    // as this class.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached for the caller to attach.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    // Not marked NonNull, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tutorial.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
