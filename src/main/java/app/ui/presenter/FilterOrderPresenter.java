/*
 * Presenter for the filter list screen. loadFilters hands the caller's callback straight to the
 * data manager to fetch all added products. openSelectProduct starts the product picker for a
 * result in MY_FILTER direction. An enabled flag, true at construction, is kept for callers to
 * read and set, and nothing here checks it.
 */
package app.ui.presenter;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.SelectProductActivity;

import app.callback.DbCallback;
import enums.FilterDirection;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.manager.DataManager;

import java.util.HashMap;

public final class FilterOrderPresenter extends BaseViewModel {

    /**
     * The Navigator.
     */
    public final ActivityManager navigator;
    /**
     * The shared preference manager.
     */
    public final SharedPrefManager sharedPrefManager;
    public final DataManager databaseManager;
    public final AddFilterManager productFilter;
    /**
     * Starts true, and isEnabled and setEnabled are its only reader and writer.
     */
    public boolean enabled;

    /**
     * Instantiates a new filter order presenter.
     *
     * @param am  the am
     * @param spm the spm
     * @param dm  the dm
     * @param af  the af
     */
    public FilterOrderPresenter(@NonNull ActivityManager am, @NonNull SharedPrefManager spm,
                                @NonNull DataManager dm,
                                @NonNull AddFilterManager af) {
        super(am, spm);
        navigator = am;
        sharedPrefManager = spm;
        databaseManager = dm;
        productFilter = af;
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void openSelectProduct() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("DIRECTION", FilterDirection.MY_FILTER);
        // The picker's result comes back under request code 1.
        navigator.startActivityForResult(SelectProductActivity.class, 1, params, R.anim.slide_in_bottom, R.anim.none);
    }

    public void loadFilters(@NonNull DbCallback dbCallBack) {
        // The callback gets the result directly, and this presenter keeps no copy of the list.
        databaseManager.getAddedProducts(dbCallBack);
    }
}
