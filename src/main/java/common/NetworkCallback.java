package common;

import app.manager.ActivityManager;

/**
 * The outcome of an AndroidNetworkManager call, delivered on the main thread.
 */
public abstract class NetworkCallback {
    public NetworkCallback(ActivityManager activityManager) {
    }

    public abstract void onSuccess(Object result);

    public abstract void onError(Throwable error);
}
