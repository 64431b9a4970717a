/*
 * Maps each state of a cart request flow to CartEvents sent on the presenter's channel. A Success
 * that carries a cart first sends the cart itself. It then sends one follow-up event, chosen by
 * whether the cart has a flash message. In the flash case, the message given at construction is
 * reused as an item id.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

class CartMessageCollector internal constructor(
    private val presenter: CartViewModel,
    private val message: String
) : FlowCollector<Resource<ResponseObject<Cart>>> {

    override suspend fun emit(value: Resource<ResponseObject<Cart>>) {

        when (value) {

            is Resource.Loading -> {
                presenter.channel
                    .send(CartViewModel.CartEvent.Loading(true))
            }

            is Resource.Error -> {

                presenter.channel.send(
                    CartViewModel.CartEvent.Toast(value.error)
                )
            }
            is Resource.Success -> {

                // If the response or its cart is null, the return inside the inline let leaves
                // emit, so this Success sends no event at all.
                value.data?.let { resource ->

                    val cart = resource.data as Cart? ?: return

                    presenter.channel.send(CartViewModel.CartEvent.CartLoaded(cart))

                    val flashMessage = cart.flashMessage
                    // Example: with a flash message, Error and then ItemSelected are sent; without
                    // one, only the item-deleted CountChanged is sent.
                    if (flashMessage != null) {

                        presenter.channel
                            .send(CartViewModel.CartEvent.Error(flashMessage))

                        presenter.channel.send(
                            CartViewModel.CartEvent.ItemSelected(id = message)
                        )

                    } else {
                        presenter.channel
                            .send(CartViewModel.CartEvent.CountChanged(R.string.item_deleted))
                    }
                }
            }
        }
    }
}
