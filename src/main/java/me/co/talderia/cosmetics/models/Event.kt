/*
 * Carries an event's media, slides, text and optional URL and similar products; @Parcelize makes
 * it Parcelable, so it can travel in Android bundles and intents.
 */
package me.co.talderia.cosmetics.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import me.co.talderia.cosmetics.models.item.Item

@Parcelize
data class Event(
    val id: Int,
    val image: String,
    val type: String,
    val video_link: String,
    val url: String?,
    val slides: List<Slide>,
    val title: String,
    val date: String,
    val text: String,
    val similar_products: List<Item>?,
) : Parcelable
