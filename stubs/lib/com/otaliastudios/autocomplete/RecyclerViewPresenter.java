// Stand-in for com.otaliastudios.autocomplete.RecyclerViewPresenter (not served): a presenter whose suggestions are a vertical RecyclerView over the adapter it makes.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {
    private RecyclerView recyclerView;

    public RecyclerViewPresenter(Context context) {
        super(context);
    }

    /** The adapter of the suggestions list; made once, when the popup view is first needed. */
    protected abstract RecyclerView.Adapter instantiateAdapter();

    @Override
    protected ViewGroup getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(instantiateAdapter());
        }
        return recyclerView;
    }
}
