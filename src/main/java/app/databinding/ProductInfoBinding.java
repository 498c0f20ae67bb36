/*
 * Abstract holder for the product details screen's views and view model, filled in by a concrete
 * binding's constructor. The buttons, the nested toolbar binding and the other views are final and
 * set once, while mViewModel is set by the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buyButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton addButton;
    /**
     * A nested binding rather than a view; the concrete binding forwards invalidation and the view
     * model to it.
     */
    @NonNull
    public final app.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.view.View includeProgressIndicator;
    /**
     * Captured for callers to use; ProductDetailsBinding neither reads nor writes it.
     */
    @NonNull
    public final android.webkit.WebView  productDetailsWeb;
    @NonNull
    public final android.widget.ScrollView scrollView;

    public app.ui.presenter.ProductDetailsViewModel mViewModel;

    public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buyButton
        , com.google.android.material.button.MaterialButton addButton
        , app.databinding.ToolbarBinding toolbar
        , android.view.View includeProgressIndicator
        , android.webkit.WebView productDetailsWeb
        , android.widget.ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.includeProgressIndicator = includeProgressIndicator;
        this.productDetailsWeb = productDetailsWeb;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(@Nullable app.ui.presenter.ProductDetailsViewModel viewModel);
}
