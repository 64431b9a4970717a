/*
 * Immutable user record holding point totals, personal and contact details, and email and SMS
 * opt-in values stored as Int.
 */
package me.co.talderia.cosmetics.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills birthday from the JSON key dob, or from birthday as the alternate; db_id, mainUserId,
 * placeId, barcode and response may be null.
 */
data class KeyChainUser(
        val id: Int,
        val db_id: String?,
        val mainUserId: String?,
        val collectedPoints: Int,
        val spentPoints: Int,
        val name: String,
        val surname: String,
        val email: String,
        val phoneNumber: String,
        @SerializedName("dob", alternate = arrayOf("birthday"))
        val birthday: String,
        val gender: String,
        val placeId: String?,
        val city: String,
        val address: String,
        val barcode: String?,
        val receive_email: Int,
        val receive_sms: Int,
        val invited: Int,
        val status: Int,
        val response: String?
)
