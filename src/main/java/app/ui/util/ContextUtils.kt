/*
 * Helpers for text styling, date formatting, device and app details, request headers, and
 * launching other apps. Each function stands alone, with no shared state. The text helpers return
 * a new Spannable styled across the whole string. The request helpers read values from the
 * application singleton and preferences. The helpers that launch intents call startActivity
 * directly, so they throw ActivityNotFoundException when no installed app handles the intent.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import app.core2.BaseActivity
import app.ui.FeatureFlags
import com.google.android.material.snackbar.Snackbar
import me.co.talderia.cosmetics.AndroidApp
import me.co.talderia.cosmetics.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The span covers index 0 to the full length. With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted
 * at either edge stays unstyled.
 */
fun String.colorizeText(context: Context): Spannable {
  val spannable = SpannableString(this)
  spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), 0,
      spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return spannable
}

fun String.colorizeTextAccent(context: Context): Spannable {
  val spannable = SpannableString(this)
  spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_accent)), 0,
      spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return spannable
}

/**
 * Two spans are stacked on the same range, so the text is both underlined and drawn in the hint
 * colour.
 */
fun String.underlineText(context: Context): Spannable {
  val spannable = SpannableString(this)
  spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), 0,
      spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return spannable
}

fun String.boldText(): Spannable {
  val spannable = SpannableString(this)
  spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return spannable
}

/**
 * Null and empty input both give "". Only the first character can change: "abc" gives "Abc", and
 * "Abc" is returned as it is.
 */
private fun capitalizeFirst(str: String?): String {
  if (str == null || str.length == 0) {
    return ""
  }
  val first = str[0]
  if (Character.isUpperCase(first)) {
    return str
  } else {
    return Character.toUpperCase(first).toString() + str.substring(1)
  }
}

/**
 * Turns "yyyy-MM-dd" into "dd.MM.yyyy.", keeping the final dot. Empty input gives "". Input that
 * does not parse prints the stack trace and gives "".
 */
fun String.formatIsoDate(): String {
  val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
  val format2 = SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH)
  if (TextUtils.isEmpty(this)) {
    return ""
  } else {
    try {
      val date = format1.parse(this!!)
      return format2.format(date)
    } catch (e: ParseException) {
      e.printStackTrace()
      return ""
    }
  }
}

fun String?.formatIsoDateTime(): String {
  if (this == null || this.length == 0) {
    return ""
  }
  val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH)
  val date = SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH)
  try {
    // This strict parse is a format check only, and its result is thrown away. Input without the
    // microsecond and 'Z' part throws here and ends as "".
    isoFormat.parse(this)
    // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so only the
    // date part before 'T' is used for the output.
    return date.format(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this))
  } catch (e: ParseException) {
    e.printStackTrace()
  }
  return ""
}

/**
 * A missing versionName gives "". A package that cannot be found gives "0".
 */
fun Context.getAppVersionName(): String {
  var version: String
  try {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    version = packageInfo?.versionName ?: ""
  } catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    version = "0"
  }
  return version
}

fun String.fromHtml(): Spanned {
  return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun getApiBaseUrl(): String {
  return AndroidApp.instance.getApiBaseUrl()
}

/**
 * Not logged in gives "" instead of a "Bearer " prefix with no token.
 */
fun bearerToken(): String {
  return if (FeatureFlags.isLoggedIn()) "Bearer ${AppPreferences.getToken()}" else ""
}

fun getApiKey(): String {
  return AndroidApp.instance.getApiKey()
}

/**
 * ANDROID_ID of this app on this device; "" where the platform gives none.
 */
fun getDeviceId(): String {
  return Settings.Secure.getString(AndroidApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * Avoids repeating the maker when the model already starts with it (ignoring case). For maker
 * "abc": model "abc 5" gives "Abc 5", and model "X1" gives "Abc X1".
 */
fun getDeviceName(): String {
  val manufacturer = Build.MANUFACTURER
  val model = Build.MODEL
  if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
    return capitalizeFirst(model)
  } else {
    return "${capitalizeFirst(manufacturer)} $model"
  }
}

/**
 * Keeps at most the first 100 characters. Shorter strings come back unchanged.
 */
fun String.truncateText(): String {
  return this.take(100)
}

fun String.getQueryParam(param: String): String? {
  val uri = Uri.parse(this)
  return uri.getQueryParameter(param)
}

/**
 * Spaces win over hyphens: "x-y z" splits only at the space. In either split branch, each word is
 * followed by one space, so the result ends with a space and hyphens become spaces, e.g. "ab-cd"
 * gives "Ab Cd ".
 */
fun String.capitalizeWords(): String {
  if (this.contains(" ")) {
    var result = ""
    for (word in this.split(" ")) {
      result += "${word.capitalize()} "
    }
    return result
  } else if (this.contains("-")) {
    var result = ""
    for (word in this.split("-")) {
      result += "${word.capitalize()} "
    }
    return result
  }
  return this.capitalize()
}

/**
 * Strings over 100 characters are rejected before the regex runs. Shorter ones must match the
 * platform e-mail pattern.
 */
fun String.isValidEmail(): Boolean {
  return when (this.length) {
    in 101..Int.MAX_VALUE -> return false
    else -> return Patterns.EMAIL_ADDRESS.matcher(this).matches()
  }
}

fun Uri.getQueryParam(name: String): String? {
  return this.getQueryParameter(name)
}

fun String.emptyIfSlash(): String {
  return if (this == "/") "" else this
}

/**
 * The context must be a BaseActivity whose layout contains sys_layout_cl, or the cast or lookup
 * fails.
 */
fun String.showSnackbarAction(
    context: Context,
    actionText: String? = null,
    actionFunc: Runnable? = null
) {
  var coordinatorLayout: View =
      (context as BaseActivity).findViewById(R.id.sys_layout_cl)
  // The duration is 5000 ms.
  var snackBar = Snackbar.make(coordinatorLayout, this, 5000)
  // The action and its colour are set only when a callback is given. actionText may still be null.
  if (actionFunc != null) {
    snackBar.setAction(actionText) { actionFunc.run() }
    snackBar.setActionTextColor(ContextCompat.getColor(context, R.color.cta_accent_2))
  }
  // Raises the message's line limit to 5 so longer texts are not cut short.
  val tv = snackBar.view.findViewById<View>(
      com.google.android.material.R.id.snackbar_text) as TextView
  tv.maxLines = 5
  snackBar.show()
}

fun String.showToast(context: Context) {
  Toast.makeText(context, this, Toast.LENGTH_LONG).show()
}

fun Activity.applyStatusBarColor(colorRes: Int) {
  window.statusBarColor = ContextCompat.getColor(this, colorRes)
}

fun Context.openDialer(phoneNumber: String) {
  startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

fun Context.launchUrl(url: String) {
  startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Context.sendEmail(address: String) {
  startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
}

fun Context.share(text: String) {
  val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
  startActivity(Intent.createChooser(send, null))
}

/**
 * Opens the maps app with a pin at the given point.
 */
fun Context.openMap(latitude: Double, longitude: Double) {
  startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
}

fun Context.isAppInstalled(packageName: String): Boolean {
  return try {
    packageManager.getPackageInfo(packageName, 0)
    true
  } catch (e: PackageManager.NameNotFoundException) {
    false
  }
}

fun Context.openInStore(packageName: String) {
  startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
}

/**
 * The picked image comes back as the result intent's data URI.
 */
fun ActivityResultLauncher<Intent>.launchImagePicker() {
  launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
}
