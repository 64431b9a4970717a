/*
 * Describes one bookable time slot, made of a count of available slots and date, time and label
 * strings. It is written to a Parcel as an int followed by three strings, and read back in the
 * same order.
 */
package me.co.talderia.cosmetics.models.delivery

import android.os.Parcel
import android.os.Parcelable

data class TimeSlot(
    val availableSlots: Int,
    val date: String,
    val time: String,
    val timeLabel: String
) : Parcelable {
    /**
     * All three strings are required; a null read fails at its !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(availableSlots)
            writeString(date)
            writeString(time)
            writeString(timeLabel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }

}
