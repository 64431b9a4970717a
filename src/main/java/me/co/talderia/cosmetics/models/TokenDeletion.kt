/*
 * Holds a single flag telling whether a token was deleted.
 */
package me.co.talderia.cosmetics.models

data class TokenDeletion(
    val deleted: Boolean
)
