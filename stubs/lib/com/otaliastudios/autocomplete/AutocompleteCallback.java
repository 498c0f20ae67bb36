// Stand-in for com.otaliastudios.autocomplete.AutocompleteCallback (not served): what an Autocomplete tells its owner.
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {
    /** A suggestion was clicked; editable is the field's text. Returning true closes the popup. */
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
