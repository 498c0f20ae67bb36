/*
 * Shows a product's detail page in a WebView. loadProduct reads the PRODUCT extra, builds a page
 * address from resource strings and the product name, hands the product to ProductDetailsViewModel
 * and loads the page with JavaScript enabled. A WebViewClient turns the presenter's progress
 * indicator on at page start and off at page finish. onActivityResult forwards successful results
 * to the add-filter manager and decides whether this screen also closes with RESULT_OK. Back, the
 * home item and a missing extra all close the screen.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import app.presentation.EmptyCallbacks;
import app.databinding.ProductInfoBinding;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.product.Product;
import app.product.ToolbarConfig;
import kotlin.text.StringsKt;
import app.ui.presenter.ProductDetailsViewModel;

public final class ProductDetailsActivity extends BaseActivity {

    public ProductDetailsViewModel mViewModel;

    public ProductInfoBinding mBinding;

    /**
     * Static accessor for the presenter; it returns null until onCreate assigns it.
     */
    public static final ProductDetailsViewModel getViewModel(ProductDetailsActivity activity) {
        return activity.mViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmptyCallbacks.instance.onName("Product Detail View");
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_product_details));
        mViewModel = new ProductDetailsViewModel(getActivityManager(),
                getSharedPrefManager(), getAddFilterManager());
        getBinding().setViewModel(mViewModel);
        setupToolbar(this.getBinding().toolbar.toolbar, mViewModel);
        View mainView = getBinding().getRoot();
        // default-argument overload: mask 2 leaves the last parameter at its default
        BaseActivity.applyEdgeToEdgePadding$default(this, mainView, false, 2, null);
        applyToolbarConfig(new ToolbarConfig(getString(R.string.product_details)));
        // Runs after the presenter is bound, because loadProduct writes into mViewModel and drives
        // the binding's WebView.
        loadProduct();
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
                // Unlike the other screens here, back also reports the products tab view name to
                // EmptyCallbacks after finishing.
                EmptyCallbacks.instance.onName("Products Tab View");
            }
        });
    }

    public final void loadProduct() {
        if (!getIntent().hasExtra("PRODUCT")) {
            AppLogger.INSTANCE.log("No product bundle found");
            getActivityManager().finishWithTransition(R.anim.slide_in_left,
                    R.anim.slide_out_left);
            return;
        }
        Product product = getIntent().getParcelableExtra("PRODUCT");
        Intrinsics.checkNotNull(product);
        // Spaces become hyphens, so "Rain Shower Head" gives "Rain-Shower-Head", which is then
        // placed between the product_resource_prefix and html_suffix strings. The false argument
        // makes the match case-sensitive.
        String productUrlName = StringsKt
                .replace(product.getProductName(), " ", "-", false);
        String baseProductUrl = getString(R.string.product_resource_prefix) + productUrlName;
        String productDetailsUrl = baseProductUrl + getString(R.string.html_suffix);
        mViewModel.setFilter(product);
        // Ready is true only when the review count is exactly 1; zero or any larger count leaves
        // it false.
        mViewModel.getReady().set(product.getReviewCount() == 1);
        getBinding().productDetailsWeb.getSettings().setJavaScriptEnabled(true);
        getBinding().productDetailsWeb.loadUrl(productDetailsUrl);
        // onPageStarted shows the presenter's progress indicator and onPageFinished hides it, so
        // each new page load turns it on again.
        getBinding().productDetailsWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                mViewModel.setProgressVisible(false);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                mViewModel.setProgressVisible(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK is forwarded to the add-filter manager; only request 105 also closes
        // this screen with RESULT_OK.
        if (resultCode == RESULT_OK) {
            getAddFilterManager().onActivityResult(requestCode, resultCode, data);
            if (requestCode == 105) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode != 101) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Throws if read before setBinding; the null return is never reached, because the throw call
     * always throws.
     */
    public final ProductInfoBinding getBinding() {
        ProductInfoBinding binding = this.mBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(ProductInfoBinding productInfoBinding) {
        Intrinsics.checkNotNullParameter(productInfoBinding, "<set-?>");
        this.mBinding = productInfoBinding;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            getActivityManager().finishWithTransition(R.anim.slide_in_left,
                    R.anim.slide_out_left);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
