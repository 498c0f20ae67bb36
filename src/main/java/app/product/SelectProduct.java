/*
 * Pairs a product with a checked flag for a selectable list, where only the flag has a setter.
 * Equality and hashing use both the product and the flag, and the product is compared with a
 * null-tolerant equals.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

public final class SelectProduct {
    public boolean checked;
    public Product product;

    public SelectProduct(Product product, boolean check) {
        this.product = product;
        this.checked = check;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final Product getProduct() {
        return this.product;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectProduct)) {
            return false;
        }
        SelectProduct selectProduct = (SelectProduct) other;
        if (!Intrinsics.areEqual(this.product, selectProduct.product)) {
            return false;
        }
        if (this.checked != selectProduct.checked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a product hash of 10 with checked true gives 10*31 + 1231 = 1541, and false
        // would add 1237 instead. Because the flag feeds the hash, toggling it moves the object
        // within any hash-based collection holding it.
        int i = this.product.hashCode() * 31;
        return i + Boolean.hashCode(this.checked);
    }

    @Override
    public String toString() {
        return "SelectProduct(product=" + this.product + ", check=" + this.checked + ')';
    }
}
