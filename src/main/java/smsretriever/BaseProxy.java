/*
 * Client side of a binder interface. A subclass gets a parcel already stamped with the interface
 * descriptor from obtainParcel, writes its arguments, and passes the parcel to transact. transact
 * sends it, rethrows any exception the remote side wrote into the reply, and recycles both
 * parcels. The data parcel must not be used again after transact.
 */
package smsretriever;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BaseProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected BaseProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  protected final Parcel obtainParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  protected final void transact(int transactionCode, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        // Flag 0 makes this a two-way call that blocks until the reply arrives.
        binder.transact(transactionCode, data, reply, 0);
        reply.readException();
      } finally {
        // Recycling in finally returns both parcels to the pool, even when the call or
        // readException throws.
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows the checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
