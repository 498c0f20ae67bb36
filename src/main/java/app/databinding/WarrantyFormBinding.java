/*
 * Abstract binding for a warranty form with name, surname and email inputs, a submit button, a
 * divider, a container and an embedded toolbar binding. It keeps a MessageViewModel in mViewModel
 * for the subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.presenter.MessageViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class WarrantyFormBinding extends ViewDataBinding {
  public MessageViewModel mViewModel;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final MaterialEditText surnameInput;

  @NonNull
  public final MaterialEditText emailInput;

  /**
   * The included toolbar comes as its own ToolbarBinding, so its views are reached as
   * toolbarInclude.toolbar and so on.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout container;

  /**
   * The parameter order has to match the order in which a subclass casts its bindings array.
   */
  public WarrantyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, MaterialEditText nameInput, MaterialEditText surnameInput,
      MaterialEditText emailInput, ToolbarBinding toolbarInclude, View divider,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.toolbarInclude = toolbarInclude;
    this.divider = divider;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);
}
