/*
 * Holds one partner brand's id, logos and main category; only the baby-club logo may be null.
 */
package me.co.talderia.cosmetics.models

data class BabyPartner(
        val brand: String,
        val id: Int,
        val logo: String,
        val babyClubLogo: String?,
        val mainCategoryCode: Int,
        val mainCategoryDescription: String
)
