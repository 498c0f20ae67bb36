/*
 * Binds the store layout to an OrderDescriptionPresenter. The title text shows the presenter's
 * descriptionState value, the title is visible only while addedProduct is non-null, and the
 * presenter is passed on to the included toolbar binding. mDirtyFlags bits are 0x1 toolbar change,
 * 0x2 descriptionState change, 0x4 addedProduct change, 0x8 new view model and 0x10 full rebind.
 * executeBindings snapshots the bits and tests combined masks, so each view is touched only when
 * one of its inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvevex.spriteshowers.BR;

public class StoreBindingImpl extends AbstractStoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds an app_toolbar include bound into slot 2, and the RecyclerView
        // is found by id into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"app_toolbar"}
            , new int[] {2}
            , new int[] {com.obvevex.spriteshowers.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.rv_store, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, matching onFieldChange's cases: 0 toolbar, 1 descriptionState, 2
        // addedProduct.
        super(bindingComponent, root, 3
            , (app.databinding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.appToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only 0x10, and every mask in executeBindings includes it, so a full rebind
                // refreshes the text, the visibility and the toolbar.
                mDirtyFlags = 0x10L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.OrderDescriptionPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in every mask except the toolbar bit's, so a new presenter re-reads and
            // re-registers both of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 are the ids passed to updateRegistration in executeBindings. Only BR._all
        // notifications set a bit; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((app.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionState((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAddedProduct((app.product.InstalledProduct) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbar(app.databinding.ToolbarBinding AppToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDescriptionState(androidx.databinding.ObservableField ViewModelDescriptionState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddedProduct(app.product.InstalledProduct ViewModelAddedProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.presenter.OrderDescriptionPresenter viewModel = mViewModel;
        java.lang.String viewModelDescriptionValue = null;
        androidx.databinding.ObservableField viewModelDescription = null;
        app.product.InstalledProduct viewModelAddedProduct = null;
        boolean viewModelAddedProductJavaLangObjectNull = false;
        int viewModelAddedProductJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x1e is 0x2|0x4|0x8|0x10, every bit except the toolbar's. A bare toolbar change (0x1)
        // skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a means description, view model or full rebind. For example, an addedProduct-only
            // change (0x4) gives 0x4 & 0x1a = 0, so the text is not re-read.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionState
                        viewModelDescription = viewModel.getDescriptionState();
                    }
                    // Points slot 1 at the current descriptionState, so its later changes arrive
                    // as bit 0x2. The value is null when there is no presenter.
                    updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.descriptionState.get()
                    viewModelDescriptionValue = (java.lang.String) viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addedProduct
                        viewModelAddedProduct = viewModel.getAddedProduct();
                    }
                    // Points slot 2 at the current addedProduct, so its whole-object change
                    // notifications set bit 0x4.
                    updateRegistration(2, viewModelAddedProduct);


                // read viewModel.addedProduct != null
                viewModelAddedProductJavaLangObjectNull = (viewModelAddedProduct) != (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelAddedProductJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // viewModel.addedProduct != null ? View.VISIBLE : View.GONE
                    viewModelAddedProductJavaLangObjectNullViewVISIBLEViewGONE = viewModelAddedProductJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs on a new presenter or a full rebind (0x18), not on changes inside the
            // presenter's fields.
            this.appToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same titleText gets its text here (mask 0x1a) and its visibility below (mask
            // 0x1c), each driven by a different observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.titleText.setVisibility(viewModelAddedProductJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Always runs, so toolbar-only changes (bit 0x1) are applied here even though no branch
        // above reacts to them.
        executeBindingsOn(appToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
