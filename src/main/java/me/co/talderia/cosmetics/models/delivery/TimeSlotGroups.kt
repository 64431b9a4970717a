/*
 * Wraps the list of date groups carried by a delivery type. Its Parcel form is the group count
 * followed by each group's record, and DeliveryType embeds it directly.
 */
package me.co.talderia.cosmetics.models.delivery

import android.os.Parcel
import android.os.Parcelable

data class TimeSlotGroups(
    val groups: List<TimeSlotGroup>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            // count followed by the groups, without per-item null markers
            List(parcel.readInt()) { TimeSlotGroup.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Zero groups writes only 0, which reads back as an empty list.
        parcel.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotGroups> {
        override fun createFromParcel(parcel: Parcel): TimeSlotGroups {
            return TimeSlotGroups(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlotGroups?> {
            return arrayOfNulls(size)
        }
    }

}
