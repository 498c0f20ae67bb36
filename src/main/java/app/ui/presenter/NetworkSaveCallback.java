package app.ui.presenter;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;

import common.NetworkCallback;
import app.manager.ActivityManager;

/**
 * The Network callback.
 */
public final class NetworkSaveCallback extends NetworkCallback {
    /**
     * The Am.
     */
    public final ActivityManager activityManager;
    /**
     * The presenter.
     */
    public final AddedProductPresenter presenter;

    /**
     * Instantiates a new Network callback.
     *
     * @param am  the am
     * @param pre the pre
     */
    public NetworkSaveCallback(ActivityManager am, AddedProductPresenter pre) {
        super(am);
        activityManager = am;
        presenter = pre;
    }

    /**
     * The local write runs only after the network step succeeds. The deleting flag picks
     * saveProduct for a save, or loadProducts, which also cancels reminders, for a delete.
     */
    public void onNetworkSuccess(@NonNull String response) {
        if (!presenter.deleting) {
            presenter.saveProduct(presenter.getReplaceCallback());
        } else {
            presenter.loadProducts(presenter.getReplaceCallback());
        }
    }

    @Override
    public void onSuccess(Object o) {
        onNetworkSuccess((String) o);
    }

    @Override
    public void onError(@NonNull Throwable th) {
        // The flags are cleared and progress hidden here, but no error message is shown.
        presenter.getSubmitting().set(false);
        presenter.getEditable().set(false);
        activityManager.hideProgress(R.id.progress_indicator);
    }

}
