/*
 * Presenter behind the bottom navigation bar and the search toolbar. Selecting a tab first resets
 * the shared flags in selectTab and sets the subtitle and state for that tab. It then forwards the
 * item to the SearchCallback and records a tab-view name built from the new subtitle. Lifecycle
 * calls forward the inherited visibility and message state to that callback. A click opens the
 * product picker for a result.
 */
package app.ui.presenter;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.SelectProductActivity;

import app.callback.SearchCallback;
import enums.FilterDirection;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.presentation.EmptyCallbacks;

import com.google.android.material.navigation.NavigationBarView;

import java.util.HashMap;

/**
 * The Products menu.
 */
public class ProductsMenuPresenter extends BaseViewModel implements NavigationBarView.OnItemSelectedListener {

    /**
     * The Productfilter.
     */
    public final AddFilterManager productFilter;
    /**
     * The Navigator.
     */
    public final ActivityManager navigator;
    /**
     * The shared preference manager.
     */
    public final SharedPrefManager sharedPrefManager;
    /**
     * The Tl.
     */
    public final SearchCallback tabListener;


    /**
     * Instantiates a new Products menu.
     *
     * @param am  the am
     * @param spm the spm
     * @param tl  the tl
     * @param f   the f
     */
    public ProductsMenuPresenter(@NonNull ActivityManager am, @NonNull SharedPrefManager spm,
                                 @NonNull SearchCallback tl, @NonNull AddFilterManager f) {
        super(am, spm);
        navigator = am;
        sharedPrefManager = spm;
        tabListener = tl;
        productFilter = f;
    }

    /**
     * Resubmits the current search text.
     */
    public void reloadProducts() {
        // Reloads by sending the current message again as a submitted search.
        getTabListener().onSearchTextSubmit(getMessage());
    }

    /**
     * Updates the toolbar state for the selected tab.
     *
     * @param itemId the item
     */
    public final boolean selectTab(int itemId) {
        // hasError and enabled are reset before the switch, so every tab starts from false. Only
        // the products tab sets hasError back to true, and only the my-filters tab sets loading.
        getHasError().set(false);
        getEnabled().set(false);
        switch (itemId) {
            case R.id.item_my_filter:
                getSubtitle().set(getNavigator().getString(R.string.my_filters));
                getLoading().set(true);
                getSaved().set(false);
                break;
            case R.id.item_products:
                getSubtitle().set(getNavigator().getString(R.string.products));
                getLoading().set(false);
                getSaved().set(false);
                getHasError().set(true);
                break;
            case R.id.item_contact:
                getSubtitle().set(getNavigator().getString(R.string.contact));
                getLoading().set(false);
                getSaved().set(false);
                break;
            case R.id.item_help_info:
                getSubtitle().set(getNavigator().getString(R.string.help_info));
                getLoading().set(false);
                getSaved().set(false);
                break;
            // An unknown item id clears the subtitle and leaves loading and saved false.
            default:
                getSubtitle().set("");
                getLoading().set(false);
                getSaved().set(false);
        }
        // The keyboard and action bar are hidden on every tab change, whatever the id.
        getNavigator().toggleKeyboard(false);
        getNavigator().setActionBarShown(false);
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // selectTab runs first so that the subtitle is updated before the tab listener sees the
        // item and before the name below is built.
        selectTab(item.getItemId());
        getTabListener().onNavigationItemSelected(item);
        // The recorded name is the subtitle followed by " Tab View". An unknown tab therefore
        // gives just " Tab View".
        EmptyCallbacks.instance.onName(getSubtitle().get() + " Tab View");
        // Returning true tells the navigation bar to show the item as selected.
        return true;
    }

    /**
     * On click.
     *
     * @param v the v
     */
    @Override
    public void onClick(@NonNull View v) {
        // Opens the same picker as FilterOrderPresenter.openSelectProduct, in MY_FILTER direction
        // with request code 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DIRECTION", FilterDirection.MY_FILTER);
        getNavigator().startActivityForResult(SelectProductActivity.class, 1, params, R.anim.slide_in_bottom, R.anim.none);
    }

    /**
     * On start.
     */
    @Override
    public void onStart() {
        // Passes the visibility flag and the current message so the callback can restore the
        // search query.
        getTabListener().onSearchQuery(getVisible(), getMessage());
    }

    /**
     * On stop.
     */
    @Override
    public void onStop() {
        // Collapses the search view when the screen stops.
        getTabListener().onSearchCollapse();
    }

    /**
     * On destroy.
     */
    @Override
    public void onDestroy() {
        // Sends the visibility flag again when the screen is destroyed.
        getTabListener().onSearchRequest(getVisible());
    }

    /**
     * On reset.
     */
    @Override
    public void onReset() {
        // Sends the current message as a text change on reset.
        getTabListener().onSearchTextChange(getMessage());
    }

    /**
     * Gets navigator.
     *
     * @return the navigator
     */
    public ActivityManager getNavigator() {
        return navigator;
    }

    /**
     * Gets tab listener.
     *
     * @return the tab listener
     */
    @NonNull
    public SearchCallback getTabListener() {
        return tabListener;
    }
}
