/*
 * Shared base for the app's screens. On creation it injects a set of managers into its public
 * fields through ActivityInjector, and the getters throw if a field is read before that injection.
 * Subclasses build their layout after super.onCreate, then call setupToolbar or setToolbarManager
 * to get a ToolbarManager, which applyToolbarConfig depends on. It also installs window-inset
 * listeners that pad a view edge to edge and runs its coroutine scope on the main dispatcher. It
 * hides the keyboard on stop and clears the shared disposables on destroy. Its search and
 * navigation callbacks return false, leaving subclasses to override them.
 */
package com.obvevex.spriteshowers.activities;

import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obvevex.spriteshowers.R;

import di.ActivityInjector;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.callback.SearchCallback;

import app.manager.ActivityManager;
import app.manager.AddFilterManager;
import app.manager.AndroidFileManager;
import managers.AndroidNetworkManager;
import app.manager.DataManager;
import app.managers.ToolbarManager;

import app.product.ToolbarConfig;

import app.modules.ActivityTask;
import app.modules.ContextTask;

import prefs.SharedPrefManager;

import app.presentation.DisposableManager;
import app.presentation.ProfilePresenter;

import kotlinx.coroutines.Dispatchers;

import app.ui.presenter.BaseViewModel;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class BaseActivity extends AppCompatActivity implements SearchCallback, CoroutineScope {
    /**
     * Backs getCoroutineContext, so coroutines launched with this activity as their CoroutineScope
     * are dispatched to the Android main thread.
     */
    public final CoroutineContext scope = Dispatchers.getMain();
    /**
     * The manager fields stay null until initDependencies runs in onCreate. If a getter reads one
     * earlier, it throws an UninitializedPropertyAccessException naming that field.
     */
    public AndroidNetworkManager mAndroidNetworkManager;
    public SharedPrefManager mSharedPrefManager;
    public DataManager mDataManager;
    public ActivityManager mActivityManager;
    public AndroidFileManager mAndroidFileManager;
    public AddFilterManager mAddFilterManager;
    /**
     * Besides injection, setupToolbar and setToolbarManager assign this field. applyToolbarConfig
     * reads it through the throwing getter, so one of them must have set it first.
     */
    public ToolbarManager mToolbarManager;

    /**
     * When bit 2 of the mask is set, the second argument falls back to false; for example, mask 2
     * with ignoreImeOffset true still pads as if it were false. A non-null last argument throws
     * without padding anything.
     */
    public static void applyEdgeToEdgePadding$default(BaseActivity baseActivity, final View view, boolean ignoreImeOffset, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyEdgeToEdgePadding");
        }
        if ((mask & 2) != 0) {
            ignoreImeOffset = false;
        }
        baseActivity.applyEdgeToEdgePadding(view, ignoreImeOffset);
    }

    // On Android 15+ pads the view by the insets; the bottom padding is dropped when bottomIgnoreIme is set.
    public static final WindowInsets applyEdgeToEdgeInsets(boolean bottomIgnoreIme, View v, WindowInsets windowInsets) {
        int bottom;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Left, top and right always come from the system bars combined with the display
            // cutout, so content also clears a cutout on the sides or top.
            Insets systemInsets = windowInsets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
            Insets imeInsets = windowInsets.getInsets(WindowInsets.Type.ime());
            Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
            // The bottom is picked as follows. With the keyboard open (ime bottom 840) and the
            // flag false, the padding is 840. With the flag true, it is 0 whatever the keyboard
            // does. With the keyboard closed (ime bottom 0) and the flag false, it falls back to
            // the system bar bottom, for example 48.
            if (imeInsets.bottom > 0 && !bottomIgnoreIme) {
                bottom = imeInsets.bottom;
            } else if (bottomIgnoreIme) {
                bottom = 0;
            } else {
                bottom = systemInsets.bottom;
            }
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, bottom);
        }
        // The insets are returned unconsumed, so the view's children still receive them after this
        // view is padded. Below VANILLA_ICE_CREAM the view's padding is left untouched.
        return windowInsets;
    }

    /**
     * These getters throw rather than return null, so a subclass may call them only after
     * super.onCreate has run the injection.
     */
    public final DataManager getDataManager() {
        DataManager dataManager = this.mDataManager;
        if (dataManager != null) {
            return dataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataManager");
        return null;
    }

    public final SharedPrefManager getSharedPrefManager() {
        SharedPrefManager sharedPrefManager = this.mSharedPrefManager;
        if (sharedPrefManager != null) {
            return sharedPrefManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSharedPrefManager");
        return null;
    }

    public final ToolbarManager getToolbarManager() {
        ToolbarManager toolbarManager = this.mToolbarManager;
        if (toolbarManager != null) {
            return toolbarManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mToolbarManager");
        return null;
    }

    /**
     * The injector receives this activity both as an activity and as a context, and it fills the
     * manager fields. Every getter depends on this call having completed.
     */
    public final void initDependencies() {
        ActivityInjector.builder().activityTask(new ActivityTask(this)).contextTask(new ContextTask(this)).build().inject(this);
    }

    /**
     * Makes the toolbar the action bar, hides its built-in title and sets a custom up arrow. With
     * a non-null view model it replaces the current ToolbarManager with a ProfilePresenter over
     * that model and the ActivityManager. With null, any existing manager is kept.
     */
    public final void setupToolbar(Toolbar toolbar, BaseViewModel viewModel) {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_left_blue);
        }
        if (viewModel != null) {
            setToolbarManager(new ProfilePresenter(viewModel, getActivityManager()));
        }
    }

    /**
     * Pushes one ToolbarConfig into the ToolbarManager. The navigation call picks one of three
     * states, and showBack takes priority over visible. showBack set gives (false, true), only
     * visible gives (true, false), and neither gives (false, false). The title is sent both first
     * and last.
     */
    public final void applyToolbarConfig(ToolbarConfig toolbarConfig) {
        Intrinsics.checkNotNullParameter(toolbarConfig, "toolbarConfig");
        getToolbarManager().onTitleChanged(toolbarConfig.getTitle());
        getToolbarManager().onLoadingChanged(toolbarConfig.isShowCart());
        if (toolbarConfig.isShowBack()) {
            getToolbarManager().onNavigationChanged(false, true);
        } else if (toolbarConfig.isVisible()) {
            getToolbarManager().onNavigationChanged(true, false);
        } else {
            getToolbarManager().onNavigationChanged(false, false);
        }
        getToolbarManager().onSecondaryChanged(toolbarConfig.isShowSearch());
        getToolbarManager().onTitleChanged(toolbarConfig.getTitle());
    }

    /**
     * Below TIRAMISU no runtime request is made. Otherwise the request goes out only when the
     * permission is not already granted. The answer comes back with request code 201, which
     * MainActivity checks in onRequestPermissionsResult.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 201);
    }

    public final void setToolbarManager(ToolbarManager toolbarManager) {
        Intrinsics.checkNotNullParameter(toolbarManager, "<set-?>");
        this.mToolbarManager = toolbarManager;
    }

    /**
     * The search callbacks here return false, meaning the event was not handled. MainActivity
     * overrides them to forward to its current page.
     */
    @Override
    public boolean onSearchTextChange(ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        return false;
    }

    @Override
    public boolean onSearchQuery(ObservableBoolean searching, ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searching, "searching");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        return false;
    }

    @Override
    public boolean onSearchRequest(ObservableBoolean searching) {
        Intrinsics.checkNotNullParameter(searching, "searching");
        return false;
    }

    @Override
    public boolean onSearchTextSubmit(ObservableField searchText) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        return false;
    }

    @Override
    public boolean onSearchCollapse() {
        return false;
    }

    /**
     * Injection happens after super.onCreate and before any subclass code that follows its own
     * super call. That ordering is what lets subclasses use the getters right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DisposableManager.INSTANCE is a single shared object, so destroying any activity built
        // on this class clears the disposables it holds.
        DisposableManager.INSTANCE.clearDisposables();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the soft keyboard through the ActivityManager whenever the window has a root view
        // when the activity stops.
        if (getWindow().getDecorView().getRootView() != null) {
            getActivityManager().toggleKeyboard(false);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return false;
    }

    /**
     * Replaces any insets listener already on the view. Padding is applied only when insets are
     * next dispatched to the view, not at once. Passing true keeps the bottom padding at 0 even
     * while the keyboard is open.
     */
    public final void applyEdgeToEdgePadding(final View view, final boolean ignoreImeOffset) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view2, WindowInsets windowInsets) {
                return BaseActivity.applyEdgeToEdgeInsets(ignoreImeOffset, view2, windowInsets);
            }
        });
    }

    public final ActivityManager getActivityManager() {
        ActivityManager activityManager = this.mActivityManager;
        if (activityManager != null) {
            return activityManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivityManager");
        return null;
    }

    public final AddFilterManager getAddFilterManager() {
        AddFilterManager addFilterManager = this.mAddFilterManager;
        if (addFilterManager != null) {
            return addFilterManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAddFilterManager");
        return null;
    }

    public final AndroidFileManager getAndroidFileManager() {
        AndroidFileManager androidFileManager = this.mAndroidFileManager;
        if (androidFileManager != null) {
            return androidFileManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAndroidFileManager");
        return null;
    }

    public final AndroidNetworkManager getAndroidNetworkManager() {
        AndroidNetworkManager androidNetworkManager = this.mAndroidNetworkManager;
        if (androidNetworkManager != null) {
            return androidNetworkManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAndroidNetworkManager");
        return null;
    }
}
