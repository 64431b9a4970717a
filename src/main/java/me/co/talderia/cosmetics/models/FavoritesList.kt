/*
 * Describes one favorites list and its article count, made Serializable.
 */
package me.co.talderia.cosmetics.models

data class FavoritesList(
    val id: Int,
    val name: String,
    val image: String,
    val favourite: String?,
    val num_of_articles: Int
) : java.io.Serializable
