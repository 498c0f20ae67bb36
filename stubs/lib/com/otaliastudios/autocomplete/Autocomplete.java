// Stand-in for com.otaliastudios.autocomplete.Autocomplete (not served): a popup of suggestions under an EditText, filtered as the user types.
package com.otaliastudios.autocomplete;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class Autocomplete<T> {
    private final EditText source;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    /** True while a clicked suggestion is written into the field, so that write is no query. */
    private boolean replacing;

    private Autocomplete(Builder<T> builder) {
        this.source = builder.source;
        this.presenter = builder.presenter;
        this.callback = builder.callback;
        this.popup = new PopupWindow(source.getContext());
        popup.setFocusable(false);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onPopupVisibilityChanged(false);
            }
        });
        presenter.setClickListener(this::onItemClicked);
        source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (replacing) {
                    return;
                }
                if (s.length() > 0 && source.getWindowToken() != null) {
                    showPopup(s);
                } else {
                    dismissPopup();
                }
            }
        });
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    /** Shows the popup under the field, if hidden, with the suggestions for query. */
    private void showPopup(CharSequence query) {
        ViewGroup view = presenter.getView();
        presenter.onQuery(query);
        if (!popup.isShowing()) {
            AutocompletePresenter.PopupDimensions dimensions = presenter.getPopupDimensions();
            popup.setContentView(view);
            popup.setWidth(dimensions.width == ViewGroup.LayoutParams.MATCH_PARENT ? source.getWidth() : dimensions.width);
            popup.setHeight(dimensions.height);
            popup.showAsDropDown(source);
            if (callback != null) {
                callback.onPopupVisibilityChanged(true);
            }
        }
    }

    public void dismissPopup() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void onItemClicked(T item) {
        replacing = true;
        boolean dismiss;
        try {
            dismiss = callback == null || callback.onPopupItemClicked(source.getText(), item);
        } finally {
            replacing = false;
        }
        if (dismiss) {
            dismissPopup();
        }
    }

    /**
     * This builder takes only a presenter and a callback. The library's builder also takes a show
     * policy, a popup background and an elevation; here these are fixed, so the popup shows
     * whenever the attached field has text and uses the platform's default background.
     */
    public static final class Builder<T> {
        private final EditText source;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            if (presenter == null) {
                throw new IllegalStateException("an Autocomplete needs a presenter");
            }
            return new Autocomplete<>(this);
        }
    }
}
