/*
 * Renders the payment choices as a RecyclerView list with two row kinds: checkable option rows for
 * delivery, kiosk and new card, and summary rows for saved cards. Each item's type value picks the
 * row kind, and DiffCallback limits rebinding to changes in the selected flag. Rows never change
 * their own selection. A click on an unselected row, or a change of the new-card checkbox, is
 * reported to the Listener, and a row only looks different once a list with new selected values is
 * submitted.
 */
package me.co.talderia.cosmetics.ui.cart.payment_types

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding.ItemCheckableBinding
import app.ui.binding.ItemSummaryBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.PaymentCard
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeDelivery
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeExistingCard
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeKiosk
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeNewCard
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeObject

/**
 * Extends ListAdapter, so items arrive through submitList and are diffed against the previous list
 * with DiffCallback.
 */
class PaymentTypesAdapter(
    private val listener: Listener
) : ListAdapter<PaymentTypeObject, RecyclerView.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<PaymentTypeObject>() {
        /**
         * Items of different subclasses are never treated as the same item, so a change of kind
         * shows up as a removal plus an insertion; items of the same kind are matched by equals.
         */
        override fun areItemsTheSame(
            oldItem: PaymentTypeObject,
            newItem: PaymentTypeObject
        ): Boolean {
            return when {
                newItem is PaymentTypeNewCard && oldItem is PaymentTypeNewCard -> oldItem == newItem
                newItem is PaymentTypeDelivery && oldItem is PaymentTypeDelivery -> oldItem == newItem
                newItem is PaymentTypeKiosk && oldItem is PaymentTypeKiosk -> oldItem == newItem
                newItem is PaymentTypeExistingCard && oldItem is PaymentTypeExistingCard -> oldItem == newItem
                else -> false
            }
        }

        /**
         * Called only for pairs that areItemsTheSame matched; it compares just the _selected flag
         * of the two items.
         */
        override fun areContentsTheSame(
            oldItem: PaymentTypeObject,
            newItem: PaymentTypeObject
        ): Boolean {
            return when {
                newItem is PaymentTypeNewCard && oldItem is PaymentTypeNewCard -> oldItem._selected == newItem._selected
                newItem is PaymentTypeDelivery && oldItem is PaymentTypeDelivery -> oldItem._selected == newItem._selected
                newItem is PaymentTypeKiosk && oldItem is PaymentTypeKiosk -> oldItem._selected == newItem._selected
                newItem is PaymentTypeExistingCard && oldItem is PaymentTypeExistingCard -> oldItem._selected == newItem._selected
                else -> false
            }
        }

    }

    /**
     * The item's own type field is the view type, so onCreateViewHolder and onBindViewHolder
     * branch on the values it holds.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types 1 to 3 are the selectable options, any other type is a saved card
        when (holder.getItemViewType()) {
            1, 2, 3 -> (holder as OptionViewHolder).bind(
                getItem(
                    position
                )
            )

            else -> {
                // The cast requires every item whose type is outside 1 to 3 to be a
                // PaymentTypeExistingCard, otherwise binding throws ClassCastException.
                val item = (getItem(position) as PaymentTypeExistingCard)
                (holder as CardViewHolder).bind(item.selected, item.paymentCard)
            }
        }
    }

    /**
     * Must branch on the same values as onBindViewHolder, since each holder is cast there
     * according to its view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1, 2, 3 -> {
                OptionViewHolder(
                    ItemCheckableBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                CardViewHolder(
                    ItemSummaryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Summary row for a saved card. Its click listener is set once per holder and reads the
     * current adapter position on each click.
     */
    inner class CardViewHolder(val binding: ItemSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onCardClicked()
            }
        }

        private fun onCardClicked() {
            val pos = bindingAdapterPosition
            // Clicking an already selected card does nothing, so a selection cannot be toggled off
            // by a second click. Clicks while the holder has no valid position are skipped.
            if (pos >= 0 && !getItem(pos).selected) {
                listener.onPaymentTypeSelected(getItem(pos))
            }
        }

        /**
         * Loads the vendor image with Glide and fills the token number and the expiry month and
         * year through string resources. The amount view is shown only for the main card, and the
         * status icon follows selected.
         */
        fun bind(selected: Boolean, paymentCard: PaymentCard) {
            Glide.with(binding.root.context).load(paymentCard.cardVendorImageUrl).into(
                binding.thumbnail
            )
            binding.secondaryText.text =
                binding.root.context.getString(R.string.card, paymentCard.tokenNumber)
            binding.primaryText.text =
                binding.root.context.getString(
                    R.string.validTo,
                    paymentCard.expMonth,
                    paymentCard.expYear
                )
            binding.amount.visibility = if (paymentCard.isMainCard) View.VISIBLE else View.GONE
            val resId = if (selected) R.drawable.ic_check_circle else R.drawable.ic_unchecked_list
            binding.status.setImageResource(resId)
        }
    }

    inner class OptionViewHolder(val binding: ItemCheckableBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onOptionClicked()
            }
        }

        /**
         * Follows the same rule as onCardClicked: only a click on an unselected row at a valid
         * position reaches the listener.
         */
        private fun onOptionClicked() {
            val pos = bindingAdapterPosition
            if (pos >= 0 && !getItem(pos).selected) {
                listener.onPaymentTypeSelected(getItem(pos))
            }
        }

        /**
         * buttonView is not used; only the checked state is passed to the listener.
         */
        private fun onCheckboxChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            listener.onCheckedChanged(isChecked)
        }

        /**
         * Each of the three kinds sets its label and the selected or unselected icon. Only the
         * new-card row can show the checkbox, and only while that row is selected.
         */
        fun bind(item: PaymentTypeObject) {
            if (item is PaymentTypeDelivery) {
                binding.label.text = binding.root.context.getString(R.string.deliveryLabel)
                binding.checkBox.visibility = View.GONE
                val selectedIconDrawable =
                    if (item.selected) R.drawable.ic_check_circle else R.drawable.ic_unchecked_list
                binding.icon.setImageResource(selectedIconDrawable)
            } else if (item is PaymentTypeKiosk) {
                binding.label.text = binding.root.context.getString(R.string.kioskLabel)
                binding.checkBox.visibility = View.GONE
                val selectedIconDrawable =
                    if (item.selected) R.drawable.ic_check_circle else R.drawable.ic_unchecked_list
                binding.icon.setImageResource(selectedIconDrawable)
            } else if (item is PaymentTypeNewCard) {
                binding.label.text = binding.root.context.getString(R.string.cardLabel)
                binding.checkBox.visibility = if (item.selected) View.VISIBLE else View.GONE
                // The listener is set on every bind of a new-card row and replaces the previous
                // listener on this checkbox.
                binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    onCheckboxChanged(buttonView, isChecked)
                }
                val selectedIconDrawable =
                    if (item.selected) R.drawable.ic_check_circle else R.drawable.ic_unchecked_list
                binding.icon.setImageResource(selectedIconDrawable)
            }
        }
    }

    /**
     * CartPaymentTypesActivity passes onPaymentTypeSelected to viewModel.selectPaymentType and
     * onCheckedChanged to viewModel.setSaveCard.
     */
    interface Listener {
        fun onPaymentTypeSelected(type: PaymentTypeObject)
        fun onCheckedChanged(checked: Boolean)
    }

}
