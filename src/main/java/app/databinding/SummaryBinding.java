/*
 * Binds a layout made of a single ConstraintLayout root and stores an EmptyPresenter without
 * writing it to any view. setVariable accepts the presenter under BR.viewModel, and setSummary
 * only keeps the reference. invalidateAll and executeBindings only set and clear the dirty flags
 * that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.EmptyPresenter;
import com.obvevex.spriteshowers.BR;

public class SummaryBinding extends ProductPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot, the root itself, found by tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 only keeps hasPendingBindings true until the first pass; no code tests which
            // bit is set.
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
        if (BR.viewModel == variableId) {
            setSummary((EmptyPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(@Nullable EmptyPresenter summary) {

        // Sets no dirty bit and requests no rebind, since the pass binds nothing from the
        // presenter.
        this.mSummary = summary;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {

        synchronized (this) {
            // Clearing the flags is the whole pass, which ends the pending state that
            // invalidateAll started.
            mDirtyFlags = 0;
        }
    }

}
