/*
 * Runs a searchable product list on top of ProductsMenuPresenter. The search state lives in the
 * ObservableBoolean and ObservableField<String> passed into each call rather than in this class.
 * The methods flip or clear those values and show or hide the keyboard. Submitted queries,
 * clearing and stopping are reported to SearchListener with this presenter as the source. Database
 * searches go straight to DataManager, with results delivered to the given DbCallback. The
 * navigator and SearchCallback given to the constructor go to the superclass and are returned by
 * the getNavigator and getTabListener overrides.
 */
package app.ui.presenter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.callback.DbCallback;
import app.callback.SearchCallback;
import app.listeners.SearchListener;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.manager.DataManager;
import app.util.LiveDataUtils;
import kotlin.jvm.internal.Intrinsics;
import prefs.SharedPrefManager;

public final class SearchPresenter extends ProductsMenuPresenter {
    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;
    public final SearchListener listener;
    public final DataManager dbManager;
    public final AddFilterManager filterRouter;
    public final SearchCallback listState;

    public SearchPresenter(ActivityManager am, SharedPrefManager spm, SearchListener searchListener, DataManager dm, AddFilterManager af, SearchCallback tl) {
        super(am, spm, tl, af);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        Intrinsics.checkNotNullParameter(searchListener, "listener");
        Intrinsics.checkNotNullParameter(dm, "dm");
        Intrinsics.checkNotNullParameter(af, "af");
        Intrinsics.checkNotNullParameter(tl, "tl");
        navigator = am;
        sharedPrefManager = spm;
        listener = searchListener;
        dbManager = dm;
        filterRouter = af;
        listState = tl;
    }

    public final void searchDatabase(String categoryFilter, String searchString, DbCallback dbCallback) {
        Intrinsics.checkNotNullParameter(categoryFilter, "categoryFilter");
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        Intrinsics.checkNotNullParameter(dbCallback, "dbCallBack");
        // The arguments are forwarded unchanged, and nothing is returned, so the callback is the
        // only way results come back.
        dbManager.searchProducts(categoryFilter, searchString, dbCallback);
    }

    public final void clearSearch(ObservableBoolean loadingState, ObservableField<String> stringState) {
        Intrinsics.checkNotNullParameter(loadingState, "searching");
        Intrinsics.checkNotNullParameter(stringState, "searchText");
        // Both values are reset before the listener is notified, so the listener already sees a
        // stopped search with empty text. The keyboard is hidden last.
        loadingState.set(false);
        stringState.set("");
        listener.onSearchCleared(this);
        getNavigator().toggleKeyboard(false);
    }

    public final void clearSearchText(ObservableField<String> stringState) {
        Intrinsics.checkNotNullParameter(stringState, "searchText");
        // Unlike clearSearch, this keeps the searching flag and does not notify the listener.
        stringState.set("");
        getNavigator().toggleKeyboard(false);
    }

    public void refresh() {
        // Refresh only hides the keyboard here and reloads nothing.
        getNavigator().toggleKeyboard(false);
    }

    public final void toggleSearching(ObservableBoolean loadingState) {
        Intrinsics.checkNotNullParameter(loadingState, "searching");
        // The flag is inverted, so false becomes true and true becomes false. The keyboard is
        // shown in both cases, even when searching is being switched off.
        loadingState.set(!loadingState.get());
        getNavigator().toggleKeyboard(true);
    }

    public final void submitSearch(ObservableField<String> stringState) {
        Intrinsics.checkNotNullParameter(stringState, "searchText");
        // The text is read through LiveDataUtils.getText, which decides what an unset field
        // yields.
        listener.onSearchQuery(this, LiveDataUtils.getText(stringState));
    }

    @Override
    public ActivityManager getNavigator() {
        return navigator;
    }

    @Override
    public SearchCallback getTabListener() {
        return listState;
    }

    @Override
    public void onStop() {
        // When the screen stops, the listener gets a category-click event rather than a stop
        // event.
        listener.onCategoryClick(this);
    }
}
