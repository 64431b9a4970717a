/*
 * Holds one configuration reply: help entries, registration-problem entries, main categories and
 * the support phone number.
 */
package me.co.talderia.cosmetics.models.config

import me.co.talderia.cosmetics.models.categories.MainCategory

data class ConfigResponse(
    val howCanWeHelp: List<HowCanWeHelp>,
    val problemWithRegistering: List<HowCanWeHelp>,
    val mainCategories: List<MainCategory>,
    val supportPhoneNumber: String
)
