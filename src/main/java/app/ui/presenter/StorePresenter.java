/*
 * Presents a store screen whose one action, openStoreList, finishes with an empty extras map.
 * StorePickPresenter sends the same kind of result when nothing is checked, so the receiver sees
 * no STORE_NAME key.
 */
package app.ui.presenter;

import com.obvevex.spriteshowers.R;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import prefs.SharedPrefManager;

public final class StorePresenter extends BaseViewModel {

    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;

    public StorePresenter(ActivityManager am, SharedPrefManager spm) {
        super(am, spm);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        navigator = am;
        sharedPrefManager = spm;
    }

    public final void openStoreList() {
        navigator.setResultExtras(new HashMap(), R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
