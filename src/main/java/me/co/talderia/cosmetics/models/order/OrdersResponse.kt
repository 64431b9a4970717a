/*
 * Parcels a live-cart flag and the order list: the flag as an int, then the list size, then each
 * order inline, all read back in that same sequence.
 */
package me.co.talderia.cosmetics.models.order

import android.os.Parcel
import android.os.Parcelable

data class OrdersResponse(
        val hasLiveCart: Boolean,
        val orders: List<Order>
): Parcelable {
    /**
     * List(size) calls the reader once per index in order, so three written orders give three
     * reads; a size of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            List(parcel.readInt()) { Order.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasLiveCart) 1 else 0)
        // list is written as its size followed by each order
        parcel.writeInt(orders.size)
        for (order in orders) {
            order.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrdersResponse> {
        override fun createFromParcel(parcel: Parcel): OrdersResponse {
            return OrdersResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrdersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
