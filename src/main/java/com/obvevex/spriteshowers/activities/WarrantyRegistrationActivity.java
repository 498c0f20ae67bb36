/*
 * Warranty registration form screen. onCreate inflates the binding, builds a Validator over it,
 * and creates the view model with that validator and the activity as BindingListener. It observes
 * the view model's submitting flag to enable or disable the submit button. It then attaches a
 * TextWatcherAdapter to each of ten inputs, prefills the form from an InstalledProduct extra,
 * builds the street address autocomplete and installs touch and focus listeners. A store name
 * coming back through onActivityResult is written into the form. The helpers share mBinding,
 * mViewModel, mValidator and mAddress1Autocomplete, and each throws on read while unset, so the
 * order of steps in onCreate matters.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import app.presentation.EmptyCallbacks;
import app.databinding.WarrantyRegistrationBinding;
import app.product.InstalledProduct;
import app.product.ToolbarConfig;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.presenters.AddressPresenter;
import com.obvevex.spriteshowers.viewmodels.WarrantyRegistrationViewModel;

import callbacks.BindingListener;
import listeners.ThrottledClickListener;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import utils.ObserveUtil;

import br.com.ilhasoft.support.validation.Validator;

import watchers.TextWatcherAdapter;

import com.otaliastudios.autocomplete.Autocomplete;

/**
 * Acts as the BindingListener handed to the view model in onCreate; executePendingBindings is its
 * implementation.
 */
public final class WarrantyRegistrationActivity extends BaseActivity implements BindingListener {
    /**
     * One filler is created with the activity and passed to the autocomplete builder in
     * initAddressAutocomplete.
     */
    public final AddressFieldFiller addressFieldFiller = new AddressFieldFiller();
    /**
     * Assigned only in initAddressAutocomplete. updateAutocomplete throws if a touch or focus
     * event that needs it arrives before that.
     */
    public Autocomplete mAddress1Autocomplete;
    /**
     * Set once by DataBindingUtil.setContentView in onCreate. Every method reads it through the
     * same check, which throws UninitializedPropertyAccessException when it is unset.
     */
    public WarrantyRegistrationBinding mBinding;
    /**
     * Built over the binding in onCreate and passed to the view model and to every
     * TextWatcherAdapter, so all of them share one validator.
     */
    public Validator mValidator;
    /**
     * Created in onCreate. It holds the form that prefill and onActivityResult write into, and the
     * submitting flag that drives the submit button.
     */
    public WarrantyRegistrationViewModel mViewModel;

    /**
     * Static accessor used by the anonymous click listener. It returns the field as it is, so the
     * caller repeats the null check.
     */
    public static final WarrantyRegistrationViewModel getViewModel(WarrantyRegistrationActivity warrantyRegistrationActivity) {
        return warrantyRegistrationActivity.mViewModel;
    }

