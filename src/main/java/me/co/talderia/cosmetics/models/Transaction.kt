/*
 * Describes one store transaction: store, user and optional keychain identifiers, date, euro
 * savings and points spent or collected.
 */
package me.co.talderia.cosmetics.models

data class Transaction(
    val storeId: Int,
    val type: String,
    val storeName: String,
    val card_name: String,
    val userId: Int,
    val userBarcode: String,
    val keychainId: String?,
    val keychainBarcode: String?,
    val transactionDate: String,
    val euroSavings: Double,
    val pointsSpent: Int,
    val pointsCollected: Int
)
