/*
 * Shows a delivery schedule as one list of date headers and time slot rows, picking each row's
 * layout from the item's own type value. The list is diffed by TimeSlotDiffCallback when a new
 * list is submitted. Tapping a slot only reports it to SlotClickListener and changes nothing here,
 * so a highlight appears only after the caller submits a list with updated selected flags.
 */
package me.co.talderia.cosmetics.ui.cart.delivery

import app.ui.binding.LabelItemBinding
import app.ui.binding.TextViewItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.timeslots.DateObject
import me.co.talderia.cosmetics.models.timeslots.SlotObject
import me.co.talderia.cosmetics.models.timeslots.TimeSlotTableObject

class TimeSlotAdapter(private val listener: SlotClickListener) :
    ListAdapter<TimeSlotTableObject, RecyclerView.ViewHolder>(TimeSlotDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Items with type 0 must be DateObject and all others SlotObject, because onBindViewHolder
        // and the click handler cast on that basis.
        return getItem(position).type
    }

    fun isDateItem(position: Int): Boolean {
        // Tests the runtime class, not the type value.
        return getItem(position) is DateObject
    }

    // View type 0 is a date header, any other type is a time slot
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = TextViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DateViewHolder(binding)
        }
        val binding = LabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            (holder as DateViewHolder).bindDate(getItem(position) as DateObject)
        } else {
            (holder as SlotViewHolder).bind(getItem(position) as SlotObject)
        }
    }

    inner class SlotViewHolder(private val binding: LabelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the row is being removed or the list is
                // updating, so such taps are dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(position).apply {
                    // A slot already selected, or with 0 available, gives no callback; for
                    // example, a slot with 3 available and selected false is reported.
                    if ((this as SlotObject).selected.not() && this.slot.availableSlots > 0)
                        listener.onSlotSelected(this)
                }
            }
        }

        fun bind(slotObject: SlotObject) {
            binding.textLabel.apply {
                text = slotObject.slot.timeLabel
                // A full slot is checked first, so a selected slot with 0 available is still drawn
                // as disabled.
                if (slotObject.slot.availableSlots == 0) {
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_filled_diabled)
                    setTextColor(ContextCompat.getColor(context, R.color.colorDarkGray))
                } else if (slotObject.selected) {
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_filled)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_border)
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        }
    }

    class DateViewHolder(private val binding: TextViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDate(dateObject: DateObject) {
            binding.textLabel.text = dateObject.date
        }

    }

    class TimeSlotDiffCallback :
        DiffUtil.ItemCallback<TimeSlotTableObject>() {
        override fun areItemsTheSame(
            oldItem: TimeSlotTableObject,
            newItem: TimeSlotTableObject,
        ): Boolean {
            return if (oldItem is SlotObject && newItem is SlotObject) {
                // The selected flag is left out of identity, so toggling it rebinds the same row
                // instead of removing and inserting it.
                oldItem.slot == newItem.slot
            } else if (oldItem is DateObject && newItem is DateObject)
                oldItem.date == newItem.date
            else false
        }

        override fun areContentsTheSame(
            oldItem: TimeSlotTableObject,
            newItem: TimeSlotTableObject,
        ): Boolean {
            return if (oldItem is SlotObject && newItem is SlotObject) {
                // Only the selected flag is compared for slots, so a selection change triggers a
                // rebind with the new colours.
                oldItem.selected == newItem.selected
            } else if (oldItem is DateObject && newItem is DateObject)
                oldItem.date == newItem.date
            else false
        }
    }

    interface SlotClickListener {
        /**
         * Called only from a slot row's tap, under the checks in its click handler.
         */
        fun onSlotSelected(slotObject: SlotObject)
    }

}
