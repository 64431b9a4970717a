package me.co.talderia.cosmetics.models

/**
 * One entry of the catalog's actions list; the name is also the action_filter sent with the search.
 */
data class Action(
        val name: String
) : java.io.Serializable
