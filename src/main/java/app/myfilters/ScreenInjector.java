package app.myfilters;

import app.prefs.SharedPrefManager;
import app.presentation.ActivityLauncher;
import app.presentation.AndroidNetworkManager;
import app.presentation.ActivityManager;
import app.presentation.DataManager;

public abstract class ScreenInjector {
    /**
     * Each method stores the given object in one fragment field without checks. Go by the field
     * that is assigned, not by the parameter name.
     */
    public static void setTimeoutListener(BaseManagedFragment baseManagedFragment, ActivityManager timeoutListener) {
        baseManagedFragment.activityManager = timeoutListener;
    }

    public static void setLoader(BaseManagedFragment baseManagedFragment, AndroidNetworkManager loader) {
        baseManagedFragment.networkManager = loader;
    }

    public static void setPageListener(BaseManagedFragment baseManagedFragment, DataManager pageListener) {
        baseManagedFragment.dataManager = pageListener;
    }

    public static void setLoadingView(BaseManagedFragment baseManagedFragment, ActivityLauncher loadingView) {
        baseManagedFragment.activityLauncher = loadingView;
    }

    public static void setImageFormatter(BaseManagedFragment baseFragment, SharedPrefManager imageFormatter) {
        baseFragment.sharedPrefManager = imageFormatter;
    }


}
