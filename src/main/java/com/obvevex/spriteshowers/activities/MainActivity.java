/*
 * Main tabbed screen with four fragments in a ViewPager2 and a BottomNavigationView. Each
 * fragment's index in the fragments list must match its index in navItemIds and in the menu,
 * because every lookup goes by position. Swiping to a page selects the matching nav item, and
 * choosing a nav item notifies its fragment and moves the pager. Search, options, back, permission
 * and activity-result events go to whichever fragment is the current page. onCreate builds the
 * ProductsMenuPresenter first, because the toolbar, the bottom nav listener and the search field
 * all use it.
 */
package com.obvevex.spriteshowers.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.list.FragmentListPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.obvevex.spriteshowers.R;

import app.databinding.MainNavBinding;

import app.myfilters.BaseManagedFragment;
import app.myfilters.ContactFragment;
import app.myfilters.HelpInfoFragment;
import app.myfilters.MyFiltersFragment;
import app.myfilters.ProductsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.ThrottledClickListener;

import app.presentation.ProfilePresenter;

import kotlin.collections.CollectionsKt;

import app.ui.presenter.ProductsMenuPresenter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class MainActivity extends BaseActivity {
    /**
     * Set in onCreate by setContentView, and every reader throws if it is still null.
     */
    public MainNavBinding mBinding;
    /**
     * Assigned in setupViewPager from the binding's bottom navigation. The page-change callback
     * reads it only when a page is selected, which is after that assignment.
     */
    public BottomNavigationView mBottomNav;
    public ProductsMenuPresenter mViewModel;
    /**
     * Filled by initFragments in tab order. Position i in this list is page i of the pager and
     * entry i of navItemIds.
     */
    public final ArrayList<BaseManagedFragment> fragments = new ArrayList<>();
    /**
     * Nav item ids in page order, used to turn a pager position into the item to select. Its four
     * entries match the four fragments.
     */
    public final List<Integer> navItemIds = CollectionsKt.listOf(new Integer[]{R.id.item_my_filter, R.id.item_products, R.id.item_help_info, R.id.item_contact});

    /**
     * Uses the pager's current position as an index into fragments. Before initFragments has
     * filled the list, get(0) throws.
     */
    public final BaseManagedFragment getCurrentFragment() {
        ArrayList<BaseManagedFragment> arrayList = this.fragments;
        MainNavBinding mainNavBinding = this.mBinding;
        if (mainNavBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding = null;
        }
        BaseManagedFragment baseManagedFragment = arrayList.get(mainNavBinding.viewPager.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(baseManagedFragment, "get(...)");
        return baseManagedFragment;
    }

    /**
     * Scans the menu for the item's id and returns its position, for example 1 for the second
     * item. Returns -1 when no menu item has that id.
     */
    public final int indexOfMenuItem(BottomNavigationView bottomNav, MenuItem item) {
        Menu menu = bottomNav.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
        int itemId = item.getItemId();
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            if (menu.getItem(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public final void initFragments() {
        this.fragments.add(MyFiltersFragment.FACTORY.newInstance());
        this.fragments.add(ProductsFragment.Companion.newInstance());
        this.fragments.add(HelpInfoFragment.Factory.newInstance());
        this.fragments.add(ContactFragment.Companion.newInstance());
    }

    /**
     * Always returns true, so every editor action on the search field is consumed, even though
     * only two kinds start a search.
     */
    public static final boolean onSearchEditorAction(MainActivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        // IME_ACTION_NEXT or IME_ACTION_DONE
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.performSearch();
        }
        return true;
    }

    public final void setupSearch() {
        // The cast relies on the layout's search field being a MaterialEditText. The lookup runs
        // after setContentView in onCreate, so the view exists.
        MaterialEditText materialEditText = (MaterialEditText) findViewById(R.id.edittext_search_string);
        // Touches on the search field go through ThrottledClickListener, built with the arguments
        // 2 and 25. Each click it reports makes the presenter reload its products.
        materialEditText.setOnTouchListener(new ThrottledClickListener(2, 25) {
            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                ProductsMenuPresenter viewModel = MainActivity.this.mViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    viewModel = null;
                }
                viewModel.reloadProducts();
            }
        });
        materialEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return MainActivity.onSearchEditorAction(MainActivity.this, textView, actionId, keyEvent);
            }
        });
    }

    public final void setupViewPager() {
        MainNavBinding mainNavBinding = this.mBinding;
        MainNavBinding mainNavBinding2 = null;
        if (mainNavBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding = null;
        }
        ViewPager2 viewPager2 = mainNavBinding.viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // The adapter receives this same fragments list, so initFragments must run before this
        // method.
        viewPager2.setAdapter(new FragmentListPagerAdapter(supportFragmentManager, lifecycle, this.fragments));
        // With four pages, a limit of three keeps every page alive whichever one is shown.
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The bounds check stops a position outside navItemIds from selecting a nav item.
                // Otherwise the selected page's item is chosen, keeping the bottom bar in step
                // with swipes.
                if (position >= 0 && position < MainActivity.this.navItemIds.size()) {
                    BottomNavigationView bottomNavigationView = MainActivity.this.mBottomNav;
                    if (bottomNavigationView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBottomNav");
                        bottomNavigationView = null;
                    }
                    bottomNavigationView.setSelectedItemId(MainActivity.this.navItemIds.get(position));
                }
                super.onPageSelected(position);
            }
        });
        MainNavBinding mainNavBinding3 = this.mBinding;
        if (mainNavBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            mainNavBinding2 = mainNavBinding3;
        }
        // mBottomNav must be set here, before setupBottomNav reads it.
        this.mBottomNav = mainNavBinding2.bottomNavigation;
        setupBottomNav();
    }

    /**
     * A search started from the keyboard resets the state of the current page's fragment.
     */
    public void performSearch() {
        getCurrentFragment().resetState();
    }

    public final void setupBottomNav() {
        BottomNavigationView bottomNavigationView = this.mBottomNav;
        ProductsMenuPresenter productsMenuPresenter = null;
        if (bottomNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomNav");
            bottomNavigationView = null;
        }
        ProductsMenuPresenter productsMenuPresenter2 = this.mViewModel;
        if (productsMenuPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            productsMenuPresenter = productsMenuPresenter2;
        }
        // The presenter receives bottom nav selections. The listener is set before the first tab
        // is selected, so the presenter also sees that initial selection, which behaves like a
        // tap.
        bottomNavigationView.setOnItemSelectedListener(productsMenuPresenter);
        BottomNavigationView bottomNavigationView2 = this.mBottomNav;
        if (bottomNavigationView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomNav");
            bottomNavigationView2 = null;
        }
        bottomNavigationView2.setSelectedItemId(R.id.item_my_filter);
    }

    /**
     * Lets a caller show or hide the bottom bar with a View visibility constant such as View.GONE.
     */
    public final void setBottomNavVisibility(int visibility) {
        BottomNavigationView bottomNavigationView = this.mBottomNav;
        if (bottomNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBottomNav");
            bottomNavigationView = null;
        }
        bottomNavigationView.setVisibility(visibility);
    }

    /**
     * Turns only swiping on or off. setCurrentItem from bottom navigation still changes pages when
     * paging is disabled.
     */
    public final void setPagingEnabled(boolean isEnabled) {
        MainNavBinding mainNavBinding = this.mBinding;
        if (mainNavBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding = null;
        }
        mainNavBinding.viewPager.setUserInputEnabled(isEnabled);
    }

    /**
     * The search callbacks forward to the current page and return true, marking the event handled
     * whatever the fragment does with it.
     */
    @Override
    public boolean onSearchTextChange(ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        getCurrentFragment().onSearchTextChange(searchText);
        return true;
    }

    @Override
    public boolean onSearchQuery(ObservableBoolean searching, ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searching, "searching");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        getCurrentFragment().onSearchQuery(searching, searchText);
        return true;
    }

    @Override
    public boolean onSearchRequest(ObservableBoolean searching) {
        Intrinsics.checkNotNullParameter(searching, "searching");
        getCurrentFragment().onSearchRequest(searching);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddFilterManager sees every result before the check below. Request code 106 with
        // RESULT_OK then switches back to the my-filter tab.
        getAddFilterManager().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 106 && resultCode == RESULT_OK) {
            MainNavBinding mainNavBinding = this.mBinding;
            if (mainNavBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                mainNavBinding = null;
            }
            mainNavBinding.bottomNavigation.setSelectedItemId(R.id.item_my_filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this activity and the injected managers, so super.onCreate must
        // have run injection first.
        ProductsMenuPresenter productsMenuPresenter = new ProductsMenuPresenter(getActivityManager(), getSharedPrefManager(), this, getAddFilterManager());
        this.mViewModel = productsMenuPresenter;
        // setupToolbar below replaces this with another ProfilePresenter over the same presenter,
        // because it is given a non-null view model.
        setToolbarManager(new ProfilePresenter(productsMenuPresenter, getActivityManager()));
        MainNavBinding mainNavBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        this.mBinding = mainNavBinding;
        ProductsMenuPresenter productsMenuPresenter2 = null;
        if (mainNavBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding = null;
        }
        ProductsMenuPresenter productsMenuPresenter3 = this.mViewModel;
        if (productsMenuPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            productsMenuPresenter3 = null;
        }
        mainNavBinding.setViewModel(productsMenuPresenter3);
        MainNavBinding mainNavBinding2 = this.mBinding;
        if (mainNavBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding2 = null;
        }
        Toolbar toolbar = mainNavBinding2.contentBinding.toolbar;
        ProductsMenuPresenter productsMenuPresenter4 = this.mViewModel;
        if (productsMenuPresenter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            productsMenuPresenter2 = productsMenuPresenter4;
        }
        setupToolbar(toolbar, productsMenuPresenter2);
        // The order matters. Fragments are created before the pager adapter, the pager (which also
        // sets mBottomNav and its listener) is set up before anything uses the bottom nav, and the
        // content is set before setupSearch looks up its view.
        initFragments();
        setupViewPager();
        setupSearch();
        MainNavBinding mainNavBinding3 = this.mBinding;
        if (mainNavBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding3 = null;
        }
        View root = mainNavBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Passing true keeps the bottom padding at 0 even while the keyboard is open, unlike the
        // other screens.
        applyEdgeToEdgePadding(root, true);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                boolean canGoBack;
                // When the current fragment's canGoBack returns true, the press ends there. When
                // it returns false, the activity finishes.
                canGoBack = MainActivity.this.getCurrentFragment().canGoBack();
                if (canGoBack) {
                    return;
                }
                MainActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The result of canGoBack is discarded here, and super still handles the home item.
            getCurrentFragment().canGoBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is the request code of the notification permission request
        if (requestCode == 201) {
            // An empty result array, as when the request is cancelled, counts as denied. Only the
            // first result is checked.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                getCurrentFragment().onPermissionDenied(requestCode);
            } else {
                getCurrentFragment().onPermissionGranted(requestCode);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        MainNavBinding mainNavBinding = this.mBinding;
        MainNavBinding mainNavBinding2 = null;
        if (mainNavBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            mainNavBinding = null;
        }
        BottomNavigationView bottomNavigation = mainNavBinding.bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(bottomNavigation, "bottomNavigation");
        // The item must be in the bottom nav menu, because a -1 index makes fragments.get throw.
        int indexOfMenuItem = indexOfMenuItem(bottomNavigation, item);
        // The fragment is told about the selection before the pager moves to its page.
        this.fragments.get(indexOfMenuItem).onNavigationItemSelected(item);
        MainNavBinding mainNavBinding3 = this.mBinding;
        if (mainNavBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            mainNavBinding2 = mainNavBinding3;
        }
        mainNavBinding2.viewPager.setCurrentItem(indexOfMenuItem);
        return true;
    }

    @Override
    public boolean onSearchCollapse() {
        getCurrentFragment().onSearchCollapse();
        return true;
    }

    @Override
    public boolean onSearchTextSubmit(ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        getCurrentFragment().onSearchTextSubmit(searchText);
        return true;
    }
}
