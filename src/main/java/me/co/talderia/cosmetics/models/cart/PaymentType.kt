/*
 * Pairs an integer name with a TYPE value; generated equality compares both.
 */
package me.co.talderia.cosmetics.models.cart

data class PaymentType(val name: Int, val type: TYPE)
