/*
 * Pairs an integer id with a response string for a keychain request.
 */
package me.co.talderia.cosmetics.models

data class ResponseKeychainRequest(
    val id: Int,
    val response: String
)
