/*
 * Plain value holder for giftDots and the delivery type, time and address.
 */
package me.co.talderia.cosmetics.models.cart.payment

data class PaymentSuccess(
    val giftDots: Int,
    val deliveryType: String,
    val deliveryTime: String,
    val deliveryAddress: String
)
