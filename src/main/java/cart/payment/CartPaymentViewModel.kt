/*
 * Turns a payment request into UI states. submitPayment collects the repository's Resource flow in
 * viewModelScope and maps each emission to a UiState, which it sends on a channel that the view
 * reads through stateFlow.
 */
package cart.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.cart.payment.CartPayment

class CartPaymentViewModel (private val repository: PaymentDataSource )   : ViewModel(){
    /**
     * At default capacity this is a rendezvous channel, so each send suspends until a stateFlow
     * collector takes the value.
     */
    private val channel = Channel<UiState>()
    val stateFlow = channel.receiveAsFlow()

    /**
     * The catch below handles only exceptions thrown by the repository flow, not by the collect
     * block.
     */
    fun submitPayment(flag: Boolean, number: Int, text: String?) = viewModelScope.launch{
        // the repository takes the flag as 1 or 0
        repository.initPayment(if (flag) 1 else 0, number, text).catch { e ->
            channel.send(UiState.Error(e.toString()))
        }.collect {
            when (it) {
                is Resource.Loading -> {
                    channel.send(UiState.Loading(true))
                }
                is Resource.Error -> {
                    channel.send(UiState.Error(it.error))
                }
                is Resource.Success -> {
                    // A Success whose data is null sends no state at all.
                    it.data?.let{res ->
                        if (res.error != null) res.error?.let{ error ->
                            channel.send(UiState.Error(error))
                        }
                        else{
                            val cartPayment = res.data!!
                            channel.send(UiState.Success(cartPayment))
                        }
                    }
                }
            }
        }
    }

    sealed class  UiState{
        class Success(val cartPayment: CartPayment) : UiState()
        class Error(val error: String?) : UiState()
        class Loading(private val loading: Boolean) : UiState()
    }
}
