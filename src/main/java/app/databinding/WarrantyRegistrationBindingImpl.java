package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvevex.spriteshowers.BR;
import com.obvevex.spriteshowers.R;

/**
 * Binds activity_warranty_registration. The root (tag `layout/activity_warranty_registration_0`) is slot 0, the app_toolbar include directly under it
 * slot 1, and the other views are found by id; the view model is only forwarded to the toolbar.
 */
public class WarrantyRegistrationBindingImpl extends WarrantyRegistrationBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.et_purchaser_first_name, 3);
        sViewsWithIds.put(R.id.et_purchaser_last_name, 4);
        sViewsWithIds.put(R.id.et_purchaser_email, 5);
        sViewsWithIds.put(R.id.et_product_store, 6);
        sViewsWithIds.put(R.id.et_purchaser_street_address, 7);
        sViewsWithIds.put(R.id.et_purchaser_city, 8);
        sViewsWithIds.put(R.id.et_purchaser_zip, 9);
        sViewsWithIds.put(R.id.et_purchaser_state, 10);
        sViewsWithIds.put(R.id.et_product_selected, 11);
        sViewsWithIds.put(R.id.et_product_date, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
    }
    // views
    @NonNull
    public final ViewGroup mboundView0;
    // 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public WarrantyRegistrationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public WarrantyRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[8]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[11]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[12]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (View) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            );
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((com.obvevex.spriteshowers.viewmodels.WarrantyRegistrationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.obvevex.spriteshowers.viewmodels.WarrantyRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarInclude.setViewModel(mViewModel);
        }
        executeBindingsOn(toolbarInclude);
    }
}
