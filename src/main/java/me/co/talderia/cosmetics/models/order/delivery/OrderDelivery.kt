/*
 * Holds a delivery's current status, identifiers, date and status history, parcelled field by
 * field with nested statuses written inline without headers. The constructor's read order must
 * mirror writeToParcel exactly, since the parcel carries no field names.
 */
package me.co.talderia.cosmetics.models.order.delivery

import android.os.Parcel
import android.os.Parcelable

data class OrderDelivery(
        val currentStatus: OrderDeliveryStatus,
        val orderBarcode: String,
        val orderNumber: String,
        val statusDate: String,
        val statuses: List<OrderDeliveryStatus>
): Parcelable {
    constructor(parcel: Parcel) : this(
            OrderDeliveryStatus.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { OrderDeliveryStatus.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentStatus.writeToParcel(parcel, flags)
        parcel.writeString(orderBarcode)
        parcel.writeString(orderNumber)
        parcel.writeString(statusDate)
        // list is written as its size followed by each status
        parcel.writeInt(statuses.size)
        for (status in statuses) {
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderDelivery {
            return OrderDelivery(parcel)
        }

        override fun newArray(size: Int): Array<OrderDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
