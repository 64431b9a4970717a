/*
 * Holds subcategory and main category codes and descriptions, with the selection flag defaulting
 * to false.
 */
package me.co.talderia.cosmetics.models

data class Subcategory(
    val categoryCode: String,
    val categoryDescription: String,
    val mainCategoryCode: String,
    val mainCategoryDescription: String,
    val selected: Boolean = false
)
