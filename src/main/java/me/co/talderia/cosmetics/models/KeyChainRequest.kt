/*
 * Immutable request value that links a phone number to a main user.
 */
package me.co.talderia.cosmetics.models

data class KeyChainRequest(
        val id: Int = 0,
        val phoneNumber: String,
        val mainUserId: Int,
        val mainUserPhone: String = "",
        val invited: Int
)
