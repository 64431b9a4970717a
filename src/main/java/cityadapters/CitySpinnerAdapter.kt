package cityadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import me.co.talderia.cosmetics.models.City

/**
 * Shows each city by its name, in the closed spinner and in its drop-down. The layout's root must
 * be a TextView: MyCitySpinner.setError casts the selected view to one.
 */
class CitySpinnerAdapter(context: Context, private val layout: Int, cities: List<City>) :
    ArrayAdapter<City>(context, layout, cities) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        nameView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        nameView(position, convertView, parent)

    private fun nameView(position: Int, convertView: View?, parent: ViewGroup): TextView {
        val view = (convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)) as TextView
        view.text = getItem(position)?.name
        return view
    }
}
