/*
 * Declares the app's data access. Every method returns nothing and takes a DbCallback, so results
 * and failures reach the caller only through that callback. Products and filters are found by id,
 * by name within a category, or by search text under a category filter. Installed products can be
 * added, listed, fetched by id, updated and removed.
 */
package app.manager;

import app.callback.DbCallback;
import app.product.InstalledProduct;

/**
 * The app's data access (implemented by SpriteRepository); every result reaches the callback.
 */
public interface DataManager {
    void searchProducts(String categoryFilter, String searchString, DbCallback dbCallback);

    void getFilterById(int filterId, DbCallback dbCallback);

    void getProductById(int productId, DbCallback dbCallback);

    void getAllFilters(DbCallback dbCallback);

    void addProduct(InstalledProduct addedProduct, DbCallback dbCallback);

    void getAddedProducts(DbCallback dbCallback);

    void updateAddedProduct(InstalledProduct addedProduct, DbCallback dbCallback);

    void removeAddedProduct(InstalledProduct addedProduct, DbCallback dbCallback);

    void getFilterByName(int categoryId, String productFilter, DbCallback dbCallback);

    void getProductsForFilter(int filterId, DbCallback dbCallback);

    void getAddedProductById(int addedProductId, DbCallback dbCallback);
}
