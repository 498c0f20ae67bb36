/*
 * Bundles a product with its filter, category and product filter as one value. equals compares the
 * four parts pairwise with a null-tolerant equality, and hashCode folds their hashes with a
 * multiply-by-31 chain. Product, Filter, Category and ProductFilter as shown do not override
 * equals, so a part matches only when it is the very same object.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetails {
    public Product product;
    public Filter filter;
    public Category category;
    public ProductFilter productFilter;

    public ProductDetails(Product product, Filter filter, Category category, ProductFilter productFilter) {
        this.product = product;
        this.filter = filter;
        this.category = category;
        this.productFilter = productFilter;
    }

    public final Product getProduct() {
        return this.product;
    }

    public final Category getCategory() {
        return this.category;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductDetails)) {
            return false;
        }
        ProductDetails productDetails = (ProductDetails) other;
        if (!Intrinsics.areEqual(this.product, productDetails.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filter, productDetails.filter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, productDetails.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productFilter, productDetails.productFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, part hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31 = 31806, plus 4 = 31810.
        int i = ((((this.product.hashCode() * 31) + this.filter.hashCode()) * 31) + this.category.hashCode()) * 31;
        return i + this.productFilter.hashCode();
    }

    @Override
    public String toString() {
        return "ProductDetails(product=" + this.product + ", filter=" + this.filter + ", category=" + this.category + ", productFilter=" + this.productFilter + ')';
    }
}
