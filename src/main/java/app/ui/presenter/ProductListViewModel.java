/*
 * A screen view model with no behavior of its own. It keeps the two managers and relies on the
 * shared observables and empty hooks of BaseViewModel.
 */
package app.ui.presenter;

import prefs.SharedPrefManager;
import app.manager.ActivityManager;

public final class ProductListViewModel extends BaseViewModel {

    private final ActivityManager am;
    private final SharedPrefManager spm;

    public ProductListViewModel(ActivityManager am,
                                SharedPrefManager spm) {
        super(am, spm);
        this.am = am;
        this.spm = spm;
    }
}
