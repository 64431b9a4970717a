/*
 * Describes one delivery status with a display colour, label, image URL and progress flags,
 * parcelled as three strings followed by two ints and read back in that order.
 */
package me.co.talderia.cosmetics.models.order.delivery

import android.os.Parcel
import android.os.Parcelable

data class OrderDeliveryStatus(
        val color: String,
        val label: String,
        val statusImageUrl: String,
        val inProgress: Boolean,
        val done: Boolean
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(label)
        parcel.writeString(statusImageUrl)
        // inProgress must be written before done, since both are bare ints.
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeInt(if (done) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryStatus> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryStatus {
            return OrderDeliveryStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderDeliveryStatus?> {
            return arrayOfNulls(size)
        }
    }
}
