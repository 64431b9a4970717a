/*
 * Describes a cart discount by percentage, dots quantity, title and label, and makes it Parcelable
 * by writing a double, an int and two strings in that order.
 */
package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable

data class CartDiscount(
    val discountPercentage: Double,
    val dotsQuantity: Int,
    val title: String,
    val label: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(discountPercentage)
        parcel.writeInt(dotsQuantity)
        parcel.writeString(title)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartDiscount> {
        override fun createFromParcel(parcel: Parcel): CartDiscount {
            // Reads must follow writeToParcel exactly; swapping the two string reads would
            // silently exchange title and label, with no error raised.
            return CartDiscount(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CartDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartDiscount> = Creator()
    }
}
