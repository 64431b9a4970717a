/*
 * Carries an id with a title and a text as immutable value data.
 */
package me.co.talderia.cosmetics.models.responses

data class WebContent(val id: Int, val text: String, val title: String)
