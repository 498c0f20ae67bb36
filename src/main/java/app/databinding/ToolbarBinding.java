/*
 * Abstract binding for a toolbar layout. It holds the Toolbar, title, subtitle and counter texts,
 * back, menu and clear buttons, a search field and two containers, and keeps a BaseViewModel.
 * Other bindings in this package embed it as their toolbarInclude field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.presenter.BaseViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final MaterialEditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout actionsBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView counterView;

  /**
   * Declared as the base view-model type, so any subclass of BaseViewModel can be set.
   */
  public BaseViewModel mViewModel;

  /**
   * The subclass casts its bindings array into these parameters in this order, so the order must
   * match it.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView titleView, ImageButton backButton, ImageButton menuButton,
      MaterialEditText searchInput, ImageButton clearButton, FrameLayout container,
      LinearLayout actionsBar, TextView subtitleView, TextView counterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.container = container;
    this.actionsBar = actionsBar;
    this.subtitleView = subtitleView;
    this.counterView = counterView;
  }

  /**
   * Implementations store the model in mViewModel and decide whether it marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
