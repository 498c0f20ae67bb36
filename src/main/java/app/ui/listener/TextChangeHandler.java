package app.ui.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** A binding's after-text-changed listener: hands the edit to the binding with the id it was made with. */
public final class TextChangeHandler implements TextViewBindingAdapter.AfterTextChanged {
    private final TextChangeCallback callback;
    private final int sourceId;

    public TextChangeHandler(TextChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.afterTextChanged(sourceId, s);
    }

    public interface TextChangeCallback {
        void afterTextChanged(int sourceId, Editable s);
    }
}
