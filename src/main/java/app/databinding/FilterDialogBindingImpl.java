/*
 * Binds the filter dialog: it maps the views into an eight-slot array, gives the cancel and
 * confirm buttons listeners with ids 2 and 1, and sends their clicks to the view model. The
 * constructor ends with invalidateAll(), which sets bit 0x2, and the following executeBindings()
 * pass attaches both listeners. _internalCallbackOnClick reads mViewModel only when a click fires.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.obvevex.spriteshowers.R;

import app.ui.presenter.ProductSummaryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvevex.spriteshowers.BR;

public class FilterDialogBindingImpl extends FilterDialogBinding implements app.generated.callback.OnClickListener.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts these views at slots 3 to 7 of the bindings array. The constructor then casts slot 3 to
   * contentLayout, 4 to footer, 5 to headerText, 6 to bodyText and 7 to actionsBar.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_parent, 3);
    sViewsWithIds.put(R.id.layout_top, 4);
    sViewsWithIds.put(R.id.tv_filter_header, 5);
    sViewsWithIds.put(R.id.tv_filter_body, 6);
    sViewsWithIds.put(R.id.layout_bottom, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener mViewModelOnSecondaryClickAndroidViewViewOnClickListener;

  @Nullable
  public final android.view.View.OnClickListener mViewModelOnPrimaryClickAndroidViewViewOnClickListener;

  // Dirty flag
  public long mDirtyFlags = -1L;

  /**
   * Eight slots cover indices 0 to 7: the root at 0, the buttons at 1 and 2, and the ids listed in
   * sViewsWithIds.
   */
  public FilterDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[2]
        , (LinearLayout) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mViewModelOnSecondaryClickAndroidViewViewOnClickListener = new app.generated.callback.OnClickListener(this, 2);
    // Id 1 is handled by case 1 (confirm, returnResult) and id 2 by case 2 (cancel, goBack).
    mViewModelOnPrimaryClickAndroidViewViewOnClickListener = new app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so a pending 0x1 is dropped; executeBindings() never reads
        // 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts at -1 and only executeBindings() sets it to zero, so a new binding
        // reports pending work until its first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ProductSummaryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Only 0x1 is set, and executeBindings() attaches listeners on 0x2 alone. A new view model therefore
        // does not re-attach them; clicks read mViewModel when they fire.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes a snapshot and resets under the lock, so a flag that another thread sets during
        // the pass is kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation reaches this branch. A dirty value of 0x1 alone makes the pass do
    // nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        this.cancelButton.setOnClickListener(mViewModelOnSecondaryClickAndroidViewViewOnClickListener);
        this.confirmButton.setOnClickListener(mViewModelOnPrimaryClickAndroidViewViewOnClickListener);
    }
  }

  // click callbacks, dispatched by listener id
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case first copies mViewModel into a local, so the null check and the call use the same
    // object. With no view model, a click does nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProductSummaryViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goBack();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        ProductSummaryViewModel viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.returnResult();
        }
        break;
      }
    }
  }
}
