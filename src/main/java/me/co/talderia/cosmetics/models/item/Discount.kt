/*
 * Carries one discount on an article and storage unit: description, start and end dates as text,
 * starting and end prices, a percentage, quantity, points and a type string. It implements
 * Parcelable so it can travel in Android Parcels. writeToParcel writes the twelve fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so any field
 * change must be made in both places.
 */
package me.co.talderia.cosmetics.models.item

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val id: Int,
    val articleId: Int,
    val storageUnitId: Int,
    val description: String,
    val discountStartDate: String,
    val discountEndDate: String,
    val startingPrice: Double,
    val endPrice: Double,
    val discountWithPercentage: Int,
    val quantity: Int,
    val numberOfPointsBf: Int,
    val typeOfDiscount: String
) : Parcelable {

    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest){
        writeInt(id)
        writeInt(articleId)
        writeInt(storageUnitId)
        writeString(description)
        writeString(discountStartDate)
        writeString(discountEndDate)
        writeDouble(startingPrice)
        writeDouble(endPrice)
        writeInt(discountWithPercentage)
        writeInt(quantity)
        writeInt(numberOfPointsBf)
        writeString(typeOfDiscount)
    }

    class Creator : Parcelable.Creator<Discount> {
        override fun createFromParcel(source: Parcel): Discount {
            // The !! throws if a string was written as null; writeToParcel never writes one
            // because those properties are non-null.
            return Discount(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = Creator()
    }
}
