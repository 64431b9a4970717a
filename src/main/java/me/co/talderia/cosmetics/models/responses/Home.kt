/*
 * Response model that gathers in one object what the home screen needs, from content lists to a
 * giveaway, the newest app version and banner texts. Only num_of_notifications is var, so the
 * count can change after the object is built while every other field stays fixed.
 */
package me.co.talderia.cosmetics.models.responses

import me.co.talderia.cosmetics.models.AppVersions
import me.co.talderia.cosmetics.models.Giveaway
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.KeyChainRequest
import me.co.talderia.cosmetics.models.Shortcut
import me.co.talderia.cosmetics.models.Slide

/**
 * The banner colour and icon fields are nullable, while title and text are not, so callers must
 * handle null for those three.
 */
data class Home(
        var num_of_notifications: Int,
        val slides: List<Slide>,
        val shortcuts: List<Shortcut>,
        val keychain_requests: List<KeyChainRequest>,
        val popular_categories: List<PopularCategory>,
        val articles: List<ItemsHolder>,
        val giveaway: Giveaway,
        val newestMobileAppVersion: AppVersions,
        val freeDeliveryMessage: String,
        val showStripeBanner: Boolean,
        val stripeBannerTitle: String,
        val stripeBannerText: String,
        val stripeBannerBgColor: String?,
        val stripeBannerTextColor: String?,
        val stripeBannerIconUrl: String?
)
