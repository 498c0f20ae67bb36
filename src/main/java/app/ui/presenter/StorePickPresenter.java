/*
 * Runs a single-store picker. It builds a fixed list of seven unchecked SelectStore rows and lets
 * the screen toggle them through getStores. On confirmStore, it returns the display name of the
 * last checked store as an activity result, or an empty result when none is checked.
 */
package app.ui.presenter;

import com.obvevex.spriteshowers.R;
import enums.ItemData;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import prefs.SharedPrefManager;
import app.product.SelectStore;

public final class StorePickPresenter extends BaseViewModel {

    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;
    /**
     * The list is shared by reference with the screen through getStores, which is how the checked
     * states set by the screen reach confirmStore.
     */
    public final ArrayList stores;

    public StorePickPresenter(ActivityManager am, SharedPrefManager spm) {
        super(am, spm);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        navigator = am;
        sharedPrefManager = spm;
        stores = new ArrayList();
        // The order of these adds is the order the screen receives, ending with the OTHER entry.
        stores.add(new SelectStore(ItemData.AMAZON, false));
        stores.add(new SelectStore(ItemData.WALMART, false));
        stores.add(new SelectStore(ItemData.HOME_DEPOT, false));
        stores.add(new SelectStore(ItemData.LOWE, false));
        stores.add(new SelectStore(ItemData.WAYFAIR, false));
        stores.add(new SelectStore(ItemData.SPRITE_SHOWER, false));
        stores.add(new SelectStore(ItemData.OTHER, false));
    }

    public final ArrayList getStores() {
        return stores;
    }

    public final void confirmStore() {
        ArrayList checkedStores = new ArrayList();
        for (Object next : stores) {
            if (((SelectStore) next).isChecked()) {
                checkedStores.add(next);
            }
        }
        // the last selected store is the one that is used
        CharSequence storeName = "";
        // For example, if the second and fifth rows are checked, storeName ends as the fifth row's
        // display name.
        for (Object next : checkedStores) {
            storeName = ((SelectStore) next).getStore().getDisplayName();
        }

        HashMap extras = new HashMap();
        // An empty name, from nothing checked or a zero-length display name, leaves the map
        // without a STORE_NAME key rather than holding an empty value.
        if (storeName.length() > 0) {
            extras.put("STORE_NAME", storeName);
        }
        // The result is sent even when the map is empty.
        navigator.setResultExtras(extras, R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
