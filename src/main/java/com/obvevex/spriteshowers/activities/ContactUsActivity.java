/*
 * Screen for composing a contact message. It binds the contact layout, builds a Validator over
 * that binding, and creates a MessageViewModel from the injected managers. Each text field gets a
 * watcher that shares both the validator and the view model. The view model's sending flag drives
 * whether the submit button is enabled, and the toolbar shows the contact title. Back and the home
 * arrow both close the screen with a slide animation.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.obvevex.spriteshowers.R;

import app.databinding.WarrantyFormBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import callbacks.BindingListener;

import app.manager.ActivityManager;
import managers.AndroidNetworkManager;

import app.product.ToolbarConfig;

import br.com.ilhasoft.support.validation.Validator;

import prefs.SharedPrefManager;

import app.presentation.EmptyCallbacks;

import utils.ObserveUtil;

import app.ui.presenter.MessageViewModel;

import androidx.databinding.ObservableBoolean;

import watchers.TextWatcherAdapter;

/**
 * A form with name, email and message fields. All three share one Validator and one
 * MessageViewModel.
 */
public final class ContactUsActivity extends BaseActivity implements BindingListener {
    /**
     * Set in onCreate. addTextWatchers and the toolbar setup read this field and throw if it is
     * still null.
     */
    public MessageViewModel mViewModel;
    /**
     * Built from the binding, so it can exist only after setContentView. The view model and every
     * text watcher receive this same instance.
     */
    public Validator mValidator;
    public WarrantyFormBinding mBinding;

    /**
     * Submit stays disabled while requesting.get() is true, so the button cannot start a second send
     * during a running request.
     */
    public static final Unit setSendButtonState(ContactUsActivity activity, ObservableBoolean requesting) {
        Intrinsics.checkNotNullParameter(requesting, "requesting");
        activity.getBinding().submitButton.setEnabled(!requesting.get());
        return Unit.INSTANCE;
    }

    public final WarrantyFormBinding getBinding() {
        WarrantyFormBinding warrantyFormBinding = this.mBinding;
        if (warrantyFormBinding != null) {
            return warrantyFormBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    public final void setBinding(WarrantyFormBinding warrantyFormBinding) {
        Intrinsics.checkNotNullParameter(warrantyFormBinding, "<set-?>");
        this.mBinding = warrantyFormBinding;
    }

    /**
     * Each input gets its own TextWatcherAdapter holding that input, the shared view model and the
     * shared validator. This method must run after onCreate has set mViewModel and mValidator,
     * because each read throws when its field is null.
     */
    public final void addTextWatchers() {
        TextView textView = getBinding().nameInput;
        MaterialEditText editText = getBinding().nameInput;
        Intrinsics.checkNotNullExpressionValue(editText, "etName");
        MessageViewModel messageViewModel = this.mViewModel;
        Validator formValidator = null;
        if (messageViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            messageViewModel = null;
        }
        Validator formValidator2 = this.mValidator;
        if (formValidator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator2 = null;
        }
        textView.addTextChangedListener(new TextWatcherAdapter(editText, messageViewModel, formValidator2));
        TextView textView2 = getBinding().emailInput;
        MaterialEditText editText2 = getBinding().emailInput;
        Intrinsics.checkNotNullExpressionValue(editText2, "etEmail");
        MessageViewModel messageViewModel2 = this.mViewModel;
        if (messageViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            messageViewModel2 = null;
        }
        Validator formValidator3 = this.mValidator;
        if (formValidator3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator3 = null;
        }
        textView2.addTextChangedListener(new TextWatcherAdapter(editText2, messageViewModel2, formValidator3));
        TextView textView3 = getBinding().surnameInput;
        MaterialEditText editText3 = getBinding().surnameInput;
        Intrinsics.checkNotNullExpressionValue(editText3, "etMessage");
        MessageViewModel messageViewModel3 = this.mViewModel;
        if (messageViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            messageViewModel3 = null;
        }
        Validator formValidator4 = this.mValidator;
        if (formValidator4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
        } else {
            formValidator = formValidator4;
        }
        textView3.addTextChangedListener(new TextWatcherAdapter(editText3, messageViewModel3, formValidator));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a screen name to EmptyCallbacks.instance when the screen opens; the back handler
        // reports a different name on leaving.
        EmptyCallbacks.instance.onName("Compose Message View");
        // The binding must exist before the Validator, which is built from it, and the Validator
        // must exist before the view model, which receives it.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_contact_us));
        WarrantyFormBinding binding = getBinding();
        this.mValidator = new Validator(binding);
        ActivityManager activityManager = getActivityManager();
        SharedPrefManager sharedPrefManager = getSharedPrefManager();
        AndroidNetworkManager androidNetworkManager = getAndroidNetworkManager();
        Validator formValidator = this.mValidator;
        if (formValidator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mValidator");
            formValidator = null;
        }
        MessageViewModel messageViewModel = new MessageViewModel(activityManager, sharedPrefManager, androidNetworkManager, formValidator, this);
        this.mViewModel = messageViewModel;
        // ObserveUtil passes each state of the view model's sending flag to setSendButtonState,
        // together with this activity.
        ObserveUtil.observe(messageViewModel.getSending(), state -> setSendButtonState(this, state));
        getBinding().setViewModel(this.mViewModel);
        Toolbar toolbar = getBinding().toolbarInclude.toolbar;
        MessageViewModel messageViewModel2 = this.mViewModel;
        if (messageViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            messageViewModel2 = null;
        }
        // Because a view model is passed, setupToolbar installs a ProfilePresenter as the
        // ToolbarManager, which applyToolbarConfig below needs.
        setupToolbar(toolbar, messageViewModel2);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Mask 2 forces the ignore flag to false. The bottom padding therefore follows the
        // keyboard height while the keyboard is open, and the system bar height otherwise.
        BaseActivity.applyEdgeToEdgePadding$default(this, root, false, 2, null);
        String string = getString(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        applyToolbarConfig(new ToolbarConfig(string));
        // Must come after mViewModel and mValidator are assigned, since the watchers are handed
        // both.
        addTextWatchers();
        // The callback is tied to this activity's lifecycle and enabled from the start, so it
        // replaces the default back behaviour. The screen finishes, the closing transition is
        // overridden, and a screen name is reported.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ContactUsActivity.this.finish();
                // From UPSIDE_DOWN_CAKE the close animation goes through
                // overrideActivityTransition. Earlier releases use overridePendingTransition,
                // which takes effect when called right after finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ContactUsActivity.this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    ContactUsActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                EmptyCallbacks.instance.onName("Contact Us Tab View");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home arrow finishes with the slide animation; super still handles the item.
        if (item.getItemId() == android.R.id.home) {
            // Unlike the back handler, this path reports no screen name.
            getActivityManager().finishWithTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * BindingListener hook that makes the binding apply its pending changes to the views
     * immediately.
     */
    @Override
    public void executePendingBindings() {
        getBinding().executePendingBindings();
    }
}
