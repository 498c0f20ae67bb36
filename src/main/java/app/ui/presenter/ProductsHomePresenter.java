package app.ui.presenter;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;

import prefs.SharedPrefManager;
import app.manager.ActivityManager;

/**
 * Presenter that closes its screen with a slide transition.
 */
public final class ProductsHomePresenter extends BaseViewModel {

    /**
     * The Statemanager.
     */
    public final SharedPrefManager stateManager;
    /**
     * The Navigator.
     */
    public final ActivityManager navigator8;

    /**
     * Instantiates a new presenter.
     *
     * @param am  the am
     * @param spm the spm
     */
    public ProductsHomePresenter(@NonNull ActivityManager am, @NonNull SharedPrefManager spm) {
        super(am, spm);
        navigator8 = am;
        stateManager = spm;
    }


    /**
     * Open home screen.
     */
    public void openHomeScreen() {
        // Finishes the current screen with the right slide pair and returns no result.
        navigator8.finishWithTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
