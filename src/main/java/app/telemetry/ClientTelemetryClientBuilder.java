/*
 * Supplies the Google Play services client factory for the telemetry API. When the API framework
 * needs a connection, buildClient forwards the context, looper, client settings, telemetry logging
 * options and both connection callbacks unchanged to a new ClientTelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Builds the binder-level ClientTelemetryServiceClient for ClientTelemetryClient.TELEMETRY_API.
 */
public final class ClientTelemetryClientBuilder extends Api.AbstractClientBuilder<ClientTelemetryServiceClient, TelemetryLoggingOptions> {

    /**
     * Each call makes a new client, and the builder keeps no state between calls.
     */
    @Override
    public ClientTelemetryServiceClient buildClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new ClientTelemetryServiceClient(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }
}
