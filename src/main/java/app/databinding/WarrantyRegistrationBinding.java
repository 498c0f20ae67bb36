/*
 * Abstract binding for a warranty registration screen. It holds a submit button, ten text inputs
 * for personal, address, serial and date details, a divider, a NestedScrollView and an embedded
 * toolbar binding. It keeps a WarrantyRegistrationViewModel, which the concrete subclass binds.
 * Every field is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.obvevex.spriteshowers.viewmodels.WarrantyRegistrationViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class WarrantyRegistrationBinding extends ViewDataBinding {
  /**
   * Public and non-final. setViewModel is the path that lets the concrete binding react to a new
   * model.
   */
  public WarrantyRegistrationViewModel mViewModel;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final MaterialEditText surnameInput;

  @NonNull
  public final MaterialEditText emailInput;

  @NonNull
  public final MaterialEditText phoneInput;

  @NonNull
  public final MaterialEditText addressInput;

  @NonNull
  public final MaterialEditText cityInput;

  @NonNull
  public final MaterialEditText postcodeInput;

  @NonNull
  public final MaterialEditText countryInput;

  @NonNull
  public final MaterialEditText serialInput;

  @NonNull
  public final MaterialEditText dateInput;

  /**
   * A nested binding for the included toolbar, separate from this layout's own views.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Fourteen views follow the three base arguments in field order; a subclass must cast its
   * bindings array into them in that same order.
   */
  public WarrantyRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, MaterialEditText nameInput,
      MaterialEditText surnameInput, MaterialEditText emailInput, MaterialEditText phoneInput,
      MaterialEditText addressInput, MaterialEditText cityInput, MaterialEditText postcodeInput,
      MaterialEditText countryInput, MaterialEditText serialInput, MaterialEditText dateInput,
      ToolbarBinding toolbarInclude, View divider, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.postcodeInput = postcodeInput;
    this.countryInput = countryInput;
    this.serialInput = serialInput;
    this.dateInput = dateInput;
    this.toolbarInclude = toolbarInclude;
    this.divider = divider;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable WarrantyRegistrationViewModel viewModel);
}
