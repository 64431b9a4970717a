package smsretriever;

import android.app.Activity;

import apicalls.TaskCall;
import apis.SmsRetrieverApi;
import tasks.PendingTask;

/**
 * A class that starts listening for one-time-password message from incoming SMS message.
 */
public final class SmsRetrieverClient extends SmsRetrieverApi {
  /**
   * SMS retriever api client.
   *
   * @param activity The Activity for this Api client
   */
  public SmsRetrieverClient(final Activity activity) {
		super(activity);
  }

  @Override
  public final PendingTask startSmsRetriever() {
    // Each call builds a new task call and a new listener. The call needs the smsRetrieve feature.
    return execute(TaskCall.builder().run(new SmsRetrieverTaskCall(this))
        .setFeatures(SmsRetrieverFeatures.smsRetrieve)
        .setMethodKey(1567)
        .build());
  }
}
