/*
 * Streams the brand list: each collection emits a loading state, then the API result wrapped by
 * safeApiCall, with the work run on the IO dispatcher.
 */
package app.brands

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class BrandDataSource(private val api: Api) : BaseDataSource() {

	suspend fun fetchBrands() = flow {
		emit(Resource.Loading())
		val result = safeApiCall { api.getBrands() }
		emit(result)
	}.flowOn(Dispatchers.IO)
}
