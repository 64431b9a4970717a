/*
 * Sealed result of a cart payment: either a soft decline with optional error text and code, or a
 * success wrapping PaymentSuccess.
 */
package me.co.talderia.cosmetics.models.cart.payment.spec

import me.co.talderia.cosmetics.models.cart.payment.CartPayment
import me.co.talderia.cosmetics.models.cart.payment.PaymentSuccess

sealed class PaymentResponse {


    /**
     * Plain wrapper, not a PaymentResponse subtype; it appears only as the soft decline's data.
     */
    data class PaymentSoftDeclineError(
        val response: CartPayment
    )

    data class PaymentSoftDeclineErrorResponse constructor(
        val `data`: PaymentSoftDeclineError,
        val error: String?,
        val errorCode: String?
    ) : PaymentResponse()

    data class PaymentSuccessResponse(
        val response: PaymentSuccess,
    ) : PaymentResponse()

}
