/*
 * Binds a product details screen. Buy and add buttons follow two observable flags on a
 * ProductDetailsViewModel, and an included toolbar receives the same view model. executeBindings
 * reads the loaded flag first, reads the ready flag only when loaded is true, and then combines
 * the two. The two buttons forward clicks through ids 1 and 2 to _internalCallbackOnClick, which
 * calls whatever view model is set when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.BR;

public class ProductDetailsBinding extends ProductInfoBinding implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, addButton 1, buyButton 2, include_progress_indicator 3, the
        // app_toolbar include inside the root at 4, scrollView 5 and product_details_web 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {4},
            new int[] {com.obvevex.spriteshowers.R.layout.app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.include_progress_indicator, 3);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.scrollView, 5);
        sViewsWithIds.put(com.obvevex.spriteshowers.R.id.product_details_web, 6);
    }
    /**
     * Starts as all ones and is reset to 0x10 by the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener 2 goes to buyButton and listener 1 to addButton when the 0x10 bit is applied.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ProductDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProductDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 observes getReady, slot 1 the toolbar binding, slot 2
        // getLoaded.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (app.databinding.ToolbarBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView ) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            );
        this.buyButton.setTag(null);
        this.addButton.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebinds run through here.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.generated.callback.OnClickListener(this, 2);
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is full rebind, 0x8 view model, 0x4 loaded, 0x2 toolbar, 0x1 ready.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated together with this binding, so a full rebind redraws it as
        // well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; other ids return false, and a value of another type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.presenter.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.ProductDetailsViewModel ViewModel) {
        // 0x8 is in the 0x1d, 0x1c and 0x18 masks, so a new view model recomputes both buttons and
        // is passed to the toolbar. The click listeners (0x10 only) are left in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below reacts only to BR._all and returns false for any other field id, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeModelStock((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelPrice(androidx.databinding.ObservableBoolean ModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelStock(androidx.databinding.ObservableBoolean ModelStock, int fieldId) {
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
        // Snapshots and clears the dirty bits under the lock; bits set while this pass runs are
        // left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelPrice = null;
        int voidViewVISIBLEViewGONE1 = 0;
        int androidModelPriceIsViewVISIBLEViewGONE = 0;
        boolean androidModelStockIs = false;
        app.ui.presenter.ProductDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean modelStock = null;
        boolean androidModelPriceIs = false;

        // 0x1d = full, view model, loaded or ready. A toolbar change (0x2) alone skips it.
        if ((dirtyFlags & 0x1dL) != 0) {


                // A null view model leaves modelStock null, which unregisters slot 2 and counts as
                // not loaded.
                if (viewModel != null) {
                    // read viewModel.getLoaded()
                    modelStock = viewModel.getLoaded();
                }
                updateRegistration(2, modelStock);


                if (modelStock != null) {
                    // read viewModel.getLoaded().get()
                    androidModelStockIs = modelStock.get();
                }
                // record which branch was taken
                if((dirtyFlags & 0x1dL) != 0) {
                    if(androidModelStockIs) {
                            // 0x100 is added only to the local copy, where it is the signal that
                            // the ready block below tests.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // 0x1c leaves out the ready bit, so the add button depends only on loaded.
            if ((dirtyFlags & 0x1cL) != 0) {


                    boolean voidViewVISIBLEViewGONE = safeUnbox(androidModelStockIs);

                if((dirtyFlags & 0x1cL) != 0) {
                    if(voidViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // The add button is VISIBLE while loaded is true and GONE when it is false
                    // or missing.
                    voidViewVISIBLEViewGONE1 = ((voidViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the ready state is only read while the first state is set
        if ((dirtyFlags & 0x100L) != 0) {

                // When loaded is false this block is skipped. Slot 0 then keeps whatever it was
                // registered to before, and ready counts as false.
                if (viewModel != null) {
                    // read viewModel.getReady()
                    modelPrice = viewModel.getReady();
                }
                updateRegistration(0, modelPrice);


                if (modelPrice != null) {
                    // read viewModel.getReady().get()
                    androidModelPriceIs = modelPrice.get();
                }
        }
        // A ready change (0x1) also falls in 0x1d, so loaded is re-read in the same pass before
        // being combined here.
        if ((dirtyFlags & 0x1dL) != 0) {
                // Both flags must be true. Loaded true and ready false gives GONE; loaded
                // false gives GONE whatever ready holds.
                boolean buyButtonVisible = safeUnbox(androidModelStockIs ? androidModelPriceIs : false);
                if((dirtyFlags & 0x1dL) != 0) {
                    if(buyButtonVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                androidModelPriceIsViewVISIBLEViewGONE = ((buyButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x10 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buyButton.setOnClickListener(mCallback2);
            this.addButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.buyButton.setVisibility(androidModelPriceIsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.addButton.setVisibility(voidViewVISIBLEViewGONE1);
        }
        // 0x18 is a new view model or a full rebind; the toolbar receives the same instance, null
        // included.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Always runs, so the toolbar's own pending bindings are applied in this pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so with no view model set both clicks do nothing; id 1
        // comes from addButton and id 2 from buyButton.
        switch(id) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.ui.presenter.ProductDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAddEditFilter();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.ui.presenter.ProductDetailsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openOrderFilters();
                }
                break;
            }
        }
    }
}
