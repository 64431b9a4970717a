/*
 * Models one saved address of the cart, able to render itself as display text and to pass through
 * an Android Parcel. formattedAddress builds a multi-line block on every read, looking up the city
 * name by cityId, while writeToParcel and Creator.createFromParcel keep all eleven fields in
 * matching order.
 */
package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable
import app.core.CityRepository

data class CartAddress(
    val address: String,
    val cityId: String,
    val countryCode: String,
    val defaultAddress: Boolean,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val phoneNumberPrefix: String,
    val phoneNumber: String,
    val userId: Int,
    val selected: Boolean
) : Parcelable {

    val formattedAddress
        get() :String{
            val username = "$firstName $lastName"
            val city = CityRepository.findCityById(cityId).name
            val phone = "$phoneNumberPrefix$phoneNumber"
            // Lines come out as full name, street address, city name, a fixed country line and
            // phone; the prefix joins the number with no separator, so "+1" and "555" give
            // "+1555".
            return "$username" + "\n" + "$address" + "\n" + "$city" + "\n" + "Crna Gora" + "\n" + "$phone"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(cityId)
        parcel.writeString(countryCode)
        // Both booleans go out as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (defaultAddress) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeInt(id)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumberPrefix)
        parcel.writeString(phoneNumber)
        parcel.writeInt(userId)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartAddress> {
        override fun createFromParcel(parcel: Parcel): CartAddress {
            return CartAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CartAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartAddress> = Creator()
    }
}
