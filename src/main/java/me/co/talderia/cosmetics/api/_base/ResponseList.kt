/*
 * List envelope whose JSON key "response" fills data, which may be null.
 */
package me.co.talderia.cosmetics.api._base

import com.google.gson.annotations.SerializedName

data class ResponseList<T>(
    @SerializedName("response")
    val data:List<T>?,
    val error:String?,
)
