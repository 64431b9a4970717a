/*
 * Wraps four address API calls, delete, list, make default and select, as cold flows. Each flow
 * first emits a Loading resource, then the result of one call run through the inherited
 * safeApiCall. flowOn(Dispatchers.IO) moves that work onto the IO dispatcher. Nothing runs until a
 * caller collects the flow.
 */
package app.cart.address

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class AddressDataSource constructor(
   private val api: Api
) : BaseDataSource(){


   suspend fun deleteAddress(id: Int) = flow {
      // Loading is emitted before the call starts, so a collector can show progress while the
      // request is in flight.
      emit(Resource.Loading())
      val response = safeApiCall { api.deleteAddress(id) }
      emit(response)
   }.flowOn(Dispatchers.IO)

   suspend fun getAddressList() = flow {
      emit(Resource.Loading())
      val response = safeApiCall { api.getAddressList() }
      emit(response)
   }.flowOn(Dispatchers.IO)

   suspend fun makeAddressDefault(id: Int) = flow {
      emit(Resource.Loading())
      val response = safeApiCall { api.makeAddressDefault(id) }
      emit(response)
   }.flowOn(Dispatchers.IO)

   suspend fun selectAddress(id: Int) = flow {
      emit(Resource.Loading())
      val response = safeApiCall { api.selectAddress(id) }
      emit(response)
   }.flowOn(Dispatchers.IO)

}
