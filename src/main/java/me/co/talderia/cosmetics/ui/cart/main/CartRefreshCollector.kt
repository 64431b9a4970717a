package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

// Collects refreshed Cart resource and emits cart load events
class CartRefreshCollector(private val viewModel: CartViewModel) : FlowCollector<Resource<ResponseObject<Cart>>> {
    override suspend fun emit(value: Resource<ResponseObject<Cart>>) {
        handleRefresh(value)
    }

    suspend fun handleRefresh(resource: Resource<ResponseObject<Cart>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            }

            is Resource.Error -> {
                viewModel.channel.send(CartViewModel.CartEvent.Toast(resource.error))
            }

            is Resource.Success -> {
                // The success message is sent only once the body holds cart data; otherwise the
                // server's error message, if any, is shown.
                val response = resource.data
                val successResult = response?.data
                if (successResult == null) {
                    response?.error?.let {
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(it.toString()))
                    }
                } else {
                    viewModel.channel.send(CartViewModel.CartEvent.CountChanged(R.string.successCartRefreshed))
                    viewModel.channel.send(CartViewModel.CartEvent.CartLoaded(successResult))
                }
            }
        }
    }

    // Reports a failure of the flow as an error event
    class ErrorLogger(private val viewModel: CartViewModel) {
        suspend fun resumeWithError(
            collector: FlowCollector<Resource<ResponseObject<Cart>>>,
            exception: Throwable
        ) {
            // Throwable.toString() gives the exception class name followed by its message, if
            // there is one.
            viewModel.channel.send(CartViewModel.CartEvent.Toast(exception.toString()))

        }

    }
}
