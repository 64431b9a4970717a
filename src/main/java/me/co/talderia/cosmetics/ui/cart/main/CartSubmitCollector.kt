/*
 * Maps each state of a cart request flow to CartEvents on the presenter's channel, with the same
 * Loading and Error handling as the message collector. On Success the cart is sent first. Then one
 * CountChanged follows, and its string depends only on the count fixed at construction.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

class CartSubmitCollector internal constructor(
    private val presenter: CartViewModel,
    private val count: Int
) : FlowCollector<Resource<ResponseObject<Cart>>> {

    override suspend fun emit(value: Resource<ResponseObject<Cart>>) {

        when (value) {

            is Resource.Loading -> {
                presenter.channel.send(CartViewModel.CartEvent.Loading(true))
            }
            is Resource.Error -> {
                presenter.channel.send(CartViewModel.CartEvent.Toast(value.error))
            }
            is Resource.Success -> {

                // A null response or null cart makes the inline let's return exit emit, so no
                // event is sent for this Success.
                value.data?.let { resource ->

                    val cart = resource.data as Cart? ?: return

                    presenter.channel.send(
                        CartViewModel.CartEvent.CartLoaded(cart)
                    )

                    // Example: a count of 0 yields the saved message; any other count, including a
                    // negative one, yields the recalculating notice.
                    if (count == 0) {
                        presenter.channel.send(
                            CartViewModel.CartEvent.CountChanged(R.string.successfully_saved)
                        )
                    } else {
                        presenter.channel.send(
                            CartViewModel.CartEvent.CountChanged(R.string.cart_summary_is_being_updated_please_wait_while_we_recalculate_your_order_at_this_time)
                        )
                    }
                }
            }
        }
    }
}
