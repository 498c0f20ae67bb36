/*
 * Gives autocomplete suggestions for an address field from a list of addresses kept in shared
 * preferences under one key. Each query reads the stored list again, keeps entries that contain
 * the query regardless of case, cuts the result to four and hands it to the adapter. That adapter
 * is created by instantiateAdapter, so that method must run before any query. selectAddress passes
 * a chosen item back to the autocomplete library as a click.
 */
package com.obvevex.spriteshowers.presenters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.product.AddressItem;

import app.ui.list.AddressAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

import prefs.SharedPrefManager;

public final class AddressPresenter extends RecyclerViewPresenter {

    public final SharedPrefManager storage;
    public final String key;
    public AddressAdapter adapter;


    public AddressPresenter(Context context,
                            SharedPrefManager spm,
                            String key) {
        super(context);
        this.storage = spm;
        this.key = key;
    }

    @Override
    public AutocompletePresenter.PopupDimensions getPopupDimensions() {
        AutocompletePresenter.PopupDimensions layout = new AutocompletePresenter.PopupDimensions();
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layout;
    }

    @Override
    public void onQuery(CharSequence q) {

        // The TypeToken keeps the generic element type so getList can rebuild a List<AddressItem>.
        Type type = new TypeToken<List<AddressItem>>() {}.getType();
        List<AddressItem> addresses = storage.getList(key, type);

        List<AddressItem> items = new ArrayList<>();
        // A null query leaves items empty, so no suggestions are shown.
        if (q != null) {
            String query = q.toString().toLowerCase(Locale.getDefault());
            for (AddressItem addr : addresses) {
                String address = addr.getAddress().toLowerCase(Locale.getDefault());
                // Both strings are already lowercased, so the query "AB" matches a stored "xaby".
                if (StringsKt.contains(address, query, false)) {
                    items.add(addr);
                }
            }
        }

        // At most four suggestions are shown.
        if (items.size() >= 4) {
            // With six matches, only the first four in stored order reach the adapter.
            items = items.subList(0, 4);
            adapter.setItems(items);
        } else adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.Adapter instantiateAdapter() {
        adapter = new AddressAdapter(getContext(), this);
        return adapter;
    }

    public final void selectAddress(AddressItem data) {
        dispatchClick(data);
    }

}
