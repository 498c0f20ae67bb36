/*
 * Binds a String to the TextView of a card layout whose root is a ConstraintLayout. setText,
 * called directly or through setVariable with id 33, stores the text and sets dirty bit 1;
 * invalidateAll sets bit 2. executeBindings snapshots and clears the bits under the lock. If
 * either bit was set, it writes the stored text into the view through TextViewBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextCardBinding extends TextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, root 0 and text view 1, both found by tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);

        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 makes the first pass write the text even if setText was never called.
            mDirtyFlags = 2;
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
        // Id 33 is the text variable, and setText notifies under the same id. Other ids are
        // refused.
        if (33 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {

        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock turns a setText that arrives mid-pass into a set bit for
            // the next pass.
            mDirtyFlags = 0;
        }

        final String text;

        text = this.mText;

        // 0x3 matches new text (1) or a full invalidate (2). For example, right after construction
        // the flags are 2, 2 & 3 = 2, and a null text is written.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

}
