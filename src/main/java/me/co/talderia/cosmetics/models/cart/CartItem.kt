/*
 * Holds one cart line (the article, its prices, quantities and discount flags) and lets Android
 * pass it between components as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * exactly the same field order, because the parcel holds no field names. The companion's CREATOR
 * is the entry point the platform uses to rebuild instances. The remaining methods turn the
 * express-delivery flag into an icon or string resource and fill a pair of price TextViews.
 */
package me.co.talderia.cosmetics.models.cart

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.item.Item
import app.ui.util.PriceFormatter
import app.ui.util.setPriceText

data class CartItem(
    val articleDetails: Item,
    val isAvailableForExpressDelivery: Boolean,
    val bfDiscountIndicatorArticle: Boolean,
    val bfDiscountPercentageArticle: Int,
    val bfDiscountIndicatorCart: Boolean,
    val bfDiscountPercentageCart: Int,
    val bfDotsQuantity: Int,
    val bfGroupId: String?,
    val saleDiscountType: String?,
    val db_id: Int,
    val maxQuantityLimit: Int,
    val discountPercentage: Double,
    val discountedPrice: Double,
    val fullPrice: Double,
    val priceChangeIndicator: Boolean,
    val quantity: Int,
    val availableQuantity: Int,
    val requestedQuantity: Int,
    val unavailableQuantity: Int,
    val rowId: Int,
    val saleDiscountPercentage: Double,
    val saleDiscountIndicator: Boolean,
    val stockChangeIndicator: Boolean,
    val total: Double,
) : Parcelable {

    /**
     * Writes fields in constructor order. A new field must be written here and read at the same
     * position in createFromParcel, or every later read lands on the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(articleDetails, flags)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isAvailableForExpressDelivery) 1 else 0)
        dest.writeInt(if (bfDiscountIndicatorArticle) 1 else 0)
        dest.writeInt(bfDiscountPercentageArticle)
        dest.writeInt(if (bfDiscountIndicatorCart) 1 else 0)
        dest.writeInt(bfDiscountPercentageCart)
        dest.writeInt(bfDotsQuantity)
        // Nullable strings go through writeString, and readString gives null back for them.
        dest.writeString(bfGroupId)
        dest.writeString(saleDiscountType)
        dest.writeInt(db_id)
        dest.writeInt(maxQuantityLimit)
        dest.writeDouble(discountPercentage)
        dest.writeDouble(discountedPrice)
        dest.writeDouble(fullPrice)
        dest.writeInt(if (priceChangeIndicator) 1 else 0)
        dest.writeInt(quantity)
        dest.writeInt(availableQuantity)
        dest.writeInt(requestedQuantity)
        dest.writeInt(unavailableQuantity)
        dest.writeInt(rowId)
        dest.writeDouble(saleDiscountPercentage)
        dest.writeInt(if (saleDiscountIndicator) 1 else 0)
        dest.writeInt(if (stockChangeIndicator) 1 else 0)
        dest.writeDouble(total)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartItem> {

        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): CartItem {
            // Arguments follow the constructor's positional order. The Item is looked up with
            // CartItem's class loader, and !! throws a NullPointerException if a null Item was
            // written.
            return CartItem(
                parcel.readParcelable<Item>(CartItem::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        /**
         * Array slots start as null until the caller fills them.
         */
        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = Creator()
    }

    /**
     * The express flag alone picks the drawable, and the result is nullable because
     * ContextCompat.getDrawable is.
     */
    fun getDeliveryIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(
            context,
            if (this.isAvailableForExpressDelivery) R.drawable.delivery_express else R.drawable.delivery_regular
        )
    }

    /**
     * Returns a resource id, not text, so callers still resolve it through a Context.
     */
    fun getDeliveryType(): Int {
        return if (this.isAvailableForExpressDelivery) R.string.express_delivery_str else R.string.regular_delivery_str
    }

    fun showPrices(context: Context, priceTxt: TextView, oldPriceTxt: TextView) {
        // Exact Double equality decides the layout. With full 10.0 and discounted 10.0, the price
        // shows in black with no old price. With 10.0 and 7.5, 7.5 shows in red and 10.0 appears
        // in oldPriceTxt.
        if (fullPrice == discountedPrice) {
            priceTxt.text = PriceFormatter.format(fullPrice)
            priceTxt.setTextColor(ContextCompat.getColor(context, R.color.black))
            oldPriceTxt.visibility = View.GONE
        } else {
            priceTxt.text = PriceFormatter.format(discountedPrice)
            priceTxt.setTextColor(ContextCompat.getColor(context, R.color.red))
            oldPriceTxt.visibility = View.VISIBLE
            // The view is made visible first so the struck price is shown in every discounted
            // case.
            oldPriceTxt.setPriceText(fullPrice)
        }
    }
}
