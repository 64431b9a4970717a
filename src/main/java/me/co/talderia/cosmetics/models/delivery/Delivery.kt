/*
 * Carries one order's delivery choice and destination, derives a date-and-time display line and a
 * multi-line address, and travels between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same sequence, because a parcel stores
 * values without names. The nullable address id is preceded by a presence flag so that null
 * survives the round trip.
 */
package me.co.talderia.cosmetics.models.delivery

import app.core.CityRepository
import app.ui.util.formatIsoDate
import android.os.Parcel
import android.os.Parcelable

data class Delivery(
    val deliveryAddressId: Int?,
    val deliveryAddress: String?,
    val deliveryCity: String?,
    val deliveryContactPhone: String?,
    val deliveryCountry: String?,
    val deliveryDate: String?,
    val deliveryDateForHumans: String?,
    val deliveryMessage: String?,
    val deliveryName: String?,
    val deliveryTypeName: String?,
    val deliveryPrice: Double,
    val deliveryTime: String?,
    val deliveryTimeLabel: String?,
    val deliveryType: String,
    val isExpressDeliveryAvailable: Boolean,
    val expressDeliveryNoticeText: String,
    val deliveryInfoText: String?
) : Parcelable {
    /**
     * Empty whenever deliveryTimeLabel is null or empty, even if a date and time are set;
     * otherwise the ISO date is formatted and joined to deliveryTime with " | ".
     */
    val details: String
        get() = if (deliveryTimeLabel.isNullOrEmpty()) {
            ""
        } else {
            "${deliveryDate?.formatIsoDate()} | $deliveryTime"
        }

    val formattedAddress: String
        get() {
            // deliveryCity holds an id, which CityRepository resolves to the city name shown here.
            val city = CityRepository.findCityById(deliveryCity).name
            // Five lines: name, street address, city name, the fixed country Crna Gora, then the
            // contact phone.
            return "$deliveryName\n$deliveryAddress\n$city\nCrna Gora\n$deliveryContactPhone"
        }

    class Creator : Parcelable.Creator<Delivery> {
        override fun createFromParcel(`in`: Parcel): Delivery {
            // Reads values in exactly the order writeToParcel writes them; the first int is the
            // presence flag, so a 0 means a null address id and no second int is read.
            return Delivery(
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readInt() != 0,
                `in`.readString()!!,
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<Delivery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Delivery> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a null id is written as a single 0, otherwise a 1 followed by the id
        if (deliveryAddressId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryAddressId)
        }
        dest.writeString(deliveryAddress)
        dest.writeString(deliveryCity)
        dest.writeString(deliveryContactPhone)
        dest.writeString(deliveryCountry)
        dest.writeString(deliveryDate)
        dest.writeString(deliveryDateForHumans)
        dest.writeString(deliveryMessage)
        dest.writeString(deliveryName)
        dest.writeString(deliveryTypeName)
        dest.writeDouble(deliveryPrice)
        dest.writeString(deliveryTime)
        dest.writeString(deliveryTimeLabel)
        dest.writeString(deliveryType)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isExpressDeliveryAvailable) 1 else 0)
        dest.writeString(expressDeliveryNoticeText)
        dest.writeString(deliveryInfoText)
    }
}
