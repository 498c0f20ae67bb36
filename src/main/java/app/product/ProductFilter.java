/*
 * Mutable holder of three integers, stage, sort order and quantity, with plain accessors and no
 * checks, all starting at zero. It has the same numbers as Filter but no label.
 */
package app.product;

public final class ProductFilter {
    public int stage;
    public int sortOrder;
    public int quantity;

    public final int getStage() {
        return this.stage;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
