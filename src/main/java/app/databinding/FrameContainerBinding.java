/*
 * Binds a layout whose only mapped view is the root FrameLayout, using a one-slot bindings array.
 * invalidateAll() sets bit 2 and requests a rebind. executeBindings() only clears the flags, so
 * hasPendingBindings() returns true from construction until the first pass and false after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.presenter.ProductListViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds only the root FrameLayout. setViewModel stores the reference, and executeBindings() writes nothing from
 * it.
 */
public class FrameContainerBinding extends DetailContainerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final FrameLayout container;

  // Dirty flag
  public long mDirtyFlags = -1L;

  public FrameContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: index 0 is the root container. sViewsWithIds is null, so no other ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 2 outright; no other bit is ever set in this class.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ProductListViewModel ViewModel) {
    // Sets no dirty bit and requests no rebind, so hasPendingBindings() is unchanged by a new view
    // model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
