/*
 * Result of creating a shopping list: a response string and the list id.
 */
package me.co.talderia.cosmetics.models

data class CreateShoppingListResponse(
        val response: String,
        val shopping_list_id: Int
)
