/*
 * A user record that Gson can fill from JSON and that Android can pass between components as a
 * Parcelable. Each SerializedName with alternates accepts either JSON key, for example "dob" as
 * well as "birthday". The secondary constructors build a full record from partial data by filling
 * defaults. writeToParcel and CREATOR must handle the same fields in the same order, or values
 * land in the wrong properties.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The secondary constructors pass arguments by position, so reordering these parameters silently
 * moves values between fields of the same type.
 */
data class User(
    val id: Int?,
    var db_id: String?,
    val mainUserId: Int?,
    val name: String,
    val surname: String,
    val email: String,
    var phoneNumber: String?,
    @SerializedName(value = "birthday", alternate = ["dob"])
    val birthday: String,
    val gender: String,
    val placeId: String?,
    var city: String,
    val address: String,
    var barcode: String?,
    @SerializedName(value = "receive_email", alternate = ["emailNotifications"])
    val receive_email: Int,
    @SerializedName(value = "receive_sms", alternate = ["smsNotifications"])
    val receive_sms: Int,
    val acceptTerms: Int = 1,
    @SerializedName(value = "mobile_notifications", alternate = ["mobileNotifications"])
    val mobile_notifications: Int,
    val upgradeExisting: Int,
    val response: String?,
) : Parcelable {

    // Missing text fields become "/", missing notification flags become 0
    constructor(
        db_id: String,
        name: String,
        surname: String,
        email: String?,
        birthday: String?,
        gender: String,
        phoneNumber: String?,
        city: String?,
        address: String,
        barcode: String?,
        emailNotifications: Int?,
        smsNotifications: Int?,
        mobileNotifications: Int?
    ) : this(
        null,
        db_id,
        null,
        name,
        surname,
        email ?: "/",
        phoneNumber ?: "/",
        birthday ?: "/",
        gender,
        "",
        city ?: "/",
        address,
        barcode,
        emailNotifications ?: 0,
        smsNotifications ?: 0,
        acceptTerms = 1,
        mobileNotifications ?: 0,
        0,
        "",
    )

    // Placeholder user carrying only a phone number and a barcode
    constructor(phoneNumber: String?, barcode: String?) : this(
        null,
        "0",
        0,
        "/",
        "/",
        "/",
        phoneNumber ?: "/",
        "/",
        "M",
        "",
        "/",
        "/",
        barcode,
        1,
        1,
        1,
        1,
        0,
        ""
    )


//    ====================================================================
//    ============================= PARCELABLE ===========================
//    ====================================================================


    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag followed by the value: id 42 becomes 1
        // then 42, and null becomes a single 0. createFromParcel reads the flag first.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        // writeString accepts null, and readString gives null back for it, so nullable String
        // fields need no flag.
        parcel.writeString(db_id)
        if (mainUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainUserId!!)
        }
        // The non-null String fields are read back with !!, so the write and read order must match
        // exactly.
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(birthday)
        parcel.writeString(gender)
        parcel.writeString(placeId)
        parcel.writeString(city)
        parcel.writeString(address)
        parcel.writeString(barcode)
        // The five notification and flag Ints are written in declaration order, acceptTerms
        // included.
        parcel.writeInt(receive_email)
        parcel.writeInt(receive_sms)
        parcel.writeInt(acceptTerms)
        parcel.writeInt(mobile_notifications)
        parcel.writeInt(upgradeExisting)
        parcel.writeString(response)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Kotlin evaluates arguments left to right, so the reads below consume the parcel in
            // the order writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel) = User(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )

            // Android uses this to allocate arrays when it unparcels a list of users.
            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }
}
