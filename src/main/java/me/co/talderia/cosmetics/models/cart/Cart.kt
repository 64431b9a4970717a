/*
 * Holds one shopping cart's state and lets Android move it between components as a Parcel.
 * writeToParcel writes every field in a fixed order, and createFromParcel reads them back in
 * exactly that order, so the two methods must change together. Lists are written as a count
 * followed by their elements. Elements of some lists carry their class name through
 * writeParcelable, while CartItem and AdditionalFees entries are written inline through their own
 * writeToParcel. The nullable fee list is preceded by a presence flag.
 */
package me.co.talderia.cosmetics.models.cart

import android.os.Parcel
import android.os.Parcelable
import me.co.talderia.cosmetics.models.delivery.Delivery

/**
 * createFromParcel calls this constructor with positional arguments. Many neighbouring parameters
 * share a type (Int, Double, String), so reordering them compiles but silently swaps values.
 * Equality and hashCode of this data class include the contents of all the lists.
 */
data class Cart(
    val isActive: Boolean,
    val orderedAt: String?,
    val cartId: Int,
    val externalCardId: Int,
    val externalKeychainId: Int,
    val externalCartId: Int,
    val cardName: String,
    val availableDots: Int,
    val bfDotsQuantity: Int,
    val bfDotsQuantityCart: Int,
    val bfDiscountPercentageCart: Double,
    val bfDiscountIndicatorCart: Boolean,
    val cartDiscountOptions: MutableList<CartDiscount>,
    val additionalDiscounts : MutableList<AdditionalDiscount>,
    val cartDiscountPercentage: Int,
    val collectedDots: Int,
    val subDiscount: Double,
    val subDiscountedPrice: Double,
    val discount: Double,
    val discountedPrice: Double,
    val externalCartInstanceId: Int,
    val fullPrice: Double,
    val giftDots: Int,
    val id: Int,
    val inSync: Boolean,
    val keychainId: String?,
    val numberOfAllArticles: Int,
    val numberOfAvailableArticles: Int,
    val payment: String?,
    val paymentMethod: String?,
    val spentDots: Int,
    val status: String,
    val syncedAt: String,
    val totalDue: Double,
    val userId: Int,
    val validUntil: String,
    val delivery: Delivery,
    val groups: List<CartGroup>,
    val unavailableArticles: List<CartItem>,
    val allAvailableArticles: List<CartItem>,
    val ungrouppedArticles: List<CartItem>,
    val additionalFees : MutableList<AdditionalFees>?,
    val flashMessage: String?,
    val cartWarningTopMessage: String?,
    val articleAlreadyInCart: Boolean
) : Parcelable {
    // Returns 0, so the parcel is declared to hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here has a matching read at the same position in createFromParcel. A field added,
    // removed or moved in only one of the two methods shifts every later read and corrupts the
    // rest of the cart.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints. The reader treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        // writeString accepts null, so orderedAt comes back as null. Non-null strings such as
        // cardName are read back with !! instead.
        parcel.writeString(orderedAt)
        parcel.writeInt(cartId)
        parcel.writeInt(externalCardId)
        parcel.writeInt(externalKeychainId)
        parcel.writeInt(externalCartId)
        parcel.writeString(cardName)
        parcel.writeInt(availableDots)
        parcel.writeInt(bfDotsQuantity)
        parcel.writeInt(bfDotsQuantityCart)
        parcel.writeDouble(bfDiscountPercentageCart)
        parcel.writeInt(if (bfDiscountIndicatorCart) 1 else 0)
        // A list is written as its size and then its entries. For two options the parcel holds 2
        // and then two parcelables, and the reader loops 0 until 2.
        parcel.writeInt(cartDiscountOptions.size)
        for (option in cartDiscountOptions) {
            // writeParcelable also records the element's class name, which readParcelable needs to
            // find the matching creator.
            parcel.writeParcelable(option, flags)
        }
        parcel.writeInt(additionalDiscounts.size)
        for (additionalD in additionalDiscounts) {
            parcel.writeParcelable(additionalD, flags)
        }
        parcel.writeInt(cartDiscountPercentage)
        parcel.writeInt(collectedDots)
        parcel.writeDouble(subDiscount)
        parcel.writeDouble(subDiscountedPrice)
        parcel.writeDouble(discount)
        parcel.writeDouble(discountedPrice)
        parcel.writeInt(externalCartInstanceId)
        parcel.writeDouble(fullPrice)
        parcel.writeInt(giftDots)
        parcel.writeInt(id)
        parcel.writeInt(if (inSync) 1 else 0)
        parcel.writeString(keychainId)
        parcel.writeInt(numberOfAllArticles)
        parcel.writeInt(numberOfAvailableArticles)
        parcel.writeString(payment)
        parcel.writeString(paymentMethod)
        parcel.writeInt(spentDots)
        parcel.writeString(status)
        parcel.writeString(syncedAt)
        parcel.writeDouble(totalDue)
        parcel.writeInt(userId)
        parcel.writeString(validUntil)
        // The reader asserts this value is non-null with !!.
        parcel.writeParcelable(delivery, flags)
        parcel.writeInt(groups.size)
        for (group in groups) {
            parcel.writeParcelable(group, flags)
        }
        parcel.writeInt(unavailableArticles.size)
        for (item in unavailableArticles) {
            // CartItem is written inline without a class name. The reader must call
            // CartItem.CREATOR directly rather than readParcelable.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(allAvailableArticles.size)
        for (item in allAvailableArticles) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(ungrouppedArticles.size)
        for (item in ungrouppedArticles) {
            item.writeToParcel(parcel, flags)
        }
        // The flag keeps null apart from empty. A null list writes just 0, an empty list writes 1
        // then 0, and three fees write 1, then 3, then the three fees.
        if(additionalFees == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(additionalFees.size)
            for(fee in additionalFees){
                fee.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(flashMessage)
        parcel.writeString(cartWarningTopMessage)
        parcel.writeInt(if(articleAlreadyInCart) 1 else 0)
    }

    // Android looks up a static field named CREATOR to rebuild Parcelable objects. Naming the
    // companion object CREATOR provides it.
    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            // Reads start here and follow the write order one for one, beginning with the isActive
            // flag.
            val isActive = parcel.readInt() != 0
            val orderedAt = parcel.readString()
            val cartId = parcel.readInt()
            val externalCardId = parcel.readInt()
            val externalKeychainId = parcel.readInt()
            val externalCartId = parcel.readInt()
            // The !! throws NullPointerException if the slot held null. The same holds for status,
            // syncedAt and validUntil.
            val cardName = parcel.readString()!!
            val availableDots = parcel.readInt()
            val bfDotsQuantity = parcel.readInt()
            val bfDotsQuantityCart = parcel.readInt()
            val bfDiscountPercentageCart = parcel.readDouble()
            val bfDiscountIndicatorCart = parcel.readInt() != 0
            val cartDiscountOptionsSize = parcel.readInt()
            val cartDiscountOptions = mutableListOf<CartDiscount>()
            for (i in 0 until cartDiscountOptionsSize) {
                // Cart's class loader resolves the class name that writeParcelable recorded. The
                // !! fails on a null element.
                cartDiscountOptions.add(parcel.readParcelable(Cart::class.java.classLoader)!!)
            }
            val additionalDiscountsSize = parcel.readInt()
            val additionalDiscounts = mutableListOf<AdditionalDiscount>()
            for (i in 0 until additionalDiscountsSize) {
                additionalDiscounts.add(parcel.readParcelable(Cart::class.java.classLoader)!!)
            }
            val cartDiscountPercentage = parcel.readInt()
            val collectedDots = parcel.readInt()
            val subDiscount = parcel.readDouble()
            val subDiscountedPrice = parcel.readDouble()
            val discount = parcel.readDouble()
            val discountedPrice = parcel.readDouble()
            val externalCartInstanceId = parcel.readInt()
            val fullPrice = parcel.readDouble()
            val giftDots = parcel.readInt()
            val id = parcel.readInt()
            val inSync = parcel.readInt() != 0
            val keychainId = parcel.readString()
            val numberOfAllArticles = parcel.readInt()
            val numberOfAvailableArticles = parcel.readInt()
            val payment = parcel.readString()
            val paymentMethod = parcel.readString()
            val spentDots = parcel.readInt()
            val status = parcel.readString()!!
            val syncedAt = parcel.readString()!!
            val totalDue = parcel.readDouble()
            val userId = parcel.readInt()
            val validUntil = parcel.readString()!!
            // The Delivery type argument is given explicitly because nothing in the assignment
            // lets Kotlin infer it.
            val delivery = parcel.readParcelable<Delivery>(Cart::class.java.classLoader)!!
            val groupsSize = parcel.readInt()
            val groups = mutableListOf<CartGroup>()
            for (i in 0 until groupsSize) {
                groups.add(parcel.readParcelable(Cart::class.java.classLoader)!!)
            }
            val unavailableArticlesSize = parcel.readInt()
            val unavailableArticles = mutableListOf<CartItem>()
            for (i in 0 until unavailableArticlesSize) {
                // This call mirrors the inline item.writeToParcel in the writer, which stored no
                // class-name header.
                unavailableArticles.add(CartItem.CREATOR.createFromParcel(parcel))
            }
            val allAvailableArticlesSize = parcel.readInt()
            val allAvailableArticles = mutableListOf<CartItem>()
            for (i in 0 until allAvailableArticlesSize) {
                allAvailableArticles.add(CartItem.CREATOR.createFromParcel(parcel))
            }
            val ungrouppedArticlesSize = parcel.readInt()
            val ungrouppedArticles = mutableListOf<CartItem>()
            for (i in 0 until ungrouppedArticlesSize) {
                ungrouppedArticles.add(CartItem.CREATOR.createFromParcel(parcel))
            }

            // The list stays null unless the presence flag read next is nonzero, so a null list
            // survives the round trip.
            var additionalFees: MutableList<AdditionalFees>? = null
            if(parcel.readInt() != 0) {
                val additionalFeesSize = parcel.readInt()
                additionalFees = mutableListOf()
                for (i in 0 until additionalFeesSize) {
                    additionalFees.add(AdditionalFees.CREATOR.createFromParcel(parcel))
                }
            }


            // These last three reads match the final three writes. A missing or extra read
            // anywhere earlier would misalign them.
            val flashMessage = parcel.readString()
            val cartWarningTopMessage = parcel.readString()
            val articleAlreadyInCart = parcel.readInt() != 0
            // The arguments follow the constructor's parameter order, which is independent of the
            // parcel's read order. Here the two orders happen to match.
            return Cart(
                isActive, orderedAt, cartId, externalCardId, externalKeychainId, externalCartId, cardName,
                availableDots, bfDotsQuantity, bfDotsQuantityCart, bfDiscountPercentageCart, bfDiscountIndicatorCart,
                cartDiscountOptions, additionalDiscounts, cartDiscountPercentage,
                collectedDots, subDiscount, subDiscountedPrice, discount, discountedPrice, externalCartInstanceId,
                fullPrice, giftDots, id, inSync, keychainId, numberOfAllArticles, numberOfAvailableArticles, payment,
                paymentMethod, spentDots, status, syncedAt, totalDue, userId,
                validUntil, delivery, groups,
                unavailableArticles, allAvailableArticles, ungrouppedArticles, additionalFees,  flashMessage, cartWarningTopMessage, articleAlreadyInCart
            )
        }

        /**
         * Returns an array of the requested length filled with nulls. The framework fills it in
         * when it unparcels arrays of Cart.
         */
        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }

}
