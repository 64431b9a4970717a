/*
 * Holds one stored payment card's data and lets it pass through Android Parcels. writeToParcel
 * writes the eleven fields in constructor order, and Creator.createFromParcel reads them back in
 * that same order, so both lists must change together. CREATOR exposes a Creator for the
 * Parcelable framework, and expMonth and expYear are recomputed from tokenExp on each read.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentCard(
    val id: String,
    val deleted_at: String?,
    val userId: Int,
    val tokenNumber: Int,
    val tokenExp: String,
    val ccNumberMasked: String,
    val cardVendor: String,
    val cardVendorImageUrl: String,
    val isMainCard: Boolean,
    val isExpired: Boolean,
    val selected: Boolean
) : Parcelable {

    // tokenExp holds the month in its first two characters and the year in its last two
    val expMonth: String
        get() = tokenExp.take(2)

    /**
     * For tokenExp "0527", expMonth gives "05" and this gives "27".
     */
    val expYear: String
        get() = tokenExp.takeLast(2)

    class Creator : Parcelable.Creator<PaymentCard> {
        // The !! reads throw if a null string arrives; deleted_at is the only string read here
        // that may be null.
        override fun createFromParcel(parcel: Parcel) = PaymentCard(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentCard>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(deleted_at)
            writeInt(userId)
            writeInt(tokenNumber)
            writeString(tokenExp)
            writeString(ccNumberMasked)
            writeString(cardVendor)
            writeString(cardVendorImageUrl)
            // Booleans are written as ints, and on reading any nonzero value becomes true.
            writeInt(if (isMainCard) 1 else 0)
            writeInt(if (isExpired) 1 else 0)
            writeInt(if (selected) 1 else 0)
        }
    }
}
