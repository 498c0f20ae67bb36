package app.ui.presenter;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;

import br.com.ilhasoft.support.validation.Validator;
import callbacks.BindingListener;
import app.callback.DbCallback;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import managers.AndroidNetworkManager;
import app.manager.DataManager;
import app.product.InstalledProduct;
import kotlin.Unit;

/**
 * The Added product presenter
 */
public final class AddedProductPresenter extends ProductFormViewModel {

    /**
     * The Network callback.
     */
    public final NetworkSaveCallback networkCallback;
    /**
     * The Lookup callback.
     */
    public final ProductLookupCallback lookupCallback;
    /**
     * The Add callback.
     */
    public final DbCallback addCallback;
    /**
     * The Replace callback.
     */
    public final DbCallback replaceCallback;
    /**
     * The Save callback.
     */
    public final DbCallback saveCallback;
    /**
     * The Delete callback.
     */
    public final DbCallback deleteCallback;
    /**
     * The Deleting.
     */
    public boolean deleting;

    /**
     * Instantiates a new Added product presenter.
     *
     * @param am              the am
     * @param spm             the spm
     * @param dm              the dm
     * @param nm              the nm
     * @param af              the af
     * @param validator       the validator
     * @param bindingListener the binding listener
     */
    public AddedProductPresenter(ActivityManager am, SharedPrefManager spm, DataManager dm, AndroidNetworkManager nm,
                                 AddFilterManager af, Validator validator, final BindingListener bindingListener) {
        super(am, spm, dm, nm, validator, bindingListener);

        replaceCallback = new ReplaceProductCallback(am, this, dm);

        addCallback = new AddProductCallback(af, am);

        lookupCallback = new ProductLookupCallback(am);
        networkCallback = new NetworkSaveCallback(am, this);

        // After a confirmed delete, a stored product with a non-empty email goes through the
        // network update first. A product without one is removed locally and its reminders are
        // cancelled straight away.
        deleteCallback = new DbCallback() {
            public void onResponse(@NonNull InstalledProduct addedProduct) {
                if (addedProduct.getEmail().length() > 0) {
                    fetchProduct(networkCallback);
                } else {
                    loadProducts(replaceCallback);
                }
            }

            @Override
            public void onSuccess(Object o) {
                onResponse((InstalledProduct) o);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Both flags are cleared so the form leaves its submitting state. A null localized
                // message is shown as an empty string.
                getSubmitting().set(false);
                getEditable().set(false);
                am.showError(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage());
            }
        };

        // Branches are checked in order. If the stored product has an email and the form's has
        // none, the network update runs. If both are empty, only the local save runs. If the
        // form's product has an email, it is submitted over the network.
        saveCallback = new DbCallback() {
            public void onResponse(@NonNull InstalledProduct addedProduct) {
                if (addedProduct.getEmail().length() > 0 && getProduct().getEmail().length() == 0) {
                    fetchProduct(networkCallback);
                } else if (getProduct().getEmail().length() == 0) {
                    saveProduct(replaceCallback);
                } else {
                    submitProduct(networkCallback);
                }
            }

            @Override
            public void onSuccess(Object o) {
                onResponse((InstalledProduct) o);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                getSubmitting().set(false);
                getEditable().set(false);
                am.showError(throwable.getLocalizedMessage() == null ? "" : throwable.getLocalizedMessage());
            }
        };
    }

    @Override
    public void loadWarranty() {
        getDataSource().getAddedProductById(getProduct().getStatus(), addCallback);
    }


    /**
     * Reminders are cancelled immediately, without waiting for the delete result passed to dbCallback.
     */
    public void loadProducts(@NonNull DbCallback dbCallback) {
        getDataSource().removeAddedProduct(getProduct(), dbCallback);
        getNavigator().cancelProductNotice(getProduct());
    }

    public final DbCallback getReplaceCallback() {
        return replaceCallback;
    }

    @Override
    public void onValidationSuccess() {
        super.onValidationSuccess();
        // Editable is set before the fetch, and every error path sets it back to false.
        getEditable().set(true);
        getDataSource().getAddedProductById(getProduct().getStatus(), saveCallback);
    }


    /**
     * Asks to confirm deleting the filter.
     */
    @Override
    public void onPause() {
        // Despite the lifecycle name, this only hides the keyboard and opens the delete dialog;
        // nothing is deleted until the user confirms.
        getNavigator().toggleKeyboard(false);
        getNavigator().showPositiveDialog(R.string.dialog_title_filter_delete, String.format(getNavigator().getString(R.string.dialog_filter_delete), getDateText().get()), R.string.dialog_delete, true, () -> {
            // deleting must be set before the fetch, because NetworkSaveCallback reads it to
            // choose the delete path and ReplaceProductCallback reads it to skip the follow-up
            // lookup.
            deleting = true;
            getSubmitting().set(true);
            getEditable().set(true);
            int status = getProduct().getStatus();
            getDataSource().getAddedProductById(status, deleteCallback);
            // The dialog action is a Kotlin function returning Unit, so the lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
