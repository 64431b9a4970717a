package me.co.talderia.cosmetics.ui.events

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import me.co.talderia.cosmetics.models.Event

class VideoCueListener(private val event: Event) : AbstractYouTubePlayerListener() {
    /**
     * The id is everything after "v=", so "watch?v=abc123" yields "abc123". With no "v=", indexOf
     * returns -1 and all but the first character is used. Playback starts at 0 seconds.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The video id follows the "v=" query parameter of the link
        youTubePlayer.loadVideo(
            event.video_link.substring(
                event.video_link.indexOf("v=") + 2,
            ), 0f,
        )
    }
}
