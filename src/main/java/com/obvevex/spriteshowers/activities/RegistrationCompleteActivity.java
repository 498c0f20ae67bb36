/*
 * Shows the registration-complete screen. onCreate inflates the layout, reports the view name to
 * EmptyCallbacks, and binds a StorePresenter built from the activity and shared-preference
 * managers as the binding's product variable. It then applies edge-to-edge padding. Back finishes
 * the screen with a fade instead of the slide used by the other screens, calling
 * overrideActivityTransition on API 34 and up and overridePendingTransition below that.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import app.presentation.EmptyCallbacks;
import app.databinding.ProductButtonBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.presenter.StorePresenter;

public final class RegistrationCompleteActivity extends BaseActivity {

    public ProductButtonBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmptyCallbacks.instance.onName("Registration Complete View");
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_registration_complete));
        StorePresenter summaryViewModel = new StorePresenter(getActivityManager(),
                getSharedPrefManager());
        getBinding().setProduct(summaryViewModel);
        View mainView = getBinding().getRoot();
        // default-argument overload: mask 2 leaves the last parameter at its default
        BaseActivity.applyEdgeToEdgePadding$default(this, mainView, false, 2, null);
        // Enabled from the start, so it always replaces the default back behaviour; this screen
        // has no handler for the toolbar home item.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    overrideActivityTransition(
                            Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.fade_in, R.anim.fade_out);
                } else {
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Throws if read before setBinding in onCreate; the null return is never reached, because the
     * throw call always throws.
     */
    public final ProductButtonBinding getBinding() {
        ProductButtonBinding productButtonBinding = this.mBinding;
        if (productButtonBinding != null) {
            return productButtonBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(ProductButtonBinding productButtonBinding) {
        Intrinsics.checkNotNullParameter(productButtonBinding, "<set-?>");
        this.mBinding = productButtonBinding;
    }
}
