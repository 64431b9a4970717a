/*
 * A points amount with a description and a mutable selected flag that starts false, kept
 * Serializable.
 */
package me.co.talderia.cosmetics.models

data class BfPoints (
        val num_of_points: Int,
        val description: String,
        var selected: Boolean = false
) : java.io.Serializable
