/*
 * Turns a help entry into display text with one underlined clickable part, and runs that part's
 * email or phone action.
 */
package me.co.talderia.cosmetics.models.config

import app.ui.util.openDialer
import app.ui.util.sendEmail
import app.ui.util.underlineText
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

data class HowCanWeHelp(
    val clickable: String,
    val clickableType: String,
    val clickableAction: String,
    val staticText: String
) {
    fun getTxt(context: Context): Spannable {
        // staticText holds a "%s" placeholder that is replaced by the clickable part
        val splitTxt = staticText.split("%s")

        val txt = SpannableStringBuilder()
        txt.append(SpannableString.valueOf(splitTxt[0]))
        txt.append(clickable.underlineText(context))
        // Only the pieces around the first %s are used, so staticText must contain one; "Call %s
        // today" yields "Call ", the underlined clickable, then " today".
        txt.append(splitTxt[1])

        return txt
    }

    fun makeAction(activity: Activity) {
        // Any clickableType other than email or phone does nothing.
        when (clickableType) {
            "email" -> {
                activity.sendEmail(clickableAction)
            }
            "phone" -> {
                activity.openDialer(clickableAction)
            }
        }
    }
}
