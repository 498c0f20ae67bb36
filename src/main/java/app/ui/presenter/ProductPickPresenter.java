/*
 * Runs the pick-one-product screen. loadProducts fetches every filter from DataManager into the
 * caller's DbCallback, and the screen fills getSelectedItems with SelectProduct rows and toggles
 * their checked state. pickSelected then takes the last checked product. Depending on the
 * FilterDirection fixed at construction, it either opens that product through AddFilterManager as
 * MY_FILTER or returns it as a parcelable result. If nothing is checked, it shows an error
 * instead.
 */
package app.ui.presenter;

import app.callback.DbCallback;
import com.obvevex.spriteshowers.R;
import enums.FilterDirection;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.manager.DataManager;
import prefs.SharedPrefManager;
import app.product.Product;
import app.product.SelectProduct;

public final class ProductPickPresenter extends BaseViewModel {

    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;
    public final DataManager dbManager;
    public final AddFilterManager filterRouter;
    /**
     * This class never adds to the list. Whoever holds getSelectedItems fills and updates it, and
     * pickSelected only reads it.
     */
    public final ArrayList<SelectProduct> selectedItems;
    public final FilterDirection filterType;

    public ProductPickPresenter(ActivityManager am, SharedPrefManager spm, DataManager dm, AddFilterManager af, FilterDirection filterDirection) {
        super(am, spm);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        Intrinsics.checkNotNullParameter(dm, "dm");
        Intrinsics.checkNotNullParameter(af, "af");
        Intrinsics.checkNotNullParameter(filterDirection, "spdir");
        navigator = am;
        sharedPrefManager = spm;
        dbManager = dm;
        filterRouter = af;
        filterType = filterDirection;
        selectedItems = new ArrayList<>();
    }

    public final void loadProducts(DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        dbManager.getAllFilters(dbCallback);
    }

    public final ArrayList<SelectProduct> getSelectedItems() {
        return selectedItems;
    }

    public final void pickSelected() {
        ArrayList checkedItems = new ArrayList();
        for (Object next : selectedItems) {
            if (((SelectProduct) next).isChecked()) {
                checkedItems.add(next);
            }
        }
        // the last selected product is the one that is used
        Product product = null;
        // For example, with rows A, B and C where A and C are checked, product ends as C's
        // product. With no rows checked, it stays null.
        for (Object next : checkedItems) {
            product = ((SelectProduct) next).getProduct();
        }

        if (product != null) {
            // Only MY_FILTER and ADD_EDIT_FILTER are handled. Any other direction throws
            // NoWhenBranchMatchedException.
            switch (filterType) {
                case MY_FILTER:
                    filterRouter.openFilter(product, FilterDirection.MY_FILTER, R.anim.slide_in_right, R.anim.slide_out_right);
                    return;
                case ADD_EDIT_FILTER:
                    // The chosen product goes back to the calling screen under the PRODUCT key.
                    navigator.setResultParcelable("PRODUCT", product, R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // Reached only when no row is checked. The screen stays open and shows the empty-product
        // error.
        navigator.showError(navigator.getString(R.string.err_empty_product));
    }

    public final void confirmSelection() {
        // Behaves exactly like pickSelected.
        pickSelected();
    }
}
