/*
 * Groups the time slots of one date under a label. Its Parcel form is two strings, then the slot
 * count, then each slot's own record. The reader reads that count and calls
 * TimeSlot.createFromParcel once per slot, so the writer and reader must stay in step.
 */
package me.co.talderia.cosmetics.models.delivery

import android.os.Parcel
import android.os.Parcelable

data class TimeSlotGroup(
    val date: String,
    val label: String,
    val slots: List<TimeSlot>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            // count followed by the slots, without per-item null markers
            List(parcel.readInt()) { TimeSlot.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(date)
            writeString(label)
            // Two slots produce 2 followed by two slot records; an empty list writes only 0.
            writeInt(slots.size)
            for (slot in slots) {
                slot.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotGroup> {
        override fun createFromParcel(parcel: Parcel): TimeSlotGroup {
            return TimeSlotGroup(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlotGroup?> {
            return arrayOfNulls(size)
        }
    }

}
