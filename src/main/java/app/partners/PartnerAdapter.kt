/*
 * RecyclerView adapter over a list fixed at construction, with no diffing, so getItemCount and
 * binding both read that same list. A new set of partners means building a new adapter, since the
 * list is never replaced here. Each holder sets its click handler once in init and looks up the
 * partner at click time by its current adapter position.
 */
package app.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleImageItemBinding
import com.bumptech.glide.Glide
import me.co.talderia.cosmetics.models.Partner

/**
 * One row per partner: logo, name and saving; a tap hands the partner to the listener.
 */
class PartnerAdapter(
    private val partners: List<Partner>,
    private val listener: PartnerClickListener,
) : RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder>() {

    interface PartnerClickListener {
        fun onPartnerClick(partner: Partner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PartnerViewHolder(TitleImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The count is the constructor list's size.
     */
    override fun getItemCount() = partners.size

    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) = holder.bind(partners[position])

    inner class PartnerViewHolder(private val binding: TitleImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Reading the position at click time lets a reused holder report the partner it
                // shows now; NO_POSITION means the row has no current place in the adapter, so the
                // tap is dropped.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onPartnerClick(partners[position])
            }
        }

        fun bind(partner: Partner) {
            binding.titleText.text = partner.name
            binding.subtitleText.text = partner.savings
            // Glide's into cancels any earlier load on the same view, so a recycled row does not
            // end up with the previous partner's logo.
            Glide.with(binding.root.context).load(partner.gray_image).into(binding.imageView)
        }
    }
}
