package ui.home.feed.giveaway

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShapeableCardBinding
import com.bumptech.glide.Glide
import me.co.talderia.cosmetics.models.Giveaway

/** The prize-game card of the feed; its button opens the game's link. */
class GiveawayViewHolder(private val binding: ShapeableCardBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    interface GiveawayListener {
        fun onLinkClicked(link: String)
    }

    fun bind(giveaway: Giveaway, listener: GiveawayListener) {
        binding.title.text = giveaway.title
        binding.subtitle.text = giveaway.description
        Glide.with(binding.rootLayout.context).load(giveaway.image).into(binding.image)
        binding.button.setOnClickListener { listener.onLinkClicked(giveaway.link) }
    }
}
