package app.myfilters;

import app.manager.ActivityManager;
import app.manager.DataManager;
import app.managers.ActivityLauncher;
import managers.AndroidNetworkManager;
import prefs.SharedPrefManager;

public abstract class ScreenInjector {
    /**
     * Each method stores the given object in one fragment field without checks. Go by the field
     * that is assigned, not by the parameter name.
     */
    public static void setTimeoutListener(BaseManagedFragment baseManagedFragment, ActivityManager timeoutListener) {
        baseManagedFragment.mActivityManager = timeoutListener;
    }

    public static void setLoader(BaseManagedFragment baseManagedFragment, AndroidNetworkManager loader) {
        baseManagedFragment.mAndroidNetworkManager = loader;
    }

    public static void setPageListener(BaseManagedFragment baseManagedFragment, DataManager pageListener) {
        baseManagedFragment.mDataManager = pageListener;
    }

    public static void setLoadingView(BaseManagedFragment baseManagedFragment, ActivityLauncher loadingView) {
        baseManagedFragment.mFragmentManager = loadingView;
    }

    public static void setImageFormatter(BaseManagedFragment baseFragment, SharedPrefManager imageFormatter) {
        baseFragment.mSharedPrefManager = imageFormatter;
    }


}
