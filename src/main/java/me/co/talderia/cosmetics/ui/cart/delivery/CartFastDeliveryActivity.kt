/*
 * Lists the time slots of the DeliveryType passed in the intent as a two-column grid, with date
 * headers spanning the full width. It remembers the slot the user taps, and on confirm asks
 * CartDeliveryViewModel to set the delivery type for that slot. It then reacts to the view model's
 * events: loading shows the progress bar, an error hides it and shows a message, and an updated
 * cart closes the screen. Each tap rebuilds the whole item list so that the selected flag is
 * recomputed.
 */
package me.co.talderia.cosmetics.ui.cart.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import databinding.ToolbarListBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.delivery.DeliveryType
import me.co.talderia.cosmetics.models.timeslots.DateObject
import me.co.talderia.cosmetics.models.timeslots.SlotObject
import me.co.talderia.cosmetics.models.timeslots.TimeSlotTableObject
import me.co.talderia.cosmetics.ui.cart.delivery.CartDeliveryViewModel.CartEvent
import app.ui.util.setupToolbar
import app.ui.util.showToast

class CartFastDeliveryActivity : CartFastDeliveryBaseActivity(), TimeSlotAdapter.SlotClickListener {
    private lateinit var binding: ToolbarListBinding
    private val viewModel: CartDeliveryViewModel by viewModels()
    /**
     * Null until a slot is tapped. Confirming while it is null shows a toast instead of sending a
     * request.
     */
    private var selectedSlot: SlotObject? = null
    /**
     * refreshItems reads this value, so it must be assigned in onCreate before the first
     * refreshItems call.
     */
    private lateinit var deliveryType: DeliveryType

    private val adapter = TimeSlotAdapter(this)
    private val items = mutableListOf<TimeSlotTableObject>()

    override fun onSlotSelected(slotObject: SlotObject) {
        selectedSlot = slotObject
        refreshItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(false)
        setupToolbar(binding.toolbar)

        // The !! makes this extra mandatory: if it is missing, onCreate throws and the screen
        // never opens.
        deliveryType = intent.getParcelableExtra<Parcelable>("INTENT_DELIVERY")!! as DeliveryType
        binding.titleView.text = deliveryType.deliveryTermsSentence
        binding.actionButton.setOnClickListener { confirmSelection() }

        // create the GridLayoutManager
        val layoutManager = GridLayoutManager(this, 2)
        // Date headers take both spans, so each group label sits on its own row while slots fill
        // two per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isDateItem(position)) layoutManager.spanCount else 1
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        refreshItems()

        // react to the view model's cart events
        lifecycleScope.launchWhenCreated {
            viewModel.cartFlow.collect {
                when (it) {
                    is CartEvent.LoadingEvent -> {
                        showProgressBar(true)
                    }
                    is CartEvent.CartLoadedEvent -> {
                        showProgressBar(false)
                        // A null error falls back to a fixed text, for example when a successful
                        // body had neither an error nor a cart.
                        errorHandler.showErrorMessage(it.error ?: "Server error")
                    }
                    is CartEvent.CartUpdatedEvent -> {
                        showProgressBar(false)
                        finish()
                    }
                }
            }
        }
    }

    private fun confirmSelection() {
        selectedSlot
            ?.let {
                viewModel.setDeliveryType(it.deliveryType, it.slot.date, it.slot.time)
            }
            ?: R.string.toast_error.showToast(this)
    }

    /**
     * For each group this adds one DateObject and then its slots, marking a slot selected when it
     * equals the chosen slot's slot. For example, group A with two slots and group B with one slot
     * gives five items, with headers at positions 0 and 3.
     */
    private fun refreshItems() {
        items.clear()
        deliveryType.timeSlots.groups.forEach { group ->
            items.add(DateObject(group.label))
            group.slots.forEach { slot ->
                items.add(SlotObject(slot, selectedSlot?.slot == slot, "EXPRESS"))
            }
        }

        // The adapter receives a fresh copy rather than items itself, so it never holds the list
        // that this method clears and refills.
        val newList = mutableListOf<TimeSlotTableObject>()
        newList.addAll(items)
        adapter.submitList(newList)
    }

}
