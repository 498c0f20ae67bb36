/*
 * Abstract binding for a store settings layout. It holds three buttons, five text inputs, a
 * switch, four text views, a RecyclerView, a divider, two containers and an embedded
 * ToolbarBinding, and keeps a ProductFormViewModel. Every view is a final field set once in the
 * constructor, so callers can reach any of them right after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.presenter.ProductFormViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class StoreSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialEditText nameInput;

  @NonNull
  public final MaterialEditText emailInput;

  @NonNull
  public final MaterialEditText phoneInput;

  @NonNull
  public final MaterialEditText addressInput;

  @NonNull
  public final MaterialEditText noteInput;

  /**
   * A nested binding rather than a view, for the included toolbar layout; its own root and fields
   * come from ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwitchButton enabledSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView footerView;

  /**
   * Set through setViewModel; it starts as null until a model is given.
   */
  public ProductFormViewModel mViewModel;

  /**
   * The eighteen views come after the three base arguments, in the same order as the fields. A
   * subclass that builds this from a bindings array has to cast each slot to the matching
   * parameter.
   */
  public StoreSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      MaterialEditText nameInput, MaterialEditText emailInput, MaterialEditText phoneInput,
      MaterialEditText addressInput, MaterialEditText noteInput, ToolbarBinding toolbarInclude,
      View divider, LinearLayout sectionLayout, FrameLayout overlayLayout, RecyclerView itemList,
      SwitchButton enabledSwitch, TextView titleView, TextView summaryView, TextView statusView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.noteInput = noteInput;
    this.toolbarInclude = toolbarInclude;
    this.divider = divider;
    this.sectionLayout = sectionLayout;
    this.overlayLayout = overlayLayout;
    this.itemList = itemList;
    this.enabledSwitch = enabledSwitch;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.statusView = statusView;
    this.footerView = footerView;
  }

  /**
   * Nullable: passing null detaches the model from the binding.
   */
  public abstract void setViewModel(@Nullable ProductFormViewModel viewModel);
}
