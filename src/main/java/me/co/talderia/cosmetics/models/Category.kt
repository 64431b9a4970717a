/*
 * A selectable category whose title and image are Ints; selected starts false.
 */
package me.co.talderia.cosmetics.models

data class Category(
        val id : String,
        val title: Int,
        val image: Int,
        var selected: Boolean = false
)
