package smsretriever;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Binder callback through which the SMS retriever reports its status.
 */
public interface SmsRetrieverResultCallback extends IInterface {
  /**
   * Receives resultCode and completes the startSmsRetriever task with it.
   *
   * @param resultCode the result status
   */
  void onResult(final Status resultCode);
}
