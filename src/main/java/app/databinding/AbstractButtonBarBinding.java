/*
 * Base binding for a screen with a toolbar, a button container and an action button. It holds
 * those view references and the ProductsHomePresenter that ButtonBarBindingImpl passes to the
 * toolbar and uses for the button's click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.ui.presenter.ProductsHomePresenter;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ToolbarBinding appToolbar;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * Meant to be set through setViewModel, which also marks it dirty. Writing the field directly
   * schedules no rebind.
   */
  public ProductsHomePresenter mViewModel;

  public AbstractButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ToolbarBinding appToolbar, FrameLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.appToolbar = appToolbar;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setViewModel(@Nullable ProductsHomePresenter viewModel);
}
