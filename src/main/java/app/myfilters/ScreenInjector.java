/*
 * Static helpers that write manager objects straight into a BaseManagedFragment's fields, one
 * field per method.
 */
package app.myfilters;

import app.manager.ActivityManager;
import app.manager.DataManager;
import app.managers.ActivityLauncher;
import managers.AndroidNetworkManager;
import prefs.SharedPrefManager;

/**
 * Holds no state of its own. Each setter replaces the reference the fragment held before, so the
 * last call for a field wins.
 */
public abstract class ScreenInjector {
    /**
     * Each method stores the given object in one fragment field without checks.
     */
    public static void setActivityManager(BaseManagedFragment baseManagedFragment, ActivityManager activityManager) {
        baseManagedFragment.mActivityManager = activityManager;
    }

    public static void setNetworkManager(BaseManagedFragment baseManagedFragment, AndroidNetworkManager networkManager) {
        baseManagedFragment.mAndroidNetworkManager = networkManager;
    }

    public static void setDataManager(BaseManagedFragment baseManagedFragment, DataManager dataManager) {
        baseManagedFragment.mDataManager = dataManager;
    }

    public static void setActivityLauncher(BaseManagedFragment baseManagedFragment, ActivityLauncher activityLauncher) {
        baseManagedFragment.mActivityLauncher = activityLauncher;
    }

    /**
     * Same pattern as the other setters, writing the shared-preference manager field.
     */
    public static void setSharedPrefManager(BaseManagedFragment baseFragment, SharedPrefManager sharedPrefManager) {
        baseFragment.mSharedPrefManager = sharedPrefManager;
    }


}
