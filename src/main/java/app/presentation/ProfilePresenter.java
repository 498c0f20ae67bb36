/*
 * Bridges toolbar events into observable fields of the view model and drives the host's action
 * bar. The title callback fills the view model's subtitle, and the category callback fills its
 * title. The constructor shows the action bar at once, so it is visible before any navigation
 * update arrives.
 */
package app.presentation;

import com.obvevex.spriteshowers.R;

import app.ui.presenter.BaseViewModel;

import app.manager.ActivityManager;

import app.managers.ToolbarManager;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenter implements ToolbarManager {
    public ProfilePresenter( BaseViewModel viewModel,  ActivityManager activityManager) {
               Intrinsics.checkNotNullParameter(viewModel, "viewModel");
               Intrinsics.checkNotNullParameter(activityManager, "activityManager");

        this.viewModel = viewModel;
        this.mainHost = activityManager;
        this.backEnabled = true;
        this.mainHost.setActionBarShown(true);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        this.viewModel.getLoading().set(loading);
    }

    @Override
    public void onTitleChanged( String title) {
               Intrinsics.checkNotNullParameter(title, "title");
        this.viewModel.getSubtitle().set(title);
    }

    @Override
    public void onCategoryChanged( String category) {
               Intrinsics.checkNotNullParameter(category, "category");
        this.viewModel.getTitle().set(category);
    }

    @Override
    public void onSecondaryChanged(boolean saved) {
        this.viewModel.getSaved().set(saved);
    }

    @Override
    public void onNavigationChanged(boolean backVisible,
                                    boolean closeVisible) {
        this.backEnabled = backVisible;
        this.closeEnabled = closeVisible;
        // The close icon replaces the up indicator only when close is requested; turning close off
        // does not restore the previous indicator here.
        if (this.closeEnabled) {
            this.mainHost.setHomeAsUpIndicator(
                    R.drawable.ic_close_blue);
        }

        // The home button is hidden only when neither back nor close is shown.
        if (!this.closeEnabled && !this.backEnabled) {
            this.mainHost.setActionBarShown(false);
        } else {

            this.mainHost.setActionBarShown(true);
        }
    }

    /**
     * Host whose action bar this presenter shows, hides and restyles.
     */
    public final ActivityManager mainHost;
    /**
     * Last navigation flags received; backEnabled starts true and closeEnabled false until
     * onNavigationChanged runs.
     */
    public boolean closeEnabled;
    public boolean backEnabled;
    public final BaseViewModel viewModel;
}
