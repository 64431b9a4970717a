/*
 * Carries one discount's values unchanged; its dates stay strings and two fields are typed Any, so
 * callers must check their runtime type.
 */
package me.co.talderia.cosmetics.models.cart

data class Discount(
    val articleId: Int,
    val description: String,
    val discountEndDate: String,
    val discountStartDate: String,
    val discountWithPercentage: Int,
    val endPrice: Double,
    val id: Int,
    val numberOfPointsBf: Any,
    val quantity: Any,
    val startingPrice: Double,
    val storageUnitId: Int,
    val typeOfDiscount: String
)
