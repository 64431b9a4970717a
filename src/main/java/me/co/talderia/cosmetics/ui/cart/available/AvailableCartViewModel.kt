/*
 * Turns the cart repository's Resource flows into one-shot UiState events. loadCart and removeItem
 * each launch a viewModelScope coroutine that collects a repository flow and sends mapped states
 * into one shared Channel, read through eventFlow; thrown exceptions become Failure with the
 * throwable's text.
 */
package me.co.talderia.cosmetics.ui.cart.available

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.cart.Cart

class AvailableCartViewModel (private val repository: CartDataSource): ViewModel() {

  sealed class UiState{
    class Loading(val loading: Boolean): UiState()
    class Loaded(val cart: Cart): UiState()
    class Updated(val cart: Cart):UiState()
    class Failure(val message:String?): UiState()
  }

  /**
   * A Channel built without a capacity is rendezvous, so each send suspends until a collector
   * takes it, and receiveAsFlow hands every event to one collector only.
   */
  private val events = Channel<UiState>()
  val eventFlow = events.receiveAsFlow()

  fun loadCart() = viewModelScope.launch { repository.getCart()
    .catch {  events.send(UiState.Failure(it.toString())) }
    .collect{
      when (it) {
        is Resource.Error -> {
          events.send(UiState.Failure(it.error))
        }
        is Resource.Loading -> events.send(UiState.Loading(true))
        is Resource.Success -> {
          val data = it.data
          // A Success with null data, or with a null cart and no error, sends nothing here.
          data?.let { responseObject ->
            responseObject.error?.let { error ->
              events.send(UiState.Failure(error))
            } ?: run {
              val cart = responseObject.data
              cart?.let { newCart ->
                events.send(UiState.Loaded(newCart))
              }
            }
          }
        }
      }
    }}

    fun removeItem(itemId :Int) = viewModelScope.launch {

      repository.addItemToCart(itemId, 0)
        .catch {  events.send(UiState.Failure(it.toString())) }
        .collect{

          when (it) {
            is Resource.Error -> events.send(UiState.Failure(it.error))
            is Resource.Loading -> events.send(UiState.Loading(true))
            is Resource.Success ->
            {
            val response = it.data
            val cart = response?.data
            // Each send returns Unit, so the elvis chain stops at the first branch taken: an error
            // wins, then a cart, and Failure(null) is sent only when both are null.
            response?.error?.let { error -> events.send(UiState.Failure(error)) }
              ?: cart?.let { newCart -> events.send(UiState.Updated(newCart)) }
              ?: events.send(UiState.Failure(null))
          }}

        }
    }


}
