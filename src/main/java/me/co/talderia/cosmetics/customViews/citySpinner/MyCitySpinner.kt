/*
 * A spinner that shows cities after a "select city" placeholder and lets callers select, read and
 * mark the chosen city. setCities must run first. It keeps the named cities in its own list and
 * gives the adapter the same cities with the placeholder put in front, so the select methods add
 * one to a list index to get an adapter position. The getters cast the selected item to City, and
 * setError styles the item view that is currently shown.
 */
package me.co.talderia.cosmetics.customViews.citySpinner

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatSpinner
import cityadapters.CitySpinnerAdapter
import androidx.core.content.ContextCompat
import app.ui.util.getDimensionPixels
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.City

open class MyCitySpinner
    (context: Context?, attrs: AttributeSet?) : AppCompatSpinner(context!!, attrs) {
    // Holds only cities with non-empty names, in input order, so index i here is adapter position
    // i + 1.
    private val cities: MutableList<City> = ArrayList()

    fun setCities(cities: List<City>) {
        this.cities.clear()
        this.cities.addAll(cities.filter { it.name.length > 0 })

        val cityItems = ArrayList<City>()
        // Placeholder at adapter position 0; while it is selected, cityID and cityName return its
        // values rather than a real city's.
        cityItems.add(City("0000", context.getString(R.string.select_city), "0"))
        for(city in cities) {
            if(city.name.length > 0)
                cityItems.add(city)
        }
        val citySpinnerAdapter = CitySpinnerAdapter(context, R.layout.spinner_layout, cityItems)
        adapter = citySpinnerAdapter
    }

    // Position 0 of the adapter holds the placeholder entry, hence the offset of one
    fun selectCityById(cityID: String) {
        cities.forEachIndexed { index, city ->
            if(city.id == cityID) {
                // For example, a match at list index 2 selects adapter position 3; if nothing
                // matches, the selection stays as it was.
                setSelection(index + 1)
                return
            }
        }
    }

    fun selectCityByName(cityName: String) {
        cities.forEachIndexed { index, city ->
            if(city.name == cityName) {
                setSelection(index + 1)
                return
            }
        }
    }

    val cityID: String get() = (selectedItem as City).id

    val cityName: String get() = (selectedItem as City).name

    fun setError(@StringRes errorRes: Int){
        // There is no shown item view when the adapter is empty or no item is selected.
        if(selectedView == null)
            return

        (selectedView as TextView).error = if(errorRes != 0) context.getString(errorRes) else null

        val padding = R.dimen.padding_medium.getDimensionPixels(context)

        (selectedView as TextView).setPadding(padding, 0, padding, 0)

        // Passing 0 clears the error text but leaves the background as it is.
        if(errorRes != 0)
            background = ContextCompat.getDrawable(context, R.drawable.spinner_background_error)
    }
}
