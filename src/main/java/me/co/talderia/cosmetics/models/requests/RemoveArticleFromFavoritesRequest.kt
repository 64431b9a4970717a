/*
 * Wraps article ids in an IntArray; the generated equals compares that array by reference, not
 * contents.
 */
package me.co.talderia.cosmetics.models.requests

data class RemoveArticleFromFavoritesRequest(
    val article_id: IntArray
)
