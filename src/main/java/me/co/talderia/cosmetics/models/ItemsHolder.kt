/*
 * Immutable data holder bundling a category's items with its brand logo and intro text.
 */
package me.co.talderia.cosmetics.models

import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.responses.PopularCategory

/**
 * Only categoryCode and categories may be null, and categories defaults to null when omitted.
 */
data class ItemsHolder(val name:String,
                       val type:String,
                       val category_id:String,
                       val categoryCode:String?,
                       val articles:List<Item>,
                       val brand_logo:String,
                       val brand_intro:String,
                       val categories:List<PopularCategory>? = null
)
