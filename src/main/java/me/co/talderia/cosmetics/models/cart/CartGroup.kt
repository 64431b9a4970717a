package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * Moves a group of cart articles across Android parcels, so the fields must be written in the same
 * order that createFromParcel reads them back.
 */
data class CartGroup(
    val id: String,
    val bfDiscountIndicatorGroup: Boolean,
    val bfDiscountPercentageGroup: Int,
    val bfDotsQuantityGroup: Int,
    val articles: List<CartItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartGroup> = Creator()
    }

    class Creator : Parcelable.Creator<CartGroup> {

        override fun createFromParcel(parcel: Parcel): CartGroup {
            // The !! throws if a null string was stored at this position.
            val id = parcel.readString()!!
            val bfDiscountIndicator = parcel.readInt() != 0
            val bfDiscountPercentage = parcel.readInt()
            val bfDotsQuantity = parcel.readInt()

            // The count written before the articles tells the loop how many CartItem records
            // follow, so a count of 3 means three createFromParcel calls.
            val itemCount = parcel.readInt()
            val articles = ArrayList<CartItem>(itemCount)
            for (i in 0 until itemCount) {
                articles.add(CartItem.CREATOR.createFromParcel(parcel))
            }

            return CartGroup(id, bfDiscountIndicator, bfDiscountPercentage, bfDotsQuantity, articles)
        }

        override fun newArray(size: Int): Array<CartGroup?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (bfDiscountIndicatorGroup) 1 else 0)
        parcel.writeInt(bfDiscountPercentageGroup)
        parcel.writeInt(bfDotsQuantityGroup)

        parcel.writeInt(articles.size)
        for (article in articles) {
            article.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0
}
