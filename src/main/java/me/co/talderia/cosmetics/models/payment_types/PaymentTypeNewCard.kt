/*
 * Payment option that adds a saveCard flag to the selection flag and reports type code 1.
 */
package me.co.talderia.cosmetics.models.payment_types

data class PaymentTypeNewCard(
        val saveCard: Boolean,
        val _selected: Boolean = false
) : PaymentTypeObject(_selected) {

    override fun getType(): Int {
        return 1
    }
}
