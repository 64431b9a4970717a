/*
 * Carries an optional delivery and a cart as a Parcelable: the delivery goes first with its
 * class-name header, then the cart inline, and the parcel constructor reads them back in that
 * order.
 */
package me.co.talderia.cosmetics.models.order

import android.os.Parcel
import android.os.Parcelable
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.order.delivery.OrderDelivery

data class Order(
        val delivery: OrderDelivery?,
        val cart: Cart
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Order::class.java.classLoader),
            Cart.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable writes a null marker for a missing delivery, so it reads back as null.
        parcel.writeParcelable(delivery, flags)
        cart.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
