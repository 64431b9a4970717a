/*
 * Error-body shape parsed by BaseDataSource; response becomes the Resource.Error message.
 */
package me.co.talderia.cosmetics.api._base

data class ResponseError(
    val internal: String,
    val response :String?
)
