/*
 * Binds a layout made of a root LinearLayout and one text line, with no variables to bind. The
 * text view is found by its id into slot 1 and handed to TextLineBinding as lineText; the root
 * sits in slot 0. executeBindings only clears the dirty flags, so this class never writes to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvevex.spriteshowers.R;

public class LineItemBinding  extends TextLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the line view by id into slot 1, the slot the constructor passes on as lineText.
        sViewsWithIds.put(R.id.line, 1);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public LineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the line view was found by id, not by tag.
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // One bit is enough because no variable is tracked. It keeps hasPendingBindings true
            // until the first pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {

        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags that hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }

}
