/*
 * Pairs a delivery type string with a quantity and makes it Parcelable, writing and reading the
 * quantity first and the type second.
 */
package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable

data class AvailableDeliveryType(
    val quantity: Int,
    val type: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AvailableDeliveryType> {
        override fun createFromParcel(parcel: Parcel): AvailableDeliveryType {
            // The !! throws if the Parcel yields a null string, which writeToParcel does not
            // produce here because type cannot be null.
            return AvailableDeliveryType(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AvailableDeliveryType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableDeliveryType> = Creator()
    }
}
