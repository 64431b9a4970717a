/*
 * Pairs a list of Action items with a list of BfPoints entries.
 */
package me.co.talderia.cosmetics.models

data class Actions (
    val actions_list: List<Action>,
    val bf_points_list: List<BfPoints>
)
