/*
 * Holds Android and iOS version strings plus an Android download URL.
 */
package me.co.talderia.cosmetics.models

data class AppVersions(
    val android: String,
    val androidDownloadUrl: String,
    val ios: String
)
