/*
 * Wraps the telemetry service's IBinder and writes the call by hand in the AIDL wire format.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

/**
 * Caller side of the telemetry service's binder: log sends one record to the remote service as a
 * one-way call.
 */
public final class ClientTelemetryServiceProxy implements IInterface {
    public final IBinder remote;

    public ClientTelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void log(TelemetryData data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // The token must match the descriptor the service checks, or the service rejects the
            // call.
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // As in AIDL stubs, 1 marks a non-null parcelable that follows.
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
            // FLAG_ONEWAY with no reply parcel returns without waiting, so no result or remote
            // exception comes back.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel is recycled even when writing or transact throws.
            parcel.recycle();
        }
    }
}
