package app.ui.presenter;

import callback.DbCallback;
import callback.SearchCallback;
import callback.SearchListener;
import kotlin.jvm.internal.Intrinsics;
import manager.ActivityManager;
import manager.AddFilterManager;
import manager.DataManager;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import prefs.SharedPrefManager;
import util.LiveDataUtils;

/**
 * The caller owns the searching and searchText state objects and passes them in. Search events
 * reach the listener with this presenter as the source.
 */
public final class SearchPresenter extends ListenerViewModel {
    public final ActivityManager navigator;
    public final SharedPrefManager providers;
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
        providers = spm;
        listener = searchListener;
        dbManager = dm;
        filterRouter = af;
        listState = tl;
    }

    public final void searchDatabase(String str, String str2, DbCallback dbCallback9) {
        Intrinsics.checkNotNullParameter(str, "categoryFilter");
        Intrinsics.checkNotNullParameter(str2, "searchString");
        Intrinsics.checkNotNullParameter(dbCallback9, "dbCallBack");
        dbManager.search(str, str2, dbCallback9);
    }

    /**
     * Closing order: leave search mode, empty the text, tell the listener, then hide the keyboard.
     */
    public final void clearSearch(ObservableBoolean loadingState, ObservableField<String> stringState) {
        Intrinsics.checkNotNullParameter(loadingState, "searching");
        Intrinsics.checkNotNullParameter(stringState, "searchText");
        loadingState.set(false);
        stringState.set("");
        listener.onSearchClosed(this);
        getNavigator().setKeyboardVisible(false);
    }

    /**
     * Empties the text and hides the keyboard, but stays in search mode and does not notify the
     * listener.
     */
    public final void clearSearchText(ObservableField<String> stringState) {
        Intrinsics.checkNotNullParameter(stringState, "searchText");
        stringState.set("");
        getNavigator().setKeyboardVisible(false);
    }

    public void refresh() {
        getNavigator().setKeyboardVisible(false);
    }

    /**
     * Flips search mode but always shows the keyboard, even when this call turns searching off.
     */
    public final void toggleSearching(ObservableBoolean loadingState) {
        Intrinsics.checkNotNullParameter(loadingState, "searching");
        loadingState.set(!loadingState.get());
        getNavigator().setKeyboardVisible(true);
    }

    public final void submitSearch(ObservableField<String> stringState) {
        Intrinsics.checkNotNullParameter(stringState, "searchText");
        listener.onSearchSubmitted(this, LiveDataUtils.getText(stringState));
    }

    @Override
    public ActivityManager getNavigator() {
        return navigator;
    }

    @Override
    public SearchCallback getTabListener() {
        return listState;
    }

    /**
     * Stopping is reported to the listener with this presenter as the source.
     */
    @Override
    public void onStop() {
        listener.onPresenterStopped(this);
    }
}
