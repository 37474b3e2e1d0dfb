/*
 * Declares the typed handle for layout_gdo_webview, exposing eleven final view references:
 * TextViews, ImageButtons, a FrameLayout, a ProgressBar and a WebView. Static factories inflate
 * the layout or attach to an already inflated view. The subclass constructor fills every field
 * once, so a reference stays valid and unchanged for the life of the binding. The binding carries
 * no variables, so callers set up the views directly through these fields.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

/**
 * Views of layout_gdo_webview.xml that app code reaches through the binding.
 */
public abstract class LayoutGdoWebviewBinding extends ViewDataBinding {

  /**
   * Every field is marked NonNull, so the layout must supply each of these views with a matching
   * id and type.
   */
  @NonNull
  public final TextView backToScore;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnWebBack;

  @NonNull
  public final ImageButton btnWebForward;

  @NonNull
  public final ImageButton btnWebReload;

  @NonNull
  public final ImageButton headerLeftButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageButton openExternalBrowser;

  @NonNull
  public final FrameLayout progressArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webviewGdo;

  /**
   * Parameter order is fixed and mirrors the field order; the subclass passes each view from its
   * bindings array in this sequence.
   */
  protected LayoutGdoWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backToScore, ImageButton btnShare, ImageButton btnWebBack, ImageButton btnWebForward, ImageButton btnWebReload, ImageButton headerLeftButton, TextView headerText, ImageButton openExternalBrowser, FrameLayout progressArea, ProgressBar progressBar, WebView webviewGdo) {
    // The base class must be set up before the fields are assigned; _localFieldCount goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToScore = backToScore;
    this.btnShare = btnShare;
    this.btnWebBack = btnWebBack;
    this.btnWebForward = btnWebForward;
    this.btnWebReload = btnWebReload;
    this.headerLeftButton = headerLeftButton;
    this.headerText = headerText;
    this.openExternalBrowser = openExternalBrowser;
    this.progressArea = progressArea;
    this.progressBar = progressBar;
    this.webviewGdo = webviewGdo;
  }

  @NonNull
  public static LayoutGdoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGdoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, but this method still returns the
    // binding, not the parent.
    return ViewDataBinding.<LayoutGdoWebviewBinding>inflateInternal(inflater, R.layout.layout_gdo_webview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGdoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGdoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and its XML layout parameters are not applied until a caller
    // adds it to a parent.
    return ViewDataBinding.<LayoutGdoWebviewBinding>inflateInternal(inflater, R.layout.layout_gdo_webview, null, false, component);
  }

  public static LayoutGdoWebviewBinding bind(@NonNull View view) {
    // Binds to an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGdoWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the cast relies on the view having
    // come from layout_gdo_webview.
    return (LayoutGdoWebviewBinding)bind(component, view, R.layout.layout_gdo_webview);
  }
}
