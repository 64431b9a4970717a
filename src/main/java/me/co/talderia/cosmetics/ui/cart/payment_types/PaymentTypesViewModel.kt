/*
 * Lets the user choose how to pay for a cart: it fetches stored cards, builds the list of payment
 * options, tracks which one is selected, submits the chosen type and, for a stored card, pays with
 * it. Each public method launches a coroutine in viewModelScope, collects a repository flow, and
 * turns each Resource into UiEvents sent to one channel that the screen reads through events. The
 * paymentTypes list is the shared state: loadPaymentTypes fills it, selectPaymentType and
 * setSaveCard swap in copied items, and notifySelectedType and submitPaymentType read the selected
 * item. So loadPaymentTypes and a selection must come before notifySelectedType.
 */
package me.co.talderia.cosmetics.ui.cart.payment_types

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.PaymentCard
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.TYPE
import me.co.talderia.cosmetics.models.cart.payment.CartPayment
import me.co.talderia.cosmetics.models.cart.payment.PaymentSuccess
import me.co.talderia.cosmetics.models.cart.payment.spec.PaymentResponse
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeDelivery
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeExistingCard
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeKiosk
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeNewCard
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeObject
import payment.PaymentRepository

class PaymentTypesViewModel(private val repository: PaymentRepository) : ViewModel() {
    /**
     * Set from the data of each successful submitPaymentType response, possibly to null. It is
     * read to pay with a stored card and passed along with PaymentConfirm on a soft decline.
     */
    var cart: Cart? = null

    /**
     * Holds, in order, kiosk, each unexpired card, new card and delivery. Items are replaced by
     * copies rather than changed in place, so a change is made by rebuilding the whole list.
     */
    private val paymentTypes = mutableListOf<PaymentTypeObject>()
    /**
     * A default Channel has no buffer, so each send suspends its coroutine until the screen
     * collects. receiveAsFlow hands each event to a single collector rather than broadcasting it.
     */
    private val eventChannel = Channel<UiEvent>()
    val events = eventChannel.receiveAsFlow()

    sealed class UiEvent {
        class ErrorMessage(val message: String?) : UiEvent()
        class PaymentConfirm(val error: String?, val data: CartPayment, val cart: Cart?) :
            UiEvent()

        // The flag is private, so a collector can only react to the event type, not to the value.
        class LoadingState(private val loading: Boolean) : UiEvent()
        class UserLoaded(val user: User) : UiEvent()
        class CartLoaded(val cart: Cart) : UiEvent()
        class CardsLoaded(val cards: List<PaymentCard>) : UiEvent()
        class CardPaymentReady(
            val saveCard: Boolean,
            val cart: Cart,
            val paymentId: String? = null
        ) :
            UiEvent()

        class TypesLoaded(val types: List<PaymentTypeObject>) : UiEvent()
        class PaymentSucceeded(val paymentSuccess: PaymentSuccess) : UiEvent()
    }


    /**
     * A Success whose data is null sends nothing. Exceptions from the flow become ErrorMessage via
     * catch.
     */
    fun loadPaymentTypes() = viewModelScope.launch {
        // catch only handles exceptions from the upstream flow. Anything thrown inside collect is
        // not turned into an ErrorMessage.
        repository.fetchCards().catch {
            eventChannel.send(UiEvent.ErrorMessage(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    eventChannel.send(UiEvent.LoadingState(true))
                }
                is Resource.Success -> {
                    result.data?.let {
                        when {
                            it.error != null -> {
                                eventChannel.send(UiEvent.ErrorMessage(it.error))
                            }
                            else -> {
                                // When the card list is null, this returns before paymentTypes is
                                // cleared, so the previous options stay in place.
                                val cards = it.data ?: return@let eventChannel.send(UiEvent.ErrorMessage(null))
                                val types = mutableListOf<PaymentCard>()
                                val expired = mutableListOf<PaymentCard>()
                                // Cleared before rebuilding so that repeated loads do not stack
                                // duplicate options.
                                paymentTypes.clear()
                                // Example: cards A (expired), B and C give CardsLoaded([A]) and
                                // the options Kiosk, B, C, NewCard, Delivery. Expired cards are
                                // reported separately and are never offered for payment.
                                for (card in cards) {
                                    if (card.isExpired)
                                        expired.add(card)
                                    else
                                        types.add(card)
                                }
                                eventChannel.send(UiEvent.CardsLoaded(expired))
                                paymentTypes.add(PaymentTypeKiosk())
                                for (card in types)
                                    paymentTypes.add(PaymentTypeExistingCard(card))
                                paymentTypes.add(PaymentTypeNewCard(false))
                                paymentTypes.add(PaymentTypeDelivery())
                                // A copy is sent, so later clear and addAll on paymentTypes cannot
                                // alter the list the screen already holds.
                                eventChannel.send(UiEvent.TypesLoaded(paymentTypes.toMutableList()))
                            }
                        }

                    }
                }
                is Resource.Error -> {
                    eventChannel.send(UiEvent.ErrorMessage(result.error))
                }
            }
        }
    }

