/*
 * Place record with an address and coordinates, where placeName alone is mutable and nullable.
 */
package me.co.talderia.cosmetics.models

data class Location(
        val id: Int,
        val name: String,
        val address: String,
        val placeId: String,
        val latitude: Double,
        val longitude: Double,
        var placeName: String?
)
