/*
 * Models a partner with its images, savings text and locations, and lets Android serialize it
 * through a Parcel. writeToParcel writes six fields, then the location count and each
 * PartnerLocation. createFromParcel reads them in the same order, so adding or reordering a field
 * on one side shifts every later read.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable

data class Partner(
    val id: Int,
    val name: String,
    val gray_image: String,
    val color_image: String,
    val savings_description: String,
    val savings: String,
    val locations: List<PartnerLocation>
) : Parcelable {
    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild a Partner.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Partner> = Creator()
    }

    class Creator : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            val id = parcel.readInt()
            // The !! fails on a null string; all five strings are non-null when written.
            val name = parcel.readString()!!
            val grayImage = parcel.readString()!!
            val colorImage = parcel.readString()!!
            val savingsDescription = parcel.readString()!!
            val savings = parcel.readString()!!
            // With locationCount 3, exactly three PartnerLocation records are read from the parcel
            // next.
            val locationCount = parcel.readInt()
            val locations = ArrayList<PartnerLocation>(locationCount)
            for (i in 0 until locationCount) locations.add(PartnerLocation.CREATOR.createFromParcel(parcel))
            return Partner(id, name, grayImage, colorImage, savingsDescription, savings, locations)
        }

        override fun newArray(size: Int): Array<Partner?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(gray_image)
        writeString(color_image)
        writeString(savings_description)
        writeString(savings)
        writeInt(locations.size)
        for (s in locations) {
            s.writeToParcel(this, flags)
        }
    }
}
