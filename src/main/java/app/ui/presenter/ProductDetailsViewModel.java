/*
 * Works as the view model of a product detail screen. It exposes two ObservableBoolean flags for
 * data binding and routes to the filter screens. The current Product starts as a fresh instance
 * and can be replaced with setFilter. openAddEditFilter hands whichever Product is current at call
 * time to AddFilterManager in ADD_EDIT_FILTER mode. openOrderFilters starts OrderFiltersActivity
 * directly through the ActivityManager.
 */
package app.ui.presenter;

import androidx.databinding.ObservableBoolean;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.OrderFiltersActivity;
import enums.FilterDirection;
import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import prefs.SharedPrefManager;
import app.product.Product;

public final class ProductDetailsViewModel extends BaseViewModel {

    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;
    public final AddFilterManager filterRouter;
    public Product filter;
    public ObservableBoolean ready;
    public ObservableBoolean loaded;

    public ProductDetailsViewModel(ActivityManager am, SharedPrefManager spm, AddFilterManager af) {
        super(am, spm);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        Intrinsics.checkNotNullParameter(af, "af");
        navigator = am;
        sharedPrefManager = spm;
        filterRouter = af;
        // Starting with a new Product means openAddEditFilter never passes null, even when
        // setFilter was never called.
        filter = new Product();
        // loaded starts false and ready starts true. Within this class, only setProgressVisible
        // changes loaded.
        loaded = new ObservableBoolean(false);
        ready = new ObservableBoolean(true);
    }

    public final void setFilter(Product product) {
        Intrinsics.checkNotNullParameter(product, "<set-?>");
        filter = product;
    }

    public final void openAddEditFilter() {
        // This reads filter at the moment of the call, so a setFilter made beforehand decides
        // which product is edited.
        filterRouter.openFilter(filter, FilterDirection.ADD_EDIT_FILTER, R.anim.slide_in_bottom, R.anim.none);
    }

    public final void openOrderFilters() {
        navigator.startActivityWithAnim(OrderFiltersActivity.class, R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * loaded holds the opposite of the spinner's visibility: false while progress_cyclic is
     * shown, true once it is hidden. ready is never changed here.
     */
    public final void setProgressVisible(boolean visible) {
        // A call with true shows the spinner and returns early, so only one of the show and hide
        // branches runs.
        if (visible) {
            loaded.set(false);
            navigator.showProgress(R.id.progress_cyclic);
            return;
        }
        loaded.set(true);
        navigator.hideProgress(R.id.progress_cyclic);
    }

    public final ObservableBoolean getReady() {
        return ready;
    }

    public final ObservableBoolean getLoaded() {
        return loaded;
    }
}
