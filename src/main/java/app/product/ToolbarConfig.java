/*
 * Holds a toolbar's fixed title and mutable flags for visibility, cart, back and search. A new
 * config is visible, with the other three flags false. equals, hashCode and toString rest on the
 * title alone, so two configs with the same title compare equal whatever their flags.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarConfig {
    public final String title;
    public boolean visible;
    public boolean showCart;
    public boolean showBack;
    public boolean showSearch;

    public ToolbarConfig(String title) {
        this.title = title;
        this.visible = true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isShowCart() {
        return this.showCart;
    }

    public final void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public final boolean isShowBack() {
        return this.showBack;
    }

    public final void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public final boolean isShowSearch() {
        return this.showSearch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolbarConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((ToolbarConfig) other).title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the title, matching equals, so flipping a flag never changes the hash and a
        // config can stay in a hash set while its flags change.
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "ToolbarConfig(title=" + this.title + ')';
    }
}
