/*
 * Pairs a list of slides with a list of partners.
 */
package me.co.talderia.cosmetics.models

data class Partners(
    val slides: List<Slide>,
    val partners: List<Partner>
)
