/*
 * Declares a Binder interface with one call that sends an optional Bundle to a remote service and
 * returns an optional Bundle reply. asInterface hands back the in-process implementation when the
 * binder holds one under the descriptor. Otherwise it returns a Proxy that marshals each call into
 * a Parcel transaction with code 1.
 */
package referrer.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGetInstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;

    abstract class Stub extends Binder implements IGetInstallReferrerService {

        private static class Proxy implements IGetInstallReferrerService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle result;
                try {
                    // The token must match the descriptor the receiving side checks, or that side
                    // rejects the call.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading 1 or 0 marks whether a bundle follows
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flag 0 makes this a synchronous call that blocks until the reply arrives;
                    // readException then rethrows any exception the service wrote back.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or unparceling throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        public static IGetInstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // The instanceof check guards against a local object under this descriptor that
                // implements another type.
                return localInterface != null && localInterface instanceof IGetInstallReferrerService ? (IGetInstallReferrerService) localInterface : new Proxy(binder);
            }
        }
    }
}
