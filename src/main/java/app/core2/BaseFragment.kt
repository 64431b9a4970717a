/*
 * Base class for fragments that injects itself through the host activity's component on attach and
 * shares the host's view-model factory. It forwards progress, dialog, keyboard and retry actions
 * to the host, which must be a BaseActivity, and a RootActivity for injection. It can also fetch a
 * push token when none is stored, saving it or reporting the failure.
 */
package app.core2

import android.content.Context
import android.os.Bundle
import app.di.ScreenInjector
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsTracker
import app.core.AppPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.old.ErrorHandler

abstract class BaseFragment(layout: Int) : Fragment(layout) {

    private var logTag: String? = null
    private var progressEnabled = true
    protected fun isProgressEnabled() = progressEnabled
    protected fun setProgressEnabled(enabled: Boolean) {
        progressEnabled = enabled
    }
    /**
     * The cast runs on every access and throws if the fragment is detached or the host is not a
     * BaseActivity.
     */
    val errorHandler: ErrorHandler get() = (activity as BaseActivity).errorHandler

    protected suspend fun launchTokenSync() {
        // Uses the view lifecycle scope, so calling this without a live view throws; the coroutine
        // is cancelled with the view, but the completion listener added inside is not.
        viewLifecycleOwner.lifecycleScope.launch {
            if (AppPreferences.isPushTokenMissing()) {
                val result = FirebaseMessaging.getInstance().token
                result.addOnCompleteListener { task -> handleTokenResult(task) }
            }
        }
    }

    /**
     * On failure the exception message is logged, or an empty string when the exception or its
     * message is null.
     */
    private fun handleTokenResult(result: Task<String>) {
        if (result.isSuccessful) {
            val token = result.result
            AppPreferences.savePushToken(token)
        } else {
            val error = result.exception
            val message = error?.let { it.message } ?: ""
            AnalyticsTracker.logFcmTokenError(message)
        }
    }

    /** The screens' view models get their data sources from the host screen's view-model factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Injection follows super.onAttach and casts the host to RootActivity and its generated
     * component to ScreenInjector, failing for any other host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((requireActivity() as RootActivity).generatedComponent() as ScreenInjector).injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the runtime subclass name, so a subclass named HomeFragment gets "-------
        // HomeFragment".
        this.logTag = "------- " + this::class.java.simpleName
    }

    /* ------------------------------------------------------------ */
    /*  UI helpers                                                  */
    /* ------------------------------------------------------------ */

    fun postToActivity(runnable: Runnable) {
        (activity)?.let { (activity as BaseActivity).retryAction = runnable }
    }

    fun showProgressBar(display: Boolean = true) = showBaseProgressBar(display)

    fun showLoading() = showBaseProgressBar()

    fun showBaseProgressBar(display: Boolean = true) {
        (activity as BaseActivity).showBaseProgressBar(display)
    }

    /**
     * Also hides the keyboard, so it does more than reverse showLoading.
     */
    fun hideProgressBar() {
        showBaseProgressBar(false)
        (activity as BaseActivity).hideKeyboard()
    }

    fun showMessageDialog(iconResource: Int, title: String, details: String, buttonText: Int) {
        (activity as BaseActivity).showUserAction(iconResource, title, details, buttonText)
    }

    fun showDialogWithActions(icon: Int, title: String, details: String, actionMsg: Int, cancelMessage: Int) {
        (activity as BaseActivity).showUserActionWithCancel(icon, title, details, actionMsg, cancelMessage)
    }
}
