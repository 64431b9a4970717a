/*
 * Describes a variant choice: an optional list of alternative Items plus the selected code, name
 * and value, all carried through a Parcel. Each Item in the list is written by its own
 * writeToParcel and read back through Item.CREATOR. Variant's parcel layout therefore stays
 * readable only while Item's reads and writes match each other.
 */
package me.co.talderia.cosmetics.models.item

import android.os.Parcel
import android.os.Parcelable

data class Variant(
    val availableVariations :List<Item>?,
    val selectedCode:String? ,
    val selectedName:String?,
    val selectedValue:String)
:Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // A null list is written as 0; otherwise 1, the size and each item
            if (availableVariations==null) this.writeInt(0)
            else{
                this.writeInt(1)
                this.writeInt(availableVariations.size)
                availableVariations.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            this.writeString(selectedCode)
            this.writeString(selectedName)
            this.writeString(selectedValue)
        }
    }

    class Creator : Parcelable.Creator<Variant>{
        override fun createFromParcel(parcel: Parcel): Variant {
            var availableVariations: ArrayList<Item>? = null
            if (parcel.readInt() != 0){
                val readInt = parcel.readInt()
                // The size read from the parcel presizes the list and bounds the loop. For
                // example, a flag of 1 followed by a size of 2 means exactly two Item reads happen
                // before the three strings. A size of 0 yields an empty list that is not null.
                availableVariations = ArrayList(readInt)
                for (i in 0 until readInt){
                    availableVariations.add(Item.CREATOR.createFromParcel(parcel))
                }
            }
            return Variant(availableVariations,parcel.readString(),parcel.readString(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = Creator()
    }

}
