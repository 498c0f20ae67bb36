// Stand-in for com.otaliastudios.autocomplete.AutocompletePresenter (not served): makes the suggestions view of an Autocomplete and filters it on each query.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AutocompletePresenter<T> {
    private final Context context;
    private ClickListener<T> clickListener;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** The view shown in the popup; asked for once, before the first query. */
    protected abstract ViewGroup getView();

    /** The field's text changed to query: show the suggestions that fit it. */
    protected abstract void onQuery(CharSequence query);

    /** Size of the popup; MATCH_PARENT width is the width of the field. */
    protected PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }

    /** Reports that the user chose item. */
    protected final void dispatchClick(T item) {
        if (clickListener != null) {
            clickListener.onClick(item);
        }
    }

    final void setClickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    interface ClickListener<T> {
        void onClick(T item);
    }

    public static class PopupDimensions {
        public int width = ViewGroup.LayoutParams.MATCH_PARENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
