package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.rxjava3.core.Single;

/**
 * Tells whether the device has a connected network, as ConnectivityManager reports it.
 * init(Context) (WarrantyApiClient's constructor) sets the instance that getInstance() returns.
 */
public final class NetworkObserver {
    private static NetworkObserver instance;
    private final ConnectivityManager connectivityManager;

    private NetworkObserver(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized void init(Context context) {
        instance = new NetworkObserver(context.getApplicationContext());
    }

    public static synchronized NetworkObserver getInstance() {
        return instance;
    }

    /** Emits true when the active network is connected, false when there is none. */
    public Single<Boolean> observeConnectivity() {
        return Single.fromCallable(() -> {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        });
    }
}
