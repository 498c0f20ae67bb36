/*
 * Mutable holder for a category's name, product count and sort order, read and written through
 * plain accessors with no checks. A new instance has an empty name and both numbers at zero.
 */
package app.product;

public final class Category {
    public String name = "";
    public int productCount;
    public int sortOrder;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getProductCount() {
        return this.productCount;
    }

    public final void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
