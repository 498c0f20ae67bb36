/*
 * Receives the filter-type list for a product and stores it on that product. It then selects the
 * type whose trimmed text equals the stored label by fetching that type's filter details through
 * the adapter.
 */
package app.ui.list;

import app.callback.DbCallback;
import logging.AppLogger;
import app.product.Product;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilterTypesCallback implements DbCallback<List<? extends String>> {

    
    public final Product product;
    public final FilterTypeAdapter adapter;
    public final String label;

    public FilterTypesCallback(Product product, FilterTypeAdapter adapter, String label) {
        this.product = product;
        this.adapter = adapter;
        this.label = label;
    }
    
    public void onSuccess(List<? extends String> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The response must be an ArrayList at runtime, or this cast throws ClassCastException.
        product.setRelatedProducts((ArrayList)response);
        List<String> filterTypes = FilterTypeAdapter.getViewModel(adapter).getCategory().getRelatedProducts();
        int size = filterTypes.size();
        // Select every filter type whose trimmed text matches the label.
        for(int i = 0; i < size; i++) {
            String type = filterTypes.get(i);
            if(Intrinsics.areEqual(StringsKt.trim(type).toString(), label)) {
                // indexOf finds the first equal untrimmed string. With [" A", "B", " A"] and label
                // "A", both matches select index 0 and each starts its own fetch. With no match,
                // nothing is fetched and the selection is left unchanged.
                FilterTypeAdapter.setSelectedIndex(adapter,FilterTypeAdapter.getViewModel(adapter).getCategory().getRelatedProducts().indexOf(type));
                FilterTypeAdapter.fetchFilteredProducts(
                    adapter, 
                    product.getSortIndex(), 
                    label,
                    FilterTypeAdapter.getSelectedIndex(adapter)
                );
            }
        }
    }

    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLogger.INSTANCE.log("GetFilterTypes : " + error.getMessage());
    }
}
