/*
 * Declares the abstract binding for the layout_home_no_graph layout. It keeps typed references to
 * four views of that layout and a bindable LiveData<Boolean> named noExists. Static factories
 * either inflate the layout or attach to a view already inflated from it. The concrete subclass
 * supplies setNoExists, which stores the value in mNoExists and turns it into view updates, while
 * getNoExists only reads that field back.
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
import androidx.lifecycle.LiveData;

import jp.co.fennevo.reserve.score.R;

public abstract class LayoutHomeNoGraphBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout inputScoreButton;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setNoExists. It stays null until a value is set, and
   * getNoExists returns it as is.
   */
  @Bindable
  protected LiveData<Boolean> mNoExists;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount tells the base class
   * how many observable slots to reserve.
   */
  protected LayoutHomeNoGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTitle, ImageView icon, ConstraintLayout inputScoreButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitle = buttonTitle;
    this.icon = icon;
    this.inputScoreButton = inputScoreButton;
    this.title = title;
  }

  public abstract void setNoExists(@Nullable LiveData<Boolean> NoExists);

  @Nullable
  public LiveData<Boolean> getNoExists() {
    return mNoExists;
  }

  @NonNull
  public static LayoutHomeNoGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNoGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource, so the result always wraps this layout; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutHomeNoGraphBinding>inflateInternal(inflater, R.layout.layout_home_no_graph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNoGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNoGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached and the caller must
    // add it to a parent.
    return ViewDataBinding.<LayoutHomeNoGraphBinding>inflateInternal(inflater, R.layout.layout_home_no_graph, null, false, component);
  }

  public static LayoutHomeNoGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeNoGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeNoGraphBinding)bind(component, view, R.layout.layout_home_no_graph);
  }
}
