/*
 * Gives callers a GoogleApi client for the client telemetry API. log sends one TelemetryData
 * record per call. The static key, builder and Api object identify this API to Play services. log
 * wraps each record in a TelemetryRequestCallback and schedules it as a write, returning a Task
 * that completes when that callback runs.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.internal.base.zaf;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;

public final class ClientTelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {

    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new ClientTelemetryClientBuilder();
    /**
     * This Api object joins the name, builder and key. The constructor passes it to GoogleApi so
     * the connection is made through CLIENT_BUILDER.
     */
    public static final Api TELEMETRY_API = new Api<TelemetryLoggingOptions>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public ClientTelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, TELEMETRY_API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task log(TelemetryData telemetryData) {
        // The call declares its required features from zaf.zaa. With auto-resolve off, a service
        // lacking them makes the call fail instead of trying to resolve the gap.
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(zaf.zaa);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRequestCallback(telemetryData));
        // doWrite queues the call as a write. The returned Task is completed by
        // TelemetryRequestCallback.accept.
        return doWrite(builder.build());
    }
}
