/*
 * Completes the add-product form once validation passes. It gives the product a fresh random
 * serial number, then stores it. When the email is blank it stores the product at once, and
 * otherwise it sends the filter details over the network first. Three nested callbacks chain the
 * steps. SubmitCallback starts the database insert, ProductIdCallback takes the new row id and
 * loads the stored product, and ProductAddedCallback updates the product notice and returns the
 * result to the caller.
 */
package app.ui.presenter;

import com.obvevex.spriteshowers.R;

import app.product.InstalledProduct;
import callbacks.BindingListener;
import app.callback.DbCallback;
import common.NetworkCallback;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import managers.AndroidNetworkManager;
import app.manager.DataManager;
import br.com.ilhasoft.support.validation.Validator;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.UUID;

public final class AddProductViewModel extends ProductFormViewModel {

    /**
     * Both branches of onValidationSuccess use this callback, so the direct path and the
     * network-first path end with the same insert handling.
     */
    private final ProductIdCallback idCallback;
    private final ProductAddedCallback addedCallback;
    private final SubmitCallback submitCallback;

    public AddProductViewModel(
            ActivityManager am,
            SharedPrefManager spm,
            DataManager dm,
            AndroidNetworkManager nm,
            Validator validator,
            BindingListener bl) {
        super(am, spm, dm, nm, validator, bl);

        this.idCallback = new ProductIdCallback(am,
                AddProductViewModel.this, dm);

        this.addedCallback = new ProductAddedCallback(am,
                AddProductViewModel.this);

        this.submitCallback = new SubmitCallback(am,
                AddProductViewModel.this);
    }

    /**
     * Passes the current form product to the data layer. ProductIdCallback expects the success
     * value to be the new row id as a decimal String.
     */
    public void insertProduct(DbCallback dbCallback) {
        getDataSource().addProduct(getProduct(), dbCallback);
    }

    @Override
    public void onValidationSuccess() {
        // The parent sets submitting to true before the serial number is assigned.
        super.onValidationSuccess();

        // A new random UUID is made on every successful validation, so each attempt stores a
        // different serial.
        getProduct().setSerialNumber(
                UUID.randomUUID().toString());

        // The email is trimmed before the empty check.
        if (StringsKt.trim(getProduct().getEmail()).toString().length() == 0) {
            // A blank or whitespace-only email, such as "  ", skips the network submission and
            // goes straight to the database insert.
            insertProduct(idCallback);
        } else {
            // For a non-blank email the details are sent first, and SubmitCallback inserts only
            // after a successful response.
            submitProduct(submitCallback);
        }
    }

    private static final class ProductIdCallback implements DbCallback {

        private final ActivityManager activityManager;
        private final AddProductViewModel viewModel;
        private final DataManager dataManager;

        ProductIdCallback(ActivityManager am, AddProductViewModel apvm, DataManager dm) {
            this.activityManager = am;
            this.viewModel = apvm;
            this.dataManager = dm;
        }

        public void onProductInserted(String id) {
            activityManager.hideProgress(R.id.progress_indicator);
            // The id must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException. For example, "42" becomes status 42, which is then the key
            // passed to getAddedProductById.
            viewModel.getProduct().setStatus(Integer.parseInt(id));

            dataManager.getAddedProductById(viewModel.getProduct().getStatus(),
                    viewModel.addedCallback);
            // submitting is cleared as soon as the lookup is requested, without waiting for
            // addedCallback.
            viewModel.getSubmitting().set(false);
        }

        @Override
        public void onSuccess(Object o) {
            onProductInserted((String) o);
        }

        @Override
        public void onError(Throwable th) {
            // Resets the busy flag and the progress indicator so the form can be submitted again.
            // A null message is shown as an empty string.
            viewModel.getSubmitting().set(false);
            activityManager.hideProgress(R.id.progress_indicator);
            String localizedMessage = th.getLocalizedMessage();
            activityManager.showError(
                    localizedMessage == null ? "" : localizedMessage);
        }
    }

    private static final class ProductAddedCallback implements DbCallback {

        private final ActivityManager activityManager;
        private final AddProductViewModel viewModel;

        ProductAddedCallback(ActivityManager am, AddProductViewModel apvm) {
            this.activityManager = am;
            this.viewModel = apvm;
        }

        public void onProductLoaded(InstalledProduct product) {
            // A registered product gets a notice, and an unregistered one has its notice
            // cancelled.
            if (product.isRegistered()) {
                activityManager.notifyProductAdded(product);
            } else {
                activityManager.cancelProductNotice(product);
            }

            HashMap<String, Object> resultMap = new HashMap<>();
            // The result carries the view model's own product instance, not the loaded product
            // passed to this method.
            resultMap.put("ADDED_PRODUCT", viewModel.getProduct());
            activityManager.setResultExtras(resultMap,
                    R.anim.slide_in_right, R.anim.slide_out_right);
        }

        @Override
        public void onSuccess(Object o) {
            onProductLoaded((InstalledProduct) o);
        }

        @Override
        public void onError(Throwable th) {
            String localizedMessage = th.getLocalizedMessage();
            activityManager.showError(
                    localizedMessage == null ? "" : localizedMessage);
        }
    }

    private static final class SubmitCallback extends NetworkCallback {

        private final ActivityManager activityManager;
        private final AddProductViewModel viewModel;

        SubmitCallback(ActivityManager am, AddProductViewModel apvm) {
            super(am);
            this.activityManager = am;
            this.viewModel = apvm;
        }

        @Override
        public void onSuccess(Object o) {
            handleResponse((String) o);
        }

        public void handleResponse(String response) {
            // The response text is ignored, and any success leads to the local insert through
            // idCallback.
            viewModel.insertProduct(viewModel.idCallback);
        }

        @Override
        public void onError(Throwable th) {
            // Only the busy flag and the progress indicator are reset, and no product is inserted.
            viewModel.getSubmitting().set(false);
            activityManager.hideProgress(R.id.progress_indicator);
        }
    }
}
