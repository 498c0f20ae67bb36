/*
 * Abstract base for layouts built around one MaterialButton; it holds that button and the
 * StorePresenter that a subclass's setProduct stores, which ProductActionBinding reads when the
 * button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.StorePresenter;

import com.google.android.material.button.MaterialButton;

public abstract class ProductButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonView;
    @Nullable
    public StorePresenter mProduct;

    public ProductButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonView){
        super(bindingComponent, root, localFieldCount);

        this.buttonView = buttonView;
    }
    public abstract void setProduct(@Nullable StorePresenter product);
}
