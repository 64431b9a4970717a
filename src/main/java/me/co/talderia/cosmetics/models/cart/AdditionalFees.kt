/*
 * Holds one labelled fee amount of the cart and makes it Parcelable, writing the label then the
 * amount and reading them back in that same order.
 */
package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable

data class AdditionalFees(
    val label: String,
    val amount: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalFees> {
        override fun createFromParcel(parcel: Parcel): AdditionalFees {
            return AdditionalFees(
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AdditionalFees?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalFees> = Creator()
    }
}
