/*
 * Base binding for a help screen with a WebView, a scroll view, a full-screen frame, a container
 * and a body text view. It also holds the WebViewState that HelpInfoBindingImpl reads to show or
 * hide the container and to fill the text.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.ui.presenter.WebViewState;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHelpInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFullScreen;

  @NonNull
  public final WebView helpInfoWeb;

  @NonNull
  public final LinearLayout helpInfoContainer;

  /**
   * Read by the implementation's executeBindings. A null value leaves the container GONE and the
   * body text empty, and changing the field without setViewModel marks nothing dirty.
   */
  public WebViewState mViewModel;

  @NonNull
  public final NestedScrollView nestedScrollViewHelpInfo;

  @NonNull
  public final TextView bodyText;

  public AbstractHelpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFullScreen, WebView helpInfoWeb, LinearLayout helpInfoContainer,
      NestedScrollView nestedScrollViewHelpInfo, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFullScreen = flFullScreen;
    this.helpInfoWeb = helpInfoWeb;
    this.helpInfoContainer = helpInfoContainer;
    this.nestedScrollViewHelpInfo = nestedScrollViewHelpInfo;
    this.bodyText = bodyText;
  }

  public abstract void setViewModel(@Nullable WebViewState viewModel);
}
