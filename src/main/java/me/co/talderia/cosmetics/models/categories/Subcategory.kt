/*
 * Serializable subcategory record tied to its main category by code and description.
 */
package me.co.talderia.cosmetics.models.categories

data class Subcategory constructor(
    val categoryCode: String,
    val categoryDescription: String,
    val mainCategoryCode: String,
    val mainCategoryDescription: String,
    val selected: Boolean = false
) : java.io.Serializable
