/*
 * Logs the outcome of saving one added product: a debug line with the product's status on success,
 * and an error line with the exception message on failure.
 */
package app.presentation;

import app.product.InstalledProduct;

import app.callback.DbCallback;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

public final class FilterUpdateCallback implements DbCallback {
    public final InstalledProduct product;

    public FilterUpdateCallback(InstalledProduct product) {
        this.product = product;
    }

    public void onFilterUpdated(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        AppLogger.INSTANCE.debug("Added Filter " + product.getStatus() + " updated");
    }

    @Override
    public void onSuccess(Object result) {
        // Casts the result to String, so a non-String result throws ClassCastException.
        // updateAddedProduct passes the string "Success".
        onFilterUpdated((String) result);
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLogger.INSTANCE.error("Fail to update filter: " + error.getMessage());
    }
}
