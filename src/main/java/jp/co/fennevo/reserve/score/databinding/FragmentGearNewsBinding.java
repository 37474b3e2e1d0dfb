/*
 * Holds final references to the fragment_gear_news views: a scroll-to-top button, the main content
 * container, a no-information message, the news RecyclerView, a header text and a separator view.
 * It offers static factories that either inflate that layout or bind an already inflated view.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The class is abstract, and the six views are supplied once through the
 * protected constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentGearNewsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonScrollToTop;

  @NonNull
  public final ConstraintLayout mainContents;

  @NonNull
  public final TextView noInfoMessage;

  @NonNull
  public final RecyclerView recyclerViewGearNews;

  @NonNull
  public final TextView tvHeaderPortrait;

  @NonNull
  public final View viewSeperate;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The six view references are final and are
   * set only here, so they cannot be swapped after construction.
   */
  protected FragmentGearNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonScrollToTop, ConstraintLayout mainContents, TextView noInfoMessage,
      RecyclerView recyclerViewGearNews, TextView tvHeaderPortrait, View viewSeperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonScrollToTop = buttonScrollToTop;
    this.mainContents = mainContents;
    this.noInfoMessage = noInfoMessage;
    this.recyclerViewGearNews = recyclerViewGearNews;
    this.tvHeaderPortrait = tvHeaderPortrait;
    this.viewSeperate = viewSeperate;
  }

  @NonNull
  public static FragmentGearNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGearNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_gear_news into root. With attachToRoot false, root supplies only the
    // layout params and the view is not added to it.
    return ViewDataBinding.<FragmentGearNewsBinding>inflateInternal(inflater, R.layout.fragment_gear_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGearNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding with no parent view, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGearNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout as a standalone view tree.
    return ViewDataBinding.<FragmentGearNewsBinding>inflateInternal(inflater, R.layout.fragment_gear_news, null, false, component);
  }

  @NonNull
  public static FragmentGearNewsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component,
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGearNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the fragment_gear_news layout id.
    return (FragmentGearNewsBinding)bind(component, view, R.layout.fragment_gear_news);
  }
}
