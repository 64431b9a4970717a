/*
 * Renders one flat list that mixes LetterVariant headers with BrandVariant rows. Each item's type
 * picks the holder: 0 builds a header, any other value builds a brand row. As a SectionIndexer it
 * feeds the fast-scroll index bar: getSections scans the current list and records where each
 * letter starts, and getPositionForSection then reads those positions. BrandDiffCallback matches
 * brands by name and headers by letter, and counts a brand as changed only when its selected flag
 * flips, so toggling one brand rebinds that row alone. Row clicks look up the item at the clicked
 * position and pass it to the listener.
 */
package me.co.talderia.cosmetics.ui.catalog.brands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerItemBinding
import app.ui.binding.TextViewBinding2
import app.core.Logger
import me.co.talderia.cosmetics.R
import app.cosmetics.variant.BrandVariant
import app.cosmetics.variant.LetterVariant
import app.cosmetics.variant.Variant as Variant2

class BrandsAdapter(val listener: BrandsAdapter.OnBrandClickListener) : ListAdapter<Variant2, RecyclerView.ViewHolder>(BrandsAdapter.BrandDiffCallback()), SectionIndexer {
    // Adapter positions of the first header of each section, filled by getSections()
    private var sectionPositions: ArrayList<Int>? = null
    override fun getSections(): Array<kotlin.String?> {
        val sections = ArrayList<kotlin.String?>()
        sectionPositions = ArrayList<Int>()
        val size: Int = getItemCount()
        var i = 0
        // Example: for [header A, Acme, Avon, header B, Bio] the loop gives sections ["A","B"] and
        // positions [0,3]. A letter that repeats later in the list keeps only its first position.
        while (i < size) {
            val letterVariant = getItem(i)
            if (letterVariant is LetterVariant) {
                if (!sections.contains(letterVariant.letter)) {
                    sections.add(letterVariant.letter)
                    sectionPositions!!.add(i)
                }
            }
            i++
        }
        return sections.toTypedArray<kotlin.String?>()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // sectionIndex refers to the arrays built by the most recent getSections call, so
        // getSections has to run before this method and again after the list changes.
        return sectionPositions!!.get(sectionIndex)
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // The holder methods below read 0 as a header and any other value as a brand and cast on
        // that basis, so every item's type must follow that rule.
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.getItemViewType() == 0) {
            (holder as HeaderViewHolder).bindHeader(getItem(position) as LetterVariant)
        } else {
            (holder as BrandViewHolder).bindBrand(getItem(position) as BrandVariant)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return HeaderViewHolder(TextViewBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false))
        } else {
            return BrandViewHolder(BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
        }
    }

    class BrandDiffCallback : DiffUtil.ItemCallback<Variant2>() {
        override fun areItemsTheSame(oldItem: Variant2, newItem: Variant2): Boolean {
            return sameIdentity(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: Variant2, newItem: Variant2): Boolean {
            return sameContent(oldItem, newItem)
        }

        fun sameIdentity(oldItem: Variant2, newItem: Variant2): Boolean {
            if (newItem is BrandVariant && oldItem is BrandVariant) {
                // A brand's identity is its name alone, so a brand whose selected flag flips
                // counts as the same item with changed contents.
                return oldItem.brand.name == newItem.brand.name
            } else if (newItem is LetterVariant && oldItem is LetterVariant) {
                return oldItem.letter == newItem.letter
            }
            // A header and a brand are never the same item, so when a spot changes kind the change
            // is treated as a removal plus an insertion.
            return false
        }

        fun sameContent(oldItem: Variant2, newItem: Variant2): Boolean {
            if (newItem is BrandVariant && oldItem is BrandVariant) {
                Logger.log(oldItem.brand.name + " " + oldItem.brand.selected)
                Logger.log(newItem.brand.name + " " + newItem.brand.selected)
                Logger.log(((oldItem.brand.selected == newItem.brand.selected).toString() + ""))
                // Only the selected flag counts as content, because that flag is all bindBrand
                // shows apart from the name, and the name already decides identity.
                return oldItem.brand.selected == newItem.brand.selected
            } else if (newItem is LetterVariant && oldItem is LetterVariant) {
                Logger.log(((oldItem.letter == newItem.letter).toString() + ""))
                return oldItem.letter == newItem.letter
            } else {
                Logger.log("----------------")
                return false
            }
        }
    }

    interface OnBrandClickListener {
        fun onBrandClick(brand: BrandVariant)
    }

    inner class HeaderViewHolder(private val binding: TextViewBinding2) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindHeader(brandListObject: Variant2) {
            binding.fullTextView.setText((brandListObject as LetterVariant).letter)
        }
    }

    inner class BrandViewHolder(private val binding: BannerItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is resolved when the row is clicked, not when it is bound, so
                    // it stays right after the list changes. NO_POSITION, returned while the
                    // holder is detached or being updated, makes the click do nothing.
                    val position = getBindingAdapterPosition()
                    if (position == RecyclerView.NO_POSITION) return
                    listener.onBrandClick(getItem(position) as BrandVariant)
                }
            })
        }

        fun bindBrand(brand: Variant2) {
            if (brand is BrandVariant) {
                binding.textCaption.setText(brand.brand.name)
                // The radio icon shows the selection state, so the diff treats a change in
                // selected as a content change.
                binding.imageBanner.setImageResource((if (brand.brand.selected) R.drawable.ic_baseline_radio_button_checked_24 else R.drawable.ic_baseline_radio_button_unchecked_24))
            } else {
                Logger.log("----nesto ne valja------------")
            }
        }
    }
}
