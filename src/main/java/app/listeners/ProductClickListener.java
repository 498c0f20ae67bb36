package app.listeners;

import android.view.View;

import app.product.Product;

/** A tap on a product of a list (ProductsFragment). */
public interface ProductClickListener {
    void onProductClick(View view, int position, Product product);
}
