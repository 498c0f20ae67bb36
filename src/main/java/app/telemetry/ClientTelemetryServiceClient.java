/*
 * Binds to the Play services client telemetry service through GmsClient. It supplies the service
 * descriptor, the start action, the minimum APK version, the API features and a connection hint
 * taken from the stored options. createServiceInterface turns the bound IBinder into a
 * ClientTelemetryServiceProxy, which TelemetryRequestCallback then uses to send log requests.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.base.zaf;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class ClientTelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions settings;

    public ClientTelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options are kept so getConnectionHint can read from them when the connection is
        // made.
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.settings = settings;
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor must match the one queried in createServiceInterface, or a local
        // interface will not be found.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // Play services APKs below this version are treated as too old for this client.
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives no interface.
        if (iBinder == null) {
            return null;
        }
        // In the same process, the binder can return a local interface; a
        // ClientTelemetryServiceProxy found there is reused rather than wrapped again.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof ClientTelemetryServiceProxy) {
            return queryLocalInterface;
        }
        return new ClientTelemetryServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    public final Bundle getConnectionHint() {
        // The connection hint Bundle is built by the options object each time it is asked for.
        return this.settings.zaa();
    }
}