    /**
     * Launches its own coroutine, so payWithExistingCard keeps collecting while this one sends. A
     * soft decline whose code is exactly SOFT_DECLINE asks the user to confirm. Other codes send
     * the server's message, or a fixed message when that is null or empty. Any other response type
     * gets a different fixed message.
     */
    private fun processPaymentResponse(response: PaymentResponse) = viewModelScope.launch {
        when (response) {
            is PaymentResponse.PaymentSuccessResponse -> {
                eventChannel.send(UiEvent.PaymentSucceeded(response.response))
            }
            is PaymentResponse.PaymentSoftDeclineErrorResponse -> {
                // The current cart field is attached here, so it reflects the last submit, not a
                // fresh read.
                if (response.errorCode == "SOFT_DECLINE") eventChannel.send(
                    UiEvent.PaymentConfirm(
                        response.error, response.data.response, cart
                    )
                )
                else {
                    if (!response.error.isNullOrEmpty()) {
                        eventChannel.send(UiEvent.ErrorMessage(response.error))
                    } else {
                        eventChannel.send(UiEvent.ErrorMessage("Greška 903"))
                    }
                }
            }
            else -> {
                eventChannel.send(UiEvent.ErrorMessage("Greška 904"))
            }
        }
    }

    /**
     * Called after a KIOSK submit succeeds. It follows the same Loading, Success, Error handling
     * as the other fetches.
     */
    fun loadUser() = viewModelScope.launch {
        repository.fetchUser().catch {
            eventChannel.send(UiEvent.ErrorMessage(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    eventChannel.send(UiEvent.LoadingState(true))
                }
                is Resource.Success -> {
                    result.data?.let {
                        when {
                            it.error != null -> {
                                eventChannel.send(UiEvent.ErrorMessage(it.error))
                            }
                            else -> {
                                // A successful response without a user is reported as ErrorMessage
                                // with a null message.
                                eventChannel.send(it.data?.let { user -> UiEvent.UserLoaded(user) } ?: UiEvent.ErrorMessage(null))
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    eventChannel.send(UiEvent.ErrorMessage(result.error))
                }
            }
        }
    }

    fun notifySelectedType() = viewModelScope.launch {
        // first throws NoSuchElementException when no option is selected, including before any
        // load. That failure ends this coroutine without sending an event.
        val selectedType = paymentTypes.first {
            it.selected
        }
        // Both card options map to ONLINE. submitPaymentType tells them apart later by reading the
        // selection again.
        when (selectedType) {
            is PaymentTypeKiosk -> {
                submitPaymentType(TYPE.KIOSK.toString())
            }
            is PaymentTypeDelivery -> {
                submitPaymentType(TYPE.DELIVERY.toString())
            }
            is PaymentTypeNewCard -> {
                submitPaymentType(TYPE.ONLINE.toString())
            }
            is PaymentTypeExistingCard -> {
                submitPaymentType(TYPE.ONLINE.toString())
            }
        }
    }

    /**
     * The flag is stored on the new-card option and read only when CardPaymentReady is built. No
     * event is sent, so the screen's list is not refreshed by this call.
     */
    fun setSaveCard(saveCard: Boolean) = viewModelScope.launch {
        val list = mutableListOf<PaymentTypeObject>()
        paymentTypes.forEach {
            if (it is PaymentTypeNewCard) {
                list.add(it.copy(saveCard = saveCard))
            } else {
                list.add(it)
            }
        }
        paymentTypes.clear()
        paymentTypes.addAll(list)
    }

    /**
     * The type string decides what follows a successful submit. cart is updated before that branch
     * runs, so the stored-card payment uses the returned cart.
     */
    private fun submitPaymentType(type: String) = viewModelScope.launch {
        repository.submitPaymentType(type).catch {
            eventChannel.send(UiEvent.ErrorMessage(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    eventChannel.send(UiEvent.LoadingState(true))
                }
                is Resource.Success -> {
                    result.data?.let {
                        when {
                            it.error != null -> {
                                eventChannel.send(UiEvent.ErrorMessage(it.error))
                            }
                            else -> {
                                cart = it.data
                                // The type string is compared against TYPE names. KIOSK loads the
                                // user, DELIVERY shows the placed cart, and ONLINE either hands off to
                                // a new card payment or pays with the stored card.
                                when (type) {
                                    TYPE.KIOSK.toString() -> {
                                        loadUser()
                                    }
                                    TYPE.ONLINE.toString() -> {
                                        // The selection is read when the response arrives. If it
                                        // has changed to kiosk or delivery by then, neither branch
                                        // matches and nothing is sent.
                                        when (val selectedPaymentType =
                                            paymentTypes.first { it.selected }) {
                                            is PaymentTypeNewCard -> {
                                                eventChannel.send(
                                                    it.data?.let { c ->
                                                        UiEvent.CardPaymentReady(selectedPaymentType.saveCard, c)
                                                    } ?: UiEvent.ErrorMessage(null)
                                                )
                                            }
                                            is PaymentTypeExistingCard -> {
                                                // When the returned cart is null, no payment is
                                                // attempted and no event is sent.
                                                cart?.let { c ->
                                                    payWithExistingCard(
                                                        c.cartId, selectedPaymentType.paymentCard.id
                                                    )

                                                }
                                            }
                                        }
                                    }
                                    TYPE.DELIVERY.toString() -> {
                                        // The answer is the order just placed; a fresh read
                                        // would give the next, empty cart.
                                        eventChannel.send(it.data?.let { c -> UiEvent.CartLoaded(c) } ?: UiEvent.ErrorMessage(null))

                                    }
                                }
                            }
                        }

                    }
                }
                is Resource.Error -> {
                    eventChannel.send(UiEvent.ErrorMessage(result.error))
                }
            }
        }
    }


    private fun loadCart() = viewModelScope.launch {
        repository.fetchCart().catch {
            eventChannel.send(UiEvent.ErrorMessage(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    eventChannel.send(UiEvent.LoadingState(true))
                }
                is Resource.Success -> {
                    result.data?.let {
                        when {
                            it.error != null -> {
                                eventChannel.send(UiEvent.ErrorMessage(it.error))
                            }
                            else -> {
                                eventChannel.send(it.data?.let { c -> UiEvent.CartLoaded(c) } ?: UiEvent.ErrorMessage(null))
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    eventChannel.send(UiEvent.ErrorMessage(result.error))
                }
            }
        }
    }

    /**
     * Charges the stored card for the given cart. The response is then routed through
     * processPaymentResponse.
     */
    private fun payWithExistingCard(cartId: Int, cardId: String) = viewModelScope.launch {
        repository.payWithCard(cartId, cardId).catch {
            eventChannel.send(UiEvent.ErrorMessage(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    eventChannel.send(UiEvent.LoadingState(true))
                }
                is Resource.Success -> {
                    // A Success carrying null data throws here, and catch does not handle it
                    // because the exception comes from collect.
                    processPaymentResponse(result.data!!)
                }
                is Resource.Error -> {
                    eventChannel.send(UiEvent.ErrorMessage(result.error))
                }
            }
        }
    }

    /**
     * Rebuilds the options so that only the one matching selectedType is marked selected. Stored
     * cards are matched by card id: with cards B and C, choosing C marks only C. Each other kind
     * is selected when its class matches.
     */
    fun selectPaymentType(selectedType: PaymentTypeObject) = viewModelScope.launch {
        val list = mutableListOf<PaymentTypeObject>()
        paymentTypes.forEach { type ->
            when (type) {
                is PaymentTypeDelivery -> {
                    list.add(type.copy(_selected = selectedType is PaymentTypeDelivery))
                }
                is PaymentTypeExistingCard -> {
                    list.add(
                        type.copy(
                            _selected = selectedType is PaymentTypeExistingCard && type.paymentCard.id == selectedType.paymentCard.id
                        )
                    )
                }
                is PaymentTypeNewCard -> {
                    list.add(type.copy(_selected = selectedType is PaymentTypeNewCard))
                }
                is PaymentTypeKiosk -> {
                    list.add(type.copy(_selected = selectedType is PaymentTypeKiosk))
                }
            }
        }
        paymentTypes.clear()
        paymentTypes.addAll(list)
        // The rebuilt list is sent as is. It is not changed afterward, because later updates build
        // a new list.
        eventChannel.send(UiEvent.TypesLoaded(list))
    }

}
