/*
 * Models one catalog product as an immutable data class that holds pricing, discount, classifier,
 * stock and delivery data, plus nested lists of related products. It derives display strings from
 * those fields. Display code reads the computed properties for names and classifiers, and calls
 * showPrices to fill a price TextView and an old-price TextView from the discount list. The class
 * is Parcelable: writeToParcel flattens every field in a fixed order, and the nested Creator,
 * exposed through the CREATOR field, reads them back in that same order. Any field added, removed
 * or reordered must therefore change in both places together. Related products are themselves
 * Items, so they are written and read recursively.
 */
package me.co.talderia.cosmetics.models.item

import androidx.core.content.ContextCompat
import app.ui.util.PriceFormatter
import app.ui.util.negativePercent
import app.ui.util.setPriceText
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import java.util.ArrayList
import java.util.Locale
import me.co.talderia.cosmetics.models.cart.AvailableDeliveryType
import me.co.talderia.cosmetics.models.categories.Label
import me.co.talderia.cosmetics.R

/**
 * The constructor parameters are read positionally in createFromParcel, so their order here is
 * part of the parcel format. discounts is the only list that cannot be null. error and
 * priceAnnouncement have defaults only for direct construction.
 */
data class Item(
        val error: String? = null,
        val id: Int,
        val db_id: Int,
        val storageUnitId: Int,
        val isPriceLimited: Boolean,
        val isAlreadyInCart: Boolean,
        val name: String,
        val brand: String,
        val share_url: String,
        val labels: List<Label>?,
        val deliveryInfoText: String?,
        val subCategoryCode: String,
        val subCategoryDescription: String,
        val categoryCode: String,
        val categoryDescription: String,
        val mainCategoryCode: String,
        val mainCategoryDescription: String,
        val priceWithTax: Double,
        val priceWithDiscount: Double,
        val description: String,
        val discountPercentage: Double,
        val priceBeautyFriend: Double,
        val discountPercentageBf: Double,
        val quantityBeautyFriend: Int,
        val numberOfPointsBf: Int,
        val numberOfPointsMultiplier: Int?,
        val newArticleIndicator: String?,
        val url: String,
        val barcode: String,
        val firstClassifier: String?,
        val secondClassifier: String?,
        val firstClassifierCode: String?,
        val secondClassifierCode: String?,
        val firstClassifierName: String?,
        val secondClassifierName: String?,
        val discounts: List<Discount>,
        val images: List<ItemImage>?,
        val tags: List<ItemTag>?,
        val adjustedPrice: String,
        val similar_products: List<Item>?,
        val products_with_same_number_of_dots: List<Item>?,
        val same_brand_articles: List<Item>?,
        val selected: Int,
        val current_delivery_address: ItemDelivery?,
        val favorite_lists_count: Int,
        val available_quantity: Int,
        val available_quantity_for_default_user_address: Int,
        val variations_count: Int,
        val available_variations: List<Variant>?,
        val quantity_per_delivery_type: List<AvailableDeliveryType>?,
        val priceAnnouncement: Boolean? = false,
        val priceAnnouncementTitle: String?,
        val priceAnnouncementDescription: String?
) : Parcelable {

    // An empty brand yields an empty string even when name is set. Otherwise brand and name are
    // joined by one space, so brand "A" with name "B" gives "A B".
    val brandAndName: String
        get() = if (brand.isEmpty()) "" else brand + " " + name

    // Each classifier is lowercased with Locale.ROOT, so the result does not depend on the device
    // language. Null and empty classifiers are skipped.
    val classifiers: String
        get() {
            // Only the first classifier carries its own trailing space. "Red" and "Large" give
            // "red large", the first alone gives "red ", and the second alone gives "large".
            val s1 = firstClassifier?.takeIf { it.isNotEmpty() }?.let { "${it.lowercase(Locale.ROOT)} " }.orEmpty()
            val s2 = secondClassifier?.takeIf { it.isNotEmpty() }?.lowercase(Locale.ROOT).orEmpty()

            return "$s1$s2"
        }

    // An empty brand again gives an empty string. Otherwise the brand precedes
    // nameWithClassifiers, so brand "A", name "B" and classifiers "red large" give "A B red
    // large".
    val fullName: String
        get() = if (brand.isEmpty()) "" else brand + " " + nameWithClassifiers

    val lowestRedDiscount: String
        get() {
            // Keeps the largest discountWithPercentage among discounts whose type is "Akcija",
            // starting from 0. Discounts of 10 and 25 give 25, and no such discount gives 0.
            var percent = 0
            discounts.forEach {
                if (it.typeOfDiscount == "Akcija" && it.discountWithPercentage > percent)
                    percent = it.discountWithPercentage
            }

            // The chosen whole-number percentage, including the 0 left by a list with no matching
            // discount, is handed to negativePercent, and its output is the display string.
            return percent.negativePercent()
        }

    // An empty name yields an empty string even when classifiers exist. A non-empty name is always
    // followed by a space, so with no classifiers the result ends in that space.
    val nameWithClassifiers: String
        get() = if (name.isEmpty()) "" else name + " " + this.classifiers

    // Maps 0 to 1 and every other value, including negatives or 2, to 0. It agrees with isSelected
    // on which values count as selected.
    val selectedOpposite: Int
        get() = if (selected == 0) 1 else 0

    val variants: List<Variant>
        get() {
            val list = ArrayList<Variant>()
            // A variation is kept only when its own availableVariations list exists and has at
            // least two entries, and a null outer list yields an empty result. A fresh ArrayList
            // is built on every read, so callers can modify it without touching this item.
            available_variations?.filterTo(list) { it.availableVariations?.let { it.size > 1 } == true }
            return list
        }

    // Any non-zero selected value counts as selected, the same zero test that selectedOpposite
    // uses.
    val isSelected: Boolean
        get() = selected != 0

    fun getAvailableDeliveryTypes(quantity: Int): List<AvailableDeliveryType> {
        val list = ArrayList<AvailableDeliveryType>()
        // Keeps the delivery types whose quantity covers the requested amount. With quantities 2
        // and 5 and a request of 3, only the type with 5 remains. A null per-type list gives an
        // empty list rather than null.
        quantity_per_delivery_type?.filterTo(list) { it.quantity >= quantity }
        return list
    }

    fun getClassifier(classifierName: String?): String? {
        // The when compares classifierName by equality against the two names in order. If both
        // names are equal, the first classifier wins, and a null argument matches the first name
        // when that name is also null. An unmatched name gives an empty string, while a matched
        // name still returns null when its classifier is null.
        return when (classifierName) {
            firstClassifierName -> firstClassifier
            secondClassifierName -> secondClassifier
            else -> ""
        }
    }

    fun isVariableSelected(variantSelectedValue: String): Boolean {
        // Compares the given value with the classifier values, not with their names or codes, and
        // a match with either one is enough.
        return variantSelectedValue == firstClassifier || variantSelectedValue == secondClassifier
    }

    // Each branch sets the text, the color and the old-price visibility explicitly. Calling it
    // again on the same views for another item therefore leaves nothing over from the previous
    // item.
    fun showPrices(context: Context, priceTxt: TextView, oldPriceTxt: TextView) {
        when {
            // With no discounts, the price with tax is shown in the normal label color and the
            // old-price view is hidden.
            discounts.isEmpty() -> {
                priceTxt.text = PriceFormatter.format(priceWithTax)
                priceTxt.setTextColor(ContextCompat.getColor(context, R.color.label_normal))
                oldPriceTxt.visibility = View.GONE
            }

            // With exactly one discount, its end price is shown in red_bf and the price with tax
            // moves to the old-price view.
            discounts.size == 1 -> {
                priceTxt.text = PriceFormatter.format(discounts[0].endPrice)
                priceTxt.setTextColor(ContextCompat.getColor(context, R.color.red_bf))
                oldPriceTxt.visibility = View.VISIBLE

                // The flag passed to setPriceText is true only when this single discount's type is
                // "Akcija".
                oldPriceTxt.setPriceText(priceWithTax, discounts[0].typeOfDiscount == "Akcija")
            }

            else -> {
                // With several discounts, the smallest end price among them is shown. The
                // old-price flag is true when any of them has the "Akcija" type, so one "Akcija"
                // discount among three still sets it.
                priceTxt.text = lowestPrice()
                priceTxt.setTextColor(ContextCompat.getColor(context, R.color.red_bf))

                var redDiscountFound = false
                discounts.forEach {
                    if (it.typeOfDiscount == "Akcija") redDiscountFound = true
                }

                oldPriceTxt.visibility = View.VISIBLE
                oldPriceTxt.setPriceText(priceWithTax, redDiscountFound)
            }
        }
    }

    // Only the branch with two or more discounts calls this, so the loop always sees at least one
    // end price. It returns the smallest endPrice formatted by PriceFormatter, so end prices 12.5
    // and 9.9 give the formatting of 9.9.
    private fun lowestPrice(): String {
        // Starting upper bound for the lowest end price
        var tmp: Double? = 100000.0

        discounts.forEach {
            if (it.endPrice < tmp!!) tmp = it.endPrice
        }

        return PriceFormatter.format(tmp!!)
    }

    // Returns 0, declaring that the flattened form contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Booleans go out as ints 1 or 0, and nullable strings rely on writeString accepting null.
    // Every nullable list or object is preceded by a presence int: 0 for null with nothing after
    // it, or 1 followed by the size and each element's own writeToParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error)
        dest.writeInt(id)
        dest.writeInt(db_id)
        dest.writeInt(storageUnitId)
        dest.writeInt((if (isPriceLimited) 1 else 0))
        dest.writeInt((if (isAlreadyInCart) 1 else 0))
        dest.writeString(name)
        dest.writeString(brand)
        dest.writeString(share_url)
        // A null labels list writes just 0, while three labels write 1, then 3, then the three
        // labels in order.
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(labels.size)
            for (label in labels) label.writeToParcel(dest, flags)
        }
        dest.writeString(deliveryInfoText)
        dest.writeString(subCategoryCode)
        dest.writeString(subCategoryDescription)
        dest.writeString(categoryCode)
        dest.writeString(categoryDescription)
        dest.writeString(mainCategoryCode)
        dest.writeString(mainCategoryDescription)
        dest.writeDouble(priceWithTax)
        dest.writeDouble(priceWithDiscount)
        dest.writeString(description)
        dest.writeDouble(discountPercentage)
        dest.writeDouble(priceBeautyFriend)
        dest.writeDouble(discountPercentageBf)
        dest.writeInt(quantityBeautyFriend)
        dest.writeInt(numberOfPointsBf)
        // A nullable Int needs the same presence int because writeInt cannot carry null. A
        // multiplier of 2 writes 1 then 2.
        if (numberOfPointsMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numberOfPointsMultiplier)
        }
        dest.writeString(newArticleIndicator)
        dest.writeString(url)
        dest.writeString(barcode)
        dest.writeString(firstClassifier)
        dest.writeString(secondClassifier)
        dest.writeString(firstClassifierCode)
        dest.writeString(secondClassifierCode)
        dest.writeString(firstClassifierName)
        dest.writeString(secondClassifierName)
        // discounts is never null, so it is written with a size but no presence flag, and the
        // reader must not expect one.
        dest.writeInt(discounts.size)
        for (discount in discounts) discount.writeToParcel(dest, flags)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (itemImage in images) itemImage.writeToParcel(dest, flags)
        }
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (itemTag in tags) itemTag.writeToParcel(dest, flags)
        }
        dest.writeString(adjustedPrice)
        // Related products are full Items, so each one recursively writes its own related lists
        // too. The parcel grows with the depth of this nesting.
        if (similar_products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(similar_products.size)
            for (item in similar_products) item.writeToParcel(dest, flags)
        }
        if (products_with_same_number_of_dots == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(products_with_same_number_of_dots.size)
            for (item2 in products_with_same_number_of_dots) item2.writeToParcel(dest, flags)
        }
        if (same_brand_articles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(same_brand_articles.size)
            for (item3 in same_brand_articles) item3.writeToParcel(dest, flags)
        }
        dest.writeInt(selected)
        // This is a single nested object, so its fields follow the presence int directly, with no
        // size.
        if (current_delivery_address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            current_delivery_address.writeToParcel(dest, flags)
        }
        dest.writeInt(favorite_lists_count)
        dest.writeInt(available_quantity)
        dest.writeInt(available_quantity_for_default_user_address)
        dest.writeInt(variations_count)
        if (available_variations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(available_variations.size)
            for (variant in available_variations) variant.writeToParcel(dest, flags)
        }
        if (quantity_per_delivery_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity_per_delivery_type.size)
            for (availableDeliveryType in quantity_per_delivery_type) availableDeliveryType.writeToParcel(dest, flags)
        }
        // Encodes the three states of a Boolean?: null as 0, false as 1 then 0, and true as 1 then
        // 1.
        if (priceAnnouncement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (priceAnnouncement) 1 else 0)
        }
        dest.writeString(priceAnnouncementTitle)
        dest.writeString(priceAnnouncementDescription)
    }

    // Reads values in exactly the order writeToParcel writes them. A mismatch shifts every later
    // read and produces wrong values or a failure.
    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            val stringErr = parcel.readString()
            val numberId = parcel.readInt()
            val numberDbId = parcel.readInt()
            val integerStorageUnitId = parcel.readInt()
            // Any non-zero int reads as true, mirroring the 1 or 0 written for booleans.
            val booleanPriceLimited = parcel.readInt() != 0
            val booleanIsAlreadyInCart = parcel.readInt() != 0
            val stringName = parcel.readString()
            val stringBrand = parcel.readString()
            val stringShareUrl = parcel.readString()

            val listLabels: ArrayList<Label>?
            listLabels = if (parcel.readInt() == 0) {
                null
            } else {
                val numberLabels = parcel.readInt()
                val arrayList = ArrayList<Label>(numberLabels)
                for (i in 0 until numberLabels) arrayList.add(Label.CREATOR.createFromParcel(parcel))
                arrayList
            }

            val stringDeliveryInfoText = parcel.readString()
            val stringSubCategoryCode = parcel.readString()
            val stringSubCategoryDescription = parcel.readString()
            val stringCategoryCode = parcel.readString()
            val stringCategoryDescription = parcel.readString()
            val stringMainCategoryCode = parcel.readString()
            val stringMainCategoryDescription = parcel.readString()
            val doublePriceWithTax = parcel.readDouble()
            val doublePriceWithDiscount = parcel.readDouble()
            val stringDescription = parcel.readString()
            val doubleDiscountPercentage = parcel.readDouble()
            val doublePriceBeautyFriend = parcel.readDouble()
            val doubleDiscountPercentageBf = parcel.readDouble()
            val numberQuantityBeautyFriend = parcel.readInt()
            val numberNumberOfPointsBf = parcel.readInt()
            // The second readInt runs only when the presence int was non-zero. This matches the
            // writer, which writes no value for null.
            val integerNumberOfPointsMultiplier = if (parcel.readInt() == 0) null else parcel.readInt()
            val stringNewArticleIndicator = parcel.readString()
            val stringUrl = parcel.readString()
            val stringBarcode = parcel.readString()
            val stringFirstClassifier = parcel.readString()
            val stringSecondClassifier = parcel.readString()
            val stringFirstClassifierCode = parcel.readString()
            val stringSecondClassifierCode = parcel.readString()
            val stringFirstClassifierName = parcel.readString()
            val stringSecondClassifierName = parcel.readString()

            // No presence flag is read here, matching how discounts is written.
            val numberDiscounts = parcel.readInt()
            val arrayListDiscounts = ArrayList<Discount>(numberDiscounts)
            for (i in 0 until numberDiscounts) arrayListDiscounts.add(Discount.CREATOR.createFromParcel(parcel))

            val listImages: ArrayList<ItemImage>?
            listImages = if (parcel.readInt() == 0) {
                null
            } else {
                val integerImages = parcel.readInt()
                val list = ArrayList<ItemImage>(integerImages)
                for (i in 0 until integerImages) list.add(ItemImage.CREATOR.createFromParcel(parcel))
                list
            }

            val listTags: ArrayList<ItemTag>?
            listTags = if (parcel.readInt() == 0) {
                null
            } else {
                val numberTags = parcel.readInt()
                val list = ArrayList<ItemTag>(numberTags)
                for (i in 0 until numberTags) list.add(ItemTag.CREATOR.createFromParcel(parcel))
                list
            }

            val stringAdjustedPrice = parcel.readString()

            val listSimilarProducts: ArrayList<Item>?
            listSimilarProducts = if (parcel.readInt() == 0) {
                null
            } else {
                val integerSimilarProducts = parcel.readInt()
                val list = ArrayList<Item>(integerSimilarProducts)
                // CREATOR is this class's own companion field, so nested products are rebuilt by
                // the same recursive reading.
                for (i in 0 until integerSimilarProducts) list.add(CREATOR.createFromParcel(parcel))
                list
            }

            val listProductsWithSameNumberOfDots: ArrayList<Item>?
            listProductsWithSameNumberOfDots = if (parcel.readInt() == 0) {
                null
            } else {
                val integerProducts = parcel.readInt()
                val list = ArrayList<Item>(integerProducts)
                for (i in 0 until integerProducts) list.add(CREATOR.createFromParcel(parcel))
                list
            }

            val listSameBrandArticles: ArrayList<Item>?
            listSameBrandArticles = if (parcel.readInt() == 0) {
                null
            } else {
                val numberArticles = parcel.readInt()
                val list = ArrayList<Item>(numberArticles)
                for (i in 0 until numberArticles) list.add(CREATOR.createFromParcel(parcel))
                list
            }

            val numberSelected = parcel.readInt()

            // A presence int is followed directly by the object, with no count, as written.
            val itemDeliveryCurrentDeliveryAddress: ItemDelivery?
            itemDeliveryCurrentDeliveryAddress = if (parcel.readInt() == 0) null else ItemDelivery.CREATOR.createFromParcel(parcel)

            val numberFavoriteListsCount = parcel.readInt()
            val integerAvailableQuantity = parcel.readInt()
            val numberAvailableQuantityForDefaultUserAddress = parcel.readInt()
            val numberVariationsCount = parcel.readInt()

            val availableVariations: ArrayList<Variant>?
            availableVariations = if (parcel.readInt() == 0) {
                null
            } else {
                val availableVariationsNumber = parcel.readInt()
                val list = ArrayList<Variant>(availableVariationsNumber)
                for (i in 0 until availableVariationsNumber) list.add(Variant.CREATOR.createFromParcel(parcel))
                list
            }

            val listQuantityPerDeliveryType: ArrayList<AvailableDeliveryType>?
            listQuantityPerDeliveryType = if (parcel.readInt() == 0) {
                null
            } else {
                val deliverynumber = parcel.readInt()
                val list = ArrayList<AvailableDeliveryType>(deliverynumber)
                for (i in 0 until deliverynumber) list.add(AvailableDeliveryType.CREATOR.createFromParcel(parcel))
                list
            }

            // Rebuilds the three states, so a parcel holding 0 gives null rather than the
            // constructor default of false.
            val booleanPriceAnnouncement: Boolean?
            booleanPriceAnnouncement = if (parcel.readInt() == 0) {
                null
            } else {
                (parcel.readInt() != 0)
            }

            val stringPriceAnnouncementTitle = parcel.readString()
            val stringPriceAnnouncementDescription = parcel.readString()

            // Arguments are positional and follow the constructor order. The !! on strings
            // declared non-null throws NullPointerException if the parcel holds null there, which
            // a parcel written by writeToParcel never does.
            return Item(
                stringErr,
                numberId, numberDbId, integerStorageUnitId,
                booleanPriceLimited,
                booleanIsAlreadyInCart,
                stringName!!,
                stringBrand!!, stringShareUrl!!,
                listLabels,
                stringDeliveryInfoText,
                stringSubCategoryCode!!, stringSubCategoryDescription!!, stringCategoryCode!!,
                stringCategoryDescription!!,
                stringMainCategoryCode!!,
                stringMainCategoryDescription!!, doublePriceWithTax, doublePriceWithDiscount, stringDescription!!,
                doubleDiscountPercentage, doublePriceBeautyFriend, doubleDiscountPercentageBf, numberQuantityBeautyFriend,
                numberNumberOfPointsBf,
                integerNumberOfPointsMultiplier, stringNewArticleIndicator, stringUrl!!, stringBarcode!!, stringFirstClassifier,
                stringSecondClassifier, stringFirstClassifierCode,
                stringSecondClassifierCode,
                stringFirstClassifierName, stringSecondClassifierName, arrayListDiscounts, listImages, listTags, stringAdjustedPrice!!,
                listSimilarProducts,
                listProductsWithSameNumberOfDots, listSameBrandArticles, numberSelected,
                itemDeliveryCurrentDeliveryAddress,
                numberFavoriteListsCount, integerAvailableQuantity, numberAvailableQuantityForDefaultUserAddress,
                numberVariationsCount,
                availableVariations,
                listQuantityPerDeliveryType, booleanPriceAnnouncement,
                stringPriceAnnouncementTitle, stringPriceAnnouncementDescription
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects for typed array creation.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
