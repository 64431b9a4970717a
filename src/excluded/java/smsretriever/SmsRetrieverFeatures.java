/*
 * Declares the named API features the SMS retriever client can request, each pairing a feature
 * string with a numeric value, and gathers all five into one array.
 */
package smsretriever;

import features.ApiFeature;

public abstract class SmsRetrieverFeatures {
  public static final ApiFeature smsCodeAutofill = new ApiFeature("sms_code_autofill", 2L);
  public static final ApiFeature smsCodeBrowser = new ApiFeature("sms_code_browser", 2L);
  /**
   * SmsRetrieverClient.startSmsRetriever attaches this feature to its task call.
   */
  public static final ApiFeature smsRetrieve = new ApiFeature("sms_retrieve", 1L);
  public static final ApiFeature userConsent = new ApiFeature("user_consent", 3L);
  public static final ApiFeature missedCallRetriever = new ApiFeature("missed_call_retriever", 2L);
  public static final ApiFeature[] allFeatures = new ApiFeature[] {
    smsCodeAutofill, smsCodeBrowser, smsRetrieve, userConsent, missedCallRetriever
  };
}
