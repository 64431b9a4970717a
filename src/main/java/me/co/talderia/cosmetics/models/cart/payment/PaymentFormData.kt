/*
 * Holds a form data string and a list of RawValue name/value pairs as a Parcelable. The list is
 * written as a count followed by each entry inline. Creator reads the count back and loops that
 * many times to rebuild the entries.
 */
package me.co.talderia.cosmetics.models.cart.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentFormData(
    val formData: String,
    val rawValues: List<RawValue>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formData)
        // The list is stored as its size followed by each entry
        parcel.writeInt(rawValues.size)
        for (value in rawValues) {
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentFormData> {
        override fun createFromParcel(parcel: Parcel): PaymentFormData {
            // The form data string must be non-null, or !! throws.
            val formData = parcel.readString()!!
            val count = parcel.readInt()
            val list = ArrayList<RawValue>(count)
            var i = 0
            // Runs exactly count times, so a written size of 0 yields an empty list.
            while (i != count) {
                list.add(RawValue.CREATOR.createFromParcel(parcel))
                i++
            }
            return PaymentFormData(formData, list)
        }

        override fun newArray(size: Int): Array<PaymentFormData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFormData> = Creator()
    }


}
