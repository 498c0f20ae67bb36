/*
 * Keeps one order item row in step with a FilterEditPresenter. The presenter's added product
 * supplies two texts, four observable flags drive visibility, and an observable int drives a count
 * and its label. setViewModel, invalidateAll and onFieldChange each OR bits into mDirtyFlags.
 * executeBindings later takes those bits, recomputes only the values whose masks they hit, and
 * writes them to the views. Each observable is watched through a numbered registration slot (0 to
 * 5) that executeBindings re-points on each pass where its section runs, and onFieldChange maps a
 * slot back to its dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.BR;

/**
 * Binds one order item row. The views come from a 13-slot array. Clicks on five buttons go through
 * OnClickListener ids 1 to 5 into _internalCallbackOnClick.
 */
public class OrderItemBinding extends AbstractMyFiltersItemBinding implements app.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout includes no other layouts and locates no
     * view by id alone, so mapBindings fills the 13-entry array without either table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-work bits. 0x1 to 0x20 mark a change in slots 0 to 5, 0x80 a new presenter, 0x100
     * and 0x200 a change to one field of the added product, and 0x400 a full rebind. The field
     * starts as all ones and is replaced by 0x400 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView8;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView9;
    /**
     * One listener per button id, each forwarding its fixed id to _internalCallbackOnClick; they
     * are built once in the constructor, so the views' listeners never need replacing.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Inflation entry point: mapBindings walks the root's view tree into a 13-entry array, which
     * the other constructor unpacks by index.
     */
    public OrderItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the local field count, one registration slot for each observable that
     * executeBindings watches. The array index, not the order of views on screen, decides which
     * field gets which view, so reordering these casts would wire fields to the wrong views.
     */
    public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once the view is captured, and setRootTag then ties
        // this binding to the root view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.iconImage.setTag(null);
        this.itemContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new app.generated.callback.OnClickListener(this, 2);
        mCallback5 = new app.generated.callback.OnClickListener(this, 5);
        mCallback3 = new app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings makes a full pass with all views and
        // listeners already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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

    /**
     * Only BR.viewModel is accepted; any other id changes nothing and returns false. A value of
     * the wrong type fails the cast with ClassCastException, while null is passed through.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.presenter.FilterEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.FilterEditPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItem((app.product.InstalledProduct) object, fieldId);
            case 1 :
                return onChangeModelQuantity((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSubtotal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelDays((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) on the counter counts; it sets 0x8, which the 0x488
     * mask uses to recompute both the number and its day label.
     */
    public final boolean onChangeModelDays(androidx.databinding.ObservableInt ModelDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which the 0x490 mask picks up to toggle firstButton, itemContainer and
     * mboundView4 together.
     */
    public final boolean onChangeModelPrice(androidx.databinding.ObservableBoolean ModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Splits changes on the added product by field. BR._all sets 0x1 and refreshes both texts.
     * Field id 6 sets 0x100, which only the 0x581 mask (nameText) contains, and field id 12 sets
     * 0x200, which only the 0x681 mask (valueText) contains. Any other field id returns false.
     */
    public final boolean onChangeModelItem(app.product.InstalledProduct ModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x482 mask contains; that mask shows or hides iconImage.
     */
    public final boolean onChangeModelQuantity(androidx.databinding.ObservableBoolean ModelQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the 0x484 mask for secondButton contains.
     */
    public final boolean onChangeModelSubtotal(androidx.databinding.ObservableBoolean ModelSubtotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which only the 0x4a0 mask for thirdButton contains.
     */
    public final boolean onChangeModelDiscount(androidx.databinding.ObservableBoolean ModelDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // The presenter is read once into a local, so the whole pass works on one instance.
        app.ui.presenter.FilterEditPresenter viewModel = mViewModel;
        java.lang.String modelItemDuration = null;
        java.lang.String modelItemOldCategory = null;
        java.lang.String modelDaysText = null;
        java.lang.String modelDaysRemainingText = null;
        // Visibility locals default to 0. Each is written to a view only under the same mask that
        // computes it, so a default never reaches a view.
        int voidViewVISIBLEViewGONE = 0;
        int androidModelSubtotalIsViewVISIBLEViewGONE = 0;
        int androidModelPriceIsViewGONEViewVISIBLE = 0;
        int androidModelPriceIsViewVISIBLEViewGONE = 0;
        int androidModelDiscountIsViewVISIBLEViewGONE = 0;

        // 0x7bf is the union of the masks tested by the compute sections below, so the whole block
        // is skipped when none of their inputs changed.
        if ((dirtyFlags & 0x7bfL) != 0) {

            // 0x781 is a full rebind, a new presenter, a whole-item change or either item field
            // bit. The item is fetched fresh from the presenter only here, so a different product
            // from getAddedProduct is seen only when one of these bits is set.
            if ((dirtyFlags & 0x781L) != 0) {
                app.product.InstalledProduct modelItem = null;
                if (viewModel != null) {
                    modelItem = viewModel.getAddedProduct();
                }
                // Moves slot 0 to the current item; a null item or a null presenter leaves slot 0
                // unregistered, and both texts stay null.
                updateRegistration(0, modelItem);

                // A field 12 change (0x200) re-reads only the product name and a field 6 change
                // (0x100) only the label; the other bits re-read both.
                if ((dirtyFlags & 0x681L) != 0 && modelItem != null) {
                    modelItemOldCategory = modelItem.getProductName();
                }
                if ((dirtyFlags & 0x581L) != 0 && modelItem != null) {
                    modelItemDuration = modelItem.getFilterLabel();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                androidx.databinding.ObservableBoolean ModelQuantity = null;
                if (viewModel != null) {
                    ModelQuantity = viewModel.getVisibleFlag();
                }
                // Slot 1 follows the presenter's visible flag; a missing flag counts as false,
                // which makes iconImage GONE.
                updateRegistration(1, ModelQuantity);

                boolean androidModelQuantityIs = false;
                if (ModelQuantity != null) {
                    androidModelQuantityIs = ModelQuantity.get();
                }
                // record which branch was taken
                if((dirtyFlags & 0x482L) != 0) {
                    if(androidModelQuantityIs) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                voidViewVISIBLEViewGONE = ((androidModelQuantityIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x484L) != 0) {
                androidx.databinding.ObservableBoolean ModelSubtotal = null;
                if (viewModel != null) {
                    ModelSubtotal = viewModel.getEditVisible();
                }
                updateRegistration(2, ModelSubtotal);

                boolean androidModelSubtotalIs = false;
                if (ModelSubtotal != null) {
                    androidModelSubtotalIs = ModelSubtotal.get();
                }
                if((dirtyFlags & 0x484L) != 0) {
                    if(androidModelSubtotalIs) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // A false or missing
                // subtotal hides the second button.
                androidModelSubtotalIsViewVISIBLEViewGONE = ((androidModelSubtotalIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x488L) != 0) {
                androidx.databinding.ObservableInt modelDays = null;
                if (viewModel != null) {
                    modelDays = viewModel.getQuantityState();
                }
                // Slot 3 watches an ObservableInt; a missing one counts as 0.
                updateRegistration(3, modelDays);

                // Example: a value of 1 gives "1" with the singular day_remaining string, 3 gives
                // "3" with days_remaining, and a missing counter gives "0" with the plural string.
                int modelDaysValue = safeUnbox((modelDays != null) ? (modelDays.get()) : (0));
                modelDaysText = java.lang.String.valueOf(modelDaysValue);
                boolean modelDaysIsOne = (modelDaysValue) == (1);
                if((dirtyFlags & 0x488L) != 0) {
                    if(modelDaysIsOne) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // singular or plural label for the remaining days
                if (modelDaysIsOne) {
                    // The string is resolved through the resources of statusText, the view that
                    // shows it.
                    modelDaysRemainingText = this.statusText.getResources().getString(com.obvevex.spriteshowers.R.string.day_remaining);
                }
                else {
                    modelDaysRemainingText = this.statusText.getResources().getString(com.obvevex.spriteshowers.R.string.days_remaining);
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                androidx.databinding.ObservableBoolean modelPrice = null;
                if (viewModel != null) {
                    modelPrice = viewModel.getDeleteFlag();
                }
                // Slot 4 drives three views at once. True gives firstButton and itemContainer
                // VISIBLE with mboundView4 GONE, and false or a missing flag gives the reverse.
                updateRegistration(4, modelPrice);

                boolean androidModelPriceIs = false;
                if (modelPrice != null) {
                    androidModelPriceIs = modelPrice.get();
                }
                if((dirtyFlags & 0x490L) != 0) {
                    if(androidModelPriceIs) {
                            dirtyFlags |= 0x500000L;
                    }
                    else {
                            dirtyFlags |= 0x280000L;
                    }
                }

                androidModelPriceIsViewGONEViewVISIBLE = ((androidModelPriceIs) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                androidModelPriceIsViewVISIBLEViewGONE = ((androidModelPriceIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                androidx.databinding.ObservableBoolean modelDiscount = null;
                if (viewModel != null) {
                    modelDiscount = viewModel.getReplaceVisible();
                }
                // Slot 5 controls thirdButton only; a missing flag hides it.
                updateRegistration(5, modelDiscount);

                boolean androidModelDiscountIs = false;
                if (modelDiscount != null) {
                    androidModelDiscountIs = modelDiscount.get();
                }
                if((dirtyFlags & 0x4a0L) != 0) {
                    if(androidModelDiscountIs) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                androidModelDiscountIsViewVISIBLEViewGONE = ((androidModelDiscountIs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Button-to-id mapping: first 5 confirmDelete, second 3 editFilter, third 4
            // replaceFilter, mboundView8 1 openOrderFilters, mboundView9 2 openReplaceFilter.
            this.firstButton.setOnClickListener(mCallback5);
            this.secondButton.setOnClickListener(mCallback3);
            this.thirdButton.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
        }
        // Each write below is guarded by the same mask that computed its value, so a pass touches
        // only views whose inputs changed.
        if ((dirtyFlags & 0x490L) != 0) {
            this.firstButton.setVisibility(androidModelPriceIsViewVISIBLEViewGONE);
            this.itemContainer.setVisibility(androidModelPriceIsViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(androidModelPriceIsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            this.secondButton.setVisibility(androidModelSubtotalIsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            this.thirdButton.setVisibility(androidModelDiscountIsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.iconImage.setVisibility(voidViewVISIBLEViewGONE);
        }
        // nameText shows getFilterLabel and valueText shows getProductName; each is null when
        // there is no item.
        if ((dirtyFlags & 0x581L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelItemDuration);
        }
        // Both texts come from the same counter, so they always change together.
        if ((dirtyFlags & 0x488L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, modelDaysText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelDaysRemainingText);
        }
        if ((dirtyFlags & 0x681L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelItemOldCategory);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, android.view.View callbackArg_0) {
        // id is the one passed to OnClickListener in the constructor. The presenter is read at click
        // time, and a null presenter makes every click a no-op.
        switch(id) {
            // Cases 1 and 2 call presenter methods that take no argument.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.ui.presenter.FilterEditPresenter viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openOrderFilters();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.ui.presenter.FilterEditPresenter viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openReplaceFilter();
                }
                break;
            }
            // Cases 3 to 5 fetch the added product at click time and pass on whatever it returns,
            // not the item last shown in the texts.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getAddedProduct()
                app.product.InstalledProduct viewModelGetAddedProduct = null;
                // viewModel
                app.ui.presenter.FilterEditPresenter viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getAddedProduct()
                    viewModelGetAddedProduct = viewModel.getAddedProduct();

                    viewModel.editFilter(viewModelGetAddedProduct);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getAddedProduct()
                app.product.InstalledProduct viewModelGetAddedProduct = null;
                // viewModel
                app.ui.presenter.FilterEditPresenter viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getAddedProduct()
                    viewModelGetAddedProduct = viewModel.getAddedProduct();

                    viewModel.replaceFilter(viewModelGetAddedProduct);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getAddedProduct()
                app.product.InstalledProduct viewModelGetAddedProduct = null;
                // viewModel
                app.ui.presenter.FilterEditPresenter viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getAddedProduct()
                    viewModelGetAddedProduct = viewModel.getAddedProduct();

                    viewModel.confirmDelete(viewModelGetAddedProduct);
                }
                break;
            }
        }
    }
}
