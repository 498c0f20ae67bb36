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
 * Binds activity_contact_us. The root (tag `layout/activity_contact_us_0`) is slot 0, the app_toolbar include directly under it
 * slot 1, and the other views are found by id; the view model is only forwarded to the toolbar.
 */
public class ContactUsBinding extends WarrantyFormBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar"},
            new int[] {1},
            new int[] {R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_message, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    @NonNull
    public final ViewGroup mboundView0;
    // 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (View) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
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
            setViewModel((app.ui.presenter.MessageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.ui.presenter.MessageViewModel ViewModel) {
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
