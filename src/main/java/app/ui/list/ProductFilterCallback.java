/*
 * Receives a product's filter types and stores them on the product. It then hands the product to
 * the adapter, which copies the list to the category and fetches the first type's filter.
 */
package app.ui.list;

import app.callback.DbCallback;
import logging.AppLogger;
import app.product.Product;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterCallback implements DbCallback<List<? extends String>> {

    
    public final Product product;
    public final FilterTypeAdapter adapter;

    public ProductFilterCallback(Product product, FilterTypeAdapter adapter) {
        this.product = product;
        this.adapter = adapter;
    }

    public void onSuccess(List<? extends String> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Throws ClassCastException if the response is not an ArrayList.
        product.setRelatedProducts((ArrayList)response);
        FilterTypeAdapter.onProductLoaded(adapter, product);
    }

    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLogger.INSTANCE.log("GetFilterTypes : " + error.getMessage());
    }
}
