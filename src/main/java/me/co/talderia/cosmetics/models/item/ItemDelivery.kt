/*
 * Holds one delivery address for a user, with name, city, country code and phone with prefix, plus
 * a defaultAddress value kept as an Int. It travels in Android Parcels: writeToParcel writes
 * eleven fields in constructor order and Creator reads them back in that order.
 */
package me.co.talderia.cosmetics.models.item

import android.os.Parcel
import android.os.Parcelable

data class ItemDelivery(
    val address: String,
    val cityId: String,
    val cityName: String,
    val countryCode: String,
    val defaultAddress: Int,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phoneNumber: String,
    val phoneNumberPrefix: String,
    val userId: Int
):Parcelable{

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) =with(dest){
        writeString(address)
        writeString(cityId)
        writeString(cityName)
        writeString(countryCode)
        writeInt(defaultAddress)
        writeString(firstName)
        writeInt(id)
        writeString(lastName)
        writeString(phoneNumber)
        writeString(phoneNumberPrefix)
        writeInt(userId)
    }

    class Creator : Parcelable.Creator<ItemDelivery> {
        override fun createFromParcel(source: Parcel): ItemDelivery {
            // The reads run four strings, an int, a string, an int, three strings and an int,
            // mirroring the writes. Moving one field shifts every later read.
            return ItemDelivery(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
            )
        }
        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ItemDelivery?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDelivery> = Creator()
    }
}
