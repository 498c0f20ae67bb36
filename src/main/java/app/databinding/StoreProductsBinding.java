/*
 * Binds a ProductPickPresenter to a product selection screen made of a root ConstraintLayout, a
 * button, an included toolbar layout, a RecyclerView and a FrameLayout container. The toolbar is a
 * separate ToolbarBinding, registered as contained and observed as local field 0, so invalidation,
 * pending checks and bind passes are passed through to it. setStore keeps the presenter and sets
 * bit 2, invalidateAll sets bit 4, and a toolbar change sets bit 1. executeBindings installs the
 * click listener on bit 4, gives the presenter to the toolbar on bit 2 or 4, then runs the
 * toolbar's bindings. A button click calls confirmSelection on the presenter held at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.presenter.ProductPickPresenter;

import com.google.android.material.button.MaterialButton;
import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.BR;

public class StoreProductsBinding extends ProductListBinding implements app.generated.callback.OnClickListener.Listener{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, button 1, toolbar binding 2, RecyclerView 3, FrameLayout 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes app_toolbar, whose binding goes into slot 2.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The list and the photo container are found by id into slots 3 and 4, the slots the
        // constructor reads them from.
        sViewsWithIds.put(R.id.rv_select_product, 3);
        sViewsWithIds.put(R.id.fragment_photo_container, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public StoreProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public StoreProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Arguments follow the superclass order: button (1), container (4), toolbar (2), list (3).
        // A localFieldCount of 1 is the observed toolbar.
        super(bindingComponent, view, 1, (MaterialButton) bindings[1], (FrameLayout) bindings[4], (ToolbarBinding) bindings[2], (RecyclerView) bindings[3]);

        // views
        this.buttonView.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests runs as
        // part of this binding's pass.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);

        this.onClickListener = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Overwrites all bits with 4, which alone drives both the listener step and the
            // presenter step.
            mDirtyFlags = 4;
        }
        // Invalidates the included toolbar as well, so its views are refreshed on the same full
        // rebind.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work still waiting counts as pending here, since only this binding's pass
        // executes it.
        if (   (this.toolbarBinding.hasPendingBindings())
        ) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setStore((app.ui.presenter.ProductPickPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable ProductPickPresenter productList) {

        this.mProductList = productList;
        synchronized (this) {
            // Bit 2 routes the new presenter to the toolbar on the next pass. The button needs
            // nothing because its click reads mProductList at that time.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the toolbar, the only local field reserved by the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * @return true if the field data is obsolete when it receives the new value.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all counts, and it sets bit 1 so hasPendingBindings reports true.
        // executeBindings tests no bit for it and refreshes the toolbar on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int v, View arg0) {
        ProductPickPresenter p;

        p = this.mProductList;
        // With no presenter stored, the click is ignored.
        if (p != null) p.confirmSelection();
    }

    @Override
    public void executeBindings() {

        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ProductPickPresenter productList;
        productList = this.mProductList;

        // The listener is installed only on a full invalidation, since bit 4 is set by
        // invalidateAll alone.
        if ((dirtyFlags & 0x4L) != 0L) this.buttonView.setOnClickListener(this.onClickListener);
        // 0x6 matches a new presenter (2) or a full invalidate (4). For example, flags of 1 from a
        // toolbar change give 1 & 6 = 0, so the toolbar keeps its current presenter.
        if ((dirtyFlags & 0x6L) != 0L) this.toolbarBinding.setViewModel(productList);
        // Executes the toolbar's pending bindings whether or not any bit was set here.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Created once in the constructor and shared by every full rebind.
     */
    public final View.OnClickListener onClickListener;
}
