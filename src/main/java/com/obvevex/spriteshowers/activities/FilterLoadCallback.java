/*
 * Handles the asynchronous result of the filter lookup started in
 * OrderFiltersActivity.requestFilters. On success it stores the filter's trimmed label as the
 * product's region, refreshes the presenter's description, and sets the presenter on the binding
 * again so the layout redraws. On error it only logs the message.
 */
package com.obvevex.spriteshowers.activities;

import app.callback.DbCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.product.Filter;
import app.product.InstalledProduct;
import kotlin.text.StringsKt;
import app.ui.presenter.OrderDescriptionPresenter;

public final class FilterLoadCallback implements DbCallback {

    public final InstalledProduct product;
    public final OrderFiltersActivity activity;

    public FilterLoadCallback(InstalledProduct initialProduct, OrderFiltersActivity orderFiltersActivity) {
        product = initialProduct;
        activity = orderFiltersActivity;
    }

    public void onFilterLoaded(Filter response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Trimming drops leading and trailing whitespace, so a label of " North " becomes "North".
        product.setRegion(StringsKt.trim(response.getLabel()).toString());
        OrderDescriptionPresenter viewModel = OrderFiltersActivity.getViewModel(activity);
        if (viewModel == null) {
            // Throws if the activity's presenter is still unset, so this callback must not fire
            // before onCreate assigns mViewModel.
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        viewModel.updateDescription(product);
        activity.getBinding().setViewModel(OrderFiltersActivity.getViewModel(activity));
    }

    @Override
    public void onSuccess(Object o) {
        onFilterLoaded((Filter) o);
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLogger.INSTANCE.log("Get Filter Error : " + error.getMessage());
    }
}
