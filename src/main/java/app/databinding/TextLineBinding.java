/*
 * Abstract base holding the single TextView of a text line layout; it declares no variables or
 * setters to bind into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextLineBinding extends ViewDataBinding {

    @NonNull
    public final TextView lineText;

    public TextLineBinding(Object bindingComponent, View root, int localFieldCount, TextView lineText){
        super(bindingComponent, root, localFieldCount);

        this.lineText = lineText;
    }
}
