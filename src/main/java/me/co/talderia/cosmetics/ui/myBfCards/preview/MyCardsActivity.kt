/*
 * Shows the user's cards in a swipeable, reorderable list and forwards card clicks and edits to
 * navigation, reorders to the view model. onCreate builds the views, starts a load through
 * reloadCards, then collects the view model's uiState while started: CardsLoaded redraws the list,
 * message states show a toast or error, and loading toggles the progress bar. Each action that
 * calls the view model first registers itself with setRetryAction. A returned activity result with
 * request 123 and result 1231 or 1232 triggers another load.
 */
package me.co.talderia.cosmetics.ui.myBfCards.preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.binding.LinearRecyclerBinding
import me.co.talderia.cosmetics.models.Card
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel.PreviewState
import app.ui.util.showToast
import app.core.SwipeToDismissCallback

class MyCardsActivity : MyCardsBaseActivity(), CardListAdapter.CardActionListener {
    private lateinit var binding: LinearRecyclerBinding
    private val viewModel: CardPreviewViewModel by viewModels()
    private val adapter: CardListAdapter = CardListAdapter(this)
    private var swipeHelper: ItemTouchHelper? = null

    override fun onCardClicked(card: Card) {
        goTo.showCardDetails(card)
    }

    override fun onCardsReordered(cards: ArrayList<Card>) {
        reorderCards(cards)
    }

    override fun onCardEdit(card: Card) {
        goTo.showEditCard(card)
    }

    private fun reorderCards(cardsTemp: ArrayList<Card>) {
        // Registering first means a retry resends this same list.
        setRetryAction { reorderCards(cardsTemp) }
        viewModel.reorderCards(cardsTemp)
    }

    private fun reloadCards() {
        setRetryAction { reloadCards() }
        viewModel.refreshCards()
    }

    private fun renderCards(cards: List<Card?>) {
        binding.recyclerView.adapter = adapter
        adapter.setCards(cards)

        val callback = SwipeToDismissCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        adapter.setTouchHelper(touchHelper)
        // Detaching the earlier helper keeps repeated CardsLoaded states from stacking several
        // swipe handlers on one RecyclerView.
        swipeHelper?.attachToRecyclerView(null)
        swipeHelper = touchHelper
        touchHelper.attachToRecyclerView(binding.recyclerView)

        var hasNonKeychain = false
        for (card in cards) {
            // A null entry throws here because of !!. Cards with is_keychain 1 and 1 leave the
            // flag false, while 1 and 0 set it true.
            if (card!!.is_keychain == 0) {
                hasNonKeychain = true
            }
        }

        // The add button is only offered while every card is a keychain
        binding.addCardBtn.visibility =
            if (hasNonKeychain) View.GONE else View.VISIBLE
    }

    private fun openCardCreation() {
        setRetryAction { openCardCreation() }
        // The "USER" extra must be present or !! throws.
        val user = intent.getParcelableExtra<User>("USER")!!
        viewModel.saveUser(user)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code is ignored.
        if (requestCode == 123 && (resultCode == 1231 || resultCode == 1232)) {
            reloadCards()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinearRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyElevation()
        setupToolbar(true)

        binding.addCardBtn.setOnClickListener {
            openCardCreation()
        }

        reloadCards()

        // launchWhenStarted pauses collection while stopped, so views are only touched when
        // visible.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                val showLoading = state is PreviewState.ShowLoading
                showProgressBar(showLoading)
                // Every state other than ShowLoading hides the progress bar before it is handled.
                if (!showLoading) {
                    when (state) {
                        is PreviewState.ShowMessageRes -> {
                            state.resId.showToast(this@MyCardsActivity)
                        }
                        is PreviewState.ShowMessage -> {
                            val message = state.message ?: "Server error"
                            errorHandler.showErrorMessage(message)
                        }
                        is PreviewState.CardsLoaded -> {
                            renderCards(state.cards)
                        }
                        is PreviewState.ShowLoading -> Unit
                    }
                }
            }
        }
    }
}
