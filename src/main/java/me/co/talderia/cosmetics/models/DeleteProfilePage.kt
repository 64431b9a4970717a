/*
 * Content for a delete-profile page: a title, text content and an Alert.
 */
package me.co.talderia.cosmetics.models

data class DeleteProfilePage(
        val alert: Alert,
        val content: String,
        val title: String
)
