/*
 * A brand name with its selection state; updatedBrand returns a fresh copy with selected flipped.
 */
package me.co.talderia.cosmetics.models

data class Brand(
        val name: String,
        val selected: Boolean = false
) {
    val updatedBrand: Brand get() = copy(selected = !selected)
}
