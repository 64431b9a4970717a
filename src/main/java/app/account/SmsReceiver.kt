package app.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the 6-digit code of the message to the listener;
 * a timeout, or a message without a code, reports a failure.
 */
class SmsReceiver : BroadcastReceiver() {

    interface SmsCodeListener {
        fun onCodeReceived(code: String)
        fun onFailure()
    }

    private var listener: SmsCodeListener? = null

    fun setListener(listener: SmsCodeListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        val code = if (status?.statusCode == CommonStatusCodes.SUCCESS && message != null) Regex("\\d{6}").find(message) else null
        if (code != null) listener?.onCodeReceived(code.value) else listener?.onFailure()
    }
}
