/*
 * Abstract base for a product-picking screen. It holds a button, a FrameLayout container, a nested
 * ToolbarBinding and a RecyclerView, plus the ProductPickPresenter passed to setStore. Subclasses
 * map the views and decide when the toolbar and button use the presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.presenter.ProductPickPresenter;

import com.google.android.material.button.MaterialButton;

public abstract class ProductListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonView;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * This is the binding of an included layout, not a view. StoreProductsBinding registers it
     * with setContainedBinding and runs its bindings from its own pass.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public ProductPickPresenter mProductList;

    public ProductListBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonView, FrameLayout frameLayout, ToolbarBinding toolbarBinding, RecyclerView recyclerView){
        super(bindingComponent, root, localFieldCount);

        this.buttonView = buttonView;
        this.frameLayout = frameLayout;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }
    public abstract void setStore(@Nullable ProductPickPresenter productList);
}
