/*
 * Declares the add-filter navigation: openFilter and openWarrantyRegistration open screens with an
 * enter/exit animation pair and accept a null product or direction, and onActivityResult takes
 * results with Activity's own signature.
 */
package app.manager;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.product.InstalledProduct;
import app.product.Product;
import enums.FilterDirection;

/** Drives the add-filter chain of screens (ActivityNavigator). */
public interface AddFilterManager {
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void openFilter(@Nullable Product product, @Nullable FilterDirection direction, int enterAnim, int exitAnim);

    void openWarrantyRegistration(@Nullable InstalledProduct product, int enterAnim, int exitAnim);
}
