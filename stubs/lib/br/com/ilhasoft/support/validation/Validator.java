// Stand-in for br.com.ilhasoft.support.validation.Validator (not served): checks the text fields of a data-bound form by the rules their layout gives them and shows each fault on its field.
package br.com.ilhasoft.support.validation;

import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules are read from each EditText of the bound layout:
 * - required: the field carries {@code <tag android:id="@+id/validate_required" android:value="message"/>}
 *   and must not be blank; the tag's value (text or @string, not empty) is the error shown;
 * - email: a field whose inputType is textEmailAddress must, when filled, be an email address.
 * Hidden fields (the field or a parent not VISIBLE) are not checked.
 */
public class Validator {
    private static final String REQUIRED_TAG = "validate_required";
    private static final String EMAIL_MESSAGE = "Invalid email address";

    private final ViewDataBinding binding;
    private ValidationListener validationListener;
    private boolean formValidationMode;
    private boolean formValidated;

    public Validator(ViewDataBinding binding) {
        this.binding = binding;
    }

    public void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    /** Faults show only once the whole form has been checked (toValidate), not while it is first filled. */
    public void enableFormValidationMode() {
        formValidationMode = true;
    }

    /** Checks every field of the form, shows or clears each one's error, then tells the listener. */
    public boolean toValidate() {
        formValidated = true;
        boolean valid = true;
        for (EditText field : fields(binding.getRoot(), new ArrayList<>())) {
            valid &= check(field, true);
        }
        if (validationListener != null) {
            if (valid) {
                validationListener.onValidationSuccess();
            } else {
                validationListener.onValidationError();
            }
        }
        return valid;
    }

    /** Checks one field (e.g. as it is typed in) and shows or clears its error. */
    public boolean validate(View view) {
        return !(view instanceof EditText) || check((EditText) view, !formValidationMode || formValidated);
    }

    private boolean check(EditText field, boolean showError) {
        if (!isShown(field)) {
            return true;
        }
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        CharSequence error = null;
        int requiredKey = field.getResources().getIdentifier(REQUIRED_TAG, "id", field.getContext().getPackageName());
        Object required = requiredKey == 0 ? null : field.getTag(requiredKey);
        if (required != null && text.isEmpty()) {
            error = required.toString();
        } else if (isEmailField(field) && !text.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            error = EMAIL_MESSAGE;
        }
        if (showError || error == null) {
            field.setError(error);
        }
        return error == null;
    }

    private static List<EditText> fields(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fields(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private boolean isShown(View field) {
        View view = field;
        while (view.getVisibility() == View.VISIBLE) {
            if (view == binding.getRoot() || !(view.getParent() instanceof View)) {
                return true;
            }
            view = (View) view.getParent();
        }
        return false;
    }

    private static boolean isEmailField(EditText field) {
        int variation = field.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
    }

    public interface ValidationListener {
        void onValidationSuccess();

        void onValidationError();
    }
}
