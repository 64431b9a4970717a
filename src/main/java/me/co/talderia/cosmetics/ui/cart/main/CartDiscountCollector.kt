package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

/**
 * Turns cart-load results into events on presenter.channel. price only picks the hint shown when
 * the cart has no flash message.
 */
class CartDiscountCollector internal constructor(
    private val presenter: CartViewModel,
    private val price: Double?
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

                // A Success with null data sends nothing, not even CartLoaded.
                value.data?.let { resource ->

                    resource.error?.let { error ->
                        presenter.channel.send(CartViewModel.CartEvent.Toast(error))
                        // A response error leaves emit here, so neither CartLoaded nor a hint is
                        // sent.
                        return
                    }

                    // Throws if the payload is null or not a Cart.
                    val cart = resource.data!! as Cart

                    presenter.channel.send(CartViewModel.CartEvent.CartLoaded(cart))

                    val flashMessage = cart.flashMessage
                    // A flash message replaces every hint. Otherwise the discount indicator wins,
                    // then a price of exactly 0.0. A null price falls to the last branch.
                    if (flashMessage != null) {
                        presenter.channel.send(CartViewModel.CartEvent.Error(flashMessage))
                    } else {

                        if (cart.bfDiscountIndicatorCart) {

                            presenter.channel.send(
                                CartViewModel.CartEvent.CountChanged(
                                    R.string.your_total_would_be_subject_to_discount_during_checkout
                                )
                            )

                        } else if (price == 0.0) {

                            presenter.channel.send(
                                CartViewModel.CartEvent.CountChanged(
                                    R.string.minimum_spend_required_for_checkout_is_30_00_ripit_chevron_package
                                )
                            )

                        } else {

                            presenter.channel.send(
                                CartViewModel.CartEvent.CountChanged(
                                    R.string.your_item_will_be_subject_to_applicable_discount_during_checkout
                                )
                            )
                        }
                    }


                }
            }
        }
    }
}