    /**
     * Attaches a TextWatcherAdapter to each of ten inputs: name, surname, email, street address,
     * city, country, postcode, serial, date and phone. Each adapter gets the MaterialEditText it
     * watches, the shared view model and the shared validator, so typing in the city field, for
     * example, fires only the city adapter. Every block rereads and rechecks the fields, so a
     * missing mBinding, mViewModel or mValidator throws in the first block.
     */
    private final void bindTextWatchers() {
        WarrantyRegistrationBinding warrantyRegistrationBinding = this.mBinding;
        // Stays null unless the last block assigns it. Only the phone field's adapter reads this
        // variable.
        Validator formValidator = null;
        if (warrantyRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding = null;
        }
        // The same view is read twice: as a TextView to receive the listener, and as a
        // MaterialEditText to pass to the adapter.
        TextView textView = warrantyRegistrationBinding.nameInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding2 = this.mBinding;
        if (warrantyRegistrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding2 = null;
        }
        MaterialEditText editText = warrantyRegistrationBinding2.nameInput;
        // The string only names the value in the NullPointerException message thrown if the
        // binding field is null.
        Intrinsics.checkNotNullExpressionValue(editText, "etPurchaserFirstName");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel = this.mViewModel;
        if (warrantyRegistrationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel = null;
        }
        Validator formValidator2 = this.mValidator;
        if (formValidator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator2 = null;
        }
        // Each adapter is tied to one field. The blocks below repeat this wiring for the remaining
        // nine inputs.
        textView.addTextChangedListener(new TextWatcherAdapter(editText, warrantyRegistrationViewModel, formValidator2));
        WarrantyRegistrationBinding warrantyRegistrationBinding3 = this.mBinding;
        if (warrantyRegistrationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding3 = null;
        }
        TextView textView2 = warrantyRegistrationBinding3.surnameInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding4 = this.mBinding;
        if (warrantyRegistrationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding4 = null;
        }
        MaterialEditText editText2 = warrantyRegistrationBinding4.surnameInput;
        Intrinsics.checkNotNullExpressionValue(editText2, "etPurchaserLastName");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel2 = this.mViewModel;
        if (warrantyRegistrationViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel2 = null;
        }
        Validator formValidator3 = this.mValidator;
        if (formValidator3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator3 = null;
        }
        textView2.addTextChangedListener(new TextWatcherAdapter(editText2, warrantyRegistrationViewModel2, formValidator3));
        WarrantyRegistrationBinding warrantyRegistrationBinding5 = this.mBinding;
        if (warrantyRegistrationBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding5 = null;
        }
        TextView textView3 = warrantyRegistrationBinding5.emailInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding6 = this.mBinding;
        if (warrantyRegistrationBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding6 = null;
        }
        MaterialEditText editText3 = warrantyRegistrationBinding6.emailInput;
        Intrinsics.checkNotNullExpressionValue(editText3, "etPurchaserEmail");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel3 = this.mViewModel;
        if (warrantyRegistrationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel3 = null;
        }
        Validator formValidator4 = this.mValidator;
        if (formValidator4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator4 = null;
        }
        // Email is also prefilled from the product later, after this watcher is already attached.
        textView3.addTextChangedListener(new TextWatcherAdapter(editText3, warrantyRegistrationViewModel3, formValidator4));
        WarrantyRegistrationBinding warrantyRegistrationBinding7 = this.mBinding;
        if (warrantyRegistrationBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding7 = null;
        }
        TextView textView4 = warrantyRegistrationBinding7.addressInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding8 = this.mBinding;
        if (warrantyRegistrationBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding8 = null;
        }
        MaterialEditText editText4 = warrantyRegistrationBinding8.addressInput;
        Intrinsics.checkNotNullExpressionValue(editText4, "etPurchaserStreetAddress");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel4 = this.mViewModel;
        if (warrantyRegistrationViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel4 = null;
        }
        Validator formValidator5 = this.mValidator;
        if (formValidator5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator5 = null;
        }
        // The street address field gets a text watcher here and, separately, the autocomplete and
        // focus listener set up later in onCreate.
        textView4.addTextChangedListener(new TextWatcherAdapter(editText4, warrantyRegistrationViewModel4, formValidator5));
        WarrantyRegistrationBinding warrantyRegistrationBinding9 = this.mBinding;
        if (warrantyRegistrationBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding9 = null;
        }
        TextView textView5 = warrantyRegistrationBinding9.cityInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding10 = this.mBinding;
        if (warrantyRegistrationBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding10 = null;
        }
        MaterialEditText editText5 = warrantyRegistrationBinding10.cityInput;
        Intrinsics.checkNotNullExpressionValue(editText5, "etPurchaserCity");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel5 = this.mViewModel;
        if (warrantyRegistrationViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel5 = null;
        }
        Validator formValidator6 = this.mValidator;
        if (formValidator6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator6 = null;
        }
        textView5.addTextChangedListener(new TextWatcherAdapter(editText5, warrantyRegistrationViewModel5, formValidator6));
        WarrantyRegistrationBinding warrantyRegistrationBinding11 = this.mBinding;
        if (warrantyRegistrationBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding11 = null;
        }
        TextView textView6 = warrantyRegistrationBinding11.countryInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding12 = this.mBinding;
        if (warrantyRegistrationBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding12 = null;
        }
        MaterialEditText editText6 = warrantyRegistrationBinding12.countryInput;
        Intrinsics.checkNotNullExpressionValue(editText6, "etPurchaserState");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel6 = this.mViewModel;
        if (warrantyRegistrationViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel6 = null;
        }
        Validator formValidator7 = this.mValidator;
        if (formValidator7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator7 = null;
        }
        textView6.addTextChangedListener(new TextWatcherAdapter(editText6, warrantyRegistrationViewModel6, formValidator7));
        WarrantyRegistrationBinding warrantyRegistrationBinding13 = this.mBinding;
        if (warrantyRegistrationBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding13 = null;
        }
        TextView textView7 = warrantyRegistrationBinding13.postcodeInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding14 = this.mBinding;
        if (warrantyRegistrationBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding14 = null;
        }
        MaterialEditText editText7 = warrantyRegistrationBinding14.postcodeInput;
        Intrinsics.checkNotNullExpressionValue(editText7, "etPurchaserZip");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel7 = this.mViewModel;
        if (warrantyRegistrationViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel7 = null;
        }
        Validator formValidator8 = this.mValidator;
        if (formValidator8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator8 = null;
        }
        textView7.addTextChangedListener(new TextWatcherAdapter(editText7, warrantyRegistrationViewModel7, formValidator8));
        WarrantyRegistrationBinding warrantyRegistrationBinding15 = this.mBinding;
        if (warrantyRegistrationBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding15 = null;
        }
        TextView textView8 = warrantyRegistrationBinding15.serialInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding16 = this.mBinding;
        if (warrantyRegistrationBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding16 = null;
        }
        MaterialEditText editText8 = warrantyRegistrationBinding16.serialInput;
        Intrinsics.checkNotNullExpressionValue(editText8, "etProductSelected");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel8 = this.mViewModel;
        if (warrantyRegistrationViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel8 = null;
        }
        Validator formValidator9 = this.mValidator;
        if (formValidator9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator9 = null;
        }
        textView8.addTextChangedListener(new TextWatcherAdapter(editText8, warrantyRegistrationViewModel8, formValidator9));
        WarrantyRegistrationBinding warrantyRegistrationBinding17 = this.mBinding;
        if (warrantyRegistrationBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding17 = null;
        }
        TextView textView9 = warrantyRegistrationBinding17.dateInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding18 = this.mBinding;
        if (warrantyRegistrationBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding18 = null;
        }
        MaterialEditText editText9 = warrantyRegistrationBinding18.dateInput;
        Intrinsics.checkNotNullExpressionValue(editText9, "etProductDate");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel9 = this.mViewModel;
        if (warrantyRegistrationViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel9 = null;
        }
        Validator formValidator10 = this.mValidator;
        if (formValidator10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator10 = null;
        }
        // The date field is the one prefill sets to the current date.
        textView9.addTextChangedListener(new TextWatcherAdapter(editText9, warrantyRegistrationViewModel9, formValidator10));
        WarrantyRegistrationBinding warrantyRegistrationBinding19 = this.mBinding;
        if (warrantyRegistrationBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding19 = null;
        }
        TextView textView10 = warrantyRegistrationBinding19.phoneInput;
        WarrantyRegistrationBinding warrantyRegistrationBinding20 = this.mBinding;
        if (warrantyRegistrationBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding20 = null;
        }
        MaterialEditText editText10 = warrantyRegistrationBinding20.phoneInput;
        // The phone field is also the one setUpTouchListeners turns into the store selector
        // trigger.
        Intrinsics.checkNotNullExpressionValue(editText10, "etProductStore");
        WarrantyRegistrationViewModel warrantyRegistrationViewModel10 = this.mViewModel;
        if (warrantyRegistrationViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel10 = null;
        }
        // Unlike the earlier blocks, this one writes the validator into the outer variable
        // declared first, and that variable is then passed to the last adapter.
        Validator formValidator11 = this.mValidator;
        if (formValidator11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
        } else {
            formValidator = formValidator11;
        }
        textView10.addTextChangedListener(new TextWatcherAdapter(editText10, warrantyRegistrationViewModel10, formValidator));
    }

