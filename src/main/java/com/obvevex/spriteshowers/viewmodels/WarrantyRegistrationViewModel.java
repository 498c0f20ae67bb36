/*
 * Runs a warranty registration form. prepareSubmit trims the purchaser fields and starts
 * validation, and the validator answers through onValidationError or onValidationSuccess. On
 * success the submitting flag is raised, progress is shown and submitWarranty either sends the
 * request at once or first looks up the product by its service count and sends the SKU with the
 * selected name. A good server reply marks the product installed and updates it through the
 * DataManager. Only after that does the street address join the autocomplete history and a result
 * go to the view. The form, product, callbacks and submitting flag are shared by all these steps.
 */
package com.obvevex.spriteshowers.viewmodels;

import com.google.gson.reflect.TypeToken;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.SelectStoreActivity;

import app.product.AddressItem;
import app.product.InstalledProduct;
import app.product.Product;
import app.product.PurchaserInfo;
import app.ui.presenter.BaseViewModel;

import logging.AppLogger;

import callbacks.BindingListener;
import app.callback.DbCallback;

import app.manager.ActivityManager;
import managers.AndroidNetworkManager;
import app.manager.DataManager;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import utils.DateUtils;

import br.com.ilhasoft.support.validation.Validator;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import androidx.databinding.ObservableBoolean;

import common.NetworkCallback;
import prefs.SharedPrefManager;

/**
 * Implements the validation listener so that validator.toValidate() reports back to this object.
 */
