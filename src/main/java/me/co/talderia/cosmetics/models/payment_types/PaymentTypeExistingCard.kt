/*
 * Payment option that wraps a stored PaymentCard and reports type code 0, while the other options
 * use codes 1 to 3.
 */
package me.co.talderia.cosmetics.models.payment_types

import me.co.talderia.cosmetics.models.PaymentCard

data class PaymentTypeExistingCard(
        val paymentCard: PaymentCard,
        val _selected: Boolean = false
) : PaymentTypeObject(_selected) {

    override fun getType(): Int {
        return 0
    }
}
