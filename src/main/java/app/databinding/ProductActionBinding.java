/*
 * Binds a StorePresenter to a layout whose only bound view is a MaterialButton (slot 1) inside a
 * ConstraintLayout root (slot 0). A click calls openStoreList on whichever presenter is stored at
 * that moment, so setProduct only records the presenter and schedules a pass. Dirty bit 1 marks a
 * new presenter and bit 2 a full invalidation. executeBindings acts only on bit 2, where it
 * installs the shared click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.StorePresenter;

import com.google.android.material.button.MaterialButton;
import com.obvevex.spriteshowers.BR;

public class ProductActionBinding extends ProductButtonBinding implements app.generated.callback.OnClickListener.Listener{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ProductActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, root and button, both located by tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ProductActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[1]);

        // views
        this.buttonView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        // Listener id 1 comes back as the first argument of _internalCallbackOnClick, which
        // ignores it because there is only one listener.
        this.onClickListener = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so this is what installs the listener.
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
        // The presenter is accepted under BR.viewModel and stored through setProduct. Other ids
        // return false.
        if (BR.viewModel == variableId) {
            setProduct((app.ui.presenter.StorePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable StorePresenter product) {

        this.mProduct = product;
        synchronized (this) {
            // Bit 1 is set and a pass requested, but executeBindings tests only bit 2. A new
            // presenter therefore changes no view; the click handler reads mProduct directly.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int v, View arg0) {
        StorePresenter presenter;

        presenter = this.mProduct;
        // With no presenter stored, the click is ignored.
        if (presenter != null) presenter.openStoreList();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Testing only 0x2 sets the listener once per full invalidation, not on each presenter
        // change. For example, flags of 1 after setProduct give 1 & 2 = 0.
        if ((dirtyFlags & 0x2L) != 0L) this.buttonView.setOnClickListener(this.onClickListener);
    }

    /**
     * A single instance, created in the constructor and reused on every full rebind.
     */
    public final View.OnClickListener onClickListener;
}
