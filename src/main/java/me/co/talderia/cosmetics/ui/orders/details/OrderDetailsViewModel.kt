/*
 * Loads one order from OrderRepository and maps each Resource it emits to an OrderDetailsUiState.
 * These states go to a Channel that the activity reads as a flow. The Channel has no capacity
 * argument, so each send suspends until the collector takes it. Because receiveAsFlow is used,
 * each state goes to only one collector.
 */
package me.co.talderia.cosmetics.ui.orders.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.order.Order
import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel.OrderDetailsUiState.ErrorState
import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel.OrderDetailsUiState.LoadedState
import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel.OrderDetailsUiState.LoadingState
import repository.OrderRepository

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(private val repository: OrderRepository) :
    ViewModel() {

    private val events = Channel<OrderDetailsUiState>()
    val state = events.receiveAsFlow()

    /**
     * Returns the launched Job. An exception from the repository flow becomes
     * ErrorState(e.toString()). A Success with null data sends nothing. A Success whose payload
     * carries an error sends ErrorState. Otherwise the payload's data is sent as the Order.
     */
    fun loadOrder(orderId: Int) =
        viewModelScope.launch {
            repository.fetchOrder(orderId)
                .catch { e -> events.send(ErrorState(e.toString())) }
                .collect {
                    when (val resource = it) {
                        is Resource.Loading -> events.send(LoadingState(true))
                        is Resource.Error -> events.send(ErrorState(resource.error))
                        is Resource.Success -> {
                            resource.data?.let { popo ->
                                popo.error?.let { err ->
                                    events.send(ErrorState(err))
                                } ?: run {
                                    events.send(
                                        LoadedState(
                                            popo.data as Order
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
        }

    /**
     * The activity tells these states apart only by their type. It reads ErrorState.message and
     * LoadedState.order, but not the loading flag.
     */
    sealed class OrderDetailsUiState {
        class LoadingState(private val loading: Boolean) : OrderDetailsUiState()
        class ErrorState(val message: String?) : OrderDetailsUiState()
        class LoadedState(val order: Order) : OrderDetailsUiState()
    }
}
