package app.ui.presenter;

import android.view.View;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.SelectProductActivity;
import com.obvevex.spriteshowers.activities.WarrantyRegistrationActivity;

import app.product.InstalledProduct;
import app.product.Product;
import callbacks.BindingListener;
import callbacks.DbCallback;
import common.NetworkCallback;
import common.SharedPrefManager;
import enums.FilterDirection;
import enums.FilterMode;
import managers.ActivityManager;
import managers.AndroidNetworkManager;
import managers.DataManager;
import p2.c_2;
import p9.a0_2;
import p9.w_2;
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
 * category, and handles the validator's b() and c() calls.
 */
public abstract class ProductFormViewModel extends BaseViewModel
        implements c_2.a_2 {

  private final ActivityManager am;
  private SharedPrefManager spm;
  private DataManager dm;
  private AndroidNetworkManager nm;
  private final c_2 validator;
  private final BindingListener bindingListener;

  private Product category;

  private InstalledProduct product;

  private ObservableBoolean submitting;
  private ObservableBoolean dateSelected;
  private ObservableBoolean ready;

  private ObservableField<String> dateText;

  private FilterMode mode;

  private final DbCallback productCallback = new DbCallback() {

    // Opens warranty registration with the loaded product under ADDED_PRODUCT, then finishes this
    // screen.
    public void onProductLoaded(InstalledProduct response) {
      getNavigator().startActivityWithExtra(WarrantyRegistrationActivity.class,
              "ADDED_PRODUCT",
              response,
              R.anim.slide_in_left,
              R.anim.slide_out_left);
      getNavigator().finishWithAnimation(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void onSuccess(Object o) {
      onProductLoaded((InstalledProduct) o);
    }

    @Override
    public void onError(Throwable error) {
      // A null localized message is shown as an empty string.
      String localizedMessage = error.getLocalizedMessage();
      getNavigator().showMessage(
              localizedMessage == null ? "" : localizedMessage);
    }
  };

  private final t7.d_2.b_2 dateSetListener =
          (datePicker, year, month, day) -> {
      // GregorianCalendar takes a zero-based month, and the time is local midnight of the chosen
      // day.
      Calendar cal = new GregorianCalendar(year, month, day);
      // LONG style in Locale.US, the same format the constructor writes, so DateUtils.parseDate in
      // submitProduct sees one format whether or not the picker was used.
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
          c_2 formValidator,
          BindingListener bindingListener) {
    super(am, spm);
    this.am = am;
    this.spm = spm;
    this.dm = dm;
    this.nm = nm;
    this.validator = formValidator;
    this.bindingListener = bindingListener;
    // Category and product start as empty objects, so the getters never return null until a setter
    // is given null.
    this.category = new Product();
    this.product = new InstalledProduct();
    this.submitting = new ObservableBoolean(false);
    this.dateSelected = new ObservableBoolean(false);
    this.ready = new ObservableBoolean(false);
    this.dateText = new ObservableField<>("");
    this.mode = FilterMode.ADD;

    // Registers this object as the c_2.a_2 implementation before validator.a() runs.
    this.validator.f(this);
    this.validator.a();

    // The install date defaults to today, in the same LONG Locale.US format as the picker.
    Calendar calendar = Calendar.getInstance();
    Date today = calendar.getTime();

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

  /**
   * Opens the picker at the stored install date; the chosen date comes back through
   * dateSetListener.
   */
  public final void showDatePicker() {
      ActivityManager.DefaultImpls.showDatePicker$default(am,
              getProduct().getDateInstalled(),
              dateSetListener,
              false,
              4,
              null);
  }

  public final void openProductSelection() {
    // Only ADD mode opens product selection; any other mode does nothing.
    switch (this.mode) {
      case ADD:
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("PRODUCT", category);
        resultMap.put("DIRECTION", FilterDirection.ADD_EDIT_FILTER);
        am.startActivityForResult(SelectProductActivity.class,
                1,
                resultMap,
                R.anim.slide_in_right,
                R.anim.slide_out_right);
        break;
      default:
        break;
    }
  }

  public void loadWarranty() {
    dm.loadProduct(getProduct().getStatus(), productCallback);
  }

  public void submitForm(View v) {
    am.setKeyboardVisible(false);
    InstalledProduct product = getProduct();
    product.setFilterLabel(a0_2.G0(product.getFilterLabel()).toString());
    product.setEmail(a0_2.G0(product.getEmail()).toString());
    // The category's sort index and name are copied onto the product at submit time, so a category
    // changed later needs another submit.
    product.setServiceCount(category.getSortIndex());
    product.setProductName(category.getProductName());
    // When w_2.n returns null for the filter life text, the count is stored as 0.
    Integer filterLifeInt = w_2.n(product.getFilterLifeString());
    product.setFilterLifeCount(filterLifeInt != null ?
            filterLifeInt.intValue() : 0);

    product.setProductId(100);

    // Pending bindings are executed before validator.g(), so the fields it checks hold the values
    // just written above.
    bindingListener.executePendingBindings();
    validator.g();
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
      getNavigator().showProgress(R.id.progress_indicator);

    nm.fetchProduct(
            getProduct().getSerialNumber(),
            networkCallback);
  }

  public void saveProduct(DbCallback dbCallback) {
    dm.updateProduct(getProduct(), dbCallback);
  }

  @Override
  public void b() {
    getFieldsInvalid().set(true);
    getNavigator().showMessage(am.getString(R.string.err_fill_required_fields));
  }

  @Override
  public void c() {
    submitting.set(true);
  }

  public final void submitProduct(
      NetworkCallback networkCallback) {
    // The progress indicator is shown before the date is parsed.
    getNavigator().showProgress(R.id.progress_indicator);
    java.util.Date dateInstalled = DateUtils.parseDate(getProduct().getDateInstalled());
    // Throws NullPointerException when DateUtils.parseDate returns null for the stored install
    // date.
    Objects.requireNonNull(dateInstalled);

    nm.submitProduct(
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
