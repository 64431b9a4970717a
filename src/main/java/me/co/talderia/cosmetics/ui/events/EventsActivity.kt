/*
 * Lists events of one type under a collapsing toolbar. The intent extra picks both the toolbar
 * title and eventType; each of the four recognised values maps to one title string. The activity
 * asks the view model for the list once, in onCreate. EventsStateCollector installs a new
 * EventsAdapter when results arrive. Tapping a row opens the detail screen with the stored type
 * and the row's position as the id.
 */
package me.co.talderia.cosmetics.ui.events

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.CollapsingToolbarBinding
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R

class EventsActivity : EventsActivityBase(),
    EventsAdapter.OnEventClickListener {

    internal lateinit var binding: CollapsingToolbarBinding
    private val viewModel: EventViewModel by viewModels()
    private lateinit var eventType: String

    internal fun loadEvents(type: String) {
        // The retry action repeats the load for the same type.
        setRetryAction { loadEvents(type) }
        viewModel.loadEvents(type = type)
    }

    override fun onEventClick(position: Int) {
        // The position is passed as the event id string, so tapping position 3 opens the detail
        // screen with id "3".
        goTo.showEventDetails(eventType, position.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CollapsingToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSystemBars(false)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
        }

        with(binding.collapsingToolbar) {
            setExpandedTitleTextAppearance(R.style.ExpandedTitleStyle)
            setCollapsedTitleTextAppearance(R.style.CollapsedTitleStyle)
        }
        when (intent.getStringExtra("EVENT_TYPE")) {
            "organic_place" -> {
                binding.collapsingToolbar.title = getString(R.string.organic_place)
                eventType = "organic_place"
            }

            "pharmacy" -> {
                binding.collapsingToolbar.title = getString(R.string.health_and_pharmacies)
                eventType = "pharmacy"
            }

            "event" -> {
                binding.collapsingToolbar.title = getString(R.string.events)
                eventType = "event"
            }

            "trend" -> {
                binding.collapsingToolbar.title = getString(R.string.trends)
                eventType = "trend"
            }
        }
        loadEvents(eventType)
        lifecycleScope.launch {
            viewModel.uiEvents.collect(EventsStateCollector(this@EventsActivity))
        }
    }
}
