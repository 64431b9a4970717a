package smsretriever;

import com.google.android.gms.common.api.Status;

import apicalls.TaskResults;
import tasks.TaskSource;

/**
 * A listener to process resultCode from sms message receiver.
 */
final class SmsRetrieverResultListener extends SmsRetrieverResultStub {
  // Task to complete with the result
  final TaskSource completionSource;

  /**
   * SMS retriever result listener constructor.
   *
   * @param client The client of the parent Api
   * @param completionSource The Task that serves as listener
   */
  SmsRetrieverResultListener(
      SmsRetrieverClient client,
      TaskSource completionSource) {
    this.completionSource = completionSource;
  }

  /**
   * Called once per result. The status decides how completionSource completes, through
   * TaskResults.
   */
  @Override
  public final void onResult(Status resultCode) {
    TaskResults.setResultOrException(resultCode, completionSource);
  }
}
