/*
 * Runs a barcode lookup through the transaction data source and turns each Resource it emits into
 * a SearchState event for the UI. Events pass through a channel exposed as a flow, so each event
 * reaches one collector only once.
 */
package app.barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.models.Transaction

class BarcodeSearchViewModel(
    private val repository: TransactionDataSource
) : ViewModel() {

    sealed class SearchState {
        class Message(val message: String?) : SearchState()
        class Loading(private val loading: Boolean) : SearchState()
        class Results(val items: List<Transaction>) : SearchState()
    }

    /**
     * Created with default capacity, so each send suspends the search coroutine until a collector
     * takes the event, and with no collector the search stalls.
     */
    private val eventChannel = Channel<SearchState>()
    val eventFlow: Flow<SearchState> = eventChannel.receiveAsFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping searches run side by
     * side and their events can interleave. All of them are cancelled when the view model is
     * cleared.
     */
    fun search(barcode: String) = viewModelScope.launch {

        // fetch data from data source
        repository.fetchTransactions(barcode)
            .catch { eventChannel.send(SearchState.Message(it.toString())) }
            .collect {
                when (it) {
                    is Resource.Loading -> eventChannel.send(SearchState.Loading(true))

                    is Resource.Success -> {
                        // Unchecked cast. A null result emits nothing, a non-null error wins over
                        // data, and with neither set a Message(null) is sent.
                        val result = it.data as ResponseList<Transaction>?

                        result?.let { response ->
                            response.error?.let { e -> eventChannel.send(SearchState.Message(e)) }
                                    ?: eventChannel.send(response.data?.let { SearchState.Results(it) } ?: SearchState.Message(null))
                        }
                    }

                    is Resource.Error -> eventChannel.send(SearchState.Message(it.error))
                }
            }

    }

}
