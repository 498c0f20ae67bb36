/*
 * Lets the user pick a product category from a list. onCreate binds a CategoryPresenter, stores
 * the SELECTED_CATEGORY extra as the binding's query and asks the presenter to load products. The
 * callback sorts the products by name, appends each category name not yet listed after an
 * all-products entry, and installs a CategoryAdapter that marks the current choice. Tapping a row
 * passes that row's category to returnSelectedCategory; back passes the original query and then
 * finishes.
 */
package com.obvevex.spriteshowers.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.ui.list.CategoryAdapter;
import app.presentation.EmptyCallbacks;
import app.callback.DbCallback;
import app.databinding.SearchListBinding;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.product.ProductDetails;
import app.ui.presenter.CategoryPresenter;

public final class ProductTypeActivity extends BaseActivity {

    public SearchListBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmptyCallbacks.instance.onName("Product Type View");
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_product_type));
        View mainView = getBinding().getRoot();
        // default-argument overload: mask 2 leaves the last parameter at its default
        BaseActivity.applyEdgeToEdgePadding$default(this, mainView, false, 2, null);
        CategoryPresenter sectionViewModel = new CategoryPresenter(
                getActivityManager(), getSharedPrefManager(),
                getDataManager());
        getBinding().setViewModel(sectionViewModel);
        String selectedCategory = getIntent().getStringExtra("SELECTED_CATEGORY");
        getBinding().setQuery(selectedCategory);
        // Shared by the load callback, which fills it, the adapter, which displays it, and the
        // click listener, which indexes it by row position, so rows and entries stay in the same
        // order.
        ArrayList categories = new ArrayList();
        // The all-products entry is always position 0.
        categories.add(getActivityManager().getString(R.string.all_products));
        sectionViewModel.loadCategories(new DbCallback() {
            public void onCategoriesLoaded(List<ProductDetails> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Sorting by product name first means categories appear in the order their first
                // product is met alphabetically. For example, product "Apex" in category B and
                // "Cove" in category A yield [all products, B, A].
                List<ProductDetails> sortedProducts = CollectionsKt.sortedWith(response, new CategoryNameComparator());
                ArrayList categoryList = categories;
                for (ProductDetails product : sortedProducts) {
                    String name = product.getCategory().getName();
                    // The contains check keeps each category name once; a repeated name adds
                    // nothing.
                    if (!categoryList.contains(name)) {
                        categoryList.add(name);
                    }
                }
                Context context = ProductTypeActivity.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                CategoryAdapter adapter = new CategoryAdapter(context, categories);
                String str = selectedCategory;
                // Throws if the activity was started without a SELECTED_CATEGORY extra, so callers
                // must supply one.
                Intrinsics.checkNotNull(str);
                adapter.setSelectedCategory(str);
                getBinding().listView.setAdapter(adapter);
            }

            @Override
            public void onSuccess(Object o) {
                onCategoriesLoaded((List) o);
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                AppLogger.INSTANCE.log("Get Sections Error : " + error.getMessage());
            }
        });
        // The position indexes straight into categories, so tapping row 0 returns the all-products
        // text.
        getBinding().listView.setOnItemClickListener((parent, view, position, id) -> {
            CategoryPresenter viewModel = getBinding().getViewModel();
            if (viewModel != null) {
                String category = (String) categories.get(position);
                Intrinsics.checkNotNullExpressionValue(category, "get(...)");
                viewModel.returnSelectedCategory(category);
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                CategoryPresenter viewModel = getBinding().getViewModel();
                if (viewModel != null) {
                    // String.valueOf turns a null query into the text "null"; back returns the
                    // original selection rather than whatever row was last tapped.
                    viewModel.returnSelectedCategory(String.valueOf(getBinding().getQuery()));
                }
                finish();
            }
        });
    }

    /**
     * Throws if read before setBinding; the null return is never reached.
     */
    public final SearchListBinding getBinding() {
        SearchListBinding binding = this.mBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(SearchListBinding searchListBinding) {
        Intrinsics.checkNotNullParameter(searchListBinding, "<set-?>");
        this.mBinding = searchListBinding;
    }
}
