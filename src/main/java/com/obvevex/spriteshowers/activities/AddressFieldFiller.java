/*
 * Autocomplete callback that, on a popup click, replaces the address field's whole text with the
 * chosen AddressItem's address, and ignores changes in popup visibility.
 */
package com.obvevex.spriteshowers.activities;

import android.text.Editable;

import app.product.AddressItem;

import com.otaliastudios.autocomplete.AutocompleteCallback;

public final class AddressFieldFiller implements AutocompleteCallback {
    @Override
    public boolean onPopupItemClicked(Editable editable, Object item) {
        return replaceText(editable, (AddressItem) item);
    }

    @Override
    public void onPopupVisibilityChanged(boolean visible) {
    }

    public boolean replaceText(Editable editable, AddressItem addressItem) {
        if (addressItem != null && editable != null) {
            editable.clear();
            editable.append(addressItem.getAddress());
        }
        // Returns true on every path, including when the item or the editable is null and nothing
        // changes.
        return true;
    }
}
