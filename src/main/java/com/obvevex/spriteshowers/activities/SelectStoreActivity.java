/*
 * Store picker screen. It builds a presenter from the shared managers and marks as checked every
 * store whose display name equals the STORE_NAME passed in the intent. It then shows the
 * presenter's stores in a vertical list with dividers. The toolbar gets the select_store title,
 * and both the back gesture and the Up button close the screen with a left slide animation.
 * onCreate must assign mBinding, mViewModel and mAdapter before initRecyclerView runs, because
 * reading any of them while unset throws.
 */
package com.obvevex.spriteshowers.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StoreAdapter;
import app.presentation.EmptyCallbacks;
import app.databinding.StoreBinding;
import app.ui.presenter.StorePickPresenter;
import app.product.SelectStore;
import app.product.ToolbarConfig;

import com.obvevex.spriteshowers.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SelectStoreActivity extends BaseActivity {
    public StoreBinding mBinding;
    public StorePickPresenter mViewModel;

    public StoreAdapter mAdapter;
    /**
     * Name of the store to pre-check. It keeps its initial value when the intent carries no
     * STORE_NAME extra, and it is compared with each store's display name.
     */
    public String storeName = "";

    /**
     * Wires the RecyclerView from the binding to a vertical LinearLayoutManager, a divider
     * decoration and mAdapter. Reading mBinding or mAdapter while unset throws
     * UninitializedPropertyAccessException, so the null assignments after those throws are never
     * reached.
     */
    public final void initRecyclerView() {
        StoreBinding storeBinding = this.mBinding;
        if (storeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            storeBinding = null;
        }
        RecyclerView recyclerView = storeBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvStore");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The divider takes its orientation from the layout manager, so both stay vertical;
        // changing one without the other would misplace the dividers.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getActivityManager().getDrawableCompat(R.drawable.divider_shape));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        StoreAdapter storeAdapter = this.mAdapter;
        if (storeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            storeAdapter = null;
        }
        recyclerView.setAdapter(storeAdapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EmptyCallbacks.instance.onName("Select Store List View");
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_store);
        if (getIntent().hasExtra("STORE_NAME")) {
            String stringExtra = getIntent().getStringExtra("STORE_NAME");
            // If the key exists but its value is null or not a string, getStringExtra gives null
            // and checkNotNull throws NullPointerException here.
            Intrinsics.checkNotNull(stringExtra);
            this.storeName = stringExtra;
        }
        StorePickPresenter storePickPresenter = new StorePickPresenter(getActivityManager(), getSharedPrefManager());
        this.mViewModel = storePickPresenter;
        StoreBinding storeBinding = this.mBinding;
        if (storeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            storeBinding = null;
        }
        storeBinding.setStore(storePickPresenter);
        StorePickPresenter storePickPresenter2 = this.mViewModel;
        if (storePickPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            storePickPresenter2 = null;
        }
        ArrayList<SelectStore> stores = storePickPresenter2.getStores();
        ArrayList matchingStores = new ArrayList();
        // Matching is null-safe equality on the exact display name, so a difference in case or
        // spacing gives no match. Every store with an equal name is collected, not just the first.
        for (SelectStore store : stores) {
            if (Intrinsics.areEqual(this.storeName, store.getStore().getDisplayName())) {
                matchingStores.add(store);
            }
        }
        // Matches are flagged in a second pass over the collected list. When nothing matched, no
        // store is checked.
        Iterator it = matchingStores.iterator();
        while (it.hasNext()) {
            ((SelectStore) it.next()).setChecked(true);
        }
        StorePickPresenter storePickPresenter3 = this.mViewModel;
        if (storePickPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            storePickPresenter3 = null;
        }
        // The adapter is built from a fresh getStores() call, not from the local stores list used
        // for checking.
        this.mAdapter = new StoreAdapter(storePickPresenter3.getStores());
        StoreBinding storeBinding2 = this.mBinding;
        if (storeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            storeBinding2 = null;
        }
        Toolbar toolbar = storeBinding2.toolbarBinding.toolbar;
        StorePickPresenter storePickPresenter4 = this.mViewModel;
        if (storePickPresenter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            storePickPresenter4 = null;
        }
        setupToolbar(toolbar, storePickPresenter4);
        StoreBinding storeBinding3 = this.mBinding;
        if (storeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            storeBinding3 = null;
        }
        View root = storeBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The mask 2 marks the boolean argument as omitted, so BaseActivity's default is used for
        // it and the false passed here is ignored.
        BaseActivity.applyEdgeToEdgePadding$default(this, root, false, 2, null);
        String string = getString(R.string.select_store);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        applyToolbarConfig(new ToolbarConfig(string));
        // Runs last because it reads mAdapter, which is only assigned above.
        initRecyclerView();
        final boolean enabled = true;
        // Tied to this activity's lifecycle. It finishes first, then sets the close animation: API
        // 34 and later use overrideActivityTransition with OVERRIDE_TRANSITION_CLOSE, and older
        // versions use overridePendingTransition.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                SelectStoreActivity.this.finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    SelectStoreActivity.this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    SelectStoreActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // The Up button finishes with the slide transition here. The return value is left to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            getActivityManager().finishWithTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
