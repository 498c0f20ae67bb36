package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.presenter.ProductListViewModel;
import w0.f_2;
import w0.r_2;

/**
 * Binds only the root FrameLayout. setViewModel stores the reference, and u() writes nothing from
 * it.
 */
public class FrameContainerBinding extends DetailContainerBinding {
  public static final r_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final FrameLayout container;

  // Dirty flag
  public long mDirtyFlags = -1L;

  public FrameContainerBinding(@NonNull f_2 bindingComponent, @NonNull View root) {
    // The count 1 covers the single bindings index, 0, read by the next constructor.
    this(bindingComponent, root, r_2.K(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public FrameContainerBinding(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    T(root);
    H();
  }

  @Override
  public void H() {
    synchronized(this) {
        // 2L is the only bit this binding uses, so it marks a full pass as pending.
        mDirtyFlags = 2L;
    }
    P();
  }

  @Override
  public boolean F() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ProductListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean L(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void u() {
    synchronized(this) {
        // No view is bound from data, so a pass only clears the pending state.
        mDirtyFlags = 0;
    }
  }
}
