/*
 * Carries one image record and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel emits the fields in declaration order, and Creator.createFromParcel
 * reads them back in exactly that order, so the two must always be changed together. The
 * companion's CREATOR is the static entry point the Parcelable framework uses to rebuild
 * instances.
 */
package me.co.talderia.cosmetics.models.item

import android.os.Parcel
import android.os.Parcelable

data class ItemImage(
    val id :Int,
    val alt :String,
    val caption :String,
    val object_type :String,
    val extension :String,
    val original_filename :String,
    val filename :String,
    val creator_id :Int,
    val author_id :Int?,
    val source_id :Int,
    val topic_id :Int?,
    val metadata_id :Int?,
    val custom_params :String,
    val created_at :String,
    val updated_at :String)
: Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(alt)
        dest.writeString(caption)
        dest.writeString(object_type)
        dest.writeString(extension)
        dest.writeString(original_filename)
        dest.writeString(filename)
        dest.writeInt(creator_id)
        // Nullable ints are written as a presence flag followed by the value
        if (author_id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(author_id)
        }
        dest.writeInt(source_id)
        if (topic_id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(topic_id)
        }
        if (metadata_id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(metadata_id)
        }
        dest.writeString(custom_params)
        dest.writeString(created_at)
        dest.writeString(updated_at)
    }

    class Creator : Parcelable.Creator<ItemImage> {
        override fun createFromParcel(parcel: Parcel): ItemImage {
            // Kotlin evaluates constructor arguments left to right, which is what lines these
            // positional reads up with the write order. For author_id, the flag read first decides
            // whether a second readInt happens. A null author therefore consumes one int, and a
            // present author consumes two before source_id is read.
            return ItemImage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<ItemImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemImage> = Creator()
    }
}
