/*
 * Groups a list of items with the codes and descriptions of its category, main category and
 * subcategory.
 */
package me.co.talderia.cosmetics.models.cart

import me.co.talderia.cosmetics.models.item.Item

data class EmptyCartCategory(
    val articles: List<Item>,
    val categoryCode: Int,
    val categoryDescription: String,
    val mainCategoryCode: Int,
    val mainCategoryDescription: String,
    val subCategoryCode: Int,
    val subCategoryDescription: String
)
