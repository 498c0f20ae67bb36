package app.ui.presenter;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;

import app.callback.DbCallback;
import app.manager.ActivityManager;
import app.manager.DataManager;

import java.util.HashMap;

/**
 * The type Replace product.
 */
public final class ReplaceProductCallback implements DbCallback {

    /**
     * The Am.
     */
    public final ActivityManager activityManager;
    /**
     * The Dm.
     */
    public final DataManager dataManager;
    /**
     * The Pre.
     */
    public final AddedProductPresenter presenter;

    /**
     * Instantiates a new Replace product.
     *
     * @param am  the am
     * @param pre the pre
     * @param dm  the dm
     */
    public ReplaceProductCallback(ActivityManager am, AddedProductPresenter pre, DataManager dm) {
        activityManager = am;
        presenter = pre;
        dataManager = dm;
    }

    /**
     * This ends both the save flow and the delete flow. Progress is hidden, both flags are cleared
     * and the screen finishes with an empty result map.
     */
    public void onSaved(@NonNull String response) {
        activityManager.hideProgress(R.id.progress_indicator);
        // After a delete, the lookup is skipped, so reminders are not scheduled again for the
        // removed product.
        if (!presenter.deleting) {
            dataManager.getAddedProductById(presenter.getProduct().getStatus(), presenter.lookupCallback);
        }
        presenter.getEditable().set(false);
        presenter.getSubmitting().set(false);
        activityManager.setResultExtras(new HashMap<>(), R.anim.slide_in_right, R.anim.slide_out_right);

    }

    @Override
    public void onSuccess(Object o) {
        onSaved((String) o);
    }

    @Override
    public void onError(@NonNull Throwable th) {
        // Errors clear the flags and hide progress, but leave the screen open so the user can
        // retry.
        presenter.getSubmitting().set(false);
        presenter.getEditable().set(false);
        activityManager.hideProgress(R.id.progress_indicator);
        activityManager.showError(th.getLocalizedMessage() == null ? "" : th.getLocalizedMessage());
    }
}
