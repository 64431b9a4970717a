/*
 * Wraps the transaction request in a cold flow that emits Loading, then the safeApiCall outcome;
 * flowOn runs both emissions and the call on the IO dispatcher.
 */
package app.barcode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class TransactionDataSource(private val api: Api) : BaseDataSource() {

    suspend fun fetchTransactions(code: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getTransactions(code) })
    }.flowOn(Dispatchers.IO)

}
