/*
 * A named address whose latitude and longitude are kept as strings, parcelled as four strings in
 * declaration order.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerLocation(
    val name: String,
    val address: String,
    val latitude: String,
    val longitude: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerLocation> = Creator()
    }

    class Creator : Parcelable.Creator<PartnerLocation> {
        /**
         * Arguments are evaluated left to right, so the four reads map to name, address, latitude
         * and longitude in the order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): PartnerLocation = PartnerLocation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PartnerLocation?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(address)
        writeString(latitude)
        writeString(longitude)
    }
}
