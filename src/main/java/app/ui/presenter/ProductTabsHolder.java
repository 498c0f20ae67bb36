package app.ui.presenter;

import androidx.annotation.NonNull;

import enums.ItemData;
import app.manager.ActivityManager;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * The Product tabs.
 */
public final class ProductTabsHolder {
    /**
     * The Am.
     */
    public final ActivityManager navigator;
    /**
     * The Items.
     */
    public List items = CollectionsKt.emptyList();

    /**
     * Instantiates a new Product tabs.
     *
     * @param am the am
     */
    public ProductTabsHolder(@NonNull ActivityManager am) {
        navigator = am;
    }

    /**
     * Open first item.
     */
    public void openFirstItem() {
        // Needs at least one item; with the initial empty list, get(0) throws
        // IndexOutOfBoundsException.
        navigator.openUrl(((ItemData) items.get(0)).getUrl());
    }

    /**
     * Gets items.
     *
     * @return the items
     */
    @NonNull
    public List getItems() {
        return items;
    }

    /**
     * Open second item.
     */
    public void openSecondItem() {
        // Needs at least two items, otherwise get(1) throws.
        navigator.openUrl(((ItemData) items.get(1)).getUrl());
    }

    /**
     * Sets items.
     *
     * @param value the value
     */
    public void setItems(@NonNull List value) {
        // The caller's list is stored as given, without copying it.
        items = value;
    }
}
