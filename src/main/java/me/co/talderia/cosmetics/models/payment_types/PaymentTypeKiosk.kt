/*
 * Payment option that carries only a selection flag and reports type code 3.
 */
package me.co.talderia.cosmetics.models.payment_types

data class PaymentTypeKiosk(
        val _selected: Boolean = false
) : PaymentTypeObject(_selected) {

    override fun getType(): Int {
        return 3
    }
}
