/*
 * Models a notification that Android can flatten into a Parcel and rebuild. writeToParcel writes
 * the scalar fields in a fixed order, then each list as its size followed by its elements, which
 * Slide and Item serialize themselves. Creator.createFromParcel reads the same sequence back, so
 * the two methods must change together.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable
import me.co.talderia.cosmetics.models.item.Item

data class Notification (
    val id: Int,
    var status: Int = 0,
    val title: String,
    val subtitle: String,
    val date: String,
    val type: String,
    val imageUrl: String? = null,
    val slides: List<Slide>,
    val similar_products: List<Item>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Notification> = Creator()
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            val id = parcel.readInt()
            val status = parcel.readInt()
            // The !! throws if a null string is read; these fields are non-null when written.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val date = parcel.readString()!!
            val type = parcel.readString()!!
            val imageUrl = parcel.readString()
            // A count of 2 means two Slide records follow, matching the size prefix written by
            // writeToParcel.
            val slideCount = parcel.readInt()
            val slides = ArrayList<Slide>(slideCount)
            for (i in 0 until slideCount) slides.add(Slide.CREATOR.createFromParcel(parcel))
            val productCount = parcel.readInt()
            val similarProducts = ArrayList<Item>(productCount)
            for (i in 0 until productCount) similarProducts.add(Item.CREATOR.createFromParcel(parcel))
            return Notification(id, status, title, subtitle, date, type, imageUrl, slides, similarProducts)
        }

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(status)
        writeString(title)
        writeString(subtitle)
        writeString(date)
        writeString(type)
        writeString(imageUrl)
        writeInt(slides.size)
        for (s in slides) {
            s.writeToParcel(this, flags)
        }
        writeInt(similar_products.size)
        for (s in similar_products) {
            s.writeToParcel(this, flags)
        }
    }
}
