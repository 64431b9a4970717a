/*
 * Describes a shortcut's link, title, type, icon and its start and end colors.
 */
package me.co.talderia.cosmetics.models

data class Shortcut(
    val link: String,
    val title: String,
    val type: String,
    val icon: String,
    val color_start: String,
    val color_end: String
)
