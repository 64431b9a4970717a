/*
 * Holds one slide's type, image, link and title and makes it Parcelable by writing and reading the
 * four strings in the same order.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable

data class Slide(
    val type: String?,
    val image: String,
    val link: String?,
    val title: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(link)
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<Slide> {
        override fun createFromParcel(parcel: Parcel): Slide {
            // image and title are read with !!, so a null in either throws, while type and link
            // may stay null.
            return Slide(parcel.readString(), parcel.readString()!!, parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Slide?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Slide> = Creator()
    }
}
