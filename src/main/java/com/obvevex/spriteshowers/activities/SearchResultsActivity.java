/*
 * Inflates the search-results layout and binds an EmptyPresenter, built from the activity and
 * shared-preference managers, as the binding's summary variable. Unlike the other screens it sets
 * up no toolbar, back callback or edge-to-edge padding.
 */
package com.obvevex.spriteshowers.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import app.databinding.ProductPanelBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.presenter.EmptyPresenter;

public final class SearchResultsActivity extends BaseActivity {
    public ProductPanelBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_search_results));
        EmptyPresenter viewModel = new EmptyPresenter(this.getActivityManager(),
                this.getSharedPrefManager());
        getBinding().setSummary(viewModel);
    }

    /**
     * Throws, in Kotlin lateinit style, if read before setBinding; onCreate sets the binding
     * first, so later reads succeed.
     */
    public final ProductPanelBinding getBinding() {
        ProductPanelBinding productsBinding = this.mBinding;
        if (productsBinding != null) {
            return productsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(ProductPanelBinding productsBinding) {
        Intrinsics.checkNotNullParameter(productsBinding, "<set-?>");
        this.mBinding = productsBinding;
    }
}
