/*
 * Turns the repository's order stream into one-shot view states for the orders screen. loadOrders
 * collects repository.getOrders() in the view model's scope, maps each Resource to an
 * OrdersViewState and sends it through a channel that the screen reads through eventFlow. Because
 * receiveAsFlow is used, each state reaches only one collector.
 */
package me.co.talderia.cosmetics.ui.orders.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import orders.OrdersRepository
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.order.OrdersResponse

class OrdersViewModel(private val repository: OrdersRepository) : ViewModel() {

    /**
     * Created with no capacity, so it is a rendezvous channel: each send suspends until eventFlow
     * is being collected.
     */
    private val eventChannel: Channel<OrdersViewState> = Channel()
    val eventFlow: Flow<OrdersViewState> = eventChannel.receiveAsFlow()

    fun loadOrders() = viewModelScope.launch{

        repository.getOrders()
            .catch {
                eventChannel.send(OrdersViewState.OrdersErrorState(it.toString()))
            }
            .collect{
                when(it){
                    is Resource.Loading -> eventChannel.send(OrdersViewState.OrdersLoadingState(true))
                    is Resource.Error -> eventChannel.send(OrdersViewState.OrdersErrorState(it.error))
                    is Resource.Success -> {
                        // A success with null data sends nothing. When data is present, the
                        // API-level error field wins over the payload, and a response with neither
                        // gives an error state with a null message.
                        it.data?.let{ ordersApiResponse ->
                            when{
                                ordersApiResponse.error != null -> eventChannel.send(OrdersViewState.OrdersErrorState(ordersApiResponse.error))

                                else -> eventChannel.send(ordersApiResponse.data?.let { OrdersViewState.OrdersSuccessState(it) } ?: OrdersViewState.OrdersErrorState(null))
                            }
                        }
                    }
                }
            }
    }



    sealed class OrdersViewState{
        class OrdersErrorState(val message: String?): OrdersViewState()
        class OrdersLoadingState(val loading: Boolean): OrdersViewState()
        class OrdersSuccessState(val orders: OrdersResponse): OrdersViewState()
    }
}
