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
     * The shared preference manager.
     */
    public final SharedPrefManager sharedPrefManager;
    /**
     * The Navigator.
     */
    public final ActivityManager navigator;

    /**
     * Instantiates a new presenter.
     *
     * @param am  the am
     * @param spm the spm
     */
    public ProductsHomePresenter(@NonNull ActivityManager am, @NonNull SharedPrefManager spm) {
        super(am, spm);
        navigator = am;
        sharedPrefManager = spm;
    }


    /**
     * Open home screen.
     */
    public void openHomeScreen() {
        // Finishes the current screen with the right slide pair and returns no result.
        navigator.finishWithTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
