/*
 * Holds a discount's title, content text and start and end color strings.
 */
package me.co.talderia.cosmetics.models

data class DiscountInfo(
    val content: String,
    val endColor: String,
    val startColor: String,
    val title: String
)
