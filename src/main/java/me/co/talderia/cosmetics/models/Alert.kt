/*
 * Holds an alert's title, content, icon and color, all as plain strings.
 */
package me.co.talderia.cosmetics.models

data class Alert (
    val color: String,
    val content: String,
    val icon: String,
    val title: String
)
