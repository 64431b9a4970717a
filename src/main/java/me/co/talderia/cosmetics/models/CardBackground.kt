/*
 * Pairs a card background value with its db link string.
 */
package me.co.talderia.cosmetics.models

data class CardBackground(
        val card_background: String,
        val db_link: String
)
