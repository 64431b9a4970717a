/*
 * Bridges a task call to the bound service: accept casts the API client and the result source,
 * then starts the retriever with a listener that completes that task source with the result.
 */
package smsretriever;

import apicalls.ClientCall;
import clients.ServiceClient;
import tasks.TaskSource;

public final class SmsRetrieverTaskCall implements ClientCall {
  public final SmsRetrieverClient client;

  public SmsRetrieverTaskCall(final SmsRetrieverClient client) {
    this.client = client;
  }

  @Override
  public final void accept(final Object api, final Object resultSource) {
    ServiceClient serviceClient = (SmsRetrieverApiClient) api;
    TaskSource taskSource = (TaskSource) resultSource;
	((SmsRetrieverService) serviceClient.getService()).startSmsRetriever(new SmsRetrieverResultListener(client, taskSource));
  }
}
