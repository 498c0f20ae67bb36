/*
 * Pairs a store item with a checked flag for a selectable list. equals compares the store by
 * reference with == rather than through equals, plus the flag. hashCode combines the store's hash
 * times 31 with the flag's Boolean hash, so wrappers around two distinct store objects are unequal
 * even if those objects are equal.
 */
package app.product;

import enums.ItemData;

public final class SelectStore {
    public boolean checked;
    public ItemData store;

    public SelectStore(ItemData store, boolean check) {
        this.store = store;
        this.checked = check;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final ItemData getStore() {
        return this.store;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectStore)) {
            return false;
        }
        SelectStore selectStore = (SelectStore) other;
        if (this.store != selectStore.store) {
            return false;
        }
        if (this.checked != selectStore.checked) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.store.hashCode() * 31;
        return i + Boolean.hashCode(this.checked);
    }

    @Override
    public String toString() {
        // The flag is labelled "check" in the output, after the constructor parameter, not
        // "checked".
        return "SelectStore(store=" + this.store + ", check=" + this.checked + ')';
    }
}
