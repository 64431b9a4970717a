/*
 * Lists the user's payment cards and lets them delete a card, after a confirmation dialog, or mark
 * one as default. Tapping the toolbar title toggles a mode in which the adapter shows delete
 * controls. Each request first stores itself as retryAction, then calls the view model. Results
 * come back through the view model's eventFlow: a loading state shows the progress bar, an error
 * state shows a message, and a cards state refreshes the list.
 */
package me.co.talderia.cosmetics.ui.myPaymentCards

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.NestedRecyclerBinding
import app.ui.util.addDivider
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.PaymentCard

class MyPaymentCardsActivity : BasePaymentCardsActivity(), PaymentCardsAdapter.PaymentCardListener {

    private val viewModel by viewModels<PaymentCardsViewModel>()
    private val cardAdapter = PaymentCardsAdapter(emptyList(), this)
    private lateinit var binding: NestedRecyclerBinding
    /**
     * Starts false, so delete controls are hidden until the toolbar title is first tapped.
     */
    private var selectionMode = false

    private fun toggleSelectionMode() {
        selectionMode = !selectionMode
        cardAdapter.setDeleteEnabled(selectionMode)
    }
    private fun deleteCard(paymentCard: PaymentCard) {
        // Each request overwrites retryAction, so only the most recent request is kept, with the
        // card captured in the closure.
        retryAction = Runnable { deleteCard(paymentCard) }
        viewModel.deleteCard(paymentCard)
    }

    private fun loadCards() {
        retryAction = Runnable { loadCards() }
        viewModel.loadCards()
    }

    private fun makeDefaultCard(paymentCard: PaymentCard) {
        retryAction = Runnable { makeDefaultCard(paymentCard) }
        viewModel.setDefaultCard(paymentCard)
    }

    private fun showPaymentCards(cards: List<PaymentCard>) {
        cardAdapter.setItems(cards)
        // Clearing every decoration first keeps dividers from stacking on repeated loads. A
        // divider is then added only for two or more cards, so a single card shows none.
        while (binding.paymentCards.itemDecorationCount > 0) binding.paymentCards.removeItemDecorationAt(0)
        if (cards.size > 1)
            binding.paymentCards.addDivider(this, R.drawable.list_divider)
    }

    private fun confirmDeleteCard(card: PaymentCard) {
        // The card is deleted only from the positive button; cancel just closes the dialog.
        MaterialAlertDialogBuilder(this, R.style.AppTheme_Dialog_Alert)
            .setTitle(getString(R.string.delete_card_title))
            .setMessage(getString(R.string.delete_card_mgs))
            .setPositiveButton(R.string.delete) { _, _ -> deleteCard(card) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDeleteRequested(card: PaymentCard) {
        confirmDeleteCard(card)
    }

    override fun onSetDefaultRequested(card: PaymentCard) {
        makeDefaultCard(card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NestedRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyElevation()
        configureActivity(true)

        val toolbarTitle = getString(R.string.payment_cards)
        setToolbarTitle(toolbarTitle)
        toolbarText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        toolbarText.setOnClickListener {
            toggleSelectionMode()
        }

        binding.paymentCards.adapter = cardAdapter

        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect {
                // The progress bar shows only while loading; any other state hides it before
                // handling.
                val showProgress = it is PaymentCardsViewModel.UiState.LoadingState
                showProgressBar(showProgress)
                if (!showProgress) {
                    when (it) {
                        is PaymentCardsViewModel.UiState.LoadingState -> Unit
                        is PaymentCardsViewModel.UiState.ErrorState ->
                            errorHandler.showErrorMessage(it.message ?: "Server error")
                        is PaymentCardsViewModel.UiState.CardsState ->
                            showPaymentCards(it.cards)
                    }
                }
            }
        }
        // Starts the first load, whose result reaches the screen through eventFlow.
        loadCards()
    }
}
