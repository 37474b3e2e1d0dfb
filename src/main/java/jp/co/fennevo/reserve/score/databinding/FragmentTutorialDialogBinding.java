/*
 * Holds typed references to the fragment_tutorial_dialog layout's PageIndicatorView and ViewPager,
 * the two pieces a caller links so the indicator can follow the pager's pages. The inflate
 * overloads without a component use DataBindingUtil's default one and forward to the forms that
 * inflate this layout's resource. The bind overloads wrap a view that is already inflated and cast
 * the binding the library finds for it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.pageindicatorview.PageIndicatorView;

public abstract class FragmentTutorialDialogBinding extends ViewDataBinding {
  /**
   * The project's own indicator view. It is stored as is, and no link to the pager is made here.
   */
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager tutorialViewPager;

  /**
   * indicator comes before tutorialViewPager. The types differ, so a swapped argument would not
   * compile.
   */
  protected FragmentTutorialDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageIndicatorView indicator, ViewPager tutorialViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.tutorialViewPager = tutorialViewPager;
  }

  @NonNull
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding typed
    // as this class.
    return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, so the caller, for example a dialog, must attach it.
    return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, null, false, component);
  }

  public static FragmentTutorialDialogBinding bind(@NonNull View view) {
    // Not marked NonNull, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTutorialDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_tutorial_dialog.
    return (FragmentTutorialDialogBinding)bind(component, view, R.layout.fragment_tutorial_dialog);
  }
}
