/*
 * A cart payment record that can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in that same order, so the two sequences must stay aligned. The nested PaymentFormData is
 * written inline in the middle of the stream rather than as a separate parcelable. Each string
 * except userDefinedValue5 is read with !!, so a null string at any of those positions makes
 * unparceling throw a NullPointerException.
 */
package me.co.talderia.cosmetics.models.cart.payment

import android.os.Parcel
import android.os.Parcelable

data class CartPayment(
    val action: Int,
    val amount: String,
    val cartId: Int,
    val created_at: String,
    val externalCartId: Int,
    val externalCartInstanceId: Int,
    val failureDescription: String,
    val failureUrl: String,
    val id: Int,
    val paymentFormData: PaymentFormData,
    val paymentUrl: String,
    val status: String,
    val successUrl: String,
    val trackingId: String,
    val updated_at: String,
    val userDefinedValue1: Int,
    val userDefinedValue2: Int,
    val userDefinedValue3: Int,
    val userDefinedValue5: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeString(amount)
        parcel.writeInt(cartId)
        parcel.writeString(created_at)
        parcel.writeInt(externalCartId)
        parcel.writeInt(externalCartInstanceId)
        parcel.writeString(failureDescription)
        parcel.writeString(failureUrl)
        parcel.writeInt(id)
        // Written inline with no type marker, so the reader must call PaymentFormData.CREATOR at
        // exactly this position.
        paymentFormData.writeToParcel(parcel, flags)
        parcel.writeString(paymentUrl)
        parcel.writeString(status)
        parcel.writeString(successUrl)
        parcel.writeString(trackingId)
        parcel.writeString(updated_at)
        parcel.writeInt(userDefinedValue1)
        parcel.writeInt(userDefinedValue2)
        parcel.writeInt(userDefinedValue3)
        // userDefinedValue5 is the only nullable field; writeString accepts null, and the matching
        // read skips the !! check.
        parcel.writeString(userDefinedValue5)
    }

    override fun describeContents(): Int {
        // Returns 0 because nothing in this object needs special marshalling flags, such as file
        // descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<CartPayment> {
        override fun createFromParcel(parcel: Parcel): CartPayment {
            // Arguments are read positionally and evaluated left to right. Adding, removing or
            // reordering a field means changing writeToParcel and this list together.
            return CartPayment(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                PaymentFormData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartPayment> = Creator()
    }


}
