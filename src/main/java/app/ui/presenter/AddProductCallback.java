/*
 * Handles the result of a product lookup in the local store. A loaded InstalledProduct is passed
 * to the filter manager, which opens warranty registration with a slide-from-right transition. A
 * failure is shown through the activity manager as an error message.
 */
package app.ui.presenter;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;

import app.callback.DbCallback;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.product.InstalledProduct;

/**
 * The Add product.
 */
public final class AddProductCallback implements DbCallback {
    /**
     * The Af.
     */
    public final AddFilterManager addFilterManager;
    /**
     * The Am.
     */
    public final ActivityManager activityManager;

    /**
     * Instantiates a new Add product.
     *
     * @param f         the f
     * @param navigator the am
     */
    public AddProductCallback(AddFilterManager f, ActivityManager navigator) {
        addFilterManager = f;
        activityManager = navigator;
    }


    public void onAdded(@NonNull InstalledProduct result) {
        addFilterManager.openWarrantyRegistration(result, R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onSuccess(Object o) {
        // The data source must deliver an InstalledProduct here, because the cast is unchecked.
        onAdded((InstalledProduct) o);
    }

    @Override
    public void onError(@NonNull Throwable th) {
        // A null localized message becomes an empty string, so showError never gets null.
        activityManager.showError(th.getLocalizedMessage() == null ? "" : th.getLocalizedMessage());
    }
}
