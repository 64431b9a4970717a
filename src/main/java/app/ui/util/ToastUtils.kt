/*
 * Small Int and Double helpers: discount labels, raw-resource text, dimension pixels, and
 * snackbars and toasts built from string resource ids.
 */
package app.ui.util

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.core2.BaseActivity
import com.google.android.material.snackbar.Snackbar
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import me.co.talderia.cosmetics.R

/**
 * toInt() truncates toward zero, so 12.9 gives "-12%".
 */
fun Double.negativePercent(): String {
  return "-" + toInt() + "%"
}

fun Int.negativePercent(): String {
  return "-" + this + "%"
}

/**
 * The receiver is a raw resource id. The text is read in 1024-character chunks as UTF-8, and any
 * exception while reading gives "".
 */
fun Int.readRawText(context: Context): String {
  val inputStream = context.resources.openRawResource(this)
  val writer: Writer = StringWriter()
  val buffer = CharArray(1024)
  try {
    val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
    var n: Int?
    while ((reader.read(buffer).also { n = it }) != -1) {
      writer.write(buffer, 0, n!!)
    }
    inputStream.close()
    return writer.toString()
  } catch (e: Exception) {
    return ""
  }
}

fun Int.getDimensionPixels(context: Context): Int {
  // The float pixel size is truncated, so 10.7 px becomes 10.
  return context.resources.getDimension(this).toInt()
}

/**
 * The receiver is a string resource id. The rules match the String version: a BaseActivity with
 * sys_layout_cl, 5000 ms and up to 5 lines, but with no action.
 */
fun Int.showSnackbar(context: Context) {
  context as BaseActivity
  var coordinatorLayout: View = context.findViewById(R.id.sys_layout_cl)
  val givenSnackbar =
      Snackbar.make(coordinatorLayout, this, 5000)
  var snackView: View = givenSnackbar.view
  val textView = snackView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
  textView.maxLines = 5
  givenSnackbar.show()
}

fun Int.showToast(context: Context) {
  Toast.makeText(context, this, Toast.LENGTH_LONG).show()
}
