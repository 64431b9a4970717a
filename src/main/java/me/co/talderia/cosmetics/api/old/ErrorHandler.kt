package me.co.talderia.cosmetics.api.old

import app.core2.BaseActivity
import me.co.talderia.cosmetics.R

/** Shows a failed request's message to the user in the screen's own dialog. */
class ErrorHandler(private val activity: BaseActivity) {

    fun showErrorMessage(message: String) {
        activity.showUserAction(R.drawable.error_bomb, activity.getString(R.string.error_occurred), message, R.string.close)
    }
}
