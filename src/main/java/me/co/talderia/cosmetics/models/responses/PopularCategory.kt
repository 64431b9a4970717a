/*
 * Holds one popular category as immutable data: name, type and image URL, plus main and sub
 * category codes with their descriptions.
 */
package me.co.talderia.cosmetics.models.responses

data class PopularCategory(
    val id: Int,
    val categoryName: String,
    val categoryType: String,
    val categoryId: Int,
    val imageUrl: String,
    val mainCategoryCode: Int,
    val mainCategoryDescription: String,
    val categoryCode: Int,
    val categoryDescription: String
)
