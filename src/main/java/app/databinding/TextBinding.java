/*
 * Abstract base for layouts that show one TextView bound to a String, holding the view and the
 * text last passed to a subclass's setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @Nullable
    public String mText;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView){
        super(bindingComponent, root, localFieldCount);

        this.textView = textView;
    }
    public abstract void setText(@Nullable String text);
}
