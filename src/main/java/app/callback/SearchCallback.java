package app.callback;

import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/** The toolbar's search and the bottom navigation, handed on to the screen or tab that shows. */
public interface SearchCallback {
    boolean onSearchTextChange(ObservableField searchText);

    boolean onSearchQuery(ObservableBoolean searching, ObservableField searchText);

    boolean onSearchRequest(ObservableBoolean searching);

    boolean onSearchTextSubmit(ObservableField searchText);

    boolean onSearchCollapse();

    boolean onNavigationItemSelected(MenuItem item);
}
