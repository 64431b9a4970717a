/*
 * Category label that travels through Android Parcels and RecyclerView diffing. Its description
 * holds a title and info joined by a hyphen. writeToParcel and Creator.createFromParcel must keep
 * the same field order, with a presence flag written before the nullable selected value.
 */
package me.co.talderia.cosmetics.models.categories

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class Label(

    val label: String,
    val description: String = "-",
    val color: String? = null,
    val selected: Boolean? = false

) : Parcelable {


    /**
     * Takes the text after the first hyphen, trimmed: "Matte - long wear" gives "long wear", and
     * the default "-" gives an empty string.
     */
    val info get() = description.split("-")[1].trim()
    val title get() = description.split("-")[0].trim()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(description)
        dest.writeString(color)

        // Writes 0 for null, otherwise 1 then 1 or 0, so createFromParcel can rebuild null, true
        // and false.
        if (selected == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (selected) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
    class DiffCallback : DiffUtil.ItemCallback<Label>() {

        override fun areItemsTheSame(oldItem: Label, newItem: Label): Boolean {
            // Identity is the label string alone; changes to other fields show up through
            // areContentsTheSame.
            return oldItem.label == newItem.label
        }
        override fun areContentsTheSame(oldItem: Label, newItem: Label): Boolean {
            return oldItem == newItem
        }
    }



    class Creator : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(
                label = parcel.readString()!!,
                description = parcel.readString()!!,
                color = parcel.readString(),
                selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = Creator()
    }
}
