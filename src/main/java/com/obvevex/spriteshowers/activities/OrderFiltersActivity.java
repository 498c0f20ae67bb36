/*
 * Shows the order-filters screen. onCreate inflates the layout and creates an
 * OrderDescriptionPresenter. If the launching intent carries an ADDED_PRODUCT extra, onCreate
 * fills the description from that product and asks the data manager for its filter;
 * FilterLoadCallback writes the answer back through getViewModel and getBinding. The presenter is
 * then bound, the toolbar and edge-to-edge padding are applied, and a store list is built from the
 * presenter's stores. Back and the toolbar home item both close the screen with a slide animation.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvevex.spriteshowers.R;

import java.util.List;

import app.ui.list.ProductRowAdapter;
import app.presentation.EmptyCallbacks;
import app.databinding.AbstractStoreBinding;
import kotlin.jvm.internal.Intrinsics;
import app.product.InstalledProduct;
import app.product.ToolbarConfig;
import app.ui.presenter.OrderDescriptionPresenter;

public final class OrderFiltersActivity extends BaseActivity {

    /**
     * Assigned in onCreate before handleAddedProduct runs; FilterLoadCallback reaches it through
     * getViewModel.
     */
    public OrderDescriptionPresenter mViewModel;

    public AbstractStoreBinding mBinding;

    /**
     * Static accessor used by FilterLoadCallback; it returns null until onCreate assigns the
     * presenter.
     */
    public static final OrderDescriptionPresenter getViewModel(OrderFiltersActivity activity) {
        return activity.mViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmptyCallbacks.instance.onName("Order Filter View");
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_order_filters));
        mViewModel = new OrderDescriptionPresenter(getActivityManager(),
                getSharedPrefManager());
        // Must follow the presenter's creation, because handleAddedProduct calls updateDescription
        // on mViewModel and starts the filter request.
        handleAddedProduct(getIntent());
        getBinding().setViewModel(mViewModel);
        setupToolbar(getBinding().appToolbar.toolbar, mViewModel);
        View mainView = getBinding().getRoot();
        // default-argument overload: mask 2 leaves the last parameter at its default
        BaseActivity.applyEdgeToEdgePadding$default(this, mainView, false, 2, null);
        applyToolbarConfig(new ToolbarConfig(getString(R.string.order_filters)));
        // initAdapter reads the presenter's stores once, so the list shows whatever getStores
        // returns at this point.
        initAdapter();
        // Enabled from the start, so it replaces the default back handling. The screen finishes,
        // then a slide animation is applied, using overrideActivityTransition on API 34 and up and
        // overridePendingTransition below that.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                            Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The toolbar up arrow finishes through the activity manager; the event is still passed on
        // to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            getActivityManager().finishWithTransition(R.anim.slide_in_left,
                    R.anim.slide_out_left);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void initAdapter() {
        List availabilities = mViewModel.getStores();
        ProductRowAdapter productsAdapter = new ProductRowAdapter(availabilities, getActivityManager());
        getBinding().storeList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().storeList.setAdapter(productsAdapter);
    }

    /**
     * Throws if read before setBinding, in the manner of a Kotlin lateinit property;
     * throwUninitializedPropertyAccessException always throws, so the null return is never
     * reached.
     */
    public final AbstractStoreBinding getBinding() {
        AbstractStoreBinding abstractStoreBinding = mBinding;
        if (abstractStoreBinding != null) {
            return abstractStoreBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            return null;
        }
    }

    public final void setBinding(AbstractStoreBinding abstractStoreBinding) {
        Intrinsics.checkNotNullParameter(abstractStoreBinding, "<set-?>");
        mBinding = abstractStoreBinding;
    }

    public final void handleAddedProduct(Intent intent) {
        if (intent.hasExtra("ADDED_PRODUCT")) {
            InstalledProduct addedProduct = intent.getParcelableExtra("ADDED_PRODUCT");
            Intrinsics.checkNotNull(addedProduct);
            // A product whose name equals the R.string.other text is skipped, with no description
            // update and no filter request.
            if (!Intrinsics.areEqual(addedProduct.getProductName(), getActivityManager().getString(R.string.other))) {
                mViewModel.updateDescription(addedProduct);
                requestFilters(addedProduct);
            }
        }
    }

    public final void requestFilters(InstalledProduct product) {
        // The product's filter count is passed as the id to look up. The callback keeps the
        // product so it can set its region when the filter arrives.
        getDataManager().getFilterById(product.getFilterCount(), new FilterLoadCallback(product, this));
    }
}
