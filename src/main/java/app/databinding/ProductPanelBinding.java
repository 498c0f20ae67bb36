/*
 * Abstract base for a panel layout with no bound views of its own, holding only the EmptyPresenter
 * that a subclass's setSummary stores.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.EmptyPresenter;

public abstract class ProductPanelBinding extends ViewDataBinding {


    @Nullable
    public EmptyPresenter mSummary;

    public ProductPanelBinding(Object bindingComponent, View root, int localFieldCount){
        super(bindingComponent, root, localFieldCount);

    }
    public abstract void setSummary(@Nullable EmptyPresenter summary);
}
