/*
 * Holds a BabyClub record: partner brands, id, titles, text, image and color strings, and
 * created_at and updated_at strings.
 */
package me.co.talderia.cosmetics.models

data class BabyClub (
    val brands: List<BabyPartner>,
    val created_at: String,
    val id: Int,
    val mainImage: String,
    val text: String,
    val title: String,
    val topImage: String,
    val topTitle: String,
    val backgroundColor: String,
    val updated_at: String
)
