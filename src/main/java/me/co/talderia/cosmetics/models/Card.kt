/*
 * Card data that Gson can fill from JSON, mapping last_changed_at to lastChangedAt, and that can
 * travel through an Android Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and with the same
 * types. Adding, removing or reordering a constructor field means changing both in step, or later
 * values are read into the wrong fields. When read back, null strings become empty strings, and
 * selected travels as an int.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Card(
        val id: Int,
        val main_user_db_id: Int,
        val keychain_user_db_id: Int,
        val name: String,
        val image: String,
        val barcode: String,
        val points: Int,
        val holder: Int,
        val status: Int,
        val order: Int,
        val is_keychain: Int,
        @SerializedName("last_changed_at")
        val lastChangedAt: String,
        val selected: Boolean = false
) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                        writeInt(id)
                        writeInt(main_user_db_id)
                        writeInt(keychain_user_db_id)
                        writeString(name)
                        writeString(image)
                        writeString(barcode)
                        writeInt(points)
                        writeInt(holder)
                        writeInt(status)
                        writeInt(order)
                        writeInt(is_keychain)
                        writeString(lastChangedAt)
                        // selected is stored as 1 or 0; createFromParcel treats any nonzero value
                        // as true, so 1 reads back as true.
                        writeInt(if(selected) 1 else 0)
                }
        }

        /**
         * Returns 0 because writeToParcel writes only ints and strings, with no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<Card> = object: Parcelable.Creator<Card> {

                        override fun createFromParcel(source: Parcel): Card {
                                source.run {
                                        return Card(
                                                readInt(),
                                                readInt(),
                                                readInt(),
                                                readString() ?: "",
                                                readString() ?: "",
                                                readString() ?: "",
                                                readInt(),
                                                readInt(),
                                                readInt(),
                                                readInt(),
                                                readInt(),
                                                readString() ?: "",
                                                readInt() != 0
                                        )
                                }
                        }

                        // Supplies typed arrays for unparcelling arrays of cards; every slot
                        // starts as null.
                        override fun newArray(size: Int): Array<Card?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
