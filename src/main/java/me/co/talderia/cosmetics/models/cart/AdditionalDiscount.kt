/*
 * Carries one extra discount of the cart and flattens it into an Android Parcel; writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order, since a Parcel stores values
 * without field names.
 */
package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable

data class AdditionalDiscount(
    val amount: Double,
    val title: String,
    val id: Int,
    val type: String,
    val position: Int,
    val externalCouponId: Int?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(title)
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeInt(position)
        // The nullable coupon id is written as a presence flag, 0 for null or 1 followed by the
        // value, and reading checks that flag first, so 42 goes out as 1 then 42 while null goes
        // out as a lone 0.
        externalCouponId.let { intVal ->
            if (intVal == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(intVal)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalDiscount> {
        override fun createFromParcel(parcel: Parcel): AdditionalDiscount {
            return AdditionalDiscount(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdditionalDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDiscount> = Creator()
    }
}
