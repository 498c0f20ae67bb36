package app.ui.presenter;

import androidx.annotation.NonNull;

import app.callback.DbCallback;
import app.manager.ActivityManager;
import app.product.InstalledProduct;

/**
 * The Product lookup.
 */
public final class ProductLookupCallback implements DbCallback {
    /**
     * The Am.
     */
    public final ActivityManager activityManager;

    /**
     * Instantiates a new Product lookup.
     *
     * @param am the am
     */
    public ProductLookupCallback(ActivityManager am) {
        activityManager = am;
    }

    /**
     * Routing depends only on registration: a registered product gets its reminders scheduled, and
     * any other has them cancelled.
     */
    public void onLookupSuccess(@NonNull InstalledProduct response) {
        if (response.isRegistered()) {
            activityManager.notifyProductAdded(response);
        } else {
            activityManager.cancelProductNotice(response);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be an InstalledProduct; any other type throws ClassCastException.
        onLookupSuccess((InstalledProduct) o);
    }

    @Override
    public void onError(@NonNull Throwable th) {
        activityManager.showError(th.getLocalizedMessage() == null ? "" : th.getLocalizedMessage());
    }
}
