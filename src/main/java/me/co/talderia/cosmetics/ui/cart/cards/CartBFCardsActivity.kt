/*
 * Shows a list of cards, lets the user pick one, and closes once the pick completes. onCreate sets
 * up the screen, starts collecting the view model's state flow, then asks it to load cards using
 * two integer intent extras. Success rebuilds the list, Error shows a message, and Done finishes
 * the activity. A tapped card reaches selectCard through onCardSelected.
 */
package me.co.talderia.cosmetics.ui.cart.cards

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.RecyclerViewBinding2
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Card

class CartBFCardsActivity : CartCardsActivityBase(), CartCardsAdapter.OnCardSelectedListener {
    private val viewModel: CartCardsViewModel by viewModels()
    private lateinit var binding: RecyclerViewBinding2
    /**
     * Holds the current divider so showCards can remove it before adding a new one; without this,
     * dividers would stack on every Success state.
     */
    private var listDivider: DividerItemDecoration? = null

    private fun showCards(cards: List<Card>) {
        binding.list.adapter = CartCardsAdapter(cards, this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.bfkassen_item_divider)
        // A missing drawable makes this throw.
        dividerItemDecoration.setDrawable(divider!!)
        listDivider?.let { binding.list.removeItemDecoration(it) }
        binding.list.addItemDecoration(dividerItemDecoration)
        listDivider = dividerItemDecoration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerViewBinding2.inflate(layoutInflater)
        setContentView(binding.rootView)

        setHeaderText(getString(R.string.bank_cards_title))
        setToolbarColor(R.color.bfkassen_cards_toolbar)

        setupBackButton(true)
        // Collects the card states while the activity's lifecycle allows it
        lifecycleScope.launchWhenCreated {
            viewModel.uiFlow.collect {
                // Loading only toggles the progress bar; the other states are handled below.
                val loading = it is CartCardsViewModel.CartCardsState.Loading
                showProgressBar(loading)
                if (!loading) {
                    when (it) {
                        is CartCardsViewModel.CartCardsState.Error -> {
                            errorHandler.showErrorMessage(it.message ?: "Server error")
                        }

                        is CartCardsViewModel.CartCardsState.Done -> {
                            finish()
                        }

                        is CartCardsViewModel.CartCardsState.Success -> showCards(it.cards)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // A missing extra defaults to 0 for that id.
        viewModel.refreshCards(
            intent.getIntExtra("CARD", 0),
            intent.getIntExtra("KEYCHAIN", 0)
        )
    }

    override fun onCardSelected(card: Card) {
        selectCard(card)
    }

    private fun selectCard(card: Card) {
        // Set before the request so a retry repeats the change for the same card.
        setRetryAction { selectCard(card) }
        viewModel.changeBFCard(card.main_user_db_id, card.keychain_user_db_id)
    }
}
