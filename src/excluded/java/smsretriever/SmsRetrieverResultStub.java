/*
 * Receives the binder callback for the retriever result: transaction code 1 reads a Status from
 * the parcel, checks that no data is left, and passes it to the subclass's onResult.
 */
package smsretriever;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class SmsRetrieverResultStub extends BaseStub implements SmsRetrieverResultCallback {
  public SmsRetrieverResultStub() {
    super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
  }

  @Override
  protected final boolean dispatchTransaction(final int i, final Parcel data, final Parcel reply, final int flags) {
    if (i == 1) {
      Status resultCode = (Status) ParcelHelper.createParcelable(data, Status.CREATOR);
      ParcelHelper.enforceNoDataAvail(data);

      onResult(resultCode);
      return true;
    }
    // Any other transaction code is reported as not handled.
    return false;
  }
}
