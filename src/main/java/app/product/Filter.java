/*
 * Mutable holder for a filter's label, stage and quantity, with plain accessors and no checks on
 * the values set. A new instance starts with an empty label and zero stage and quantity.
 */
package app.product;

public final class Filter {
    public String label = "";
    public int stage;
    public int quantity;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final int getStage() {
        return this.stage;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
