/*
 * Confirmation screen for a product. It binds its layout to a ProductSummaryViewModel built from
 * the injected managers and fills that view model from the ADDED_PRODUCT intent extra when
 * present. It closes with a fade on back.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import app.databinding.FilterDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import app.product.InstalledProduct;

import app.ui.presenter.ProductSummaryViewModel;

public final class FilterAddedActivity extends BaseActivity {
    /**
     * Created in onCreate before the product is read from the intent, so setProduct runs before
     * the view model is attached to the binding.
     */
    public ProductSummaryViewModel mViewModel;
    public FilterDialogBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_added);
        this.mViewModel = new ProductSummaryViewModel(getActivityManager(), getSharedPrefManager());
        FilterDialogBinding filterDialogBinding = this.mBinding;
        ProductSummaryViewModel productSummaryViewModel = null;
        if (filterDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            filterDialogBinding = null;
        }
        View root = filterDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Mask 2 keeps the bottom padding tracking the keyboard or the system bar, instead of
        // forcing it to 0.
        BaseActivity.applyEdgeToEdgePadding$default(this, root, false, 2, null);
        // Without the ADDED_PRODUCT extra, the view model is bound with no product set. If the key
        // exists but holds null, checkNotNull throws and onCreate fails.
        if (getIntent().getExtras() != null && getIntent().hasExtra("ADDED_PRODUCT")) {
            ProductSummaryViewModel productSummaryViewModel2 = this.mViewModel;
            if (productSummaryViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                productSummaryViewModel2 = null;
            }
            InstalledProduct installedProduct = getIntent().getParcelableExtra("ADDED_PRODUCT");
            Intrinsics.checkNotNull(installedProduct);
            productSummaryViewModel2.setProduct(installedProduct);
        }
        FilterDialogBinding filterDialogBinding2 = this.mBinding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            filterDialogBinding2 = null;
        }
        ProductSummaryViewModel productSummaryViewModel3 = this.mViewModel;
        if (productSummaryViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            productSummaryViewModel = productSummaryViewModel3;
        }
        // Attaching the view model after setProduct means the views bind to a model that already
        // holds the product.
        filterDialogBinding2.setViewModel(productSummaryViewModel);
        // Back finishes the screen and swaps in fade animations. The animation call is chosen by
        // platform level, as in the other screens.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FilterAddedActivity.this.finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    FilterAddedActivity.this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.fade_in, R.anim.fade_out);
                } else {
                    FilterAddedActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }
}
