/*
 * Main category with its labels, display order and a mutable selection flag.
 */
package me.co.talderia.cosmetics.models.categories

data class MainCategory constructor(

    val categoryImageUrl: String,
    val labels: List<Label>,
    val mainCategoryCode: String,
    val mainCategoryDescription: String,
    val mainCategoryOrder: Int,
    var selected: Boolean = false

) {

    /**
     * Hyphens become spaces and the description is lowercased with š, č, ć, ž folded, so "a-b"
     * matches "A B"; name itself is not lowercased.
     */
    fun checkName(name: String) =
        name.replace("-", " ") == mainCategoryDescription
            .lowercase()
            .replace("š", "s")
            .replace("č", "c")
            .replace("ć", "c")
            .replace("ž", "z")

}
