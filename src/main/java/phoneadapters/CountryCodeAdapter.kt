package phoneadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import me.co.talderia.cosmetics.R

/**
 * Dial codes for the phone spinner. Each row shows the flag before the code; the item itself is
 * the code ("+382"), which is what PhoneLayout reads back from the selection.
 */
class CountryCodeAdapter(context: Context, codes: Array<String>, private val flags: Array<String>) :
    ArrayAdapter<String>(context, R.layout.spinner_layout, codes) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        codeView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        codeView(position, convertView, parent)

    private fun codeView(position: Int, convertView: View?, parent: ViewGroup): TextView {
        val view = (convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_layout, parent, false)) as TextView
        view.text = "${flags[position]} ${getItem(position)}"
        return view
    }
}
