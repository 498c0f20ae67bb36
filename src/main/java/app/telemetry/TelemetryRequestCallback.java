/*
 * Runs one telemetry log request once the service client is connected. It sends the stored
 * TelemetryData through the service proxy and then completes the caller's Task with null.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryRequestCallback implements RemoteCall {

    public final TelemetryData request;

    public TelemetryRequestCallback(TelemetryData request) {
        this.request = request;
    }

    @Override // RemoteCall
    public final void accept(Object connectedClient, Object task) throws RemoteException {
        // The connected client is always expected to be a ClientTelemetryServiceClient, and the
        // task a TaskCompletionSource; any other type throws ClassCastException.
        BaseGmsClient client = (ClientTelemetryServiceClient) connectedClient;
        TaskCompletionSource completer = (TaskCompletionSource) task;
        ((ClientTelemetryServiceProxy) client.getService()).log(request);
        // This runs only after log returns. If log throws RemoteException, the result is not set
        // and the exception propagates to the caller.
        completer.setResult(null);
    }
}