public final class WarrantyRegistrationViewModel extends BaseViewModel
                                                 implements Validator.ValidationListener {

    public final Validator validator;
    public final AndroidNetworkManager networkManager;
    public final SharedPrefManager storage;
    public final DataManager dataManager;
    public final BindingListener bindingListener;
    public final ActivityManager view;
    /**
     * Bound observable flag: it is raised when validation passes, and each callback in the
     * constructor lowers it when it finishes or fails.
     */
    public final ObservableBoolean submitting;

    /**
     * Writes the picked day into the form as a long-style US date string, which showDatePicker
     * later passes back as the starting value.
     */
    public final DatePickerDialog.OnDateSetListener dateListener;
    public PurchaserInfo form;
    public InstalledProduct product;
    public NetworkCallback networkCallback;
    /**
     * Callback for the SKU lookup; on success it sends the request through networkCallback.
     */
    public DbCallback productSkuListener;


    public WarrantyRegistrationViewModel(ActivityManager am,
                                         SharedPrefManager spm,
                                         DataManager dm,
                                         AndroidNetworkManager nm,
                                         Validator validator,
                                         BindingListener bindingListener) {
        super(am, spm);
        this.view = am;
        this.storage = spm;
        this.dataManager = dm;
        this.networkManager = nm;
        this.validator = validator;
        this.bindingListener = bindingListener;
        this.form = new PurchaserInfo();
        this.product = new InstalledProduct();
        this.submitting = new ObservableBoolean(false);

        // Server success marks the product installed before saving it, so the stored record
        // carries the flag. Addresses are saved and the next screen opens only after the local
        // save succeeds. Each path clears submitting and hides the progress indicator.
        networkCallback = new NetworkCallback(am) {
            @Override
            public void onSuccess(Object o) {
                // Delegates to the String overload, so the response must be a String or the cast
                // throws ClassCastException.
                onSuccess((String) o);
            }

            public void onSuccess(String response) {
                product.setInstalled(true);

                getDataManager().updateAddedProduct(product, new DbCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // Same cast-and-delegate pattern for the database result.
                        onSuccess((String) o);
                    }

                    public void onSuccess(String response) {
                        saveAutoAddresses();
                        submitting.set(false);
                        view.hideProgress(R.id.progress_indicator);
                        // Hands an empty extras map to the view with the same slide animations
                        // used when opening the store selector.
                        view.setResultExtras(new HashMap(),
                                R.anim.slide_in_right, R.anim.slide_out_right);
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting.set(false);
                        view.hideProgress(R.id.progress_indicator);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                submitting.set(false);
                view.hideProgress(R.id.progress_indicator);
            }
        };

        productSkuListener = new DbCallback() {
            public void onSuccess(Product product) {
                // For SKU "X1" and selected product "Y" the name sent is "X1 (Y)".
                String productName = product.getSku()
                        + " (" + form.getProductSelected() + ")";
                // Always goes through the networkCallback field, not the callback passed to
                // submitWarranty.
                sendWarrantyRequest(productName, networkCallback);
            }

            @Override
            public void onSuccess(Object o) {
                onSuccess((Product) o);
            }

            @Override
            public void onError(Throwable e) {
                submitting.set(false);
                AppLogger.INSTANCE.error("GetProductSKU Error : " + e.getMessage());
                view.hideProgress(R.id.progress_indicator);
                // The first letter is titlecased in the default locale, so "timed out" is shown as
                // "Timed out". A null message becomes empty and is shown as it is.
                String msg = e.getLocalizedMessage();
                if (msg == null) msg = "";
                if (msg.length() > 0) {
                    char first = msg.charAt(0);
                    String head = Character.isLowerCase(first)
                            ? CharsKt.titlecase(first, Locale.getDefault())
                            : String.valueOf(first);
                    msg = head + msg.substring(1);
                }
                view.showError(msg);
            }
        };

        // Routes the outcome of toValidate() to onValidationError or onValidationSuccess.
        validator.setValidationListener(this);
        validator.enableFormValidationMode();

        dateListener = (view, year, month, day) -> {
            // The picker reports a zero-based month, which GregorianCalendar also takes, so no
            // offset is added.
            Calendar cal = new GregorianCalendar(year, month, day);
            DateFormat sdf = DateFormat.getDateInstance(
                    DateFormat.LONG, Locale.US);
            form.setProductDateInstalled(sdf.format(cal.getTime()));
        };
    }

    public final void submitWarranty(NetworkCallback network) {

        // With a service count the product SKU is looked up first.
        if (product.getServiceCount() > 0) {
            // The result comes back through productSkuListener; the network argument is not used
            // on this branch.
            fetchProductSku(productSkuListener);
            return;
        }
        // With no service count, the selected product name is sent unchanged.
        sendWarrantyRequest(form.getProductSelected(), network);
    }

    // Access methods.
    public final PurchaserInfo getForm() {
        return form;
    }

    public final void setProduct(InstalledProduct installedProduct) {
        // The callbacks read this field when they run, so they act on whichever product was set
        // last.
        this.product = installedProduct;
    }

    public final InstalledProduct getProduct() {
        return product;
    }

    public final void showDatePicker() {
        view.showDatePicker(form.getProductDateInstalled(),
                dateListener, false);
    }

    public final void fetchProductSku(DbCallback dbCallback) {
        // The service count is used as the product id for the lookup.
        dataManager.getProductById(product.getServiceCount(), dbCallback);
    }

    /**
     * Static bridge for the state dialog's lambda: it stores states[index] as the purchaser state
     * and returns Unit so it fits a Kotlin function type. The index must lie within the list.
     */
    public static final Unit selectState(WarrantyRegistrationViewModel model, List states, int index) {
        model.form.setPurchaserState((String) states.get(index));
        return Unit.INSTANCE;
    }

    public final ActivityManager getView() {
        return view;
    }

    public final NetworkCallback getNetworkCallback() {
        return networkCallback;
    }

    public final DataManager getDataManager() {
        return dataManager;
    }

    public final ObservableBoolean getSubmitting() {
        return submitting;
    }

    public final void showStatePicker() {
        // The chosen index maps back into this same list of names from the states array.
        List<String> states = ArraysKt.toList(this.view.getStringArray(R.array.states));
        this.view.showSingleChoiceDialog(R.string.state,
                states, index -> selectState(this, states, index), -1);
    }

    public final void openStoreSelector() {
        HashMap data = new HashMap();
        // Sends the current store name under STORE_NAME; the selector's result returns under
        // request code 1.
        data.put("STORE_NAME", this.form.getStoreName());
        view.startActivityForResult(SelectStoreActivity.class,
                1,
                data, R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public final void prepareSubmit() {

        view.toggleKeyboard(false);

        PurchaserInfo form = getForm();
        // Trimming happens before validation, so a field holding only spaces reaches the validator
        // empty, and the trimmed fields are sent without surrounding whitespace.
        form.setPurchaserFirstName(StringsKt.trim(form.getPurchaserFirstName()).toString());
        form.setPurchaserLastName(StringsKt.trim(form.getPurchaserLastName()).toString());
        form.setPurchaserEmail(StringsKt.trim(form.getPurchaserEmail()).toString());
        form.setPurchaserStreetAddress(StringsKt.trim(form.getPurchaserStreetAddress()).toString());
        form.setPurchaserCity(StringsKt.trim(form.getPurchaserCity()).toString());
        form.setPurchaserPhoneString(StringsKt.trim(form.getPurchaserPhoneString()).toString());
        form.setProductSelected(StringsKt.trim(form.getProductSelected()).toString());
        form.setProductStore(StringsKt.trim(form.getProductStore()).toString());
        // Pushes the trimmed model values into the bound views before the validator reads them.
        bindingListener.executePendingBindings();
        validator.toValidate();
    }

    @Override
    public void onValidationError() {
        // Raises the invalid-fields flag inherited from BaseViewModel, then shows the
        // fill-required-fields message.
        getFieldsInvalid().set(true);
        view.showError(view.getString(R.string.err_fill_required_fields));
    }

    @Override
    public void onValidationSuccess() {
        // Stays true until one of the callbacks clears it.
        submitting.set(true);
        view.showProgress(R.id.progress_indicator);
        submitWarranty(networkCallback);
    }

    public final void sendWarrantyRequest(String productSelected,
                                          NetworkCallback networkCallback) {

        // The stored date string is parsed and then formatted again by DateUtils for the request.
        Date installed = DateUtils.parseDate(form.getProductDateInstalled());
        String serviceId = product.getSerialNumber();
        String firstName = form.getPurchaserFirstName();
        String lastName = form.getPurchaserLastName();
        String address = form.getPurchaserStreetAddress();
        String city = form.getPurchaserCity();
        String state = form.getPurchaserState();
        String purchaseDate = installed != null ? DateUtils.formatDate(installed) : null;
        // If the stored date cannot be parsed, purchaseDate is null and this throws
        // NullPointerException before any request is made.
        Objects.requireNonNull(purchaseDate);

        networkManager.registerWarranty(serviceId, firstName, lastName,
                form.getPurchaserEmail(),
                address,
                city,
                state,
                form.getPurchaserZipString(),
                productSelected,
                form.getProductStore(),
                purchaseDate,
                networkCallback);
    }

    public final void saveAutoAddresses() {
        // A one-entry map pairs the addresses key with the street address; the loop treats each
        // entry the same way.
        Map<String, String> fields = MapsKt.mapOf(
                TuplesKt.to(storage.getAddressesKey(), form.getPurchaserStreetAddress()));

        Type type = new TypeToken<List<AddressItem>>() {}.getType();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            // Empty addresses are skipped so no blank suggestion is stored.
            if (value.length() > 0) {
                List<AddressItem> initialList = storage.getList(key, type);
                List<AddressItem> newList = new ArrayList<>(initialList);
                AddressItem addr = new AddressItem(value);
                newList.add(addr);
                // Drops duplicates while keeping the order.
                LinkedHashSet<AddressItem> addressSet = new LinkedHashSet<>(newList);
                // Duplicates are judged by AddressItem equality, and an address already stored
                // keeps its earlier place, so [A, B] plus A stays [A, B].
                newList = new ArrayList<>(addressSet);
                // Writes the whole list back under the same key, replacing the earlier one.
                storage.putList(key, newList);
            }
        }
    }

}
