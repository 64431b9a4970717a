/*
 * Request body that sends an array of article ids in one call.
 */
package me.co.talderia.cosmetics.models.requests

data class RemoveItemFromFavsRequest(
        val article_id: IntArray
)
