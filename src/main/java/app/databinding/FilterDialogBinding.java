/*
 * Abstract binding for the filter dialog layout. It holds two buttons, two text views and three
 * containers as final fields, all set once in the constructor, and keeps the
 * ProductSummaryViewModel that the concrete subclass uses when a button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.presenter.ProductSummaryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FilterDialogBinding extends ViewDataBinding {
  public ProductSummaryViewModel mViewModel;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout actionsBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView headerText;

  /**
   * The views must be passed in this exact order, because the subclass constructor casts its
   * bindings array slot by slot into these parameters.
   */
  public FilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton confirmButton, LinearLayout actionsBar,
      ConstraintLayout contentLayout, LinearLayout footer, TextView bodyText,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.actionsBar = actionsBar;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.bodyText = bodyText;
    this.headerText = headerText;
  }

  /**
   * Implementations store the model in mViewModel; null is allowed.
   */
  public abstract void setViewModel(@Nullable ProductSummaryViewModel viewModel);
}
