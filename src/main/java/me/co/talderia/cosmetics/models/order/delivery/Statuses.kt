/*
 * Groups exactly three delivery statuses; Gson fills them from the JSON keys "1", "2" and "3", and
 * for parcelling they are written one after another with no count or header.
 */
package me.co.talderia.cosmetics.models.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Statuses(
    @field:SerializedName("1")
    val status1: OrderDeliveryStatus,
    @field:SerializedName("2")
    val status2: OrderDeliveryStatus,
    @field:SerializedName("3")
    val status3: OrderDeliveryStatus
): Parcelable {
    /**
     * The count is fixed, so no size is stored; the three reads must follow the write order
     * status1, status2, status3.
     */
    constructor(parcel: Parcel) : this(
        OrderDeliveryStatus.createFromParcel(parcel),
        OrderDeliveryStatus.createFromParcel(parcel),
        OrderDeliveryStatus.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status1.writeToParcel(parcel, flags)
        status2.writeToParcel(parcel, flags)
        status3.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Statuses> {
        override fun createFromParcel(parcel: Parcel): Statuses {
            return Statuses(parcel)
        }

        override fun newArray(size: Int): Array<Statuses?> {
            return arrayOfNulls(size)
        }
    }
}
