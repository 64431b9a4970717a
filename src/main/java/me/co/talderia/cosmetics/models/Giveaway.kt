/*
 * Holds a giveaway's title, description, image and link as strings.
 */
package me.co.talderia.cosmetics.models

data class Giveaway(
    val title: String,
    val description: String,
    val image: String,
    val link: String,
)
