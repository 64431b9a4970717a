/*
 * Holds product filter choices as Parcelable strings, with the selected brands kept as one
 * comma-and-space-joined string. The brand getters split that string into lists, and remove and
 * saveBrands join a list back, so the ", " format is what ties them together.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filters(
    var order: String = "",
    var brand: String = "",
    var minPrice: String = "",
    var maxPrice: String = ""
) : Parcelable {
    companion object {
        const val asc = "asc"
        const val desc = "desc"
    }

    /**
     * Empty pieces are dropped, so an empty brand string gives an empty list.
     */
    val brands: ArrayList<String>
        get() {
            val strings = ArrayList<String>()
            val split = brand.split(", ")
            for (b in split) {
                if (b.isNotEmpty())
                    strings.add(b)
            }
            return strings
        }
    /**
     * The "ADD_NEW_BRANDS" marker is appended only when at least one brand exists.
     */
    val brandsWithAddMoreLbl: ArrayList<String>
        get() {
            val strings = ArrayList<String>()
            val split = brand.split(", ")
            for (b in split) {
                if (b.isNotEmpty())
                    strings.add(b)
            }
            if (strings.isNotEmpty())
                strings.add("ADD_NEW_BRANDS")
            return strings
        }

    /**
     * Builds a fresh list, drops the first match, then rewrites brand.
     */
    fun remove(brand: String) {
        val brands = brands
        brands.remove(brand)
        saveBrands(brands)
    }

    /**
     * List toString gives "[Dior, Nars]", and stripping the brackets leaves "Dior, Nars", which is
     * the format the getters split; an empty list becomes "".
     */
    fun saveBrands(brands: ArrayList<String>) {
        val string = brands.toString()
        this.brand = string.replace("[", "").replace("]", "")
    }
}
