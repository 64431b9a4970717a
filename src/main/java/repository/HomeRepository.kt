package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class HomeRepository(private val api: Api) : BaseDataSource() {

    /**
     * The Beauty Friend page: slides and the BF item sections, in the home page's shape.
     */
    suspend fun fetchHome() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getBFSlides() })
    }.flowOn(Dispatchers.IO)
}
