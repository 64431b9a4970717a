/*
 * Holds a tag code and its description as a Parcelable pair. writeToParcel writes the code and
 * then the description, and Creator reads them back in that same order, so swapping either side
 * would exchange the two values.
 */
package me.co.talderia.cosmetics.models.item

import android.os.Parcel
import android.os.Parcelable

data class ItemTag(
    val tagCode:String,
    val tagDescription:String)
:Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagCode)
        dest.writeString(tagDescription)

    }

    class Creator : Parcelable.Creator<ItemTag>{
        override fun createFromParcel(parcel: Parcel): ItemTag {
            return ItemTag(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemTag> = Creator()
    }
}
