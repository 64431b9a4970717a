/*
 * A name/value string pair that can be parceled, written as two strings in that order. Creator
 * reads them back the same way.
 */
package me.co.talderia.cosmetics.models.cart.payment

import android.os.Parcel
import android.os.Parcelable

data class RawValue(
    val name: String,
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RawValue> {
        override fun createFromParcel(parcel: Parcel): RawValue {
            // Kotlin evaluates arguments left to right, so the first read fills name and the
            // second fills value. Either being null throws.
            return RawValue(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RawValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawValue> = Creator()
    }
}
