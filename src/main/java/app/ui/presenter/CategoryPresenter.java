/*
 * Acts as the presenter for a category chooser. It asks DataManager for data with no category and
 * no search text, and the results reach the caller's DbCallback. When the user picks a category,
 * it sends that category back to the opening screen as an activity result.
 */
package app.ui.presenter;

import android.app.Activity;
import app.callback.DbCallback;
import com.obvevex.spriteshowers.R;
import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import app.manager.DataManager;
import prefs.SharedPrefManager;

public final class CategoryPresenter extends BaseViewModel {

    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;
    public final DataManager dataManager;

    public CategoryPresenter(ActivityManager am, SharedPrefManager prefs, DataManager dm) {
        super(am, prefs);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(prefs, "spm");
        Intrinsics.checkNotNullParameter(dm, "dm");
        navigator = am;
        sharedPrefManager = prefs;
        dataManager = dm;
    }

    public final void loadCategories(DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallback");
        // The two empty strings fill the same category-filter and search-text slots that
        // SearchPresenter.searchDatabase fills. Nothing is returned here, and results arrive only
        // through dbCallback.
        dataManager.searchProducts("", "", dbCallback);
    }

    public final void returnSelectedCategory(String selectedCategory) {
        Intrinsics.checkNotNullParameter(selectedCategory, "selectedCategory");
        // The result is RESULT_OK with the category under the SELECTED_CATEGORY extra, so the
        // receiving screen must read that exact key.
        navigator.setResultExtra(Activity.RESULT_OK, "SELECTED_CATEGORY", selectedCategory, R.anim.none, R.anim.slide_out_bottom);
    }
}
