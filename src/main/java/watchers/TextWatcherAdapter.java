package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.ilhasoft.support.validation.Validator;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.presenter.BaseViewModel;

/** Once a submit has found the form invalid, checks this field again as the user types, so its error follows the text. */
public final class TextWatcherAdapter implements TextWatcher {
    public final MaterialEditText editText;
    public final BaseViewModel viewModel;
    public final Validator validator;

    public TextWatcherAdapter(MaterialEditText editText, BaseViewModel viewModel, Validator validator) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.validator = validator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (viewModel.getFieldsInvalid().get()) {
            validator.validate(editText);
        }
    }
}
