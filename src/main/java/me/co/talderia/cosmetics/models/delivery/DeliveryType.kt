/*
 * Holds one delivery option with its free-delivery threshold, terms text and nested time-slot
 * groups, and carries it through an Android Parcel. writeToParcel writes the fields in a fixed
 * order and the Parcel constructor reads them back in that same order, so the two must change
 * together. Booleans travel as ints, and the nested TimeSlotGroups writes and reads its own
 * section in place.
 */
package me.co.talderia.cosmetics.models.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryType(
    val deliveryTypeName: String,
    val deliveryType: String,
    val deliveryTypeId: Int,
    val freeDeliverySentence: String?,
    val hasTimeSlots: Boolean,
    val minValueForFreeDelivery: Int,
    val timeSlots: TimeSlotGroups,
    val selected: Boolean,
    val deliveryTermsSentence: String

) : Parcelable {
    /**
     * Only freeDeliverySentence may be null; each other string goes through !!, so a null read
     * there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            TimeSlotGroups.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deliveryTypeName)
            writeString(deliveryType)
            writeInt(deliveryTypeId)
            writeString(freeDeliverySentence)
            // Encoded as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (hasTimeSlots) 1 else 0)
            writeInt(minValueForFreeDelivery)
            // Written inline with no null marker, so the reader calls
            // TimeSlotGroups.createFromParcel at exactly this position.
            timeSlots.writeToParcel(this, flags)
            writeInt(if (selected) 1 else 0)
            writeString(deliveryTermsSentence)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryType> {
        override fun createFromParcel(parcel: Parcel): DeliveryType {
            return DeliveryType(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryType?> {
            return arrayOfNulls(size)
        }
    }

}
