/*
 * Abstract base for a store-picking screen. It holds a button, a nested ToolbarBinding, a
 * RecyclerView and the StorePickPresenter set through setStore. StoreListBinding maps these views,
 * forwards the presenter to the toolbar and calls confirmStore on a button click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.presenter.StorePickPresenter;

import com.google.android.material.button.MaterialButton;

public abstract class StoreBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonView;
    /**
     * The binding of an included toolbar layout rather than a view; the subclass runs its bindings
     * from its own pass.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public StorePickPresenter mStore;

    public StoreBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonView, ToolbarBinding toolbarBinding, RecyclerView recyclerView){
        super(bindingComponent, root, localFieldCount);

        this.buttonView = buttonView;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }
    public abstract void setStore(@Nullable StorePickPresenter store);
}