    /**
     * Scroll view touch handler. On ACTION_DOWN or ACTION_MOVE it calls updateAutocomplete with
     * the street address field's focus state; other actions do nothing. It returns false, so the
     * event is not consumed and the scroll view still handles it and scrolls.
     */
    public static final boolean onScrollViewTouch(WarrantyRegistrationActivity warrantyRegistrationActivity, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            WarrantyRegistrationBinding warrantyRegistrationBinding = warrantyRegistrationActivity.mBinding;
            if (warrantyRegistrationBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                warrantyRegistrationBinding = null;
            }
            // A scroll touch while the address field is focused passes true, which closes the
            // popup. When the field is not focused, false is passed and nothing happens.
            warrantyRegistrationActivity.updateAutocomplete(warrantyRegistrationBinding.addressInput.isFocused());
        }
        return false;
    }

    /**
     * Passes the negation of hasFocus. So dismissPopup() runs when the street address field loses focus,
     * whereas the touch handler above calls it while the field is focused.
     */
    public static final void onAddressFocusChange(WarrantyRegistrationActivity warrantyRegistrationActivity, View view, boolean hasFocus) {
        warrantyRegistrationActivity.updateAutocomplete(!hasFocus);
    }

    /**
     * Observer for getSubmitting. It enables the submit button exactly when requesting.get() returns
     * false, and disables it otherwise.
     */
    public static final Unit updateSubmitState(WarrantyRegistrationActivity warrantyRegistrationActivity, ObservableBoolean requesting) {
        Intrinsics.checkNotNullParameter(requesting, "requesting");
        WarrantyRegistrationBinding warrantyRegistrationBinding = warrantyRegistrationActivity.mBinding;
        if (warrantyRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding = null;
        }
        warrantyRegistrationBinding.submitButton.setEnabled(!requesting.get());
        // Unit.INSTANCE is the single value of Kotlin's Unit, returned so the lambda in onCreate
        // has a Unit result.
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the address popup when trigger is true and does nothing when it is false; it never
     * shows the popup. For example, when focus leaves the field, onAddressFocusChange passes true
     * and the popup closes; when focus arrives, false is passed and nothing happens. A true call
     * before initAddressAutocomplete has run throws.
     */
    public final void updateAutocomplete(boolean trigger) {
        // Stays null only on the path that has already thrown.
        Autocomplete addressAutocomplete = null;
        if (trigger) {
            Autocomplete addressAutocomplete2 = this.mAddress1Autocomplete;
            if (addressAutocomplete2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAddress1Autocomplete");
            } else {
                addressAutocomplete = addressAutocomplete2;
            }
            addressAutocomplete.dismissPopup();
        }
    }

    public final void initAddressAutocomplete() {
        AddressPresenter addressPresenter = new AddressPresenter(this, getSharedPrefManager(), getSharedPrefManager().getAddressesKey());
        WarrantyRegistrationBinding warrantyRegistrationBinding = this.mBinding;
        if (warrantyRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding = null;
        }
        // Builds the autocomplete over the street address field, the AddressPresenter and
        // addressFieldFiller. The result must exist before any touch or focus callback reaches
        // updateAutocomplete.
        this.mAddress1Autocomplete = Autocomplete.on(warrantyRegistrationBinding.addressInput).with(addressPresenter).with(this.addressFieldFiller).build();
    }

    /**
     * Installs three listeners. A touch listener on the phone field asks the view model to open
     * the store selector. A touch listener on the scroll view is routed to onScrollViewTouch, and
     * a focus listener on the street address field is routed to onAddressFocusChange. Each of the
     * three binding reads throws if mBinding is unset.
     */
    public final void setUpTouchListeners() {
        // A fallback for the last binding read. It is never used as null, because the throw in the
        // check comes first.
        WarrantyRegistrationBinding warrantyRegistrationBinding = null;
        WarrantyRegistrationBinding warrantyRegistrationBinding2 = this.mBinding;
        if (warrantyRegistrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding2 = null;
        }
        // The listener fetches the view model through getViewModel at event time instead of
        // capturing it, so it sees whatever mViewModel holds then. If the field is unset at that
        // moment, the check inside throws UninitializedPropertyAccessException.
        ThrottledClickListener debouncedClickListener = new ThrottledClickListener() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                WarrantyRegistrationViewModel warrantyRegistrationViewModel = WarrantyRegistrationActivity.getViewModel(WarrantyRegistrationActivity.this);
                if (warrantyRegistrationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    warrantyRegistrationViewModel = null;
                }
                warrantyRegistrationViewModel.openStoreSelector();
            }
        };
        // Registered as a touch listener, so ThrottledClickListener must also be a
        // View.OnTouchListener. How touches reach onClick is decided inside that class.
        warrantyRegistrationBinding2.phoneInput.setOnTouchListener(debouncedClickListener);
        WarrantyRegistrationBinding warrantyRegistrationBinding3 = this.mBinding;
        if (warrantyRegistrationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding3 = null;
        }
        warrantyRegistrationBinding3.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return WarrantyRegistrationActivity.onScrollViewTouch(WarrantyRegistrationActivity.this, view, motionEvent);
            }
        });
        WarrantyRegistrationBinding warrantyRegistrationBinding4 = this.mBinding;
        if (warrantyRegistrationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            warrantyRegistrationBinding = warrantyRegistrationBinding4;
        }
        // Fires both when the field gains focus and when it loses it. onAddressFocusChange inverts
        // the flag before calling updateAutocomplete.
        warrantyRegistrationBinding.addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                WarrantyRegistrationActivity.onAddressFocusChange(WarrantyRegistrationActivity.this, view, hasFocus);
            }
        });
    }

    /**
     * Fills the form from an InstalledProduct passed as the ADDED_PRODUCT extra, and returns at
     * once when the intent has no extras or no such key. An extra that is present but null fails
     * checkNotNull with NullPointerException, and a Parcelable of another type fails the cast with
     * ClassCastException. Each view model read repeats the uninitialized check, so this must run
     * after onCreate creates the view model.
     */
    public final void prefillFromProduct() {
        if (getIntent().getExtras() == null || !getIntent().hasExtra("ADDED_PRODUCT")) {
            return;
        }
        // The untyped getParcelableExtra returns a plain Parcelable, so the cast below is what
        // checks the type.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("ADDED_PRODUCT");
        Intrinsics.checkNotNull(parcelableExtra);
        InstalledProduct installedProduct = (InstalledProduct) parcelableExtra;
        WarrantyRegistrationViewModel warrantyRegistrationViewModel = this.mViewModel;
        if (warrantyRegistrationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel = null;
        }
        // The view model keeps the product itself. Email, product name and rating are
        // copied field by field below.
        warrantyRegistrationViewModel.setProduct(installedProduct);
        WarrantyRegistrationViewModel warrantyRegistrationViewModel2 = this.mViewModel;
        if (warrantyRegistrationViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel2 = null;
        }
        // Name, address, phone and store fields are not set by prefill and keep whatever values
        // the form already holds.
        warrantyRegistrationViewModel2.getForm().setPurchaserEmail(installedProduct.getEmail());
        WarrantyRegistrationViewModel warrantyRegistrationViewModel3 = this.mViewModel;
        if (warrantyRegistrationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel3 = null;
        }
        warrantyRegistrationViewModel3.getForm().setProductSelected(installedProduct.getProductName());
        WarrantyRegistrationViewModel warrantyRegistrationViewModel4 = this.mViewModel;
        if (warrantyRegistrationViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel4 = null;
        }
        warrantyRegistrationViewModel4.getForm().setSequence(installedProduct.getRating());
        // Locale.US and the LONG style fix the text to an English month name, the day and a
        // four-digit year, whatever the device locale. A device set to French, for instance, still
        // gets an English month name.
        DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.LONG, Locale.US);
        WarrantyRegistrationViewModel warrantyRegistrationViewModel5 = this.mViewModel;
        if (warrantyRegistrationViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel5 = null;
        }
        // The installed date is the current device time in the default time zone, not a value
        // taken from the product.
        warrantyRegistrationViewModel5.getForm().setProductDateInstalled(dateInstance.format(Calendar.getInstance().getTime()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String stringExtra;
        if (requestCode == 1 && resultCode == RESULT_OK && (stringExtra = intent != null ? intent.getStringExtra("STORE_NAME") : null) != null) {
            WarrantyRegistrationViewModel warrantyRegistrationViewModel = this.mViewModel;
            WarrantyRegistrationViewModel warrantyRegistrationViewModel2 = null;
            if (warrantyRegistrationViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                warrantyRegistrationViewModel = null;
            }
            // The same name goes into two form fields: store name and product store.
            warrantyRegistrationViewModel.getForm().setStoreName(stringExtra);
            WarrantyRegistrationViewModel warrantyRegistrationViewModel3 = this.mViewModel;
            if (warrantyRegistrationViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            } else {
                warrantyRegistrationViewModel2 = warrantyRegistrationViewModel3;
            }
            warrantyRegistrationViewModel2.getForm().setProductStore(stringExtra);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reports the screen label to EmptyCallbacks before the layout is inflated.
        EmptyCallbacks.instance.onName("Register Warranty View");
        // setContentView inflates the layout, makes it this activity's content and returns the
        // generated binding.
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_warranty_registration);
        WarrantyRegistrationBinding warrantyRegistrationBinding = this.mBinding;
        if (warrantyRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding = null;
        }
        this.mValidator = new Validator(warrantyRegistrationBinding);
        Validator formValidator = this.mValidator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator = null;
        }
        // The last argument passes this activity to the view model as its BindingListener.
        this.mViewModel = new WarrantyRegistrationViewModel(getActivityManager(), getSharedPrefManager(), getDataManager(), getAndroidNetworkManager(), formValidator, this);
        // The observer receives the submitting ObservableBoolean and toggles the submit button
        // through updateSubmitState. It reads mViewModel without the usual check, because the
        // field was assigned in the previous statement.
        ObserveUtil.observe(this.mViewModel.getSubmitting(),
                loading -> updateSubmitState(this, loading));
        WarrantyRegistrationBinding warrantyRegistrationBinding2 = this.mBinding;
        if (warrantyRegistrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding2 = null;
        }
        WarrantyRegistrationViewModel warrantyRegistrationViewModel = this.mViewModel;
        if (warrantyRegistrationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel = null;
        }
        warrantyRegistrationBinding2.setViewModel(warrantyRegistrationViewModel);
        WarrantyRegistrationBinding warrantyRegistrationBinding3 = this.mBinding;
        if (warrantyRegistrationBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding3 = null;
        }
        // The toolbar comes from the included toolbar layout, and setupToolbar receives the view
        // model together with it.
        Toolbar toolbar = warrantyRegistrationBinding3.toolbarInclude.toolbar;
        WarrantyRegistrationViewModel warrantyRegistrationViewModel2 = this.mViewModel;
        if (warrantyRegistrationViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            warrantyRegistrationViewModel2 = null;
        }
        setupToolbar(toolbar, warrantyRegistrationViewModel2);
        WarrantyRegistrationBinding warrantyRegistrationBinding4 = this.mBinding;
        if (warrantyRegistrationBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding4 = null;
        }
        View root = warrantyRegistrationBinding4.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // As in the store picker, the mask 2 marks the boolean argument as omitted, so
        // BaseActivity's default replaces the false given here.
        BaseActivity.applyEdgeToEdgePadding$default(this, root, false, 2, null);
        String string = getString(R.string.warranty_registration);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        applyToolbarConfig(new ToolbarConfig(string));
        // The four helpers below read mBinding, mViewModel or mValidator, so they must stay after
        // those fields are assigned.
        bindTextWatchers();
        // Prefill runs after the text watchers, so the watchers are already attached when the view
        // model's form is filled.
        prefillFromProduct();
        initAddressAutocomplete();
        setUpTouchListeners();
        final boolean enabled = true;
        // Back closes the screen as in the store picker: it finishes first, then sets the left
        // slide, using overrideActivityTransition on API 34 and later and
        // overridePendingTransition before that.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                WarrantyRegistrationActivity.this.finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    WarrantyRegistrationActivity.this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    WarrantyRegistrationActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The Up button finishes with the slide transition here. The return value comes from the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            getActivityManager().finishWithTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void executePendingBindings() {
        WarrantyRegistrationBinding warrantyRegistrationBinding = this.mBinding;
        if (warrantyRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            warrantyRegistrationBinding = null;
        }
        warrantyRegistrationBinding.executePendingBindings();
    }
}
