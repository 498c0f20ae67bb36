/*
 * Confirmation screen shown after a message is sent. It binds its layout to a
 * ProductsHomePresenter built from the injected managers and uses the same presenter for the
 * toolbar. The toolbar shows the contact title with a config marked not visible, and back closes
 * the screen with a fade.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.obvevex.spriteshowers.R;

import app.databinding.AbstractButtonBarBinding;

import kotlin.jvm.internal.Intrinsics;

import app.product.ToolbarConfig;

import app.presentation.EmptyCallbacks;

import app.ui.presenter.ProductsHomePresenter;

public final class MessageSentActivity extends BaseActivity {
    public AbstractButtonBarBinding mBinding;

    public final AbstractButtonBarBinding getBinding() {
        AbstractButtonBarBinding abstractButtonBarBinding = this.mBinding;
        if (abstractButtonBarBinding != null) {
            return abstractButtonBarBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(AbstractButtonBarBinding abstractButtonBarBinding) {
        Intrinsics.checkNotNullParameter(abstractButtonBarBinding, "<set-?>");
        this.mBinding = abstractButtonBarBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the screen name each time onCreate runs, including when the activity is
        // recreated.
        EmptyCallbacks.instance.onName("Message Sent View");
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_message_sent));
        ProductsHomePresenter productsHomePresenter = new ProductsHomePresenter(getActivityManager(), getSharedPrefManager());
        getBinding().setViewModel(productsHomePresenter);
        Toolbar toolbar = getBinding().appToolbar.toolbar;
        // Passing the presenter makes setupToolbar install a ProfilePresenter, which
        // applyToolbarConfig below relies on.
        setupToolbar(toolbar, productsHomePresenter);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Mask 2 keeps the bottom padding following the keyboard or the system bar.
        BaseActivity.applyEdgeToEdgePadding$default(this, root, false, 2, null);
        String string = getString(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToolbarConfig toolbarConfig = new ToolbarConfig(string);
        // With visible false, applyToolbarConfig sends (false, false) to onNavigationChanged,
        // unless the config also asks for a back button, which takes priority.
        toolbarConfig.setVisible(false);
        applyToolbarConfig(toolbarConfig);
        // Back finishes with fade animations, using overrideActivityTransition from
        // UPSIDE_DOWN_CAKE on and overridePendingTransition on earlier releases.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MessageSentActivity.this.finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    MessageSentActivity.this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.fade_in, R.anim.fade_out);
                } else {
                    MessageSentActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }
}
