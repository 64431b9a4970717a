/*
 * Single-object envelope that reads JSON "response" into data, alongside optional error fields.
 */
package me.co.talderia.cosmetics.api._base

import com.google.gson.annotations.SerializedName

data class ResponseObject<T>(
    @SerializedName("response")
    val data:T,
    val error:String?,
    val errorCode:String?
)
