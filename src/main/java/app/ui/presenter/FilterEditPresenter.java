/*
 * Presenter for one installed filter's detail screen, built around the addedProduct field, which
 * updateQuantity sets. The observable fields drive what the layout shows. Delete runs as
 * confirmDelete, then a lookup by status into replaceCallback. From there, a product with an email
 * first calls the network manager through addToDatabase, and only its success calls saveFilter. A
 * product without an email goes to saveFilter straight away. saveFilter removes the product
 * locally and cancels its reminders, and dbCallback then flips the flags. Edit and replace are
 * both gated on a positive service count, or else a product named "Other".
 */
package app.ui.presenter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.FilterActivity;
import com.obvevex.spriteshowers.activities.OrderFiltersActivity;

import app.callback.DbCallback;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.manager.DataManager;
import app.managers.ActivityLauncher;
import app.product.InstalledProduct;
import app.product.Product;
import common.NetworkCallback;
import enums.FilterMode;
import kotlin.Unit;
import logging.AppLogger;
import managers.AndroidNetworkManager;
import prefs.SharedPrefManager;
import utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public final class FilterEditPresenter extends BaseViewModel {

    /**
     * The Navigator.
     */
    public final ActivityManager navigator;
    /**
     * The shared preference manager.
     */
    public final SharedPrefManager sharedPrefManager;
    /**
     * Local store used to look up products by status or by id and to remove the added product.
     */
    public final DataManager databaseManager;
    /**
     * Used only by addToDatabase, which fetches device info by serial number.
     */
    public final AndroidNetworkManager networkManager;
    public final AddFilterManager productFilter;
    /**
     * Starts activities from a fragment, and every call here uses request code 200.
     */
    public final ActivityLauncher filterFactory;

    /**
     * Days of filter life left, as set by updateQuantity, and zero once the life is used up.
     */
    public final ObservableInt quantityState;
    /**
     * Starts false, and only dbCallback sets it to true after a removal succeeds.
     */
    public final ObservableBoolean visibleFlag;
    public final ObservableBoolean replaceVisible;
    /**
     * Starts true, and replaceFilter clears it. updateQuantity sets it to true only while days
     * remain.
     */
    public final ObservableBoolean editVisible;
    public final ObservableBoolean removeVisible;
    /**
     * True only while the device-info network call is running. Both outcomes of networkCallback
     * clear it.
     */
    public final ObservableBoolean loading;
    /**
     * Set by replaceFilter once the product check passes, and cleared by dbCallback after a
     * removal.
     */
    public final ObservableBoolean deleteFlag;
    /**
     * Starts as an empty InstalledProduct until updateQuantity replaces it. addToDatabase,
     * saveFilter, confirmDelete's message and both launch methods read this field rather than an
     * argument.
     */
    public InstalledProduct addedProduct;
    public final DbCallback dbCallback;
    public final NetworkCallback networkCallback;
    public final DbCallback replaceCallback;

    /**
     * Instantiates a new filter edit presenter.
     *
     * @param am  the am
     * @param spm the spm
     * @param dm  the dm
     * @param nm  the nm
     * @param af  the af
     * @param fm  the fm
     */
    public FilterEditPresenter(@NonNull ActivityManager am, @NonNull SharedPrefManager spm,
                               @NonNull DataManager dm, @NonNull AndroidNetworkManager nm,
                               @NonNull AddFilterManager af, @NonNull ActivityLauncher fm) {
        super(am, spm);
        navigator = am;
        sharedPrefManager = spm;
        databaseManager = dm;
        networkManager = nm;
        productFilter = af;
        filterFactory = fm;

        quantityState = new ObservableInt();
        visibleFlag = new ObservableBoolean(false);
        replaceVisible = new ObservableBoolean(false);
        editVisible = new ObservableBoolean(true);
        removeVisible = new ObservableBoolean(true);
        loading = new ObservableBoolean(false);
        deleteFlag = new ObservableBoolean(false);
        addedProduct = new InstalledProduct();
        // Receives the result of the local removal started by saveFilter.
        dbCallback = new DbCallback() {
            public void onSaved(@NonNull String response) {
                deleteFlag.set(false);
                visibleFlag.set(true);
            }

            @Override
            public void onSuccess(Object o) {
                onSaved((String) o);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Only logs the error, so deleteFlag and visibleFlag keep their previous values.
                AppLogger.INSTANCE.error("Database Error : " + throwable.getMessage());
            }
        };
        networkCallback = new NetworkCallback(am) {
            @Override
            public void onError(@NonNull Throwable throwable) {
                // On failure the progress indicator is hidden, and no local removal happens.
                getNavigator().hideProgress(R.id.progress_indicator);
                loading.set(false);
            }

            @Override
            public void onSuccess(Object o) {
                onNetworkSuccess((String) o);
            }

            public void onNetworkSuccess(@NonNull String response) {
                getNavigator().hideProgress(R.id.progress_indicator);
                // The local removal starts only after the network call succeeds. loading is
                // cleared after the removal has been started.
                saveFilter(dbCallback);
                loading.set(false);
            }
        };

        // Receives the product looked up by status when a delete is confirmed.
        replaceCallback = new DbCallback() {
            public void onLookupSuccess(@NonNull InstalledProduct product) {
                // A non-empty email sends the product through the network call first. An empty
                // email removes it right away.
                if (product.getEmail().length() > 0) {
                    addToDatabase(networkCallback);
                } else {
                    saveFilter(dbCallback);
                }
            }

            @Override
            public void onSuccess(Object o) {
                onLookupSuccess((InstalledProduct) o);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                getNavigator().showError(t.getLocalizedMessage() == null ? "" : t.getLocalizedMessage());
            }
        };
    }

    /**
     * Shows progress and sets loading before the call. The callback passed in must hide the
     * progress and clear loading, as networkCallback does.
     */
    public void addToDatabase(@NonNull NetworkCallback networkCallback) {
        getNavigator().showProgress(R.id.progress_indicator);
        loading.set(true);
        networkManager.loadDeviceInfo(addedProduct.getSerialNumber(), networkCallback);
    }

    /**
     * Reminders are cancelled right after the removal is requested, without waiting for
     * dbCallback's result.
     */
    public void saveFilter(@NonNull DbCallback dbCallback) {
        databaseManager.removeAddedProduct(addedProduct, dbCallback);
        navigator.cancelProductNotice(addedProduct);
    }

    /**
     * The params are built first. With a positive service count, that count is used as a product
     * id. FilterActivity opens in EDIT mode only once the lookup succeeds, and the loaded Product
     * itself is not passed on.
     */
    public void editFilter(@NonNull InstalledProduct addedProduct) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("MODE", FilterMode.EDIT);
        params.put("ADDED_PRODUCT", addedProduct);
        if (addedProduct.getServiceCount() > 0) {
            databaseManager.getProductById(addedProduct.getServiceCount(), new DbCallback() {
                public void onProductLoaded(@NonNull Product product) {
                    getNavigator().startActivityWithExtras(FilterActivity.class, params, R.anim.slide_in_bottom, R.anim.none);
                }

                @Override
                public void onSuccess(Object o) {
                    onProductLoaded((Product) o);
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    getNavigator().showError(getNavigator().getString(R.string.dialog_error_edit));
                }
            });
        } else {
            // Objects.equals tolerates a null name. Any product whose name is not "Other" opens
            // nothing.
            if (Objects.equals(addedProduct.getProductName(), "Other")) {
                navigator.startActivityWithExtras(FilterActivity.class, params, R.anim.slide_in_bottom, R.anim.none);
            }
        }

    }

    /**
     * Gets navigator.
     *
     * @return the navigator
     */
    @NonNull
    public ActivityManager getNavigator() {
        return navigator;
    }

    public ObservableInt getQuantityState() {
        return quantityState;
    }

    public ObservableBoolean getVisibleFlag() {
        return visibleFlag;
    }

    public DbCallback getDbCallback() {
        return dbCallback;
    }

    public ObservableBoolean getDeleteFlag() {
        return deleteFlag;
    }

    @NonNull
    public InstalledProduct getAddedProduct() {
        return addedProduct;
    }

    public ObservableBoolean getReplaceVisible() {
        return replaceVisible;
    }

    public ObservableBoolean getEditVisible() {
        return editVisible;
    }

    public ObservableBoolean getRemoveVisible() {
        return removeVisible;
    }

    public ObservableBoolean getNetworkLoading() {
        return loading;
    }


    /**
     * The dialog text uses the filter label of the stored addedProduct. On confirmation, the
     * lookup uses the status of the argument.
     */
    public void confirmDelete(@NonNull InstalledProduct addedProduct) {
        getNavigator().showPositiveDialog(R.string.dialog_title_filter_delete, String.format(getNavigator().getString(R.string.dialog_filter_delete), this.addedProduct.getFilterLabel()), R.string.dialog_delete, true, () -> {
            databaseManager.getAddedProductById(addedProduct.getStatus(), replaceCallback);
            return Unit.INSTANCE;
        });
    }

    /**
     * Passes the current addedProduct to the order screen under request code 200.
     */
    public void openOrderFilters() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ADDED_PRODUCT", addedProduct);
        filterFactory.startActivityFromFragment(OrderFiltersActivity.class, 200, params, R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Uses the same gate as editFilter. If the check passes, the edit and remove actions are
     * hidden and deleteFlag is set.
     */
    public void replaceFilter(@NonNull InstalledProduct addedProduct) {
        if (addedProduct.getServiceCount() > 0) {
            databaseManager.getProductById(addedProduct.getServiceCount(), new DbCallback() {
                public void onProductLoaded(@NonNull Product product) {
                    getEditVisible().set(false);
                    getRemoveVisible().set(false);
                    getDeleteFlag().set(true);
                }

                @Override
                public void onSuccess(Object o) {
                    onProductLoaded((Product) o);
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    getNavigator().showError(getNavigator().getString(R.string.dialog_error_replace));
                }
            });
        } else {
            if (Objects.equals(addedProduct.getProductName(), "Other")) {
                editVisible.set(false);
                removeVisible.set(false);
                deleteFlag.set(true);
            }
        }
    }

    /**
     * Opens FilterActivity in REPLACE mode for the current addedProduct, under request code 200.
     */
    public void openReplaceFilter() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("MODE", FilterMode.REPLACE);
        params.put("ADDED_PRODUCT", addedProduct);
        filterFactory.startActivityFromFragment(FilterActivity.class, 200, params, R.anim.slide_in_bottom, R.anim.none);
    }

    /**
     * Whole days since installation are found by integer division of milliseconds by 86,400,000,
     * which truncates toward zero. For example, with a 90-day life installed 30 days ago, value is
     * (int)((1 - 30/90) * 100) = 66 and quantityState is 60. A day count of zero gives 100 and the
     * full life. A negative count, or one of at least the life, gives 0 for both.
     */
    public void updateQuantity(@NonNull InstalledProduct addedProduct) {
        Date dateOfInstallation = DateUtils.parseDate(addedProduct.getDateInstalled());
        Date currentDate = Calendar.getInstance().getTime();
        // whole days since installation
        int difference = (int) ((currentDate.getTime() - dateOfInstallation.getTime()) / (1000 * 60 * 60 * 24));
        // remaining filter life in percent
        int value = 0;
        if (difference == 0) {
            value = 100;
            quantityState.set(addedProduct.getFilterLifeCount());
        } else if ((difference > 0) && (difference < addedProduct.getFilterLifeCount())) {
            double lifeDays = addedProduct.getFilterLifeCount();
            double days = difference;
            double remainder = 1 - days / lifeDays;
            value = (int) (remainder * 100);
            quantityState.set(addedProduct.getFilterLifeCount() - difference);
        } else {
            quantityState.set(0);
        }
        // The remaining-life percentage is stored on the product through setProductId.
        addedProduct.setProductId(value);
        this.addedProduct = addedProduct;
        // Editing stays available only while at least one day of filter life remains.
        editVisible.set(quantityState.get() > 0);
    }
}
