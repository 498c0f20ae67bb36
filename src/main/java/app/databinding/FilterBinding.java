package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.product.InstalledProduct;

import com.obvevex.spriteshowers.BR;
import com.obvevex.spriteshowers.R;

/**
 * Binds activity_filter. The root (tag `layout/activity_filter_0`) is slot 0, the app_toolbar include directly under it
 * slot 1, and the other views are found by id. The filter form's fields show viewModel.product and
 * write the label, filter life and email back as they are typed; the product and date fields, the
 * warranty button (shown for a stored filter whose warranty is not registered) and the save button
 * call the view model.
 */
public class FilterBinding extends StoreSettingsBinding implements app.generated.callback.OnClickListener.Listener {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_first, 2);
        sViewsWithIds.put(R.id.btn_second, 3);
        sViewsWithIds.put(R.id.btn_third, 4);
        sViewsWithIds.put(R.id.et_filter_label, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.et_filter_life, 7);
        sViewsWithIds.put(R.id.et_product, 8);
        sViewsWithIds.put(R.id.et_date_installed, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.layout_section, 11);
        sViewsWithIds.put(R.id.layout_overlay, 12);
        sViewsWithIds.put(R.id.rv_filter_type, 13);
        sViewsWithIds.put(R.id.switch_notification, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_summary, 16);
        sViewsWithIds.put(R.id.tv_status, 17);
        sViewsWithIds.put(R.id.tv_footer, 18);
    }
    // views
    @NonNull
    public final ViewGroup mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mProductClickListener;
    @Nullable
    public final View.OnClickListener mDateClickListener;
    @Nullable
    public final View.OnClickListener mSubmitClickListener;
    @Nullable
    public final View.OnClickListener mWarrantyClickListener;
    // Two-way halves: each writes its field's typed text back into viewModel.product. With no view
    // model the edit is dropped.
    public InverseBindingListener mLabelCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            InstalledProduct product = mViewModel != null ? mViewModel.getProduct() : null;
            if (product != null) {
                product.setFilterLabel(TextViewBindingAdapter.getTextString(nameInput));
            }
        }
    };
    public InverseBindingListener mEmailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            InstalledProduct product = mViewModel != null ? mViewModel.getProduct() : null;
            if (product != null) {
                product.setEmail(TextViewBindingAdapter.getTextString(emailInput));
            }
        }
    };
    public InverseBindingListener mFilterLifeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            InstalledProduct product = mViewModel != null ? mViewModel.getProduct() : null;
            if (product != null) {
                product.setFilterLifeString(TextViewBindingAdapter.getTextString(phoneInput));
            }
        }
    };
    public long mDirtyFlags = -1L;

    public FilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 viewModel.product, 1 viewModel.ready.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mProductClickListener = new app.generated.callback.OnClickListener(this, 1);
        mDateClickListener = new app.generated.callback.OnClickListener(this, 2);
        mSubmitClickListener = new app.generated.callback.OnClickListener(this, 3);
        mWarrantyClickListener = new app.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.presenter.ProductFormViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.ProductFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProduct((InstalledProduct) object, fieldId);
            case 1 :
                return onChangeViewModelReady((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change marks every product field; a property id (6 filterLabel, 12
     * productName, 3 dateInstalled, 8 filterLifeString, 5 email) marks only its own field.
     */
    public final boolean onChangeViewModelProduct(InstalledProduct ViewModelProduct, int fieldId) {
        long flag;
        switch (fieldId) {
            case BR._all: flag = 0x1L; break;
            case 6: flag = 0x10L; break;
            case 12: flag = 0x20L; break;
            case 3: flag = 0x40L; break;
            case 8: flag = 0x80L; break;
            case 5: flag = 0x100L; break;
            default: return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    public final boolean onChangeViewModelReady(ObservableBoolean ViewModelReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each field runs when its own bit, the product bit 0x1, the view model bit 0x4 or the full
     * rebind bit 0x8 is set: label 0x1d, product 0x2d, date 0x4d, filter life 0x8d, email 0x10d.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.presenter.ProductFormViewModel viewModel = mViewModel;
        InstalledProduct product = null;
        if ((dirtyFlags & 0x1fdL) != 0) {
            // read viewModel.product
            product = viewModel != null ? viewModel.getProduct() : null;
            updateRegistration(0, product);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, product != null ? product.getFilterLabel() : null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, product != null ? product.getProductName() : null);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, product != null ? product.getDateInstalled() : null);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, product != null ? product.getFilterLifeString() : null);
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, product != null ? product.getEmail() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.ready: the filter life is typed in only for a product with no filter
            // types ("other"); a catalogue product takes it from the chosen filter type.
            ObservableBoolean viewModelReady = viewModel != null ? viewModel.getReady() : null;
            updateRegistration(1, viewModelReady);
            this.phoneInput.setEnabled(viewModelReady != null && viewModelReady.get());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarInclude.setViewModel(viewModel);
            this.firstButton.setVisibility(viewModel != null && viewModel.getDateSelected().get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.addressInput.setOnClickListener(mProductClickListener);
            this.noteInput.setOnClickListener(mDateClickListener);
            this.thirdButton.setOnClickListener(mSubmitClickListener);
            this.firstButton.setOnClickListener(mWarrantyClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mLabelCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mEmailCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, mFilterLifeCallback);
        }
        executeBindingsOn(toolbarInclude);
    }

    /**
     * Source ids: 1 product field → openProductSelection(), 2 date field → showDatePicker(), 3
     * save button → submitForm(view), 4 warranty button → loadWarranty(). A click before a view
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        app.ui.presenter.ProductFormViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                viewModel.openProductSelection();
                break;
            case 2:
                viewModel.showDatePicker();
                break;
            case 3:
                viewModel.submitForm(callbackArg_0);
                break;
            case 4:
                viewModel.loadWarranty();
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.product
        flag 1 (0x2L): viewModel.ready
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null (full rebind)
        flag 4 (0x10L): viewModel.product.filterLabel
        flag 5 (0x20L): viewModel.product.productName
        flag 6 (0x40L): viewModel.product.dateInstalled
        flag 7 (0x80L): viewModel.product.filterLifeString
        flag 8 (0x100L): viewModel.product.email
    flag mapping end*/
}
