package me.co.talderia.cosmetics.ui.events

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import me.co.talderia.cosmetics.models.Event

class VideoCueListener(private val event: Event) : AbstractYouTubePlayerListener() {
    /**
     * The id is the value after "v=" up to the next parameter, so "watch?v=abc123&t=5" yields "abc123".
     * With no "v=", the last path segment is used. Playback starts at 0 seconds.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The video id follows the "v=" query parameter of the link
        youTubePlayer.loadVideo(
            videoId(event.video_link), 0f,
        )
    }

    private fun videoId(link: String): String {
        val start = link.indexOf("v=")
        if (start < 0) return link.substringBefore('?').substringBefore('#').substringAfterLast('/')
        return link.substring(start + 2).substringBefore('&').substringBefore('#')
    }
}
