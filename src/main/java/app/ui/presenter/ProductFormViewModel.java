/*
 * Holds the shared state and actions for the product add/edit form. It keeps the chosen category
 * and the product being edited, and it fills the install date from today or from the date picker.
 * submitForm copies trimmed and derived values into the product before the validator checks the
 * form. onValidationSuccess here only sets submitting, so subclasses extend it and combine
 * submitProduct, saveProduct, fetchProduct and loadWarranty with their own callbacks.
 */
package app.ui.presenter;

import android.view.View;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.SelectProductActivity;
import com.obvevex.spriteshowers.activities.WarrantyRegistrationActivity;

import app.product.InstalledProduct;
import app.product.Product;
import callbacks.BindingListener;
import app.callback.DbCallback;
import common.NetworkCallback;
import prefs.SharedPrefManager;
import enums.FilterDirection;
import enums.FilterMode;
import app.manager.ActivityManager;
import managers.AndroidNetworkManager;
import app.manager.DataManager;
import br.com.ilhasoft.support.validation.Validator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import kotlin.text.StringsKt;
import utils.DateUtils;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared add/edit product form. It builds an InstalledProduct from the fields and the chosen
 * category, and handles the validator's onValidationError() and onValidationSuccess() calls.
 */
public abstract class ProductFormViewModel extends BaseViewModel
        implements Validator.ValidationListener {

  private final ActivityManager am;
  private SharedPrefManager spm;
  private DataManager dm;
  private AndroidNetworkManager nm;
  private final Validator validator;
  private final BindingListener bindingListener;

  /**
   * Holds the category picked on the selection screen. submitForm copies its sort index and name
   * into the product.
   */
  private Product category;

  private InstalledProduct product;

  /**
   * onValidationSuccess sets this flag, and subclass callbacks such as those in
   * AddProductViewModel clear it.
   */
  private ObservableBoolean submitting;
  private ObservableBoolean dateSelected;
  private ObservableBoolean ready;

  private ObservableField<String> dateText;

  /**
   * Starts as ADD. openProductSelection opens the selection screen only in this mode.
   */
  private FilterMode mode;

  /**
   * Used by loadWarranty. A loaded product is passed as a parcelable to the warranty registration
   * screen, then this screen closes with a bottom slide.
   */
  private final DbCallback productCallback = new DbCallback() {

    public void onProductLoaded(InstalledProduct response) {
      getNavigator().startActivityWithParcelable(WarrantyRegistrationActivity.class,
              "ADDED_PRODUCT",
              response,
              R.anim.slide_in_left,
              R.anim.slide_out_left);
      getNavigator().finishWithTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void onSuccess(Object o) {
      onProductLoaded((InstalledProduct) o);
    }

    @Override
    public void onError(Throwable error) {
      String localizedMessage = error.getLocalizedMessage();
      // A null message is shown as an empty string, and the screen stays open.
      getNavigator().showError(
              localizedMessage == null ? "" : localizedMessage);
    }
  };

  private final DatePickerDialog.OnDateSetListener dateSetListener =
          (datePicker, year, month, day) -> {
      // GregorianCalendar months start at 0 and the time is midnight, so the timestamp and the
      // LONG US-format text written below describe the same picked day.
      Calendar cal = new GregorianCalendar(year, month, day);
      DateFormat formatter =
              DateFormat.getDateInstance(DateFormat.LONG, Locale.US);
      getProduct().setTimestamp(cal.getTimeInMillis());
      getProduct().setDateInstalled(formatter.format(cal.getTime()));
  };

  public ProductFormViewModel(
          ActivityManager am,
          SharedPrefManager spm,
          DataManager dm,
          AndroidNetworkManager nm,
          Validator formValidator,
          BindingListener bindingListener) {
    super(am, spm);
    this.am = am;
    this.spm = spm;
    this.dm = dm;
    this.nm = nm;
    this.validator = formValidator;
    this.bindingListener = bindingListener;
    // A fresh empty category and product mean the getters return objects, not null, before any
    // setter runs.
    this.category = new Product();
    this.product = new InstalledProduct();
    this.submitting = new ObservableBoolean(false);
    this.dateSelected = new ObservableBoolean(false);
    this.ready = new ObservableBoolean(false);
    this.dateText = new ObservableField<>("");
    this.mode = FilterMode.ADD;

    // Registers this object as the validation listener before form validation mode is enabled.
    this.validator.setValidationListener(this);
    this.validator.enableFormValidationMode();

    Calendar calendar = Calendar.getInstance();
    Date today = calendar.getTime();

    // Sets the default install date to today, in the same US long-date format that dateSetListener
    // writes.
    DateFormat df = DateFormat.getDateInstance(
        DateFormat.LONG, Locale.US);
    String date = df.format(today);
    this.product.setDateInstalled(date);
  }

  public final InstalledProduct getProduct() {
    return product;
  }

  public final ActivityManager getNavigator() {
    return am;
  }

  public final DataManager getDataSource() {
    return dm;
  }

  public final ObservableField<String> getDateText() {
    return dateText;
  }

  public final Product getCategory() {
    return this.category;
  }

  public final ObservableBoolean getSubmitting() {
    return submitting;
  }

  public final ObservableBoolean getReady() {
    return ready;
  }

  public final ObservableBoolean getDateSelected() {
    return dateSelected;
  }

  public final void setWarrantyAccepted(boolean isChecked) {
    this.getProduct().setRegistered(isChecked);
  }

  public final void showDatePicker() {
      // Passes the current install date text and dateSetListener, which writes the chosen day back
      // into the product.
      am.showDatePicker(
              getProduct().getDateInstalled(),
              dateSetListener,
              false);
  }

  public final void openProductSelection() {
    switch (this.mode) {
      case ADD:
        // The selection screen gets the current category and the ADD_EDIT_FILTER direction, and it
        // is started with request code 1.
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("PRODUCT", category);
        resultMap.put("DIRECTION", FilterDirection.ADD_EDIT_FILTER);
        am.startActivityForResult(SelectProductActivity.class,
                1,
                resultMap,
                R.anim.slide_in_right,
                R.anim.slide_out_right);
        break;
      // In any other mode the selection screen is not opened.
      default:
        break;
    }
  }

  public void loadWarranty() {
    // Uses the product's status field as the lookup id, because AddProductViewModel stores the
    // inserted row id there.
    dm.getAddedProductById(getProduct().getStatus(), productCallback);
  }

  public void submitForm(View v) {
    am.toggleKeyboard(false);
    InstalledProduct product = getProduct();
    product.setFilterLabel(StringsKt.trim(product.getFilterLabel()).toString());
    product.setEmail(StringsKt.trim(product.getEmail()).toString());
    // serviceCount and productName come from whatever category is current at submit time.
    product.setServiceCount(category.getSortIndex());
    product.setProductName(category.getProductName());
    // When toIntOrNull returns null for the filter life text, the count is stored as 0.
    Integer filterLifeInt = StringsKt.toIntOrNull(product.getFilterLifeString());
    // For example, "12" gives 12, while "12 months" or an empty string gives 0.
    product.setFilterLifeCount(filterLifeInt != null ?
            filterLifeInt.intValue() : 0);

    // productId is set to 100 on every submit, whatever it held before.
    product.setProductId(100);

    // Pending bindings are executed before validator.toValidate(), so the fields it checks hold the
    // values just written above.
    bindingListener.executePendingBindings();
    validator.toValidate();
  }

  public final void setProduct(InstalledProduct product) {
    this.product = product;
  }

  public final void setMode(FilterMode filterMode) {
    this.mode = filterMode;
  }

  public final void setCategory(Product product) {
    this.category = product;
  }

  public final void fetchProduct(
          NetworkCallback networkCallback) {
      // Shows the progress indicator and requests device info for the current serial number.
      // Hiding the progress indicator is left to the caller's callback.
      getNavigator().showProgress(R.id.progress_indicator);

    nm.loadDeviceInfo(
            getProduct().getSerialNumber(),
            networkCallback);
  }

  public void saveProduct(DbCallback dbCallback) {
    // Updates the stored product through the caller's callback. Unlike submitProduct and
    // fetchProduct, it shows no progress indicator.
    dm.updateAddedProduct(getProduct(), dbCallback);
  }

  @Override
  public void onValidationError() {
    // Flags the fields and shows the required-fields message, and submitting is left unchanged.
    getFieldsInvalid().set(true);
    getNavigator().showError(am.getString(R.string.err_fill_required_fields));
  }

  @Override
  public void onValidationSuccess() {
    // Only marks the form busy. AddProductViewModel calls this through super before it stores or
    // sends the product.
    submitting.set(true);
  }

  public final void submitProduct(
      NetworkCallback networkCallback) {
    getNavigator().showProgress(R.id.progress_indicator);
    java.util.Date dateInstalled = DateUtils.parseDate(getProduct().getDateInstalled());
    // If DateUtils.parseDate returns null for the stored date text, requireNonNull throws
    // NullPointerException while the progress indicator is already showing.
    Objects.requireNonNull(dateInstalled);

    // The date is re-formatted by DateUtils.formatDate before sending. The filter life is sent as
    // its raw text, not as the parsed count.
    nm.submitFilterInfo(
        getProduct().getSerialNumber(),
        getProduct().getFilterLabel(),
        getProduct().getProductName(),
        getProduct().getRegion(),
        getProduct().getEmail(),
        DateUtils.formatDate(dateInstalled),
        getProduct().getFilterLifeString(),
        networkCallback);
  }
}
