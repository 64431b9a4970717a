/*
 * Kotlin extensions on ShopView that forward to ShopView.CartNavigatorDefaults, passing every
 * argument plus a bit mask with bit i set when argument i is null.
 */
package app.navigation

import me.co.talderia.cosmetics.models.Filters

/**
 * Kotlin callers name only the arguments they have; the omitted ones are left to
 * ShopView.CartNavigatorDefaults, which holds their defaults.
 */
fun ShopView.catalogWithParams(
    name: String? = null, mainCategoryName: String? = null, mainCategoryCode: String? = null,
    categoryCode: String? = null, subCategoryCode: String? = null, actionFilter: String? = null,
    numberOfPointsBf: String? = null, labels: String? = null, filters: Filters? = null,
) {
    // Example: only name (index 0) and labels (index 7) given leaves bits 1 to 6 and 8 set, so
    // mask is 382.
    val mask = listOf(name, mainCategoryName, mainCategoryCode, categoryCode, subCategoryCode, actionFilter, numberOfPointsBf, labels, filters)
        .foldIndexed(0) { i, mask, arg -> if (arg == null) mask or (1 shl i) else mask }
    ShopView.CartNavigatorDefaults.catalogWithParams(this, name, mainCategoryName, mainCategoryCode, categoryCode, subCategoryCode,
        actionFilter, numberOfPointsBf, labels, filters, mask, null)
}

/**
 * Every argument after itemDbId is fixed here, so callers pass only the item id.
 */
fun ShopView.singleItemPage(itemDbId: Int) = ShopView.CartNavigatorDefaults.singleItemPage(this, itemDbId, false, 2, null)
